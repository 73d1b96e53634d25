/*
 * Turns the fixed-layout record a card reader returns into named JSON fields, and holds small
 * helpers for track 2, service codes, PANs and account types. A field is either a fixed slice of
 * the record or a length-prefixed field read with extractField, where a two-digit length sits just
 * before the value. Chip records ("03") are read from fixed offsets and return early.
 * Magnetic-stripe records ("00") take holder name, expiry and service code from track 1, fall back
 * to track 1 or 2 for the PAN, and rebuild a short track 2. Any other type throws.
 */
package com.welvetix.core;

import static com.welvetix.core.ZoopLogger.logDebugNumber;
import static com.welvetix.core.ZoopLogger.logExceptionWithId;
import static com.welvetix.core.ZoopLogger.logFlag;
import static com.welvetix.core.ZoopLogger.logId;
import static com.welvetix.core.ZoopLogger.logMessage;
import static com.welvetix.core.ZoopLogger.logNumber;
import static com.welvetix.core.ZoopLogger.logWarningId;
import static com.welvetix.core.ZoopLogger.logWarningMessage;
import static com.welvetix.core.ZoopLogger.logWarningNumber;

import com.welvetix.api.terminal.ZoopTerminalException;

import org.json.JSONObject;

/**
 * This class parses raw card data into JSON fields.
 * 
 */
public final class TrackParser {

