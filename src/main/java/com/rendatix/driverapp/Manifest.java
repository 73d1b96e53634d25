/*
 * Holds the custom C2D_MESSAGE permission name as a compile-time constant string.
 */
package com.rendatix.driverapp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.rendatix.driverapp.permission.C2D_MESSAGE";
  }
}
