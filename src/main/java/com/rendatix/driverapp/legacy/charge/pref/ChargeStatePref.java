package com.rendatix.driverapp.legacy.charge.pref;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.Nullable;
import android.util.Log;

import com.rendatix.driver.base.legacy.BasePref;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.model.Charge;
import com.rendatix.driverapp.legacy.model.Task;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Class responsible for managing the persisted Charge State. It != Task State. It does NOT COPE WITH TASKS.
 */
public class ChargeStatePref extends BasePref {

    private static final String TAG = "ChargeStatePref";

    public static final int CHARGE_BASE = R.string.pref_charge_base;
    public static final int CHARGE_STATE = R.string.pref_charge_state;

    /**
     * Adds a Charge done to the current ChargeState and saves it.
     * If a ChargeState isn't present, it will create a new one.
     */
    public static void appendCharge(Context context, long taskId, Charge charge) {

        // Returns null both when nothing is saved and when the saved state belongs to another
        // task.
        ChargeState chargeState = restoreChargeState(context, taskId);

        if (chargeState == null) {

            // Only this path clears the preferences file before writing. Appending the first
            // charge for a new task therefore drops whatever state the previous task left behind.
            chargeState = createNewChargeState(context, taskId, charge);

        } else {

            // Charges are kept in the order they were appended. Nothing here stops the same charge
            // being added twice.
            chargeState.chargesDone.add(charge);
        }

        set(context, CHARGE_BASE, CHARGE_STATE, MainApplication.gson.toJson(chargeState));
        Log.d(TAG, "Charge State saved");
    }

    /**
     * Removes a Charge done from the current ChargeState.
     * If a ChargeState isn't present, it will log an error message, but won't stop app execution.
     */
    public static void removeCharge(Context context, long taskId, Charge charge) {

        //A Charge without a localTransactionId can't be matched against the stored ones.
        if (charge.getLocalTransactionId().compareTo("") == 0) {
            // compareTo("") throws if the id is null, so a null localTransactionId never reaches
            // this branch.
            Log.w(TAG, "Can't remove a Charge without a localTransactionId.");

            Timber.e(new Exception("Can't remove a Charge without a localTransactionId."));
            return;
        }

        ChargeState chargeState = restoreChargeState(context, taskId);

        if (chargeState == null) {
            Log.w(TAG, "Tried to remove a charge from an empty charge state");

            Timber.e(new Exception("Tried to remove a charge from an empty charge state"));
            return;
        }

        //Don't remove while iterating. That'll cause a ConcurrentModificationException.
        int chargePossition = -1;
        //Search the Charge using localTransactionId.
        for (Charge charDone : chargeState.chargesDone) {
            // If several stored charges share the id, the last one matched wins. indexOf then
            // resolves it through Charge.equals, which may point at a different element.
            if (charDone.getLocalTransactionId().compareTo(charge.getLocalTransactionId()) == 0) {
                chargePossition = chargeState.chargesDone.indexOf(charDone);
            }
        }

        // The state is saved even when no charge was found, which rewrites it unchanged.
        if (chargePossition != -1) {
            chargeState.chargesDone.remove(chargePossition);
        } else {
            String msg = "Could not find charge " + charge.getLocalTransactionId() + " in chargesDone list.";
            Log.e(TAG, msg);
            Timber.e(new Exception(msg));
        }

        set(context, CHARGE_BASE, CHARGE_STATE, MainApplication.gson.toJson(chargeState));
        Log.d(TAG, "Charge State saved");
    }

    /**
     * Saves the Charge State if it's currently charging or not.
     */
    public static void setCharging(Context context, long taskId, boolean isCharging) {

        ChargeState chargeState = restoreChargeState(context, taskId);

        if (chargeState == null) {

            // Unlike appendCharge, this path does not clear the file. Because the same key is
            // overwritten anyway, any other task's state is still replaced.
            chargeState = new ChargeState(taskId);
        }

        chargeState.isCharging = isCharging;

        set(context, CHARGE_BASE, CHARGE_STATE, MainApplication.gson.toJson(chargeState));
        Log.d(TAG, "Charge State saved");
    }

    /**
     * Saves what's the current value that was initiated for the Charge in Pagarme
     * (or should have been initiated).
     */
    public static void saveCurrentPagarmeChargeValue(Context context, long taskId, BigDecimal chargeValue) {

        ChargeState chargeState = restoreChargeState(context, taskId);

        if (chargeState == null) {

            chargeState = new ChargeState(taskId);
        }

        // A null value is stored as-is, and the restore method then reports it as null.
        chargeState.currentChargeValue = chargeValue;

        set(context, CHARGE_BASE, CHARGE_STATE, MainApplication.gson.toJson(chargeState));
    }

    /**
     * Retrieves what's the current value that was initiated for the Charge in Pagarme
     * (or should have been initiated).
     *
     * @return the saved value, or null if none was saved for the given task
     */
    @Nullable
    public static BigDecimal restoreCurrentPagarmeChargeValue(Context context, long taskId) {

        ChargeState chargeState = restoreChargeState(context, taskId);

        if (chargeState != null && chargeState.currentChargeValue != null) {

            return chargeState.currentChargeValue;
        }

        return null;
    }

