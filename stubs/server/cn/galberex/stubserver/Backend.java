/*
 * Stands in for the app's backend (the server behind MainApiService and IllegalApplyApiService,
 * "JTbao/service/...") and for the Aliyun OSS object storage the app uploads pictures to.
 * One loopback HTTP server: paths under /JTbao/service/ are the API (plain JSON by field name),
 * every other path is object storage, /<bucket>/<key>, or /<key> of bucket jtbao (what the OSS
 * client sends for an IP endpoint): PUT stores, GET/HEAD read, DELETE removes. Any signature is
 * accepted. The client writes an IP endpoint's request target as "//<key>", which HttpServer refuses
 * ("Bad request URI") before any handler runs, so the public port is a front that passes each
 * connection on to the server with that "//" made "/", one request per connection.
 * State lives in memory for the run; the data a real server holds before any user arrives comes
 * from backend-data.json (test resource, or stubs/server-data/backend-data.json when standalone).
 * No SMS leaves the machine: codes are printed and kept for lastSmsCode(phone).
 * Session replies: "9" in the newer modules, state = message = SESSIONKEY_INVALID in the older
 * ones (their callers compare either field), the int 4 in the parking-find family.
 */
package cn.galberex.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Backend {

    static final String SUCCESS = "0";
    static final String SESSIONKEY_INVALID = "sessionKey无效";
    static final int OLD = 0, NEW = 1, INT = 2;
    static final String BUCKET = "jtbao";

    interface H {
        JsonObject handle(Req r, JsonObject a) throws Exception;
    }

    static class Route {
        final int style;
        final boolean session;
        final H h;

        Route(int style, boolean session, H h) {
            this.style = style;
            this.session = session;
            this.h = h;
        }
    }

    static class Req {
        final Map<String, List<String>> p = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();

        String q(String k) {
            List<String> v = p.get(k);
            return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0);
        }

        List<String> all(String k) {
            return p.getOrDefault(k, new ArrayList<>());
        }

        JsonElement json(String k) {
            String s = q(k).trim();
            return s.isEmpty() ? null : JsonParser.parseString(s);
        }

        void add(String k, String v) {
            p.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Random random = new Random();
    final AtomicInteger seq = new AtomicInteger(1000);
    final JsonObject data;
    final HttpServer server;
    final ServerSocket front;
    final ExecutorService pool;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, JsonObject> accounts = new HashMap<>();      // phone -> account
    final Map<String, String> sessions = new HashMap<>();          // sessionKey -> phone
    final Map<String, String> smsCodes = new HashMap<>();          // phone -> last code
    final Map<String, List<JsonObject>> lists = new HashMap<>();   // kind|owner -> records
    final Map<String, Set<String>> sets = new HashMap<>();         // followed roads, votes ...
    final Map<String, Integer> counters = new HashMap<>();         // news reads, points, fun access
    final Map<String, byte[]> objects = new HashMap<>();           // bucket/key -> bytes
    final Map<String, String> objectTypes = new HashMap<>();

    public static Backend start(int port) throws IOException {
        Backend b = new Backend(port);
        b.server.start();
        b.pool.execute(b::front);
        return b;
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(b.url());
    }

    private Backend(int port) throws IOException {
        data = loadData();
        for (JsonElement u : data.getAsJsonArray("units")) {
            list("units", "").add(u.getAsJsonObject().deepCopy());
        }
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    public int port() {
        return front.getLocalPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    static JsonObject loadData() throws IOException {
        InputStream in = Backend.class.getResourceAsStream("/backend-data.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs/server-data/backend-data.json"));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- HTTP

    void front() {
        while (true) {
            try {
                Socket client = front.accept();
                pool.execute(() -> pass(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    void pass(Socket client) {
        try (Socket c = client; Socket s = new Socket(server.getAddress().getAddress(), server.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0 && b != '\n'; ) {
                line.write(b);
            }
            OutputStream out = s.getOutputStream();
            out.write((line.toString("ISO-8859-1").replaceFirst(" //", " /") + "\n").getBytes(StandardCharsets.ISO_8859_1));
            pool.execute(() -> {
                try {
                    in.transferTo(out);
                } catch (IOException ignored) {
                }
            });
            s.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) {
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/JTbao/service/")) {
                api(ex, path.substring("/JTbao/service/".length()).replace(".htm", ""));
            } else {
                oss(ex, path.substring(1));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        ex.getResponseHeaders().set("Connection", "close"); // the front passes one request per connection
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    void api(HttpExchange ex, String name) throws Exception {
        Req r = new Req();
        parseQuery(r, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(r, body, type);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(r, new String(body, StandardCharsets.UTF_8));
        }
        JsonObject reply;
        synchronized (this) {
            Route route = routes.get(name);
            JsonObject a = accountOf(r);
            if (route == null) {
                send(ex, 404, "text/plain", ("no such method: " + name).getBytes(StandardCharsets.UTF_8));
                return;
            } else if (route.session && a == null) {
                reply = route.style == NEW ? reply("9", "登录已失效，请重新登录")
                        : route.style == INT ? intReply(4) : reply(SESSIONKEY_INVALID, SESSIONKEY_INVALID);
            } else {
                reply = route.h.handle(r, a);
            }
        }
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    void oss(HttpExchange ex, String path) throws Exception {
        String method = ex.getRequestMethod();
        byte[] body = readAll(ex.getRequestBody());
        // A path naming another bucket is folded into jtbao, so other/a.jpg is kept as
        // jtbao/other/a.jpg rather than in a bucket of its own as OSS would keep it.
        if (!path.startsWith(BUCKET + "/")) {
            path = BUCKET + "/" + path;
        }
        synchronized (this) {
            byte[] stored = objects.get(path);
            // Sub-resource queries are not read, since only the path is used. For example, PUT
            // ?acl stores the ACL body as the object, and multipart-upload part PUTs or a form
            // POST overwrite the object with that one raw body, where OSS would set the ACL,
            // assemble the parts or take the file from its form field.
            if ("PUT".equals(method) || "POST".equals(method)) {
                objects.put(path, body);
                objectTypes.put(path, String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                send(ex, 200, "application/xml", new byte[0]);
            } else if ("DELETE".equals(method)) {
                objects.remove(path);
                send(ex, 204, "application/xml", new byte[0]);
            } else if (stored == null) {
                String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                        + "<Message>The specified key does not exist.</Message><RequestId>" + UUID.randomUUID()
                        + "</RequestId><HostId>127.0.0.1</HostId></Error>";
                send(ex, 404, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
            } else {
                ex.getResponseHeaders().set("ETag", "\"" + md5(stored) + "\"");
                String t = objectTypes.get(path);
                send(ex, 200, t == null || t.equals("null") ? "application/octet-stream" : t, stored);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseQuery(Req r, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            r.add(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static void parseMultipart(Req r, byte[] body, String type) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) {
            return;
        }
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fm = Pattern.compile("filename=\"?([^\";\r\n]*)").matcher(headers);
            if (nm.find()) {
                if (fm.find()) {
                    r.files.put(nm.group(1), content);
                    r.add(nm.group(1), fm.group(1));
                } else {
                    r.add(nm.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static String md5(byte[] b) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(b)) {
            sb.append(String.format("%02X", x));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- helpers

    void on(String name, int style, boolean session, H h) {
        routes.put(name, new Route(style, session, h));
    }

    JsonObject accountOf(Req r) {
        String phone = sessions.get(r.q("sessionKey"));
        return phone == null ? null : accounts.get(phone);
    }

    JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    JsonObject reply(String state, String message, Object... kv) {
        JsonObject o = o(kv);
        o.addProperty("state", state);
        o.addProperty("message", message);
        return o;
    }

    JsonObject ok(Object... kv) {
        return reply(SUCCESS, "成功", kv);
    }

    JsonObject fail(String message) {
        return reply("1", message);
    }

    JsonObject intReply(int state, Object... kv) {
        JsonObject o = o(kv);
        o.addProperty("state", state);
        o.addProperty("message", state == 0 ? "成功" : state == 4 ? SESSIONKEY_INVALID : "失败");
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        return num(s(o, k));
    }

    static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static int toInt(String v) {
        return (int) num(v);
    }

    List<JsonObject> objs(String dataKey) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = data.get(dataKey);
        if (e != null) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsJsonObject());
            }
        }
        return out;
    }

    List<JsonObject> objs(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsJsonObject());
            }
        }
        return out;
    }

    List<JsonObject> list(String kind, String owner) {
        return lists.computeIfAbsent(kind + "|" + owner, k -> new ArrayList<>());
    }

    List<JsonObject> mine(String kind, JsonObject a) {
        return list(kind, s(a, "phone"));
    }

    JsonObject byId(List<JsonObject> l, String key, String id) {
        for (JsonObject x : l) {
            if (!id.isEmpty() && s(x, key).equals(id)) {
                return x;
            }
        }
        return null;
    }

    /** The record with this id in any owner's list of this kind. */
    JsonObject anyById(String kind, String key, String id) {
        for (Map.Entry<String, List<JsonObject>> e : lists.entrySet()) {
            if (e.getKey().startsWith(kind + "|") && byId(e.getValue(), key, id) != null) {
                return byId(e.getValue(), key, id);
            }
        }
        return null;
    }

    List<JsonObject> listHolding(String kind, String key, String id) {
        for (Map.Entry<String, List<JsonObject>> e : lists.entrySet()) {
            if (e.getKey().startsWith(kind + "|") && byId(e.getValue(), key, id) != null) {
                return e.getValue();
            }
        }
        return null;
    }

    Set<String> set(String name) {
        return sets.computeIfAbsent(name, k -> new LinkedHashSet<>());
    }

    String nextId() {
        return String.valueOf(seq.incrementAndGet());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Date parseTime(String t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t);
        } catch (Exception e) {
            return null;
        }
    }

    void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
    }

    boolean codeOk(String phone, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    String objectUrl(String key) {
        return url() + BUCKET + "/" + key;
    }

    /** The data file's records of this kind, their picture (an object key) given as its storage URL. */
    List<JsonObject> stored(String dataKey, String field) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : objs(dataKey)) {
            JsonObject c = x.deepCopy();
            c.addProperty(field, objectUrl(s(x, field)));
            out.add(c);
        }
        return out;
    }

    List<String> keys(String joined) {
        List<String> out = new ArrayList<>();
        for (String k : joined.split(",")) {
            if (!k.trim().isEmpty()) {
                out.add(k.trim());
            }
        }
        return out;
    }

    /** Stores the file parts of a multipart request in object storage; returns their URLs. */
    List<String> storeFiles(Req r, String prefix) {
        List<String> urls = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String key = prefix + "/" + nextId() + "_" + f.getKey();
            objects.put(BUCKET + "/" + key, f.getValue());
            urls.add(objectUrl(key));
        }
        return urls;
    }

    String dictName(String type, String code) {
        JsonElement list = data.getAsJsonObject("dictionary").get(type);
        for (JsonObject x : objs(list)) {
            if (s(x, "code").equals(code)) {
                return s(x, "name");
            }
        }
        return "";
    }

    boolean inCity(String cityCode) {
        String city = s(data, "cityCode");
        return cityCode.isEmpty() || cityCode.length() >= 4 && city.startsWith(cityCode.substring(0, 4));
    }

    static double distance(double x1, double y1, double x2, double y2) {
        double rad = Math.PI / 180;
        double a = Math.pow(Math.sin((y2 - y1) * rad / 2), 2)
                + Math.cos(y1 * rad) * Math.cos(y2 * rad) * Math.pow(Math.sin((x2 - x1) * rad / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static int hourOf(String t) {
        Matcher m = Pattern.compile("(\\d{1,2}):\\d{2}").matcher(t);
        if (m.find()) {
            return Integer.parseInt(m.group(1)) % 24;
        }
        if (t.trim().matches("\\d{1,2}")) {
            return Integer.parseInt(t.trim()) % 24;
        }
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    static double round(double v, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(v * f) / f;
    }

    double factor(int hour) {
        return data.getAsJsonArray("hourFactor").get(hour).getAsDouble();
    }

    static String level(double index) {
        return String.valueOf(Math.max(0, Math.min(4, (int) (index / 2))));
    }

    static String levelName(String level) {
        return new String[]{"畅通", "基本畅通", "轻度拥堵", "中度拥堵", "严重拥堵"}[Integer.parseInt(level)];
    }

    /** A road as the road lists read it (CrowedRoadInfo, InterestedRoadInfo, MateRoadInfo, InRangeRoadList). */
    JsonObject road(JsonObject road, int hour, JsonObject a) {
        double index = Math.min(10, round(d(road, "baseIndex") * factor(hour), 1));
        String id = s(road, "roadId");
        JsonArray pts = road.getAsJsonArray("points");
        JsonArray mid = pts.get(pts.size() / 2).getAsJsonArray();
        return o("roadId", id, "id", id, "roadName", s(road, "roadName"), "direction", s(road, "direction"),
                "roadType", s(road, "roadType"), "roadCrowedIndex", String.valueOf(index), "roadCrowedState", level(index),
                "roadSpeed", String.valueOf(round(d(road, "freeSpeed") * (1 - index / 12), 1)),
                "isInterested", a != null && set("road|" + s(a, "phone")).contains(id) ? 1 : 0,
                "pointSpoly", o("x", mid.get(0).getAsDouble(), "y", mid.get(1).getAsDouble()));
    }

    JsonObject cross(JsonObject c, int hour, JsonObject a) {
        double saturation = Math.min(1.2, round(d(c, "baseSaturation") * factor(hour), 2));
        String id = s(c, "roadCrossId");
        return o("roadCrossId", id, "roadCrossName", s(c, "roadCrossName"), "trafficState", level(saturation * 10),
                "roadCrossFlow", String.valueOf((int) (d(c, "baseFlow") * factor(hour))), "saturation", String.valueOf(saturation),
                "isInterested", a != null && set("cross|" + s(a, "phone")).contains(id) ? 1 : 0);
    }

    List<JsonObject> roads(String cityCode, int hour, JsonObject a, String nameLike) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : objs("roads")) {
            if (inCity(cityCode) && s(x, "roadName").contains(nameLike)) {
                out.add(road(x, hour, a));
            }
        }
        out.sort(Comparator.comparingDouble((JsonObject x) -> -d(x, "roadCrowedIndex")));
        return out;
    }

    List<JsonObject> crosses(String cityCode, int hour, JsonObject a, String nameLike) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : objs("crosses")) {
            if (inCity(cityCode) && s(x, "roadCrossName").contains(nameLike)) {
                out.add(cross(x, hour, a));
            }
        }
        out.sort(Comparator.comparingDouble((JsonObject x) -> -d(x, "saturation")));
        return out;
    }

    JsonObject area(JsonObject area, int hour) {
        double index = Math.min(10, round(d(area, "baseIndex") * factor(hour), 1));
        return o("areaId", s(area, "areaId"), "areaName", s(area, "areaName"), "areaCrowedIndex", String.valueOf(index),
                "areaCrowedState", level(index), "indexTime", String.format("%02d:00", hour),
                "crowdRatio", String.valueOf(round(index * 10, 1)),
                "areaSpeed", String.valueOf(round(d(area, "freeSpeed") * (1 - index / 12), 1)));
    }

    JsonObject areaTraffic(String areaId, int hour) {
        JsonObject chosen = null;
        List<JsonObject> areaList = new ArrayList<>();
        for (JsonObject x : objs("areas")) {
            areaList.add(area(x, hour));
            if (s(x, "areaId").equals(areaId)) {
                chosen = x;
            }
        }
        if (chosen == null) {
            return fail("未找到该区域");
        }
        List<JsonObject> indexList = new ArrayList<>();
        for (int h = 0; h <= hour; h++) {
            indexList.add(area(chosen, h));
        }
        return ok("content", o("areaIndexList", indexList, "nowAreaState", area(chosen, hour), "areaList", areaList));
    }

    /** Sorted by distance from (x, y), each with its distance in metres. */
    List<JsonObject> nearest(List<JsonObject> items, String x, String y, String nameKey, String nameLike) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : items) {
            if (s(i, nameKey).contains(nameLike)) {
                JsonObject c = i.deepCopy();
                double px = i.has("x") ? d(i, "x") : i.getAsJsonObject("pointSpoly").get("x").getAsDouble();
                double py = i.has("y") ? d(i, "y") : i.getAsJsonObject("pointSpoly").get("y").getAsDouble();
                c.addProperty("distance", x.isEmpty() || y.isEmpty() ? 0 : Math.round(distance(num(x), num(y), px, py)));
                out.add(c);
            }
        }
        out.sort(Comparator.comparingDouble(c -> d(c, "distance")));
        return out;
    }

    JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) {
                o.add(k, from.get(k));
            }
        }
        return o;
    }

    void putAll(JsonObject to, Req r, String... keys) {
        for (String k : keys) {
            if (r.p.containsKey(k)) {
                to.addProperty(k, r.q(k));
            }
        }
    }

    boolean anyEmpty(Req r, String... keys) {
        for (String k : keys) {
            if (r.q(k).trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    void dateParts(JsonObject x) {
        String t = now();
        x.addProperty("applyTime", t);
        x.addProperty("applyTime1", t.substring(0, 10));
        x.addProperty("applyTime2", t.substring(11, 16));
        x.addProperty("year", t.substring(0, 10));
        x.addProperty("time", t.substring(11, 16));
        x.addProperty("createTime", t);
    }

    // ---------------------------------------------------------------- the API

    void routes() {
        accountRoutes();
        homeRoutes();
        carRoutes();
        roadRoutes();
        reportRoutes();
        parkingRoutes();
        eventRoutes();
        applyRoutes();
        unitRoutes();
        reservationRoutes();
    }

    void accountRoutes() {
        on("getIdentifyCode", OLD, false, (r, a) -> {
            String phone = r.q("phone");
            boolean known = accounts.containsKey(phone);
            if (!phone.matches("1\\d{10}")) {
                return fail("请输入正确的手机号！");
            } else if ("0".equals(r.q("type")) && known) {
                return fail("该手机号已注册！");
            } else if (!"0".equals(r.q("type")) && !known) {
                return fail("该手机号未注册！");
            }
            sendCode(phone);
            return ok();
        });
        on("checkCode", OLD, false, (r, a) -> codeOk(r.q("phone"), r.q("code")) ? ok() : fail("验证码错误！"));
        on("register", OLD, false, (r, a) -> {
            String phone = r.q("phone");
            if (!phone.matches("1\\d{10}") || r.q("pwd").isEmpty()) {
                return fail("手机号或密码不正确！");
            } else if (accounts.containsKey(phone)) {
                return fail("该手机号已注册！");
            } else if (!"1".equals(r.q("noCode")) && !codeOk(phone, r.q("code"))) {
                return fail("验证码错误！");
            }
            smsCodes.remove(phone);
            accounts.put(phone, o("id", nextId(), "phone", phone, "pwd", r.q("pwd"), "account_name", phone,
                    "city_Code", r.q("city"), "gender", 0, "genderName", "", "icon", "", "iconURL", "",
                    "real_Name", "", "id_Number", "", "email", "", "deviceCode", r.q("deviceCode")));
            return ok();
        });
        on("login", OLD, false, (r, a) -> {
            JsonObject acc = accounts.get(r.q("phone"));
            if (acc == null) {
                return fail("该手机号未注册！");
            } else if (!s(acc, "pwd").equals(r.q("pwd"))) {
                return fail("密码错误！");
            }
            String key = UUID.randomUUID().toString().replace("-", "");
            sessions.put(key, r.q("phone"));
            JsonObject content = pick(acc, "account_name", "iconURL", "city_Code", "gender", "genderName", "phone");
            content.addProperty("session_Key", key);
            return ok("content", content);
        });
        on("logout", OLD, true, (r, a) -> {
            sessions.remove(r.q("sessionKey"));
            return ok();
        });
        on("forgetPwd", OLD, false, (r, a) -> {
            JsonObject acc = accounts.get(r.q("phone"));
            if (acc == null) {
                return fail("该手机号未注册！");
            } else if (!codeOk(r.q("phone"), r.q("code"))) {
                return fail("验证码错误！");
            } else if (r.q("pwd").isEmpty()) {
                return fail("密码不能为空！");
            }
            smsCodes.remove(r.q("phone"));
            acc.addProperty("pwd", r.q("pwd"));
            sessions.values().removeIf(p -> p.equals(r.q("phone")));
            String key = UUID.randomUUID().toString().replace("-", "");
            sessions.put(key, r.q("phone"));
            return ok("content", o("sessionKey", key));
        });
        on("changePwd", OLD, true, (r, a) -> {
            if (!s(a, "pwd").equals(r.q("oldPwd"))) {
                return fail("原密码错误！");
            } else if (r.q("newPwd").isEmpty()) {
                return fail("新密码不能为空！");
            }
            a.addProperty("pwd", r.q("newPwd"));
            return ok();
        });
        on("getAccountInfo", OLD, true, (r, a) -> ok("content",
                pick(a, "account_name", "real_Name", "id_Number", "email", "gender", "icon", "genderName", "iconURL")));
        on("setAccountInfo", OLD, true, (r, a) -> {
            JsonElement info = r.json("userInfo");
            if (info == null || !info.isJsonObject()) {
                return fail("用户信息不能为空！");
            }
            for (Map.Entry<String, JsonElement> e : info.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull() && !e.getKey().equals("phone") && !e.getKey().equals("pwd")) {
                    a.add(e.getKey(), e.getValue());
                }
            }
            if (info.getAsJsonObject().has("icon")) {
                a.addProperty("iconURL", objectUrl(s(a, "icon")));
            }
            if (info.getAsJsonObject().has("gender")) {
                a.addProperty("genderName", toInt(s(a, "gender")) == 1 ? "男" : toInt(s(a, "gender")) == 2 ? "女" : "");
            }
            return ok();
        });
        on("cancellation", OLD, true, (r, a) -> {
            String phone = s(a, "phone");
            accounts.remove(phone);
            sessions.values().removeIf(p -> p.equals(phone));
            lists.keySet().removeIf(k -> k.endsWith("|" + phone));
            sets.keySet().removeIf(k -> k.endsWith("|" + phone));
            return ok();
        });
        H points = (r, a) -> {
            counters.merge("points|" + s(a, "phone"), 1, Integer::sum);
            return ok("content", String.valueOf(counters.get("points|" + s(a, "phone"))));
        };
        on("integralShare", OLD, true, points);
        on("integralRapidProcessing", OLD, true, points);
        on("integralCheckTraffic", OLD, true, points);
        on("addFunAccess", OLD, true, (r, a) -> {
            counters.merge("fun|" + r.q("funCode"), 1, Integer::sum);
            return ok();
        });
    }

    void homeRoutes() {
        on("startPageList", OLD, false, (r, a) -> ok("data", stored("startPages", "src")));
        on("getIndexPhotos", OLD, true, (r, a) -> inCity(r.q("cityCode"))
                ? ok("content", java.util.Collections.singletonList(o("imgs", stored("banners", "src"))))
                : ok("content", new ArrayList<>()));
        on("getCityIndex", OLD, false, (r, a) -> {
            if (!inCity(r.q("cityCode"))) {
                return fail("暂无该城市数据");
            }
            List<JsonObject> rs = roads("", hourOf(""), null, "");
            double sum = 0;
            for (JsonObject x : rs) {
                sum += d(x, "roadCrowedIndex");
            }
            double index = round(sum / Math.max(1, rs.size()), 1);
            return ok("content", o("cityIndex", String.valueOf(index), "cityIndexState", level(index),
                    "cityIndexName", levelName(level(index))));
        });
        on("getWeatherInfo", OLD, false, (r, a) -> inCity(r.q("cityCode"))
                ? ok("content", data.getAsJsonObject("weather")) : fail("暂无该城市天气"));
        on("getLimitInfo", OLD, false, (r, a) -> inCity(r.q("cityCode"))
                ? ok("content", o("limitInfo", s(data, "limitInfo"))) : fail("暂无该城市数据"));
        on("getIndexConfInfo", OLD, true, (r, a) -> !inCity(r.q("cityCode")) ? fail("暂无该城市数据") : ok("content", o(
                "indexPhotos", java.util.Collections.singletonList(o("imgs", stored("banners", "src"))),
                "weatherInfo", data.getAsJsonObject("weather"), "limitInfo", o("limitInfo", s(data, "limitInfo")))));
        on("versionCheck", OLD, false, (r, a) -> {
            JsonObject latest = null;
            for (JsonObject v : objs("versions")) {
                if (s(v, "sysType").equals(r.q("sysType")) && (latest == null
                        || compareVersion(s(v, "versionNo"), s(latest, "versionNo")) > 0)) {
                    latest = v;
                }
            }
            if (latest == null) {
                return fail("暂无版本信息");
            }
            JsonObject c = latest.deepCopy();
            c.addProperty("isUpdate", compareVersion(s(latest, "versionNo"), r.q("version")) > 0 ? "1" : "0");
            return ok("content", c);
        });
        on("getNewsInfo", OLD, false, (r, a) -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject n : objs("news")) {
                boolean hot = "1".equals(r.q("isHot"));
                if (inCity(r.q("cityCode")) && (!hot || d(n, "isTop") == 1)
                        && (s(n, "news_type").equals(r.q("newsType")) || s(n, "title").contains(r.q("newsType")))) {
                    JsonObject c = n.deepCopy();
                    c.addProperty("imageSrc", objectUrl(s(n, "imageSrc")));
                    int reads = toInt(s(n, "readCount")) + counters.getOrDefault("news|" + s(n, "id"), 0);
                    c.addProperty("readCount", reads);
                    c.addProperty("readCountStr", reads >= 10000 ? round(reads / 10000.0, 1) + "万" : String.valueOf(reads));
                    all.add(c);
                }
            }
            all.sort(Comparator.comparing((JsonObject n) -> s(n, "releaseTime")).reversed());
            int from = 0;
            if ("1".equals(r.q("isUp")) && !r.q("idNum").isEmpty()) {
                for (int i = 0; i < all.size(); i++) {
                    if (s(all.get(i), "id").equals(r.q("idNum"))) {
                        from = i + 1;
                    }
                }
            }
            int size = data.get("pageSize").getAsInt();
            return ok("content", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        });
        on("setNewsRead", OLD, true, (r, a) -> {
            counters.merge("news|" + r.q("newsId"), 1, Integer::sum);
            return ok();
        });
        on("external/tiaozhuan", NEW, true, (r, a) -> {
            String url = s(data.getAsJsonObject("modules"), r.q("module"));
            return url.isEmpty() ? fail("该服务暂未开通") : ok("data", o("url", url));
        });
    }

    static int compareVersion(String x, String y) {
        String[] a = x.split("\\."), b = y.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int c = Integer.compare(i < a.length ? toInt(a[i]) : 0, i < b.length ? toInt(b[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    void carRoutes() {
        on("getCarInfo", OLD, true, (r, a) -> ok("content", mine("cars", a)));
        on("addCarInfo", OLD, true, (r, a) -> {
            JsonElement e = r.json("carInfo");
            if (e == null || !e.isJsonObject() || s(e.getAsJsonObject(), "hphm").isEmpty()) {
                return fail("车辆信息不完整！");
            }
            JsonObject car = e.getAsJsonObject();
            List<JsonObject> cars = mine("cars", a);
            // the callers send no rec_ID: an edit saves a plate already bound (its plate can't be changed there)
            JsonObject old = byId(cars, "hphm", s(car, "hphm"));
            if (old == null) {
                car.addProperty("rec_ID", nextId());
                car.addProperty("isDefault", cars.isEmpty() ? 1 : 0);
                cars.add(car);
                old = car;
            } else {
                for (Map.Entry<String, JsonElement> x : car.entrySet()) {
                    old.add(x.getKey(), x.getValue());
                }
            }
            old.addProperty("account_ID", s(a, "id"));
            old.addProperty("ic", dictName("InsuranceCompany", s(old, "ic_ID")).isEmpty() ? s(old, "ic")
                    : dictName("InsuranceCompany", s(old, "ic_ID")));
            return ok();
        });
        on("deleteCarInfo", OLD, true, (r, a) -> mine("cars", a).removeIf(c -> s(c, "hphm").equals(r.q("hphm")))
                ? ok() : fail("未找到该车辆！"));
        on("setDefaultCar", OLD, true, (r, a) -> {
            List<JsonObject> cars = mine("cars", a);
            JsonObject car = byId(cars, "rec_ID", r.q("recId"));
            if (car == null) {
                return fail("未找到该车辆！");
            }
            for (JsonObject c : cars) {
                if ("1".equals(r.q("isDefault"))) {
                    c.addProperty("isDefault", 0);
                }
            }
            car.addProperty("isDefault", toInt(r.q("isDefault")));
            return ok();
        });
        on("carRemove", OLD, true, (r, a) -> {
            String carNo = r.q("carNo").toUpperCase();
            if (carNo.isEmpty() || anyById("cars", "hphm", carNo) == null) {
                return fail("未找到该车辆的车主");
            }
            mine("carMoves", a).add(0, o("rec_ID", nextId(), "hphm", carNo, "req_Time", now(), "address", r.q("addr"),
                    "state", 0, "x", r.q("x"), "y", r.q("y"), "numType", r.q("numType")));
            return ok();
        });
        on("getCarMoveRecordList", OLD, true, (r, a) -> ok("content", mine("carMoves", a).stream()
                .filter(m -> d(m, "state") != 9).collect(Collectors.toList())));
        on("setCarMoveState", OLD, false, (r, a) -> {
            JsonObject m = anyById("carMoves", "rec_ID", r.q("rec_ID"));
            if (m == null) {
                return fail("未找到该记录！");
            }
            m.addProperty("state", toInt(r.q("state")));
            return ok();
        });
    }

    void roadRoutes() {
        on("getCrowedRoadInfo", OLD, true, (r, a) -> ok("dataTime", now(),
                "content", roads(r.q("cityCode"), hourOf(r.q("dataTime")), a, "")));
        on("getFutureRoadInfo", OLD, true, (r, a) -> ok("dataTime", r.q("roadTime"),
                "content", roads(r.q("cityCode"), hourOf(r.q("roadTime")), a, "")));
        on("getCrowedRoadCross", OLD, true, (r, a) -> ok("dataTime", now(),
                "content", crosses(r.q("cityCode"), hourOf(r.q("dataTime")), a, "")));
        on("getFutureRoadCross", OLD, true, (r, a) -> ok("dataTime", r.q("roadTime"),
                "content", crosses(r.q("cityCode"), hourOf(r.q("roadTime")), a, "")));
        on("getInterestedRoadInfo", OLD, true, (r, a) -> ok("content", roads(r.q("cityCode"), hourOf(""), a, "")
                .stream().filter(x -> d(x, "isInterested") == 1).collect(Collectors.toList())));
        on("getInterestedRoadCross", OLD, true, (r, a) -> ok("content", crosses(r.q("cityCode"), hourOf(""), a, "")
                .stream().filter(x -> d(x, "isInterested") == 1).collect(Collectors.toList())));
        on("getMateRoadInfo", OLD, true, (r, a) -> ok("content", roads(r.q("cityCode"), hourOf(""), a, r.q("roadName"))));
        on("getMateRoadCross", OLD, true, (r, a) -> ok("content",
                crosses(r.q("cityCode"), hourOf(""), a, r.q("roadCrossName"))));
        on("megerInterestedRoad", OLD, true, (r, a) -> {
            boolean isCross = "0".equals(r.q("roadType"));
            boolean known = byId(objs(isCross ? "crosses" : "roads"), isCross ? "roadCrossId" : "roadId", r.q("roadId")) != null;
            if (!known) {
                return fail(isCross ? "未找到该路口！" : "未找到该路段！");
            }
            Set<String> followed = set((isCross ? "cross|" : "road|") + s(a, "phone"));
            if ("0".equals(r.q("interestState"))) {
                followed.remove(r.q("roadId"));
            } else {
                followed.add(r.q("roadId"));
            }
            return ok("content", "true");
        });
        on("getAreaTrafficInfo", OLD, false, (r, a) -> areaTraffic(r.q("areaId"), hourOf("")));
        on("getAreaFutureInfo", OLD, false, (r, a) -> areaTraffic(r.q("areaId"), hourOf(r.q("areaTime"))));
        on("roadInfoList", OLD, false, (r, a) -> {
            int hour = hourOf(r.q("dataTime"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : objs("roads")) {
                if (inCity(r.q("cityCode"))) {
                    JsonObject road = road(x, hour, null);
                    List<JsonObject> pts = new ArrayList<>();
                    for (JsonElement p : x.getAsJsonArray("points")) {
                        pts.add(o("x", p.getAsJsonArray().get(0), "y", p.getAsJsonArray().get(1)));
                    }
                    out.add(o("id", s(x, "roadId"), "roadCrowedIndex", s(road, "roadCrowedIndex"),
                            "roadCrowedState", s(road, "roadCrowedState"), "pointspoly", pts));
                }
            }
            return ok("dataTime", now(), "content", out);
        });
        on("inRangeRoadInfo", OLD, true, (r, a) -> {
            // the first point is the user's position now (the second, when sent, the previous fix): roads within
            // limitNum metres of it
            List<String> xs = r.all("xPoint"), ys = r.all("yPoint");
            if (xs.isEmpty() || ys.isEmpty()) {
                return fail("范围参数不完整！");
            }
            int hour = hourOf("");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : objs("roads")) {
                for (JsonElement p : x.getAsJsonArray("points")) {
                    double px = p.getAsJsonArray().get(0).getAsDouble(), py = p.getAsJsonArray().get(1).getAsDouble();
                    if (distance(num(xs.get(0)), num(ys.get(0)), px, py) <= data.get("limitNum").getAsDouble()) {
                        JsonObject road = road(x, hour, a);
                        road.addProperty("lastTime", now());
                        // ahead of the user ("1") unless the move from the previous fix points away from the road
                        double dx = xs.size() > 1 ? num(xs.get(0)) - num(xs.get(1)) : 0, dy = ys.size() > 1 ? num(ys.get(0)) - num(ys.get(1)) : 0;
                        road.addProperty("isfront", dx * (px - num(xs.get(0))) + dy * (py - num(ys.get(0))) >= 0 ? "1" : "0");
                        road.addProperty("bcContent", s(road, "roadName") + s(road, "direction") + "，"
                                + levelName(s(road, "roadCrowedState")) + "，车速" + s(road, "roadSpeed") + "公里每小时");
                        out.add(road);
                        break;
                    }
                }
            }
            return ok("content", o("limitnum", data.get("limitNum").getAsInt(), "inRangeRoadList", out));
        });
        on("getRoadBroadcast", OLD, true, (r, a) -> {
            List<JsonObject> items = new ArrayList<>();
            Date now = new Date();
            for (JsonObject b : objs("broadcasts")) {
                Date end = parseTime(s(b, "loseEfficacyTime"));
                if (end == null || end.after(now)) {
                    items.add(b);
                }
            }
            for (Map.Entry<String, List<JsonObject>> e : lists.entrySet()) {
                if (e.getKey().startsWith("roadConditions|")) {
                    items.addAll(e.getValue());
                }
            }
            return ok("content", nearest(items, r.q("xPoint"), r.q("yPoint"), "content", "").stream()
                    .filter(b -> d(b, "distance") <= data.get("broadcastRadius").getAsDouble()).collect(Collectors.toList()));
        });
        on("cityGas", OLD, true, (r, a) -> {
            set("gas|" + r.q("cityCode")).add(s(a, "phone"));
            return gas(r, a);
        });
        on("getCityGasNum", OLD, true, this::gas);
    }

    JsonObject gas(Req r, JsonObject a) {
        Set<String> votes = set("gas|" + r.q("cityCode"));
        int base = inCity(r.q("cityCode")) ? data.get("gasSupportBase").getAsInt() : 0;
        return ok("content", o("num", String.valueOf(base + votes.size()), "gasd", votes.contains(s(a, "phone"))));
    }

    void reportRoutes() {
        on("addRoadCondition", OLD, true, (r, a) -> {
            if (anyEmpty(r, "content", "x", "y")) {
                return fail("路况信息不完整！");
            }
            List<String> photos = storeFiles(r, "roadCondition");
            mine("roadConditions", a).add(o("id", nextId(), "content", r.q("content"), "type", r.q("type"),
                    "x", r.q("x"), "y", r.q("y"), "address", r.q("addr"), "cityCode", r.q("cityCode"),
                    "src", photos.isEmpty() ? "" : photos.get(0), "loseEfficacyTime", "", "createTime", now()));
            return ok();
        });
        on("feedback", OLD, true, (r, a) -> {
            if (r.q("content").trim().isEmpty()) {
                return fail("意见内容不能为空！");
            }
            mine("feedback", a).add(0, o("id", nextId(), "accountId", s(a, "id"), "content", r.q("content"),
                    "createTime", now(), "lastModifyTime", now(), "reply", ""));
            return ok();
        });
        on("getMyFeedbackList", NEW, true, (r, a) -> ok("data", mine("feedback", a)));
        for (String kind : new String[]{"reportWorkorder", "reportWaterlogging", "reportFalseCarNumber", "addIllegalReport"}) {
            on(kind, OLD, true, (r, a) -> {
                JsonElement e = r.json("reportJson");
                if (e == null || !e.isJsonObject()) {
                    return fail("上报信息不能为空！");
                }
                List<JsonObject> photos = new ArrayList<>();
                for (String key : keys(r.q("imageSrcs"))) {
                    if (!objects.containsKey(BUCKET + "/" + key)) {
                        return fail("图片未上传成功，请重试！");
                    }
                    photos.add(o("src", objectUrl(key)));
                }
                JsonObject report = e.getAsJsonObject().deepCopy();
                String id = nextId();
                report.addProperty("id", id);
                report.addProperty("createTime", now());
                report.addProperty("state", 0);
                report.addProperty("illegalTypeName", dictName("IllegalType", s(report, "illegalType")));
                for (String f : new String[]{"reportPeople", "reportPeoplePhone", "reportPeopleIDCard"}) {
                    if ("addIllegalReport".equals(kind) && !report.has(f)) {
                        report.addProperty(f, ""); // an anonymous report has no reporter: the detail reads ""
                    }
                }
                for (JsonObject p : photos) {
                    p.addProperty("reportID", id);
                }
                report.add("reportPhotos", gson.toJsonTree(photos));
                mine(kind, a).add(0, report);
                return ok();
            });
        }
        on("getIllegalReportList", OLD, true, (r, a) -> ok("content", mine("addIllegalReport", a)));
        on("getIllegalReportByID", OLD, true, (r, a) -> {
            JsonObject x = byId(mine("addIllegalReport", a), "id", r.q("reportId"));
            return x == null ? fail("未找到该举报！") : ok("content", x);
        });
        on("getDictionaryType", OLD, false, (r, a) -> {
            JsonElement list = data.getAsJsonObject("dictionary").get(r.q("dicType"));
            return list == null ? fail("未知的字典类型") : ok("content", list);
        });
    }

    void parkingRoutes() {
        on("getDeportInfo", OLD, false, (r, a) -> ok("content", inCity(r.q("cityCode"))
                ? nearest(objs("deports"), r.q("xPoint"), r.q("yPoint"), "deportName", "") : new ArrayList<>()));
        on("getMateDeportInfo", OLD, false, (r, a) -> ok("content", inCity(r.q("cityCode"))
                ? nearest(objs("deports"), r.q("xPoint"), r.q("yPoint"), "deportName", r.q("deportName")) : new ArrayList<>()));
        on("getDeportRestNum", OLD, false, (r, a) -> {
            JsonObject x = byId(objs("deports"), "deportId", r.q("deportId"));
            return x == null ? fail("未找到该停车场！") : ok("content", o("deportRestNum", s(x, "deportRestNum")));
        });
        on("chargingStation/getList", NEW, true, (r, a) -> {
            List<JsonObject> out = inCity(r.q("cityCode"))
                    ? nearest(objs("chargingStations"), r.q("x"), r.q("y"), "stationName", r.q("stationName")) : new ArrayList<>();
            for (JsonObject c : out) {
                double km = d(c, "distance") / 1000;
                c.addProperty("distance", round(km, 2));
                c.addProperty("distanceStr", round(km, 1) + "km");
                c.addProperty("parkNums", toInt(s(c, "bigParkNums")) + toInt(s(c, "smallParkNums")));
                c.addProperty("bigParkNumsStr", s(c, "bigParkNums") + "个");
                c.addProperty("smallParkNumsStr", s(c, "smallParkNums") + "个");
            }
            return ok("data", out);
        });
        on("getCarParkRecordList", INT, true, (r, a) -> intReply(0, "content", mine("parkRecords", a)));
        on("addCarParkRecord", INT, true, (r, a) -> {
            if (badRemind(r.q("remindTime"))) {
                return intReply(5);
            }
            String id = nextId();
            mine("parkRecords", a).add(0, o("rec_ID", id, "address", r.q("address"), "x", r.q("x"), "y", r.q("y"),
                    "phone", s(a, "phone"), "park_Time", r.q("parkTime").isEmpty() ? now() : r.q("parkTime"),
                    "remind_Time", r.q("remindTime"), "account_ID", s(a, "id"), "isShare", "0", "shareUser", "",
                    "state", "0", "remark", r.q("remark"), "modify_Time", now()));
            return intReply(0, "content", o("rec_ID", id));
        });
        on("changeCarParkRecord", INT, true, (r, a) -> {
            JsonObject x = byId(mine("parkRecords", a), "rec_ID", r.q("rec_ID"));
            if (x == null) {
                return intReply(1);
            } else if (badRemind(r.q("remindTime"))) {
                return intReply(5);
            }
            putAll(x, r, "x", "y", "address", "remark");
            x.addProperty("remind_Time", r.q("remindTime"));
            x.addProperty("modify_Time", now());
            return intReply(0);
        });
        on("deleteCarParkRecord", INT, false, (r, a) -> {
            List<JsonObject> l = listHolding("parkRecords", "rec_ID", r.q("rec_ID"));
            return l != null && l.removeIf(x -> s(x, "rec_ID").equals(r.q("rec_ID"))) ? intReply(0) : intReply(1);
        });
    }

    /** A remind time must lie in the future (parking-find state 5 otherwise). */
    static boolean badRemind(String remindTime) {
        if (remindTime.isEmpty()) {
            return false;
        }
        Date t = parseTime(remindTime);
        return t == null || !t.after(new Date());
    }

    // ---------------------------------------------------------------- accidents

    List<JsonObject> events() {
        return list("events", "");
    }

    JsonObject eventOf(Req r, JsonObject a) {
        JsonObject e = byId(events(), "eventId", r.q("eventId"));
        return e != null && visible(e, a) ? e : null;
    }

    boolean visible(JsonObject e, JsonObject a) {
        if (s(e, "account_ID").equals(s(a, "id"))) {
            return true;
        }
        for (JsonObject c : objs(e.get("eventInfoCars"))) {
            if (s(c, "phone").equals(s(a, "phone"))) {
                return true;
            }
        }
        return false;
    }

    JsonArray eventCars(Req r, String eventId) {
        JsonArray cars = new JsonArray();
        for (JsonObject c : objs(r.json("eventCars"))) {
            JsonObject car = c.deepCopy();
            car.addProperty("id", nextId());
            car.addProperty("eventId", eventId);
            cars.add(car);
        }
        return cars;
    }

    static final String[] EVENT_STATES = {"待审核", "待确认", "", "已确认", "已撤销"};
    static final String[] DEAL_TYPES = {"报警处理", "自行协商", "快处快赔"};

    void setEventState(JsonObject e, int state) {
        e.addProperty("state", state);
        e.addProperty("last_modify_Time", now());
        int dealType = toInt(s(e, "dealType"));
        e.addProperty("stateDetail", state);
        e.addProperty("stateDetailName", dealType == 2 && state < EVENT_STATES.length ? EVENT_STATES[state]
                : DEAL_TYPES[Math.max(0, Math.min(2, dealType))]);
    }

    void completeness(JsonObject e) {
        boolean complete = e.getAsJsonArray("eventInfoCars").size() > 0;
        for (JsonObject c : objs(e.get("eventInfoCars"))) {
            complete &= !s(c, "realName").isEmpty() && !s(c, "phone").isEmpty();
        }
        e.addProperty("recType", complete ? 1 : 0);
    }

    void eventRoutes() {
        on("recordNewEvent", OLD, true, (r, a) -> {
            JsonElement p = r.json("eventPlams");
            if (p == null || !p.isJsonObject()) {
                return fail("事故信息不能为空！");
            }
            String id = nextId();
            JsonObject e = p.getAsJsonObject().deepCopy();
            int dealType = toInt(r.q("dealType"));
            e.addProperty("mainID", id);
            e.addProperty("eventId", id);
            e.addProperty("account_ID", s(a, "id"));
            e.addProperty("dealType", dealType);
            e.addProperty("eventTypeName", dictName("EventTypeFull", s(e, "eventType")));
            e.addProperty("eventReasonName", dictName("EventReason", s(e, "eventReason")));
            e.addProperty("create_Time", now());
            e.addProperty("dealState", 0);
            e.addProperty("dealPoliceState", 0);
            e.add("eventInfoCars", eventCars(r, id));
            JsonArray photos = new JsonArray();
            int sort = 0;
            for (String key : keys(r.q("imageSrcs"))) {
                String u = objectUrl(key);
                photos.add(o("id", nextId(), "src", u, "srcBig", u, "srcSmall", u, "sort", sort++, "eType", 0, "eventId", id));
            }
            e.add("eventInfoPhotos", photos);
            e.add("eventInfoDeals", gson.toJsonTree(java.util.Collections.singletonList(
                    o("id", nextId(), "dealType", dealType, "state", 0, "money", "", "isNew", 1, "remark", ""))));
            completeness(e);
            // there is no reviewer here: a quick-handling report goes straight to the parties' confirmation
            setEventState(e, dealType == 2 ? 1 : 0);
            events().add(0, e);
            return ok("content", o("eventId", id));
        });
        on("getEventList", OLD, true, (r, a) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : events()) {
                if (visible(e, a)) {
                    out.add(o("id", s(e, "eventId"), "eventType", toInt(s(e, "eventType")), "phone", s(e, "phone"),
                            "address", s(e, "addr"), "state", e.get("state"), "stateName", s(e, "stateDetailName"),
                            "dealState", e.get("dealState"), "dealStateName", DEAL_TYPES[toInt(s(e, "dealType")) % 3],
                            "dealType", e.get("dealType"), "eventTypeName", s(e, "eventTypeName"),
                            "warnTime", s(e, "warn_Time"), "recType", e.get("recType"), "warnUserName", s(e, "warnUserName"),
                            "stateDetail", e.get("stateDetail"), "stateDetailName", s(e, "stateDetailName"),
                            "createTime", s(e, "create_Time"), "createTimeSrc", s(e, "create_Time"),
                            "eventInfoCars", e.get("eventInfoCars")));
                }
            }
            return ok("content", out);
        });
        on("getEventRecord", OLD, true, (r, a) -> {
            JsonObject e = eventOf(r, a);
            return e == null ? fail("未找到该事故！") : ok("content", java.util.Collections.singletonList(e));
        });
        on("getDealPoliceState", OLD, true, (r, a) -> {
            JsonObject e = eventOf(r, a);
            return e == null ? fail("未找到该事故！") : ok("content", o("dealPoliceState", e.get("dealPoliceState")));
        });
        on("improveEventCars", OLD, true, (r, a) -> {
            JsonObject e = eventOf(r, a);
            if (e == null) {
                return fail("未找到该事故！");
            }
            e.add("eventInfoCars", eventCars(r, s(e, "eventId")));
            completeness(e);
            setEventState(e, toInt(s(e, "state")));
            return ok();
        });
        on("goConfirm", OLD, true, (r, a) -> {
            JsonObject e = eventOf(r, a);
            if (e == null) {
                return fail("未找到该事故！");
            }
            for (JsonObject c : objs(e.get("eventInfoCars"))) {
                if (!s(c, "phone").isEmpty()) {
                    sendCode(s(c, "phone"));
                }
            }
            return ok();
        });
        on("getConfirmCode", OLD, true, (r, a) -> {
            JsonObject e = byId(events(), "eventId", r.q("recId"));
            if (e == null || !visible(e, a)) {
                return fail("未找到该事故！");
            }
            sendCode(s(a, "phone"));
            return ok();
        });
        on("eventConfirm", OLD, true, (r, a) -> {
            JsonObject e = eventOf(r, a);
            if (e == null) {
                return fail("未找到该事故！");
            }
            Map<String, String> given = new HashMap<>();
            for (JsonObject c : objs(r.json("eventCode"))) {
                given.put(s(c, "phone"), s(c, "code"));
            }
            for (JsonObject c : objs(e.get("eventInfoCars"))) {
                if (!s(c, "phone").isEmpty() && !codeOk(s(c, "phone"), given.getOrDefault(s(c, "phone"), ""))) {
                    return fail("手机号" + s(c, "phone") + "的验证码错误！");
                }
            }
            setEventState(e, 3);
            return ok();
        });
        on("cancelEvent", OLD, true, (r, a) -> {
            JsonObject e = eventOf(r, a);
            if (e == null) {
                return fail("未找到该事故！");
            }
            setEventState(e, 4);
            return ok();
        });
        on("revokeEvent", OLD, true, (r, a) -> {
            JsonObject e = eventOf(r, a);
            if (e == null) {
                return fail("未找到该事故！");
            }
            e.addProperty("dealType", toInt(r.q("dealType")));
            setEventState(e, toInt(r.q("dealType")) == 2 ? 1 : 0);
            return ok();
        });
    }

    // ---------------------------------------------------------------- applications (newer modules)

    void applyRoutes() {
        on("correction/getIsRead", NEW, true, (r, a) -> {
            boolean unread = mine("corrections", a).stream().anyMatch(c -> "1".equals(s(c, "unread")));
            return ok("data", o("state", unread ? "0" : "1"));
        });
        on("correction/addIllegalCorrection", NEW, true, (r, a) -> {
            List<JsonObject> items = objs(r.json("data"));
            if (anyEmpty(r, "carNumber", "phone") || items.isEmpty()) {
                return fail("申请信息不完整！");
            }
            String id = nextId();
            JsonObject c = o("id", id, "carNumber", r.q("carNumber"), "carNumberType", r.q("carNumberType"),
                    "phone", r.q("phone"), "name", r.q("name"), "idNumber", r.q("idNumber"), "auditTime", "",
                    "auditRemark", "", "state", "0", "stateName", "待审核", "unread", "0",
                    "applyPeople", r.q("name").isEmpty() ? 0 : 1);
            dateParts(c);
            JsonArray list = new JsonArray();
            for (JsonObject i : items) {
                JsonObject x = i.deepCopy();
                x.addProperty("id", nextId());
                for (String k : new String[]{"carNumber", "carNumberType", "phone", "name", "idNumber"}) {
                    x.addProperty(k, r.q(k));
                }
                x.addProperty("carNumberTypeName", dictName("CarNumberType", r.q("carNumberType")));
                x.addProperty("illegalTimeStr", s(x, "illegalTime"));
                x.addProperty("illegalCorrectionType", toInt(s(x, "illegalCorrectionType")));
                x.addProperty("illegalCorrectionTypeName", dictName("IllegalCorrectionType", s(i, "illegalCorrectionType")));
                list.add(x);
            }
            c.add("list", list);
            mine("corrections", a).add(0, c);
            return ok();
        });
        on("correction/getList", NEW, true, (r, a) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : mine("corrections", a)) {
                JsonObject x = pick(c, "id", "applyTime", "carNumber", "applyTime1", "applyTime2", "stateName");
                x.addProperty("state", toInt(s(c, "state")));
                out.add(x);
            }
            return ok("data", out);
        });
        on("correction/getDetail", NEW, true, (r, a) -> {
            JsonObject c = byId(mine("corrections", a), "id", r.q("illegalCorrectionId"));
            return c == null ? fail("未找到该申请！") : ok("data", c);
        });
        on("parkingApplyFor/addParkingApplyFor", NEW, true, (r, a) -> {
            if (anyEmpty(r, "unitName", "unitPeople", "unitPeoplePhone", "region", "materials")) {
                return fail("申请信息不完整！");
            }
            JsonObject x = o("id", nextId(), "state", "0", "stateName", "待审核", "checkRemark", "");
            putAll(x, r, "unitName", "unitPeople", "unitPeoplePhone", "region", "materials");
            dateParts(x);
            List<JsonObject> photos = new ArrayList<>();
            for (String key : keys(r.q("materials"))) {
                photos.add(o("photoId", nextId(), "finalPhotoPath", objectUrl(key)));
            }
            x.add("reportList", gson.toJsonTree(photos));
            mine("parkingApplies", a).add(0, x);
            return ok();
        });
        on("parkingApplyFor/getParkingApplyForList", NEW, true, (r, a) -> ok("data", mine("parkingApplies", a)));
        on("parkingApplyFor/getParkingApplyForDetail", NEW, true, (r, a) -> {
            JsonObject x = byId(mine("parkingApplies", a), "id", r.q("id"));
            return x == null ? fail("未找到该申请！") : ok("data", x);
        });
        on("checkAccount/addCheckAccount", NEW, true, (r, a) -> {
            if (anyEmpty(r, "idCard", "name", "phone", "carNumber", "illegalTime", "disposeCount")) {
                return fail("申请信息不完整！");
            }
            JsonObject x = o("id", nextId(), "state", "0", "stateName", "待审核", "checkRemark", "");
            putAll(x, r, "idCard", "name", "phone", "carNumber", "carNumberType", "illegalTime", "disposeCount");
            x.addProperty("illegalTimeStr", r.q("illegalTime"));
            x.addProperty("carNumberTypeStr", dictName("CarNumberType", r.q("carNumberType")));
            dateParts(x);
            mine("checkAccounts", a).add(0, x);
            return ok();
        });
        on("checkAccount/getCheckAccountList", NEW, true, (r, a) -> ok("data", mine("checkAccounts", a)));
        on("checkAccount/getCheckAccountDetail", NEW, true, (r, a) -> {
            JsonObject x = byId(mine("checkAccounts", a), "id", r.q("id"));
            return x == null ? fail("未找到该申请！") : ok("data", x);
        });
    }

    // ---------------------------------------------------------------- road-work companies

    static final String[] CONSTRUCTION_STATES = {"待完善附件一", "待完善附件二", "待完善附件三", "待完善附件四", "待完善附件五", "待审核"};

    void unitRoutes() {
        on("unit/getIdentifyCode", NEW, true, (r, a) -> {
            if (!r.q("phone").matches("1\\d{10}")) {
                return fail("请输入正确的手机号！");
            }
            sendCode(r.q("phone"));
            return ok();
        });
        on("unit/register", NEW, true, (r, a) -> {
            if (anyEmpty(r, "unitName", "socialCreditCode", "accountManagerPhone", "businessLicenseSrc")) {
                return fail("注册信息不完整！");
            } else if (!codeOk(r.q("accountManagerPhone"), r.q("code")) && !codeOk(r.q("unitRepresentativePhone"), r.q("code"))) {
                return fail("验证码错误！");
            }
            List<JsonObject> units = list("units", "");
            units.removeIf(u -> s(u, "account_ID").equals(s(a, "id")) && toInt(s(u, "state")) != 1);
            JsonObject u = o("id", nextId(), "account_ID", s(a, "id"), "state", 0, "checkRemark", "",
                    "name", r.q("accountManagerPhone"), "password", "", "isResetPassword", 1, "isReadExplain", 1);
            putAll(u, r, "unitName", "unitAddress", "unitTel", "socialCreditCode", "unitRepresentative",
                    "unitRepresentativePhone", "accountManager", "accountManagerPhone",
                    "businessLicenseSrc", "representativeFrontSrc", "representativeBackSrc");
            for (String k : new String[]{"businessLicenseSrc", "representativeFrontSrc", "representativeBackSrc"}) {
                u.addProperty(k, objectUrl(r.q(k)));
            }
            units.add(u);
            return ok();
        });
        on("unit/getUnitAccountInfo", NEW, true, (r, a) -> {
            JsonObject u = byId(list("units", ""), "account_ID", s(a, "id"));
            return ok("data", u == null ? null : pick(u, "state", "checkRemark", "unitName", "socialCreditCode", "unitAddress",
                    "unitTel", "unitRepresentative", "unitRepresentativePhone", "accountManager", "accountManagerPhone",
                    "businessLicenseSrc", "representativeFrontSrc", "representativeBackSrc"));
        });
        on("unit/login", NEW, true, (r, a) -> {
            JsonObject u = byId(list("units", ""), "name", r.q("name"));
            if (u == null || !s(u, "password").equals(r.q("password"))) {
                return fail("用户名或密码错误！");
            } else if (toInt(s(u, "state")) != 1) {
                return fail("账号尚未审核通过！");
            }
            return ok("data", pick(u, "id", "unitName", "socialCreditCode", "isResetPassword", "isReadExplain"));
        });
        on("unit/resetPassword", NEW, true, (r, a) -> {
            JsonObject u = byId(list("units", ""), "id", r.q("id"));
            if (u == null || !s(u, "password").equals(r.q("oldPassword"))) {
                return fail("初始密码错误！");
            } else if (r.q("password").isEmpty() || r.q("password").equals(r.q("oldPassword"))) {
                return fail("新密码和初始密码不能一致！");
            }
            u.addProperty("password", r.q("password"));
            u.addProperty("isResetPassword", 0);
            return ok();
        });
        on("unit/addConstructionApplyFor", NEW, true, (r, a) -> {
            List<JsonObject> applies = list("constructions", "");
            JsonObject x = byId(applies, "id", r.q("id"));
            int step;
            if (r.p.containsKey("ownerUnit")) {
                JsonObject unit = byId(list("units", ""), "id", r.q("unitId"));
                if (unit == null) {
                    return fail("单位账号不存在，请重新登录！");
                } else if (anyEmpty(r, "ownerUnit", "contactUnit", "projectName", "road", "beginTime", "endTime")) {
                    return fail("基本信息不完整！");
                }
                if (x == null) {
                    x = o("id", nextId(), "createTime", now(), "checkRemark", "", "approvalTable", "", "finalPhotoPath", "",
                            "userUnit", s(unit, "unitName"), "socialCreditCode", s(unit, "socialCreditCode"),
                            "isSecurityPeople", 0, "isMiningRoad", 0, "state", 0, "account_ID", s(a, "id"));
                    applies.add(0, x);
                }
                putAll(x, r, "unitId", "ownerUnit", "ownerPeople", "ownerPeopleTel", "contactUnit", "contactPeople",
                        "contactPeopleTel", "contactType", "region", "projectName", "road", "securityPeopleNum",
                        "securityPeopleRemark");
                // the district comes back by name, the dates without their time (the edit screen adds it again)
                x.addProperty("region", s(data.getAsJsonObject("regions"), r.q("region")));
                x.addProperty("beginTimeStr", r.q("beginTime").split(" ")[0]);
                x.addProperty("endTimeStr", r.q("endTime").split(" ")[0]);
                step = 0;
            } else if (x == null) {
                return fail("未找到该申请！");
            } else if (r.p.containsKey("address")) {
                putAll(x, r, "x", "y", "address", "addressRemark");
                step = 1;
            } else if (r.p.containsKey("acceptFile")) {
                x.add("acceptFileList", files(r.q("acceptFile")));
                step = 2;
            } else if (r.p.containsKey("trafficFile")) {
                x.add("trafficFileList", files(r.q("trafficFile")));
                putAll(x, r, "trafficRemark");
                step = 3;
            } else if (r.p.containsKey("constructionFile")) {
                x.add("constructionFileList", files(r.q("constructionFile")));
                x.addProperty("isMiningRoad", toInt(r.q("isMiningRoad")));
                step = 4;
            } else {
                x.add("securityPeopleFileList", files(r.q("securityPeopleFile")));
                x.addProperty("isSecurityPeople", toInt(r.q("isSecurityPeople")));
                step = 5;
            }
            x.addProperty("isBackups", toInt(r.q("isBackups")));
            int state = Math.max(toInt(s(x, "state")), step);
            x.addProperty("state", state);
            x.addProperty("stateName", CONSTRUCTION_STATES[state]);
            x.addProperty("year", s(x, "createTime").substring(0, 10));
            x.addProperty("time", s(x, "createTime").substring(11, 16));
            return ok("data", o("id", s(x, "id")), "id", s(x, "id"));
        });
        on("unit/getConstructionApplyForList", NEW, true, (r, a) -> ok("data", list("constructions", "").stream()
                .filter(x -> s(x, "unitId").equals(r.q("unitId")) && s(x, "isBackups").equals(r.q("isBackups")))
                .map(x -> pick(x, "id", "ownerUnit", "year", "time", "state", "stateName")).collect(Collectors.toList())));
        on("unit/getConstructionApplyForDetail", NEW, true, (r, a) -> {
            JsonObject x = byId(list("constructions", ""), "id", r.q("recordId"));
            return x == null ? fail("未找到该申请！") : ok("data", x);
        });
    }

    JsonElement files(String joined) {
        List<JsonObject> out = new ArrayList<>();
        for (String key : keys(joined)) {
            out.add(o("finalPhotoPath", objectUrl(key)));
        }
        return gson.toJsonTree(out);
    }

    // ---------------------------------------------------------------- violation-handling reservations

    JsonObject vehicle(String carNumber, String hpzl) {
        for (JsonObject v : objs("vehicles")) {
            if (s(v, "carNumber").equalsIgnoreCase(carNumber) && (hpzl.isEmpty() || s(v, "hpzl").equals(hpzl))) {
                return v;
            }
        }
        return null;
    }

    void reservationRoutes() {
        on("reservation/getIsInform", NEW, true, (r, a) -> {
            for (JsonObject x : mine("reservations", a)) {
                if ("5".equals(s(x, "state")) || "6".equals(s(x, "state")) || "7".equals(s(x, "state"))) {
                    return ok("data", o("isInform", true, "illegalReservationId", s(x, "id"), "state", s(x, "state")));
                }
            }
            return ok("data", o("isInform", false, "illegalReservationId", "", "state", ""));
        });
        on("reservation/IllegalApply", NEW, true, (r, a) -> {
            JsonObject v = vehicle(r.q("carNumber"), r.q("hpzl"));
            if (!r.q("phone").matches("1\\d{10}")) {
                return fail("请输入正确的手机号！");
            } else if (v == null || r.q("engineNumber").isEmpty() || !s(v, "engineNumber").endsWith(r.q("engineNumber"))) {
                return fail("车辆信息不匹配，请核对车牌号和发动机号！");
            }
            String id = nextId();
            JsonObject x = o("id", id, "accountId", s(a, "id"), "serialNumber", "YY" + id, "getCode", "", "pushTime", "",
                    "reservationTime", "", "reservationReason", "", "reservationReasonCode", "", "applyReason",
                    "1".equals(r.q("type")) ? "单位申请" : "个人申请", "applyReasonCode", r.q("type"), "queryCode", "",
                    "state", "1", "lastModifyTime", now(), "signs", new JsonObject());
            putAll(x, r, "carNumber", "engineNumber", "phone", "hpzl", "shtydmzh");
            dateParts(x);
            mine("reservations", a).add(0, x);
            sendCode(r.q("phone"));
            return ok("data", o("illegalReservationId", id), "illegalReservationId", id);
        });
        on("reservation/getAgainVerificationCode", NEW, true, (r, a) -> {
            JsonObject x = byId(mine("reservations", a), "id", r.q("illegalReservationId"));
            if (x == null) {
                return fail("未找到该预约！");
            }
            sendCode(s(x, "phone"));
            return ok("data", o("illegalReservationId", s(x, "id")), "illegalReservationId", s(x, "id"));
        });
        on("reservation/IllegalReservation", NEW, true, (r, a) -> {
            JsonObject x = byId(mine("reservations", a), "id", r.q("illegalReservationId"));
            if (x == null) {
                return fail("未找到该预约！");
            } else if (!"1".equals(s(x, "state"))) {
                return reply("3", "该预约已提交");
            } else if (!codeOk(s(x, "phone"), r.q("verificationCode"))) {
                return fail("验证码错误！");
            }
            x.addProperty("state", "5");
            x.addProperty("queryCode", r.q("verificationCode"));
            x.addProperty("reservationTime", now());
            x.addProperty("lastModifyTime", now());
            return ok();
        });
        on("reservation/getIllegal", NEW, true, (r, a) -> {
            JsonObject x = byId(mine("reservations", a), "id", r.q("illegalReservationId"));
            if (x == null) {
                return fail("未找到该预约！");
            }
            JsonObject v = vehicle(s(x, "carNumber"), s(x, "hpzl"));
            if (v == null || r.q("engineNumber").isEmpty() || !s(v, "engineNumber").endsWith(r.q("engineNumber"))) {
                return fail("发动机号不正确！");
            }
            x.addProperty("state", "7");
            x.addProperty("lastModifyTime", now());
            return ok();
        });
        on("reservation/getIllegalReservationList", NEW, true, (r, a) -> ok("data", mine("reservations", a).stream()
                .map(x -> pick(x, "id", "applyTime", "carNumber", "applyTime1", "applyTime2", "state"))
                .collect(Collectors.toList())));
        on("reservation/getIllegalReservationDetail", NEW, true, (r, a) -> {
            JsonObject x = byId(mine("reservations", a), "id", r.q("illegalReservationId"));
            if (x == null) {
                return fail("未找到该预约！");
            }
            JsonObject detail = x.deepCopy();
            detail.remove("signs");
            detail.addProperty("state", toInt(s(x, "state")));
            return ok("data", detail);
        });
        on("reservation/getIllegalList", NEW, true, (r, a) -> {
            JsonObject x = byId(mine("reservations", a), "id", r.q("illegalReservationId"));
            if (x == null) {
                return fail("未找到该预约！");
            }
            JsonObject v = vehicle(s(x, "carNumber"), s(x, "hpzl"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject i : objs(v == null ? null : v.get("illegals"))) {
                JsonObject c = i.deepCopy();
                c.addProperty("illegalReservationId", s(x, "id"));
                c.addProperty("signId", s(x, "id") + "-" + s(i, "penaltyDecisionId"));
                c.addProperty("finesAmountStr", s(i, "finesAmount") + "元");
                c.addProperty("processingTime", s(x, "lastModifyTime"));
                c.addProperty("isSignFor", toInt(s(x.getAsJsonObject("signs"), s(c, "signId"))));
                out.add(c);
            }
            return reply(SUCCESS, "成功", "illegalReservationState", s(x, "state"), "data", out);
        });
        on("reservation/getSignIn", NEW, true, (r, a) -> {
            JsonObject x = byId(mine("reservations", a), "id", r.q("illegalReservationId"));
            if (x == null) {
                return fail("未找到该预约！");
            } else if (!"7".equals(s(x, "state"))) {
                return fail("当前状态不能签收！");
            }
            List<JsonObject> signs = objs(r.json("qsqk"));
            for (JsonObject g : signs) {
                if (toInt(s(g, "state")) == 0) {
                    return fail("您还有未签收或未拒签的处理，不能提交！");
                }
            }
            for (JsonObject g : signs) {
                x.getAsJsonObject("signs").addProperty(s(g, "signId"), s(g, "state"));
            }
            x.addProperty("state", "6");
            x.addProperty("lastModifyTime", now());
            return ok();
        });
        on("reservation/sendVerificationCode", NEW, true, (r, a) -> {
            if (!r.q("phone").matches("1\\d{10}")) {
                return fail("请输入正确的手机号！");
            }
            sendCode(r.q("phone"));
            return ok();
        });
        on("reservation/sendRegisterInfo", NEW, true, (r, a) -> {
            if (anyEmpty(r, "phone", "unitName", "administrant", "administrantNo")) {
                return fail("登记信息不完整！");
            } else if (!codeOk(r.q("phone"), r.q("vCode"))) {
                return fail("验证码错误！");
            }
            JsonObject x = o("id", nextId(), "state", "0", "reason", "", "warrantTime", r.q("warrantTime"));
            putAll(x, r, "phone", "shtydmzh", "unitName", "administrant", "administrantNo");
            for (String pic : new String[]{"warrantPic", "identityPic", "shtydmzPic"}) {
                byte[] b = r.files.get(pic);
                if (b == null) {
                    return fail("请上传全部图片！");
                }
                String key = "register/" + s(x, "id") + "_" + pic;
                objects.put(BUCKET + "/" + key, b);
                x.addProperty(pic, objectUrl(key));
            }
            mine("registers", a).clear();
            mine("registers", a).add(x);
            return ok();
        });
        on("reservation/getRegisterMsg", NEW, true, (r, a) -> {
            List<JsonObject> l = mine("registers", a);
            return l.isEmpty() ? ok("data", null) : ok("data", l.get(0));
        });
    }
}
