/*
 * Frames text messages for a payment terminal over a stream connection and reads its replies, with
 * retry and cancel handling. attach caches the connection's streams, which every later call uses,
 * so it must run first. exchange calls sendFrame, which writes a frame with a CRC-16 trailer and
 * then calls receiveFrame to read the terminal's one-byte answer and any reply frame, checked with
 * crc16. A reply that fails its checks makes retryReceive send byte 21 and read again. Repeated
 * byte-21 answers make exchange resend up to twice before reporting TIMEOUT.
 */
package com.welvetix.terminal.serial;

import com.welvetix.bluetooth.StreamConnection;
import com.welvetix.core.ZoopLogger;
import com.welvetix.core.ZoopUtils;
import com.welvetix.terminal.serial.protocol.StreamMessages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

final class FrameChannel {
	private static int CRC_POLYNOMIAL = 0x1021;
	private OutputStream output = null;
	private InputStream input = null;
	private StreamConnection connection = null;

	/**
	 * closeConnection dereferences the stored connection, so it needs attach to have run with no
	 * detach since; detach leaves the cached streams in place.
	 */
	public final void attach(final StreamConnection streamConnection) throws Exception {
		this.connection = streamConnection;
		this.output = this.connection.getOutputStream();
		this.input = this.connection.getInputStream();
	}	

	public final void detach() {
		this.connection = null;
	}

	public final int exchange(final String message, final StringBuffer response, final boolean sendAck)
			throws IOException {

		int ret = StreamMessages.ACK.value;

		ret = sendFrame(message, response, sendAck);

		// Byte 21 triggers at most two resends: count 1 and count 2 each resend, and count 3
		// leaves the loop, for three frames in all.
		for (int count = 1; (count < 3) && (ret == 21); ++count) {
			ZoopLogger.logNumber(677135, count);
			ret = sendFrame(message, response, sendAck);

			if (2 == count) {
				try {
					ZoopLogger.logId(677348);
				} catch (final Exception e) {
					ZoopLogger.logExceptionWithId(677264, e);
				}
			}
		}

		// The cancel is sent only when no reply frame is awaited.
		if (ret == 21) {
			if (!sendAck) {
				this.cancelTransmission();
			}
			ZoopLogger.logId(677136);
			ret = StreamMessages.TIMEOUT.value;
		}

		return ret;
	}
	
	public final void closeConnection() throws Exception {
		this.connection.close();
	}

	/**
	 * Always returns the acknowledgement value. With a silent terminal it writes four cancel bytes
	 * and waits about six seconds in all.
	 */
	public final int cancelTransmission() throws IOException {
		int ret = StreamMessages.ACK.value;

		writeByte(24);

		final InputStream input = this.input;

		// repeat the cancel byte until the terminal answers with 0x04, at most three more times
		for (int isCancelled = 1; (isCancelled <= 3)
				&& ((waitForData(input, 2000L) == false) || (input.read() != 4)); ++isCancelled) {
			writeByte(24);
		}

		return ret;
	}

	private int readAck(final int timeout) throws IOException {
		int ack = StreamMessages.TIMEOUT.value;

		if (waitForData(this.input, timeout)) {
			ack = this.input.read();
			
			// Any byte other than 6, 21 or 22 is treated as 21. No byte at all leaves TIMEOUT.
			if ((ack != 21) && (ack != 6) && (ack != 22)) {
				ack = 21;
			}
		}

		return ack;
	}

	/**
	 * count 1 allows ten seconds for the first byte and other values two seconds. A length of zero
	 * marks a poll, where nothing was sent first.
	 */
	private int receiveFrame(final InputStream input, final StringBuffer response, final boolean sendAck,
			final int count, final int length) throws IOException {
		int ret = StreamMessages.ACK.value;
		int ack = 0;
		int timeout = 2000;

		if (count == 1) {
			timeout = 10000;
		}

		// A zero wait sees only bytes already waiting, so an empty poll returns EMPTY_INPUT at
		// once instead of blocking for the full timeout.
		final boolean ackReceived = waitForData(input, 0);

		if ((sendAck == true) && (length == 0) && (ackReceived == false)) {
			return StreamMessages.EMPTY_INPUT.value;
		}

		ack = readAck(timeout);

		switch (ack) {
		case 6:
			// With sendAck true the reply is read later, so only the acknowledgement is returned;
			// otherwise the reply frame is awaited now with the ten-second wait of count 1.
			if (sendAck == false) {
				ret = receiveFrame(input, response, sendAck, 1, length);
			}
			break;
		case 22:
			// readAck has already consumed the opening 22, so the buffer holds payload, 23 and two
			// CRC bytes, with up to one second allowed between bytes.
			boolean frame = true;

			byte[] buffer = null;
			int rec = 0;
			int total = 0;
			int readData = 0;

			buffer = new byte[4096];

			ret = StreamMessages.ACK.value;
			rec = 0;

			if (waitForData(input, 1000L)) {
				while (true) {
					rec = input.read();

					if (rec == 23) {
						break;
					}

					// keep room for this byte, the end marker and the two CRC bytes
					if ((total + 4) > buffer.length) {
						frame = false;
						break;
					}

					buffer[total++] = (byte) rec;

					if (waitForData(input, 1000L) == false) {
						frame = false;
						break;
					}
				}

				if (rec == 23) {
					frame = true;
					buffer[total++] = (byte) rec;

					// two CRC bytes follow the end marker
					for (int checkCounter = 0; checkCounter < 2; checkCounter++) {
						if (!waitForData(input, 1000L)) {
							frame = false;
							break;
						}

						buffer[total++] = (byte) input.read();
					}
				} else {
					frame = false;
				}

				if (frame == false) {
					ZoopLogger.logId(677469);
					ret = retryReceive(response, input, sendAck);
				} else {
					// Example: payload AB arrives as A, B, 23, high, low, so total is 5 and i is
					// 3. The CRC covers A, B and 23, and total - 3 = 2 bytes, AB, are kept.
					final int i = total - 2;
					readData = ((buffer[i] & 0xff) << 8) + (buffer[i + 1] & 0xff);

					final int crc = crc16(Arrays.copyOf(buffer, i));

					if (readData != crc) {
						ZoopLogger.logDebugNumber(677422, crc);
						ZoopLogger.logDebugMessageNumber(677423, ZoopUtils.bytesToHex(buffer), readData);
						ret = retryReceive(response, input, sendAck);
					} else {
						response.append(new String(buffer, 0, total - 3, "ISO-8859-1"));
					}
				}
			} else {
				ret = StreamMessages.EMPTY_INPUT.value;
			}
			break;
		case 21:
			ZoopLogger.logId(677139);
			ret = 21;
			break;
		case 34: // no reply in time
			ZoopLogger.logNumber(677137, timeout);
			ret = StreamMessages.TIMEOUT.value;
			break;
		default:
			ZoopLogger.logId(677138);
			ret = StreamMessages.CORRUPT_FRAME.value;
			break;
		}

		return ret;
	}

