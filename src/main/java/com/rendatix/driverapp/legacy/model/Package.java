/*
 * Read-only: only field initializers and deserialization set its fields, and the getters return
 * them as they are, including the live codes list. The three nested types are Serializable too, so
 * a whole Package can be put into a Bundle. hasCte and getInstructionsPropertiesEnum are the only
 * getters that compute anything.
 */
package com.rendatix.driverapp.legacy.model;

import android.text.TextUtils;

import com.rendatix.driver.base.data.model.AddressClassificationType;
import com.rendatix.driver.base.ui.customview.instructionsview.InstructionsProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A package carried by a task: its codes, the bag it travels in, the sending company, the recipient
 * and the delivery details the screens show, and the CTE document when it has one.
 */
public class Package implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String code;
    /**
     * Starts as an empty list, not null, so a package whose codes were never set gives an empty
     * list; getCodes hands out this same list, and changes made through it change the package.
     */
    private List<String> codes = new ArrayList<>();
    private String bag;
    private String packageCodeItem;
    private String destinationRef;
    private String receiver;
    private String instructions;
    private String observations;
    private String additionalReceivers;
    private boolean hadDestinationChange;
    private String ctePdfUrl;
    private String classificationType;
    private Company company;
    private Recipient recipient;
    /**
     * Starts as an empty Destination, so getDestination() is not null unless parsing stores null
     * here.
     */
    private Destination destination = new Destination();

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public List<String> getCodes() {
        return codes;
    }

    public String getBag() {
        return bag;
    }

    public String getPackageCodeItem() {
        return packageCodeItem;
    }

    public String getDestinationRef() {
        return destinationRef;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getObservations() {
        return observations;
    }

    public String getAdditionalReceivers() {
        return additionalReceivers;
    }

    public boolean isHadDestinationChange() {
        return hadDestinationChange;
    }

    public String getCtePdfUrl() {
        return ctePdfUrl;
    }

    /**
     * A package has a CTE when the server gave the url of its PDF.
     */
    public boolean hasCte() {
        // TextUtils.isEmpty only checks for null and length 0: "" means no CTE, but a url made of
        // blanks counts as one.
        return !TextUtils.isEmpty(ctePdfUrl);
    }

    /**
     * The kind of place the package goes to (house, building, business), shown with the delivery
     * instructions; null when the server gave none or one the app doesn't know.
     */
    public InstructionsProperties getInstructionsPropertiesEnum() {
        // The null check keeps a null type from ever reaching byType.
        return classificationType == null ? null : AddressClassificationType.Companion.byType(classificationType);
    }

    public Company getCompany() {
        return company;
    }

    public Recipient getRecipient() {
        return recipient;
    }

    public Destination getDestination() {
        return destination;
    }

    public static class Company implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class Recipient implements Serializable {
        private static final long serialVersionUID = 1L;

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Destination implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Named in snake_case, unlike the other fields; renaming it changes the key a name-based
         * parser reads it from.
         */
        private String address_complement;

        public String getAddress_complement() {
            return address_complement;
        }
    }
}
