/*
 * Stand-in for the app's REST backend, which can't be reached here (its hosts are placeholders).
 * A small HTTP server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1, that answers the
 * paths and action/task queries of the app's Retrofit interfaces with the JSON its entity classes
 * read. All work is done on in-memory state seeded from the JSON files in stubs/data (recipes,
 * categories, shake'n'make ingredients, users, channels, contests, feeds, our apps), so writes
 * (comments, favourites, follows, uploads, ...) show in later reads until the process ends.
 * Images it names are served by itself: placeholder PNGs of one solid colour, and uploaded files.
 * The food recogniser behind the snap/food-vision uploads is out of reach: those uploads answer the
 * ingredients whose one-colour pictures are in the uploaded image (its colours alone).
 *
 * The app sends some query values unencoded (JSON with { } | and bare %), which the JDK server's
 * URI parser refuses with 400; so the listening socket is a small relay that percent-encodes such
 * characters in the request line and hands the connection, one request each, to the HttpServer.
 *
 * Routing is by the last path segment (home.php, search.php, index.php, getit, ...), so any base
 * URL prefix the app uses reaches the same handler. Start: `StubServer.main(port)` or
 * `StubServer.start(port)` (0 = a free port); the app is pointed at it with -Drecipebook.server=URL.
 */
package com.misator.recipebook.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    static final ObjectMapper M = new ObjectMapper();

    /** A handler answers a JsonNode (sent as JSON), a Raw body, or null for 404. */
    interface Route {
        Object handle(Req r) throws Exception;
    }

    static final class Raw {
        final int code;
        final String type;
        final byte[] body;

        Raw(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    static final class Part {
        String name, filename, type;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** One request: path, query and form fields merged into q, multipart parts. */
    static final class Req {
        String path, seg;
        final Map<String, String> q = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();

        String p(String k) {
            return q.get(k);
        }

        String p(String k, String def) {
            String v = q.get(k);
            return v == null || v.isEmpty() ? def : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(q.get(k).trim());
            } catch (Exception e) {
                return def;
            }
        }

        Part file() {
            for (Part part : parts) if (part.filename != null) return part;
            return null;
        }
    }

    private final HttpServer http;
    private final ServerSocket front;
    private final String url;
    final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    /** The relayed connections still open, both sides. */
    private final Set<Socket> relayed = ConcurrentHashMap.newKeySet();

    private StubServer(HttpServer http, ServerSocket front, Store store) {
        this.http = http;
        this.front = front;
        this.url = "http://127.0.0.1:" + front.getLocalPort();
        this.store = store;
        store.base = url;
        RecipeRoutes.register(this);
        SocialRoutes.register(this);
    }

    void route(Route r, String... segments) {
        for (String s : segments) routes.put(s, r);
    }

    public String url() {
        return url;
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        http.stop(0);
        // A connection the inner server takes while it stops is never answered nor closed by it.
        for (Socket socket : relayed) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port), seeded from stubs/data. */
    public static StubServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Store store = new Store(findDataDir());
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ServerSocket front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        StubServer server = new StubServer(http, front, store);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", server::serve);
        http.setExecutor(pool);
        http.start();
        pool.execute(() -> {
            while (!front.isClosed()) {
                try {
                    Socket client = front.accept();
                    pool.execute(() -> server.relay(client, http.getAddress().getPort(), pool));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return server;
    }

    /** Forwards one request: the request line made URI-safe, Connection: close added, then both ways raw. */
    private void relay(Socket client, int innerPort, ExecutorService pool) {
        try (Socket c = client; Socket inner = new Socket(InetAddress.getByName("127.0.0.1"), innerPort)) {
            relayed.add(c);
            relayed.add(inner);
            InputStream in = new BufferedInputStream(c.getInputStream());
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b, n = 0; n < 4 && (b = in.read()) >= 0; ) {
                head.write(b);
                n = (b == '\r' || b == '\n') ? n + 1 : 0;
            }
            String[] lines = head.toString("ISO-8859-1").split("\r\n");
            if (lines.length == 0 || lines[0].isEmpty()) return;
            String[] first = lines[0].split(" ");
            StringBuilder out = new StringBuilder(first[0]).append(' ').append(first.length > 2 ? uriSafe(first[1]) : "/")
                    .append(' ').append(first.length > 2 ? first[2] : "HTTP/1.1").append("\r\n");
            for (int i = 1; i < lines.length; i++) {
                if (!lines[i].isEmpty() && !lines[i].toLowerCase().startsWith("connection:")) out.append(lines[i]).append("\r\n");
            }
            out.append("Connection: close\r\n\r\n");
            OutputStream up = inner.getOutputStream();
            up.write(out.toString().getBytes(StandardCharsets.ISO_8859_1));
            up.flush();
            pool.execute(() -> pump(in, up));
            pump(inner.getInputStream(), c.getOutputStream());
        } catch (IOException ignored) {
        } finally {
            relayed.removeIf(Socket::isClosed);
        }
    }

    private static void pump(InputStream from, OutputStream to) {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = from.read(buf)) > 0; ) {
                to.write(buf, 0, n);
                to.flush();
            }
        } catch (IOException ignored) {
        }
    }

    /** Percent-encodes what java.net.URI refuses: anything outside its legal set and a % not starting an escape. */
    static String uriSafe(String target) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < target.length(); i++) {
            char c = target.charAt(i);
            boolean escape = c == '%' && i + 2 < target.length() && isHex(target.charAt(i + 1)) && isHex(target.charAt(i + 2));
            if (escape || (c < 128 && (Character.isLetterOrDigit(c) || "-_.!~*'();/?:@&=+$,".indexOf(c) >= 0))) sb.append(c);
            else sb.append(String.format("%%%02X", (int) c & 0xff));
        }
        return sb.toString();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Recipe backend stand-in listening on " + server.url());
        System.out.println("Point the app at it with -Drecipebook.server=" + server.url());
    }

    /** stubs/data under the working directory or one of its parents. */
    public static File findDataDir() {
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/data");
            if (new File(f, "recipes.json").isFile()) return f;
        }
        throw new IllegalStateException("stubs/data not found");
    }

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        int code = 200;
        try {
            Req r = parse(ex);
            if (r.path.startsWith("/img/")) {
                out = new Raw(200, "image/png", Images.png(r.seg.replaceAll("\\.png$", "")));
            } else if (r.path.startsWith("/files/")) {
                Part f = store.files.get(r.seg);
                out = f == null ? null : new Raw(200, f.type == null ? "application/octet-stream" : f.type, f.data);
            } else {
                Route route = routes.get(r.seg);
                if (route == null) {
                    out = null;
                } else {
                    synchronized (store) {
                        out = route.handle(r);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = obj("status", false, "errormsg", String.valueOf(e));
            code = 500;
        }
        if (out == null) {
            out = obj("status", false, "errormsg", "not found");
            code = 404;
        }
        byte[] body;
        String type;
        if (out instanceof Raw) {
            code = ((Raw) out).code;
            type = ((Raw) out).type;
            body = ((Raw) out).body;
        } else {
            type = "application/json; charset=utf-8";
            body = M.writeValueAsBytes(out);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getRawPath();
        r.seg = r.path.substring(r.path.lastIndexOf('/') + 1);
        parseQuery(ex.getRequestURI().getRawQuery(), r.q);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) {
            parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r.parts);
            for (Part p : r.parts) if (p.filename == null) r.q.putIfAbsent(p.name, p.text());
        } else if (body.length > 0 && ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.q);
        }
        return r;
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(decode(k), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** Percent-decoding that keeps a stray % (the app sends some values unencoded) and reads + as space. */
    static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c == '+') {
                out.write(' ');
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    private static void parseMultipart(byte[] body, String boundary, List<Part> parts) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headersEnd < 0 || next < 0) break;
            Part p = new Part();
            for (String h : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = h.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    p.name = attr(h, "name");
                    p.filename = attr(h, "filename");
                } else if (lower.startsWith("content-type")) {
                    p.type = h.substring(h.indexOf(':') + 1).trim();
                }
            }
            int dataEnd = next - 2; // CRLF before the next boundary
            p.data = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, dataEnd));
            parts.add(p);
            pos = next;
        }
    }

    private static String attr(String header, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- JSON helpers ---------------------------------------------------------------------------

    /** An object from key/value pairs; a null value leaves its key out. */
    static ObjectNode obj(Object... kv) {
        ObjectNode o = M.createObjectNode();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) o.set((String) kv[i], kv[i + 1] instanceof JsonNode ? (JsonNode) kv[i + 1] : M.valueToTree(kv[i + 1]));
        }
        return o;
    }

    static ArrayNode arr(Collection<?> items) {
        ArrayNode a = M.createArrayNode();
        for (Object o : items) a.add(o instanceof JsonNode ? (JsonNode) o : M.valueToTree(o));
        return a;
    }

    static ArrayNode arr(Object... items) {
        return arr(java.util.Arrays.asList(items));
    }

    /** items[from, from+size) as a new list (empty past the end); a size of 0 or less means 10. */
    static <T> List<T> page(List<T> items, int from, int size) {
        if (from < 0) from = 0;
        if (size <= 0) size = 10;
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }
}
