/*
 * Codes live in the public value field and skip numbers, for example 2 then 30, so value and
 * ordinal() differ from NOT_PENDING onward.
 */
package com.welvetix.terminal.serial.protocol;

/**
 * Results of a frame exchange with the terminal. ACK (0) is also the terminal's status for a
 * successful command, so a reply's own status digits can be returned in its place.
 */
public enum StreamMessages {
	ACK(0),
	EMPTY_INPUT(1),
	INTERMEDIATE_RESPONSE(2),
	NOT_PENDING(30),
	CORRUPT_FRAME(31),
	INVALID_LENGTH(32),
	TIMEOUT(34);

	public final int value;

	StreamMessages(final int value) {
		this.value = value;
	}
}
