/*
 * Runs a local JDK HTTP server with one synchronized handler for every path. It stores each
 * account's posted "code": number pairs under the request path and echoes them back as JSON,
 * sorted by code. It builds an iCalendar from the session and subject schedule entries whose flag
 * is 1. It also serves files from a materials folder.
 */
package jp.qualevel.procguide.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the conference web service, which this project can't have: a small HTTP server
 * (JDK only) on 127.0.0.1. It keeps each account's flags as posted to /{kind}/{flag} and answers
 * them back, builds the account's calendar (/calendar) from its schedule flags, and serves talk
 * materials from a folder (/materials/{code}, 404 for none). The account comes in the
 * X-Confit-Account header.
 * Run: java stubs/ConfitStubServer.java [port, default 8080] [materials folder, default materials]
 */
public class ConfitStubServer {

    private static final Pattern FLAG = Pattern.compile("\"([^\"]*)\"\\s*:\\s*(\\d+)");

    private final HttpServer server;
    private final Path materials;
    /** account, then "kind/flag", then code to flag */
    private final Map<String, Map<String, Map<String, Integer>>> accounts = new HashMap<>();

    public ConfitStubServer(int port, Path materials) throws IOException {
        this.materials = materials.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ConfitStubServer stub = new ConfitStubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "materials"));
        System.out.println("Stand-in web service on http://127.0.0.1:" + stub.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String account = exchange.getRequestHeaders().getFirst("X-Confit-Account");
        int status = 200;
        String answer;
        if (path.startsWith("materials/")) {
            Path file = materials.resolve(path.substring("materials/".length())).normalize();
            if (file.startsWith(materials) && Files.isRegularFile(file)) {
                send(exchange, 200, Files.readAllBytes(file));
                return;
            }
            status = 404;
            answer = "no material";
        } else if (account == null || account.isEmpty()) {
            status = 401;
            answer = "no account";
        } else {
            Map<String, Map<String, Integer>> flags = accounts.computeIfAbsent(account, a -> new HashMap<>());
            if (path.equals("calendar")) {
                answer = calendar(flags);
            } else {
                Map<String, Integer> codes = flags.computeIfAbsent(path, p -> new TreeMap<>());
                if (exchange.getRequestMethod().equals("POST")) {
                    Matcher matcher = FLAG.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    while (matcher.find()) {
                        codes.put(matcher.group(1), Integer.parseInt(matcher.group(2)));
                    }
                }
                StringBuilder json = new StringBuilder();
                codes.forEach((code, flag) -> json.append(json.length() == 0 ? "{" : ",").append('"').append(code).append("\":").append(flag));
                answer = json.length() == 0 ? "{}" : json.append('}').toString();
            }
        }
        send(exchange, status, answer.getBytes(StandardCharsets.UTF_8));
    }

    /** An iCalendar with an event for each scheduled session and talk. */
    private static String calendar(Map<String, Map<String, Integer>> flags) {
        StringBuilder ics = new StringBuilder("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//stub//calendar//EN\r\n");
        for (String kind : new String[]{"session", "subject"}) {
            flags.getOrDefault(kind + "/schedule", Map.of()).forEach((code, flag) -> {
                if (flag == 1) {
                    ics.append("BEGIN:VEVENT\r\nUID:").append(kind).append('-').append(code)
                            .append("\r\nSUMMARY:").append(code).append("\r\nEND:VEVENT\r\n");
                }
            });
        }
        return ics.append("END:VCALENDAR\r\n").toString();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
