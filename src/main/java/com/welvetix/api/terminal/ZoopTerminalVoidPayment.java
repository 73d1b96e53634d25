/*
 * Voids an earlier card payment through the terminal. Both voidPayment overloads store the
 * transaction id, the card's first four digits and the listeners in fields, then start a worker
 * thread. That thread connects, calls readCardForVoid to have the terminal read the card, converts
 * the read into track data and a card number, and posts them to the void endpoint. readCardForVoid
 * sends one command built from stored EMV tags and the current time, then polls the terminal until
 * it gets a result, an abort or a timeout. The worker reads the shared fields through outer, so a
 * later voidPayment call replaces what a running thread sees.
 */
package com.welvetix.api.terminal;

import com.welvetix.core.HttpService;
import com.welvetix.core.ParameterStore;
import com.welvetix.core.TrackParser;
import com.welvetix.core.ZoopException;
import com.welvetix.core.ZoopLogger;
import com.welvetix.core.ZoopUtils;
import com.welvetix.api.ZoopAPI;
import com.welvetix.terminal.serial.protocol.StreamMessages;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sets onTransactionAborted to do nothing, so aborts only act through abortRequested,
 * cancelTerminalOperation and the exceptions thrown below.
 */
public class ZoopTerminalVoidPayment extends ZoopTerminal
{

    /**
     * Gets the abortable flag while the card is read, then exactly one success or failure callback
     * per worker run.
     */
    protected VoidTransactionListener     voidListener     = null;
    protected ApplicationDisplayListener  applicationDisplayListener = null;       // user application

    protected String  transactionId = null;
    /**
     * Replaces "[pan_first4]" in the insert-card prompt, so the user can tell which card to
     * present.
     */
    private   String  first4Digits  = null;

    //--------------------------------------------------------------------------------------
    // Implementation of ZoopTerminal
    //--------------------------------------------------------------------------------------
    @Override protected final void    onTransactionAborted() {}
    //--------------------------------------------------------------------------------------

