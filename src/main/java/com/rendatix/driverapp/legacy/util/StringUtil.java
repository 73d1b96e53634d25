/*
 * Each helper is static and stateless; the masks strip every non-digit before counting, and input
 * that doesn't fit a mask comes back unchanged.
 */
package com.rendatix.driverapp.legacy.util;

import android.content.Context;

import com.rendatix.driverapp.R;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers of the legacy screens: emptiness, waypoint letters, money, durations, phone and
 * CNPJ masks, and the code read from a verification SMS.
 */
public class StringUtil {

    /**
     * Greedy, so "123456" is taken whole, not as "1234".
     */
    private static final Pattern VERIFICATION_CODE = Pattern.compile("\\d{4,}");

    /**
     * True for null and for text made only of blanks.
     */
    public static boolean isEmpty(String text) {
        // trim drops spaces, tabs, newlines and other control characters, so "\n " counts as
        // empty.
        return text == null || text.trim().isEmpty();
    }

    /**
     * The letter that names a waypoint on the screens: 0 is A, 1 is B, ...; past Z the number
     * itself, counted from 1.
     */
    public static String getCharForNumber(Context context, int index) {
        if (index >= 0 && index < 26) {
            return String.valueOf((char) ('A' + index));
        }
        // E.g. 25 gives "Z", 26 gives "27", and a negative index such as -1 gives "0".
        return String.valueOf(index + 1);
    }

    /**
     * A money value as the screens show it, e.g. "12.5" or "12,50" gives "R$ 12,50". Text that is
     * no number is shown as it came.
     */
    public static String getValueFormatted(Context context, String value) {
        if (isEmpty(value)) {
            // Empty text is shown as zero: "" gives "0,00" inside the resource string.
            value = "0";
        }
        try {
            // Replacing the comma lets "12,50" parse, but a grouped "1.234,50" becomes "1.234.50",
            // fails, and is shown as it came. A parsed 1234.5 prints as "1.234,50" because the
            // pt-BR format groups thousands.
            double number = Double.parseDouble(value.trim().replace(",", "."));
            NumberFormat format = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            return context.getString(R.string.legacy_value_formatted, format.format(number));
        } catch (NumberFormatException e) {
            return context.getString(R.string.legacy_value_formatted, value);
        }
    }

    /**
     * A duration in seconds as "1h 05min" or, under an hour, "45min".
     */
    public static String convertSecondsToHourMinutes(long seconds) {
        long minutes = seconds / 60;
        long hours = minutes / 60;
        // E.g. 3900 seconds is 65 minutes, 1 hour, giving "1h 05min"; 59 seconds gives "0min",
        // since leftover seconds are dropped.
        if (hours > 0) {
            return String.format(Locale.US, "%dh %02dmin", hours, minutes % 60);
        }
        return String.format(Locale.US, "%dmin", minutes);
    }

    /**
     * Brazilian phone mask: "11987654321" gives "(11) 98765-4321", a 10-digit number
     * "(11) 8765-4321"; other lengths are returned as they came.
     */
    public static String phoneFormat(String phone) {
        if (phone == null) {
            return "";
        }
        // "+55 11 98765-4321" leaves 13 digits, which match neither mask, so the original text
        // comes back.
        String digits = phone.replaceAll("\\D", "");
        if (digits.length() == 11) {
            return "(" + digits.substring(0, 2) + ") " + digits.substring(2, 7) + "-" + digits.substring(7);
        } else if (digits.length() == 10) {
            return "(" + digits.substring(0, 2) + ") " + digits.substring(2, 6) + "-" + digits.substring(6);
        }
        return phone;
    }

    /**
     * CNPJ mask: 14 digits give "12.345.678/0001-90"; anything else is returned as it came.
     */
    public static String formatCNPJ(String cnpj) {
        if (cnpj == null) {
            return "";
        }
        String digits = cnpj.replaceAll("\\D", "");
        // Punctuation in the input is ignored, so an already masked CNPJ is masked again in the
        // same way.
        if (digits.length() != 14) {
            return cnpj;
        }
        return digits.substring(0, 2) + "." + digits.substring(2, 5) + "." + digits.substring(5, 8)
                + "/" + digits.substring(8, 12) + "-" + digits.substring(12);
    }

    /**
     * The first run of four or more digits in a verification SMS, or "" when it has none.
     */
    public static String statementVerificationCode(String message) {
        if (message == null) {
            return "";
        }
        Matcher matcher = VERIFICATION_CODE.matcher(message);
        // find() searches the whole text, so the digits may sit anywhere: "use 123 or 98765" gives
        // "98765", because three digits don't match.
        return matcher.find() ? matcher.group() : "";
    }
}
