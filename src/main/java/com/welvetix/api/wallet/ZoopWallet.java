/*
 * Wallet type offering a charge call that takes a decimal amount and an integer lookup id.
 */
package com.welvetix.api.wallet;

import java.math.BigDecimal;

public class ZoopWallet
{
	public void charge(BigDecimal amount, int lookupId)
	{
	}
	
}
