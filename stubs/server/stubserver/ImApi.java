// Stand-in server: the IM and marketing API of com.fenvilio.extend (API.IM_BASE_URL + /api/im/..., /api/information/...,
// /api/wechatpush/..., /api/file/..., /api/broker/..., /api/cars/...), answering in its envelope {resultCode, errMsg,
// data} for the caller of the "jwt" header; and the messaging back end of the RongCloud stand-in (/rong/..., "rc-token"
// header), where /rong/customer/send stands in for a WeChat customer writing to a salesperson. Data: the seed's "im".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;

import static stubserver.Store.array;
import static stubserver.Store.now;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.page;
import static stubserver.Store.str;

class ImApi {

    /** WeChat lets a salesperson answer a customer for 48 hours after the customer's last message. */
    private static final long SESSION_MS = 48 * 3600_000L;
    private static final String[] CHANNELS = {"qq", "wx", "pyq", "wb", "kj"};
    private static final Map<String, String> MATERIEL_TYPES = new LinkedHashMap<>();

    static {
        MATERIEL_TYPES.put("20301001", "资讯");
        MATERIEL_TYPES.put("20301002", "海报");
        MATERIEL_TYPES.put("20301003", "活动");
        MATERIEL_TYPES.put("20301004", "车型");
    }

    private final Store st;
    private final JsonObject im;
    private final String base;
    private final Map<String, StubServer.Route> routes = new HashMap<>();
    /** RongCloud token → the broker's userToken (his IM user id). */
    private final Map<String, String> rongTokens = new HashMap<>();
    private int seq = 1;

    private ImApi(Store st, String base) {
        this.st = st;
        this.base = base;
        if (!st.data.has("im") || !st.data.get("im").isJsonObject()) {
            st.data.add("im", new JsonObject());
        }
        this.im = st.data.getAsJsonObject("im");
    }

