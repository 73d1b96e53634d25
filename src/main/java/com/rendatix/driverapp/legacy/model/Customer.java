/*
 * Holds a customer's name and, when present, its company's name.
 */
package com.rendatix.driverapp.legacy.model;

import java.io.Serializable;

/**
 * The customer of an order or waypoint, and the company it speaks for.
 */
public class Customer implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * Has no default, so getCompany can return null.
     */
    private Company company;

    public String getName() {
        return name;
    }

    public Company getCompany() {
        return company;
    }

    public static class Company implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;

        public String getName() {
            return name;
        }
    }
}
