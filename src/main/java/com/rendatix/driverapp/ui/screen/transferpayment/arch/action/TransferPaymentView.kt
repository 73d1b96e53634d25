package com.rendatix.driverapp.ui.screen.transferpayment.arch.action

/**
 * Help pages linked from the screen, one on the transfer method and one on the transfer tax.
 */
const val URL_HELP_TRANSFER_PAYMENT_METHOD =
    "https://help.example/hc/pt-br/articles/360017477032?flash_digest=0f020da024b05c55c16cb5c1941404aed7945e39"
const val URL_HELP_TAX_FOR_TRANSFER =
    "https://help.example/hc/pt-br/articles/360018368872?flash_digest=f9872304c8e984da6bf5512ea8fa6adc068be0b6"