    /**
     * Unique method for restoring a ChargeState from Preferences
     *
     * @return the ChargeState present in Shared Preferences for the given task, or null
     */
    @Nullable
    public static ChargeState restoreChargeState(Context context, long taskId) {

        ChargeState chargeState = null;
        try {
            String rawChargeState = get(context, CHARGE_BASE, CHARGE_STATE);
            // A missing or empty string means no state was saved.
            if (rawChargeState != null && rawChargeState.length() > 0) {
                chargeState = MainApplication.gson.fromJson(rawChargeState, ChargeState.class);
                // The ids must match; a state saved for another task is ignored and never
                // returned.
                if (chargeState.taskId != taskId) {
                    chargeState = null;
                } else {
                    Log.d(TAG, "Charge State restored");
                    return chargeState;
                }
            }
        } catch (Exception e) {
            // Any parse failure, including Gson returning null, is logged and treated as no saved
            // state.
            Log.e(TAG, "Error restoring Charge State. \n" + e.getMessage());
            Timber.e(e);
        }

        Log.d(TAG, "Charge State not restored");

        return null;
    }

    /**
     * Convenience method for retrieving Charges already registered locally or an empty List.
     */
    public static List<Charge> getChargesDone(Context context, long taskId) {

        ChargeState chargeState = restoreChargeState(context, taskId);

        if (chargeState != null) {

            // This is the deserialised list, so changes to it are not persisted unless the state
            // is saved again.
            return chargeState.chargesDone;
        }

        return new ArrayList<>();
    }

    /**
     * Convenience method for retrieving the value paid within the Charges already done
     *
     * @return the value that has already been successfully paid for the given List of Charges done.
     */
    public static BigDecimal getChargesDonePaidValue(List<Charge> chargesDone) {

        BigDecimal donePaid = new BigDecimal(0);

        for (Charge cd : chargesDone) {
            donePaid = donePaid.add(cd.getRealValue());
        }

        return donePaid;
    }

    /**
     * Convenience method for retrieving the Charge total value for the given Task, minus the
     * Charges already done locally.
     *
     * @return The value that should be paid right now for the task, assuming this total value is still the same.
     */
    public static BigDecimal getRemainingValue(Context context, Task task) {

        // Example: total 100 with charges of 30 and 20 done gives 50. The result can be zero or
        // negative if the charges done exceed the total.
        BigDecimal chargesDonePaidValue = new BigDecimal(0);
        List<Charge> chargesDone = getChargesDone(context, task.getId());
        for (Charge charge : chargesDone) {

            chargesDonePaidValue = chargesDonePaidValue.add(charge.getRealValue());
        }

        return task.getCharge().getTotal().add(chargesDonePaidValue.negate());
    }

    /**
     * Convenience method for checking wether a Charge total value is still bigger than
     * the total charge done locally.
     *
     * @return TRUE if the Charge total value is still bigger than the total charge done locally,
     * FALSE otherwise or if the task, its Charge or the list is missing.
     */
    public static boolean hasChargeRemaining(List<Charge> chargesDone, Task task) {

        if (task == null) {
            Timber.e(new Exception("Trying to check the remaining charge value of a null Task. "));
            return false;
        }

        if (task.getCharge() == null) {
            Timber.e(new Exception("Trying to check the remaining charge value of a Task without Charge. "));
            return false;
        }

        if (chargesDone == null) {
            Timber.e(new Exception("Trying to check the remaining charge value of a null list of charges done. "));
            return false;
        }

        BigDecimal chargesDonePaidValue = new BigDecimal(0);
        for (Charge charge : chargesDone) {

            chargesDonePaidValue = chargesDonePaidValue.add(charge.getRealValue());
        }

        // compareTo returns 1 only when the total is strictly greater. A total of 50 with 50
        // already paid gives false.
        return task.getCharge().getTotal().compareTo(chargesDonePaidValue) == 1;
    }

    public static void clear(Context context) {

        try {
            SharedPreferences sharedPref = context.getSharedPreferences(
                    context.getString(CHARGE_BASE), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.clear();
            // commit() writes synchronously. The cleared state is on disk before the new state is
            // set.
            editor.commit();
            Log.d(TAG, "Charge State cleared");
        } catch (Exception e) {
            Log.e(TAG, "Error clearing Charge State.\n" + e.getMessage());
            Timber.e(e);
        }

    }

    /**
     * Unique method for creating a new ChargeState
     *
     * @return the ChargeState newly created
     */
    private static ChargeState createNewChargeState(Context context, long taskId, Charge charge) {

        // This removes every key in the CHARGE_BASE file, not only CHARGE_STATE.
        clear(context);
        ChargeState chargeState = new ChargeState(taskId, charge);
        Log.d(TAG, "New Charge State created");
        return chargeState;
    }

    /**
     * Holds the charge progress of a single task. It is serialised with Gson under one preference
     * key, so only one task's state is stored at a time.
     */
    public static class ChargeState {

        /**
         * Each task will have a Charge associated with it.
         */
        public long taskId;
        /**
         * We can use an Arraylist here because for each taskId there'll be multiple charges done.
         * And we want to make sure they are added in the same order they were done.
         */
        public List<Charge> chargesDone;
        /**
         * Whether the task is currently being charged.
         */
        public boolean isCharging;
        /**
         * Value of the charge currently initiated in Pagarme.
         */
        public BigDecimal currentChargeValue;

        public ChargeState(long taskId) {
            this.taskId = taskId;
            this.chargesDone = new ArrayList<>();
        }

        /**
         * Builds a state whose list already holds the first charge. Used when a task has no saved
         * state yet.
         */
        public ChargeState(long taskId, Charge firstCharge) {

            this.taskId = taskId;
            List<Charge> newListWithFirstCharge = new ArrayList<>();
            newListWithFirstCharge.add(firstCharge);
            this.chargesDone = newListWithFirstCharge;
        }
    }
}
