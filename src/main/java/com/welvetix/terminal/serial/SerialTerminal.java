/*
 * Builds command strings for a payment terminal, sends them through one shared FrameChannel and
 * turns each reply into an integer result. Each command is a TerminalCommand code followed by
 * fields, each preceded by its three-digit length. Blocking commands pass sendAck false and get
 * their answer at once. Long-running ones set a pending flag, pass sendAck true and return after
 * the acknowledgement; the caller then polls the matching read method until a final reply clears
 * the flag. open must run before any command, since the channel's streams come from it.
 */
package com.welvetix.terminal.serial;

import com.welvetix.bluetooth.StreamConnection;
import com.welvetix.core.ZoopLogger;
import com.welvetix.api.terminal.ZoopTerminalException;
import com.welvetix.terminal.serial.protocol.StreamMessages;
import com.welvetix.terminal.serial.protocol.TerminalCommand;

import java.io.IOException;

public final class SerialTerminal {
	/**
	 * Created on the first call of getInstance and never replaced, so every caller shares the same
	 * channel and pending flags.
	 */
	private static SerialTerminal instance = null;
	private FrameChannel channel = new FrameChannel();
	/**
	 * Each pending flag pairs a start method with its read method. Reads return NOT_PENDING while
	 * the flag is false. An intermediate reply or EMPTY_INPUT keeps the flag set, apart from
	 * pendingReset, which only EMPTY_INPUT keeps. Any other result clears it.
	 */
	private boolean pendingCommit = false;
	private boolean pendingQuery;
	private boolean pendingWrite = false;
	private boolean pendingReset = false;
	private boolean pendingRead = false;
	private boolean pendingOperation = false;
	
	//singleton
	public static SerialTerminal getInstance(){
		if(null == instance){
			instance = new SerialTerminal();
		}
		
		return instance;
	}

	private SerialTerminal() {

	}

	// Comandos de API
	public final void open(final StreamConnection streamConnection) throws Exception {
		this.channel.attach(streamConnection);
	}	

	public final void close() throws Exception {
		// Only drops the channel's connection reference. The cached streams remain and the
		// connection itself is not closed.
		this.channel.detach();
	}

	public final int queryStatus() throws ZoopTerminalException {
		final String txn = TerminalCommand.QUERY_STATUS.getCode();
		// Sends only the command code, with no fields, and waits for the reply.
		return exchangeFrame(txn, null, false);
	}

	@SuppressWarnings("static-access")
	public final int sendCommand(final String message) {
		ZoopLogger.logId(677168);
		String message2 = message;
		
		// Messages longer than 32 characters are cut to their first 32, so the length prefix is at
		// most 032.
		if (message2.length() > 32) {
			message2 = message2.substring(0, 32);
		}

		final StringBuilder txn = new StringBuilder(TerminalCommand.COMMAND.getCode());
		txn.append(SerialTerminal.lengthPrefix(message2));
		txn.append(message2);

		final int crc = exchangeFrame(txn.toString(), null, false);
		
		try {
			// The connection is closed after this command whatever the result. A failure to close
			// is only logged.
			this.channel.closeConnection();
		} catch (final Exception e) {
			ZoopLogger.logExceptionWithId(677039, e);
		}
		
		return crc;
	}

	public final int requestWorkingKey(final String message, final StringBuffer responseMessage) {
		final StringBuilder txn = new StringBuilder();
		txn.append(TerminalCommand.COMMAND_WITH_OUTPUT.getCode());
		txn.append(SerialTerminal.lengthPrefix(message));
		txn.append(message);
		return this.exchangeFrame(txn.toString(), responseMessage, false);
	}

	public final int cancelChannel() {
		int ret = 0;
		try {
			// Returns 0 when the cancel throws, after logging it.
			ret = this.channel.cancelTransmission();
		} catch (final Exception e) {
			ZoopLogger.logExceptionWithId(677160, e);
		}
		
		return ret;
	}
	
