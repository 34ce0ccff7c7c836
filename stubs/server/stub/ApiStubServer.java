// Stand-in for the app's backend (not the real server): a small local HTTP server for tests and manual runs.
// It answers the app's ApiService calls from the data in stubs/server/seed.json and serves stubs/server/media/.
package stub;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class ApiStubServer {

    // ---- seed.json, read with snake_case keys mapped onto these camelCase fields ----

    static final class Seed {
        List<User> users;
        LinkedHashMap<String, List<Item>> dropdowns;
        Area nation;
        List<Area> divisions, districts, constituencies, upazilas, unions;
        List<Category> categories;
        List<IndicatorDef> indicators;
        List<Series> series;
        Map<String, JsonArray> constituencyProfiles;
    }

    static final class User {
        int id, firstLogin, constituencyId;
        String mobile, password, name, img, designation;
        JsonObject profile;
        transient String otp;
    }

    static final class Item { int id; String name; }

    static final class Area { int id, parentId; String name, nameEn; }

    static final class Category { int id; String name, nameEn, colorCode, img; }

    static final class IndicatorDef {
        int id, categoryId;
        String name, nameEn, displayName, unit, aggregate, defaultChart, source;
        List<Disaggregation> disaggregations;
    }

    static final class Disaggregation { int id; String name, displayName; }

    /** Values of one indicator for one area ("union:111", "district:1", "nation"), optionally one disaggregation. */
    static final class Series {
        int indicator, disaggregation;
        String area;
        TreeMap<String, Double> values;   // period key ("2019" or "2025-03") -> value
    }

    /** Ends a request with an error status and {"success":false,"message":...,"data":null}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    private static final Gson SEED_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private static final Gson OUT_GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] MONTHS = {"জানুয়ারি", "ফেব্রুয়ারি", "মার্চ", "এপ্রিল", "মে", "জুন",
            "জুলাই", "আগস্ট", "সেপ্টেম্বর", "অক্টোবর", "নভেম্বর", "ডিসেম্বর"};
    /** Endpoint name -> method; "{}" marks a path parameter. Every endpoint but login, send_otp and reset_password needs a token. */
    private static final Map<String, String> ROUTES = Map.ofEntries(
            Map.entry("login", "POST"), Map.entry("send_otp", "GET {}"), Map.entry("reset_password", "POST"),
            Map.entry("change_password", "POST"), Map.entry("indicator_categories", "GET"),
            Map.entry("indicators", "POST {}"), Map.entry("indicator-details", "POST"),
            Map.entry("union-wise-indicator-details", "POST"), Map.entry("indicator_comparison", "GET {}"),
            Map.entry("upazila_ind_comparison_get", "GET {}"), Map.entry("upazila_ind_comparison_post", "POST"),
            Map.entry("const_ind_comparison_get", "GET {}"), Map.entry("const_ind_comparison_post", "POST"),
            Map.entry("month-to-month-compare", "POST"), Map.entry("my_profile", "GET"),
            Map.entry("profile_update", "POST"), Map.entry("get_drop_down_lists_for_edit_profile", "GET"),
            Map.entry("constituency-profile", "GET"));

    private final Path seedPath;
    private final Path mediaDir;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> tokens = new HashMap<>();
    private final Set<String> cut = new HashSet<>();   // endpoints whose requests get the connection closed
    private HttpServer server;
    private Seed seed;
    private Map<String, Area> areas;          // "upazila:11" -> area
    private Map<String, Series> stored;       // "101|union:111|1011" -> series

    private ApiStubServer(Path seedPath) {
        this.seedPath = seedPath;
        this.mediaDir = seedPath.toAbsolutePath().getParent().resolve("media");
        loadSeed();
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) with the seed from system property stub.seed. */
    public static ApiStubServer start(int port) {
        ApiStubServer stub = new ApiStubServer(Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json")));
        try {
            stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        stub.server.createContext("/api/", stub::handleApi);
        stub.server.createContext("/media/", stub::handleMedia);
        stub.server.createContext("/", ex -> send(ex, 404, json(reply(false, "পাওয়া যায়নি", JsonNull.INSTANCE))));
        // Started from a daemon thread, the server's dispatcher thread is a daemon too, so a stub that tests
        // never stop does not keep their JVM alive.
        Thread starter = new Thread(stub.server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return stub;
    }

    /** Runs the stub on system property stub.port (default 8080) until the process is ended. */
    public static void main(String[] args) throws InterruptedException {
        ApiStubServer stub = start(Integer.getInteger("stub.port", 8080));
        System.out.println("Stand-in API server running at " + stub.baseUrl());
        Thread.currentThread().join();
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }

    public void stop() { server.stop(0); }

    /** The last code send_otp issued for this mobile (null if none is pending). */
    public synchronized String otpFor(String mobile) {
        User u = userByMobile(mobile);
        return u == null ? null : u.otp;
    }

    /** Closes the connection of every later request to this endpoint without a reply, as a network failure does (until the next reset). */
    public synchronized void cut(String endpoint) {
        cut.add(endpoint);
    }

    /** Reloads the seed and forgets all tokens, codes and cut endpoints. */
    public synchronized void reset() {
        tokens.clear();
        cut.clear();
        loadSeed();
    }

    private void loadSeed() {
        try {
            seed = SEED_GSON.fromJson(Files.readString(seedPath, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        areas = new HashMap<>();
        areas.put("nation", seed.nation);
        for (Area a : seed.divisions) areas.put("division:" + a.id, a);
        for (Area a : seed.districts) areas.put("district:" + a.id, a);
        for (Area a : seed.constituencies) areas.put("constituency:" + a.id, a);
        for (Area a : seed.upazilas) areas.put("upazila:" + a.id, a);
        for (Area a : seed.unions) areas.put("union:" + a.id, a);
        stored = new HashMap<>();
        for (Series s : seed.series) stored.put(s.indicator + "|" + s.area + "|" + s.disaggregation, s);
    }

    // ---- HTTP plumbing ----

    private synchronized void handleApi(HttpExchange ex) throws IOException {
        JsonObject body;
        int status = 200;
        try {
            body = route(ex);
        } catch (Fail f) {
            status = f.status;
            body = reply(false, f.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = reply(false, "সার্ভারে সমস্যা হয়েছে", JsonNull.INSTANCE);
        }
        send(ex, status, json(body));
    }

    private void handleMedia(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/media/".length());
        Path file = mediaDir.resolve(name);
        if (!"GET".equals(ex.getRequestMethod()) || !name.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*") || !Files.isRegularFile(file)) {
            send(ex, 404, json(reply(false, "ছবি পাওয়া যায়নি", JsonNull.INSTANCE)));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        byte[] bytes = Files.readAllBytes(file);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static byte[] json(JsonObject body) { return OUT_GSON.toJson(body).getBytes(StandardCharsets.UTF_8); }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static Map<String, String> readForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private JsonObject route(HttpExchange ex) throws IOException {
        String[] seg = ex.getRequestURI().getRawPath().substring("/api/".length()).split("/", -1);
        String name = seg[0];
        String arg = seg.length > 1 ? URLDecoder.decode(seg[1], StandardCharsets.UTF_8) : null;
        String spec = ROUTES.get(name);
        if (cut.contains(name)) throw new IOException("connection cut");   // the HTTP server closes the connection
        if (spec == null || seg.length > 2 || spec.endsWith("{}") != (arg != null)) throw new Fail(404, "পাওয়া যায়নি");
        if (!spec.split(" ")[0].equals(ex.getRequestMethod())) throw new Fail(405, "এই মেথড চলে না");
        Map<String, String> f = "POST".equals(ex.getRequestMethod()) ? readForm(ex) : Map.of();
        if (name.equals("login")) return login(f);
        if (name.equals("send_otp")) return sendOtp(arg);
        if (name.equals("reset_password")) return resetPassword(f);

        String auth = ex.getRequestHeaders().getFirst("Authorization");
        User u = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? tokens.get(auth.substring(7).trim()) : null;
        if (u == null) throw new Fail(401, "অনুমতি নেই, আবার লগইন করুন");
        switch (name) {
            case "change_password": return changePassword(u, f);
            case "indicator_categories": return ok(categories());
            case "indicators": return ok(indicatorReport(u, category(arg), f));
            case "indicator-details": return ok(indicatorDetails(u, indicator(f.get("indicator_id"))));
            case "union-wise-indicator-details": return ok(unionWiseDetails(u, indicator(f.get("indicator_id"))));
            case "indicator_comparison": return ok(indicatorComparison(u, indicator(arg)));
            case "upazila_ind_comparison_get":
                return ok(obj("upazilas", areaList(children("upazila", u.constituencyId)), "indicators", indicatorList(category(arg))));
            case "upazila_ind_comparison_post": {
                IndicatorDef def = indicator(f.get("indicator_id"));
                return ok(obj("upazila_1_data", compareList(def, series(def, "upazila:" + digits(f.get("upazila_1")).trim(), 0), null, null),
                        "upazila_2_data", compareList(def, series(def, "upazila:" + digits(f.get("upazila_2")).trim(), 0), null, null)));
            }
            case "const_ind_comparison_get":
                return ok(obj("user_constituency", u.constituencyId, "constituencies", areaList(seed.constituencies),
                        "indicators", indicatorList(category(arg))));
            case "const_ind_comparison_post": {
                IndicatorDef def = indicator(f.get("indicator_id"));
                return ok(obj("const_data_1", compareList(def, series(def, "constituency:" + digits(f.get("constituency1")).trim(), 0), null, null),
                        "const_data_2", compareList(def, series(def, "constituency:" + digits(f.get("constituency2")).trim(), 0), null, null)));
            }
            case "month-to-month-compare": {
                IndicatorDef def = indicator(f.get("indicator_id"));
                JsonArray points = compareList(def, series(def, "constituency:" + u.constituencyId, 0),
                        date(f.get("from_date")), date(f.get("to_date")));
                return ok(obj("incicator_name", def.name, "points", points, "source", def.source));
            }
            case "my_profile": return ok(profile(u));
            case "profile_update": return updateProfile(u, f);
            case "get_drop_down_lists_for_edit_profile": return ok(OUT_GSON.toJsonTree(seed.dropdowns));
            default: return ok(constituencyProfile(u));   // constituency-profile
        }
    }

    // ---- account endpoints ----

    private JsonObject login(Map<String, String> f) {
        User u = userByMobile(f.get("mobile_no"));
        if (u == null || !u.password.equals(f.get("password"))) {
            return reply(false, "মোবাইল নম্বর বা পাসওয়ার্ড সঠিক নয়", JsonNull.INSTANCE);
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u);
        return reply(true, "লগইন সফল হয়েছে", obj("token", token, "name", u.name, "img", u.img, "designation", u.designation,
                "base_url", "http://127.0.0.1:" + port() + "/", "first_login", u.firstLogin));
    }

    private JsonObject sendOtp(String mobile) {
        User u = userByMobile(mobile);
        if (u == null) return obj("success", false, "message", "এই মোবাইল নম্বরে কোনো ব্যবহারকারী নেই", "user_id", 0);
        u.otp = String.format("%04d", random.nextInt(10000));
        // The code is only printed here and read back through otpFor; no SMS is sent.
        System.out.println("[stub server] OTP for " + u.mobile + ": " + u.otp);
        return obj("success", true, "message", "আপনার মোবাইলে সনাক্তকরণ কোড পাঠানো হয়েছে", "user_id", u.id);
    }

    private JsonObject resetPassword(Map<String, String> f) {
        User u = null;
        for (User x : seed.users) if (String.valueOf(x.id).equals(digits(f.get("user_id")).trim())) u = x;
        if (u == null || u.otp == null || !u.otp.equals(digits(f.get("otp")).trim())) {
            return obj("success", false, "message", "সনাক্তকরণ কোড সঠিক নয়");
        }
        String problem = newPasswordProblem(f);
        if (problem != null) return obj("success", false, "message", problem);
        u.password = f.get("password");
        u.otp = null;
        u.firstLogin = 0;
        return obj("success", true, "message", "পাসওয়ার্ড পরিবর্তন হয়েছে, নতুন পাসওয়ার্ড দিয়ে লগইন করুন");
    }

    private JsonObject changePassword(User u, Map<String, String> f) {
        if (!u.mobile.equals(digits(f.get("mobile_no")).trim())) return obj("success", false, "message", "মোবাইল নম্বর সঠিক নয়");
        if (!u.password.equals(f.get("old_password"))) return obj("success", false, "message", "পুরোনো পাসওয়ার্ড সঠিক নয়");
        String problem = newPasswordProblem(f);
        if (problem != null) return obj("success", false, "message", problem);
        u.password = f.get("password");
        return obj("success", true, "message", "পাসওয়ার্ড পরিবর্তন হয়েছে");
    }

    private static String newPasswordProblem(Map<String, String> f) {
        String pw = f.getOrDefault("password", "");
        if (pw.length() < 6) return "পাসওয়ার্ড কমপক্ষে ৬ অক্ষরের হতে হবে";
        if (!pw.equals(f.get("password_confirmation"))) return "নতুন পাসওয়ার্ড ও নিশ্চিতকরণ পাসওয়ার্ড মিলছে না";
        return null;
    }

    private User userByMobile(String mobile) {
        String m = digits(mobile).trim();
        for (User u : seed.users) if (u.mobile.equals(m)) return u;
        return null;
    }

    // ---- profile endpoints ----

    private JsonObject profile(User u) {
        JsonObject p = obj("id", u.id, "user_id", u.id, "name", u.name, "img", u.img, "constituency_id", u.constituencyId);
        u.profile.entrySet().forEach(e -> p.add(e.getKey(), e.getValue().deepCopy()));
        for (String list : seed.dropdowns.keySet()) {
            Item item = p.has(list + "_id") ? dropdownItem(list, p.get(list + "_id").getAsString()) : null;
            if (item != null) p.add(list, obj("id", item.id, "name", item.name));
        }
        Area c = areas.get("constituency:" + u.constituencyId);
        p.add("constituency", obj("id", c.id, "name", c.name));
        return p;
    }

    private JsonObject updateProfile(User u, Map<String, String> f) {
        String name = f.get("name");
        Map<String, Integer> ids = new LinkedHashMap<>();
        for (String list : seed.dropdowns.keySet()) {
            if (!f.containsKey(list + "_id")) continue;
            Item item = dropdownItem(list, f.get(list + "_id"));
            if (item == null) return reply(false, list + "_id সঠিক নয়", JsonNull.INSTANCE);
            ids.put(list + "_id", item.id);
        }
        String birthday = null;
        if (f.containsKey("date_of_birth")) {
            LocalDate d = date(f.get("date_of_birth"));
            if (d == null) return reply(false, "জন্ম তারিখ সঠিক নয়", JsonNull.INSTANCE);
            birthday = d.toString();
        }
        if (name != null) u.name = name;
        for (String key : new String[] {"name_en", "email", "additional_email", "last_education"}) {
            if (f.containsKey(key)) u.profile.addProperty(key, f.get(key));
        }
        if (birthday != null) u.profile.addProperty("date_of_birth", birthday);
        ids.forEach(u.profile::addProperty);
        return reply(true, "প্রোফাইল হালনাগাদ হয়েছে", JsonNull.INSTANCE);
    }

    private Item dropdownItem(String list, String id) {
        for (Item i : seed.dropdowns.get(list)) if (String.valueOf(i.id).equals(digits(id).trim())) return i;
        return null;
    }

    private JsonObject constituencyProfile(User u) {
        Area c = areas.get("constituency:" + u.constituencyId);
        JsonArray tree = seed.constituencyProfiles.containsKey(String.valueOf(c.id))
                ? seed.constituencyProfiles.get(String.valueOf(c.id)).deepCopy() : new JsonArray();
        List<Area> ups = children("upazila", c.id);
        JsonArray upNodes = new JsonArray();
        int unionCount = 0;
        for (Area up : ups) {
            int n = children("union", up.id).size();
            unionCount += n;
            upNodes.add(obj("name", up.name, "value", String.valueOf(n), "unit_name", "টি ইউনিয়ন", "data", new JsonArray()));
        }
        tree.add(obj("name", "উপজেলা", "value", String.valueOf(ups.size()), "unit_name", "টি", "data", upNodes));
        tree.add(obj("name", "ইউনিয়ন", "value", String.valueOf(unionCount), "unit_name", "টি", "data", new JsonArray()));
        numberNodes(tree, 0, new int[] {0});
        return obj("name", c.name, "data", tree);
    }

    private static void numberNodes(JsonArray nodes, int parentId, int[] counter) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            node.addProperty("id", ++counter[0]);
            node.addProperty("parent_id", parentId);
            if (!node.has("data")) node.add("data", new JsonArray());
            numberNodes(node.getAsJsonArray("data"), counter[0], counter);
        }
    }

    // ---- indicator endpoints ----

    private JsonArray categories() {
        JsonArray out = new JsonArray();
        for (Category c : seed.categories) {
            out.add(obj("id", c.id, "name", c.name, "name_en", c.nameEn, "color_code", c.colorCode, "img", c.img));
        }
        return out;
    }

    private JsonObject indicatorReport(User u, Category cat, Map<String, String> f) {
        LocalDate from = date(f.get("from_date")), to = date(f.get("to_date"));
        String upazila = digits(f.get("upazila_id")).trim();
        String area = upazila.isEmpty() || upazila.equals("0") ? "constituency:" + u.constituencyId : "upazila:" + upazila;
        int upazilaId = area.startsWith("upazila:") ? toInt(upazila) : 0;
        JsonArray indicators = new JsonArray();
        for (IndicatorDef def : indicatorsOf(cat)) {
            JsonArray points = new JsonArray();
            series(def, area, 0).forEach((key, value) -> {
                if (!inRange(key, from, to)) return;
                points.add(obj("id", def.id, "name", def.name, "source", def.source, "default_chart", def.defaultChart,
                        "chart_name", def.defaultChart + " chart", "upazila_id", upazilaId, "value", value, "unit", def.unit,
                        "time", key, "year", year(key), "month", month(key)));
            });
            JsonObject ind = indicatorHead(def);
            ind.add("indicator_data", points);
            indicators.add(ind);
        }
        return obj("upazilas", areaList(children("upazila", u.constituencyId)), "indicators", indicators);
    }

    private JsonObject indicatorDetails(User u, IndicatorDef def) {
        String my = "constituency:" + u.constituencyId;
        JsonObject out = countHeads(u);
        out.add("indicator", obj("id", def.id, "name", def.name, "display_name", def.displayName, "source", def.source,
                "default_chart", chart(def.defaultChart), "indicator_data", points(series(def, my, 0))));
        JsonArray dis = new JsonArray();
        for (Disaggregation d : def.disaggregations) {
            dis.add(obj("id", d.id, "name", d.name, "display_name", d.displayName, "default_chart", chart(def.defaultChart),
                    "indicator_data", points(series(def, my, d.id))));
        }
        out.add("indicator_disaggregations", dis);
        return out;
    }

    private JsonObject unionWiseDetails(User u, IndicatorDef def) {
        JsonObject out = indicatorDetails(u, def);
        JsonObject unit = obj("name", def.unit);
        out.getAsJsonObject("indicator").add("unit", unit);
        for (JsonElement d : out.getAsJsonArray("indicator_disaggregations")) d.getAsJsonObject().add("unit", unit);
        List<Area> ups = children("upazila", u.constituencyId);
        List<Area> unions = new ArrayList<>();
        for (Area up : ups) unions.addAll(children("union", up.id));
        out.add("upazila_wise_indicator_data", areaWise(def, ups, false));
        out.add("union_wise_indicator_data", areaWise(def, unions, true));
        return out;
    }

    /** The "upazila" and "union" heads: how many upazilas and unions the user's constituency has. */
    private JsonObject countHeads(User u) {
        Area c = areas.get("constituency:" + u.constituencyId);
        List<Area> ups = children("upazila", c.id);
        int unions = 0;
        for (Area up : ups) unions += children("union", up.id).size();
        return obj("upazila", obj("total", ups.size(), "id", c.id, "name", c.name),
                "union", obj("total", unions, "id", c.id, "name", c.name));
    }

    /** Per area (upazila or union) and period: the total and each disaggregation's value. */
    private JsonObject areaWise(IndicatorDef def, List<Area> places, boolean unions) {
        JsonArray rows = new JsonArray();
        for (Area a : places) {
            String key = (unions ? "union:" : "upazila:") + a.id;
            JsonArray periods = new JsonArray();
            series(def, key, 0).forEach((period, total) -> {
                JsonArray values = new JsonArray();
                values.add(obj("name", def.name, "display_name", def.displayName, "unit_name", def.unit, "value", total));
                for (Disaggregation d : def.disaggregations) {
                    Double v = series(def, key, d.id).get(period);
                    if (v != null) values.add(obj("name", d.name, "display_name", d.displayName, "unit_name", def.unit, "value", v));
                }
                periods.add(obj("time", period, "year", year(period), "month", month(period), "data", values));
            });
            if (periods.size() == 0) continue;
            Area up = unions ? areas.get("upazila:" + a.parentId) : a;
            JsonObject row = obj("upazila", obj("total", children("union", up.id).size(), "id", up.id, "name", up.name));
            if (unions) row.add("union", obj("total", 0, "id", a.id, "name", a.name));
            row.add("data", periods);
            rows.add(row);
        }
        return obj("id", def.id, "name", def.name, "display_name", def.displayName, "default_chart", chart(def.defaultChart),
                "unit", obj("name", def.unit), "data", rows);
    }

    private JsonObject indicatorComparison(User u, IndicatorDef def) {
        Area c = areas.get("constituency:" + u.constituencyId);
        Area district = areas.get("district:" + c.parentId);
        Area division = areas.get("division:" + district.parentId);
        return obj("national", compareModel(def, seed.nation.name, "nation"),
                "division", compareModel(def, division.name, "division:" + division.id),
                "district", compareModel(def, district.name, "district:" + district.id),
                "my", compareModel(def, c.name, "constituency:" + c.id));
    }

    private JsonObject compareModel(IndicatorDef def, String name, String area) {
        return obj("name", name, "data", compareList(def, series(def, area, 0), null, null));
    }

    /** CompareData items: name is the period's label (a year, or a Bangla month and year). */
    private static JsonArray compareList(IndicatorDef def, TreeMap<String, Double> series, LocalDate from, LocalDate to) {
        JsonArray out = new JsonArray();
        series.forEach((key, value) -> {
            if (!inRange(key, from, to)) return;
            String label = month(key) == 0 ? key : MONTHS[month(key) - 1] + " " + year(key);
            out.add(obj("id", def.id, "name", label, "default_chart", def.defaultChart, "chart_name", def.name, "value", value,
                    "time", key, "year", year(key), "month", month(key), "unit", def.unit));
        });
        return out;
    }

    private static JsonArray points(TreeMap<String, Double> series) {
        JsonArray out = new JsonArray();
        series.forEach((key, value) -> out.add(obj("time", key, "value", value, "year", year(key), "month", month(key))));
        return out;
    }

    private static JsonObject chart(String name) { return obj("id", "line".equals(name) ? 2 : 1, "name", name); }

    private static JsonObject indicatorHead(IndicatorDef def) {
        return obj("id", def.id, "name", def.name, "name_en", def.nameEn, "source", def.source, "default_chart", chart(def.defaultChart));
    }

    private JsonArray indicatorList(Category cat) {
        JsonArray out = new JsonArray();
        for (IndicatorDef def : indicatorsOf(cat)) out.add(indicatorHead(def));
        return out;
    }

    private static JsonArray areaList(List<Area> list) {
        JsonArray out = new JsonArray();
        for (Area a : list) out.add(obj("id", a.id, "name", a.name, "name_en", a.nameEn));
        return out;
    }

    // ---- data: series of an indicator for an area, stored in the seed or derived from the areas below it ----

    /**
     * A stored series wins. Otherwise a constituency combines its upazilas, an upazila its unions, and an
     * area without parts combines its disaggregations (sum or average, as the indicator's "aggregate" says).
     */
    private TreeMap<String, Double> series(IndicatorDef def, String area, int disaggregation) {
        Series s = stored.get(def.id + "|" + area + "|" + disaggregation);
        if (s != null) return new TreeMap<>(s.values);
        List<TreeMap<String, Double>> parts = new ArrayList<>();
        String[] level = area.split(":");
        String partLevel = level[0].equals("constituency") ? "upazila" : level[0].equals("upazila") ? "union" : null;
        if (partLevel != null && areas.containsKey(area)) {
            for (Area part : children(partLevel, areas.get(area).id)) parts.add(series(def, partLevel + ":" + part.id, disaggregation));
        } else if (disaggregation == 0 && areas.containsKey(area)) {
            for (Disaggregation d : def.disaggregations) parts.add(series(def, area, d.id));
        }
        TreeMap<String, List<Double>> byPeriod = new TreeMap<>();
        for (TreeMap<String, Double> part : parts) {
            part.forEach((k, v) -> byPeriod.computeIfAbsent(k, x -> new ArrayList<>()).add(v));
        }
        TreeMap<String, Double> out = new TreeMap<>();
        byPeriod.forEach((k, vs) -> {
            double sum = 0;
            for (double v : vs) sum += v;
            double v = "avg".equals(def.aggregate) ? sum / vs.size() : sum;
            out.put(k, Math.round(v * 10) / 10.0);
        });
        return out;
    }

    private List<Area> children(String level, int parentId) {
        List<Area> list = level.equals("upazila") ? seed.upazilas : seed.unions;
        List<Area> out = new ArrayList<>();
        for (Area a : list) if (a.parentId == parentId) out.add(a);
        return out;
    }

    private List<IndicatorDef> indicatorsOf(Category cat) {
        List<IndicatorDef> out = new ArrayList<>();
        for (IndicatorDef def : seed.indicators) if (def.categoryId == cat.id) out.add(def);
        return out;
    }

    private Category category(String id) {
        for (Category c : seed.categories) if (String.valueOf(c.id).equals(digits(id).trim())) return c;
        throw new Fail(404, "বিভাগটি পাওয়া যায়নি");
    }

    private IndicatorDef indicator(String id) {
        for (IndicatorDef def : seed.indicators) if (String.valueOf(def.id).equals(digits(id).trim())) return def;
        throw new Fail(404, "নির্দেশকটি পাওয়া যায়নি");
    }

    // ---- small helpers ----

    private static int year(String period) { return Integer.parseInt(period.substring(0, 4)); }

    private static int month(String period) { return period.length() > 4 ? Integer.parseInt(period.substring(5, 7)) : 0; }

    /** A period (a whole year, or one month) is in range when it overlaps [from, to]; null = no bound. */
    private static boolean inRange(String period, LocalDate from, LocalDate to) {
        LocalDate start = LocalDate.of(year(period), Math.max(1, month(period)), 1);
        LocalDate end = month(period) == 0 ? start.plusYears(1).minusDays(1) : start.plusMonths(1).minusDays(1);
        return (from == null || !end.isBefore(from)) && (to == null || !start.isAfter(to));
    }

    /** Reads "2026-3-5", "2010-01-01" or "5/3/2026"; blank or missing = no bound; anything else -> HTTP 422. */
    private static LocalDate date(String text) {
        if (text == null || text.isBlank()) return null;
        String[] p = digits(text).trim().split("\\D+");
        try {
            if (p.length == 3 && p[0].length() == 4) return LocalDate.of(toInt(p[0]), toInt(p[1]), toInt(p[2]));
            if (p.length == 3 && p[2].length() == 4) return LocalDate.of(toInt(p[2]), toInt(p[1]), toInt(p[0]));
        } catch (DateTimeException e) {
            // falls through to the error below
        }
        throw new Fail(422, "তারিখ সঠিক নয়: " + text);
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Bangla digits (০-৯) to ASCII; null to "". */
    private static String digits(String s) {
        if (s == null) return "";
        StringBuilder b = new StringBuilder(s.length());
        for (char ch : s.toCharArray()) b.append(ch >= '০' && ch <= '৯' ? (char) ('0' + (ch - '০')) : ch);
        return b.toString();
    }

    private static JsonObject ok(JsonElement data) { return reply(true, "সফল", data); }

    private static JsonObject reply(boolean success, String message, JsonElement data) {
        return obj("success", success, "message", message, "data", data);
    }

    /** Builds a JSON object from key, value pairs (String, Number, Boolean, JsonElement or null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }
}
