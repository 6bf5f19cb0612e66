/*
 * Stand-in for the school's API server (the host behind the app's Retrofit base URL, ".../api/"), which
 * cannot be had. A small HTTP server on 127.0.0.1 that answers the paths of the app's Retrofit interfaces
 * from an in-memory store seeded from one data file (stubs/school-api/school.json). This class is the
 * router; each area's endpoints are registered by a small class of its own (InformaticsArea, AdminArea,
 * StudentArea, TeacherArea). Files uploaded in multipart requests are kept in memory and served under /files/.
 * Settings: port = first argument or -Dschoolapi.port (0 = any free port); data file = second argument or
 * -Dschoolapi.data (default stubs/school-api/school.json, relative to the working directory = project root).
 */
package schoolapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class SchoolApiServer {

    /** One request as the handlers see it: query parameters (with a form body's fields), JSON body (or multipart text parts), uploads and the store. */
    public static class Req {
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, List<String>> queryAll = new HashMap<>();
        /** Uploaded files of a multipart request (file name → bytes); a handler keeps them by putting them in served. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public Map<String, byte[]> served;
        public final JsonElement body;
        public final JsonObject store;

        Req(String rawQuery, JsonElement body, JsonObject store) {
            this.body = body;
            this.store = store;
            if (rawQuery != null) for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                query.put(decode(pair.substring(0, eq)).toLowerCase(), decode(pair.substring(eq + 1)));
                queryAll.computeIfAbsent(decode(pair.substring(0, eq)).toLowerCase(), k -> new ArrayList<>()).add(decode(pair.substring(eq + 1)));
            }
        }

        /** A query parameter, its name matched without case as the real server binds them. */
        public String q(String name) {
            return query.getOrDefault(name.toLowerCase(), "");
        }

        /** Every value of a repeated query parameter, as numbers. */
        public List<Integer> qInts(String name) {
            List<Integer> out = new ArrayList<>();
            for (String v : queryAll.getOrDefault(name.toLowerCase(), new ArrayList<>()))
                try { out.add(Integer.parseInt(v.trim())); } catch (NumberFormatException e) { out.add(0); }
            return out;
        }

        public int qInt(String name) {
            try { return Integer.parseInt(q(name).trim()); } catch (NumberFormatException e) { return 0; }
        }

        /** A field of the JSON body object, its name matched without case. */
        public JsonElement b(String name) {
            if (body != null && body.isJsonObject())
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet())
                    if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            return JsonNull.INSTANCE;
        }

        public int bInt(String name) {
            JsonElement e = b(name);
            try { return e.isJsonPrimitive() ? Integer.parseInt(e.getAsString().trim()) : 0; } catch (NumberFormatException x) { return 0; }
        }

        public String bStr(String name) {
            JsonElement e = b(name);
            return e.isJsonPrimitive() ? e.getAsString() : "";
        }

        public JsonArray list(String key) {
            JsonElement e = store.get(key);
            if (e == null || !e.isJsonArray()) { e = new JsonArray(); store.add(key, e); }
            return e.getAsJsonArray();
        }
    }

    public interface Handler { Object handle(Req req); }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final JsonObject store;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private HttpServer http;

    public SchoolApiServer(Path dataFile) throws IOException {
        store = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        InformaticsArea.register(this);
        AdminArea.register(this);
        StudentArea.register(this);
        TeacherArea.register(this);
    }

    /** The store as the handlers keep it, for tests to check what a job saved. */
    public JsonObject store() {
        return store;
    }

    /** For tests only: the billing stand-in confirms wallet payments from now on (it never does by default). */
    public void setWalletPaid(boolean paid) {
        synchronized (store) { store.addProperty("walletPaid", paid); }
    }

    /** Adds an endpoint: method and the path after ".../api/", as the Retrofit interface writes it. */
    public void on(String method, String path, Handler handler) {
        routes.put(method + " " + path.toLowerCase(), handler);
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/")) {
                byte[] up;
                synchronized (store) { up = uploads.get(decode(path)); }
                send(ex, 200, up != null ? "application/octet-stream" : "image/png", up != null ? up : png(path));
                return;
            }
            String area = path.startsWith("/api/") ? decode(path.substring(5)) : "";
            Handler h = routes.get(ex.getRequestMethod() + " " + area.toLowerCase());
            if (h == null) {
                boolean known = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + area.toLowerCase()));
                JsonObject err = new JsonObject();
                err.addProperty("Message", known ? "The requested resource does not support http method '"
                        + ex.getRequestMethod() + "'." : "No HTTP resource was found that matches the request URI '" + path + "'.");
                send(ex, known ? 405 : 404, "application/json; charset=utf-8", GSON.toJson(err).getBytes(StandardCharsets.UTF_8));
                return;
            }
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(in);
            String text = in.toString("UTF-8").trim();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> files = new LinkedHashMap<>();
            boolean form = type != null && type.startsWith("application/x-www-form-urlencoded");
            JsonElement body = type != null && type.startsWith("multipart/") ? Multipart.parse(in.toByteArray(), type, files)
                    : text.isEmpty() || form ? JsonNull.INSTANCE : JsonParser.parseString(text);
            JsonElement out;
            synchronized (store) {
                String query = ex.getRequestURI().getRawQuery();
                Req req = new Req(form ? (query == null ? text : query + "&" + text) : query, body, store);
                req.files.putAll(files);
                req.served = uploads;
                out = GSON.toJsonTree(h.handle(req));
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            out = absolute(out, "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("Message", "An error has occurred: " + e);
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(err).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Paths under /files/ in the data become URLs of this server, as the client reached it. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/"))
            return new JsonPrimitive(base + e.getAsString());
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x, base));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue(), base));
            return o;
        }
        return e;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** A 32x32 PNG in one colour taken from the path, so each picture is told apart. */
    static byte[] png(String path) {
        int rgb = path.hashCode() & 0x7f7f7f | 0x404040, size = 32;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) { raw[i++] = (byte) (rgb >> 16); raw[i++] = (byte) (rgb >> 8); raw[i++] = (byte) rgb; }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Today, or the date the request names (yyyy-M-d, yyyy/M/d, with or without time). */
    static LocalDate date(String s) {
        try {
            String[] p = s.trim().split("[-/T ]");
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    /** Now as yyyy-MM-ddTHH:mm:ss, seconds written even when they are 0. */
    static String now() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    /** Starts the server and prints its base URL. */
    public static SchoolApiServer launch(int port, String dataFile) throws IOException {
        SchoolApiServer server = new SchoolApiServer(Paths.get(dataFile));
        int bound = server.start(port);
        System.out.println("schoolapi: serving " + dataFile + " at http://127.0.0.1:" + bound + "/api/ (port " + bound + ")");
        return server;
    }

    public static SchoolApiServer launch(int port) throws IOException {
        return launch(port, System.getProperty("schoolapi.data", "stubs/school-api/school.json"));
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("schoolapi.port", "0"));
        launch(port, args.length > 1 ? args[1] : System.getProperty("schoolapi.data", "stubs/school-api/school.json"));
    }
}
