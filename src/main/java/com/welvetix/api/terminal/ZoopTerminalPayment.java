/*
 * Drives a card terminal through one charge and reports the result to the server and to listeners.
 * initializeConnection loads the EMV application and CA public key tables into the payment
 * processor when parameters are refreshed or missing. doCharge then reads a card through readCard,
 * finds the product by EMV label or BIN range, and asks for last four digits, security code or PIN
 * as the masks require. It runs first-generation chip processing, posts the charge with retries,
 * returns the server response to the chip and commits the transaction. The fields cardData,
 * cachedProduct, selectedProductCode, fallbackToMagstripe and transactionStatus carry state
 * between these steps and into showChargeError.
 */
package com.welvetix.api.terminal;

import android.location.Location;
import android.telephony.TelephonyManager;

import com.welvetix.api.ZoopAPI;
import com.welvetix.core.HttpService;
import com.welvetix.core.ParameterStore;
import com.welvetix.core.TrackParser;
import com.welvetix.core.TrackedLatch;
import com.welvetix.core.TripleDesCipher;
import com.welvetix.core.ZoopException;
import com.welvetix.core.ZoopLogger;
import com.welvetix.core.ZoopUtils;
import com.welvetix.storage.ConfigInitializer;
import com.welvetix.storage.ParameterInitializer;
import com.welvetix.terminal.serial.protocol.StreamMessages;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * An object of this class will control the Zoop terminal, create a charge, and communicate with the
 * Zoop API to add the charge to the current seller.
 * </p>
 */
public class ZoopTerminalPayment extends TerminalPayment {
    /**
     * Client-facing names of the selected payment type. buildPaymentTypeException indexes this
     * array with TrackParser.mapAccountType(chargeType), so its eight entries bound the values
     * that mapping may return without an ArrayIndexOutOfBoundsException.
     */
    private static final String[] selectedPaymentTypeLabels = {
            "Não identificado",
            "Crédito",
            "Débito",
            "Voucher Alimentação",
            "Voucher Refeição",
            "Voucher Combustível",
            "Marca própria",
            "Cartão de Presente"};
    /**
     * Card-side labels for the same error message, indexed by the same mapped value as
     * selectedPaymentTypeLabels. Entries 1 and 2 are debit then credit, the reverse of that array,
     * so the two arrays must stay aligned by position.
     */
    private static final String[] cardPaymentTypeLabels = {
            "Não identificado",
            "Débito",
            "Crédito",
            "desconhecido",
            "desconhecido",
            "desconhecido",
            "desconhecido",
            "desconhecido"};
    /**
     * Values for payment_type, indexed by an EMV applicationKind or a product kind. Index 1 gives
     * credit and 2 gives debit, every other index from 0 to 7 gives null, and an index of 8 or
     * more throws.
     */
    private static final String[] paymentTypeCodes = {null, "credit", "debit", null, null, null, null, null,};
    /**
     * Parsed track data of the last successful read. It is created on first use and filled again
     * by TrackParser.parseTrackData on later reads. It also holds the application the card chose,
     * under emvApplicationSelectedByCard, which the AID lookup after posting reads back.
     */
    private JSONObject cardData = null;
    /**
     * One-entry cache shared by getProductParameters and findProductByLabel. It is valid only
     * while cachedProductCode equals the requested code, and a failed product lookup clears both
     * fields.
     */
    private JSONObject cachedProduct = null;
    private int cachedProductCode = -1;
    /**
     * Product code resolved for the current card by label or BIN range. doCharge later uses it to
     * build mask keys and to read the product kind and brand name.
     */
    private int selectedProductCode = -1;
    /**
     * When true, readCard prompts for a swipe instead of a chip insertion, and a chip-capable
     * magstripe card is accepted without waiting for the chip. Inside doCharge it is only ever set
     * to true, on read status 76; setFallbackToMagstripe can set either value.
     */
    private boolean fallbackToMagstripe = false;
    private boolean connectionOpen = false;
    /**
     * Outcome code read by showChargeError. It is 4 after a denial or reversal, 5 after
     * onTransactionAborted, and 1 or 2 from the chip outcome; any other value selects the generic
     * error texts.
     */
    private int transactionStatus = 0;

    /**
     * Default constructor
     *
     * @throws Exception
     */
    public ZoopTerminalPayment() throws Exception {
        super();
    }

    @Override
    public void closeTerminalConnection() {
        // The flag is cleared before disconnect runs, so a later openTerminalConnection connects
        // again even if disconnect throws.
        connectionOpen = false;
        disconnect(
                getDefaultCloseMessage());
    }

    public void closeTerminalConnection(String msg) {
        // Same as the no-argument close, but the caller's text is passed to disconnect instead of
        // the default message.
        connectionOpen = false;
        disconnect(msg);
    }

    @Override
    public void openTerminalConnection() throws Exception {
        // Repeated calls do nothing while the flag is set. The flag is set only after connect(0)
        // returns, so a failed connect leaves it false and the next call tries again.
        if(connectionOpen) {
            return;
        }

        connect(0);
        connectionOpen = true;
    }

    @Override
    protected final void waitForBluetoothConnection() throws Exception, ZoopTerminalException {
    }