	/**
	 * This method parses raw transaction data returned from a device during a transaction.
	 * 
	 * @param rawTrackDataAsString The raw transaction data returned from a device.
	 * @param data The JSON object that this method populates with the card information.
	 * @throws Exception
	 * @throws ZoopTerminalException Thrown for an unsupported card type.
	 */
	public static void parseTrackData(StringBuffer rawTrackDataAsString, JSONObject data) throws Exception, ZoopTerminalException
	{
		// The first two characters select the card type handled below.
		String cardTypeUsed = rawTrackDataAsString.substring(0, 2);
		// The value stays -1 if the two-digit length cannot be parsed; it is only logged and does
		// not steer parsing.
		int track2DataLength = -1;
		try{
        track2DataLength = Integer.parseInt(rawTrackDataAsString.substring(87,89));
		}
		catch(Exception e){logExceptionWithId(677246, e);}
		if(track2DataLength <= 13)logDebugNumber(677247, track2DataLength);
	    // When extractField fails it returns null, and JSONObject.put with a null value removes
	    // the key, so raw_track_2 may be absent afterwards.
	    data.put("raw_track_2", extractField(rawTrackDataAsString, 87,89));
	    data.put("card_type_used", cardTypeUsed);
	    if(0 == cardTypeUsed.compareTo("03"))
	    {
	        // For chip records the holder name comes from a fixed 26-character slice; if that
	        // slice is blank, the name is taken from track 1 instead.
	        String holderName = rawTrackDataAsString.substring(275, 301).trim();
	        if(holderName.length() > 0)
	        {
	            data.put("holder_name", holderName);
	        }
	        else
	        {
	            try
	            {
	                // extractHolderName returns an empty string rather than throwing, so an empty
	                // name is still stored and the record length is logged as a warning.
	                holderName = extractHolderName(extractField(rawTrackDataAsString, 9, 11));
	                if(0 == holderName.length())logWarningNumber(677038, rawTrackDataAsString.length());
	                data.put("holder_name", holderName);
	            }
	            catch(Exception e){
	                logExceptionWithId(677339, e);
	            }
	        }
	        data.put("selected_application", rawTrackDataAsString.substring(3, 5));
            data.put("selected_emv_application", rawTrackDataAsString.substring(7, 9));
            data.put("acquirer_network_id", rawTrackDataAsString.substring(5, 7));
            data.put("application_label", rawTrackDataAsString.substring(256, 272).trim());
            data.put("pan_sequence_number", rawTrackDataAsString.substring(254, 256));
            data.put("service_code", rawTrackDataAsString.substring(272, 275));
            data.put("app_expiration_date", rawTrackDataAsString.substring(301, 307));
            data.put("issuer_country_code", rawTrackDataAsString.substring(336, 339));
            // The PAN is another length-prefixed field; when it cannot be read, the key is left
            // out and only a warning is logged.
            String pan = extractField(rawTrackDataAsString, 233, 235);
            if(pan != null) data.put("encrypted_pan", pan);
            else logWarningId(677524);
            // Returning here skips the masked summary log at the end, which only the
            // magnetic-stripe path reaches.
            return;
    	}
	    else if(0 == cardTypeUsed.compareTo("00")){
	    	logId(677256);
            try
            {
                // Magnetic-stripe records carry no acquirer id here, so the stored default from
                // ParameterStore is used.
                data.put("acquirer_network_id", ParameterStore.getInstance().getStringValue("defaultAcquirerId"));
                String magneticStripeTrack1 = extractField(rawTrackDataAsString, 9, 11);
                data.put("holder_name", extractHolderName(magneticStripeTrack1));
                // The expiry starts right after the second '^', and the service code follows it.
                // Example: track 1 "B0000^NAME/X^2512101..." gives holder "NAME/X", expiry "2512"
                // and service code "101". A failure anywhere in this block skips its remaining
                // fields but not the PAN fallback below.
                int expirationDateStartIndex = magneticStripeTrack1.indexOf('^', magneticStripeTrack1.indexOf('^')+1) + 1;
                data.put("app_expiration_date", magneticStripeTrack1.substring(expirationDateStartIndex, expirationDateStartIndex + 4));
                int serviceCodeStartIndex = expirationDateStartIndex + 4;
                data.put("service_code", magneticStripeTrack1.substring(serviceCodeStartIndex, serviceCodeStartIndex + 3));
                String pan = extractField(rawTrackDataAsString, 233, 235);
                if(pan != null) data.put("encrypted_pan", pan);
                else logWarningId(677526);
            }
            catch(Exception e){logExceptionWithId(677028, e);}
            {
                // The fallback runs only when the block above left no non-empty encrypted_pan.
                // getString throws on a missing key; that exception is caught and leaves pan null.
                boolean pan2Present = data.has("encrypted_pan");
                String pan = null;
                try{pan = data.getString("encrypted_pan");}
                catch(Exception e){
                    logId(677309);
                }
                int panLength = -1;
                if(pan != null){
                    panLength = pan.length();
                }
                if(pan2Present && pan != null && panLength > 0)
                {
                    logId(677124);
                }
                else
                {
                    logId(677123);
                    String msp2PrimaryAccountNumber = null;
                    try
                    {
                        String track2 = extractField(rawTrackDataAsString, 87, 89);
                        logWarningId(677249);
                        // The track 2 PAN is everything before '='. With no '=', indexOf gives -1,
                        // substring throws, and the track 1 route below is tried instead.
                        msp2PrimaryAccountNumber = track2.substring(0, track2.indexOf('='));
                        if(null == msp2PrimaryAccountNumber)throw new Exception("E5690 can't get PAN from track2");
                    }
                    catch(Exception e){
                        logExceptionWithId(677522, e);
                        try
                        {
                            final String magneticStripeTrack1 = extractField(rawTrackDataAsString, 9, 11);
                            logWarningId(677250);
                            // The track 1 PAN runs from index 1, past the leading format
                            // character, up to the first '^'.
                            msp2PrimaryAccountNumber = magneticStripeTrack1.substring(1, magneticStripeTrack1.indexOf('^'));
                            if(null == msp2PrimaryAccountNumber)throw new Exception("E5691 can't get PAN from track1");
                        }
                        catch(Exception e2){
                            logExceptionWithId(677523, e2);
                        }
                    }
                    if(msp2PrimaryAccountNumber != null)data.put("encrypted_pan", msp2PrimaryAccountNumber);
                    else logWarningId(677525);
                }
            }
            try
            {
                // This throws when raw_track_2 was removed above; the catch logs it and the data
                // keeps no rebuilt track 2.
                String rawTrack2Data = data.getString("raw_track_2");
                // A track 2 shorter than 8 characters is rebuilt as the PAN, then '=', then the
                // track 1 text after the last '^'.
                if(rawTrack2Data.length() < 8)
                {
                    logWarningId(677245);
                    StringBuffer generatedTrack2Data = new StringBuffer();
                    generatedTrack2Data.append(data.getString("encrypted_pan"));
                    generatedTrack2Data.append('=');
                    final String magneticStripeTrack1 = extractField(rawTrackDataAsString, 9, 11);
                    final int expDateIndex = magneticStripeTrack1.lastIndexOf('^')+ 1;
                    final int desiredExpDateLength = magneticStripeTrack1.length() - expDateIndex;
                    logNumber(677256, desiredExpDateLength);
                    String rTrack1ExpDate;
                    // The tail is capped at 20 characters and padded with '0' to 17 when shorter.
                    // Example: a 7-character tail "2512101" is passed to padRightWithChar with '0'
                    // and 17, while a 25-character tail keeps only its first 20.
                    if(desiredExpDateLength < 20)
                    {

                        rTrack1ExpDate = magneticStripeTrack1.substring(expDateIndex);
                    }
                    else
                    {

                        rTrack1ExpDate = magneticStripeTrack1.substring(expDateIndex, expDateIndex + 20);
                    }
                    if(rTrack1ExpDate.length() >= 17)
                    {
                        generatedTrack2Data.append(rTrack1ExpDate);
                    }
                    else
                    {
                        logWarningNumber(677248, rTrack1ExpDate.length());
                        generatedTrack2Data.append(ZoopUtils.padRightWithChar(rTrack1ExpDate, '0', 17));
                    }
                    data.put("raw_track_2", generatedTrack2Data.toString());
                }
            }
            catch(Exception e){
                logExceptionWithId(677030, e);
            }
	    }
	    else
	    {
	    	// For any other type, a non-numeric value makes Integer.parseInt throw
	    	// NumberFormatException before the ZoopTerminalException is built.
	    	throw new ZoopTerminalException(677021, 8781012, Integer.parseInt(cardTypeUsed), "");
	    }
	    // The summary log works on a copy made through toString, so removing raw_track_2,
	    // encrypted_pan and holder_name leaves them in data; toString(5) indents the JSON by 5
	    // spaces.
	    JSONObject loggedData = new JSONObject(data.toString());
	    loggedData.remove("raw_track_2");
	    loggedData.remove("encrypted_pan");
	    loggedData.remove("holder_name");
	    logMessage(677125, loggedData.toString(5));
	}
	/**
	 * Returns the text between the first and second '^', trimmed. It returns an empty string on
	 * any failure, including a null argument or a missing '^', because indexOf then gives -1 and
	 * substring throws.
	 */
	private static String extractHolderName(String trackOne)
	{
		try{
		    logWarningNumber(677252, trackOne.length());
    		int startIndex = trackOne.indexOf('^') + 1;
    		int endIndex = trackOne.indexOf('^', startIndex);
    		return trackOne.substring(startIndex, endIndex).trim();
		}
		catch(Exception e){
			logExceptionWithId(677253, e);
		}
		return "";
	}
	/**
	 * Reads a decimal length from sb[startIndex, endIndex) and returns that many characters right
	 * after it. Example: when the "12" of "...12ABCDEFGHIJKL..." sits at startIndex, the result is
	 * "ABCDEFGHIJKL". It returns null when the length is not a number or the field runs past the
	 * end.
	 */
	private static String extractField(StringBuffer sb, int startIndex, int endIndex){
	    String field = null;
	      try{
	          int fieldLength = Integer.parseInt(sb.substring(startIndex, endIndex));
	          field = sb.substring(endIndex, endIndex + fieldLength);
	      }
	      catch(Exception e){
	          logExceptionWithId(677251, e);
	          field = null;
	        }
	        return field;
	    }
    public static String extractPayload(StringBuffer sb){
        String payload = null;
        try{
            // Characters 1 to 3 give a byte count, and each byte is two hex characters, hence the
            // shift by one. Example: "1005AABBCCDDEE" has count 5 and yields the 10 characters
            // from index 4, "AABBCCDDEE". A short or non-numeric header returns null.
            payload = sb.substring(4, 4 + (Integer.parseInt(sb.substring(1, 4)) << 1));
        }
        catch(Exception e){
            logExceptionWithId(677521, e);
        }
        return payload;
    }
    
