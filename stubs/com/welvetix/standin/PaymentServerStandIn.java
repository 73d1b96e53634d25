/*
 * Runs an in-process HTTP server whose one synchronized handler sends each request to a branch by
 * path pattern and method. All state (the terminal, transaction and client-id maps and the
 * approval limit) is guarded by the instance lock it shares with the public accessors. A posted
 * charge becomes a record keyed trx1, trx2 and so on. The record is stored as pending when its
 * amount is within the limit and as failed above it, and a repeated X-Zoop-TUID header gets the
 * first record back instead of a new one. A PUT to the commit path moves a pending record to
 * succeeded or canceled by its confirm flag, and only a succeeded record can then be voided to
 * canceled. Any runtime exception while handling becomes a 400 error body.
 */
package com.welvetix.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the card-payment server that com.welvetix's HttpService talks to, on a loopback
 * port: the seller's terminals (found by serial number: their id and acquirer code), the SDK's
 * log uploads, terminal logon (the terminal's parameters, with an ETag), charges recorded per terminal
 * and approved up to an amount limit it keeps (above it, declined with response code 51), the
 * confirmation of an approved charge, and its void, which succeeds once. Point the SDK's endpoint
 * parameters (zoopSearchTerminalEndpoint, zoopInitializationEndpoint, zoopTransactionEndpointv1.1,
 * zoopCommitTransactionEndpointv1.1, zoopVoidTransactionEndpoint, the log upload 878198) at
 * url(path), the path their defaults name.
 */
public final class PaymentServerStandIn {
	private static final String SEARCH = "/v1/card-present/terminals/search";
	private static final String LOGS = "/Zoop/tools/receiveSQLLog.php";
	private static final Pattern LOGON = Pattern.compile("/v1/card-present/terminals/([^/]+)/logon");
	private static final Pattern CHARGE = Pattern.compile("/v1\\.1/card-present/marketplaces/([^/]+)/sellers/([^/]+)/transactions");
	private static final Pattern COMMIT = Pattern.compile("/v1\\.1/card-present/marketplaces/([^/]+)/transactions/([^/]+)");
	private static final Pattern VOID = Pattern.compile("/v1/card-present/marketplaces/([^/]+)/transactions/([^/]+)/void");

	private final HttpServer server;
	private final JsonObject terminalParameters;
	private final String parametersETag = "\"tli-1\"";
	private final Map<String, JsonObject> transactions = new LinkedHashMap<String, JsonObject>();
	private final Map<String, String> transactionByClientId = new HashMap<String, String>();
	private final Map<String, JsonObject> terminalBySerialNumber = new LinkedHashMap<String, JsonObject>();
	private long approvalLimitCents = 100000;

	/** @param workingKey the terminal's PIN encryption key (hex), encrypted under the seller's key */
	public PaymentServerStandIn(String workingKey) throws IOException {
		terminalParameters = parameters(workingKey);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/** Registers a terminal of the seller's by its serial number; returns the id the server gives it. */
	public synchronized String addTerminal(String serialNumber) {
		JsonObject terminal = new JsonObject();
		terminal.addProperty("id", "term" + (terminalBySerialNumber.size() + 1));
		terminal.addProperty("code", String.format("%08d", 10000001 + terminalBySerialNumber.size()));
		terminal.addProperty("serial_number", serialNumber);
		terminalBySerialNumber.put(serialNumber, terminal);
		return terminal.get("id").getAsString();
	}

	/** Charges above this amount (in cents) are declined. */
	public synchronized void setApprovalLimitCents(long cents) {
		approvalLimitCents = cents;
	}

	public synchronized JsonObject transaction(String id) {
		return transactions.get(id);
	}

	public synchronized List<JsonObject> transactionsOfTerminal(String terminalId) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject t : transactions.values()) {
			if (terminalId.equals(t.getAsJsonObject("point_of_sale").get("identification_number").getAsString())) list.add(t);
		}
		return list;
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String method = exchange.getRequestMethod();
		Matcher m;
		try {
			if (path.equals(SEARCH) && method.equals("GET")) {
				String query = String.valueOf(exchange.getRequestURI().getQuery());
				JsonObject terminal = terminalBySerialNumber.get(query.substring(query.indexOf("serial_number=") + 14));
				send(exchange, terminal == null ? 404 : 200, terminal == null ? error(404, "404", "terminal not found") : terminal);
			} else if (path.equals(LOGS) && method.equals("POST")) {
				read(exchange);
				send(exchange, 200, new JsonObject());
			} else if ((m = LOGON.matcher(path)).matches() && method.equals("GET")) {
				if (!isTerminal(m.group(1))) {
					send(exchange, 404, error(404, "404", "terminal not found"));
				} else if (parametersETag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
					send(exchange, 304, null);
					return;
				}
				JsonObject body = new JsonObject();
				body.add("Parameters", terminalParameters);
				exchange.getResponseHeaders().add("ETag", parametersETag);
				send(exchange, 200, body);
			} else if ((m = CHARGE.matcher(path)).matches() && method.equals("POST")) {
				charge(exchange, m.group(1), m.group(2), read(exchange));
			} else if ((m = VOID.matcher(path)).matches() && method.equals("POST")) {
				JsonObject t = transactions.get(m.group(2));
				if (t == null) {
					send(exchange, 404, error(404, "404", "transaction not found"));
				} else if (!t.get("status").getAsString().equals("succeeded")) {
					send(exchange, 400, error(400, "12", "transaction cannot be voided: " + t.get("status").getAsString()));
				} else {
					t.addProperty("status", "canceled");
					send(exchange, 200, t);
				}
			} else if ((m = COMMIT.matcher(path)).matches() && method.equals("PUT")) {
				JsonObject t = transactions.get(m.group(2));
				JsonObject request = read(exchange);
				if (t == null) {
					send(exchange, 404, error(404, "404", "transaction not found"));
				} else if (!t.get("status").getAsString().equals("pending")) {
					send(exchange, 400, error(400, "12", "transaction is not pending"));
				} else {
					boolean confirm = request.has("confirm") && request.get("confirm").getAsBoolean();
					t.addProperty("status", confirm ? "succeeded" : "canceled");
					send(exchange, 200, t);
				}
			} else {
				send(exchange, 404, error(404, "404", "no such resource"));
			}
		} catch (RuntimeException e) {
			send(exchange, 400, error(400, "400", String.valueOf(e.getMessage())));
		}
	}

	private boolean isTerminal(String id) {
		for (JsonObject t : terminalBySerialNumber.values()) {
			if (t.get("id").getAsString().equals(id)) return true;
		}
		return false;
	}

	private void charge(HttpExchange exchange, String marketplaceId, String sellerId, JsonObject charge) throws IOException {
		String clientId = exchange.getRequestHeaders().getFirst("X-Zoop-TUID");
		if (clientId != null && transactionByClientId.containsKey(clientId)) {
			send(exchange, 201, transactions.get(transactionByClientId.get(clientId)));
			return;
		}
		long amount = charge.get("amount").getAsLong();
		JsonObject card = charge.getAsJsonObject("payment_method");
		if (amount <= 0 || !card.has("encrypted_card_number") || !charge.has("point_of_sale")) {
			send(exchange, 400, error(400, "12", "invalid charge"));
			return;
		}
		String id = "trx" + (transactions.size() + 1);
		JsonObject t = new JsonObject();
		t.addProperty("id", id);
		t.addProperty("marketplace_id", marketplaceId);
		t.addProperty("seller_id", sellerId);
		t.addProperty("amount", amount);
		t.addProperty("currency", charge.has("currency") ? charge.get("currency").getAsString() : "BRL");
		t.addProperty("payment_type", charge.has("payment_type") ? charge.get("payment_type").getAsString() : "credit");
		t.add("point_of_sale", charge.get("point_of_sale"));
		JsonObject paymentMethod = new JsonObject();
		paymentMethod.addProperty("first4_digits", card.get("track2").getAsString().substring(0, 4));
		if (card.has("card_brand")) paymentMethod.add("card_brand", card.get("card_brand"));
		t.add("payment_method", paymentMethod);
		boolean approved = amount <= approvalLimitCents;
		t.addProperty("status", approved ? "pending" : "failed");
		transactions.put(id, t);
		if (clientId != null) transactionByClientId.put(clientId, id);
		if (approved) {
			send(exchange, 201, t);
		} else {
			JsonObject body = error(402, "51", "insufficient funds");
			body.getAsJsonObject("error").addProperty("transaction_id", id);
			send(exchange, 402, body);
		}
	}

	private static JsonObject parameters(String workingKey) {
		JsonObject p = new JsonObject();
		JsonObject merchantDetails = new JsonObject();
		merchantDetails.addProperty("merchantCode", "000000001234567");
		p.add("merchantDetails", merchantDetails);
		JsonObject merchant = new JsonObject();
		merchant.addProperty("terminalCountryCode", 76);
		merchant.addProperty("terminalCurrencyCode", "0986");
		merchant.addProperty("transactionCurrencyExponent", "2");
		merchant.addProperty("merchantCategoryCode", "5999");
		merchant.addProperty("generalParameters1", 64);
		merchant.addProperty("generalParameters2", 0);
		p.add("merchantParameters", merchant);
		p.add("emvApplicationsParameters", new JsonArray());
		p.add("publicKeysParameters", new JsonArray());
		JsonArray bins = new JsonArray();
		bins.add(bin("4000000000", "4999999999", 1));
		bins.add(bin("5000000000", "5599999999", 2));
		p.add("binsParameters", bins);
		JsonArray products = new JsonArray();
		products.add(product(1, 1, "VISA CREDITO", 0));
		products.add(product(2, 2, "MAESTRO DEBITO", 128));
		p.add("productsParameters", products);
		JsonArray encryption = new JsonArray();
		JsonObject key = new JsonObject();
		key.addProperty("code", "2");
		key.addProperty("applicationKind", "0");
		key.addProperty("workingKey", workingKey);
		encryption.add(key);
		p.add("encryptionParameters", encryption);
		return p;
	}

	private static JsonObject bin(String initial, String last, int productCode) {
		JsonObject b = new JsonObject();
		b.addProperty("initialBin", initial);
		b.addProperty("finalBin", last);
		b.addProperty("productCode", productCode);
		return b;
	}

	private static JsonObject product(int code, int kind, String name, int cardFeatures2) {
		JsonObject p = new JsonObject();
		p.addProperty("code", code);
		p.addProperty("kind", kind);
		p.addProperty("name", name);
		p.addProperty("cardFeatures1", 64);
		p.addProperty("cardFeatures2", cardFeatures2);
		return p;
	}

	private static JsonObject error(int status, String responseCode, String message) {
		JsonObject e = new JsonObject();
		e.addProperty("status_code", status);
		e.addProperty("response_code", responseCode);
		e.addProperty("message", message);
		JsonObject body = new JsonObject();
		body.add("error", e);
		return body;
	}

	private static JsonObject read(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int n;
		while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
		String text = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
		return text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
	}

	private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
		if (body == null) {
			exchange.sendResponseHeaders(status, -1);
			exchange.close();
			return;
		}
		byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
