// Stand-in for the app's backend: its API paths answered with NetWordResult JSON from State; uploads under /files/.
package com.wb.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    static final String FILES = "/files/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern MULTIPART = Pattern.compile("multipart/form-data.*boundary=\"?([^\";]+)"),
            NAME = Pattern.compile("\\bname=\"([^\"]*)\""), FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final State state;

    private StubServer(HttpServer http) throws IOException {
        this.http = http;
        state = new State("http://127.0.0.1:" + http.getAddress().getPort());
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the seed loaded. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        server.http.start();
        return server;
    }

    /** Default port: the one of the app's server_url setting, else 8808. */
    public static void main(String[] args) throws IOException {
        int port = 8808;
        Path values = find("src/main/res/values/strings_base.xml");
        Matcher m = Pattern.compile("name=\"server_url\">https?://[^<:]+:(\\d+)").matcher(values == null ? "" : Files.readString(values));
        if (m.find()) port = Integer.parseInt(m.group(1));
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : port);
        System.out.println("[stub-server] listening on " + server.url() + " (Ctrl-C stops it)");
    }

    /** The value for Constant.PROXY_SERVER_URL. */
    public String url() {
        return state.baseUrl;
    }

    public String lastSmsCode(String phone) {
        return state.lastSmsCode(phone);
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject answer;
        try {
            if (path.startsWith(FILES) && "GET".equals(ex.getRequestMethod())) {
                State.Upload file = state.file(URLDecoder.decode(path.substring(FILES.length()), UTF_8));
                String type = file == null ? null : URLConnection.guessContentTypeFromName(file.name());
                if (file != null) send(ex, 200, type != null ? type : "application/octet-stream", file.bytes());
                else send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            Map<String, String> form = new HashMap<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), form);
            byte[] body = ex.getRequestBody().readAllBytes();
            Matcher multipart = MULTIPART.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
            State.Upload upload = null;
            if (multipart.find()) upload = parseMultipart(new String(body, ISO_8859_1), multipart.group(1), form);
            else parseUrlEncoded(new String(body, UTF_8), form);
            answer = state.call(path, form, upload);
            if (answer == null) answer = State.result(404, "no such path: " + path, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = State.result(500, "server error: " + e, null);
        }
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) {
        for (String pair : s == null ? new String[0] : s.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    /** body in ISO-8859-1 (a char per byte); the first part with a filename is the upload. */
    private static State.Upload parseMultipart(String body, String boundary, Map<String, String> form) {
        State.Upload upload = null;
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = new String(part.substring(0, head).getBytes(ISO_8859_1), UTF_8);
            byte[] content = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(ISO_8859_1);
            Matcher name = NAME.matcher(headers), filename = FILENAME.matcher(headers);
            if (filename.find()) {
                if (upload == null) upload = new State.Upload(filename.group(1), content);
            } else if (name.find()) {
                form.put(name.group(1), new String(content, UTF_8));
            }
        }
        return upload;
    }

    /** In the working directory or the nearest parent that has it. */
    static Path find(String relative) {
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            if (Files.exists(p.resolve(relative))) return p.resolve(relative);
        }
        return null;
    }
}
