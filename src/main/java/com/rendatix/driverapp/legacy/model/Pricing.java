/*
 * Holds a ride's price amounts as strings read by Gson and hands them out through formatedValue,
 * with the decimal point turned into a comma.
 */
package com.rendatix.driverapp.legacy.model;

import com.google.gson.annotations.SerializedName;
import com.rendatix.driverapp.legacy.util.StringUtil;

import java.io.Serializable;

public class Pricing implements Serializable {
    private static final long serialVersionUID = -1142110462906465707L;

    private String sum_ride_dr;
    private String sum_wait_dr;
    private String total_dr;
    @SerializedName("bonus_value")
    private String bonusValue;
    @SerializedName("min_value")
    private String minValue;

    public String getSum_ride_dr() {
        return formatedValue(sum_ride_dr);
    }

    public void setSum_ride_dr(String sum_ride_dr) {
        this.sum_ride_dr = sum_ride_dr;
    }

    public String getSum_wait_dr() {
        return formatedValue(sum_wait_dr);
    }

    public void setSum_wait_dr(String sum_wait_dr) {
        this.sum_wait_dr = sum_wait_dr;
    }

    /**
     * Returns total_dr unformatted, with its dot kept; a null total comes back as the text "null",
     * where getTotal_dr gives an empty string.
     */
    public String getTotal() {
        return String.valueOf(total_dr);
    }

    public String getTotal_dr() {
        return formatedValue(total_dr);
    }

    public void setTotal_dr(String total_dr) {
        this.total_dr = total_dr;
    }

    /**
     * getBonusValue and getMinValue return the raw string; their Formatted counterparts apply
     * formatedValue.
     */
    public String getBonusValue() {
        return bonusValue;
    }

    public String getBonusValueFormatted() {
        return formatedValue(bonusValue);
    }

    public void setBonusValue(String bonusValue) {
        this.bonusValue = bonusValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getMinValueFormatted() {
        return formatedValue(minValue);
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    /**
     * Input that StringUtil.isEmpty reports as empty gives ""; otherwise every dot becomes a
     * comma, so "1234.50" turns into "1234,50" and "1.234.50" into "1,234,50".
     */
    private String formatedValue(String value) {
        String ret;

        if (StringUtil.isEmpty(value)) {
            ret = "";
        } else {

            try {
                ret = value.replace(".", ",");
            } catch (Exception e) {
                ret = "";
            }
        }
        return ret;
    }

}
