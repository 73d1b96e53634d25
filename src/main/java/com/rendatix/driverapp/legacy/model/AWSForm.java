/*
 * Holds a queued signature upload: its id, the url to post to, the path of the local picture and
 * the signed form fields. All of these are set or read through plain accessors, and the class is
 * Serializable so it can travel between components.
 */
package com.rendatix.driverapp.legacy.model;

import java.io.Serializable;

/**
 * Signed upload form for a signature picture: the url the form is posted to, its signed fields
 * and the local file to send.
 */
public class AWSForm implements Serializable {
    /**
     * Fixed serial version for this class and its nested Fields class.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String action;
    private String file;
    /**
     * Starts non-null, so getFields is non-null unless setFields is given null.
     */
    private Fields fields = new Fields();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public Fields getFields() {
        return fields;
    }

    public void setFields(Fields fields) {
        this.fields = fields;
    }

    /**
     * The form field values; they have getters only, so they are filled from outside this code,
     * not through setters.
     */
    public static class Fields implements Serializable {
        private static final long serialVersionUID = 1L;

        private String policy;
        /**
         * The field names keep the form's own spelling, including underscores and capitals.
         */
        private String success_action_redirect;
        private String AWSAccessKeyId;
        private String acl;
        private String signature;
        private String key;

        public String getPolicy() {
            return policy;
        }

        public String getSuccess_action_redirect() {
            return success_action_redirect;
        }

        public String getAWSAccessKeyId() {
            return AWSAccessKeyId;
        }

        public String getAcl() {
            return acl;
        }

        public String getSignature() {
            return signature;
        }

        public String getKey() {
            return key;
        }
    }
}