	public final int display(final String message) {
		String message2 = message;
		int ret = 0;
		
		// A null message is sent as an empty field with length prefix 000.
		if (message2 == null) {
			message2 = "";
			ZoopLogger.logDebugId(677392);
		}
		
		if (message2.length() > 32) {
			message2 = message2.substring(0, 32);
		}
		
		final StringBuilder txn = new StringBuilder();
		txn.append(TerminalCommand.PAYMENT.getCode());
		txn.append(SerialTerminal.lengthPrefix(message2));
		txn.append(message2);
				
		ret = this.exchangeFrame(txn.toString(), null, false);
		
		return ret;
	}

	public final int getInfo(final String message, final StringBuffer responseMessage) {
		final StringBuilder txn = new StringBuilder();
		txn.append(TerminalCommand.PAYMENT_WITH_OUTPUT.getCode());
		txn.append(SerialTerminal.lengthPrefix(message));
		txn.append(message);
		return this.exchangeFrame(txn.toString(), responseMessage, false);
	}

	public final int sendRefund(final String amount) {
		final StringBuilder txn = new StringBuilder();
		txn.append(TerminalCommand.REFUND.getCode());
		txn.append(SerialTerminal.lengthPrefix(amount));
		txn.append(amount);
		return this.exchangeFrame(txn.toString(), null, false);
	}

	public final int sendVoid(final String nsu) {
		final StringBuilder txn = new StringBuilder();
		txn.append(TerminalCommand.VOID.getCode());
		txn.append(SerialTerminal.lengthPrefix(nsu));
		txn.append(nsu);
		return this.exchangeFrame(txn.toString(), null, false);
	}

	public final int sendReversal() {
		final String txn = TerminalCommand.REVERSAL.getCode();
		return this.exchangeFrame(txn, null, false);
	}

	public final int startCardRead(final String command) {
		final StringBuilder txn = new StringBuilder();
		txn.append(TerminalCommand.AUTHORIZATION.getCode());
		txn.append(SerialTerminal.lengthPrefix(command));
		txn.append(command);

		// The third argument asks the channel not to wait for a reply frame after the ACK, because
		// the result is read later through readCardRead.
		final int ret = this.exchangeFrame(txn.toString(), null, true);

		// Cleared first, so any result other than the acknowledgement leaves nothing pending.
		this.pendingCommit = false;

		if (ret == StreamMessages.ACK.value) {
			this.pendingCommit = true;
		}

		return ret;
	}

	public final int readCardRead(final StringBuffer cardData, final StringBuffer response) {
		final StringBuffer responseMessage = new StringBuffer();

		// Without a prior ACKed card read or a commitment there is nothing to poll, and
		// NOT_PENDING is returned without touching the line.
		if (this.pendingCommit == false) {
			return StreamMessages.NOT_PENDING.value;
		}

		final int ret = this.receiveResponse(responseMessage);

		// Intermediate replies fill response and keep the operation pending. A final reply fills
		// cardData instead.
		if (ret == StreamMessages.INTERMEDIATE_RESPONSE.value) {
			// response and cardData are cleared before writing, so each holds only the latest
			// reply.
			response.setLength(0);
			response.append(responseMessage.toString());
		} else {
			cardData.setLength(0);
			cardData.append(responseMessage.toString());

			// An empty poll still clears cardData, leaving it empty, but keeps the card read
			// pending.
			if (ret != StreamMessages.EMPTY_INPUT.value) {
				this.pendingCommit = false;
			}
		}

		return ret;
	}

