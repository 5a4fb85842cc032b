// In-memory store of the stand-in server: named lists of JSON objects, loaded from seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Store {

    /** The seed's top-level keys ("users", "employees", "clues", …, "im"), each changed in place. */
    public final JsonObject data;
    /** token → {userId, role} */
    public final Map<String, JsonObject> sessions = new HashMap<>();
    /** upload name → bytes, served at files/<name> */
    public final Map<String, byte[]> files = new HashMap<>();
    /** phone → last SMS code; username → captcha code; username → failed password logins */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, String> captchas = new HashMap<>();
    public final Map<String, Integer> loginFails = new HashMap<>();
    /** WeChat sign-in code → the openid of the user it was given for; access token → openid */
    public final Map<String, String> wechatCodes = new HashMap<>();
    public final Map<String, String> wechatTokens = new HashMap<>();
    private int seq = 1000;

    Store(JsonObject data) {
        this.data = data;
        dates(data);
    }

    /** Seed times are written relative to today: "@d-2h10" = two days ago at 10:00, in ms. */
    private static void dates(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                Long t = date(a.get(i));
                if (t != null) {
                    a.set(i, new JsonPrimitive(t));
                } else {
                    dates(a.get(i));
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                Long t = date(kv.getValue());
                if (t != null) {
                    kv.setValue(new JsonPrimitive(t));
                } else {
                    dates(kv.getValue());
                }
            }
        }
    }

    private static Long date(JsonElement e) {
        Matcher m = e.isJsonPrimitive() ? DATE.matcher(e.getAsString()) : null;
        return m != null && m.matches() ? day(Integer.parseInt(m.group(1)))
                + (m.group(2) == null ? 0 : Integer.parseInt(m.group(2)) * 3600_000L) : null;
    }

    private static final Pattern DATE = Pattern.compile("@d(-?\\d+)(?:h(\\d+))?");

    /** Reads the seed from -Dstubserver.seed, else stubs/server/seed.json, else the class path. */
    static Store load() throws IOException {
        String name = System.getProperty("stubserver.seed", "stubs/server/seed.json");
        File f = new File(name);
        if (f.exists()) {
            return new Store(new JsonParser().parse(new String(Files.readAllBytes(f.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject());
        }
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IOException("seed.json not found (" + f.getAbsolutePath() + ")");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(r).getAsJsonObject());
        }
    }

    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    public List<JsonObject> find(String name, Predicate<JsonObject> p) {
        return all(name).stream().filter(p).collect(Collectors.toList());
    }

    /** The first object of the list whose key has this value, or null. */
    public JsonObject byId(String name, String key, String value) {
        for (JsonObject o : all(name)) {
            if (value != null && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** Like byId, but a missing object is an error answer. */
    public JsonObject get(String name, String key, String value) {
        JsonObject o = byId(name, key, value);
        if (o == null) {
            throw new StubServer.ApiError(404, "记录不存在: " + key + "=" + value);
        }
        return o;
    }

    public JsonObject add(String name, JsonObject o) {
        list(name).add(o);
        return o;
    }

    public String newId(String prefix) {
        return prefix + (++seq);
    }

    // ---- helpers on JSON objects ----

    /** The value as text, "" when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long num(JsonObject o, String key) {
        try {
            return (long) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Copies each named parameter of the request that was given into o. */
    public static void copy(StubServer.Req r, JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = r.raw(k);
            if (e != null && !(e.isJsonPrimitive() && e.getAsString().isEmpty())) {
                o.add(k, e);
            }
        }
    }

    /** {records, total, size, current, pages} for 1-based page current of the list. */
    public static JsonObject page(List<JsonObject> list, int current, int size) {
        current = Math.max(current, 1);
        size = size <= 0 ? 10 : size;
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(list.size(), current * size); i++) {
            records.add(list.get(i));
        }
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("total", list.size());
        p.addProperty("size", size);
        p.addProperty("current", current);
        p.addProperty("pages", (list.size() + size - 1) / size);
        return p;
    }

    public static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? null : v.toString());
            }
        }
        return o;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Midnight of today plus the given days, in ms. */
    public static long day(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return c.getTimeInMillis();
    }

    /** "0" overdue (before today), "1" today, "2" later, for a planned time in ms. */
    public static String when(long t) {
        return t < day(0) ? "0" : t < day(1) ? "1" : "2";
    }
}