    /**
     * Initialize core terminal parameters
     */
    @Override
    protected final void initializeConnection(boolean refreshTables) throws Exception, ZoopTerminalException {
        // Shows an initializing message and reloads terminal tables only when one of the refresh
        // conditions below holds. When none holds, the only lasting change is clearing flag
        // 878241.
        ParameterStore ps = ParameterStore.getInstance();

        //show wait initializing message
        showTerminalMessageInApplication(ps.getString("ZTIIP"), TerminalMessageType.WAIT_INITIALIZING);
        //result code of terminal commands
        int failCode = 0;
        //acquirer id followed by the stored TLI datestamp of this seller and terminal
        String tliSyncKey = ps.getString("Global Payments Acquirer Network Id") + getStoredValue("TLIDatestamp"
                + ZoopAPI.getInstance().getSellerId()
                + TerminalListManager.getCurrentSelectedZoopTerminal().getString("address"));
        boolean isProcessingTLIParamResult = false;

        // Flag 878241 is used once: when it is set it is logged and written back as false, so it
        // forces at most one table reload.
        isProcessingTLIParamResult = ps.getBooleanById(878241);
        if (true == isProcessingTLIParamResult) {
            ZoopLogger.logId(677505);
            ps.setBoolean(Integer.toString(878241), false);
        }

        boolean initializeTLIDueToNewVersionInParameters = false;
        // newVersionForceTLI is read on every call and is not cleared here, so while it stays true
        // every initialization reloads the tables.
        initializeTLIDueToNewVersionInParameters =
                ps.getBoolean("newVersionForceTLI");

        JSONObject allTlitParameters = null;
        boolean tliParametersMissing = false;

        // With feature 878242 enabled the cached TLI parameters are tried first. A null result
        // falls back to getTliParameters, and a null from that marks the parameters as missing,
        // which forces the reload branch and then the 677194 failure.
        if (ps.isFeatureEnabled(878242)) {
            allTlitParameters = getCachedTliParameters();
        }

        if (allTlitParameters == null) {
            allTlitParameters = getTliParameters();
            if (allTlitParameters == null) {
                tliParametersMissing = true;
            }
        }

        // Any one condition triggers the full reload. merchantCodeChanged is reset before the null
        // check, so it is cleared even when the reload then fails.
        if ( (refreshTables == true) || (isProcessingTLIParamResult == true)
                || (initializeTLIDueToNewVersionInParameters == true) || (merchantCodeChanged == true)
                || (tliParametersMissing == true)) {
            ZoopLogger.logMessage(677516, refreshTables + "-" + isProcessingTLIParamResult + "-"
                    + initializeTLIDueToNewVersionInParameters + "-" + merchantCodeChanged);
            merchantCodeChanged = false;
            if (allTlitParameters == null) {
                throw new ZoopTerminalException(677194, 8781020, 0);
            }
            // These reads sit outside the per-table try blocks, so a missing merchantParameters,
            // emvApplicationsParameters, publicKeysParameters or merchantDetails key throws
            // JSONException out of initializeConnection.
            JSONObject merchantParameters = allTlitParameters.getJSONObject("merchantParameters");
            JSONArray emvApplications = allTlitParameters.getJSONArray("emvApplicationsParameters");
            JSONArray publicKeys = allTlitParameters.getJSONArray("publicKeysParameters");

            //get merchant code
            JSONObject merchantDetails = allTlitParameters.getJSONObject("merchantDetails");
            String merchantCode = merchantDetails.getString("merchantCode");

            // The connection is opened only on this reload path, and the display text is sent
            // before checkInit.
            openTerminalConnection();
            //execute checkInit
            zoopPP_Display(parameterStore.getStringById(878176));
            // checkInit receives the acquirer network id joined with the stored datestamp for this
            // seller and terminal address. Results 0 and 20 both go on to the table loads, 31
            // throws 677407, and any other value throws 677194 with the processor result.
            int ppRes = paymentProcessor.checkInit(tliSyncKey);
            ZoopLogger.logMessageNumber(677068, tliSyncKey, ppRes);

            if (0 == ppRes) {
                ZoopLogger.logId(677069);
            } else if (31 == ppRes) {
                throw new ZoopTerminalException(677407, 8781023, ppRes);
            } else if (20 != ppRes) {
                throw new ZoopTerminalException(677194, 8781020, ppRes);
            }

            //load the EMV applications table
            for (int i = 0; i < emvApplications.length(); i++) {
                try {
                    JSONObject emvApplication = emvApplications.getJSONObject(i);
                    Vector<String> params80 = new Vector<String>();
                    params80.add("314");
                    params80.add("1");//table id
                    params80.add(ParameterStore.getInstance().getString("Global Payments Acquirer Network Id"));//acquirer code
                    // The application code is copied into zoopOwnApplicationIndex on the in-memory
                    // JSON object, and that copy enters the record as the application index, so
                    // the parameter object is changed as a side effect.
                    emvApplication.put("zoopOwnApplicationIndex", emvApplication.getString("code"));
                    params80.add(emvApplication.getString("zoopOwnApplicationIndex"));//application index
                    params80.add("07");
                    params80.add(emvApplication.getString("aid"));
                    // applicationKind is zero-padded to two digits, so 1 becomes 01; the terminal
                    // country code below is padded to three digits in the same way.
                    params80.add(ZoopUtils.padNumber(emvApplication.getInt("applicationKind"), 2));//application type
                    params80.add(emvApplication.getString("labelDefault"));//application label
                    params80.add("03");
                    params80.add(emvApplication.getString("aidVersion1"));
                    params80.add(emvApplication.getString("aidVersion2"));
                    params80.add(emvApplication.getString("aidVersion3"));
                    params80.add(ZoopUtils.padNumber(merchantParameters.getInt("terminalCountryCode"), 3));
                    params80.add(merchantParameters.getString("terminalCurrencyCode"));
                    params80.add(merchantParameters.getString("transactionCurrencyExponent"));
                    params80.add(merchantCode);
                    params80.add(merchantParameters.getString("merchantCategoryCode"));
                    // The terminal code comes from the currently selected terminal, so the tables
                    // belong to that terminal; a different selection needs a reload.
                    params80.add(TerminalListManager.getCurrentSelectedZoopTerminal().getString(
                            "code"));
                    params80.add(emvApplication.getString("terminalCapabilities"));
                    params80.add(emvApplication.getString("additionalTerminalCapabilities"));
                    params80.add(emvApplication.getString("terminalType"));
                    params80.add(emvApplication.getString("tacDefault"));
                    params80.add(emvApplication.getString("tacDenial"));
                    params80.add(emvApplication.getString("tacOnline"));
                    params80.add(emvApplication.getString("floorLimit"));
                    params80.add(emvApplication.getString("transactionCategoryCode"));
                    params80.add("0");
                    params80.add("0");
                    params80.add("00000000");
                    params80.add("00000000");
                    params80.add("00000000");
                    params80.add("0000");
                    params80.add("0");
                    params80.add(emvApplication.getString("tdol"));
                    params80.add(emvApplication.getString("ddol"));
                    //authorization response codes
                    params80.add(emvApplication.getString("authResponseCodeA"));
                    params80.add(emvApplication.getString("authResponseCodeD"));
                    params80.add(emvApplication.getString("authResponseCodeOA"));
                    params80.add(emvApplication.getString("authResponseCodeOD"));
                    // The three TAC values appear a second time after the authorization response
                    // codes, so the record carries them twice, in this order.
                    params80.add(emvApplication.getString("tacDefault"));
                    params80.add(emvApplication.getString("tacDenial"));
                    params80.add(emvApplication.getString("tacOnline"));

                    // The record starts with 01 and its fields are joined by
                    // ZoopUtils.joinStrings. Flags 878226 and 878227 append the required and
                    // optional second-generation tags for this application code.
                    StringBuffer cmd1 = new StringBuffer("01");

                    cmd1.append(ZoopUtils.joinStrings(params80));
                    if (ps.getBooleanById(878226)) {
                        cmd1.append(getRequiredSecondGenTags(emvApplication.getString("code")));
                    }
                    if (ps.getBooleanById(878227)) {
                        cmd1.append(getOptionalSecondGenTags(emvApplication.getString("code")));
                    }
                    // loadTable must return 0; any other result becomes a 677195 exception
                    // carrying the processor result, which the catch below rethrows.
                    int tableRes = paymentProcessor.loadTable(cmd1.toString());
                    ZoopLogger.logMessageNumber(677193, cmd1.toString(), tableRes);
                    //couldn't write parameter
                    if (tableRes != 0) {
                        throw new ZoopTerminalException(677195, 8781020, tableRes);
                    }
                } catch (ZoopTerminalException te) {
                    throw te;
                } catch (Exception jsone) {
                    ZoopLogger.logExceptionWithId(677070, jsone);
                }
            }

            // Unlike the EMV loop, one try wraps the whole key loop. A JSON or parse error in any
            // key is logged under 677073 and skips that key and every key after it, while a table
            // failure is rethrown.
            try {
                // Add public key table 611
                Vector<String> params = new Vector<String>();
                for (int x = 0; x < publicKeys.length(); x++) {
                    JSONObject ca = publicKeys.getJSONObject(x);
                    params.add("611");
                    params.add("2");//table id
                    params.add(ParameterStore.getInstance().getString("Global Payments Acquirer Network Id"));//acquirer code
                    // Keys are numbered by their position from 01, so the third key in
                    // publicKeysParameters gets index 03.
                    params.add(ZoopUtils.padNumber(x + 1, 2));//index number
                    params.add(ca.getString("rid"));
                    params.add(ca.getString("caPublicKeysIndex"));
                    params.add("00");
                    String keyExpLen = ca.getString("keyExponentLength");

                    // The exponent length is kept only when it is exactly 1 or 3. Any other value,
                    // such as 2 or 01, is logged under 677265 and replaced by 1.
                    if (keyExpLen.matches("[13]")) {
                        ZoopLogger.logWarningMessage(677266, keyExpLen);
                    } else {
                        ZoopLogger.logMessage(677265, keyExpLen);
                        keyExpLen = "1";
                    }
                    params.add(keyExpLen);//exp length
                    int keyExpLenNumber = Integer.parseInt(keyExpLen);

                    if ((1 != keyExpLenNumber) && (3 != keyExpLenNumber)) {
                        ZoopLogger.logMessage(677210, ca.getString("keyExponentLength"));
                    }
                    // Length 1 sends the exponent prefixed with 0 and followed by 0000. Length 3
                    // sends the hex encoding of the bytes of the exponent string.
                    if (1 == keyExpLenNumber) {
                        params.add("0" + ca.getString("keyExponent"));
                        params.add("0000");
                    } else if (3 == keyExpLenNumber) {
                        params.add(ZoopUtils.bytesToHex(
                                ca.getString("keyExponent").getBytes()));
                    }
                    // keyLength may count hex characters or bytes, and the field is written as a
                    // byte count in three digits. For a 256-character key, keyLength 256 matches
                    // the first case and keyLength 128 the second, and both give 128. Any other
                    // value adds no length field.
                    String key = ca.getString("caPublicKey");
                    int decType2 = Integer.valueOf(
                            ca.getString("keyLength"));

                    if (key.length() == decType2) {
                        ZoopLogger.logNumber(677268, decType2);
                        // Length is given in hex characters.
                        params.add(ZoopUtils.padNumber(decType2 / 2, 3));
                    } else if ((key.length() / 2) == decType2) {
                        ZoopLogger.logNumber(677269, decType2);
                        // Length is given in bytes.
                        params.add(ZoopUtils.padNumber(decType2, 3));
                    } else {
                        ZoopLogger.logDebugMessage(677270, ca.getString("keyLength"));
                    }
                    //public key padded to 496 characters
                    params.add(ZoopUtils.padRightWithChar(key, '0', 496));
                    // The checksum status defaults to 1; only the strings 0 or 1 are passed
                    // through unchanged.
                    String certCheckSumPresent = "1";
                    String certCheckSumPresentString = ca.getString("checkSumStatus");

                    try {
                        Boolean.parseBoolean(certCheckSumPresentString);
                    } catch (Exception e) {
                        ZoopLogger.logWarningMessage(677209, certCheckSumPresentString);
                    }
                    certCheckSumPresentString = ca.getString("checkSumStatus");
                    if (certCheckSumPresentString.matches("[01]")) {
                        certCheckSumPresent = certCheckSumPresentString;
                    } else {
                        // Set 1 by default.
                        ZoopLogger.logDebugMessage(677267, certCheckSumPresentString);
                        certCheckSumPresent = "1";
                    }
                    params.add(certCheckSumPresent);
                    String certchk = ca.getString("checkSum");

                    // The checksum must end up 40 characters long. A 48-character value with eight
                    // leading zeros keeps characters 8 to 48, and one with eight trailing zeros
                    // keeps 0 to 40. Any other 48-character value throws 677220, and any length
                    // other than 40 or 48 throws 677222.
                    if (48 == certchk.length()) {
                        ZoopLogger.logWarningId(677217);
                        if ((certchk.substring(0, 8)).compareTo("00000000") == 0) {
                            String correctedCertChk = certchk.substring(8, 48);

                            ZoopLogger.logWarningMessage(677218, certchk + " -> " + correctedCertChk);
                            params.add(correctedCertChk);
                        } else if ((certchk.substring(40, 48)).compareTo("00000000") == 0) {
                            String correctedCertChk = certchk.substring(0, 40);

                            ZoopLogger.logWarningMessage(677219, certchk + " -> " + correctedCertChk);
                            params.add(correctedCertChk);
                        } else {
                            ZoopLogger.logDebugMessage(677220, certchk);
                            throw new ZoopTerminalException(677220, 8781020, 0);
                        }
                    } else if (40 == certchk.length()) {
                        ZoopLogger.logWarningMessage(677221, certchk);
                        params.add(certchk);
                    } else {
                        ZoopLogger.logDebugMessage(677222, certchk);
                        throw new ZoopTerminalException(677222, 8781020, 0);
                    }
                    // The record ends with 42 zeros from padNumber(0, 42).
                    params.add(ZoopUtils.padNumber(0, 42));
                    StringBuffer cmd2 = ZoopUtils.joinStrings(params);

                    // Each key is loaded as 01 followed by the joined fields. A non-zero result
                    // throws 677196 and stops the remaining keys.
                    ppRes = paymentProcessor.loadTable(
                            "01" + cmd2.toString());
                    ZoopLogger.logMessageNumber(677192, cmd2.toString(), ppRes);
                    //Couldn't write the CAPK
                    if (ppRes != 0) {
                        ZoopLogger.logId(677072);
                        throw new ZoopTerminalException(677196, 8781020, ppRes);
                    }
                    params.setSize(0);
                }
            } catch (ZoopTerminalException te) {
                throw te;
            } catch (Exception jsone) {
                ZoopLogger.logExceptionWithId(677073, jsone);
            }
            //get error code
            failCode = paymentProcessor.getErrorCode();
            ZoopLogger.logNumber(677074, failCode);
            zoopPP_Display(parameterStore.getString("terminal_display_message_zoop"));
            return;
        }
    }

    /**
     * Maps charge types 0, 1 and 2 to product kinds 1, 2 and 1. Any other chargeType throws
     * ArrayIndexOutOfBoundsException, which findProductCodeByBin reports as 677172.
     */
    public static int translateZoopChargeTypeToBINProductParametersChargeType(int chargeType) {
        // Translate types.
        final int[] translationChart = {1, 2, 1};
        return translationChart[chargeType];
    }

    /**
     * Centralizes the reading of the data to the card during a charge for any charge type.
     */
    private int readCard(final String desiredReadTimeout,
                         final String chargeValue,
                         final StringBuffer readBuffer,
                         final Vector<String> zoopOwnApplicationIndex) throws Exception {
        // Builds the start-read command, sends it, and then polls getCardReadResult until a final
        // status or an abort. The Calendar is taken once on entry, so the timestamp in the command
        // is the time of the call.
        Calendar calendarInstance = Calendar.getInstance();
        String currentDateTime = "";
        String readCardFillSize = "";
        String maxNumberOfEmvApps = "";
        String acceptableCardDataSources = "";
        int i = 0;

        // With no filter the command carries source 99 and count 00. With a filter it carries
        // source 00, a two-digit count and 04 plus each index, so indexes 01 and 05 give 02
        // followed by 04010405.
        if (zoopOwnApplicationIndex == null) {
            // No application filter.
            readCardFillSize = ZoopUtils.padNumber(0, 2);
            acceptableCardDataSources = "99";
        } else {
            // Only the listed applications are accepted.
            for (int j = 0; j < zoopOwnApplicationIndex.size(); j++) {
                maxNumberOfEmvApps += "04" + zoopOwnApplicationIndex.get(j);
            }

            readCardFillSize = ZoopUtils.padNumber(zoopOwnApplicationIndex.size(), 2);
            acceptableCardDataSources = "00";
        }
        //acquirer, sources, value, yyMMddHHmmss, timeout, applications
        currentDateTime = ParameterStore.getInstance().getString("Global Payments Acquirer Network Id") +
                acceptableCardDataSources +
                chargeValue +
                Integer.toString(calendarInstance.get(Calendar.YEAR)).substring(2, 4) +
                ZoopUtils.padNumber(calendarInstance.get(Calendar.MONTH) + 1, 2) +
                ZoopUtils.padNumber(calendarInstance.get(Calendar.DATE), 2) +
                ZoopUtils.padNumber(calendarInstance.get(Calendar.HOUR_OF_DAY), 2) +
                ZoopUtils.padNumber(calendarInstance.get(Calendar.MINUTE), 2) +
                ZoopUtils.padNumber(calendarInstance.get(Calendar.SECOND), 2) +
                desiredReadTimeout +
                readCardFillSize +
                maxNumberOfEmvApps +
                "0";

        // checkAbort runs before the terminal read is started and again after polling ends.
        checkAbort();
        // startCardRead must return 0; any other value throws 677017 with that value, so the
        // polling loop runs only after a successful start.
        int res = startCardRead(currentDateTime);
        StringBuffer displayMessage = new StringBuffer();

        if (res != 0) {
            throw new ZoopTerminalException(677017, res);
        } else if (res == 0) {
            //first message to capture card
            if (fallbackToMagstripe == true) {
                // The prompt follows fallbackToMagstripe, so after a fallback the next read asks
                // for a swipe.
                showTerminalMessageInApplication(parameterStore.getStringById(878184), TerminalMessageType.ACTION_SWIPE_MAGSTRIPE);
            } else {
                showTerminalMessageInApplication(
                        parameterStore.getString("terminal_message_insert_chip_card_or_swipe"),
                        TerminalMessageType.ACTION_INSERT_CARD);
            }

            // Polling continues while the status is empty input, an intermediate message or 41,
            // and no abort has been requested. Intermediate messages are shown in the app, 41
            // shows read-error messages and polls again, and empty input calls abortCurrentCharge
            // once abortRequested is set.
            do {
                //brief pause to let events idle
                TrackParser.pauseBriefly(i);
                //read card
                res = getCardReadResult(readBuffer, displayMessage);

                try {
                    readBuffer.substring(2, 3).compareTo("0");
                } catch (Exception e) {
                }
                //message received show on buffer
                if (StreamMessages.INTERMEDIATE_RESPONSE.value == res) {
                    showTerminalMessageInApplication(displayMessage.toString(), null);
                } else if (41 == res) {
                    ZoopLogger.logId(677075);
                    showTerminalMessageInApplication(
                            parameterStore.getString("terminal_message_read_error"),
                            TerminalMessageType.ERROR);
                    zoopPP_Display(
                            parameterStore.getString("terminal_display_read_error"));
                } else if (StreamMessages.EMPTY_INPUT.value == res) {
                    if (abortRequested == true) {
                        //if a request to abort charge was invoked by the client abort
                        abortCurrentCharge();
                    }
                } else if (20 == res) {
                    //reinitialize the terminal parameters
                    ZoopLogger.logId(677076);
                    // Status 20 reloads all tables with refreshTables true and replaces res with
                    // the checkStatus result. The loop then ends unless that status is itself one
                    // of the polling values.
                    showTerminalMessageInApplication(
                            parameterStore.getString("ZTIIP"),
                            TerminalMessageType.WAIT_INITIALIZING);
                    initializeConnection(true);
                    res = paymentProcessor.checkStatus();
                    ZoopLogger.logNumber(677077, res);
                } else if (13 == res) {
                    //abort all and close
                    requestAbortCharge(8781025);
                    // For status 13 the abort reason 8781025 is recorded before abortCurrentCharge
                    // runs.
                    abortCurrentCharge();
                }
                // i counts passes and is passed to TrackParser.pauseBriefly on the next iteration.
                i++;
            } while (((StreamMessages.EMPTY_INPUT.value == res) || (StreamMessages.INTERMEDIATE_RESPONSE.value == res) || (41 == res)) && (abortRequested == false));
        }

        checkAbort();

        // Returns the last status, which is 0 for a completed read. doCharge treats 76, 70 and
        // values of 60 and above in their own ways.
        return res;
    }