	// response layout: 3-char type, 3-digit status, 3-digit content length, content
	private int receiveResponse(final StringBuffer responseMessage) {
		// Polls through channel.receive, which reads with sendAck true and no frame sent, so an
		// empty line gives EMPTY_INPUT at once. Worked example: a reply ABC000005HELLO has status
		// 000 and length 005, so HELLO is appended and 0 is returned. A type of NTM returns
		// INTERMEDIATE_RESPONSE instead.
		int ret = 0;
		final StringBuffer message = new StringBuffer();
		
		try {
			ret = this.channel.receive(message);
		} catch (final IOException e) {
			e.printStackTrace();
			return StreamMessages.CORRUPT_FRAME.value;
		} catch (final IllegalArgumentException e) {
			e.printStackTrace();
			return StreamMessages.CORRUPT_FRAME.value;
		}

		if ((ret == StreamMessages.ACK.value) && (message.length() != 0)) {
			final String str = message.toString();

			// A reply of nine characters or fewer carries no content; only its type and status are
			// read.
			if (str.length() > 9) {
				
				final int msgLength = Integer.parseInt(str.substring(6, 9));

				// A declared length beyond the received text returns INVALID_LENGTH before the
				// type is checked.
				if (str.length() < (9 + msgLength)) {
					return StreamMessages.INVALID_LENGTH.value;
				} else {
					final String msgContent = str.substring(9, (9 + msgLength));

					responseMessage.append(msgContent);
				}
			}

			if (str.substring(0, 3).equals("NTM")) {
				ret = StreamMessages.INTERMEDIATE_RESPONSE.value;
			} else {
				ret = Integer.parseInt(str.substring(3, 6));
			}
		}
		return ret;
	}

	public final int sendPreauthorization(final String amount) {
		final StringBuilder txn = new StringBuilder();
		txn.append(TerminalCommand.PREAUTHORIZATION.getCode());
		txn.append(SerialTerminal.lengthPrefix(amount));
		txn.append(amount);

		// Unlike startCardRead, the pending flag is set before sending and stays set even if
		// the send fails.
		this.pendingQuery = true;

		return this.exchangeFrame(txn.toString(), null, true);
	}

	public final int readQueryResponse(final StringBuffer response) {
		final StringBuffer responseMessage = new StringBuffer();

		if (this.pendingQuery == false) {
			return StreamMessages.NOT_PENDING.value;
		}

		final int ret = this.receiveResponse(responseMessage);

		if (ret == StreamMessages.INTERMEDIATE_RESPONSE.value) {
			response.setLength(0);
			response.append(responseMessage.toString());
		} else if (ret != StreamMessages.EMPTY_INPUT.value) {
			response.setLength(0);
			response.append(responseMessage.toString());
			this.pendingQuery = false;
		}

		return ret;
	}

	public final int sendTransactionDetails(final String idLocal, final String amountString, final String paymentList) {

		final StringBuilder txn = new StringBuilder();

		txn.append(TerminalCommand.TRANSACTION_DETAILS.getCode());
		txn.append(SerialTerminal.lengthPrefix(idLocal));
		txn.append(idLocal);
		txn.append(SerialTerminal.lengthPrefix(amountString));
		txn.append(amountString);
		txn.append(SerialTerminal.lengthPrefix(paymentList));
		txn.append(paymentList);

		// As with sendPreauthorization, the flag is set before sending and stays set if the send
		// fails.
		this.pendingRead = true;

		return this.exchangeFrame(txn.toString(), null, true);
	}

	public final int readPendingRead(final StringBuffer transactionIdentification, final StringBuffer response) {
		final StringBuffer responseMessage = new StringBuffer();

		if (this.pendingRead == false) {
			return StreamMessages.NOT_PENDING.value;
		}

		final int ret = this.receiveResponse(responseMessage);

		if (ret == StreamMessages.INTERMEDIATE_RESPONSE.value) {
			response.setLength(0);
			response.append(responseMessage.toString());
		} else {
			// transactionIdentification is cleared and refilled even on EMPTY_INPUT, leaving it
			// empty.
			transactionIdentification.setLength(0);
			transactionIdentification.append(responseMessage.toString());

			if (ret != StreamMessages.EMPTY_INPUT.value) {
				this.pendingRead = false;
			}
		}

		return ret;
	}

	public final int sendAccountQuery(final String idLocal, final String amountString, final StringBuffer response) {

		final StringBuilder txn = new StringBuilder();
		txn.append(TerminalCommand.ACCOUNT_QUERY.getCode());
		txn.append(SerialTerminal.lengthPrefix(idLocal));
		txn.append(idLocal);
		txn.append(SerialTerminal.lengthPrefix(amountString));
		txn.append(amountString);

		return this.exchangeFrame(txn.toString(), response, false);
	}

