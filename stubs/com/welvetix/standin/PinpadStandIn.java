package com.welvetix.standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * STAND-IN for a device: the Bluetooth card terminal (PIN pad) that com.welvetix's SerialTerminal
 * talks to. It is not the terminal's firmware, only its side of the serial protocol, so that the
 * SDK's own code runs from a charge or void to its listener: frames (0x16 payload 0x17 CRC-16),
 * ACK / NAK / CAN bytes, the RSA exchange of the session's PAN key, table loads, a magnetic-stripe
 * card read with test track data (card number encrypted under the session key), PIN entry and
 * card removal, and the general information that gives its serial number. Each connection is a
 * pair of streams: what the SDK writes and what it reads.
 */
public final class PinpadStandIn {
	private static final int STX = 0x16, ETX = 0x17, ACK = 0x06, NAK = 0x15, CAN = 0x18, EOT = 0x04;
	// commands whose result the SDK polls for after the ACK
	private static final String POLLED = "GCR RMC GOC CKE GPN TRD BTS BTC";

	private final String serialNumber;
	private final String pan;
	private final String holder;
	private final String expiry;
	private final String serviceCode;
	private final String pin;

	private volatile boolean cardPresent = true;
	private int corruptReplies = 0;
	private int naksReceived = 0;
	private int cardRequests = 0;
	private int openSessions = 0;
	private volatile boolean stopped = false;

	/** A terminal of this serial number with a magnetic-stripe test card inserted whenever it asks for one. */
	public PinpadStandIn(String serialNumber, String pan, String holder, String expiryYymm, String serviceCode, String pin) {
		this.serialNumber = serialNumber;
		this.pan = pan;
		this.holder = holder;
		this.expiry = expiryYymm;
		this.serviceCode = serviceCode;
		this.pin = pin;
	}

	/** Whether the test card is there when the terminal asks for it (otherwise it waits). */
	public synchronized void setCardPresent(boolean present) {
		cardPresent = present;
		notifyAll();
	}

	/** The next replies go out with a wrong CRC, to be asked for again by a NAK. */
	public synchronized void corruptNextReplies(int count) {
		corruptReplies = count;
	}

	public synchronized int naksReceived() {
		return naksReceived;
	}

	/** Waits until the terminal has been asked to read a card this many times. */
	public synchronized boolean awaitCardRequests(int count, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (cardRequests < count && System.currentTimeMillis() < end) wait(50);
		return cardRequests >= count;
	}

	/** Waits until the SDK has closed every connection. */
	public synchronized boolean awaitDisconnected(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (openSessions > 0 && System.currentTimeMillis() < end) wait(50);
		return openSessions == 0;
	}

	public void stop() {
		stopped = true;
	}

	/** A new connection: serves the SDK until it closes its end. */
	public void connect(InputStream fromSdk, OutputStream toSdk) {
		synchronized (this) {
			openSessions++;
		}
		new Session(fromSdk, toSdk).start();
	}

	private final class Session extends Thread {
		private final InputStream in;
		private final OutputStream out;
		private final BlockingQueue<Integer> received = new LinkedBlockingQueue<Integer>();
		private byte[] lastFrame = null;
		private String pending = null;
		private String pendingArgument = null;
		private long pendingDue = 0;
		private boolean removalPrompted = false;
		private String sessionKey = null;
		private boolean tableLoadOpen = false;
		private int pinCount = 0;

		Session(InputStream in, OutputStream out) {
			super("PinpadStandIn");
			setDaemon(true);
			this.in = in;
			this.out = out;
		}

		@Override
		public void run() {
			Thread reader = new Thread("PinpadStandIn reader") {
				@Override
				public void run() {
					while (!stopped) {
						try {
							int b = in.read();
							received.add(b);
							if (b < 0) return;
						} catch (IOException e) {
							// the SDK thread that last wrote has ended: wait for the next one
							if (String.valueOf(e.getMessage()).contains("closed")) {
								received.add(-1);
								return;
							}
							sleepQuietly(20);
						}
					}
				}
			};
			reader.setDaemon(true);
			reader.start();
			try {
				while (!stopped) {
					Integer b = received.poll(20, TimeUnit.MILLISECONDS);
					if (b == null) {
						runPending();
					} else if (b < 0) {
						break;
					} else if (b == STX) {
						readFrame();
					} else if (b == NAK) {
						synchronized (PinpadStandIn.this) {
							naksReceived++;
						}
						if (lastFrame != null) write(lastFrame);
					} else if (b == CAN) {
						pending = null;
						write(new byte[] { EOT });
					}
				}
			} catch (Exception e) {
				// the SDK closed its end
			} finally {
				synchronized (PinpadStandIn.this) {
					openSessions--;
					PinpadStandIn.this.notifyAll();
				}
			}
		}