    /**
     * Fills the two placeholders in the client and terminal message templates with labels picked
     * by the account type mapped from the chargeType field. Both texts are attached to the
     * returned exception so that showChargeError can show them.
     */
    private ZoopTerminalException buildPaymentTypeException() {
        String messageToShowClient = parameterStore.getString("ZAPIErrMsg/8781013");
        String messageToShowInTerminal = parameterStore.getString("ZAPITerminalMsg/8781013");
        // The same mapped index selects both labels, so an index of 8 or more throws here before
        // any exception is built.
        int selectedPaymentTypeIndex = TrackParser.mapAccountType(chargeType);

        messageToShowClient = messageToShowClient.replace("[selected_payment_type]",
                selectedPaymentTypeLabels[selectedPaymentTypeIndex]);
        messageToShowClient = messageToShowClient.replace("[card_payment_type]",
                cardPaymentTypeLabels[selectedPaymentTypeIndex]);
        messageToShowInTerminal = messageToShowInTerminal.replace("[selected_payment_type]",
                selectedPaymentTypeLabels[selectedPaymentTypeIndex]);
        messageToShowInTerminal = messageToShowInTerminal.replace("[card_payment_type]",
                cardPaymentTypeLabels[selectedPaymentTypeIndex]);

        ZoopTerminalException ex = new ZoopTerminalException(677171, 8781013, 0);

        ex.addExceptionMessageToShowOnTerminal(messageToShowInTerminal);
        ex.addExceptionMessageToShowOnApp(messageToShowClient);
        return ex;
    }

    /**
     * Get product code by BIN values fetched at app launch.
     */
    private int findProductCodeByBin(String cardNumber, int chargeType) throws JSONException,
            Exception {
        // Scans binsParameters in order and returns the first range that holds the card's first
        // ten characters. With CHARGE_TYPE_ANY_CHARGE the first such range wins. Otherwise the
        // range's product kind must equal the translated charge type, and later ranges are tried
        // when it does not.
        try {
            JSONArray binParameters = getTliParameters().getJSONArray("binsParameters");

            for (int i = 0; i < binParameters.length(); i++) {
                JSONObject binParam = (JSONObject) binParameters.get(i);

                // The comparison is lexicographic on the first ten characters, so the prefix
                // 4111111111 falls between initialBin 4000000000 and finalBin 4999999999. A card
                // number shorter than ten characters throws StringIndexOutOfBoundsException, which
                // is reported as 677172.
                if (cardNumber.substring(0, 10).compareTo(binParam.getString("initialBin")) >= 0) {
                    if (cardNumber.substring(0, 10).compareTo(binParam.getString("finalBin")) <= 0) {
                        int productCode = binParam.getInt("productCode");

                        if (chargeType == CHARGE_TYPE_ANY_CHARGE) {
                            return productCode;
                        }

                        // Get the product parameters to determine the payment type.
                        JSONObject productParams = getProductParameters(productCode);
                        int selectedPaymentType = translateZoopChargeTypeToBINProductParametersChargeType(
                                chargeType);

                        if (productParams.getInt("kind") == selectedPaymentType) {
                            return productCode;
                        }
                    }
                }
            }

            // When no range holds the card with the requested kind, the payment-type mismatch
            // error is thrown, and the first catch rethrows it unchanged.
            throw buildPaymentTypeException();
        } catch (ZoopTerminalException te) {
            throw te;
        } catch (Exception e) {
            ZoopLogger.logExceptionWithId(677172, e);
            throw new ZoopTerminalException(677172, 8781020, 0);
        }
    }

    /**
     * Access product parameters by product code, for internal use only.
     */
    private JSONObject getProductParameters(int productCode) throws JSONException, Exception {
        //use cache if data requested is the same as the previous call
        if ((productCode == cachedProductCode) && (null != cachedProduct)) {
            return cachedProduct;
        }

        //fetch parameters
        JSONArray jarray = getTliParameters().getJSONArray("productsParameters");

        //check that the product is included in the parameters received from the API
        for (int i = 0; i < jarray.length(); i++) {
            // cachedProduct is assigned on every pass, so a miss must reset it below. A hit stores
            // the code so that the next call with the same code skips the scan.
            cachedProduct = jarray.getJSONObject(i);

            if (productCode == cachedProduct.getInt("code")) {
                cachedProductCode = productCode;
                return cachedProduct;
            }
        }

        //expected product is not in the products list
        cachedProduct = null;
        cachedProductCode = -1;
        ZoopLogger.logDebugNumber(677031, productCode);
        // An unknown product code throws 677031 with 8781012 after the cache is cleared.
        throw new ZoopTerminalException(677031, 8781012, 0);
    }

    /**
     * Match the label from the chip card with its product in the parameters, for internal use only.
     */
    private JSONObject findProductByLabel(int productCode) throws JSONException, Exception {
        //use cache if data requested is the same as the previous call
        if ((productCode == cachedProductCode) && (null != cachedProduct)) {
            return cachedProduct;
        }

        // Looks up the EMV application by code and returns the first product whose trimmed name
        // contains the application's trimmed labelDefault; a label ABC matches a product named ABC
        // CREDITO. This method only reads the cache, which getProductParameters writes. Lookup and
        // JSON failures caught here are logged and reported as 677202.
        try {
            JSONObject emvApplication = getEmvApplication(productCode);
            String cardLabel = emvApplication.getString("labelDefault").trim();
            JSONArray jarray = getTliParameters().getJSONArray("productsParameters");

            for (int i = 0; i < jarray.length(); i++) {
                JSONObject product = (JSONObject) jarray.get(i);
                String productName = product.getString("name").trim();

                if (productName.indexOf(cardLabel) >= 0) {
                    return product;
                }
            }

            throw new ZoopTerminalException(677201, 8781020, productCode);
        } catch (Exception e) {
            ZoopLogger.logExceptionWithId(677202, e);
            throw new ZoopTerminalException(677202, 8781020, 0);
        }
    }

    @Override
    public void setNumberOfInstallmentsSelectedOption(int numberOfInstallments) {
        super.setNumberOfInstallmentsSelectedOption(numberOfInstallments);
    }

    /**
     * Get specific second generation tags by EMV application.
     */
    private static String getRequiredSecondGenTags(String appCode) {
        // Joins secondGenAC from every entry whose code equals appCode, or from every entry when
        // flag 878190 is set, keeping duplicates. Any failure is logged and the text built so far
        // is returned, which may be empty.
        String retVal = "";

        try {
            boolean processAll = ParameterStore.getInstance().getBooleanById(878190);
            //recover required second generation EMV tags from acquirer parameters JSON
            JSONArray emvTags = getTliParameters().getJSONArray("requiredSecondGenEmvTagsParameters");

            for (int i = 0; i < emvTags.length(); i++) {
                JSONObject tags = (JSONObject) emvTags.get(i);

                if ((appCode.compareTo(tags.getString("code")) == 0) || (processAll == true)) {
                    retVal += tags.getString("secondGenAC");
                }
            }
        } catch (Exception e) {
            ZoopLogger.logExceptionWithId(677459, e);
        }

        return retVal;
    }

    /**
     * Get optional second generation tags by EMV application.
     */
    private static String getOptionalSecondGenTags(String appCode) {
        // Only entries for appCode are considered. An entry is appended when its secondGenAC is
        // not yet a substring of the result, or always when flag 878190 is set, so two entries
        // with the same tag text X give X once. Errors are logged and the partial result is
        // returned.
        boolean processAll = ParameterStore.getInstance().getBooleanById(878190);
        String retVal = "";

        try {
            //recover optional second generation EMV tags from acquirer parameters JSON
            JSONArray emvTags = getTliParameters().getJSONArray("optionalSecondGenEmvTagsParameters");

            for (int i = 0; i < emvTags.length(); i++) {
                JSONObject tags = (JSONObject) emvTags.get(i);

                if ((appCode.compareTo(tags.getString("code")) == 0) && ((-1 == retVal.indexOf(
                        tags.getString("secondGenAC"))) || (processAll == true))) {
                    retVal += tags.getString("secondGenAC");
                }
            }
        } catch (Exception e) {
            ZoopLogger.logExceptionWithId(677460, e);
        }

        return retVal;
    }

    /**
     * Get specific required EMV tags by EMV application.
     */
    private static String getRequiredEmvTags(String appCode) {
        // Same selection rule as getRequiredSecondGenTags, but it reads completeFlow from
        // requiredEmvTagsParameters, with flag 878190 selecting every entry.
        boolean processAll = ParameterStore.getInstance().getBooleanById(878190);
        String retVal = "";

        try {
            //recover required EMV tags from acquirer parameters JSON
            JSONArray emvTags = getTliParameters().getJSONArray("requiredEmvTagsParameters");

            for (int i = 0; i < emvTags.length(); i++) {
                JSONObject tags = (JSONObject) emvTags.get(i);

                if ((appCode.compareTo(tags.getString("code")) == 0) || (
                        processAll == true)) {
                    retVal += tags.getString("completeFlow");
                }
            }
        } catch (Exception e) {
            ZoopLogger.logExceptionWithId(677078, e);
        }

        return retVal;
    }

    /**
     * Get specific optional EMV tags by EMV application.
     */
    private static String getOptionalEmvTags(String appCode) {
        // Like getOptionalSecondGenTags but over optionalEmvTagsParameters and completeFlow, and
        // the flag that allows repeated text is 878191 instead of 878190.
        String retVal = "";

        try {
            boolean processAll = ParameterStore.getInstance().getBooleanById(878191);

            //recover optional EMV tags from acquirer parameters JSON
            JSONArray emvTags = getTliParameters().getJSONArray("optionalEmvTagsParameters");

            for (int i = 0; i < emvTags.length(); i++) {
                JSONObject tags = (JSONObject) emvTags.get(i);

                if ((appCode.compareTo(tags.getString("code")) == 0) &&
                        //The tag is added if is not there yet
                        ((-1 == retVal.indexOf(
                                tags.getString("completeFlow"))) ||
                                //or if all tags were requested
                                (processAll == true))) {
                    retVal += tags.getString("completeFlow");
                }
            }
        } catch (Exception e) {
            ZoopLogger.logExceptionWithId(677079, e);
        }

        return retVal;
    }