    protected final int readCardForVoid(String networkId, StringBuffer stringBufferRead)
                                                            throws ZoopTerminalException, Exception
    {
        // Read once so the year, month, day, hour, minute and second in the command all come from
        // the same instant.
        Calendar              curCal      = Calendar.getInstance();
        ParameterStore        ps          = ParameterStore.getInstance();
        int                   mode        = 0;
        String                idTableCode = null;
        String                emvTags     = "";
        JSONArray             emvApps     = null;
        // Tags from table code "1" come first, then those from "2", all in one string.
        String[] applicationKinds = {"1", "2"} ;
        Vector<String> tagList            = null;

        for (int kindIndex = 0; kindIndex < applicationKinds.length ; kindIndex++)
        {
            idTableCode = applicationKinds[kindIndex];
            emvApps = getStoredTerminalInfo().getJSONArray("emvApplicationsParameters");
            tagList = getTerminalCodesByKind(emvApps, idTableCode);
            for (int index = 0; index < tagList.size(); index++)
            {
                // Each tag gets the prefix "04". Two tags "AA" and "BB" give "04AA04BB".
                String tagId  = "04";
                String serial = tagList.get(index);
                emvTags += tagId + serial;
            }
        }

        // Takes each prefix plus tag as four characters, so "04AA04BB" (length 8) gives a count of
        // 2. The count goes into the command as a two-place field.
        int lenStrTags = emvTags.length()/4;

        String strLenStrTags = ZoopUtils.formatPadded(lenStrTags, 2);

        // Layout is the stored acquirer network id, fourteen zeros, a yyMMddHHmmss stamp, the
        // networkId argument, the tag count, the tags, then mode, which is always 0 here.
        // Calendar.MONTH counts from zero, so the +1 turns March (2) into "03".
        String voidCMD
        = ParameterStore.getInstance().getString("Global Payments Acquirer Network Id")
        + "00000000000000"
        + Integer.toString(curCal.get(Calendar.YEAR)).substring(2, 4)
        + ZoopUtils.padNumber((curCal.get(Calendar.MONTH)) + 1, 2)
        + ZoopUtils.padNumber(curCal.get(Calendar.DAY_OF_MONTH), 2)
        + ZoopUtils.padNumber(curCal.get(Calendar.HOUR_OF_DAY), 2)
        + ZoopUtils.padNumber(curCal.get(Calendar.MINUTE), 2)
        + ZoopUtils.padNumber(curCal.get(Calendar.SECOND), 2)
        + networkId
        + strLenStrTags
        + emvTags
        + mode;

        // The timer starts before the send, so isTimeoutExpired measures the whole exchange,
        // including the card wait.
        startWaitTimer();
        int rc = sendTerminalCommand(voidCMD);
        StringBuffer sbRead = new StringBuffer();
        // Any nonzero send result throws here, so the block below runs only after a successful
        // send.
        if (0 != rc) throw new ZoopTerminalException(677023, rc);

        if (0 == rc)
        {
            showTerminalMessageInApplication(ps.getStringKey(878210).replace("[pan_first4]",first4Digits),
                                             TerminalMessageType.ACTION_INSERT_CARD);

            // pause until the user inserts (or swipes?) the card
            int readCount = 0;
            // The loop goes on only while rc is EMPTY_INPUT, INTERMEDIATE_RESPONSE or 41, no abort
            // was asked for and the timer has not run out; any other code ends it.
            do
            {
                TrackParser.pauseBriefly(readCount++);

                // stringBufferRead gets the data the caller later parses as track data. sbRead
                // holds the text shown on intermediate responses.
                rc = exchangeWithTerminal(stringBufferRead, sbRead);

                if(StreamMessages.INTERMEDIATE_RESPONSE.value == rc)
                {
                    showTerminalMessageInApplication(sbRead.toString(),TerminalMessageType.WAIT);
                }
                else if(41 == rc)
                {
                    // Code 41 keeps the loop running: the user is told to insert the chip card and
                    // the terminal shows a read error.
                    showTerminalMessageInApplication(ps.getString("terminal_message_read_error"),
                            TerminalMessageType.ACTION_INSERT_CHIP_CARD);
                    paymentProcessor.display(ps.getString("terminal_display_read_error"));
                }
                else if((StreamMessages.EMPTY_INPUT.value == rc) && (true == abortRequested))
                {
                    // Once an abort is seen on empty input, the loop condition fails on
                    // abortRequested and the loop ends.
                    cancelTerminalOperation();
                }
                else if(13 == rc)
                {
                    // Code 13 is not one of the loop's continuing codes, so after the abort
                    // request and cancel the loop ends.
                    requestAbortCharge(8781025);
                    cancelTerminalOperation();
                }
                else if(true == isWaitMessageDue())
                {
                    // Uses applicationDisplayListener directly, not the null-checked helper, so a null
                    // listener throws here.
                    applicationDisplayListener.showMessage(ps.getStringKey(878205),
                            TerminalMessageType.WAIT_TIMEOUT_PRETIMEOUT_WARNING);
                }
            } while(((StreamMessages.EMPTY_INPUT.value == rc) || (StreamMessages.INTERMEDIATE_RESPONSE.value == rc) || (41 == rc))
                    && (false == abortRequested) && (isTimeoutExpired() == false));
        }

        // Only 0 counts as a read; any other code cancels the terminal operation, returns 1005 on
        // timeout, or throws if aborted.
        if(0 == rc)
        {
            return rc;
        }
        else
        {
            cancelTerminalOperation();
            if(isTimeoutExpired())  return 1005;
            // If no abort is pending, this returns normally and the nonzero rc is returned to the
            // caller.
            throwIfAborted();
        }

        return rc;
    }

    /**
     * Takes "id" and payment_method.first4_digits from joTran. The org.json getters throw if
     * either is missing, and that happens before any thread starts.
     */
    public boolean voidPayment(JSONObject joTran, DeviceSelectionListener deviceSelListener, VoidTransactionListener voidListener, ApplicationDisplayListener displayListener ) throws Exception
    {
        this.transactionId       = joTran.getString("id");
        this.first4Digits        = joTran.getJSONObject("payment_method").getString("first4_digits");

        return voidPayment(this.transactionId, this.first4Digits, deviceSelListener, voidListener, displayListener);
    }

