package com.rendatix.driverapp.legacy.model;

/**
 * One invite of a page of Invites, kept as it comes; no screen reads its fields.
 */
public class Invite {
}
