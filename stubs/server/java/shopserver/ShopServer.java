package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the shop's backend, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers the app's API (shared/notes/api.md). It reads the form, opens `data` with `key`
 * (Crypto), routes by path (any host) to a Route, and answers the JSON envelope (Reply). Data
 * lives in memory, seeded per start from the plain files in stubs/server/data/ (table(name)
 * loads NAME.json, a JSON array of rows). Paths with no route are served as HTML pages from
 * stubs/server/data/pages/ (e.g. /page/agreement.html). SMS codes it would send are printed and
 * kept (sendSmsCode / smsCode).
 *
 * <p>Adding endpoints: a group class like UserRoutes whose register(shop) calls
 * shop.route(path, handler), named once in the constructor below. Adding data: a file
 * stubs/server/data/NAME.json holding a JSON array of objects, read as shop.table("NAME").
 *
 * <p>Run alone: {@code mvn -q compile exec:java -Dexec.mainClass=shopserver.ShopServer -Dexec.arguments=8080}
 */
public class ShopServer {
    /** The data files, from the working directory (the project), else from the classpath. */
    private static final String DATA = "stubs/server/data/";

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        UserRoutes.register(this);
        ProductRoutes.register(this);
        OrderRoutes.register(this);
        AddressRoutes.register(this);
        CheckoutRoutes.register(this);
        GoodsRoutes.register(this);
        WalletRoutes.register(this);
        ClassifyRoutes.register(this);
        TeamRoutes.register(this);
        CartRoutes.register(this);
        ExGoodsRoutes.register(this);
        HospitalRoutes.register(this);
        QrRoutes.register(this);
        MineRoutes.register(this);
        http.start();
    }

    /** Starts a server with fresh data on the port (0 = a free one). */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app as the kywisdom.server property. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the server alone: port from the first argument (default 8080). */
    public static void main(String[] args) {
        ShopServer shop = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server at " + shop.url());
    }

    /** Answers requests to this path with the route. */
    public synchronized void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The rows of a table, seeded from data/NAME.json on first use (none if there is no file). */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            byte[] file = dataFile(name + ".json");
            if (file != null) {
                for (JsonElement row : JsonParser.parseString(new String(file, StandardCharsets.UTF_8)).getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row whose field holds the value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        List<JsonObject> rows = rows(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows whose field holds the value. */
    public synchronized List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table)) {
            JsonElement v = row.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    /** Makes and keeps a 6-digit code for the phone and prints it: the SMS gateway can't be had. */
    public synchronized String sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[shop] SMS to " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Keeps an uploaded file and gives the URL it is served back at (/upload/N.jpg). */
    public synchronized String keepUpload(byte[] file) {
        String path = "/upload/" + (uploads.size() + 1) + ".jpg";
        uploads.put(path, file);
        return url() + path;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Route route = routes.get(path);
            if (uploads.containsKey(path)) {
                send(exchange, 200, "image/jpeg", uploads.get(path));
                return;
            }
            if (route == null) {
                page(exchange, path);
                return;
            }
            JsonObject answer;
            Map<String, String> in = null;
            try {
                in = fields(exchange);
                answer = route.answer(this, in);
            } catch (Reply.Fail fail) {
                answer = Reply.error(fail.code, fail.getMessage());
            } catch (java.security.GeneralSecurityException e) {
                answer = Reply.error("400", "请求数据无法解密");
            }
            System.out.println("[shop] " + path + " " + in + " -> " + answer);
            send(exchange, 200, "application/json;charset=utf-8", answer.toString());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain;charset=utf-8", String.valueOf(e));
        }
    }

    /**
     * The request's fields: the JSON opened from `data` and `key`, or else the plain form. A
     * multipart form's parts are fields too, a file part's bytes as ISO-8859-1 text.
     */
    private static Map<String, String> fields(HttpExchange exchange) throws IOException, java.security.GeneralSecurityException {
        Map<String, String> form = new LinkedHashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] bytes = readAll(exchange.getRequestBody());
        String body = new String(bytes, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(new String(bytes, StandardCharsets.ISO_8859_1), "--" + type.substring(type.indexOf("boundary=") + 9), form);
        }
        if (type != null && type.startsWith("application/x-www-form-urlencoded") && !body.isEmpty()) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if (!form.containsKey("data")) {
            return form;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        JsonObject json = JsonParser.parseString(Crypto.decrypt(form.get("key"), form.get("data"))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            fields.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
        }
        return fields;
    }

    /** The parts of a multipart body (ISO-8859-1 text) into the form: name → content. */
    private static void multipart(String raw, String boundary, Map<String, String> form) {
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String content = part.substring(head + 4, part.length() - 2);
            boolean file = part.substring(0, head).contains("filename=");
            form.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    file ? content : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** Serves data/pages/PATH as HTML, or 404. */
    private static void page(HttpExchange exchange, String path) throws IOException {
        byte[] html = path.contains("..") ? null : dataFile("pages" + path);
        System.out.println("[shop] " + path + (html == null ? " -> 404" : " -> page"));
        if (html == null) {
            send(exchange, 404, "text/plain;charset=utf-8", "no route or page: " + path);
        } else {
            send(exchange, 200, "text/html;charset=utf-8", new String(html, StandardCharsets.UTF_8));
        }
    }

    private static byte[] dataFile(String name) {
        try {
            File file = new File(DATA + name);
            InputStream in = file.isFile() ? new FileInputStream(file) : ShopServer.class.getResourceAsStream("/" + DATA + name);
            if (in == null) {
                return null;
            }
            try (InputStream stream = in) {
                return readAll(stream);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
