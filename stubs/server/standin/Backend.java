/*
 * Backend stand-in: the app's server cannot be had, so this small HTTP server on 127.0.0.1 answers the app's
 * requests in its envelope {"result":"0","resultNote":"...", ...payload}; an error is result "1" with the message
 * in resultNote. It reads each form the app sends (the form field `json` holding the parameters with `cmd`, plain
 * form fields, a JSON body, GET parameters, multipart uploads), keeps what the app writes in memory tables, and
 * takes its catalogue (and a demo user) from catalogue.json beside it. Pictures and uploads are served by it.
 * A request goes to the handler registered for its `cmd`, else for its path: see handlers().
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class Backend {

    /** The system property that points the app's Url/Url1 at a server. */
    public static final String PROPERTY = "elvora.server";

    /** Answers one request: returns the payload whose fields join the envelope, or throws Fail. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An error answer: its message goes to resultNote. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    /** One request: its path, its parameters from every form, the URLs of its uploaded files. */
    public static class Req {
        public final String path;
        public final JsonObject params = new JsonObject();
        public final List<String> files = new ArrayList<>();

        Req(String path) {
            this.path = path;
        }

        public String str(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    private static Backend shared;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, JsonArray> tables = new HashMap<>();
    private final Path uploads = Files.createTempDirectory("standin-uploads");
    private int lastId = 1000;

    public Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        }));
        String text = new String(catalogue(), StandardCharsets.UTF_8).replace("{server}", address());
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
            tables.put(e.getKey(), e.getValue().getAsJsonArray());
        }
        handlers();
        server.start();
    }

    /** The requests answered, by cmd or by path; each area's class adds its own here. */
    private void handlers() {
        on("getHomeData", req -> homeData(req));
        on("getAnnouncementList", req -> one("dataList", table("announcements")));
        on("getMessageStatus", req -> one("isRead", user(req).get("isRead")));
        on("getStoreByNear", req -> page(req, storesNear(req)));
        Goods.register(this);
        on("/api/addimg", req -> one("object", req.files.isEmpty() ? null : req.files.get(0)));
        on("/api/addimgs", req -> one("objects", req.files));
        Login.register(this);
        Home.register(this);
        Cart.register(this);
        Orders.register(this);
        Categories.register(this);
        Search.register(this);
        Shops.register(this);
        Favourites.register(this);
        Wallet.register(this);
        Messages.register(this);
        Merchants.register(this);
        Community.register(this);
        Templates.register(this);
        Purchases.register(this);
        Masters.register(this);
        Rolls.register(this);
        Account.register(this);
        Cars.register(this);
        Appointments.register(this);
    }

    /**
     * The one stand-in of this class loader (tests): on a free port, with elvora.server pointing at it. Each call points
     * it there again: Robolectric runs test classes in several class loaders, each with its own stand-in, and a Url
     * class first loaded in this one must take this one's address.
     */
    public static synchronized Backend shared() throws IOException {
        if (shared == null) {
            shared = new Backend(0);
        }
        System.setProperty(PROPERTY, shared.address());
        return shared;
    }

    /** Starts it on the given port (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + backend.address() + " (-D" + PROPERTY + "=" + backend.address() + ")");
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void on(String cmdOrPath, Handler handler) {
        handlers.put(cmdOrPath, handler);
    }

    /** A table of the catalogue or of the state, created empty on first use. */
    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The first row of the table whose field has the value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && value != null && value.equals(v.getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized String newId() {
        return String.valueOf(++lastId);
    }

    /** The old home page: banners, a section per top category, the goods lists and the shops. */
    private JsonObject homeData(Req req) {
        JsonObject user = req.str("uid") == null ? null : find("users", "id", req.str("uid"));
        JsonObject o = new JsonObject();
        // the flash sale ends at midnight: the older home (json form) reads its end, the newer the milliseconds left
        java.time.LocalDateTime end = java.time.LocalDate.now().plusDays(1).atStartOfDay();
        o.addProperty("time", req.str("json") != null
                ? end.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                : String.valueOf(java.time.Duration.between(java.time.LocalDateTime.now(), end).toMillis()));
        o.addProperty("flag", user == null ? "1" : user.get("flag").getAsString());
        JsonArray ads = new JsonArray();
        for (JsonElement b : table("banners")) {
            JsonObject ad = b.getAsJsonObject().deepCopy();
            ad.addProperty("type", "2");
            ads.add(ad);
        }
        o.add("adList", ads);
        JsonArray sections = new JsonArray();
        for (JsonElement c : table("categories")) {
            JsonObject cate = c.getAsJsonObject();
            if (!"0".equals(cate.get("pid").getAsString())) {
                continue;
            }
            JsonObject section = new JsonObject();
            section.addProperty("type", "1");
            section.addProperty("cateName", cate.get("name").getAsString());
            section.add("image", cate.get("icon"));
            section.add("icon", cate.get("icon"));
            JsonArray goods = new JsonArray();
            for (JsonElement g : table("goods")) {
                JsonObject type = find("categories", "id", g.getAsJsonObject().get("typeId").getAsString());
                if (type != null && (cate.get("id").equals(type.get("id")) || cate.get("id").equals(type.get("pid")))) {
                    goods.add(Goods.listed(g.getAsJsonObject()));
                }
            }
            section.add("goodsList", goods);
            sections.add(section);
        }
        sections.addAll(table("homeImages"));
        o.add("imageList", sections);
        // the goods as lists show them (the newer home's DataListBean reads images as a string)
        JsonArray listed = new JsonArray();
        for (JsonElement g : table("goods")) {
            listed.add(Goods.listed(g.getAsJsonObject()));
        }
        o.add("goodsList1", listed);
        o.add("goodsList2", listed);
        o.add("goodsList3", listed);
        JsonArray stores = new JsonArray();
        for (JsonElement shop : table("shops")) {
            JsonObject store = shop.getAsJsonObject().deepCopy();
            store.add("cover", store.get("logo"));
            stores.add(store);
        }
        o.add("storeList", stores);
        return o;
    }

    /** The shops (whose name holds the request's name, if any) as the nearby lists show them, nearest to the request's
     *  lon/lat first: icon, score, distance (km), their orders' count and their goods. */
    JsonArray storesNear(Req req) {
        List<JsonObject> sorted = new ArrayList<>();
        Map<JsonObject, Double> kms = new java.util.IdentityHashMap<>();
        String name = req.str("name");
        for (JsonElement shop : table("shops")) {
            JsonObject store = shop.getAsJsonObject().deepCopy();
            if (name != null && !store.get("name").getAsString().contains(name)) {
                continue;
            }
            store.add("storeId", store.get("id"));
            store.add("icon", store.get("logo"));
            store.addProperty("integral", score(store.get("id").getAsString()));
            kms.put(store, km(req.str("lon"), req.str("lat"), store));
            store.addProperty("distance", String.format("%.1fkm", kms.get(store)));
            int orders = 0;
            for (JsonElement order : table("orders")) {
                orders += store.get("id").equals(order.getAsJsonObject().get("storeId")) ? 1 : 0;
            }
            store.addProperty("orderNum", String.valueOf(orders));
            JsonArray goods = new JsonArray();
            for (JsonElement g : table("goods")) {
                if (store.get("id").equals(g.getAsJsonObject().get("storeId"))) {
                    goods.add(Goods.listed(g.getAsJsonObject()));
                }
            }
            store.add("goodsList", goods);
            sorted.add(store);
        }
        sorted.sort(java.util.Comparator.comparingDouble(kms::get));
        JsonArray stores = new JsonArray();
        sorted.forEach(stores::add);
        return stores;
    }

    /** A shop's score: the rounded mean of the storeScore of its reviewed orders, 5 while it has none. */
    synchronized String score(String storeId) {
        double sum = 0;
        int reviews = 0;
        for (JsonElement e : table("orders")) {
            JsonElement given = e.getAsJsonObject().get("storeScore");
            if (given != null && !given.isJsonNull() && storeId.equals(e.getAsJsonObject().get("storeId").getAsString())) {
                sum += Double.parseDouble(given.getAsString());
                reviews++;
            }
        }
        return String.valueOf(reviews == 0 ? 5 : Math.round(sum / reviews));
    }

    /** The great-circle distance in km from the place (longitude, latitude) to the shop (0 without a place). */
    static double km(String lon, String lat, JsonObject shop) {
        try {
            double lon1 = Math.toRadians(Double.parseDouble(lon)), lat1 = Math.toRadians(Double.parseDouble(lat));
            double lon2 = Math.toRadians(shop.get("longitude").getAsDouble()), lat2 = Math.toRadians(shop.get("latitude").getAsDouble());
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - lon1) / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A page of rows for nowPage/page (10 a page): dataList and totalPage. */
    static JsonObject page(Req req, JsonArray rows) {
        return page(req, rows, 10);
    }

    /** A page of rows for nowPage, page or pageNo, the given number a page: dataList and totalPage. */
    static JsonObject page(Req req, JsonArray rows, int size) {
        String n = req.str("nowPage") != null ? req.str("nowPage")
                : req.str("page") != null ? req.str("page") : req.str("pageNo");
        int page = n == null || n.isEmpty() ? 1 : Integer.parseInt(n);
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            part.add(rows.get(i));
        }
        JsonObject o = one("dataList", part);
        o.addProperty("totalPage", Math.max(1, (rows.size() + size - 1) / size));
        return o;
    }

    /** The user named by the request's uid. */
    public JsonObject user(Req req) {
        JsonObject user = find("users", "id", req.str("uid"));
        if (user == null) {
            throw new Fail("用户不存在");
        }
        return user;
    }

    public static JsonObject one(String name, Object value) {
        JsonObject o = new JsonObject();
        o.add(name, new Gson().toJsonTree(value));
        return o;
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/") || path.startsWith("/pic/")) {
                send(ex, 200, "image/png", file(path));
                return;
            }
            Req req = read(ex, path);
            Handler handler = handlers.get(req.str("cmd"));
            if (handler == null) {
                handler = handlers.get(path);
            }
            JsonObject answer = new JsonObject();
            if (handler == null) {
                System.err.println("standin: no handler for " + path + " " + req.params);
                answer.addProperty("result", "1");
                answer.addProperty("resultNote", "unknown request " + path + " " + req.str("cmd"));
            } else {
                try {
                    Object payload;
                    synchronized (this) {
                        payload = handler.handle(req);
                    }
                    answer.addProperty("result", "0");
                    answer.addProperty("resultNote", "成功");
                    if (payload != null) {
                        for (Map.Entry<String, JsonElement> e : gson.toJsonTree(payload).getAsJsonObject().entrySet()) {
                            answer.add(e.getKey(), e.getValue());
                        }
                    }
                } catch (Fail f) {
                    answer.addProperty("result", "1");
                    answer.addProperty("resultNote", f.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Req read(HttpExchange ex, String path) throws IOException {
        Req req = new Req(path);
        form(req, ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type.startsWith("application/json")) {
            merge(req, new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            multipart(req, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            form(req, new String(body, StandardCharsets.UTF_8));
        }
        String json = req.str("json");
        if (json != null) {
            merge(req, json);
        }
        return req;
    }

    private static void form(Req req, String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            req.params.addProperty(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void merge(Req req, String json) {
        if (json.isBlank()) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            req.params.add(e.getKey(), e.getValue());
        }
    }

    /** Fields join the parameters; files are kept under uploads and named by their URLs. */
    private void multipart(Req req, byte[] body, String boundary) throws IOException {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            if (filename == null) {
                req.params.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String kept = newId() + "_" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
                Files.write(uploads.resolve(kept), content.getBytes(StandardCharsets.ISO_8859_1));
                req.files.add(address() + "/files/" + kept);
            }
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        return at < 0 ? null : head.substring(at + name.length() + 3, head.indexOf('"', at + name.length() + 3));
    }

    /** An uploaded file, or a plain picture drawn for a catalogue name under /pic/. */
    private byte[] file(String path) throws IOException {
        if (path.startsWith("/files/")) {
            return Files.readAllBytes(uploads.resolve(Paths.get(path).getFileName().toString()));
        }
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] catalogue() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("catalogue.json")) {
            return in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/server/standin/catalogue.json"));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
