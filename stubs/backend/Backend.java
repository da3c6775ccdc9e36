/*
 * Stand-in for the app's HTTP backend (services/MyGarageApi): a small in-memory server for tests and
 * manual runs, on the JDK's HttpServer at 127.0.0.1. Endpoints are POST <url()>api/v1/<name>, JSON
 * bodies except the multipart updateProfile, addStore and addVehicles. Every request needs the app's
 * api_key (else 402) and, except userLogin, userRegister and userForgotPassword, a known token (else
 * 401). Errors are bare HTTP status codes; success is 200 {"result": ...}. The service catalogue is
 * services.json beside this file.
 *
 * Public state, for tests to read (guard with synchronized (backend) if a request may be running):
 *   users, tokens (token -> user), vehicles, stores, threads (a customer's quote request to one store,
 *   with its text messages), quotations, files (uploaded images: key "files/<n>-<file name>", served
 *   by GET at url() + key, which is the URL returned in profile_img / store_img / vehicle_img).
 * Ids come from one counter, so they are unique across kinds. Per-user flags: viewedBy / deletedBy
 * hold user_ids (view_status is 1 for a user in viewedBy; a deleted thread or quotation leaves only
 * that user's lists). Dates are "yyyy-MM-dd HH:mm:ss", local time; message dates are UTC.
 */
package backend;

