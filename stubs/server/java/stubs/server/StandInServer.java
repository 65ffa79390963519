/*
 * A small stand-in for the app's PHP REST server, which cannot be had here.
 *
 * It answers POST/GET /<any>/REST_API/<name>.php for each ApiInterface call the app makes from a JSON data file
 * on the classpath: "lists" holds one list per endpoint name, whose rows carry the model's JSON keys
 * (keys starting with "_" are filter keys and are never answered), and "users" seeds the accounts,
 * which then live in memory. It also serves GET /<any>/public/images/<folder>/<file> from the
 * classpath folder public/images.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    private static final String STATUS = "Response status";
    private static final List<String> LISTS = Arrays.asList("get_city", "branch_list", "class_schedule",
            "class_schedule_details", "vacancy", "study_material", "current_affairs", "gallery",
            "institute_list", "result", "ranking_image", "syllabus_list", "youtube_video", "faculty_list",
            "notification", "announcement");
    /** Endpoint answered on POST from the rows of a list whose "_" + field equals the form field. */
    private static final Map<String, String[]> FILTERS = new HashMap<>();
    static {
        FILTERS.put("class_schedule", new String[]{"city", "class_schedule"});
        FILTERS.put("class_schedule_details", new String[]{"sch_id", "class_schedule_details"});
        FILTERS.put("ranking_image", new String[]{"id", "ranking_image_details"});
    }
    private static final String[] LOGIN_KEYS = {"Name", "Mobile number", "City id"};
    private static final String[] PROFILE_KEYS = {"Reg id", "Name", "Mobile number", "City id"};

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final JsonObject lists;
    private final JsonArray users;
    private int nextRegId = 1;
    private final HttpServer server;
    private final ExecutorService executor;

    private StandInServer(int port, String dataResource) throws IOException {
        InputStream in = StandInServer.class.getClassLoader().getResourceAsStream(dataResource);
        if (in == null) {
            throw new IllegalArgumentException("no classpath resource " + dataResource);
        }
        JsonObject data;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        lists = data.has("lists") ? data.getAsJsonObject("lists") : new JsonObject();
        users = data.has("users") ? data.getAsJsonArray("users") : new JsonArray();
        for (JsonElement user : users) {
            nextRegId = Math.max(nextRegId, Integer.parseInt(str(user.getAsJsonObject(), "Reg id")) + 1);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StandInServer start(int port, String dataResource) {
        try {
            return new StandInServer(port, dataResource == null ? "stub-data.json" : dataResource);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stub-data.json");
        System.out.println(s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] seg = path.split("/", -1);
            if (seg.length == 4 && seg[2].equals("REST_API") && seg[3].endsWith(".php")) {
                String name = seg[3].substring(0, seg[3].length() - 4);
                JsonElement answer = api(name, ex.getRequestMethod(), form(ex));
                if (answer != null) {
                    send(ex, 200, "application/json; charset=utf-8",
                            gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                    return;
                }
            } else if (seg.length == 6 && seg[2].equals("public") && seg[3].equals("images")
                    && !path.contains("..") && "GET".equals(ex.getRequestMethod())) {
                InputStream in = StandInServer.class.getClassLoader()
                        .getResourceAsStream("public/images/" + seg[4] + "/" + seg[5]);
                if (in != null) {
                    send(ex, 200, contentType(seg[5]), readAll(in));
                    return;
                }
            }
            send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized JsonElement api(String name, String method, Map<String, String> form) {
        switch (name) {
            case "otp":
                return findUser(form.get("mobile"), false) != null ? status("Failed") : otp();
            case "registration":
                return register(form);
            case "login": {
                JsonObject user = findUser(form.get("mobile"), false);
                return user != null && str(user, "Password").equals(form.get("password"))
                        ? copy(user, LOGIN_KEYS) : status("Wrong Mobile/Password");
            }
            case "profile": {
                JsonObject user = findUser(form.get("mobile"), false);
                return user != null ? copy(user, PROFILE_KEYS) : status("Not Found");
            }
            case "forget_password":
                return findUser(form.get("input"), true) != null ? otp() : status("Wrong Mobile/Email");
            case "update_password": {
                JsonObject user = findUser(form.get("input"), true);
                if (user == null) {
                    return status("Not Found");
                }
                user.addProperty("Password", form.get("password"));
                return status("Success");
            }
            default:
                return LISTS.contains(name) ? list(name, method, form) : null;
        }
    }

    private JsonElement list(String name, String method, Map<String, String> form) {
        String[] filter = "POST".equals(method) ? FILTERS.get(name) : null;
        JsonArray source = lists.getAsJsonArray(filter != null ? filter[1] : name);
        JsonArray rows = new JsonArray();
        for (JsonElement e : source == null ? new JsonArray() : source) {
            JsonObject row = e.getAsJsonObject();
            if (filter == null || str(row, "_" + filter[0]).equals(form.get(filter[0]))) {
                rows.add(copy(row));
            }
        }
        if (rows.size() == 0) {
            rows.add(status("Not Found"));
        }
        return rows;
    }

    private JsonObject register(Map<String, String> form) {
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            if (str(user, "Mobile number").equals(form.get("mobile"))
                    || str(user, "Email").equalsIgnoreCase(form.get("email"))) {
                JsonObject answer = new JsonObject();
                answer.addProperty("Message", "User already exists");
                return answer;
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("Reg id", String.valueOf(nextRegId++));
        user.addProperty("Name", form.get("name"));
        user.addProperty("Mobile number", form.get("mobile"));
        user.addProperty("Email", form.get("email"));
        user.addProperty("City id", form.get("city"));
        user.addProperty("Dob", form.get("dob"));
        user.addProperty("Password", form.get("password"));
        users.add(user);
        JsonObject answer = new JsonObject();
        answer.addProperty("Message", "Registration successfully");
        return answer;
    }

    /** The user whose mobile (or, with byEmail, whose email) is the given value. */
    private JsonObject findUser(String value, boolean byEmail) {
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            if (str(user, "Mobile number").equals(value)
                    || (byEmail && str(user, "Email").equalsIgnoreCase(value))) {
                return user;
            }
        }
        return null;
    }

    private JsonObject otp() {
        JsonObject answer = new JsonObject();
        answer.addProperty("OTP", String.valueOf(1000 + random.nextInt(9000)));
        answer.addProperty(STATUS, "Success");
        return answer;
    }

    private static JsonObject status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty(STATUS, status);
        return answer;
    }

    /** The given keys of the row (all but the "_" ones when none are given) and a Success status. */
    private static JsonObject copy(JsonObject row, String... keys) {
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (keys.length == 0 ? !e.getKey().startsWith("_") : Arrays.asList(keys).contains(e.getKey())) {
                answer.add(e.getKey(), e.getValue());
            }
        }
        answer.addProperty(STATUS, "Success");
        return answer;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String contentType(String file) {
        String f = file.toLowerCase();
        if (f.endsWith(".jpg") || f.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (f.endsWith(".png")) {
            return "image/png";
        }
        return f.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = s.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
