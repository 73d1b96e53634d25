/*
 * Stateless helpers for padding, hex, 3DES field decryption, SQL scripts, location and time or
 * amount formatting. The three response-code getters share one parser that splits a stored
 * parameter text into three parts. The only state is the lazily built shared instance, which only
 * formatDecimal needs.
 */
package com.welvetix.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;

import com.welvetix.api.ZoopAPI;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Text, hex, SQL, location and parameter helpers shared by the SDK.
 */
public final class ZoopUtils {
	private static final Locale BRAZIL = new Locale("pt", "BR");
	private static ZoopUtils instance = null;

	/**
	 * Synchronized, so concurrent first calls still build a single instance.
	 */
	public static synchronized ZoopUtils getInstance() {
		if (instance == null) {
			instance = new ZoopUtils();
		}
		return instance;
	}

	/** Zero-pads a number on the left to the given width. */
	public static String padNumber(long value, int width) {
		// Locale.US keeps ASCII digits, the sign counts toward the width, and longer numbers are
		// never cut: padNumber(42, 5) is "00042", padNumber(-5, 4) is "-005" and padNumber(123456,
		// 3) is "123456".
		return String.format(Locale.US, "%0" + width + "d", value);
	}

	public static String padLength(int length, int width) {
		return padNumber(length, width);
	}

	public static String formatPadded(int value, int width) {
		return padNumber(value, width);
	}

	/** Pads the text on the right with the character up to the given length; longer text stays. */
	public static String padRightWithChar(String text, char c, int length) {
		StringBuilder sb = new StringBuilder(text);
		while (sb.length() < length) sb.append(c);
		return sb.toString();
	}

	public static String prependSpaces(String text, int count) {
		// Always adds exactly count spaces in front rather than padding up to a width, so ("ab",
		// 3) gives "   ab"; a count of zero or less adds none.
		return padRightWithChar("", ' ', count) + text;
	}

	public static String appendSpaces(String text, int count) {
		// The target is the current length plus count, so exactly count spaces are appended.
		return padRightWithChar(text, ' ', text.length() + count);
	}

	public static StringBuffer joinStrings(Vector<String> parts) {
		StringBuffer sb = new StringBuffer();
		for (String part : parts) sb.append(part);
		return sb;
	}

	public static byte[] hexToBytes(String hex) {
		// An odd-length string drops its last digit, either letter case parses, and a non-hex pair
		// throws NumberFormatException. The byte cast keeps the low 8 bits, so "FF" becomes -1.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	public static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		// Masking with 0xff makes negative bytes print as two digits (-1 becomes "FF"), so the
		// output is upper case and round-trips through hexToBytes.
		for (byte b : bytes) sb.append(String.format("%02X", b & 0xff));
		return sb.toString();
	}

	/**
	 * Decrypts hex data with a double- or triple-length 3DES key (hex) and trims the 'F' and space
	 * padding; lengths[0] receives the length of the clear text.
	 */
	public static String decryptAndTrim(String keyHex, String dataHex, int[] lengths) throws Exception {
		// 32 hex digits hold a 16-byte key K1K2; appending its first 16 digits (K1) gives the
		// 24-byte K1K2K1 form.
		if (keyHex.length() == 32) keyHex = keyHex + keyHex.substring(0, 16);
		// ISO-8859-1 maps each byte to one char, so the clear text has one char per decrypted
		// byte.
		String clear = new String(TripleDesCipher.decrypt3Des(hexToBytes(keyHex), hexToBytes(dataHex)), "ISO-8859-1");
		int end = clear.length();
		while ((end > 0) && ((clear.charAt(end - 1) == 'F') || (clear.charAt(end - 1) == ' '))) end--;
		clear = clear.substring(0, end);
		if ((lengths != null) && (lengths.length > 0)) lengths[0] = clear.length();
		return clear;
	}

	/** Runs each statement of a ';'-separated script. */
	public static void executeSqlScript(SQLiteDatabase db, String script) {
		// Every ';' ends a statement, so the script can't hold ';' inside a literal. The empty
		// piece after a final ';' is skipped, and statements run untrimmed.
		for (String statement : script.split(";")) {
			if (statement.trim().length() > 0) db.execSQL(statement);
		}
	}

	/** An address of the Zoop servers, from the parameter of that name. */
	public static String getEndpointUrl(String name) {
		return ParameterStore.getInstance().getString(name);
	}

	// Response code texts: parameter "878224" + code, laid out as "line 1#line 2|message".
	private static String[] responseCodeTexts(String responseCode) {
		String text = ParameterStore.getInstance().getString("878224" + responseCode);
		// Returns null when the parameter is missing or lacks either separator. '#' must come
		// before '|', or the middle substring throws. "AAA#BBB|Msg" yields "AAA", "BBB" and "Msg".
		if ((text == null) || (text.indexOf('#') < 0) || (text.indexOf('|') < 0)) return null;
		int hash = text.indexOf('#');
		int bar = text.indexOf('|');
		return new String[] { text.substring(0, hash), text.substring(hash + 1, bar), text.substring(bar + 1) };
	}

	/** The message the application shows for a server response code. */
	public static String getLabel(String responseCode) {
		String[] texts = responseCodeTexts(responseCode);
		return (texts == null) ? null : texts[2];
	}

	/** The short reason given for a server response code. */
	public static String getDescription(String responseCode) {
		String[] texts = responseCodeTexts(responseCode);
		// Trimmed here, but getTerminalText joins the parts untrimmed, so both lines keep their
		// stored width.
		return (texts == null) ? null : texts[1].trim();
	}

	/** The two 16-column lines the terminal shows for a server response code. */
	public static String getTerminalText(String responseCode) {
		String[] texts = responseCodeTexts(responseCode);
		return (texts == null) ? null : texts[0] + texts[1];
	}

	public static Location getLastKnownLocation() {
		try {
			LocationManager lm = (LocationManager) ZoopAPI.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
			Location best = null;
			// Only enabled providers are asked, and the fix with the latest time wins; null means
			// no provider has one. Any exception, such as a missing location permission, also
			// gives null.
			for (String provider : lm.getProviders(true)) {
				Location l = lm.getLastKnownLocation(provider);
				if ((l != null) && ((best == null) || (l.getTime() > best.getTime()))) best = l;
			}
			return best;
		} catch (Exception e) {
			return null;
		}
	}

	public static String getLocationString() {
		Location l = getLastKnownLocation();
		// Latitude and longitude as Double text joined by '/', or an empty string when there is no
		// fix.
		return (l == null) ? "" : l.getLatitude() + "/" + l.getLongitude();
	}

	public static String formatTimestamp(long millis) {
		// A new formatter per call, since SimpleDateFormat is not thread-safe; 0 gives
		// "1970-01-01T00:00:00Z".
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		return f.format(new Date(millis));
	}

	public static String formatDate(Date date, String pattern) {
		// Uses the device's default time zone, unlike formatTimestamp.
		return new SimpleDateFormat(pattern, Locale.US).format(date);
	}

	/** An amount as the terminal shows it, e.g. "10,50". */
	public static String formatAmount(BigDecimal amount) {
		// The pt-BR locale gives a comma separator and no grouping. A BigDecimal rounds half up
		// here, so 2.005 gives "2,01" and 1234.5 gives "1234,50".
		return String.format(BRAZIL, "%.2f", amount);
	}

	public String formatDecimal(BigDecimal amount) {
		return formatAmount(amount);
	}
}
