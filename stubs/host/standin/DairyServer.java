/*
 * Reads login:password pairs from stubs/users.txt, then serves HTTP on a free loopback port, where
 * one handler picks the action by method and path under BASE. A login with a matching password
 * gets a random UUID cookie that is added to sessions, while a wrong password gets 401. Any other
 * call first needs that cookie to be in sessions, and then a failure armed by failNextCall answers
 * it once and is cleared. This check comes after the session check, so an armed failure never hits
 * the login or a call without a session. Otherwise, logout drops the session, and transceiver
 * registrations, report uploads with their counts, and diagnostics go into the public synchronized
 * collections for callers to inspect. An upload's answer waits on holdUploads when it is set.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/**
 * Stand-in for the dairy service's REST server, which can't be had here: a small in-process HTTP
 * server on 127.0.0.1 that does that server's work for the calls the app makes. Users come from
 * stubs/users.txt (login:password per line); a login sets a session cookie, every other call needs
 * it (else 401), and it keeps and prints what it receives.
 */
public class DairyServer {

    public static final String BASE = "/rest/v1";
    private static final String COOKIE = "SESSION";

    private final HttpServer server;
    private final Map<String, String> users = new HashMap<>();
    /** Open sessions, by cookie value. */
    public final Set<String> sessions = Collections.synchronizedSet(new HashSet<String>());
    /** Transceiver id to the name it registered with. */
    public final Map<String, String> transceivers = Collections.synchronizedMap(new HashMap<String, String>());
    /** Every milking report received, as JSON. */
    public final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** Every diagnostic ping received, as JSON. */
    public final List<JsonObject> diagnostics = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** The number of reports in each upload taken. */
    public final List<Integer> uploads = Collections.synchronizedList(new ArrayList<Integer>());
    /** When set, uploads wait until it is counted down before they are answered. */
    public volatile CountDownLatch holdUploads;
    private volatile int failStatus;
    private volatile String failMessage;

    public DairyServer() throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/users.txt"), StandardCharsets.UTF_8)) {
            int colon = line.indexOf(':');
            if (colon > 0) users.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(BASE, this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    /** Ends every session, as a server restart would. */
    public void forgetSessions() {
        sessions.clear();
    }

    /** Answers the next call after login with this status and message (no message: empty body). */
    public void failNextCall(int status, String message) {
        failMessage = message;
        failStatus = status;
    }

    public boolean failurePending() {
        return failStatus != 0;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        String query = exchange.getRequestURI().getQuery();
        JsonElement body = null;
        if (method.equals("POST") || method.equals("PUT")) {
            body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        }
        if (method.equals("POST") && path.equals("/login")) {
            JsonObject user = body.getAsJsonObject();
            String login = user.get("login").getAsString();
            boolean known = user.has("password") && user.get("password").getAsString().equals(users.get(login));
            log(method, path, "login=" + login + (known ? " accepted" : " refused"));
            if (!known) {
                error(exchange, 401, "Incorrect login or password");
                return;
            }
            String session = UUID.randomUUID().toString();
            sessions.add(session);
            exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session + "; Path=" + BASE);
            JsonObject answer = new JsonObject();
            answer.addProperty("login", login);
            send(exchange, 200, answer.toString());
            return;
        }
        String session = session(exchange);
        if (session == null) {
            log(method, path, "no session: 401");
            error(exchange, 401, "Not logged in");
            return;
        }
        int status = failStatus;
        if (status != 0) {
            failStatus = 0;
            log(method, path, "failing with " + status);
            if (failMessage == null) send(exchange, status, "");
            else error(exchange, status, failMessage);
            return;
        }
        if (method.equals("GET") && path.equals("/logout")) {
            sessions.remove(session);
            log(method, path, "session ended");
            send(exchange, 200, "");
        } else if (method.equals("GET") && path.startsWith("/synchronize/transceiver/")) {
            String id = path.substring("/synchronize/transceiver/".length());
            String name = query != null && query.startsWith("name=") ? query.substring(5) : "";
            transceivers.put(id, name);
            log(method, path, "registered transceiver " + id + " name=" + name);
            send(exchange, 200, "{}");
        } else if (method.equals("POST") && path.equals("/milkingReports/raw")) {
            JsonObject sync = body.getAsJsonObject();
            uploads.add(sync.getAsJsonArray("reports").size());
            StringBuilder seen = new StringBuilder();
            for (JsonElement report : sync.getAsJsonArray("reports")) {
                JsonObject r = report.getAsJsonObject();
                reports.add(r);
                seen.append(" [syncId=").append(r.get("syncId")).append(" unit=").append(r.get("milkingUnitSerialNumber"))
                        .append(" yield=").append(r.get("totalYield")).append(" animal=").append(r.get("animalNo"))
                        .append(" flows=").append(r.getAsJsonArray("flowEvents").size())
                        .append(" events=").append(r.getAsJsonArray("events").size()).append(']');
            }
            log(method, path, "from " + sync.get("uuid").getAsString() + ", " + sync.getAsJsonArray("reports").size() + " reports" + seen);
            CountDownLatch hold = holdUploads;
            try {
                if (hold != null) hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            send(exchange, 200, "");
        } else if (method.equals("POST") && path.equals("/diagnostics")) {
            diagnostics.add(body.getAsJsonObject());
            log(method, path, body.toString());
            send(exchange, 200, "");
        } else {
            log(method, path, "unknown: 404");
            error(exchange, 404, "Not found: " + path);
        }
    }

    private String session(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        if (header == null) return null;
        for (String part : header.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(COOKIE) && sessions.contains(pair[1])) return pair[1];
        }
        return null;
    }

    private void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", status);
        error.addProperty("errorMessage", message);
        send(exchange, status, new Gson().toJson(error));
    }

    private void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private void log(String method, String path, String what) {
        System.out.println("[server] " + method + " " + BASE + path + ": " + what);
    }
}