    /**
     * Returns true once the worker starts. Exceptions raised while setting up are caught with no
     * action, so the result of the void reaches the caller only through voidListener.
     */
    public boolean voidPayment(String transactionId, String first4Digits, DeviceSelectionListener deviceSelListener, VoidTransactionListener voidListener, ApplicationDisplayListener displayListener) throws Exception
    {
        this.voidListener     = voidListener;
        this.applicationDisplayListener = displayListener;
        this.transactionId    = transactionId;
        this.first4Digits     = first4Digits;

        try
        {
            ZoopLogger.logMessage(677318, transactionId);

            // Declared as a local class that takes the enclosing instance through its constructor,
            // and reads all state through outer.
            final class VoidThread extends Thread
            {
                private ZoopTerminalVoidPayment outer = null;

                @Override
                public final void run()
                {
                    String encryptedTrackData  = null;
                    String encryptedCardNumber = null;  // PAN

                    ParameterStore ps          = ParameterStore.getInstance();

                    try
                    {
                        // While chargeInProgress is true, the listener may offer a user abort
                        // during connect and card read. It is cleared before the HTTP post.
                        outer.chargeInProgress = true;
                        outer.voidListener.currentVoidTransactionCanBeAbortedByUser(outer.chargeInProgress);
                        outer.applicationDisplayListener.showMessage(ps.getStringKey(878172), TerminalMessageType.WAIT);
                        outer.ensureConnected(7);
                        outer.applicationDisplayListener.showMessage(ps.getStringKey(878202), TerminalMessageType.WAIT);

                        int returnCode = -1;
                        StringBuffer stringBufferRead;

                        // Clears any abort left over from an earlier operation, so it cannot end
                        // this read at once.
                        synchronized (outer.abortRequested) { outer.abortRequested = false; }

                        stringBufferRead = new StringBuffer();
                        returnCode = outer.readCardForVoid(outer.getAcquirerNetworkId(),stringBufferRead);

                        JSONObject joTrackData  = new JSONObject();

                        // Return code 0 means the card was read and the track data is encrypted.
                        // 1005 is a timeout, and an abort throws. Any other code also throws,
                        // so no void is posted without card data.
                        if (returnCode == 0)
                        {
                            TrackParser.parseTrackData(stringBufferRead, joTrackData);
                            String track           = joTrackData.getString("raw_track_2");
                            String pan             = joTrackData.getString("encrypted_pan");
                            int lengthsForDecrypt[] = new int[1];
                            // The value returned here is used twice: as input to formatTrackData
                            // and as the card number that is later encrypted with encryptWithZmk.
                            String encryptedWkpan = outer.decryptWithWkpan(pan,lengthsForDecrypt);
                            // decryptWithWkpan fills the one-element array with the decrypted PAN's
                            // length, which formatTrackData needs.
                            int lengthBeforeEncryption = lengthsForDecrypt[0];
                            encryptedTrackData = ZoopTerminalVoidPayment.formatTrackData(track,encryptedWkpan,lengthBeforeEncryption);
                            encryptedCardNumber = encryptedWkpan ;

                        }
                        else if (1005 == returnCode)
                        {
                            // Timeout
                            throw new ZoopTerminalException(677449, 8781028, 1005);
                        }
                        else if (true == outer.abortRequested)
                        {
                            // Aborted by user
                            throw new ZoopTerminalException(677449, outer.abortCode, -1);
                        }
                        else
                        {
                            // Read failed
                            throw new ZoopTerminalException(677023, returnCode);
                        }

                        // Runs only after a successful read. The terminal shows the remove-card
                        // text and paymentProcessor shows a second message.
                        outer.runCommandWithDisplay(ps.getString("terminal_display_message_remove_card"), TerminalMessageType.ERROR);
                        outer.paymentProcessor.display(ps.getStringKey(878199));

                        // Parses the first two characters of the raw read. If they are not digits,
                        // NumberFormatException reaches the generic catch and the listener gets
                        // voidTransactionFailed(null).
                        outer.cardState = Integer.parseInt(stringBufferRead.substring(0, 2));

                        // Fills the TRANSACTION_ID and MARKETPLACE_ID placeholders in the
                        // configured endpoint template.
                        String endPoint = ZoopUtils.getEndpointUrl("zoopVoidTransactionEndpoint")
                                .replace("TRANSACTION_ID", outer.transactionId)
                                .replace("MARKETPLACE_ID", ZoopAPI.getInstance().getMarketplaceId());

                        JSONObject joPaymentMethod = new JSONObject();
                        JSONObject joVoidTransactionData = new JSONObject();
                        // The posted body has the form {"payment_method": {track2,
                        // encrypted_card_number, encryption_type, encrypted_element}}.
                        joPaymentMethod.put("track2",encryptedTrackData);
                        joPaymentMethod.put("encrypted_card_number", encryptWithZmk(encryptedCardNumber));
                        joPaymentMethod.put("encryption_type","TRIPLE_DES");
                        joPaymentMethod.put("encrypted_element","2");
                        joVoidTransactionData.put("payment_method", joPaymentMethod);

                        try
                        {
                            // Logged without the card data.
                            JSONObject loggedVoidTransactionData = new JSONObject(joVoidTransactionData.toString());
                            // The copy is rebuilt from text, so removing the card fields here
                            // leaves joVoidTransactionData unchanged for the post.
                            loggedVoidTransactionData.getJSONObject("payment_method").remove("track2");
                            loggedVoidTransactionData.getJSONObject("payment_method").remove("encrypted_card_number");
                            ZoopLogger.logVerbose("joVoidTransactionData=" + loggedVoidTransactionData.toString(5));
                        }
                        catch (Exception e)
                        {
                            // Logging only; ignored
                        }

                        try
                            {
                                // The user can no longer abort once the request is about to be
                                // sent.
                                outer.chargeInProgress = false;
                                outer.voidListener.currentVoidTransactionCanBeAbortedByUser(outer.chargeInProgress);
                                JSONObject joVoidResponse = HttpService.getInstance().post(endPoint, ZoopAPI.getInstance().getPublishableKey(), joVoidTransactionData);
                                outer.voidListener.voidTransactionSuccessful(joVoidResponse);
                            }
                        catch (ZoopException ze)
                        {
                            ps = ParameterStore.getInstance();
                            // On an HTTP failure the terminal shows a fixed error text and the
                            // listener gets the server's response body. Other exceptions from post
                            // fall to the outer catch, which passes null.
                            outer.runCommand("ERRO AO ESTORNAR  A TRANSA\u00c7\u00c3O   ");
                            outer.voidListener.voidTransactionFailed(ze.getResponseBody());
                        }

                    }
                    catch(ZoopTerminalException zte)
                    {
                        // Read failures, timeouts and aborts all end here. The terminal error
                        // handling runs before the listener hears of the failure.
                        ZoopLogger.logExceptionWithId(677316, zte);
                        outer.handleTerminalError(zte);
                        outer.voidListener.voidTransactionFailed(null);
                    }
                    catch(Exception e)
                    {
                        ZoopLogger.logExceptionWithId(677317, e);
                        outer.handleTerminalError(null);
                        outer.voidListener.voidTransactionFailed(null);
                    }
                    finally
                    {
                        // Clear the terminal display text
                        outer.runCommand("");
                    }
                }

                public VoidThread(ZoopTerminalVoidPayment t)
                {
                    // The name carries the thread's start time, formatted, to tell runs apart in
                    // logs.
                    super("Zoop VTT "+ZoopUtils.formatDate(new Date(),"yyyy-MM-dd HH:mm:ss"));

                    this.outer = t;
                }
            }

            VoidThread chargeThread = new VoidThread(this);
            chargeThread.start();
        }
        catch (Exception e)
        {

        }

        return true;
    }


    @Override public void setApplicationDisplayListener(ApplicationDisplayListener displayListener)
    {
        applicationDisplayListener = displayListener;
    }

    @Override
    public void showTerminalMessageInApplication(String message, TerminalMessageType type)
    {
        // Null-checked, so without a display listener the messages sent through this helper are
        // dropped.
        if(null != applicationDisplayListener)
            applicationDisplayListener.showMessage(message, type);
    }

}