import au.em.mygarage.MyGarageConstant;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    public static final class User {
        public int user_id, user_type;
        public String username = "", name = "", email = "", password = "", description = "", profile_img = "",
                phone = "", first_name = "", last_name = "", address = "", abn = "";
        public Double latitude, longitude;
    }

    public static final class Vehicle {
        public int vehicle_id, user_id;
        public String maker = "", model = "", year = "", description = "", vehicle_img = "", color = "", vin = "",
                engine_no = "", tyre_size = "", reg_expiry = "", insurance_company = "", insurance_type = "0",
                due_date = "", rap = "", rap_expiry = "", vehicle_status = "1";
    }

    public static final class Store {
        public int store_id;
        public String store_name = "", store_email = "", store_phone = "", store_address = "",
                store_latitude = "0", store_longitude = "0", store_img = "", abn = "", service_reg = "",
                store_status = "1", user_id = "";
        /** As the app sent it: [{service_id, service_name, categories: [{category_id, category_name, description}]}] */
        public JsonArray store_services = new JsonArray();
    }

    /** A quote request from a customer to one store; the store and vehicle are copied in when it is made. */
    public static final class MessageThread {
        public int request_id, customer_id, owner_id, store_id, vehicle_id;
        public String store_name, location, store_img, service_reg, maker, model, year, created_at, updated_at;
        public String quotation_id = "";
        /** [{service_id, service_name, categories: [{category_id, category_name}]}] as requested. */
        public JsonArray services;
        public final List<Message> messages = new ArrayList<>();
        public final Set<Integer> viewedBy = new HashSet<>(), deletedBy = new HashSet<>();
    }

    public static final class Message {
        public int message_id, from_id;
        public String message, from_name, to_name, created_at;
    }

    public static final class Quotation {
        public int quotation_id, request_id;
        public String quotation_no, total_price, created_at, quo_accept = "0";
        /** [{service_id, service_name, categories: [{category_id, category_name, service_id, description, price}]}] */
        public JsonArray services;
        public final Set<Integer> viewedBy = new HashSet<>(), deletedBy = new HashSet<>();
    }

    private static final int PER_PAGE = 10;
    private static final Pattern PART_NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    public final List<User> users = new ArrayList<>();
    public final Map<String, User> tokens = new HashMap<>();
    public final List<Vehicle> vehicles = new ArrayList<>();
    public final List<Store> stores = new ArrayList<>();
    public final List<MessageThread> threads = new ArrayList<>();
    public final List<Quotation> quotations = new ArrayList<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    private final Map<String, String> fileTypes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonArray catalogue;
    private final HttpServer server;
    private int seq;
    /** File parts of the request being handled: part name -> {file name, content type, bytes}. */
    private Map<String, Object[]> uploads = new HashMap<>();

    private Backend(HttpServer server) throws IOException {
        this.server = server;
        try (InputStreamReader in = new InputStreamReader(Backend.class.getResourceAsStream("services.json"),
                StandardCharsets.UTF_8)) {
            catalogue = new JsonParser().parse(in).getAsJsonArray();
        }
    }

    public static Backend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        Backend backend = new Backend(server);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void reset() {
        users.clear();
        tokens.clear();
        vehicles.clear();
        stores.clear();
        threads.clear();
        quotations.clear();
        files.clear();
        fileTypes.clear();
        seq = 0;
    }

    public static void main(String[] args) throws Exception {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println(backend.url());
        Thread.currentThread().join();
    }

    /** An error reply: the HTTP status is the app's error code. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code) {
            super(null, null, false, false);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().substring(1);
            synchronized (this) {
                if (ex.getRequestMethod().equals("GET") && files.containsKey(path)) {
                    out = files.get(path);
                    type = fileTypes.get(path);
                } else if (ex.getRequestMethod().equals("POST") && path.startsWith("api/v1/")) {
                    out = gson.toJson(call(path.substring(7), ex.getRequestHeaders().getFirst("Content-Type"), body))
                            .getBytes(StandardCharsets.UTF_8);
                } else {
                    throw new Fail(404);
                }
            }
        } catch (Fail f) {
            code = f.code;
            out = ("{\"error\":" + code + "}").getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 418;
            out = "{\"error\":418}".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject call(String name, String contentType, byte[] body) {
        uploads = new HashMap<>();
        JsonObject req;
        if (contentType != null && contentType.startsWith("multipart/")) {
            req = multipart(body, contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new Fail(418);
            req = e.getAsJsonObject();
        }
        if (!MyGarageConstant.api_key.equals(s(req, "api_key"))) throw new Fail(402);
        User me = tokens.get(s(req, "token") == null ? "" : s(req, "token"));
        if (me == null && !Set.of("userLogin", "userRegister", "userForgotPassword").contains(name)) throw new Fail(401);
        JsonObject res = new JsonObject();
        if (name.equals("deleteStore")) {
            Store st = ownStore(me, s(req, "store_id"));
            stores.remove(st);
            res.addProperty("result", "Store deleted successfully.");
            res.addProperty("error", "");
            res.addProperty("status", "200");
            return res;
        }
        res.add("result", result(name, req, me));
        return res;
    }

    private JsonElement result(String name, JsonObject req, User me) {
        switch (name) {
            case "userLogin": {
                User u = users.stream().filter(x -> x.email.equalsIgnoreCase(str(req, "email"))
                        && x.password.equals(str(req, "password"))).findFirst().orElseThrow(() -> new Fail(456));
                if (u.user_type != i(req, "user_type")) throw new Fail(457);
                return userJson(u, newToken(u));
            }
            case "userRegister": {
                if (userBy(x -> x.email.equalsIgnoreCase(str(req, "email"))) != null) throw new Fail(406);
                if (!str(req, "username").isEmpty() && userBy(x -> x.username.equalsIgnoreCase(str(req, "username"))) != null)
                    throw new Fail(403);
                User u = new User();
                u.user_id = ++seq;
                u.user_type = i(req, "user_type");
                u.name = u.first_name = str(req, "name");
                u.email = str(req, "email");
                u.username = str(req, "username");
                u.password = str(req, "password");
                u.phone = str(req, "phone");
                u.address = str(req, "address");
                u.abn = str(req, "abn");
                u.latitude = d(s(req, "latitude"));
                u.longitude = d(s(req, "longitude"));
                users.add(u);
                return userJson(u, newToken(u));
            }
            case "userForgotPassword":
                if (userBy(x -> x.email.equalsIgnoreCase(str(req, "email"))) == null) throw new Fail(428);
                return text("Password reset instructions have been sent to " + str(req, "email") + ".");
            case "unreadMsgCount": {
                JsonObject o = new JsonObject();
                o.addProperty("messages_count", String.valueOf(threadsOf(me).stream().filter(t -> !t.viewedBy.contains(me.user_id)).count()));
                o.addProperty("quotations_count", String.valueOf(quotationsOf(me, true).stream()
                        .filter(q -> !q.viewedBy.contains(me.user_id)).count()));
                return o;
            }
            case "userLogout":
                tokens.remove(s(req, "token"));
                return text("Logged out successfully.");
            case "changeEmail":
                if (!me.password.equals(str(req, "current_password"))) throw new Fail(417);
                if (userBy(x -> x != me && x.email.equalsIgnoreCase(str(req, "new_email"))) != null) throw new Fail(427);
                me.email = str(req, "new_email");
                return text("Email changed successfully.");
            case "changePassword":
                if (!me.password.equals(str(req, "current_password"))) throw new Fail(417);
                me.password = str(req, "new_password");
                return text("Password changed successfully.");
            case "updateProfile": {
                if (s(req, "username") != null && !str(req, "username").isEmpty()
                        && userBy(x -> x != me && x.username.equalsIgnoreCase(str(req, "username"))) != null)
                    throw new Fail(403);
                me.first_name = or(s(req, "first_name"), me.first_name);
                me.last_name = or(s(req, "last_name"), me.last_name);
                me.name = (me.first_name + " " + me.last_name).trim();
                me.username = or(s(req, "username"), me.username);
                me.phone = or(s(req, "phone"), me.phone);
                me.address = or(s(req, "address"), me.address);
                me.abn = or(s(req, "abn"), me.abn);
                me.description = or(s(req, "description"), me.description);
                if (req.has("latitude")) me.latitude = d(s(req, "latitude"));
                if (req.has("longitude")) me.longitude = d(s(req, "longitude"));
                me.profile_img = or(saveFile("profile_img"), me.profile_img);
                return userJson(me, s(req, "token"));
            }
            case "getServices":
                return catalogue.deepCopy();
            case "addStore": {
                Store st;
                if (str(req, "store_id").isEmpty()) {
                    st = new Store();
                    st.store_id = ++seq;
                    st.user_id = String.valueOf(me.user_id);
                    stores.add(st);
                } else st = ownStore(me, s(req, "store_id"));
                st.store_name = or(s(req, "store_name"), st.store_name);
                st.store_email = or(s(req, "store_email"), st.store_email);
                st.store_phone = or(s(req, "store_phone"), st.store_phone);
                st.store_address = or(s(req, "store_address"), st.store_address);
                if (req.has("store_latitude")) st.store_latitude = coordinate(s(req, "store_latitude"));
                if (req.has("store_longitude")) st.store_longitude = coordinate(s(req, "store_longitude"));
                st.abn = or(s(req, "abn"), st.abn);
                st.service_reg = or(s(req, "service_reg"), st.service_reg);
                if (s(req, "store_services") != null) st.store_services = new JsonParser().parse(s(req, "store_services")).getAsJsonArray();
                st.store_img = or(saveFile("store_img"), st.store_img);
                return gson.toJsonTree(st);
            }
            case "listStores": {
                JsonArray data = new JsonArray();
                storesOf(me).forEach(st -> data.add(gson.toJsonTree(st)));
                JsonObject o = new JsonObject();
                o.addProperty("current_page", "1");
                o.addProperty("next_page", "");
                o.addProperty("number_of_pages", "1");
                o.addProperty("number_of_animals", String.valueOf(data.size()));
                o.add("data", data);
                return o;
            }
            case "searchStores": {
                Double lat = d(s(req, "latitude")), lon = d(s(req, "longitude"));
                String service = s(req, "service_id"), category = s(req, "category_id");
                List<Store> found = new ArrayList<>();
                for (Store st : stores) {
                    for (JsonElement sv : st.store_services) {
                        boolean catMatch = category == null;
                        for (JsonElement c : arr(sv.getAsJsonObject(), "categories"))
                            catMatch |= category != null && category.equals(s(c.getAsJsonObject(), "category_id"));
                        if ((service == null || service.equals(s(sv.getAsJsonObject(), "service_id"))) && catMatch) {
                            found.add(st);
                            break;
                        }
                    }
                    if (service == null && category == null && st.store_services.size() == 0) found.add(st);
                }
                if (lat != null && lon != null)
                    found.sort(Comparator.comparingDouble(st -> distance(lat, lon, st)));
                JsonArray a = new JsonArray();
                found.forEach(st -> a.add(gson.toJsonTree(st)));
                return a;
            }
            case "addVehicles": {
                Vehicle v;
                if (str(req, "vehicle_id").isEmpty()) {
                    v = new Vehicle();
                    v.vehicle_id = ++seq;
                    v.user_id = me.user_id;
                    vehicles.add(v);
                } else v = ownVehicle(me, i(req, "vehicle_id"));
                v.maker = or(s(req, "maker"), v.maker);
                v.model = or(s(req, "model"), v.model);
                v.year = or(s(req, "year"), v.year);
                v.description = or(s(req, "description"), v.description);
                v.color = or(s(req, "color"), v.color);
                v.vin = or(s(req, "vin"), v.vin);
                v.engine_no = or(s(req, "engine_no"), v.engine_no);
                v.tyre_size = or(s(req, "tyre_size"), v.tyre_size);
                v.reg_expiry = or(s(req, "reg_expiry"), v.reg_expiry);
                v.insurance_company = or(s(req, "insurance_company"), v.insurance_company);
                if (s(req, "insurance_type") != null) v.insurance_type = String.valueOf(number(s(req, "insurance_type")));
                v.due_date = or(s(req, "due_date"), v.due_date);
                v.rap = or(s(req, "rap"), v.rap);
                v.rap_expiry = or(s(req, "rap_expiry"), v.rap_expiry);
                v.vehicle_img = or(saveFile("vehicle_img"), v.vehicle_img);
                return gson.toJsonTree(v);
            }
            case "listVehicles": {
                JsonArray a = new JsonArray();
                vehicles.stream().filter(v -> v.user_id == me.user_id).forEach(v -> a.add(gson.toJsonTree(v)));
                return a;
            }
            case "deleteVehicle":
                vehicles.remove(ownVehicle(me, i(req, "vehicle_id")));
                return text("Vehicle deleted successfully.");
            case "viewVehicle": {
                int id = i(req, "vehicle_id");
                Vehicle v = vehicles.stream().filter(x -> x.vehicle_id == id && (x.user_id == me.user_id
                        || threads.stream().anyMatch(t -> t.vehicle_id == id && t.owner_id == me.user_id)))
                        .findFirst().orElseThrow(() -> new Fail(459));
                return gson.toJsonTree(v);
            }
            case "requestQuotation": {
                Vehicle v = ownVehicle(me, i(req, "vehicle_id"));
                Store st = stores.stream().filter(x -> x.store_id == i(req, "store_id")).findFirst().orElseThrow(() -> new Fail(421));
                JsonArray services = new JsonArray();
                for (JsonElement e : arr(req, "request_services")) {
                    JsonObject sv = new JsonObject(), in = e.getAsJsonObject();
                    sv.addProperty("service_id", str(in, "service_id"));
                    sv.addProperty("service_name", str(in, "service_name"));
                    JsonArray cats = new JsonArray();
                    for (JsonElement c : arr(in, "categories")) {
                        JsonObject cat = new JsonObject();
                        cat.addProperty("category_id", number(s(c.getAsJsonObject(), "category_id")));
                        cat.addProperty("category_name", str(c.getAsJsonObject(), "category_name"));
                        cats.add(cat);
                    }
                    sv.add("categories", cats);
                    services.add(sv);
                }
                if (threads.stream().anyMatch(t -> t.customer_id == me.user_id && t.store_id == st.store_id
                        && t.vehicle_id == v.vehicle_id && t.quotation_id.isEmpty() && t.services.equals(services)))
                    throw new Fail(419);
                MessageThread t = new MessageThread();
                t.request_id = ++seq;
                t.customer_id = me.user_id;
                t.owner_id = number(st.user_id);
                t.store_id = st.store_id;
                t.store_name = st.store_name;
                t.location = st.store_address;
                t.store_img = st.store_img;
                t.service_reg = st.service_reg;
                t.vehicle_id = v.vehicle_id;
                t.maker = v.maker;
                t.model = v.model;
                t.year = v.year;
                t.created_at = t.updated_at = now(false);
                t.services = services;
                t.viewedBy.add(me.user_id);
                threads.add(t);
                return text("Quotation request sent successfully.");
            }
            case "listMessages":
            case "deleteMessages":
            case "searchMessages": {
                if (name.equals("deleteMessages"))
                    for (JsonElement id : arr(req, "request_ids")) thread(me, id.getAsInt(), false).deletedBy.add(me.user_id);
                String key = name.equals("searchMessages") ? str(req, "key").toLowerCase() : "";
                List<JsonObject> rows = new ArrayList<>();
                for (MessageThread t : threadsOf(me)) {
                    User other = userById(me.user_id == t.customer_id ? t.owner_id : t.customer_id);
                    String hay = (me.user_id == t.customer_id ? t.store_name : "") + "\n" + (other == null ? "" : other.name)
                            + "\n" + t.maker + " " + t.model + "\n" + t.model + " " + t.year;
                    if (hay.toLowerCase().contains(key)) rows.add(messageData(t, me));
                }
                JsonObject page = page(rows, name.equals("deleteMessages") ? 1 : i(req, "page"));
                page.addProperty("user_type", me.user_type);
                return page;
            }
            case "updateMessageStatus":
                thread(me, i(req, "request_id"), false).viewedBy.add(me.user_id);
                return text("Message status updated.");
            case "addTextMessages": {
                MessageThread t = thread(me, i(req, "request_id"), false);
                Message m = new Message();
                m.message_id = ++seq;
                m.from_id = me.user_id;
                m.message = str(req, "message");
                boolean fromCustomer = me.user_id == t.customer_id;
                m.from_name = fromCustomer ? me.name : t.store_name;
                m.to_name = fromCustomer ? t.store_name : userById(t.customer_id).name;
                m.created_at = now(true);
                t.messages.add(m);
                t.updated_at = now(false);
                t.viewedBy.retainAll(Set.of(me.user_id));
                return text("Message sent successfully.");
            }
            case "addQuotation": {
                MessageThread t = thread(me, i(req, "request_id"), true);
                Quotation q = new Quotation();
                q.request_id = t.request_id;
                q.quotation_no = String.format("Q%05d", ++seq);
                q.total_price = "0.00";
                q.created_at = now(false);
                q.services = t.services.deepCopy();
                for (JsonElement sv : q.services)
                    for (JsonElement c : arr(sv.getAsJsonObject(), "categories")) {
                        c.getAsJsonObject().addProperty("service_id", number(s(sv.getAsJsonObject(), "service_id")));
                        c.getAsJsonObject().addProperty("service_name", s(sv.getAsJsonObject(), "service_name"));
                    }
                JsonObject o = quotationJson(q, me);
                o.addProperty("quotation_id", "");
                return o;
            }
            case "sendQuotation": {
                MessageThread t = thread(me, i(req, "request_id"), true);
                if (!t.quotation_id.isEmpty()) throw new Fail(419);
                Quotation q = new Quotation();
                q.quotation_id = ++seq;
                q.request_id = t.request_id;
                q.quotation_no = str(req, "quotation_no").isEmpty() ? String.format("Q%05d", q.quotation_id) : str(req, "quotation_no");
                q.total_price = String.format("%.2f", req.has("total_price") ? req.get("total_price").getAsDouble() : 0);
                q.created_at = now(false);
                q.services = new JsonArray();
                for (JsonElement e : t.services) {
                    JsonObject sv = e.getAsJsonObject().deepCopy();
                    JsonArray cats = new JsonArray();
                    for (JsonElement c : arr(sv, "categories")) {
                        for (JsonElement item : arr(req, "quote_items")) {
                            JsonObject ic = item.getAsJsonObject().has("category") ? item.getAsJsonObject().getAsJsonObject("category") : new JsonObject();
                            if (number(s(ic, "category_id")) == number(s(c.getAsJsonObject(), "category_id"))
                                    && number(s(ic, "service_id")) == number(s(sv, "service_id"))) {
                                JsonObject cat = c.getAsJsonObject().deepCopy();
                                cat.addProperty("service_id", number(s(sv, "service_id")));
                                cat.addProperty("service_name", s(sv, "service_name"));
                                cat.addProperty("description", s(ic, "description"));
                                cat.addProperty("price", s(ic, "price"));
                                cats.add(cat);
                                break;
                            }
                        }
                    }
                    sv.add("categories", cats);
                    if (cats.size() > 0) q.services.add(sv);
                }
                quotations.add(q);
                t.quotation_id = String.valueOf(q.quotation_id);
                t.updated_at = now(false);
                t.viewedBy.retainAll(Set.of(me.user_id));
                return text("Quotation sent successfully.");
            }
            case "sentQuotations":
            case "receivedQuotations": {
                List<JsonObject> rows = new ArrayList<>();
                for (Quotation q : quotationsOf(me, name.equals("receivedQuotations"))) rows.add(quotationJson(q, me));
                return page(rows, i(req, "page"));
            }
            case "updateViewQuotation":
                quotation(me, i(req, "quotation_id"), false).viewedBy.add(me.user_id);
                return text("Quotation view status updated.");
            case "acceptQuotation": {
                Quotation q = quotation(me, i(req, "quotation_id"), true);
                q.quo_accept = "1";
                return quotationJson(q, me);
            }
            case "deleteQuotation":
                quotation(me, i(req, "quotation_id"), false).deletedBy.add(me.user_id);
                return text("Quotation deleted successfully.");
            default:
                throw new Fail(404);
        }
    }

    // ---- views -------------------------------------------------------------------------------

    private JsonObject userJson(User u, String token) {
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        JsonArray vs = new JsonArray(), ss = new JsonArray();
        vehicles.stream().filter(v -> v.user_id == u.user_id).forEach(v -> vs.add(gson.toJsonTree(v)));
        storesOf(u).forEach(st -> ss.add(gson.toJsonTree(st)));
        o.add("vehicles", vs);
        o.add("stores", ss);
        o.addProperty("token", token);
        return o;
    }

    private JsonObject messageData(MessageThread t, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("request_id", t.request_id);
        o.addProperty("quotation_id", t.quotation_id);
        boolean customer = me.user_id == t.customer_id; // from: the other party; to: the one who asks
        o.addProperty("from", customer ? t.store_name : userById(t.customer_id).name);
        o.addProperty("to", customer ? userById(t.customer_id).name : t.store_name);
        o.addProperty("location", t.location);
        o.addProperty("maker", t.maker);
        o.addProperty("model", t.model);
        o.addProperty("year", number(t.year));
        o.addProperty("vehicle_id", t.vehicle_id);
        o.addProperty("created_at", t.created_at);
        o.addProperty("updated_at", t.updated_at);
        o.addProperty("store_id", String.valueOf(t.store_id));
        o.addProperty("view_status", t.viewedBy.contains(me.user_id) ? 1 : 0);
        Quotation q = quotations.stream().filter(x -> String.valueOf(x.quotation_id).equals(t.quotation_id)).findFirst().orElse(null);
        o.addProperty("quo_accept", q != null && q.quo_accept.equals("1") ? 1 : 0);
        JsonArray ms = new JsonArray();
        for (Message m : t.messages) {
            JsonObject mo = gson.toJsonTree(m).getAsJsonObject();
            mo.remove("from_id");
            mo.addProperty("message_id", String.valueOf(m.message_id));
            ms.add(mo);
        }
        o.add("messages", ms);
        JsonArray services = t.services.deepCopy();
        if (q != null) // once quoted, the quoted categories carry their price and description
            for (JsonElement sv : services)
                for (JsonElement c : arr(sv.getAsJsonObject(), "categories"))
                    for (JsonElement qs : q.services)
                        for (JsonElement qc : arr(qs.getAsJsonObject(), "categories"))
                            if (s(qs.getAsJsonObject(), "service_id").equals(s(sv.getAsJsonObject(), "service_id"))
                                    && number(s(qc.getAsJsonObject(), "category_id")) == number(s(c.getAsJsonObject(), "category_id"))) {
                                c.getAsJsonObject().addProperty("price", s(qc.getAsJsonObject(), "price"));
                                c.getAsJsonObject().addProperty("description", s(qc.getAsJsonObject(), "description"));
                            }
        o.add("services", services);
        return o;
    }

    private JsonObject quotationJson(Quotation q, User me) {
        MessageThread t = threads.stream().filter(x -> x.request_id == q.request_id).findFirst().get();
        User customer = userById(t.customer_id);
        JsonObject o = new JsonObject();
        o.addProperty("request_id", q.request_id);
        o.addProperty("quotation_id", String.valueOf(q.quotation_id));
        o.addProperty("quotation_no", q.quotation_no);
        o.addProperty("store_id", t.store_id);
        o.addProperty("store_name", t.store_name);
        o.addProperty("store_img", t.store_img);
        o.addProperty("from", t.store_name);
        o.addProperty("to", customer.name);
        o.addProperty("customer", customer.name);
        o.addProperty("service_reg", t.service_reg);
        o.addProperty("view_status", q.viewedBy.contains(me.user_id) ? 1 : 0);
        o.addProperty("profile_img", customer.profile_img);
        o.addProperty("quo_accept", q.quo_accept);
        o.addProperty("vehicle_id", t.vehicle_id);
        o.addProperty("vehicle_name", (t.maker + " " + t.model).trim());
        o.addProperty("total_price", q.total_price);
        o.addProperty("created_at", q.created_at);
        o.add("services", q.services.deepCopy());
        return o;
    }

    /** page < 1 means 1; current_page is the page served; last_page >= 1; data never null. */
    private JsonObject page(List<JsonObject> rows, int page) {
        int p = Math.max(1, page), last = Math.max(1, (rows.size() + PER_PAGE - 1) / PER_PAGE);
        JsonArray data = new JsonArray();
        rows.subList(Math.min(rows.size(), (p - 1) * PER_PAGE), Math.min(rows.size(), p * PER_PAGE)).forEach(data::add);
        JsonObject o = new JsonObject();
        o.addProperty("current_page", p);
        o.addProperty("last_page", last);
        o.addProperty("per_page", PER_PAGE);
        o.addProperty("total", rows.size());
        o.add("data", data);
        return o;
    }

    // ---- look-ups ----------------------------------------------------------------------------

    private String newToken(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        return token;
    }

    private User userBy(Predicate<User> p) {
        return users.stream().filter(p).findFirst().orElse(null);
    }

    private User userById(int id) {
        return userBy(u -> u.user_id == id);
    }

    private List<Store> storesOf(User u) {
        List<Store> l = new ArrayList<>();
        stores.stream().filter(st -> st.user_id.equals(String.valueOf(u.user_id))).forEach(l::add);
        return l;
    }

    private Store ownStore(User me, String id) {
        return storesOf(me).stream().filter(st -> String.valueOf(st.store_id).equals(id == null ? "" : id.trim()))
                .findFirst().orElseThrow(() -> new Fail(421));
    }

    private Vehicle ownVehicle(User me, int id) {
        return vehicles.stream().filter(v -> v.vehicle_id == id && v.user_id == me.user_id).findFirst().orElseThrow(() -> new Fail(459));
    }

    /** The caller's threads, newest first. */
    private List<MessageThread> threadsOf(User me) {
        List<MessageThread> l = new ArrayList<>();
        for (int k = threads.size() - 1; k >= 0; k--) {
            MessageThread t = threads.get(k);
            if ((t.customer_id == me.user_id || t.owner_id == me.user_id) && !t.deletedBy.contains(me.user_id)) l.add(t);
        }
        return l;
    }

    private MessageThread thread(User me, int id, boolean ownerOnly) {
        return threadsOf(me).stream().filter(t -> t.request_id == id && (!ownerOnly || t.owner_id == me.user_id))
                .findFirst().orElseThrow(() -> new Fail(421));
    }

    /** The customer's received (or the store owner's sent) quotations, newest first. */
    private List<Quotation> quotationsOf(User me, boolean received) {
        List<Quotation> l = new ArrayList<>();
        for (int k = quotations.size() - 1; k >= 0; k--) {
            Quotation q = quotations.get(k);
            MessageThread t = threads.stream().filter(x -> x.request_id == q.request_id).findFirst().get();
            if ((received ? t.customer_id : t.owner_id) == me.user_id && !q.deletedBy.contains(me.user_id)) l.add(q);
        }
        return l;
    }

    private Quotation quotation(User me, int id, boolean customerOnly) {
        List<Quotation> l = quotationsOf(me, true);
        if (!customerOnly) l.addAll(quotationsOf(me, false));
        return l.stream().filter(q -> q.quotation_id == id).findFirst().orElseThrow(() -> new Fail(421));
    }

    private String saveFile(String part) {
        Object[] u = uploads.get(part);
        if (u == null) return null;
        String key = "files/" + (++seq) + "-" + ((String) u[0]).replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, (byte[]) u[2]);
        fileTypes.put(key, (String) u[1]);
        return url() + key;
    }

    // ---- parsing -----------------------------------------------------------------------------

    private JsonObject multipart(byte[] body, String boundary) {
        JsonObject o = new JsonObject();
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        int pos = indexOf(all, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= all.length && all[pos + delim.length] != '-') {
            int start = pos + delim.length + 2, next = indexOf(all, delim, start), split = indexOf(all, blank, start);
            if (next < 0 || split < 0 || split > next) break;
            String headers = new String(all, start, split - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(all, split + 4, next);
            Matcher name = PART_NAME.matcher(headers), file = PART_FILE.matcher(headers), type = PART_TYPE.matcher(headers);
            if (name.find()) {
                if (file.find())
                    uploads.put(name.group(1), new Object[]{file.group(1), type.find() ? type.group(1).trim() : "application/octet-stream", data});
                else o.addProperty(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return o;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int k = from; k <= a.length - b.length; k++) {
            for (int j = 0; j < b.length; j++) if (a[k + j] != b[j]) continue outer;
            return k;
        }
        return -1;
    }

    /** The member as text, or null when absent or JSON null. */
    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String str(JsonObject o, String k) {
        return or(s(o, k), "");
    }

    private static int i(JsonObject o, String k) {
        return number(s(o, k));
    }

    private static int number(String v) {
        try {
            return v == null ? 0 : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A coordinate, or null for absent, "null" or other non-numbers. */
    private static Double d(String v) {
        try {
            return v == null ? null : Double.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String coordinate(String v) {
        return d(v) == null ? "0" : v.trim();
    }

    private static String or(String v, String dflt) {
        return v == null ? dflt : v;
    }

    private static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonElement text(String s) {
        return new JsonPrimitive(s);
    }

    private static String now(boolean utc) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (utc) f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** Kilometres from (lat, lon) to the store; stores without coordinates sort last. */
    private static double distance(double lat, double lon, Store st) {
        Double sl = d(st.store_latitude), so = d(st.store_longitude);
        if (sl == null || so == null || (sl == 0 && so == 0)) return Double.MAX_VALUE;
        double dLat = Math.toRadians(sl - lat), dLon = Math.toRadians(so - lon);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(sl)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }
}