	public final int sendBatchStart(final String idLocal) {
		final StringBuilder txn = new StringBuilder();
		txn.append(TerminalCommand.BATCH_START.getCode());
		txn.append(SerialTerminal.lengthPrefix(idLocal));
		txn.append(idLocal);

		// Set before sending, so a failed send still leaves readPendingWrite able to poll.
		this.pendingWrite = true;

		return this.exchangeFrame(txn.toString(), null, true);
	}

	public final int readPendingWrite(final StringBuffer transactionIdentification, final StringBuffer response) {
		final StringBuffer responseMessage = new StringBuffer();

		if (this.pendingWrite == false) {
			return StreamMessages.NOT_PENDING.value;
		}

		final int ret = this.receiveResponse(responseMessage);

		if (ret == StreamMessages.INTERMEDIATE_RESPONSE.value) {
			response.setLength(0);
			response.append(responseMessage.toString());
		} else {
			transactionIdentification.setLength(0);
			transactionIdentification.append(responseMessage.toString());

			if (ret != StreamMessages.EMPTY_INPUT.value) {
				this.pendingWrite = false;
			}
		}

		return ret;
	}

	public final int sendBatchClose(final String idLocal) {
		final StringBuilder txn = new StringBuilder();
		txn.append(TerminalCommand.BATCH_CLOSE.getCode());
		txn.append(SerialTerminal.lengthPrefix(idLocal));
		txn.append(idLocal);

		// pendingReset is set before sending, so readPendingReset polls even if this exchange
		// failed.
		this.pendingReset = true;

		return this.exchangeFrame(txn.toString(), null, true);
	}

	public final int readPendingReset(final StringBuffer response) {
		int ret;

		if (this.pendingReset == false) {
			return StreamMessages.NOT_PENDING.value;
		}

		// The content is appended to response without clearing it first. An intermediate reply
		// also clears pendingReset, since only EMPTY_INPUT keeps it set.
		ret = this.receiveResponse(response);

		if (ret != StreamMessages.EMPTY_INPUT.value) {
			this.pendingReset = false;
		}

		return ret;
	}

	public final int sendStatusQuery(final String nsu, final StringBuffer status) {
		final StringBuilder txn = new StringBuilder();
		txn.append(TerminalCommand.STATUS_QUERY.getCode());
		txn.append(SerialTerminal.lengthPrefix(nsu));
		txn.append(nsu);
		return this.exchangeFrame(txn.toString(), status, false);
	}

	public final int sendCommitment() {
		final String txn = TerminalCommand.AUTHORIZATION.getCode();

		// Shares pendingCommit with startCardRead, so readCardRead collects the answer. Unlike
		// startCardRead, the flag is set before sending and kept on failure.
		this.pendingCommit = true;

		return this.exchangeFrame(txn, null, true);
	}

	public final int checkStatus() throws ZoopTerminalException {
		return queryStatus();
	}

	// Table loading: checkInit opens a load for the given sync key, loadTable sends one record and
	// getErrorCode closes the load, giving the terminal's result for it.
	public final int checkInit(final String syncKey) {
		return this.exchangeFrame(frame(TerminalCommand.TABLE_INIT, syncKey), null, false);
	}

	public final int loadTable(final String record) {
		return this.exchangeFrame(frame(TerminalCommand.TABLE_LOAD, record), null, false);
	}

	public final int getErrorCode() {
		// Sends the bare code, which ends the load. The terminal's status is the return value.
		return this.exchangeFrame(TerminalCommand.TABLE_END.getCode(), null, false);
	}

	public final int finishChipProcessing(final String command, final String tags, final StringBuffer output) {
		// Both fields are length-prefixed in order, command first and then tags. The content of
		// the reply is appended to output.
		return this.exchangeFrame(frame(TerminalCommand.CHIP_FINISH, command, tags), output, false);
	}