    /** Adds the IM and marketing paths; the store's "users" and "im" data are shared with the main API. */
    static void register(HttpServer server, Store store) {
        ImApi a = new ImApi(store, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        a.seed();
        a.imRoutes();
        a.marketingRoutes();
        a.reportRoutes();
        a.rongRoutes();
        for (String c : new String[]{"/api/im/", "/api/information/", "/api/wechatpush/", "/api/file/", "/api/broker/",
                "/api/cars/", "/rong/"}) {
            server.createContext(c, a::serve);
        }
    }

    // ---- IM: token, line status, session, plugins, chat users, phrases, search, card info, upload, prospects ----

    private void imRoutes() {
        route("api/im/authnew/getusertoken", r -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            rongTokens.put(token, userToken(r.user));
            JsonObject d = dealer(r.user);
            return obj("rongKey", str(im, "appKey"), "rongToken", token, "userToken", userToken(r.user),
                    "dealerCode", str(r.user, "dealerCode"), "dealerId", str(d, "dealerId"),
                    "employeeNo", str(r.user, "employeeNo"), "address", str(d, "dealerAddress"),
                    "phone", str(r.user, "mobile"), "userPic", str(card(r.user), "avatar"));
        });
        route("api/im/chatoperate/chatOnlineStatusChange", r -> {
            card(r.user).addProperty("online", "0".equals(r.need("status")) ? "1" : "0");
            return null;
        });
        route("api/im/chatoperate/getImSessionStatus", r -> {
            JsonObject c = customer(r.need("openId"));
            return obj("openId", str(c, "openId"), "useful", sessionOpen(c) ? "20001001" : "20001002");
        });
        route("api/im/chatoperate/destroyChat", r -> {
            customer(r.need("userId")).addProperty("destroyedAt", now());
            return null;
        });
        route("api/im/plugin/queryPlugin", r -> list("plugins"));
        route("api/wechatpush/wxservice/getUserByOpenId", r -> chatUser(customer(r.need("openId"))));

        route("api/im/sentence/query", r -> array(find("sentences", s -> visible(s, r.user)
                && str(s, "content").contains(r.s("content"))).stream()
                .map(s -> obj("regularSentenceId", str(s, "regularSentenceId"), "dealerId", str(s, "dealerId"),
                        "content", str(s, "content"))).collect(Collectors.toList())));
        route("api/im/sentence/add", r -> {
            String content = r.need("content");
            if (!find("sentences", s -> visible(s, r.user) && content.equals(str(s, "content"))).isEmpty()) {
                throw new ApiError(400, "该常用语已存在");
            }
            list("sentences").add(obj("regularSentenceId", st.newId("RS"), "owner", userToken(r.user),
                    "dealerId", str(dealer(r.user), "dealerId"), "content", content));
            return null;
        });
        route("api/im/sentence/edit", r -> {
            ownSentence(r).addProperty("content", r.need("content"));
            return null;
        });
        route("api/im/sentence/delete", r -> {
            list("sentences").remove(ownSentence(r));
            return null;
        });

        route("api/im/msglog/global", r -> {
            String word = r.s("word");
            JsonArray customers = new JsonArray();
            JsonArray chats = new JsonArray();
            for (JsonObject c : find("customers", c -> str(c, "employeeNo").equals(str(r.user, "employeeNo")))) {
                List<JsonObject> talk = find("messages", m -> between(m, userToken(r.user), str(c, "openId")));
                if (!word.isEmpty() && (str(c, "nickname") + "|" + str(c, "name") + "|" + str(c, "mobilePhone")).contains(word)) {
                    customers.add(logEntry(c, "customerId", talk.size()));
                }
                long hits = talk.stream().filter(m -> !word.isEmpty() && text(m).contains(word)).count();
                if (hits > 0) {
                    chats.add(logEntry(c, "toUserId", hits));
                }
            }
            return obj("customerList", customers, "chatList", chats);
        });
        route("api/im/wxPublic/mini/info", r -> {
            JsonObject mini = one("miniPrograms", "linkType", r.need("linkType"));
            return obj("name", str(r.user, "userName"), "avatar", str(card(r.user), "avatar"), "type", str(mini, "type"),
                    "dealerShortName", str(dealer(r.user), "dealerName"), "title", str(mini, "title"),
                    "icon", str(mini, "icon"), "programName", str(mini, "programName"));
        });
        route("api/file/oss/upload", r -> {
            if (r.file == null) {
                throw new ApiError(400, "没有上传文件");
            }
            String name = st.newId("F") + "-" + r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            st.files.put(name, r.file);
            return base + "files/" + name;
        });

        route("api/im/potential/wxPotential/query", r -> {
            JsonObject c = customer(r.need("deviceOpenId"));
            return str(c, "name").isEmpty() && str(c, "phone").isEmpty() ? null : obj("name", str(c, "name"),
                    "sex", str(c, "potentialSex"), "phone", str(c, "phone"), "expectTime", str(c, "expectTime"),
                    "remark", str(c, "remark"), "carModelDTO", carModel(c));
        });
        route("api/im/potential/wxPotential/check", r -> {
            JsonObject c = customer(r.need("deviceOpenId"));
            String phone = r.s("phone");
            if (!phone.isEmpty() && !phone.matches("1\\d{10}")) {
                throw new ApiError(400, "手机号格式不正确");
            }
            Store.copy(r, c, "name", "phone", "expectTime", "remark");
            c.addProperty("potentialSex", r.s("sex")); // the form's 0 woman, 1 man; "sex" stays WeChat's 1 man, 2 woman
            if (!phone.isEmpty()) {
                c.addProperty("mobilePhone", phone);
            }
            JsonElement car = r.raw("carModelDTO");
            if (car != null && car.isJsonObject()) {
                for (String k : new String[]{"interestedSeries", "interestedModels", "interestedColor", "interestedInColor"}) {
                    c.addProperty(k, str(car.getAsJsonObject(), k));
                }
            }
            return null;
        });
        route("api/im/potentialUser/customers", r -> {
            String emp = str(r.user, "employeeNo");
            Predicate<JsonObject> word = o -> (str(o, "customerName") + "|" + str(o, "mobilePhone")).contains(r.s("forWord"));
            List<JsonObject> projects = st.find("projects", p -> emp.equals(str(p, "consultant"))
                    && "0".equals(str(p, "cAbandon")) && word.test(p));
            List<JsonObject> clues = st.find("clues", c -> emp.equals(str(c, "owner"))
                    && !ClueApi.CLOSED.contains(str(c, "clueStatus")) && word.test(c));
            return obj("customerList", page(prospects(projects), r.i("current", 1), r.i("size", 10)),
                    "clueList", page(prospects(clues), r.i("current", 1), r.i("size", 10)));
        });
        route("api/im/potentialUser/relate", r -> {
            JsonObject c = one("customers", "imClueRecordId", r.need("potentialUserId"));
            boolean clue = "1".equals(r.need("businessType"));
            JsonObject target = clue ? st.get("clues", "clueRecordId", r.need("businessID"))
                    : st.get("projects", "projectId", r.need("businessID"));
            if (!str(target, clue ? "owner" : "consultant").equals(str(r.user, "employeeNo"))) {
                throw new ApiError(403, "只能关联自己的客户");
            }
            target.addProperty("imClueRecordId", str(c, "imClueRecordId"));
            if (str(c, "mobilePhone").isEmpty()) {
                c.addProperty("mobilePhone", r.s("mobilePhone"));
            }
            c.addProperty("customerLabel", 2);
            c.addProperty("labelName", clue ? "线索" : "机会");
            return null;
        });
        route("api/im/potentialUser/report/addConvert/*", r -> {
            JsonObject c = one("customers", "imClueRecordId", r.path.substring(r.path.lastIndexOf('/') + 1));
            c.addProperty("customerLabel", 2);
            c.addProperty("labelName", "线索");
            c.addProperty("convertedAt", now());
            return null;
        });
    }

    // ---- marketing: news and collects, activities, posters, business card, mini program code, car library ----

