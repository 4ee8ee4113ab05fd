package com.wb.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Backend stand-in: answers the app's API paths with NetWordResult JSON {code, message, data} from the
 * in-memory {@link State}, and serves uploads under /files/. Tests: {@code StubServer.start(0)} (a free port);
 * command line: {@code main [port]} (default: the port of the app's server_url setting).
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 8808;
    static final String FILES = "/files/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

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

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : settingPort());
        System.out.println("[stub-server] listening on " + server.url() + " (Ctrl-C stops it)");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the value for Constant.PROXY_SERVER_URL. */
    public String url() {
        return state.baseUrl;
    }

    /** The last SMS code made (and printed) for this phone, or null. */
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
                State.Upload file = state.file(URLDecoder.decode(path.substring(FILES.length()), StandardCharsets.UTF_8));
                if (file != null) send(ex, 200, file.contentType, file.bytes);
                else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> form = new HashMap<>();
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), form);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            State.Upload upload = null;
            if (type.startsWith("multipart/form-data")) upload = parseMultipart(body, type, form);
            else parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
            answer = state.call(path, form, upload);
            if (answer == null) answer = State.result(404, "no such path: " + path, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = State.result(500, "server error: " + e, null);
        }
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts go into form; the first part with a filename is the upload. */
    static State.Upload parseMultipart(byte[] body, String contentType, Map<String, String> form) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) return null;
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        State.Upload upload = null;
        for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
            int start = pos + delim.length + 2; // the CRLF after the delimiter, or "--" at the end
            int head = indexOf(body, headEnd, start), next = indexOf(body, delim, start);
            if (head < 0 || next < 0) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            if (filename.find()) {
                if (upload == null) upload = new State.Upload(filename.group(1),
                        type.find() ? type.group(1) : "application/octet-stream", content);
            } else if (name.find()) {
                form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return upload;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The port of the app's server_url setting (src/main/res/values), else 8808. */
    static int settingPort() {
        Path values = find("src/main/res/values");
        Pattern setting = Pattern.compile("name=\"server_url\">https?://[^<:]+:(\\d+)");
        try (Stream<Path> xmls = values == null ? Stream.empty() : Files.list(values)) {
            for (Path p : (Iterable<Path>) xmls::iterator) {
                Matcher m = setting.matcher(Files.readString(p));
                if (m.find()) return Integer.parseInt(m.group(1));
            }
        } catch (IOException e) {
            System.err.println("[stub-server] cannot read the server_url setting: " + e);
        }
        return DEFAULT_PORT;
    }

    /** stubs/server/seed.json (or -Dstubserver.seed=file). */
    static Path seedPath() {
        String prop = System.getProperty("stubserver.seed");
        Path seed = prop != null ? Paths.get(prop) : find("stubs/server/seed.json");
        return seed != null ? seed : Paths.get("stubs/server/seed.json");
    }

    /** relative, against the working directory or the nearest parent that has it. */
    private static Path find(String relative) {
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            if (Files.exists(p.resolve(relative))) return p.resolve(relative);
        }
        return null;
    }
}