    /**
     * Sleeps for delayMs milliseconds if the flag is non-zero.
     * 
     * @param parseComplete Flags whether to pause.
     */
    public static void pauseBriefly(int parseComplete){
        // Sleeps for delayMs, which is public and may be changed by callers; an interrupt is
        // logged and ends the pause early.
        if(parseComplete != 0){
            try{Thread.sleep(delayMs);} catch(Exception e){logExceptionWithId(677126, e);}
        }
    }
    /**
     * The three service code digits that follow the expiry date (YYMM) after the '=' of track 2.
     */
    public static String extractServiceCode(String rawTrack2){
        // Skips the '=' and the four expiry digits, so "...=2512101..." yields "101". Without an
        // '=', indexOf gives -1, so characters 4 to 6 of the string are returned.
        int startIndex = rawTrack2.indexOf('=') + 1 + 4;
        return rawTrack2.substring(startIndex, startIndex + 3);
    }
    /**
     * A PIN is asked when the product requires it (card features 2, bit 0x80) or when the
     * service code's last digit says so (0, 5: PIN required; 6, 7: PIN when a PIN pad is present).
     */
    public static boolean isPinRequired(String serviceCode, int cardFeaturesMask2){
        // Bit 0x80 of the second feature mask forces a PIN on its own; otherwise a null or
        // wrong-length service code means no PIN.
        if((cardFeaturesMask2 & 0x80) > 0) return true;
        return (serviceCode != null) && (serviceCode.length() == 3) && ("0567".indexOf(serviceCode.charAt(2)) >= 0);
    }
    /**
     * The ICC data the terminal returns after the second chip generation: the outcome digit, a
     * three-digit byte count, then the data in hex.
     */
    public static String extractIccData(StringBuffer sb){
        return extractPayload(sb);
    }
    public static int delayMs = 500;
    /**
     * A 19-character PAN loses its first three characters and becomes 16. One shorter than 16 is
     * logged and passed to padRightWithChar with 'F' and 16. Lengths 16 to 18 are returned
     * unchanged, and a null pan throws NullPointerException.
     */
    public static String normalizePan(String pan){
        final int panLength = pan.length(); 
        if(19 == panLength){
            pan = pan.substring(3);
        }
        else if(panLength < 16)
        {
            logNumber(677426, panLength);
            pan = ZoopUtils.padRightWithChar(pan, 'F', 16);
        }
        return pan;
    }
    public static int mapAccountType(int accountTypeFromSettings){
        // Settings 0 and 2 map to 1, setting 1 maps to 2, and any other value returns -1.
        int[][] mapping = {{0, 1},{1, 2},{2, 1}};
        for(int i = 0; i < 3; i++)
        {
            if(accountTypeFromSettings == mapping[i][0])
            {
                return mapping[i][1];
            }
        }
        return -1;
    }
    public static String extractExpiryDate(String rawTrack2){
        // Returns the four characters after '='. A missing '=' gives a start of 0, so the first
        // four characters are returned.
        int startIndex = rawTrack2.indexOf('=') + 1;
        int endIndex = startIndex + 4;
        return rawTrack2.substring(startIndex, endIndex);
    }
    public static boolean isCardTypeSupported(String cardType, int legacyCardTypeSupportFlag){
        // The third character, not the first two, identifies the card here; a string shorter than
        // three characters throws.
        char cardTypeId = cardType.charAt(2);
        // Clearing the low seven bits means any set bit from 0x80 upward accepts every card type.
        // Example: 0x80 accepts all, while 0x7F accepts only the third characters 0, 3, 5, 6 and
        // 7. A negative flag such as -1 becomes -128, which is not above 0, so it also falls back
        // to that list.
        legacyCardTypeSupportFlag = legacyCardTypeSupportFlag & ~(0x7f);
        
        logFlag(677411, legacyCardTypeSupportFlag > 0);
        logNumber(677412, cardTypeId);
        return legacyCardTypeSupportFlag > 0 || ('0' == cardTypeId) || ('3' == cardTypeId) || ('5' == cardTypeId) || ('6' == cardTypeId) || ('7' == cardTypeId);
    }
}
