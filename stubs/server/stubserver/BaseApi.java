// Stand-in server: dictionaries, regions, car models, uploads, push notices, call records and the
// incoming-call lookup (api/basedata, api/push/notify, api/sale/callRecord, api/sale/callCustomer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;

import java.util.Comparator;
import java.util.List;

import static stubserver.Store.array;
import static stubserver.Store.now;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.page;
import static stubserver.Store.str;

class BaseApi {

    static void register(StubServer s) {
        Store st = s.store;
        s.route("api/basedata/code/queryTcCode", r -> st.list("tcCodes"));
        s.route("api/basedata/code/queryTcCodeByType", r -> array(st.find("tcCodes", t -> r.s("type").equals(str(t, "type")))));
        s.route("api/basedata/region/listAllRegionData", r -> st.list("regions"));
        s.route("api/basedata/model/allSeries", r -> array(st.find("cars", c -> "series".equals(str(c, "level")))));
        s.route("api/basedata/model/getModelBySeriesId", r -> array(st.find("cars",
                c -> "model".equals(str(c, "level")) && r.s("seriesId").equals(str(c, "seriesId")))));
        s.route("api/basedata/model/getColorBySeriesId", r -> array(st.find("cars",
                c -> "color".equals(str(c, "level")) && r.s("seriesId").equals(str(c, "seriesId"))
                        && (r.s("colorFlag").isEmpty() || r.s("colorFlag").equals(str(c, "colorFlag"))))));
        s.route("api/basedata/upload", r -> {
            if (r.file == null) {
                throw new ApiError(400, "没有上传文件");
            }
            String name = st.newId("F") + "-" + r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            st.files.put(name, r.file);
            return s.baseUrl() + "files/" + name;
        });

        s.route("api/push/notify/page", r -> {
            List<JsonObject> list = st.find("notices", n -> str(n, "userId").equals(str(r.user, "userId"))
                    && (r.s("readStatus").isEmpty() || "0".equals(r.s("readStatus")) == (num(n, "readStatus") == 0)));
            list.sort(Comparator.comparingLong((JsonObject n) -> num(n, "createOn")).reversed());
            return page(list, r.i("current", 1), r.i("size", 10));
        });
        s.route("api/push/notify/detail", r -> {
            JsonObject n = st.get("notices", "id", r.need("notifyId"));
            if (!str(n, "userId").equals(str(r.user, "userId"))) {
                throw new ApiError(404, "消息不存在");
            }
            n.addProperty("readStatus", 1);
            return n;
        });

        // by businessId alone: the screens send the type of the screen they come from (1, 2, 3 or a record's own)
        s.route("api/sale/callRecord", r -> page(st.find("callRecords", c -> r.s("businessId").equals(str(c, "businessId"))),
                r.i("currentPage", 1), r.i("pageSize", 10)));
        s.route("api/sale/callRecord/checkCallName", r -> who(st, r.s("mobile").isEmpty() ? r.s("phone") : r.s("mobile")) != null);
        s.route("api/sale/callRecord/addCallRecord", r -> {
            JsonObject c = obj("businessType", r.s("businessType"), "businessId", r.s("businessId"),
                    "callRecordPath", r.s("callRecordPath"), "callTime", r.i("callTime", 0), "startTime",
                    r.s("startTime").isEmpty() ? now() : Long.parseLong(r.s("startTime")));
            return st.add("callRecords", c);
        });
        s.route("api/sale/callCustomer/customerInfo", r -> {
            JsonObject man = st.byId("users", "mobile", r.s("saleMan"));
            JsonObject o = who(st, r.need("mobile"), man == null ? "" : str(man, "employeeNo"));
            if (o == null) {
                return null; // no customer of the salesperson whose phone is saleMan: the caller-ID screen closes on empty data
            }
            boolean clue = o.has("clueRecordId");
            return obj("cusName", str(o, "customerName"), "grade", str(o, "grade"), "intentionLvl", str(o, "intentLevel"),
                    "memo", str(o, "remark"), "model", clue ? str(o, "intentCarName") : str(o, "carName"),
                    "showName", clue ? "线索" : "机会");
        });
    }

    /** The open chance, else the latest clue, with this phone number. */
    static JsonObject who(Store st, String phone) {
        return who(st, phone, null);
    }

    /** The same, of this employee's (the chance's consultant, the clue's owner) if one is named. */
    static JsonObject who(Store st, String phone, String employeeNo) {
        for (JsonObject p : st.find("projects", p -> phone.equals(str(p, "mobilePhone"))
                && (employeeNo == null || employeeNo.equals(str(p, "consultant"))))) {
            return p;
        }
        List<JsonObject> clues = st.find("clues", c -> phone.equals(str(c, "mobilePhone"))
                && (employeeNo == null || employeeNo.equals(str(c, "owner"))));
        return clues.isEmpty() ? null : clues.get(clues.size() - 1);
    }

    /** Names of the car items (series, model, colours) given by code, joined by spaces. */
    static String carName(Store st, String... codes) {
        StringBuilder b = new StringBuilder();
        for (String code : codes) {
            JsonObject c = code == null || code.isEmpty() ? null : st.byId("cars", "codeId", code);
            if (c != null) {
                b.append(b.length() > 0 ? " " : "").append(str(c, "typeName"));
            }
        }
        return b.toString();
    }

    /**
     * A push notice to a user; its business list names the customer of the clue or chance. The app reads the type's first
     * digit (1 clue, 2 chance, 3 reception, 4 follow-up plan) and checkDetail "1" as: the rows link to their details.
     */
    static void notify(Store st, JsonObject user, String title, String content, String type, JsonObject about) {
        if (user == null) {
            return;
        }
        JsonArray business = new JsonArray();
        if (about != null) {
            business.add(obj("businessId", about.has("clueRecordId") ? str(about, "clueRecordId") : str(about, "projectId"),
                    "customerName", str(about, "customerName"), "mobilePhone", str(about, "mobilePhone")));
        }
        st.add("notices", obj("id", st.newId("N"), "userId", str(user, "userId"), "title", title, "content", content,
                "businessType", type, "businessList", business, "checkDetail", about == null ? "0" : "1", "createOn", now(), "readStatus", 0));
    }
}