		private int next() throws Exception {
			Integer b = received.poll(2, TimeUnit.SECONDS);
			if (b == null || b < 0) throw new IOException("connection ended inside a frame");
			return b;
		}

		private void readFrame() throws Exception {
			StringBuilder payload = new StringBuilder();
			int b;
			while ((b = next()) != ETX) payload.append((char) b);
			int crc = (next() << 8) | next();
			if (crc != crc16(payload + "\u0017")) {
				write(new byte[] { NAK });
				return;
			}
			write(new byte[] { ACK });
			handle(payload.toString());
		}

		private void handle(String payload) throws Exception {
			String code = payload.substring(0, Math.min(3, payload.length()));
			List<String> fields = new ArrayList<String>();
			for (int i = 3; i + 3 <= payload.length(); ) {
				int length = Integer.parseInt(payload.substring(i, i + 3));
				fields.add(payload.substring(i + 3, i + 3 + length));
				i += 3 + length;
			}
			String first = fields.isEmpty() ? "" : fields.get(0);

			if (POLLED.contains(code)) {
				if (fields.isEmpty()) return; // a commitment: nothing to answer
				pending = code;
				pendingArgument = first;
				pendingDue = System.currentTimeMillis() + 100;
				removalPrompted = false;
				if (code.equals("GCR")) {
					synchronized (PinpadStandIn.this) {
						cardRequests++;
						PinpadStandIn.this.notifyAll();
					}
				}
				return;
			}
			if (code.equals("DWK")) {
				reply(code, "000", sessionKeyExchange(first));
			} else if (code.equals("GIN")) {
				// "00": the terminal's general information (maker 20, model 19, contactless 1,
				// OS version 20, protocol version 4, application version 16, serial number 20)
				reply(code, "000", first.equals("00") ? String.format(Locale.US, "%-20s%-19s %-20s0100%-16s%-20s",
						"STANDIN", "PP-STANDIN", "1.0", "1.0", serialNumber) : first);
			} else if (code.equals("TLI")) {
				tableLoadOpen = true;
				reply(code, "000", "");
			} else if (code.equals("TLR")) {
				// Records are only acknowledged here and are never parsed or kept, whereas a real
				// terminal writes them into its tables.
				reply(code, tableLoadOpen ? "000" : "010", "");
			} else if (code.equals("TLE")) {
				reply(code, tableLoadOpen ? "000" : "010", "");
				tableLoadOpen = false;
			} else if (code.equals("FNC")) {
				reply(code, "000", "0000");
			} else {
				// OPN, CLO, DSP and the other immediate commands
				reply(code, "000", "");
			}
		}

		private void runPending() throws Exception {
			if (pending == null || System.currentTimeMillis() < pendingDue) return;
			String code = pending;
			if (code.equals("GCR")) {
				if (!cardPresent) return;
				pending = null;
				reply(code, "000", cardData());
			} else if (code.equals("GPN")) {
				if (pinCount++ == 0) {
					reply("NTM", "000", "SENHA:");
					pendingDue = System.currentTimeMillis() + 100;
					return;
				}
				pending = null;
				pinCount = 0;
				reply(code, "000", pinBlock());
			} else if (code.equals("RMC")) {
				if (!removalPrompted) {
					removalPrompted = true;
					reply("NTM", "000", pendingArgument.trim());
					pendingDue = System.currentTimeMillis() + 100;
					return;
				}
				pending = null;
				reply(code, "000", "");
			} else if (code.equals("CKE")) {
				pending = null;
				reply(code, "000", "21");
			} else if (code.equals("GOC")) {
				pending = null;
				reply(code, "000", String.format(Locale.US, "%-45s", "2").replace(' ', '0'));
			} else {
				pending = null;
				reply(code, "000", "");
			}
		}

