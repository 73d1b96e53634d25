package co.galtalor.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the document SDK's own backend (co.galtalor), which can't be had here: a small
 * working replacement on a loopback port, keeping its state in memory. It answers the remote
 * configs, the integrity nonce and image challenge, the photo upload of a session (which must
 * hold files or validated document keys), the metrics (the image-quality ones kept) and crash logs, and the digital-document
 * path: announce (size and type checked), signed-url upload of the bytes, and validation (a PDF
 * that names the announced document). Point GaltalorApiClient.baseUrl at baseUrl().
 */
public final class GaltalorStubServer {
    static final long MAX_DOCUMENT_SIZE = 5L * 1024 * 1024;

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, List<String>> filesBySession = new HashMap<>();
    private final Map<String, String> documentSideByKey = new HashMap<>();
    private final Map<String, byte[]> documentBytesByKey = new HashMap<>();
    private final List<String> validatedKeys = new ArrayList<>();
    private final List<String> qualityMetrics = new ArrayList<>();

    private GaltalorStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public static GaltalorStubServer start() throws IOException {
        GaltalorStubServer stub = new GaltalorStubServer();
        stub.server.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Names of the photo parts uploaded in the session, in upload order. */
    public synchronized List<String> filesOf(String sessionId) {
        List<String> files = filesBySession.get(sessionId);
        return files == null ? Collections.emptyList() : new ArrayList<>(files);
    }

    /** The image-quality metrics the document preview uploaded (their JSON bodies), in upload order. */
    public synchronized List<String> qualityMetrics() {
        return new ArrayList<>(qualityMetrics);
    }

    public synchronized List<String> validatedDocumentKeys() {
        return new ArrayList<>(validatedKeys);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("/signed/") && "PUT".equals(exchange.getRequestMethod())) {
                String key = path.substring("/signed/".length());
                if (!documentSideByKey.containsKey(key)) {
                    reply(exchange, 404, error("unknown_file_key"));
                } else {
                    documentBytesByKey.put(key, body);
                    reply(exchange, 200, "");
                }
                return;
            }
            // the document preview sends its quality metrics with the general metrics header alone
            if (path.equals("/metrics/opencv")) {
                qualityMetrics.add(new String(body, StandardCharsets.UTF_8));
                reply(exchange, 200, "{\"success\":true}");
                return;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || auth.isEmpty()) {
                reply(exchange, 401, error("unauthorized"));
                return;
            }
            String session = exchange.getRequestHeaders().getFirst("x-session-id");
            switch (path) {
                case "/remote-configs":
                    reply(exchange, 200, REMOTE_CONFIGS);
                    break;
                case "/integrity/nonce": {
                    String nonce = UUID.randomUUID().toString().replace("-", "");
                    reply(exchange, 200, "{\"nonce\":\"" + nonce + "\"}");
                    break;
                }
                case "/integrity/challenge":
                    reply(exchange, 200, "{\"value\":\"" + UUID.randomUUID() + "\",\"code\":\""
                            + UUID.randomUUID() + "\"}");
                    break;
                case "/files":
                    uploadFiles(exchange, session, body);
                    break;
                case "/metrics/events":
                case "/metrics/technical":
                case "/crash-logs":
                    reply(exchange, 200, "{\"success\":true}");
                    break;
                case "/digital-documents/upload":
                    announceDocument(exchange, json(body));
                    break;
                case "/digital-documents/validate":
                    validateDocument(exchange, json(body));
                    break;
                default:
                    reply(exchange, 404, error("not_found"));
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, error("bad_request"));
        }
    }

    private void uploadFiles(HttpExchange exchange, String session, byte[] body) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = Pattern.compile("boundary=([^;]+)").matcher(contentType == null ? "" : contentType);
        if (session == null || !boundary.find()) {
            reply(exchange, 400, error("bad_request"));
            return;
        }
        List<String> files = new ArrayList<>();
        List<String> fileKeys = new ArrayList<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary.group(1)))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            String content = part.substring(headerEnd + 4).replaceAll("\r\n$", "");
            if (headers.contains("filename=") && !content.isEmpty()) {
                files.add(name.group(1));
            } else if ("file_keys".equals(name.group(1))) {
                for (JsonElement key : JsonParser.parseString(content).getAsJsonArray()) {
                    fileKeys.add(key.getAsString());
                }
            }
        }
        for (String key : fileKeys) {
            if (!validatedKeys.contains(key)) {
                reply(exchange, 400, error("unknown_file_key"));
                return;
            }
        }
        if (files.isEmpty() && fileKeys.isEmpty()) {
            reply(exchange, 400, error("no_files"));
            return;
        }
        List<String> sessionFiles = filesBySession.get(session);
        if (sessionFiles == null) filesBySession.put(session, sessionFiles = new ArrayList<>());
        sessionFiles.addAll(files);
        reply(exchange, 200, "{\"token\":\"" + UUID.randomUUID() + "\"}");
    }

    private void announceDocument(HttpExchange exchange, JsonObject request) throws IOException {
        if (!"application/pdf".equals(request.get("mimeType").getAsString())) {
            reply(exchange, 400, error("invalid_file_type"));
        } else if (Long.parseLong(request.get("documentSize").getAsString()) > MAX_DOCUMENT_SIZE) {
            reply(exchange, 400, error("file_too_large"));
        } else {
            String key = UUID.randomUUID().toString();
            documentSideByKey.put(key, request.get("documentSide").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("url", baseUrl() + "signed/" + key);
            answer.addProperty("fileKey", key);
            reply(exchange, 200, gson.toJson(answer));
        }
    }

    private void validateDocument(HttpExchange exchange, JsonObject request) throws IOException {
        String key = request.get("fileKey").getAsString();
        byte[] bytes = documentBytesByKey.get(key);
        String side = documentSideByKey.get(key);
        if (bytes == null || side == null) {
            reply(exchange, 404, error("unknown_file_key"));
            return;
        }
        String content = new String(bytes, StandardCharsets.ISO_8859_1);
        String document = side.split("_")[0].toUpperCase(Locale.ROOT);
        if (!content.startsWith("%PDF-")) {
            reply(exchange, 400, error("invalid_file_type"));
        } else if (!content.contains(document)) {
            reply(exchange, 400, error("document_mismatch"));
        } else {
            validatedKeys.add(key);
            reply(exchange, 200, "");
        }
    }

    private JsonObject json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String error(String name) {
        return "{\"errorName\":\"" + name + "\"}";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final String REMOTE_CONFIGS = "{\"remote_configs\":{"
            + "\"open_cv\":{\"doc_size\":{\"margins\":0.05,\"min_size\":0.5,\"new_size\":640,\"mean_ratio\":1.4,\"max_delta\":0.2},"
            + "\"reflex\":{\"threshold\":240,\"min_area\":0.01,\"max_dist\":0.1,\"inside_docs\":1},"
            + "\"lightness\":{\"min_mean_threshold\":60,\"max_mean_threshold\":200},"
            + "\"blurriness\":{\"threshold\":100}},"
            + "\"document_fallback\":{\"enabled\":true,\"time_to_trigger\":10},"
            + "\"new_camera\":true,\"crash_reports\":true,"
            + "\"resolution\":{\"crlv\":{\"min_width\":720,\"min_height\":1280,\"max_width\":2160,\"max_heigth\":3840}},"
            + "\"integrity\":{\"app\":{\"enabled\":true,\"project\":123456789012},"
            + "\"image\":{\"enabled\":true,\"chmLbl\":\"ImageDescription\",\"hamLbl\":\"UserComment\"}},"
            + "\"digitalDocuments\":{\"enabled\":true}}}";
}