	// Operations that run on the terminal while the caller polls the matching read method.
	public final int startChipProcessing(final String command, final String requiredTags, final String optionalTags) {
		return startOperation(frame(TerminalCommand.CHIP_START, command, requiredTags, optionalTags));
	}

	public final int readChipProcessing(final StringBuffer output, final StringBuffer message) {
		return readOperation(output, message);
	}

	public final int startTransaction(final String command) {
		return startOperation(frame(TerminalCommand.CARD_EVENT, command));
	}

	public final int readResponse(final StringBuffer output) {
		// Intermediate replies go to a throwaway buffer, so the caller sees only final content.
		return readOperation(output, new StringBuffer());
	}

	public final int startPinEntry(final String command) {
		return startOperation(frame(TerminalCommand.PIN_ENTRY, command));
	}

	public final int readPinEntry(final StringBuffer pinBlock, final StringBuffer message) {
		return readOperation(pinBlock, message);
	}

	private int startOperation(final String txn) {
		// Chip processing, transaction and PIN entry share this one flag, so the read methods
		// cannot tell which operation a reply belongs to.
		this.pendingOperation = true;
		return this.exchangeFrame(txn, null, true);
	}

	private int readOperation(final StringBuffer output, final StringBuffer message) {
		final StringBuffer responseMessage = new StringBuffer();

		if (this.pendingOperation == false) {
			return StreamMessages.NOT_PENDING.value;
		}

		final int ret = this.receiveResponse(responseMessage);

		// Intermediate text goes to message and final content replaces output. An empty poll
		// changes neither buffer.
		if (ret == StreamMessages.INTERMEDIATE_RESPONSE.value) {
			message.setLength(0);
			message.append(responseMessage.toString());
		} else if (ret != StreamMessages.EMPTY_INPUT.value) {
			output.setLength(0);
			output.append(responseMessage.toString());
			this.pendingOperation = false;
		}

		return ret;
	}

	private static String frame(final TerminalCommand command, final String... fields) {
		// Example: a code followed by fields 12 and ABCDE becomes the code plus 00212 plus
		// 005ABCDE.
		final StringBuilder txn = new StringBuilder(command.getCode());
		for (final String field : fields) {
			txn.append(SerialTerminal.lengthPrefix(field));
			txn.append(field);
		}
		return txn.toString();
	}

	/**
	 * Drains leftover bytes first so a stale byte is not taken as the answer to this frame.
	 * IOException and IllegalArgumentException both become CORRUPT_FRAME. The reply is parsed as
	 * in receiveResponse, except that content is appended only when response is not null. With
	 * sendAck true the channel stops after an acknowledgement byte, leaving no reply text to
	 * parse.
	 */
	private int exchangeFrame(final String txn, final StringBuffer response, final boolean sendAck) {
		int ret = 0;
		final StringBuffer responseMessage = new StringBuffer();

		try {
			this.channel.drainInput();
			ret = this.channel.exchange(txn, responseMessage, sendAck);
		} catch (final IOException e) {
			e.printStackTrace();
			return StreamMessages.CORRUPT_FRAME.value;
		} catch (final IllegalArgumentException e) {
			e.printStackTrace();
			return StreamMessages.CORRUPT_FRAME.value;
		}

		if ((ret == StreamMessages.ACK.value) && (responseMessage.length() != 0)) {
			final String str = responseMessage.toString();

			if (str.length() > 9) {
				final int msgLength = Integer.parseInt(str.substring(6, 9));

				if (str.length() < (9 + msgLength)) {
					return StreamMessages.INVALID_LENGTH.value;
				} else if (response != null) {
					final String msgContent = str.substring(9, (9 + msgLength));

					response.append(msgContent);
				}
			}

			ret = str.substring(0, 3).equals("NTM") ? StreamMessages.INTERMEDIATE_RESPONSE.value
					: Integer.parseInt(str.substring(3, 6));
		}
		return ret;
	}

	private static String lengthPrefix(final String txn) {
		// Counts characters, so a 5-character field gives 005. A field of 1000 or more characters
		// yields four or more digits.
		return String.format("%03d", txn.length());
	}
}