    private void marketingRoutes() {
        route("api/information/materiel/list", r -> {
            List<JsonObject> news = find("materiels", m -> (str(m, "name") + str(m, "summary")).contains(r.s("forword")));
            news.sort(latest("publishTime"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : news) {
                JsonObject o = m.deepCopy();
                o.addProperty("collectd", collect(r.user, str(m, "materiel_id")) == null ? "0" : "1");
                out.add(o);
            }
            return page(out, r.i("currentPage", 1), r.i("pageSize", 10));
        });
        route("api/information/collect/collectlist", r -> {
            List<JsonObject> mine = find("collects", c -> str(c, "userId").equals(str(r.user, "userId")));
            mine.sort(latest("time"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : mine) {
                JsonObject m = one("materiels", "materiel_id", str(c, "materielId"));
                out.add(obj("materielId", str(m, "materiel_id"), "name", str(m, "name"), "summary", str(m, "summary"),
                        "image", str(m, "image"), "shareUrl", str(m, "share_url"), "todetailUrl", str(m, "data_url")));
            }
            return page(out, r.i("currentPage", 1), r.i("pageSize", 10));
        });
        route("api/information/collect/addCollect/*", r -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            one("materiels", "materiel_id", id);
            if (collect(r.user, id) != null) {
                throw new ApiError(400, "已收藏");
            }
            list("collects").add(obj("userId", str(r.user, "userId"), "materielId", id, "time", now()));
            return null;
        });
        route("api/information/collect/deleteCollectById", r -> {
            JsonObject c = collect(r.user, r.need("materielId"));
            if (c == null) {
                throw new ApiError(404, "未收藏该资讯");
            }
            list("collects").remove(c);
            return null;
        });
        route("api/information/activityInfo/activityInfoPage", r -> {
            List<JsonObject> acts = find("activities", a -> str(a, "activityTitle").contains(r.s("forword")));
            acts.sort(latest("startTime"));
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : acts) {
                long start = num(a, "startTime");
                long end = num(a, "endTime");
                String status = now() < start ? "10081001" : now() <= end ? "10081002" : "10081003";
                JsonObject o = a.deepCopy();
                o.addProperty("activityStartTime", f.format(new Date(start)));
                o.addProperty("activityEndTime", f.format(new Date(end)));
                o.addProperty("activityStatus", status);
                o.addProperty("activityStatu", "10081001".equals(status) ? "未开始" : "10081002".equals(status) ? "进行中" : "已结束");
                out.add(o);
            }
            return page(out, r.i("currentPage", 1), r.i("pageSize", 10));
        });

        route("api/information/posters/postersTemplate/templateList", r -> array(all("posterTemplates").stream()
                .map(t -> obj("templateId", num(t, "templateId"), "templateType", num(t, "templateType"),
                        "imgUrl", str(t, "imgUrl"), "caseUrl", str(t, "caseUrl"))).collect(Collectors.toList())));
        route("api/information/posters/postersTemplate/getTemplatePic", r -> {
            JsonArray a = new JsonArray();
            a.add(obj("bgpic", str(one("posterTemplates", "templateId", r.need("templateId")), "bgpic")));
            return a;
        });
        route("api/information/posters", r -> {
            if ("POST".equals(r.method)) {
                JsonObject p = obj("postersId", String.valueOf(100 + list("posters").size() + 1), "imgUrl", r.need("imgUrl"),
                        "userId", str(r.user, "userId"), "createdAt", now());
                list("posters").add(p);
                return obj("postersId", str(p, "postersId"), "imgUrl", str(p, "imgUrl"));
            }
            List<JsonObject> mine = find("posters", p -> str(p, "userId").equals(str(r.user, "userId")) && !p.has("deletedAt"));
            mine.sort(latest("createdAt"));
            return page(mine.stream().map(p -> obj("postersId", str(p, "postersId"), "imgUrl", str(p, "imgUrl")))
                    .collect(Collectors.toList()), r.i("currentPage", 1), r.i("pageSize", 10));
        });
        route("api/information/posters/updatePosters", r -> {
            JsonObject p = one("posters", "postersId", r.need("postersId"));
            if (!str(p, "userId").equals(str(r.user, "userId")) || p.has("deletedAt")) {
                throw new ApiError(404, "海报不存在");
            }
            p.addProperty("deletedAt", now());
            return null;
        });

        route("api/broker/api/broker/getBrokerCard", r -> {
            JsonObject c = card(r.user);
            JsonObject d = dealer(r.user);
            return obj("name", str(r.user, "userName"), "avatar", str(c, "avatar"), "headImg", str(c, "avatar"),
                    "phone", str(r.user, "mobile"), "weChat", str(c, "weChat"), "brokerRule", str(c, "brokerRule"),
                    "dealerShortName", str(d, "dealerName"), "dealerContactAddress", str(d, "dealerAddress"),
                    "latitude", d.has("latitude") ? d.get("latitude") : JsonNull.INSTANCE,
                    "longitude", d.has("longitude") ? d.get("longitude") : JsonNull.INSTANCE);
        });
        route("api/broker/api/broker/updateBusiness", r -> {
            card(r.user).addProperty("weChat", r.s("weChat"));
            Store.copy(r, card(r.user), "avatar");
            return null;
        });
        route("api/wechatpush/wxservice/getAppCodeUrl", r -> "data:image/png;base64," + Base64.getEncoder().encodeToString(
                png("pages/" + r.s("businessType") + "/index?brokerId=" + userToken(r.user) + "&appId=" + r.s("appId"),
                        true)));

        route("api/cars/api/brand/carbrand/carbrandList", r -> list("carBrands"));
        route("api/cars/seriesModel/carserialList", r -> array(find("carSeries", s -> str(s, "brandId").equals(r.need("brandId")))
                .stream().map(s -> {
                    List<JsonObject> models = find("carModels", m -> str(m, "carserialId").equals(str(s, "carserialId")));
                    JsonObject o = s.deepCopy();
                    o.addProperty("minPrice", String.format("%.2f", models.stream().mapToDouble(m -> num(m, "price")).min().orElse(0) / 10000));
                    o.addProperty("maxPrice", String.format("%.2f", models.stream().mapToDouble(m -> num(m, "price")).max().orElse(0) / 10000));
                    return o;
                }).collect(Collectors.toList())));
        route("api/cars/api/carparam/queryCarparamInVO", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject m : find("carModels", m -> str(m, "carserialId").equals(r.need("carserialId")))) {
                groups.computeIfAbsent(str(m, "disPlacement"), k -> new JsonArray()).add(obj("configName", str(m, "configName"),
                        "disPlacement", str(m, "disPlacement"), "carparamSinglePic", str(m, "carparamSinglePic")));
            }
            JsonArray out = new JsonArray();
            groups.forEach((k, v) -> out.add(obj("disPlacement", k, "list", v)));
            return out;
        });
        route("api/cars/queryCodeByType", r -> array(find("codes", c -> str(c, "type").equals(r.need("type")))));
    }

    // ---- marketing report: shares, views, visits and consultations per material, channel and salesperson ----

    private void reportRoutes() {
        for (boolean dealerWide : new boolean[]{false, true}) {
            String p = "api/information/reportForm/get" + (dealerWide ? "Commissioner" : "");
            route(p + "RSpread", r -> rSpread(r, dealerWide));
            route(p + "RCN", r -> {
                List<JsonObject> s = spreads(r, dealerWide);
                List<String> users = users(r, dealerWide).stream().map(u -> str(u, "employeeNo")).collect(Collectors.toList());
                JsonObject o = obj("shareCount", sum(s, "oneShare") + sum(s, "twoShare"), "browerCount", sum(s, "brower"),
                        "visitCount", sum(s, "visit"), "consultCount", sum(s, "consult"),
                        "convertCount", find("customers", c -> users.contains(str(c, "employeeNo")) && c.has("convertedAt")).size());
                o.add("channelCounts", channels(s));
                o.add("selfCounts", selfCounts(r, users(r, dealerWide)));
                return o;
            });
            route(p + "ChannelCount", r -> channels(spreads(r, dealerWide)));
        }
        route("api/information/reportForm/getSelfCount", r -> selfCounts(r, users(r, true)));
    }

    private JsonArray rSpread(Req r, boolean dealerWide) {
        Map<String, List<JsonObject>> byMateriel = spreads(r, dealerWide).stream()
                .collect(Collectors.groupingBy(s -> str(s, "type") + "/" + str(s, "materielId"), LinkedHashMap::new, Collectors.toList()));
        List<JsonObject> rows = new ArrayList<>();
        for (List<JsonObject> s : byMateriel.values()) {
            JsonObject first = s.get(0);
            JsonObject m = materiel(str(first, "type"), str(first, "materielId"));
            long share = sum(s, "oneShare") + sum(s, "twoShare");
            long brower = sum(s, "brower");
            long visit = sum(s, "visit");
            long consult = sum(s, "consult");
            rows.add(obj("type", str(first, "type"), "materielType", MATERIEL_TYPES.get(str(first, "type")),
                    "materielId", num(first, "materielId"), "materielTitle", str(m, "title"), "materielImage", str(m, "image"),
                    "materielDetailUrl", str(m, "url"), "fromUserId", dealerWide ? "" : str(r.user, "userId"),
                    "appId", str(dealer(r.user), "dealerId"), "createdTime", new SimpleDateFormat("yyyy-MM-dd")
                            .format(new Date(s.stream().mapToLong(x -> num(x, "time")).min().orElse(0))),
                    "shareCount", share, "browerSingleCount", brower, "visitCount", visit, "consultCount", consult,
                    // the spread index weighs what a spread brings: a consultation most, a page view least
                    "spreadIndex", Math.round((consult * 5 + visit * 3 + share * 2 + brower) * 10.0 / 11) / 10.0));
        }
        sortBy(rows, r, "spreadIndexDesc", "spreadIndex", "browerCountDesc", "browerSingleCount");
        return top(rows, r);
    }

    private JsonArray selfCounts(Req r, List<JsonObject> users) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : users) {
            List<JsonObject> s = find("spreads", x -> str(x, "employeeNo").equals(str(u, "employeeNo")));
            rows.add(obj("fromUserId", str(u, "userId"), "name", str(u, "userName"),
                    "shareSingleCount", String.valueOf(sum(s, "oneShare") + sum(s, "twoShare")),
                    "browerSingleCount", String.valueOf(sum(s, "brower")), "visitSingleCount", String.valueOf(sum(s, "visit")),
                    "consultSingleCount", String.valueOf(sum(s, "consult"))));
        }
        sortBy(rows, r, "shareCountDesc", "shareSingleCount", "browerCountDesc", "browerSingleCount",
                "visitCountDesc", "visitSingleCount", "consultCountDesc", "consultSingleCount");
        return top(rows, r);
    }

    private JsonObject channels(List<JsonObject> spreads) {
        JsonObject o = new JsonObject();
        for (String ch : CHANNELS) {
            List<JsonObject> s = spreads.stream().filter(x -> ch.equals(str(x, "channel"))).collect(Collectors.toList());
            o.add(ch, obj("oneShare", sum(s, "oneShare"), "twoShare", sum(s, "twoShare")));
        }
        return o;
    }

    /** The caller's salespeople: himself, or everyone of his dealer who sells. */
    private List<JsonObject> users(Req r, boolean dealerWide) {
        return dealerWide ? st.find("users", u -> str(u, "dealerCode").equals(str(r.user, "dealerCode"))
                && u.getAsJsonArray("roles").toString().matches(".*\"(SALER|TELSALER)\".*"))
                : Arrays.asList(r.user);
    }

    private List<JsonObject> spreads(Req r, boolean dealerWide) {
        List<String> emps = users(r, dealerWide).stream().map(u -> str(u, "employeeNo")).collect(Collectors.toList());
        return find("spreads", s -> emps.contains(str(s, "employeeNo")));
    }

    /** {title, image, url} of a spread material by type (news, poster, activity, car series). */
    private JsonObject materiel(String type, String id) {
        switch (type) {
            case "20301001":
                JsonObject n = one("materiels", "materiel_id", id);
                return obj("title", str(n, "name"), "image", str(n, "image"), "url", str(n, "data_url"));
            case "20301002":
                JsonObject t = one("posterTemplates", "templateId", id);
                return obj("title", str(t, "title"), "image", str(t, "bgpic"), "url", "");
            case "20301003":
                JsonObject a = one("activities", "activityId", id);
                return obj("title", str(a, "activityTitle"), "image", str(a, "listPic"), "url", str(a, "todetailUrl"));
            default:
                JsonObject s = one("carSeries", "carserialId", id);
                return obj("title", str(s, "name"), "image", str(s, "carserialPic"), "url", str(s, "todetailUrl"));
        }
    }

    /** Sorts by the first "xxxDesc" parameter given: "true" largest first, "false" smallest first. */
    private static void sortBy(List<JsonObject> rows, Req r, String... paramAndKey) {
        for (int i = 0; i < paramAndKey.length; i += 2) {
            String order = r.s(paramAndKey[i]);
            if (!order.isEmpty()) {
                String key = paramAndKey[i + 1];
                Comparator<JsonObject> c = Comparator.comparingDouble(o -> Double.parseDouble(str(o, key)));
                rows.sort("true".equals(order) ? c.reversed() : c);
                return;
            }
        }
    }

    /** The first five rows, or all with more=true. */
    private static JsonArray top(List<JsonObject> rows, Req r) {
        return array("true".equals(r.s("more")) ? rows : rows.subList(0, Math.min(5, rows.size())));
    }

    private static long sum(List<JsonObject> list, String key) {
        return list.stream().mapToLong(o -> num(o, key)).sum();
    }

    // ---- the RongCloud stand-in's back end ----

    private void rongRoutes() {
        route("rong/connect", r -> obj("userId", userToken(r.user)));
        route("rong/send", r -> {
            JsonObject m = message(userToken(r.user), r.need("targetId"), r.need("objectName"), r.need("content"));
            m.addProperty("read", true);
            m.addProperty("delivered", true);
            return obj("uid", str(m, "uid"), "sentTime", num(m, "sentTime"));
        });
        route("rong/history", r -> {
            String me = userToken(r.user);
            int oldest = r.i("oldestMessageId", -1);
            List<JsonObject> talk = find("messages", m -> between(m, me, r.s("targetId")) && (oldest <= 0 || num(m, "id") < oldest));
            talk.sort(latest("id"));
            return array(talk.subList(0, Math.min(talk.size(), r.i("count", 20))).stream().map(m -> view(m, me))
                    .collect(Collectors.toList()));
        });
        route("rong/conversations", r -> {
            String me = userToken(r.user);
            Map<String, List<JsonObject>> talks = find("messages", m -> me.equals(str(m, "from")) || me.equals(str(m, "to")))
                    .stream().collect(Collectors.groupingBy(m -> me.equals(str(m, "from")) ? str(m, "to") : str(m, "from")));
            List<JsonObject> out = new ArrayList<>();
            talks.forEach((other, talk) -> {
                JsonObject last = talk.stream().max(Comparator.comparingLong(m -> num(m, "id"))).get();
                if (num(last, "sentTime") > num(removed(), me + "|" + other)) {
                    out.add(obj("targetId", other, "unread", talk.stream().filter(m -> unread(m, me)).count(),
                            "latest", view(last, me)));
                }
            });
            out.sort(Comparator.comparingLong((JsonObject c) -> num(c.getAsJsonObject("latest"), "sentTime")).reversed());
            return array(out);
        });
        route("rong/unread", r -> find("messages", m -> unread(m, userToken(r.user))).size());
        route("rong/clearUnread", r -> {
            find("messages", m -> between(m, userToken(r.user), r.need("targetId")) && unread(m, userToken(r.user)))
                    .forEach(m -> m.addProperty("read", true));
            return true;
        });
        route("rong/removeConversation", r -> {
            removed().addProperty(userToken(r.user) + "|" + r.need("targetId"), now());
            return true;
        });
        route("rong/recall", r -> {
            JsonObject m = one("messages", "uid", r.need("uid"));
            if (!str(m, "from").equals(userToken(r.user)) || "RC:RcNtf".equals(str(m, "objectName"))) {
                throw new ApiError(32002, "只能撤回自己发出的消息");
            }
            JsonObject ntf = obj("operatorId", userToken(r.user), "recallTime", now(),
                    "originalObjectName", str(m, "objectName"));
            m.addProperty("objectName", "RC:RcNtf");
            m.addProperty("content", ntf.toString());
            return ntf;
        });
        route("rong/poll", r -> {
            String me = userToken(r.user);
            List<JsonObject> fresh = find("messages", m -> me.equals(str(m, "to")) && !m.get("delivered").getAsBoolean());
            fresh.forEach(m -> m.addProperty("delivered", true));
            return array(fresh.stream().map(m -> view(m, me)).collect(Collectors.toList()));
        });
        // the customer's side: {openId, content, linkType?}; a new openId needs employeeNo (and nickname)
        route("rong/customer/send", r -> {
            JsonObject c = find("customers", x -> str(x, "openId").equals(r.need("openId"))).stream().findFirst().orElse(null);
            if (c == null) {
                st.get("users", "employeeNo", r.need("employeeNo"));
                c = obj("openId", r.s("openId"), "unionid", "", "nickname", r.s("nickname"), "headimgurl", "", "sex", "",
                        "customerLabel", 0, "labelName", "访客", "imClueRecordId", 30000 + list("customers").size() + 1,
                        "imChannel", r.s("imChannel").isEmpty() ? "WX" : r.s("imChannel"), "employeeNo", r.s("employeeNo"));
                list("customers").add(c);
            }
            JsonObject broker = st.get("users", "employeeNo", str(c, "employeeNo"));
            JsonObject m = message(str(c, "openId"), userToken(broker), "RC:TxtMsg",
                    textContent(r.need("content"), r.s("linkType").isEmpty() ? "0" : r.s("linkType"), str(c, "imChannel")));
            StubServer.log("customer " + str(c, "openId") + " -> " + userToken(broker) + ": " + r.s("content"));
            return obj("uid", str(m, "uid"), "sentTime", num(m, "sentTime"));
        });
    }

    private JsonObject message(String from, String to, String objectName, String content) {
        JsonObject m = obj("id", seq, "uid", "MSG" + seq++, "from", from, "to", to, "objectName", objectName,
                "content", content, "sentTime", now(), "read", false, "delivered", false);
        list("messages").add(m);
        return m;
    }

    /** A message as the RongCloud stand-in reads it, seen from user me. */
    private static JsonObject view(JsonObject m, String me) {
        boolean out = me.equals(str(m, "from"));
        return obj("uid", str(m, "uid"), "targetId", out ? str(m, "to") : str(m, "from"), "direction", out ? 1 : 2,
                "objectName", str(m, "objectName"), "content", str(m, "content"), "sentTime", num(m, "sentTime"));
    }

    /** A text message as the app writes it: the SendMessage JSON rides in the extra. */
    private static String textContent(String text, String linkType, String channel) {
        return obj("content", text, "extra", obj("content", text, "linkType", linkType, "imChannel", channel).toString()).toString();
    }

    /** The words of a message: its text and the content of the SendMessage in its extra. */
    private static String text(JsonObject m) {
        try {
            JsonObject c = new JsonParser().parse(str(m, "content")).getAsJsonObject();
            String extra = str(c, "extra");
            return str(c, "content") + "|" + (extra.startsWith("{") ? str(new JsonParser().parse(extra).getAsJsonObject(), "content") : "");
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static boolean between(JsonObject m, String a, String b) {
        return a.equals(str(m, "from")) && b.equals(str(m, "to")) || b.equals(str(m, "from")) && a.equals(str(m, "to"));
    }

    private static boolean unread(JsonObject m, String me) {
        return me.equals(str(m, "to")) && !m.get("read").getAsBoolean() && !"RC:RcNtf".equals(str(m, "objectName"));
    }

    private JsonObject removed() {
        if (!im.has("removedConversations")) {
            im.add("removedConversations", new JsonObject());
        }
        return im.getAsJsonObject("removedConversations");
    }

    // ---- customers, brokers, helpers ----

    /** The IM user id of a salesperson (his userToken, the "brokerId" of the marketing calls). */
    private static String userToken(JsonObject user) {
        return "BK" + str(user, "employeeNo");
    }

    /** The salesperson's business card data, made on first use. */
    private JsonObject card(JsonObject user) {
        JsonObject c = find("cards", x -> str(x, "userId").equals(str(user, "userId"))).stream().findFirst().orElse(null);
        if (c == null) {
            c = obj("userId", str(user, "userId"), "weChat", str(user, "wechatNO"), "avatar", str(user, "headerPic"),
                    "brokerRule", user.getAsJsonArray("roles").get(0).getAsJsonObject().get("name").getAsString());
            list("cards").add(c);
        }
        return c;
    }

    private JsonObject dealer(JsonObject user) {
        return st.get("dealers", "dealerCode", str(user, "dealerCode"));
    }

    private JsonObject customer(String openId) {
        return one("customers", "openId", openId);
    }

    /** Open while the customer's last message is under 48 hours old and the chat was not ended after it. */
    private boolean sessionOpen(JsonObject c) {
        long last = find("messages", m -> str(c, "openId").equals(str(m, "from"))).stream()
                .mapToLong(m -> num(m, "sentTime")).max().orElse(0);
        return last > now() - SESSION_MS && last > num(c, "destroyedAt");
    }

    private JsonObject chatUser(JsonObject c) {
        JsonObject car = carModel(c);
        long expect = num(c, "expectTime");
        return obj("openid", str(c, "openId"), "unionid", str(c, "unionid"), "nickname", str(c, "nickname"),
                "headimgurl", str(c, "headimgurl"), "sex", str(c, "sex"), "mobilePhone", str(c, "mobilePhone"),
                "customerLabel", num(c, "customerLabel"), "labelName", str(c, "labelName"),
                "intentCarName", str(car, "carName"), "expectSaleTime", expect == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(expect)),
                "imClueRecordId", num(c, "imClueRecordId"), "interestedSeries", str(c, "interestedSeries"),
                "interestedModels", str(c, "interestedModels"), "interestedColor", str(c, "interestedColor"),
                "interestedInColor", str(c, "interestedInColor"));
    }

    private JsonObject carModel(JsonObject c) {
        return obj("carName", BaseApi.carName(st, str(c, "interestedSeries"), str(c, "interestedModels"),
                str(c, "interestedColor"), str(c, "interestedInColor")), "interestedSeries", str(c, "interestedSeries"),
                "interestedModels", str(c, "interestedModels"), "interestedColor", str(c, "interestedColor"),
                "interestedInColor", str(c, "interestedInColor"));
    }

    private static JsonObject logEntry(JsonObject c, String idKey, long counts) {
        return obj(idKey, str(c, "openId"), "nickName", str(c, "nickname"), "headImg", str(c, "headimgurl"),
                "counts", counts, "imChannel", str(c, "imChannel"));
    }

    /** Records of the prospect picker: IM gender is "0" man, "1" woman; the sales data has "1" and "2". */
    private List<JsonObject> prospects(List<JsonObject> rows) {
        return rows.stream().map(o -> obj("projectId", str(o, "projectId"), "clueRecordId", str(o, "clueRecordId"),
                "customerName", str(o, "customerName"), "mobilePhone", str(o, "mobilePhone"),
                "gender", "2".equals(str(o, "gender")) ? "1" : "0", "intentLevel", level(str(o, "intentLevel"))))
                .collect(Collectors.toList());
    }

    private String level(String code) {
        JsonObject t = st.find("tcCodes", c -> "INTENTIONLEVEL".equals(str(c, "type")) && code.equals(str(c, "codeId")))
                .stream().findFirst().orElse(null);
        return t == null ? code : str(t, "codeCnDesc");
    }

    /** Phrases a salesperson sees: the common ones, his dealer's, and his own. */
    private boolean visible(JsonObject s, JsonObject user) {
        return str(s, "owner").isEmpty() ? str(s, "dealerId").isEmpty() || str(s, "dealerId").equals(str(dealer(user), "dealerId"))
                : str(s, "owner").equals(userToken(user));
    }

    private JsonObject ownSentence(Req r) {
        JsonObject s = one("sentences", "regularSentenceId", r.need("regularSentenceId"));
        if (!str(s, "owner").equals(userToken(r.user))) {
            throw new ApiError(403, "只能修改自己添加的常用语");
        }
        return s;
    }

    private JsonObject collect(JsonObject user, String materielId) {
        return find("collects", c -> str(c, "userId").equals(str(user, "userId")) && str(c, "materielId").equals(materielId))
                .stream().findFirst().orElse(null);
    }

    private JsonArray list(String key) {
        if (!im.has(key)) {
            im.add(key, new JsonArray());
        }
        return im.getAsJsonArray(key);
    }

    private List<JsonObject> all(String key) {
        List<JsonObject> out = new ArrayList<>();
        list(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private List<JsonObject> find(String key, Predicate<JsonObject> p) {
        return all(key).stream().filter(p).collect(Collectors.toList());
    }

    private JsonObject one(String key, String field, String value) {
        return find(key, o -> value.equals(str(o, field))).stream().findFirst()
                .orElseThrow(() -> new ApiError(404, "记录不存在: " + field + "=" + value));
    }

    private static Comparator<JsonObject> latest(String key) {
        ToLongFunction<JsonObject> f = o -> num(o, key);
        return Comparator.comparingLong(f).reversed();
    }

    /**
     * Seed values (the whole seed's) "@png:text" become pictures of the text served by this server, "@wav:n" a silent
     * recording of n seconds served by it, "@h5:/path" a link on it.
     */
    private void seed() {
        for (JsonElement e : list("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("text")) {
                JsonObject c = customer(m.get("from").getAsString().startsWith("BK") ? str(m, "to") : str(m, "from"));
                m.addProperty("objectName", "RC:TxtMsg");
                JsonObject extra = obj("content", str(m, "text"), "linkType", "0", "imChannel", str(c, "imChannel"));
                if (m.has("extra")) { // a card (linkType 4) and its fields
                    m.remove("extra").getAsJsonObject().entrySet().forEach(kv -> extra.add(kv.getKey(), kv.getValue()));
                }
                m.addProperty("content", obj("content", str(m, "text"), "extra", extra.toString()).toString());
                m.addProperty("sentTime", num(m, "time"));
                m.addProperty("delivered", m.get("read").getAsBoolean());
                m.addProperty("id", seq);
                m.addProperty("uid", "MSG" + seq++);
                m.remove("text");
                m.remove("time");
            }
        }
        links(st.data);
    }

    private void links(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                String v = kv.getValue().isJsonPrimitive() ? kv.getValue().getAsString() : "";
                if (v.startsWith("@png:") || v.startsWith("@wav:")) {
                    String name = "im-" + Integer.toHexString(v.hashCode()) + "." + v.substring(1, 4);
                    st.files.put(name, v.startsWith("@png:") ? png(v.substring(5), false) : wav(Integer.parseInt(v.substring(5))));
                    kv.setValue(new JsonPrimitive(base + "files/" + name));
                } else if (v.startsWith("@h5:/")) {
                    kv.setValue(new JsonPrimitive(base + v.substring(5)));
                } else {
                    links(kv.getValue());
                }
            }
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::links);
        }
    }

    /** A silent WAV recording: 8 kHz, 16 bit, mono. */
    private static byte[] wav(int seconds) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[16000 * seconds]),
                    new AudioFormat(8000, 16, 1, true, false), 8000L * seconds), AudioFileFormat.Type.WAVE, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A PNG showing the text: a square code-like picture (corner marks) or a plain 480x270 picture. */
    private static byte[] png(String text, boolean code) {
        int w = code ? 300 : 480;
        int h = code ? 300 : 270;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(code ? Color.WHITE : new Color(0x2F5D8A));
        g.fillRect(0, 0, w, h);
        g.setColor(code ? Color.BLACK : Color.WHITE);
        if (code) {
            for (int[] p : new int[][]{{10, 10}, {w - 80, 10}, {10, h - 80}}) {
                g.fillRect(p[0], p[1], 70, 70);
                g.setColor(Color.WHITE);
                g.fillRect(p[0] + 10, p[1] + 10, 50, 50);
                g.setColor(Color.BLACK);
                g.fillRect(p[0] + 20, p[1] + 20, 30, 30);
            }
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 14));
        FontMetrics fm = g.getFontMetrics();
        int y = code ? 110 : 40;
        StringBuilder line = new StringBuilder();
        for (char ch : text.toCharArray()) {
            if (fm.stringWidth(line.toString() + ch) > w - 40) {
                g.drawString(line.toString(), 20, y);
                y += fm.getHeight();
                line.setLength(0);
            }
            line.append(ch);
        }
        g.drawString(line.toString(), 20, y);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- dispatch ----

    private void route(String path, StubServer.Route r) {
        routes.put(path, r);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
        StubServer.Route route = routes.get(path);
        if (route == null) {
            route = routes.get(path.substring(0, Math.max(0, path.lastIndexOf('/'))) + "/*");
        }
        JsonObject env;
        try {
            if (route == null) {
                throw new ApiError(404, "no such path: " + path);
            }
            Req r = new Req(ex, path);
            synchronized (st) {
                if (path.startsWith("rong/")) {
                    String token = rongTokens.get(String.valueOf(ex.getRequestHeaders().getFirst("rc-token")));
                    if (token == null && !path.equals("rong/customer/send")) {
                        throw new ApiError(31004, "token incorrect");
                    }
                    r.user = token == null ? null : st.get("users", "employeeNo", token.substring(2));
                } else {
                    r.session = st.sessions.get(String.valueOf(ex.getRequestHeaders().getFirst("jwt")));
                    if (r.session == null) {
                        throw new ApiError(40105, "登录已失效，请重新登录");
                    }
                    r.user = st.byId("users", "userId", str(r.session, "userId"));
                }
                env = obj("resultCode", 200, "errMsg", "success", "data", json(route.handle(r)));
            }
        } catch (ApiError e) {
            env = obj("resultCode", e.code, "errMsg", e.getMessage(), "data", json(e.data));
        } catch (Exception e) {
            e.printStackTrace();
            env = obj("resultCode", 500, "errMsg", "服务器错误: " + e, "data", JsonNull.INSTANCE);
        }
        byte[] body = StubServer.GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonElement json(Object data) {
        return data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : StubServer.GSON.toJsonTree(data);
    }
}
