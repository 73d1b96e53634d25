package com.rendatix.driverapp.legacy.view;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.model.Charge;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.util.StringUtil;

import java.util.List;

/**
 * Builds a vertical list of completed charges. The view only serves as a context holder and is
 * never drawn itself.
 */
public class ChargesDoneListView extends View {

    private static final String TAG = "ChargesDoneListView";
    private LinearLayout container;
    private ChargeRollbackButtonListener rollbackButtonListener;

    public ChargesDoneListView(Context context) {
        super(context);
    }

    public LinearLayout getContainer(@NonNull List<Charge> chargesDoneList, @NonNull Order selectedOrder) {
        updateList(chargesDoneList, selectedOrder);

        return container;
    }

    private void updateList(@NonNull List<Charge> chargesDoneList, @NonNull Order selectedOrder) {
        // A new container is built on every call, so a container handed out earlier is no longer
        // updated. The removeAllViews on the fresh layout has nothing to remove.
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (final Charge charge : chargesDoneList) {
            // Inflating with a null parent means the item's layout params from its XML root are
            // ignored when it is added.
            LinearLayout chargeLayout = (LinearLayout) inflater.inflate(R.layout.item_charge_done, null);

            TextView methodView = (TextView) chargeLayout.findViewById(R.id.retail_charge_list_method);
            methodView.setText(selectedOrder.getPaymentMethodLabel(charge.getMethod()));

            TextView valueView = (TextView) chargeLayout.findViewById(R.id.retail_charge_list_value);
            // The value is formatted to two decimals before StringUtil adds its own formatting, so
            // 12.5 becomes "12.50".
            valueView.setText(StringUtil.getValueFormatted(getContext(), String.format("%.02f", charge.getRealValue())));

            // Only charges with payment method 1024 can be rolled back
            boolean canRollback = charge.getMethod() == 1024;
            if (canRollback) {
                Button rollbackButton = (Button) chargeLayout.findViewById(R.id.retail_charge_list_rollback);
                rollbackButton.setVisibility(View.VISIBLE);
                rollbackButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener may be set after the rows are built, so it is read when the
                        // click happens. With no listener the click is only logged.
                        if (rollbackButtonListener != null) {
                            rollbackButtonListener.onRollbackButtonPressed(charge);
                        } else {
                            Log.w(TAG, "Rollback button pressed but no listener has been set.");
                        }
                    }
                });
            }

            container.addView(chargeLayout);
        }
    }

    public interface ChargeRollbackButtonListener {
        void onRollbackButtonPressed(Charge charge);
    }

    public void setListener(ChargeRollbackButtonListener listener) {
        this.rollbackButtonListener = listener;
    }
}