		// The SDK sends "2" + RSA modulus (hex) + exponent "010001"; the answer is a 128-byte block
		// "T1" ... session key (32 hex, at 11) ... "X", raised to the exponent modulo the modulus.
		private String sessionKeyExchange(String publicKey) {
			BigInteger modulus = new BigInteger(publicKey.substring(1, publicKey.length() - 6), 16);
			byte[] key = new byte[16];
			new SecureRandom().nextBytes(key);
			sessionKey = hex(key);
			String block = "T1000000000" + sessionKey;
			while (block.length() < 127) block += "0";
			block += "X";
			BigInteger c = new BigInteger(1, block.getBytes(StandardCharsets.US_ASCII)).modPow(BigInteger.valueOf(65537), modulus);
			String result = c.toString(16).toUpperCase(Locale.US);
			while (result.length() < 256) result = "0" + result;
			return result;
		}

		// Magnetic-stripe read: type "00", track 1 at 9, track 2 at 87, card number encrypted
		// under the session key at 233, each after a two-digit length.
		private String cardData() throws Exception {
			String track1 = "B" + pan + "^" + holder + "^" + expiry + serviceCode + "0000000000";
			String track2 = pan + "=" + expiry + serviceCode + "0000000000";
			StringBuilder data = new StringBuilder("000");
			field(data, 9, track1);
			field(data, 87, track2);
			field(data, 233, encrypt(padF(pan)));
			while (data.length() < 340) data.append(' ');
			return data.toString();
		}

		// ISO 9564 format 0 PIN block, encrypted under the session key, then a key serial number.
		private String pinBlock() throws Exception {
			String pinField = padF("0" + pin.length() + pin);
			String panField = "0000" + pan.substring(pan.length() - 13, pan.length() - 1);
			byte[] a = unhex(pinField.substring(0, 16));
			byte[] b = unhex(panField);
			for (int i = 0; i < 8; i++) a[i] ^= b[i];
			return hex(des(a)) + "FFFF0000000000000001";
		}

		private String encrypt(String text) throws Exception {
			return hex(des(text.getBytes(StandardCharsets.US_ASCII)));
		}

		private byte[] des(byte[] data) throws Exception {
			String k = sessionKey + sessionKey.substring(0, 16);
			Cipher c = Cipher.getInstance("DESede/ECB/NoPadding");
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(unhex(k), "DESede"));
			return c.doFinal(data);
		}

		private void reply(String code, String status, String content) throws IOException {
			String payload = code + status + String.format(Locale.US, "%03d", content.length()) + content;
			byte[] body = (payload + "\u0017").getBytes(StandardCharsets.ISO_8859_1);
			int crc = crc16(payload + "\u0017");
			byte[] frame = new byte[body.length + 3];
			frame[0] = STX;
			System.arraycopy(body, 0, frame, 1, body.length);
			frame[frame.length - 2] = (byte) (crc >> 8);
			frame[frame.length - 1] = (byte) crc;
			lastFrame = frame;
			boolean corrupt;
			synchronized (PinpadStandIn.this) {
				corrupt = corruptReplies > 0;
				if (corrupt) corruptReplies--;
			}
			if (corrupt) {
				byte[] bad = frame.clone();
				bad[bad.length - 1] ^= 0x5A;
				write(bad);
			} else {
				write(frame);
			}
		}

		private void write(byte[] bytes) throws IOException {
			out.write(bytes);
			out.flush();
		}
	}

	private static void field(StringBuilder data, int at, String value) {
		while (data.length() < at) data.append(' ');
		data.append(String.format(Locale.US, "%02d", value.length())).append(value);
	}

	private static String padF(String text) {
		StringBuilder sb = new StringBuilder(text);
		while (sb.length() % 16 != 0) sb.append('F');
		return sb.toString();
	}

	// CRC-16, polynomial 0x1021, initial value 0
	private static int crc16(String text) {
		int crc = 0;
		for (byte b : text.getBytes(StandardCharsets.ISO_8859_1)) {
			crc ^= (b & 0xff) << 8;
			for (int i = 0; i < 8; i++) {
				crc = ((crc & 0x8000) != 0) ? ((crc << 1) ^ 0x1021) : (crc << 1);
				crc &= 0xffff;
			}
		}
		return crc;
	}

	private static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) sb.append(String.format("%02X", b & 0xff));
		return sb.toString();
	}

	private static byte[] unhex(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		return bytes;
	}

	private static void sleepQuietly(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