    /**
     * Retrieve the EMV application parameters by application code.
     */
    private static JSONObject getEmvApplication(int appCode) throws ZoopTerminalException {
        // Returns the first application whose integer code equals appCode, or null when none does,
        // so callers must handle a null return. Parameter or JSON errors become 677029 with the
        // text stored under 8781012.
        try {
            JSONArray emvApplications = getTliParameters().getJSONArray("emvApplicationsParameters");

            for (int i = 0; i < emvApplications.length(); i++) {
                JSONObject emvApplication = emvApplications.getJSONObject(i);

                if (appCode == emvApplication.getInt("code")) {
                    return emvApplication;
                }
            }

            return null;
        } catch (Exception e) {
            throw new ZoopTerminalException(677029, 8781012, 0,
                    ParameterStore.getInstance().getString(Integer.toString(8781012)));
        }
    }

    private int performChipTransaction(String amountString, StringBuffer outDataBuffer, String zoopApplicationCode) throws ZoopTerminalException {
        // Starts first-generation chip processing with a command built from the amount, fixed zero
        // filler, the SGCOEMV parameter, the digit 1, the encryption mode and the master key
        // index. It then polls readChipProcessing until a final status. outDataBuffer receives the
        // result, which doCharge parses by position.
        ParameterStore ps = ParameterStore.getInstance();
        String emvTransactionCommand = amountString
                + "0000000000000"
                + ParameterStore.getInstance().getString("SGCOEMV")
                + "1"
                + ps.getInt("zoopEncryptionMode")
                + ps.getInt("zoopMasterKeyIndex")
                + "00000000000000000000000000000000000000000000000000000000";
        int res = -1;

        try {
            int y = 0;
            // Required and optional tag lists are built for this application; flags 878228 and
            // 878229 add the second-generation lists to them.
            String requiredEMV = getRequiredEmvTags(zoopApplicationCode);

            if (ps.getBooleanById(878228)) {
                requiredEMV += getRequiredSecondGenTags(zoopApplicationCode);
            }
            String optionalEMV = getOptionalEmvTags(zoopApplicationCode);

            if (ps.getBooleanById(878229)) {
                optionalEMV += getOptionalSecondGenTags(zoopApplicationCode);
            }

            checkAbort();

            // Each list is prefixed with its byte count in three digits, which is half its hex
            // length, so 24 hex characters give 012.
            String stProp = ZoopUtils.padNumber(requiredEMV.length() / 2, 3) +
                    requiredEMV.toString();
            String oprop = ZoopUtils.padNumber(optionalEMV.length() / 2, 3) +
                    optionalEMV.toString();

            res = paymentProcessor.startChipProcessing(emvTransactionCommand, stProp, oprop);

            ZoopLogger.logNumber(677105, res);
            ZoopLogger.logMessage(677106, emvTransactionCommand.length() + ((emvTransactionCommand.length() == 0) ? "" : "\n" + emvTransactionCommand));
            ZoopLogger.logMessage(677119, stProp.toString());
            ZoopLogger.logMessage(677120, oprop.toString());

            if (0 != res) {
                throw new ZoopTerminalException(677018, res);
            }

            // Polling continues on empty input or intermediate messages; unlike readCard, status
            // 41 ends it.
            if (0 == res) {
                do {
                    //brief pause to let events idle
                    TrackParser.pauseBriefly(y);

                    StringBuffer terminalQueryMessage = new StringBuffer();

                    res = paymentProcessor.readChipProcessing(outDataBuffer, terminalQueryMessage);
                    ZoopLogger.logMessageNumber(677107, outDataBuffer.toString(), res);
                    ZoopLogger.logMessage(677118, terminalQueryMessage.toString());
                    //if an intermediate message from the PP show it
                    if (StreamMessages.INTERMEDIATE_RESPONSE.value == res) {
                        showTerminalMessageInApplication(terminalQueryMessage.toString(), null);
                    } else if (StreamMessages.EMPTY_INPUT.value == res) {
                        if (abortRequested == true) {
                            //if a request to abort charge was invoked by the client abort
                            abortCurrentCharge();
                        }
                    } else if (13 == res) {
                        //abort all and close
                        requestAbortCharge(8781025);
                        abortCurrentCharge();
                    }

                    y++;
                } while (((StreamMessages.EMPTY_INPUT.value == res) || (StreamMessages.INTERMEDIATE_RESPONSE.value == res))
                        && (abortRequested == false));
            }
        } catch (Exception e) {
            // Errors caught here are logged under 677080 and the method still returns the last
            // status, so doCharge sees a failure only through res, which stays -1 if the failure
            // comes before startChipProcessing.
            ZoopLogger.logExceptionWithId(677080, e);
        }

        checkAbort();
        return res;
    }

    private int processCardAction(final String valueString, final StringBuffer outDataBuffer) throws ZoopTerminalException {
        // Starts a terminal transaction with valueString and polls readResponse into outDataBuffer
        // until a final status. A non-zero start is only logged and returned, with outDataBuffer
        // left as it was.
        checkAbort();

        int res = paymentProcessor.startTransaction(valueString);

        if (0 != res) {
            ZoopLogger.logDebugNumber(677082, res);
        } else {
            if (0 == res) {
                int y = 0;

                do {
                    //brief pause to let events idle
                    TrackParser.pauseBriefly(y);

                    StringBuffer terminalQueryMessage = new StringBuffer();

                    res = paymentProcessor.readResponse(outDataBuffer);
                    //if an intermediate message from the PP show it
                    if (StreamMessages.INTERMEDIATE_RESPONSE.value == res) {
                        showTerminalMessageInApplication(terminalQueryMessage.toString(), null);
                    } else if (StreamMessages.EMPTY_INPUT.value == res) {
                        if (abortRequested == true) {
                            //if a request to abort charge was invoked by the client abort
                            abortCurrentCharge();
                        }
                    } else if (13 == res) {
                        //abort all and close
                        requestAbortCharge(8781025);
                        abortCurrentCharge();
                    }

                    y++;
                } while (((StreamMessages.EMPTY_INPUT.value == res) || (StreamMessages.INTERMEDIATE_RESPONSE.value == res))
                        && (abortRequested == false));
            }
        }

        ZoopLogger.logNumber(677083, res);
        checkAbort();
        return res;
    }

    private int enterPin(String pan, final String amount, final StringBuffer pinBlock) throws Exception {
        ParameterStore ps = ParameterStore.getInstance();
        // Builds the PIN entry command and polls until the terminal gives a final status. Only 0
        // passes: a failed start throws 677197 and a non-zero final status throws 677198. pinBlock
        // receives the terminal data that forceGetPIN splits.
        String zoopApplicationCode = ps.getStringById(878186);
        //pad with spaces to fit the field length
        zoopApplicationCode = ZoopUtils.padRightWithChar(zoopApplicationCode, ' ',
                16 - (amount.length()))
                + amount;

        String pinMessage = ps.getStringById(878187);

        // The entry message is padded with spaces to 16 characters, one display line.
        pinMessage = ZoopUtils.padRightWithChar(pinMessage, ' ', 16);

        //run the PAN through the 3DES function
        if (true == secureConnectionRequired) {
            String masterKey = getEncryptionKey();
            String decodedPan = TrackParser.normalizePan(pan);
            byte[] masterKeyBytes = ZoopUtils.hexToBytes(masterKey);
            byte[] decodedPanBytes = ZoopUtils.hexToBytes(decodedPan);
            String encryptedPan = ZoopUtils.bytesToHex(TripleDesCipher.decrypt3Des(masterKeyBytes, decodedPanBytes));

            if ((19 == decodedPan.length()) &&
                    (ParameterStore.getInstance().isFeatureEnabled(878193))) {
                ZoopLogger.logId(677428);
                pan = decodedPan.substring(0, 3) + encryptedPan;
            } else {
                pan = encryptedPan;
            }
        }
        String zoopEncryptionMode = ps.getString("zoopEncryptionMode");
        String zoopMasterKeyIndex = ps.getString("zoopMasterKeyIndex");

        // The command is the encryption mode, the master key index, 32 spaces for the PIN field,
        // the PAN length in plain decimal, the PAN padded to 19, the fixed 10406, the amount line
        // and the entry message. The length is not padded, so a 16-character PAN adds 16 and a
        // 9-character one adds only 9.
        String setPinCommand = zoopEncryptionMode +
                zoopMasterKeyIndex +
                ZoopUtils.padRightWithChar("", ' ', 32) + // PIN field.
                pan.length() + // PAN length.
                ZoopUtils.padRightWithChar(pan, ' ',
                        19) + // PAN field.
                "10406" +
                zoopApplicationCode + // Clear amount line.
                pinMessage; // Entry message.

        int res = paymentProcessor.startPinEntry(setPinCommand);

        ZoopLogger.logNumber(677110, res);
        ZoopLogger.logMessage(677106, setPinCommand);

        StringBuffer terminalQueryMessage = new StringBuffer();

        if (0 != res) {
            throw new ZoopTerminalException(677197, 8781020, res);
        } else if (0 == res) {
            int i = 0;

            // Like readCard, this loop also keeps polling on status 41, besides empty input and
            // intermediate messages, which are shown with the enter-PIN type.
            do {
                //brief pause to let events idle
                TrackParser.pauseBriefly(i);

                //read response and check for errors
                res = paymentProcessor.readPinEntry(pinBlock, terminalQueryMessage);
                ZoopLogger.logNumber(677111, res);
                ZoopLogger.logMessage(677117, pinBlock.toString());
                ZoopLogger.logMessage(677118, terminalQueryMessage.toString());

                //flow control
                if (StreamMessages.INTERMEDIATE_RESPONSE.value == res) {
                    ZoopLogger.logMessage(677085, terminalQueryMessage.toString());
                    showTerminalMessageInApplication(terminalQueryMessage.toString(), TerminalMessageType.ACTION_ENTER_PIN);
                } else if (StreamMessages.EMPTY_INPUT.value == res) {
                    if (abortRequested == true) {
                        // If a request to abort charge was invoked by the client.
                        abortCurrentCharge();
                    }
                } else if (13 == res) {
                    // Abort all and close.
                    requestAbortCharge(8781025);
                    abortCurrentCharge();
                }
                i++;
            } while (((StreamMessages.EMPTY_INPUT.value == res) || (StreamMessages.INTERMEDIATE_RESPONSE.value == res) || (41 == res)) && (abortRequested == false));
            if (0 != res) {
                throw new ZoopTerminalException(677198, 8781020, res);
            }

            // Log the result of the pin entry operation.
            ZoopLogger.logMessage(677086, pinBlock + "//" + terminalQueryMessage);
            return res;
        }

        checkAbort();
        return res;
    }

    @Override
    protected final void onTransactionAborted() {
        // Marks the charge as aborted so that showChargeError shows the cancel messages instead of
        // a denial or error.
        transactionStatus = 5;
    }

    private void waitForChipInsertion() throws ZoopTerminalException {
        // Report to the application.
        zoopPP_Display(
                parameterStore.getString("terminal_display_use_chip_instead_of_magstripe"));
        showTerminalMessageInApplication(
                parameterStore.getString("checkout_message_use_chip_instead_of_magstripe"),
                TerminalMessageType.ACTION_INSERT_CHIP_CARD);

        StringBuffer outBuffer2 = new StringBuffer();

        do {
            processCardAction("0010", outBuffer2);
            checkAbort();
        } while ((0 != outBuffer2.substring(0, 1).compareTo("2")) ||
                (0 != outBuffer2.substring(1, 2).compareTo("1")));
    }