	// discards whatever is still waiting on the input
	public final void drainInput() throws IOException {
		// Stops at the first moment no byte is already buffered.
		while (readAck(0) != StreamMessages.TIMEOUT.value) {}
	}

	public final int receive(final StringBuffer response) throws IOException {
		return receiveFrame(this.input, response, true, 1, 0);
	}

	// frame layout: 0x16, payload, 0x17, CRC-16 of payload and 0x17 (high byte first)
	private int sendFrame(final String message, final StringBuffer response, final boolean sendAck)
			throws IOException {
		int ret = 0;

		// An empty message writes no frame and only reads an answer.
		if (message.length() > 0) {
			final byte[] header = message.getBytes("ISO-8859-1");

			final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

			byteArrayOutputStream.write(header);
			byteArrayOutputStream.write(23);

			final byte[] crcHeader = byteArrayOutputStream.toByteArray();
			byteArrayOutputStream.close();

			final int crc = crc16(crcHeader);

			final byte[] trailer = new byte[] { (byte) (crc >> 8), (byte) crc, };

			final byte[] frame = new byte[1 + message.length() + 1 + 2];

			frame[0] = 22;
			System.arraycopy(header, 0, frame, 1, header.length);
			frame[header.length + 1] = 23;
			System.arraycopy(trailer, 0, frame, 1 + header.length + 1, trailer.length);

			this.output.write(frame);
			this.output.flush();
		}

		ret = receiveFrame(this.input, response, sendAck, 0, message.length());

		return ret;
	}

	/**
	 * Byte 21 asks the terminal to resend. The reread counts as a poll, so EMPTY_INPUT comes back
	 * when sendAck is true and nothing is waiting.
	 */
	private int retryReceive(final StringBuffer response, final InputStream input,
			final boolean sendAck) throws IOException {
		ZoopLogger.logId(677263);
		writeByte(21);
		return receiveFrame(input, response, sendAck, 0, 0);
	}

	/**
	 * Polls available() every millisecond, giving true once any byte is buffered or false after
	 * waitTime milliseconds. An interrupt is printed and the wait goes on.
	 */
	private static Boolean waitForData(final InputStream ins, final long waitTime) throws IOException {
		final long startTimeMillis = System.currentTimeMillis();

		boolean flag = true;

		while (ins.available() == 0) {
			try {
				Thread.sleep(1L);
			} catch (final InterruptedException e) {
				e.printStackTrace();
			}

			if ((System.currentTimeMillis() - startTimeMillis) > waitTime) {
				flag = false;
				break;
			}
		}
		return flag;
	}

	private void writeByte(final int b) throws IOException {
		this.output.write(b);
		this.output.flush();
	}

	// CRC-16 with polynomial 0x1021 and initial value 0
	private static int crc16(final byte[] bytes) {
		int crc = 0x0000;

		for (int b = 0; b < bytes.length; b++) {
			// The mask drops the sign extension of negative bytes, keeping the byte's eight bits
			// in positions 8 to 15.
			int data = (int) bytes[b] << 8 & 0xffff;

			for (int i = 0; i < 8; i++) {
				if (((crc ^ data) & 0x8000) != 0) {
					crc = (crc << 1) & 0xffff;
					crc ^= CRC_POLYNOMIAL;
				} else {
					crc = (crc << 1) & 0xffff;
				}
				data = (data << 1) & 0xffff;
			}
		}

		return crc & 0xffff;
	}
}
