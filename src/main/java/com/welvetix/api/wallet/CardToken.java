/*
 * Card token type in the wallet package. It declares no members.
 */
package com.welvetix.api.wallet;

public class CardToken
{
}