    public boolean forceGetPIN(String cardNumber, String amount) throws Exception {
        // Report to the application.
        zoopPP_Display(parameterStore.getString("terminal_display_enter_pin"));
        showTerminalMessageInApplication(
                parameterStore.getString("terminal_message_enter_pin"),
                TerminalMessageType.ACTION_ENTER_PIN);

        StringBuffer pinBuffer = new StringBuffer();

        int result = enterPin(cardNumber, amount, pinBuffer);

        if (result != 0) {
            throw new ZoopTerminalException(677403, 8781004, result);
        }

        // Prepare the structure for the PIN block.
        JSONObject pinData = new JSONObject();

        pinData.put("encryption_type", "dukpt_triple_des");
        pinData.put("pin_block", pinBuffer.substring(0, 16));
        pinData.put("ksn", pinBuffer.substring(16, 36));

        // Store the PIN block for the transaction.
        chargeParameters.put("pin", pinData);

        return true;
    }

    public void setFallbackToMagstripe(boolean fallback) {
        fallbackToMagstripe = fallback;
    }

    @Override
    protected final void doCharge(BigDecimal chargeAmount, int chargeType) {
        // Marks the charge abortable and then runs the whole charge. Every failure ends in one of
        // the catch blocks, and chargeRunning is cleared in finally on all paths.
        setCurrentChargeAbortable(true);
        try {
            // Proceed with the charge.
            ZoopLogger.logId(677088);
            checkAbort();
            // Add values to the charge information.
            this.chargeParameters.put("currency", transactionCurrency);
            if (transactionDescription != null) {
                this.chargeParameters.put("description", this.transactionDescription);
            }

            // The amount goes to the terminal as twelve digits of cents, so 12.34 becomes 1234 and
            // then 000000001234. intValue drops any fraction of a cent, so 12.345 also gives 1234.
            int chargeAmountInCents = chargeAmount.multiply(new BigDecimal(100)).intValue();
            String chargeAmountValue = ZoopUtils.padNumber(chargeAmountInCents, 12);

            ZoopLogger.logMessage(677089, chargeAmountValue);
            this.chargeParameters.put("amount", chargeAmountInCents);

            // abortRequested is reset before the card read, so an abort left over from a previous
            // charge does not end this one.
            synchronized (abortRequested) {
                abortRequested = Boolean.FALSE;
            }

            StringBuffer responseStringBuffer = new StringBuffer();
            JSONObject paymentMethod = new JSONObject();
            String pan = "";

            checkAbort();

            JSONObject merchantParameters = getTliParameters().getJSONObject("merchantParameters");
            JSONArray emvApplications = getTliParameters().getJSONArray("emvApplicationsParameters");
            // Kept outside the read loop because the chip result handling later checks the need
            // for a PIN with the last mask computed.
            int cardFeaturesMask2 = -1;
            Vector<String> emvApplicationIndexes;

            // Credit and credit with installments pass 1 to getApplicationIndexes and debit passes
            // 2. Any other type passes null, which readCard treats as no application filter.
            if (chargeType == TerminalPayment.CHARGE_TYPE_CREDIT) {
                emvApplicationIndexes = getApplicationIndexes(emvApplications, "1");
            } else if (chargeType == TerminalPayment.CHARGE_TYPE_DEBIT) {
                emvApplicationIndexes = getApplicationIndexes(emvApplications, "2");
            } else if (chargeType == TerminalPayment.CHARGE_TYPE_CREDIT_WITH_INSTALLMENTS) {
                emvApplicationIndexes = getApplicationIndexes(emvApplications, "1");
            } else {
                emvApplicationIndexes = null;
            }

            boolean cardAccepted = false;
            String serviceCode = null;
            int res;

            // The read repeats until cardAccepted is true. A continue jumps straight to the
            // condition and keeps cardAccepted as it was, while falling to the end resets it to
            // false, so the loop ends only through a continue taken after cardAccepted was set
            // true.
            do {
                checkAbort();

                // Read the card.
                res = readCard(
                        getReadTimeout(), chargeAmountValue, responseStringBuffer, emvApplicationIndexes);

                checkAbort();

                if (res != 0) {
                    // Status 76 reads again at once unless bit 0x20 is set in the OMGP parameter
                    // for the default acquirer or in generalParameters1. With the bit set, the
                    // swipe prompt is shown and fallbackToMagstripe is turned on before the next
                    // read. A mask of 0 with generalParameters1 0x24 gives 0x20, so fallback
                    // starts.
                    if (76 == res) {
                        int useMagstripeFallbackMask = parameterStore.getIntOrDefault(
                                "OMGP" + parameterStore.getStringOrDefault("defaultAcquirerId", "04") + "1",
                                0);

                        if (((useMagstripeFallbackMask
                                | merchantParameters.getInt("generalParameters1"))
                                & 0x20) <= 0) {
                            continue;
                        }

                        ZoopLogger.logWarningId(677417);
                        displayOnTerminal(parameterStore.getStringById(878184), TerminalMessageType.ACTION_SWIPE_MAGSTRIPE);
                        setFallbackToMagstripe(true);

                        ZoopLogger.logNumber(677095, cardType);

                        checkAbort();
                    } else {
                        // Status 70 sets cardType to 3, the EMV value, and always throws: 677026
                        // when any charge type is allowed, otherwise the payment-type mismatch
                        // error.
                        if (70 == res) {
                            cardType = 3;
                            ZoopLogger.logMessage(677096, responseStringBuffer.toString());

                            if (CHARGE_TYPE_ANY_CHARGE == this.chargeType) {
                                throw new ZoopTerminalException(677026, 8781021, 70);
                            }
                            throw buildPaymentTypeException();
                        }
                        // Other statuses below 60 read again silently. Statuses of 60 and above
                        // ask for card removal in the app and on the terminal, then read again.
                        if (res < 60) {
                            continue;
                        }
                        if (displayListener != null) {
                            // Report to the application.
                            String messageDisplayedOnTerminal = parameterStore.getStringById(878211);

                            displayListener.showMessage(messageDisplayedOnTerminal, TerminalMessageType.ACTION_REMOVE_CARD);
                        }

                        // Report to the terminal.
                        updateTerminalStatus(parameterStore.getStringById(878212));
                        zoopPP_Display(parameterStore.getStringById(878213));
                    }
                } else {
                    if (cardData == null) {
                        cardData = new JSONObject();
                    }

                    TrackParser.parseTrackData(responseStringBuffer, cardData);
                    // card_type_used decides the rest. 3 follows the EMV path, 0 the magstripe
                    // checks, and other values reach the continue with cardAccepted false and read
                    // again.
                    cardType = cardData.getInt("card_type_used");

                    // paymentMethod is attached before it is filled, so the fields put into it
                    // below appear in chargeParameters.
                    this.chargeParameters.put("payment_method", paymentMethod);

                    // Store the cardholder name for the receipt.
                    String holderName = cardData.getString("holder_name");

                    if (holderName.length() > 0) {
                        paymentMethod.put("holder_name", holderName);
                    }

                    String track2Raw;

                    track2Raw = cardData.getString("raw_track_2");
                    // Get the PAN.
                    int acquirerNetworkOffset[] = new int[1];

                    // The one-element array lets decryptPan return an offset beside the PAN;
                    // buildTrack2 uses that offset together with the raw track 2.
                    pan = decryptPan(cardData.getString("encrypted_pan"), acquirerNetworkOffset);
                    // Create the track information including the PAN.
                    paymentMethod.put("track2", buildTrack2(track2Raw, pan, acquirerNetworkOffset[0]));
                    // Only the first four PAN characters are logged.
                    ZoopLogger.logMessage(677163, pan.substring(0, 4));

                    paymentMethod.put("encrypted_card_number", encryptCardNumber(pan));
                    if (cardData.has("pan_sequence_number"))
                        paymentMethod.put("card_sequence_number",
                                cardData.getString("pan_sequence_number"));
                    //fill out main fields
                    paymentMethod.put("encryption_type", "TRIPLE_DES");
                    paymentMethod.put("encrypted_element", "2");

                    // EMV cards find their product by matching the application label against
                    // product names; other cards find it by BIN range and the requested charge
                    // type.
                    if (3 == cardType) {
                        // The application is an emv application. Match the label.
                        int selectedEmvApplication = cardData.getInt("selected_emv_application");

                        ZoopLogger.logNumber(677418, selectedEmvApplication);

                        selectedProductCode = findProductByLabel(selectedEmvApplication).getInt("code");
                    } else {
                        ZoopLogger.logId(677419);

                        selectedProductCode = findProductCodeByBin(pan, this.chargeType);
                    }

                    String acquirerNetworkId = cardData.getString("acquirer_network_id");

                    // Process the general parameters masks.
                    int generalParameters1Mask = parameterStore.getIntOrDefault("OMGP1On" + acquirerNetworkId, 0)
                            | parameterStore.getIntOrDefault("OMGP1Off" + acquirerNetworkId, 255)
                            & merchantParameters.getInt("generalParameters1");
                    // Because & binds tighter than |, generalParameters1Mask above is OMGP1On |
                    // (OMGP1Off & generalParameters1), and generalParameters2Mask is (OMGP2Off &
                    // generalParameters2) | OMGP2On. The keys end with the card's acquirer network
                    // id. Missing parameters default to On 0 and Off 255, which keeps the merchant
                    // value. On 0x40, Off 0xFF and a merchant value 0x01 give 0x41.
                    int fetchedMask = parameterStore.getIntOrDefault("OMGP2On" + acquirerNetworkId, 0);
                    int generalParameters2Mask = parameterStore.getIntOrDefault("OMGP2Off" + acquirerNetworkId, 255)
                            & merchantParameters.getInt("generalParameters2") | fetchedMask;

                    // Process card features masks for this product and acquirer.
                    int featuresOn = parameterStore.getIntOrDefault(
                            "OCF1On" + acquirerNetworkId
                                    + getProductParameters(selectedProductCode).getString("code") + cardType,
                            0);
                    // Card feature keys join a prefix, the acquirer network id, the product code
                    // and cardType, such as OCF1On plus network, product and 0. The product value
                    // is first raised by On and then cut by Off, the reverse of the general masks,
                    // so with the defaults 0 and 255 only the low eight bits of cardFeatures1
                    // remain.
                    int featuresOff = parameterStore.getIntOrDefault(
                            "OCF1Off" + acquirerNetworkId
                                    + getProductParameters(selectedProductCode).getString("code") + cardType,
                            255);
                    int cardFeaturesMask1 = (featuresOn
                            | getProductParameters(selectedProductCode).getInt("cardFeatures1")) & featuresOff;

                    featuresOn = parameterStore.getIntOrDefault(
                            "OCF2On" + acquirerNetworkId
                                    + getProductParameters(selectedProductCode).getString("code") + cardType,
                            0);
                    featuresOff = parameterStore.getIntOrDefault(
                            "OCF2Off" + acquirerNetworkId
                                    + getProductParameters(selectedProductCode).getString("code") + cardType,
                            255);
                    cardFeaturesMask2 = (featuresOn
                            | getProductParameters(selectedProductCode).getInt("cardFeatures2")) & featuresOff;

                    // configurationMask is the digit at index 2 of the read response; it is used
                    // only to pick a log message on the EMV path.
                    int configurationMask = Integer.parseInt(responseStringBuffer.substring(2, 3));

                    ZoopLogger.logMessage(677090, responseStringBuffer.substring(336, 339));
                    ZoopLogger.logNumber(677092, configurationMask);

                    checkAbort();

                    // The service code from raw track 2 drives both the chip-card check and the
                    // PIN requirement below.
                    serviceCode = TrackParser.extractServiceCode(track2Raw);
                    ZoopLogger.logNumber(677091, cardType);

                    if (3 != cardType) {
                        if (cardType == 0) {
                            // A magstripe card is checked only when bit 0x40 is set in both
                            // generalParameters1Mask and cardFeaturesMask1; otherwise cardAccepted
                            // stays false and the card is read again. A service code starting with
                            // 2 or 6 waits for the chip unless fallback is active.
                            if ((generalParameters1Mask & 0x40) > 0 && (cardFeaturesMask1 & 0x40) > 0) {
                                char serviceCodeFirstDigit = serviceCode.charAt(0);

                                ZoopLogger.logNumber(677235, serviceCodeFirstDigit);
                                // A service code starting with 2 or 6 indicates a chip card.
                                if ('2' == serviceCodeFirstDigit || '6' == serviceCodeFirstDigit) {
                                    if (!fallbackToMagstripe) {
                                        // After the chip is inserted, cardAccepted stays false, so
                                        // the loop performs a new read, this time of the chip.
                                        waitForChipInsertion();
                                        cardAccepted = false;
                                    } else {
                                        ZoopLogger.logWarningId(677416);
                                        cardAccepted = true;
                                    }
                                } else {
                                    cardAccepted = true;
                                }
                            }
                            // Needs bit 0x40 in generalParameters2Mask and a
                            // cardInformationListener. Without a listener only a warning is
                            // logged, and the card stays accepted without the check.
                            if (cardAccepted && (generalParameters2Mask & 0x40) > 0) {
                                if (cardInformationListener != null) {
                                    ZoopLogger.logId(677476);
                                    // Ask for the last 4 digits of the card, up to 3 attempts.
                                    for (int attempt = 0; attempt < 3; attempt++) {
                                        cardInformationListener.cardLast4DigitsRequested();
                                        zoopPP_Display(parameterStore.getString("terminal_display_type_last_4_app"));
                                        // A new latch is made for each attempt, and
                                        // enteredLast4Digits is compared after await returns. F
                                        // characters are removed from the PAN before its last four
                                        // are taken, and the third mismatch throws 677032.
                                        last4DigitsLatch = new TrackedLatch();
                                        last4DigitsLatch.await();
                                        String cleanPan = pan.replace("F", "");

                                        if (cleanPan.substring(cleanPan.length() - 4).compareTo(enteredLast4Digits) == 0) {
                                            break;
                                        }
                                        if (attempt >= 2) {
                                            throw new ZoopTerminalException(677032, 8781014, 0);
                                        }
                                    }
                                } else {
                                    ZoopLogger.logWarningId(677471);
                                }
                            }
                            // Bit 4 of cardFeaturesMask1 asks for the security code. The replies
                            // -2 and -1 become the indicators unknown and unreadable, and any
                            // other reply is stored as security_code.
                            if (cardAccepted && (cardFeaturesMask1 & 4) > 0) {
                                if (cardInformationListener != null) {
                                    ZoopLogger.logId(677475);
                                    cardInformationListener.cardCVCRequested();
                                    zoopPP_Display(parameterStore.getString("terminal_display_type_cvc_app"));
                                    securityCodeLatch = new TrackedLatch();
                                    securityCodeLatch.await();
                                    if (enteredSecurityCode.compareTo("-2") == 0) {
                                        this.chargeParameters.getJSONObject("payment_method").put("security_code_indicator", "unknown");
                                    } else if (enteredSecurityCode.compareTo("-1") == 0) {
                                        this.chargeParameters.getJSONObject("payment_method")
                                                .put("security_code_indicator", "unreadable");
                                    } else {
                                        this.chargeParameters.getJSONObject("payment_method").put("security_code", enteredSecurityCode);
                                    }
                                } else {
                                    ZoopLogger.logWarningId(677472);
                                }
                            }
                            // A PIN is forced when TrackParser.isPinRequired accepts the service
                            // code and cardFeaturesMask2, unless a PIN is already stored from an
                            // earlier pass.
                            if (cardAccepted && TrackParser.isPinRequired(serviceCode, cardFeaturesMask2)
                                    && !this.chargeParameters.has("pin")) {
                                ZoopLogger.logMessageNumber(677491, serviceCode, cardFeaturesMask2);
                                forceGetPIN(pan, ZoopUtils.getInstance().formatDecimal(chargeAmount));
                            }
                        }
                        // The magstripe path ends the iteration here: accepted cards leave the
                        // loop, and all others read again.
                        continue;
                    }

                    // Store the EMV application selected by the card.
                    JSONObject emvApplication = getEmvApplication(
                            cardData.getInt("selected_emv_application"));

                    // Stored for the AID lookup after the charge posts. An EMV card is accepted
                    // only with bit 0x40 of generalParameters1Mask; otherwise both log branches
                    // fall through to the reset, and the card is read again.
                    cardData.put("emvApplicationSelectedByCard", emvApplication);
                    if ((generalParameters1Mask & 0x40) > 0) {
                        cardAccepted = true;
                        continue;
                    }
                    if (2 == configurationMask) {
                        ZoopLogger.logId(677093);
                    } else {
                        ZoopLogger.logId(677094);
                    }
                }
                cardAccepted = false;
            } while (!cardAccepted);
            if (res != 0) {
                showTerminalMessageInApplication(parameterStore.getString("terminal_message_terminal_error"),
                        TerminalMessageType.ERROR);
                ZoopLogger.logDebugNumber(677061, res);
                throw new ZoopTerminalException(677021, 8781004, res);
            }
            //message for wait until the charge POST is complete
            zoopPP_Display(parameterStore.getString("terminal_display_wait_message"));

            // Fill the point of sale JSONObject of the terminal charge.
            JSONObject jpointOfSale = new JSONObject();

            this.chargeParameters.put("point_of_sale", jpointOfSale);
            // Get the terminal identification number.
            jpointOfSale.put("identification_number",
                    TerminalListManager.getCurrentSelectedZoopTerminal().getString("id"));
            // Get the pin capability.
            jpointOfSale.put("pin_capability", "capable");
            String appCodeOfSelectedApp;

            // Card type 0 takes the magstripe branch and 3 runs chip processing. Other non-zero
            // types post with no entry mode or payment type set here and with no application code.
            if ((0 != cardType) && (0 != cardType)) {
                if (3 == cardType) {
                    // Get the application used for the transaction.
                    JSONObject emvApplication = getEmvApplication(
                            cardData.getInt("selected_emv_application"));

                    // Get values for the payment type.
                    this.chargeParameters.put("payment_type",
                            paymentTypeCodes[emvApplication.getInt("applicationKind")]);
                    // Get values for the card brand.
                    paymentMethod.put("card_brand",
                            emvApplication.getString("labelDefault").trim());
                    // The selected application code is kept for the second-generation tag lists
                    // after the server responds; magstripe charges leave it null.
                    appCodeOfSelectedApp = emvApplication.getString("code");

                    StringBuffer outBuffer2 = new StringBuffer();

                    res = performChipTransaction(
                            chargeAmountValue,
                            outBuffer2, appCodeOfSelectedApp);

                    // Status 13 aborts the charge, 42 throws 677022 with 8781026, and any other
                    // non-zero status throws 677022 with 8781004.
                    if (13 == res) {
                        ZoopLogger.logNumber(677302, res);
                        requestAbortCharge(8781025);
                        abortCurrentCharge();
                    } else if (42 == res) {
                        ZoopLogger.logNumber(677357, res);
                        throw new ZoopTerminalException(677022, 8781026);
                    } else if (0 != res) {
                        ZoopLogger.logNumber(677097, res);
                        throw new ZoopTerminalException(677022, 8781004, res);
                    } else {
                        zoopPP_Display(parameterStore.getString("terminal_display_wait_message"));

                        jpointOfSale.put("entry_mode", "chip");

                        // outBuffer2 is read by position: index 0 outcome, 1 signature flag, 2
                        // online PIN flag, 3 category code, 4 AAC flag, 5 ARQC flag, 6 to 22 PIN
                        // block, 22 to 42 KSN, 42 to 45 ICC byte count, and ICC data from 45.
                        int outcome = Integer.parseInt(outBuffer2.substring(0, 1));

                        if (outBuffer2.substring(1, 2).compareTo("1") == 0) {
                            setSignatureNecessary(true);
                        }

                        boolean verifiedByOnlinePin =
                                (outBuffer2.substring(2, 3).compareTo("0") == 0) ? false : true;

                        int clessProcessingAcquirerCategoryCode = Integer.parseInt(outBuffer2.substring(3, 4));

                        boolean AAC = (outBuffer2.substring(4, 5).compareTo("0") != 0);

                        boolean ARQC = (outBuffer2.substring(5, 6).compareTo("0") != 0);

                        ZoopLogger.logNumber(677055, outcome);
                        ZoopLogger.logFlag(677056, isSignatureNecessary());
                        ZoopLogger.logFlag(677057, verifiedByOnlinePin);
                        ZoopLogger.logNumber(677058, clessProcessingAcquirerCategoryCode);
                        ZoopLogger.logFlag(677059, AAC);
                        ZoopLogger.logFlag(677060, ARQC);

                        int transactionOutcomeInt = Integer.parseInt(outBuffer2.substring(0, 1));

                        // Outcomes 1 and 2 carry ICC data. The three-digit count at 42 is in bytes
                        // and is doubled to hex characters, so 012 selects characters 45 to 69.
                        // The data is wrapped as FF20, the count from Integer.toHexString and the
                        // data, so 200 bytes give FF20c8.
                        if ((1 == transactionOutcomeInt) || (2 == transactionOutcomeInt)) {
                            try {
                                String substr = outBuffer2.substring(45, (Integer.parseInt(outBuffer2.substring(42, 45)) << 1) + 45);
                                int len = substr.length() / 2;
                                String hexLen = Integer.toHexString(len);

                                if (len > 0) {
                                    paymentMethod.put("icc_data", "FF20" + hexLen + substr);
                                } else {
                                    ZoopLogger.logWarningNumber(677098, 0L);
                                }

                                // The digit at index 5, also read as ARQC above, equal to 1 takes
                                // the PIN block and KSN from the chip response. Otherwise a PIN is
                                // requested through forceGetPIN when it is required and not
                                // verified online. Failures in this block are logged and the
                                // charge goes on.
                                if (Integer.parseInt(outBuffer2.substring(5, 6)) == 1) {
                                    // The PIN block was captured by the terminal.
                                    JSONObject pinData = new JSONObject();

                                    pinData.put("encryption_type", "dukpt_triple_des");
                                    pinData.put("pin_block", outBuffer2.substring(6, 22));
                                    pinData.put("ksn", outBuffer2.substring(22, 42));
                                    this.chargeParameters.put("pin", pinData);
                                } else if (cardAccepted
                                        && TrackParser.isPinRequired(serviceCode, cardFeaturesMask2)
                                        && !verifiedByOnlinePin) {
                                    ZoopLogger.logMessageNumber(677490, serviceCode, cardFeaturesMask2);
                                    forceGetPIN(pan, ZoopUtils.formatAmount(chargeAmount));
                                }
                            } catch (Exception e) {
                                ZoopLogger.logExceptionWithId(677534, e);
                                ZoopLogger.logDebugNumber(677534, transactionOutcomeInt);
                            }

                            try {
                                // Any failure reading the location is logged under 677100 and
                                // leaves the location fields out. Latitude, longitude and accuracy
                                // go into chargeParameters, while altitude and time go into the
                                // transaction metadata.
                                Location loc = ZoopUtils.getLastKnownLocation();

                                this.chargeParameters.put("location_latitude",
                                        String.valueOf(loc.getLatitude()));
                                this.chargeParameters.put("location_longitude",
                                        String.valueOf(loc.getLongitude()));
                                if (loc.hasAccuracy())
                                    this.chargeParameters.put("location_accuracy",
                                            String.valueOf(loc.getAccuracy()));
                                if (loc.hasAltitude()) {
                                    double altitude = loc.getAltitude();

                                    getTransactionMetadata().put("location_altitude",
                                            String.valueOf(altitude));
                                }
                                String formattedUTC = ZoopUtils.formatTimestamp(loc.getTime());

                                getTransactionMetadata().put("location_time", formattedUTC);
                            } catch (Exception e) {
                                ZoopLogger.logExceptionWithId(677100, e);
                            }
                        }

                        // Outcome 2 sets status 2 and goes on to the post. Outcome 1 records the
                        // charge locally with response code Z1 and encrypted_element 1, then
                        // throws 677035. Outcome 0 sets status 1, shows approval and, for EMV,
                        // sends the 0000000000 completion command.
                        if (2 == transactionOutcomeInt) {
                            transactionStatus = 2;
                        } else if (1 == transactionOutcomeInt) {
                            transactionStatus = 4;
                            // Prepare the necessary information to handle the denial.
                            this.chargeParameters.put("response_code", "Z1");
                            this.chargeParameters.getJSONObject("payment_method").put("encrypted_element", "1");
                            ConfigInitializer.getInstance().recordPayment(ZoopAPI.getInstance().getMarketplaceId(),
                                    ZoopAPI.getInstance().getSellerId(), this.chargeParameters);
                            throw new ZoopTerminalException(677035, 8781019, 0);
                        } else if (transactionOutcomeInt == 0) {
                            ZoopLogger.logWarningNumber(677036, 0L);
                            transactionStatus = 1;
                            zoopPP_Display(parameterStore.getString("terminal_display_message_transaction_approved"));
                            if (3 == cardType) {
                                StringBuffer completionBuffer = new StringBuffer();

                                if (sendTerminalCommand("0000000000", "000", completionBuffer) == 0) {
                                    completionBuffer.substring(0, 1).compareTo("0");
                                }
                            }
                        }
                    }
                } else {
                    appCodeOfSelectedApp = null;
                }
            } else {
                // The magstripe branch takes the payment type from the product kind and the brand
                // from the trimmed product name, and always requires a signature.
                jpointOfSale.put("entry_mode", "magstripe");

                //get values for payment type
                this.chargeParameters.put("payment_type",
                        paymentTypeCodes[getProductParameters(selectedProductCode).getInt("kind")]);
                //get values for card brand
                paymentMethod.put("card_brand",
                        getProductParameters(selectedProductCode).getString("name").trim());
                setSignatureNecessary(true);
                appCodeOfSelectedApp = null;
            }

            checkAbort();

            String mTransactionUrl;

            // 2PCOn, true when absent, selects the v1.1 charge endpoint; the same flag later
            // decides the chip second pass and the commit. SELLER_ID and MARKETPLACE_ID are
            // replaced in the URL template.
            if (ParameterStore.getInstance().getBooleanOrDefault("2PCOn", true)) {
                mTransactionUrl = ZoopUtils.getEndpointUrl("zoopTransactionEndpointv1.1");
            } else {
                ZoopLogger.logId(677415);

                mTransactionUrl = ZoopUtils.getEndpointUrl("zoopTransactionEndpoint");
            }
            mTransactionUrl = mTransactionUrl.replace("SELLER_ID", ZoopAPI.getInstance().getSellerId())
                    .replace("MARKETPLACE_ID", ZoopAPI.getInstance().getMarketplaceId());
            checkAbort();
            try {
                // Any failure reading the device identifier is logged under 677101 and the charge
                // goes on without it.
                TelephonyManager tp = (TelephonyManager) ZoopAPI.getApplicationContext().
                        getSystemService("phone");

                getTransactionMetadata().put("device_id", tp.getDeviceId());
            } catch (Exception e) {
                ZoopLogger.logExceptionWithId(677101, e);
            }

            checkAbort();
            //add metadata to charge parameters
            attachMetadata();
            showTerminalMessageInApplication(parameterStore.getString("terminal_message_empty"),
                    TerminalMessageType.WAIT_COMMUNICATION);
            try {
                // A configured count of 0 or less is treated as 1, so at least one attempt is
                // made.
                int maxRetries = parameterStore.getIntById(878235);

                if (maxRetries <= 0) {
                    ZoopLogger.logDebugNumber(677494, maxRetries);
                    maxRetries = 1;
                }
                // clientId is the configured id plus the current time in milliseconds. It is built
                // once, so every retry of this charge sends the same value.
                final String clientId = ParameterStore.getInstance().getString("clientId")
                        + System.currentTimeMillis();

                final String waitMessage = parameterStore.getStringById(878236);
                String[] messages = {waitMessage, parameterStore.getStringById(878237),
                        parameterStore.getStringById(878238)};

                // The total attempt count is filled in once here; [ATTEMPT_NUMBER] is filled
                // separately for each retry.
                for (int i = 0; i < 3; i++) {
                    messages[i] = messages[i].replace("[TOTAL_NUMBER_OF_ATTEMPTS]",
                            Integer.toString(maxRetries));
                }

                try {
                    // Log the charge without the card security code and card data.
                    JSONObject loggedChargeParameters = new JSONObject(this.chargeParameters.toString());
                    JSONObject loggedPaymentMethod = loggedChargeParameters.optJSONObject("payment_method");

                    if (loggedPaymentMethod != null) {
                        loggedPaymentMethod.remove("security_code");
                        loggedPaymentMethod.remove("track2");
                        loggedPaymentMethod.remove("encrypted_card_number");
                    }
                    ZoopLogger.logMessage(677511, loggedChargeParameters.toString(3));
                } catch (Exception e) {
                    ZoopLogger.logExceptionWithId(677512, e);
                }

                // Attempts run from 1 to maxRetries. A ZoopException with a non-zero status code
                // is rethrown at once and handled as a server response, while status 0 is retried.
                // With maxRetries 3, a second failed attempt shows attempt 3 in the messages.
                for (int charge_retry = 1; charge_retry < (maxRetries + 1); charge_retry++) {
                    checkAbort();

                    try {
                        // Perform the charge request.
                        ZoopLogger.logMessage(677536, clientId);

                        salesReceipt = HttpService.getInstance().sendCharge(
                                mTransactionUrl, ZoopAPI.getInstance().getPublishableKey(),
                                this.chargeParameters, clientId);

                        break;
                    } catch (ZoopException exZoop) {
                        if (exZoop.getStatusCode() != 0) {
                            throw exZoop;
                        }

                        // On the last attempt the terminal is sent 1000000000. If that command
                        // fails, the original exception is rethrown; otherwise the charge is
                        // recorded locally with response code Z3 and 677535 is thrown.
                        if (charge_retry == maxRetries) {
                            // Reverse the transaction.
                            StringBuffer responseBuffer = new StringBuffer();

                            res = sendTerminalCommand("1000000000", "000",
                                    responseBuffer);

                            int value = Integer.parseInt(responseBuffer.substring(0, 1));

                            if ((0 != value) && (1 != value) && (2 != value)) {
                                ZoopLogger.logDebugId(677084);
                            }

                            if (0 != res) {
                                throw exZoop;
                            }

                            // Prepare the necessary information to handle the denial.
                            this.chargeParameters.put("response_code", "Z3");
                            this.chargeParameters.getJSONObject("payment_method").put("encrypted_element", "1");
                            transactionStatus = 4;
                            ConfigInitializer.getInstance().recordPayment(ZoopAPI.getInstance().getMarketplaceId(),
                                    ZoopAPI.getInstance().getSellerId(), this.chargeParameters);
                            throw new ZoopTerminalException(677535, 8781019, 0);
                        }
                        // Allow another attempt.
                        checkAbort();
                        ZoopLogger.logNumber(677498, charge_retry);
                        ZoopLogger.logExceptionWithId(677497, exZoop);

                        String[] localParameters = new String[3];

                        for (int i = 0; i < 3; i++) {
                            localParameters[i] = messages[i].replace("[ATTEMPT_NUMBER]", Integer.toString(charge_retry + 1));
                        }
                        zoopPP_DisplayCenteredLines(localParameters[0]);
                        showTerminalMessageInApplication(localParameters[1],
                                TerminalMessageType.WAIT_COMMUNICATION, localParameters[2]);
                        checkAbort();
                    }
                }

                try {
                    ZoopLogger.logMessage(677242, salesReceipt.toString(5));
                } catch (Exception e) {
                    ZoopLogger.logWarningId(677243);
                }

                String mtypePostTransactionFunction;

                //second generation processing of the chip with the server response
                if (3 == cardType) {
                    String optionalEmvTagsToSendToPP = "";
                    String hasNoIccData;
                    String iccDataLength;
                    String commandEMVTags;

                    if (salesReceipt.has("icc_data")) {
                        ZoopLogger.logId(677458);
                        hasNoIccData = "0";
                        //remove the header of the returned icc data
                        commandEMVTags = salesReceipt.getString("icc_data").substring(6);
                        iccDataLength = ZoopUtils.padLength(commandEMVTags.length() / 2, 3);

                        // Flag 878230 takes the required second-generation tags, otherwise the
                        // text parameter 878233. Flag 878231 appends the optional tags, otherwise
                        // parameter 878234; a parameter that is null adds nothing.
                        if (parameterStore.getBooleanById(878230)) {
                            optionalEmvTagsToSendToPP = getRequiredSecondGenTags(appCodeOfSelectedApp);
                        } else {
                            String clearCommandData = ParameterStore.getInstance().getStringById(878233);

                            if (clearCommandData != null) {
                                optionalEmvTagsToSendToPP = "" + clearCommandData;
                            }
                        }
                        if (parameterStore.getBooleanById(878231)) {
                            optionalEmvTagsToSendToPP += getOptionalSecondGenTags(appCodeOfSelectedApp);
                        } else {
                            String clearCommandData = ParameterStore.getInstance().getStringById(878234);

                            if (clearCommandData != null) {
                                optionalEmvTagsToSendToPP += clearCommandData;
                            }
                        }
                    } else {
                        ZoopLogger.logId(677457);
                        hasNoIccData = "1";
                        iccDataLength = "000";
                        commandEMVTags = "";
                        optionalEmvTagsToSendToPP = "";
                    }
                    // The layout is 0, the no-data flag, 00, the three-digit byte count, the tags
                    // and 000. Twenty hex characters of tags give 0000010, then the tags, then
                    // 000.
                    String passedTags = "0" + hasNoIccData + "00" + iccDataLength + commandEMVTags + "000";
                    String optionalTagsCommand = ZoopUtils.padLength(optionalEmvTagsToSendToPP.length() / 2, 3)
                            + optionalEmvTagsToSendToPP;

                    checkAbort();

                    StringBuffer outBuffer2 = new StringBuffer();

                    // A non-zero command result throws 677397. A non-zero first digit in the reply
                    // records the transaction id and throws 677398. On success, the ICC data taken
                    // from the reply goes into the commit.
                    if (ParameterStore.getInstance().getBooleanOrDefault("2PCOn", true) && (3 == cardType)) {
                        int res2 = sendTerminalCommand(passedTags, optionalTagsCommand, outBuffer2);

                        if (0 != res2) {
                            throw new ZoopTerminalException(677397, 8781004, res2);
                        }

                        res2 = Integer.parseInt(outBuffer2.substring(0, 1));
                        if (0 != res2) {
                            ZoopLogger.logMessageNumber(677398, outBuffer2.toString(), res2);
                            ZoopTerminalException ecl = new ZoopTerminalException(677398, 8781019);
                            ParameterInitializer.getInstance().recordTransaction(ZoopAPI.getInstance().getMarketplaceId(), salesReceipt.getString("id"));
                            throw ecl;
                        }
                        mtypePostTransactionFunction = TrackParser.extractIccData(outBuffer2);
                    } else {
                        mtypePostTransactionFunction = null;
                    }
                } else {
                    mtypePostTransactionFunction = null;
                }

                // An abort requested by this point skips the commit and only records the
                // transaction id. Otherwise, with 2PCOn, the charge can no longer be aborted and
                // is confirmed.
                synchronized (abortRequested) {
                    if (abortRequested == true) {
                        ZoopLogger.logId(677285);
                        ParameterInitializer.getInstance().recordTransaction(
                                ZoopAPI.getInstance().getMarketplaceId(), salesReceipt.getString("id"));
                    } else if (ParameterStore.getInstance().getBooleanOrDefault("2PCOn", true)) {
                        // Confirm the transaction with the server.
                        ZoopLogger.logId(677284);
                        setCurrentChargeAbortable(false);
                        if (waitMessage != null) {
                            showTerminalMessageInApplication(parameterStore.getStringById(878181),
                                    TerminalMessageType.WAIT_COMMUNICATION);
                        } else {
                            ZoopLogger.logWarningId(677503);
                        }
                        zoopPP_Display(parameterStore.getStringById(878182));

                        // Create the URL.
                        String commitTransactionEndpointUrl = ZoopUtils.getEndpointUrl("zoopCommitTransactionEndpointv1.1")
                                .replace("MARKETPLACE_ID", ZoopAPI.getInstance().getMarketplaceId())
                                .replace("TRANSACTION_ID", salesReceipt.getString("id"));
                        JSONObject commitJsonParams = new JSONObject();

                        commitJsonParams.put("confirm", true);

                        if ((mtypePostTransactionFunction != null) && (mtypePostTransactionFunction.length() > 0)) {
                            JSONObject iccData = new JSONObject();

                            iccData.put("icc_data", mtypePostTransactionFunction);
                            commitJsonParams.put("payment_method", iccData);
                        }

                        // Every exception from sendConfirmation counts as a failed attempt, and a
                        // count of 0 or less becomes 1. When every attempt fails, the transaction
                        // id is recorded and 677397 is thrown with 8781006.
                        int committed = 0;
                        int maxCommitRetries = ParameterStore.getInstance().getIntById(878195);

                        if (maxCommitRetries <= 0) {
                            maxCommitRetries = 1;
                        }
                        for (int commit_retry = 0; commit_retry < maxCommitRetries; commit_retry++) {
                            try {
                                HttpService.getInstance().sendConfirmation(
                                        commitTransactionEndpointUrl, ZoopAPI.getInstance().getPublishableKey(),
                                        commitJsonParams);
                                committed = 1;
                                break;
                            } catch (Exception exPost) {
                                // Log the number of retries and retry.
                                ZoopLogger.logWarningNumber(677429, commit_retry);
                            }
                        }
                        if (0 == committed) {
                            ZoopLogger.logWarningId(677430);
                            ParameterInitializer.getInstance().recordTransaction(
                                    ZoopAPI.getInstance().getMarketplaceId(), salesReceipt.getString("id"));
                            throw new ZoopTerminalException(677397, 8781006);
                        }
                    }
                }
                // A signature is requested only when one is needed and no PIN was stored; without
                // a listener only a warning is logged.
                if (isSignatureNecessary() && !this.chargeParameters.has("pin")) {
                    // A signature is required and no PIN was entered.
                    ZoopLogger.logId(677404);

                    if (terminalPaymentListener != null) {
                        terminalPaymentListener.cardholderSignatureRequested();
                    } else {
                        ZoopLogger.logWarningId(677504);
                    }
                }
                // Adds the 16 characters after the first 9F26 in the chip data as arqc, and the
                // first length characters of the selected application's aid as aid. A missing
                // field throws and is only logged; magstripe charges, for example, have no
                // icc_data.
                try {
                    // Include the ARQC from the chip data.
                    String chargeJsonStringICC = chargeParameters.getJSONObject("payment_method").getString("icc_data");
                    int indexOfEMVTag9f26 = chargeJsonStringICC.indexOf("9F26") + 4;
                    String arqcValue = chargeJsonStringICC.substring(
                            indexOfEMVTag9f26, indexOfEMVTag9f26 + 16);

                    salesReceipt.put("arqc", arqcValue);

                    // Include the AID.
                    String fullAid = cardData.getJSONObject("emvApplicationSelectedByCard").getString("aid");
                    int aidLength = Integer.parseInt(cardData.getJSONObject("emvApplicationSelectedByCard")
                            .getString("length"));

                    salesReceipt.put("aid", fullAid.substring(0, aidLength));
                } catch (Exception ex) {
                    // Field not present, log the incident.
                    ZoopLogger.logException(ex.toString(), ex);
                }
                // The listener receives the receipt with these fields before endCharge runs and
                // the final messages are shown.
                if (terminalPaymentListener != null) {
                    terminalPaymentListener.paymentSuccessful(salesReceipt);
                }
                endCharge();

                if (3 == cardType) {
                    zoopPP_Display(parameterStore.getString("terminal_display_message_transaction_approved"));
                    int value = displayOnTerminal(
                            parameterStore.getString("terminal_display_message_zoop_approved"),
                            TerminalMessageType.TRANSACTION_APPROVED_REMOVE_CARD);

                    // A non-zero result from the remove-card display is only logged and does not
                    // change the outcome.
                    if (value != 0) {
                        ZoopLogger.logNumber(677308, value);
                    }

                    displayFinalMessage(parameterStore.getString("terminal_display_message_transaction_approved"));
                } else {
                    displayFinalMessage(parameterStore.getString("terminal_display_message_transaction_approved"));
                }

                //message in the display of the app
                showTerminalMessageInApplication(parameterStore.getString("terminal_message_transaction_approved"),
                        TerminalMessageType.TRANSACTION_APPROVED);
                // Display a delayed message on the terminal.
                int messageTimeout = parameterStore.getInt("Terminal/End of Transaction Message Timeout (Seconds)");

                // The idle message is shown after the timeout in seconds taken from the
                // end-of-transaction parameter.
                displayTerminalDelayedMessage(parameterStore.getString("terminal_display_message_zoop"), messageTimeout);
                return;
            } catch (ZoopException exr) {
                // Log the exception and the body of the response if available.
                ZoopLogger.logExceptionWithId(677052, exr);
                try {
                    ZoopLogger.logMessage(677052, exr.getResponseBody().toString(5));
                } catch (Exception ex) {
                    ZoopLogger.logExceptionWithId(677244, ex);
                }
                // The error body must contain error.response_code; without it this line throws
                // JSONException, which goes to the outer Exception handler.
                String responseCode = exr.getResponseBody().getJSONObject("error").getString("response_code");

                // Send the denial to the terminal.
                if (3 == cardType) {
                    StringBuffer outBuffer2 = new StringBuffer();

                    // EMV cards are sent the denial. Response code 677811 sends 1100000000, and
                    // any other code is sent as 00, the code and 000000, so code 05 gives
                    // 0005000000. A reply starting with 0 is logged as a warning.
                    sendTerminalCommand(responseCode.compareTo("677811") == 0
                            ? "1100000000" : "00" + responseCode + "000000", "000", outBuffer2);
                    String transactionOutcome = outBuffer2.substring(0, 1);

                    if (transactionOutcome.compareTo("0") == 0) {
                        ZoopLogger.logWarningMessage(677461, transactionOutcome);
                    }
                }

                transactionStatus = 4;

                // Status code 0 shows the denied message and reports 687005 through
                // handleChargeError. A body with i18n_terminal_display shows that text, and any
                // other body shows the generic denial text.
                if (exr.getStatusCode() == 0) {
                    ZoopLogger.logWarningNumber(677462, 0L);

                    if (3 == cardType) {
                        displayOnTerminal(parameterStore.getStringById(878173),
                                TerminalMessageType.TRANSACTION_DENIED_REMOVE_CARD);
                    }

                    // Report to the terminal.
                    zoopPP_Display(parameterStore.getStringById(878173));

                    displayFinalMessage(parameterStore.getString("terminal_display_message_transaction_denied"));
                    handleChargeError(new ZoopTerminalException(687005, 8781006));
                } else if (exr.getResponseBody().getJSONObject("error").has("i18n_terminal_display")) {
                    // Report to the terminal.
                    String errorMessage = exr.getResponseBody().getJSONObject("error").getString(
                            "i18n_terminal_display");

                    displayFinalMessage(errorMessage);
                    if (3 == cardType) {
                        displayOnTerminal(errorMessage, TerminalMessageType.TRANSACTION_DENIED_REMOVE_CARD);
                    }
                } else {
                    String transactionDenied = parameterStore.getString("terminal_display_message_transaction_denied");

                    displayFinalMessage(transactionDenied);
                    if (3 == cardType) {
                        displayOnTerminal(transactionDenied, TerminalMessageType.TRANSACTION_DENIED_REMOVE_CARD);
                    }
                }

                // The failure is reported with the server response, and the charge is ended before
                // the delayed idle message.
                terminalPaymentListener.paymentFailed(exr.getResponse());
                endCharge();

                // Display a delayed message.
                int messageTimeout = parameterStore.getInt("Terminal/End of Transaction Message Timeout (Seconds)");

                displayTerminalDelayedMessage(parameterStore.getString("terminal_display_message_zoop"), messageTimeout);
            }
        } catch (ZoopTerminalException exceptionGenerator) {
            // Terminal errors show their messages, are passed to handleChargeError, reported to
            // the listener with the exception's failure object, and end the charge.
            showChargeError(exceptionGenerator);

            handleChargeError(exceptionGenerator);

            // Notify the client.
            if (terminalPaymentListener != null) {
                terminalPaymentListener.paymentFailed(exceptionGenerator.getPaymentFailedJSONObject());
            } else {
                ZoopLogger.logWarningId(677502);
            }

            endCharge();
            return;
        } catch (Exception finalException) {
            // Any other exception shows the generic error texts and reports 687006 through
            // handleChargeError; endCharge is not called on this path.
            showChargeError(null);

            // Log the error information.
            ZoopLogger.logExceptionWithId(687006, finalException);
            // Notify the client.
            handleChargeError(new ZoopTerminalException(687006, 8781005));
            return;
        } finally {
            // chargeRunning is cleared on every path, including the early returns.
            chargeRunning = false;
        }
    }

