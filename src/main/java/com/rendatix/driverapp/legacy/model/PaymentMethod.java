/*
 * Describes one way a charge can be paid, read by Gson as an id, a display label and a category
 * string that Order.hasCard compares with the CREDIT and DEBIT constants. Apart from the brands
 * read from cards_accepted, getFallbackCardsAccepted returns a built-in brand list chosen by
 * category.
 */
package com.rendatix.driverapp.legacy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentMethod implements Serializable {
    private static final long serialVersionUID = 12654813340L;

    /**
     * Category values; the comparisons against them in this code use equalsIgnoreCase, so "Credit"
     * matches CREDIT.
     */
    public static final String MONEY = "money";
    public static final String CREDIT = "credit";
    public static final String DEBIT = "debit";
    public static final String VOUCHER = "voucher";

    private int id;
    private String label;
    private String category;
    @SerializedName("charge_use_pin_pad")
    private boolean useTerminal;
    @SerializedName("cards_accepted")
    private List<String> cardsAccepted;
    @SerializedName("action_display")
    private String actionDisplay;

    public List<String> getCardsAccepted() {
        return  cardsAccepted;
    }

    public void setCardsAccepted(List<String> c) {
        cardsAccepted = c;
    }

    /**
     * Builds a new list on each call, so callers may change it freely: credit gives four brands,
     * debit two, and any other category, or null, gives an empty list. The double-brace form makes
     * each list an instance of an anonymous ArrayList subclass.
     */
    public List<String> getFallbackCardsAccepted() {
        if (CREDIT.equalsIgnoreCase(category)) {
            ArrayList<String> fallbackCardsAccepted = new ArrayList<String>() {{
                add("visa");
                add("mastercard");
                add("amex");
                add("elo");
            }
            };
            return fallbackCardsAccepted;
        } else if (DEBIT.equalsIgnoreCase(category)) {
            ArrayList<String> fallbackCardsAccepted = new ArrayList<String>() {{
                add("visa");
                add("mastercard");
            }
            };
            return fallbackCardsAccepted;
        } else {
            return new ArrayList<>();
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isUseTerminal() {
        return useTerminal;
    }

    public void setUseTerminal(boolean useTerminal) {
        this.useTerminal = useTerminal;
    }

    public String getActionDisplay() {
        return actionDisplay;
    }

    public void setActionDisplay(String actionDisplay) {
        this.actionDisplay = actionDisplay;
    }

    /**
     * Leaves out useTerminal, cardsAccepted and actionDisplay.
     */
    @Override
    public String toString() {
        return "PaymentMethod{" +
                "id=" + id +
                ", label='" + label + '\'' +
                ", category='" + category + '\'' +
                '}';
    }
}
