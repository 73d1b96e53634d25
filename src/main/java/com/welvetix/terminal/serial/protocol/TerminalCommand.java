/*
 * The constant names don't spell their codes (QUERY_STATUS is "OPN", COMMAND is "CLO"), so frames
 * must use getCode. valueOf takes the constant name, not the code. All codes are three upper-case
 * letters and no two repeat.
 */
package com.welvetix.terminal.serial.protocol;

/**
 * Three-letter codes that open each frame sent to the terminal. The terminal answers with the
 * same code (or "NTM" for an intermediate message), a three-digit status and a length-prefixed
 * content.
 */
public enum TerminalCommand {
	QUERY_STATUS("OPN"),
	COMMAND("CLO"),
	COMMAND_WITH_OUTPUT("DWK"),
	PAYMENT("DSP"),
	PAYMENT_WITH_OUTPUT("GIN"),
	AUTHORIZATION("GCR"),
	PREAUTHORIZATION("RMC"),
	VOID("VOI"),
	REFUND("REF"),
	REVERSAL("REV"),
	TRANSACTION_DETAILS("TRD"),
	STATUS_QUERY("STQ"),
	ACCOUNT_QUERY("ACQ"),
	BATCH_START("BTS"),
	BATCH_CLOSE("BTC"),
	TABLE_INIT("TLI"),
	TABLE_LOAD("TLR"),
	TABLE_END("TLE"),
	CHIP_START("GOC"),
	CHIP_FINISH("FNC"),
	CARD_EVENT("CKE"),
	PIN_ENTRY("GPN");

	private final String code;

	TerminalCommand(final String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