    private void showChargeError(ZoopTerminalException exceptionGenerator) {
        // EMV cards first get remove-card prompts. transactionStatus 4 then shows the denial, 5
        // the cancellation, and any other value the exception's own app and terminal texts when
        // present, or the generic error texts.
        if (3 == cardType) {
            showTerminalMessageInApplication(
                    parameterStore.getString("terminal_display_transaction_message_remove_card"),
                    TerminalMessageType.ACTION_REMOVE_CARD);
            displayOnTerminal(
                    parameterStore.getString("terminal_display_message_not_authorized") +
                            parameterStore.getString("terminal_display_message_remove_card"),
                    TerminalMessageType.ERROR);
        }

        if (4 == transactionStatus) {
            showTerminalMessageInApplication(
                    parameterStore.getString("terminal_display_transaction_denied"),
                    TerminalMessageType.TRANSACTION_DENIED);

            displayFinalMessage(parameterStore.getString("terminal_display_message_transaction_denied"));
        } else if (5 == transactionStatus) {
            showTerminalMessageInApplication(
                    parameterStore.getString("ZoopAPIError/user_requested_abort_message"),
                    TerminalMessageType.CANCELLED);

            displayFinalMessage(parameterStore.getString("terminal_display_charge_aborted"));
        } else {
            String errorMsg = (exceptionGenerator != null)
                    ? exceptionGenerator.getExceptionMessageToShowOnApp() : null;

            if (errorMsg != null) {
                showTerminalMessageInApplication(errorMsg,
                        TerminalMessageType.ERROR);
            } else {
                showTerminalMessageInApplication(
                        parameterStore.getString("terminal_display_transaction_error"),
                        TerminalMessageType.ERROR);
            }

            errorMsg = (exceptionGenerator != null)
                    ? exceptionGenerator.getExceptionMessageToShowOnTerminal() : null;

            if (errorMsg != null) {
                displayFinalMessage(errorMsg);
            } else {
                displayFinalMessage(parameterStore.getString("terminal_display_message_terminal_error"));
            }
        }

        // Reset the charge running status.
        chargeRunning = false;
    }

    private int sendTerminalCommand(String paddedCmd, String zoopApplicationCode, StringBuffer input) {
        // Sends a finishChipProcessing command and logs the result, the command, the second
        // argument and the reply. doCharge uses it for the completion, reversal, second-generation
        // and denial messages, and reads the first digit of the reply as the outcome.
        int retVal = paymentProcessor.finishChipProcessing(paddedCmd, zoopApplicationCode, input);
        ZoopLogger.logNumber(677109, retVal);
        ZoopLogger.logMessage(677106, paddedCmd);
        ZoopLogger.logMessage(677119, zoopApplicationCode);
        ZoopLogger.logMessage(677117, input.toString());
        return retVal;
    }
}
