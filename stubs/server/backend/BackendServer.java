package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The backend replacement for the app's servers (which can't be had): a small HTTP server on 127.0.0.1 at the
 * port of the http.proxyPort setting. The app reaches it only through the JVM proxy setting, so it routes on the
 * path whatever the Host. It serves the old Header-envelope API (Volley and api.app.example), the HttpResult2 API
 * (webapi, cart and payment hosts), the search (HttpResult) and the images it hands out, from the in-memory
 * {@link Store}. Started once per JVM by {@link #start()}, from the tests and from the start command.
 */
public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Function<Req, Object>> ROUTES = new HashMap<>();

    private BackendServer() {
    }

    /** Starts the server and seeds the store, once per JVM (whatever class loader calls it). */
    public static void start() {
        synchronized (System.getProperties()) {
            if (Store.root() != null) {
                return;
            }
            System.getProperties().put(Store.KEY, Store.load());
            UserApi.register();
            ShopApi.register();
            ContentApi.register();
            try {
                int port = Integer.parseInt(System.getProperty("http.proxyPort", "18089"));
                HttpServer server;
                try {
                    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                } catch (BindException e) {
                    // another JVM on this machine holds the port: take a free one and point the proxy setting at it
                    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                    System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
                }
                server.createContext("/", BackendServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend");
                    t.setDaemon(true);
                    return t;
                }));
                // started from a daemon thread, so that its dispatcher thread is a daemon and no JVM waits for it
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
            } catch (IOException | InterruptedException e) {
                System.getProperties().remove(Store.KEY);
                throw new IllegalStateException("backend server cannot start", e);
            }
        }
    }

    static void on(String name, Function<Req, Object> handler) {
        ROUTES.put(name.toLowerCase(), handler);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex);
            Object out;
            String type = "image/png";
            synchronized (Store.root()) {
                if (req.key.startsWith("img/") || req.key.startsWith("upload/")) {
                    byte[] img = (byte[]) Store.images().get(req.key);
                    send(ex, img != null ? img : png(req.key.hashCode()), "image/png");
                    return;
                }
                Function<Req, Object> h = ROUTES.get(req.key.toLowerCase());
                if (h == null) {
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
                }
                out = h.apply(req);
                if (out instanceof String) {
                    type = "text/html; charset=utf-8";
                    out = ((String) out).getBytes(StandardCharsets.UTF_8);
                } else if (!(out instanceof byte[])) {
                    type = "application/json; charset=utf-8";
                    out = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
                }
            }
            send(ex, (byte[]) out, type);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
            ex.close();
        }
    }

    private static void send(HttpExchange ex, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---- envelopes ----

    /** §2B HttpResult2: Status, Message and a non-null Data. */
    static Map<String, Object> ok(Object data) {
        return Store.m("Status", true, "Message", "", "Data", data);
    }

    static Map<String, Object> fail(String message) {
        return Store.m("Status", false, "Message", message);
    }

    /** §2A old API: a Header with a numeric Code and the payload as sibling keys. */
    static Map<String, Object> header(int code, String message, Object... payload) {
        Map<String, Object> out = Store.m("Header", Store.m("Code", code, "Message", message));
        out.putAll(Store.m(payload));
        return out;
    }

    static Map<String, Object> hok(Object... payload) {
        return header(0, "成功", payload);
    }

    static Map<String, Object> herr(String message) {
        return header(1, message);
    }

    /** A plain solid-colour PNG, 16x16, its colour taken from the seed (placeholder images and the captcha). */
    static byte[] png(int seed) {
        int rgb = 0x404040 | (seed & 0xBFBFBF);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[2048];
        int n = d.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0}, 13);
        chunk(out, "IDAT", buf, n);
        chunk(out, "IEND", new byte[0], 0);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data, int len) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data, 0, len);
        int c = (int) crc.getValue();
        out.write(new byte[]{(byte) (len >> 24), (byte) (len >> 16), (byte) (len >> 8), (byte) len}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, len);
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }

    /** One request: the route key, the path arguments (split on '|') and the query and form parameters. */
    static final class Req {
        final String key;
        final String[] args;
        final Map<String, String> p = new LinkedHashMap<>();

        Req(HttpExchange ex) throws IOException {
            List<String> segs = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) {
                    segs.add(decode(s.replace("+", "%2B")));
                }
            }
            if (segs.size() >= 3 && segs.get(0).equalsIgnoreCase("api")) {
                key = segs.get(1) + "/" + segs.get(2);
                args = segs.size() > 3 ? segs.get(3).split("\\|", -1) : new String[0];
            } else {
                key = String.join("/", segs);
                args = new String[0];
            }
            parse(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }

        private void parse(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    p.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                }
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        /** A parameter by name, case-insensitive, "" when absent. */
        String get(String name) {
            String v = p.get(name);
            if (v == null) {
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(name)) {
                        return e.getValue();
                    }
                }
            }
            return v == null ? "" : v;
        }

        int num(String name, int dflt) {
            try {
                return (int) Double.parseDouble(get(name));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        String arg(int i) {
            return i < args.length ? args[i] : "";
        }

        /** The path arguments from i on, joined again (free text may hold a '|'). */
        String rest(int i) {
            return i < args.length ? String.join("|", java.util.Arrays.copyOfRange(args, i, args.length)) : "";
        }
    }
}
