// Stand-in server: walk-in reception, by the receptionist (api/sale/salReception) and by the
// consultant who receives the visitor (api/sale/receptionist).
package stubserver;

import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import java.util.Comparator;
import java.util.List;

import static stubserver.ClueApi.matches;
import static stubserver.Store.array;
import static stubserver.Store.day;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.page;
import static stubserver.Store.str;

/**
 * A reception (passenger flow): cusValid 1 valid / 0 not, cusStatus 1 once completed (left),
 * finish 1 when the visitor left, effective 0 not converted / 1 converted / 2 no contact kept,
 * conversion 1 while it can still become a chance; a walk-in's first-level source is 02 (展厅); vSaleman is the consultant's userId (as the app sends it).
 */
class ReceptionApi {

    static void register(StubServer s) {
        Store st = s.store;
        s.route("api/sale/salReception/addPassengerRecord", r -> {
            JsonObject f = obj("passengerFlowId", st.newId("PF"), "cusStatus", "0", "effective", "0", "finish", "0",
                    "conversion", "0", "recordVersion", 0, "createdBy", r.employeeNo(), "customerFromFirst", "02");
            fill(st, r, f);
            st.add("receptions", f);
            if ("1".equals(str(f, "cusValid"))) { // an invalid walk-in is the receptionist's own: no one to receive
                BaseApi.notify(st, st.byId("users", "userId", str(f, "vSaleman")), "客户到店",
                        "请接待到店客户：" + str(f, "customerName"), "301", f);
            }
            return str(f, "passengerFlowId");
        });
        s.route("api/sale/salReception/updatePassengerRecord", r -> {
            fill(st, r, st.get("receptions", "passengerFlowId", r.need("passengerFlowId")));
            return null;
        });
        s.route("api/sale/salReception/getSalPassengerById", r -> st.get("receptions", "passengerFlowId", r.need("passengerFlowId")));
        s.route("api/sale/salReception/getSalHomeReception", r -> page(sorted(st.find("receptions",
                f -> num(f, "arriveDate") >= day(0))), r.i("currentPage", 1), r.i("pageSize", 10)));
        s.route("api/sale/salReception/querySalReceptionistInfo", r -> page(sorted(receptionList(st, r)),
                r.i("current", 1), r.i("size", 10)));
        s.route("api/sale/salReception/getSalPassFlowSum", r -> {
            List<JsonObject> list = receptionList(st, r);
            long valid = list.stream().filter(f -> "1".equals(str(f, "cusValid"))).count();
            return obj("validCount", valid, "invalidCount", list.size() - valid);
        });
        s.route("api/sale/salReception/getSaleList", r -> array(st.find("users", u -> ClueApi.hasRole(u, "SALER")
                && str(u, "userName").contains(r.s("condition"))).stream().map(u -> {
                    boolean busy = !st.find("receptions", f -> str(u, "userId").equals(str(f, "vSaleman"))
                            && num(f, "arriveDate") >= day(0) && !"1".equals(str(f, "finish"))).isEmpty();
                    return obj("salemanId", str(u, "userId"), "salemanCode", str(u, "employeeNo"),
                            "salemanName", str(u, "userName"), "salemanState", busy ? "0" : "1");
                }).collect(java.util.stream.Collectors.toList())));
        s.route("api/sale/salReception/selectClueByPhone", r -> {
            JsonObject o = BaseApi.who(st, r.need("phone"));
            if (o == null) {
                return null;
            }
            return o.has("projectId") ? "该客户为意向客户，所属顾问：" + str(o, "consultantName")
                    : "该客户已有线索，所属人：" + (str(o, "ownerName").isEmpty() ? "待分配" : str(o, "ownerName"));
        });

        // ---- the consultant's side ----
        s.route("api/sale/receptionist/queryReceptionistInfo", r -> page(sorted(st.find("receptions", f -> mine(r, f)
                && (r.s("isFinish").isEmpty() || r.s("isFinish").equals(str(f, "finish")))
                && (r.s("arriveDate").isEmpty() || Store.when(num(f, "arriveDate")).equals("1")))),
                r.i("current", 1), r.i("size", 10)));
        s.route("api/sale/receptionist/getHomeReception", r -> page(sorted(st.find("receptions", f -> mine(r, f)
                && !"1".equals(str(f, "finish")))), r.i("current", 1), r.i("size", 10)));
        s.route("api/sale/receptionist/getReceptionById", r -> st.get("receptions", "passengerFlowId", r.need("passengerFlowId")));
        s.route("api/sale/receptionist/getProjectByMobile", r -> {
            JsonObject o = BaseApi.who(st, r.need("mobilePhone"));
            if (o == null) {
                return null;
            }
            boolean project = o.has("projectId");
            return obj("customerName", str(o, "customerName"), "gender", str(o, "gender"), "customerType", project ? "机会" : "线索",
                    "consultantName", project ? str(o, "consultantName") : str(o, "ownerName"),
                    "inviteStatus", num(o, "comeDate") > 0 ? "1" : "0", "inviteType", str(o, "actionType"),
                    "inviteComeStoreTime", num(o, "comeDate") > 0 ? num(o, "comeDate") : null);
        });
        s.route("api/sale/receptionist/updateReceptionById", r -> {
            JsonObject f = st.get("receptions", "passengerFlowId", r.need("passengerFlowId"));
            Store.copy(r, f, "customerName", "gender", "mobilePhone", "intentSeries", "intentModel", "outColor", "inColor",
                    "remark", "bSecond", "customerFromFirst", "customerFromSecond", "customerFrom");
            if (!r.s("mobilePhone").isEmpty()) {
                f.addProperty("customerMobile", r.s("mobilePhone"));
            }
            if (!r.s("gender").isEmpty()) {
                f.addProperty("sex", r.s("gender"));
            }
            if (!r.s("intentSeries").isEmpty()) {
                f.addProperty("carName", BaseApi.carName(st, r.s("intentSeries"), r.s("intentModel"), r.s("outColor"), r.s("inColor")));
            }
            if (!r.s("leaveTime").isEmpty()) {
                f.addProperty("leaveTime", Long.parseLong(r.s("leaveTime")));
                f.addProperty("finish", "1");
                f.addProperty("cusStatus", "1");
            }
            String phone = str(f, "mobilePhone");
            JsonObject data = new JsonObject();
            switch (r.s("operationType")) {
                case "1":
                    f.addProperty("effective", "2");
                    f.addProperty("conversion", "0");
                    data.addProperty("projectOrClue", "3");
                    break;
                case "2":
                case "3": {
                    if (phone.isEmpty()) {
                        throw new ApiError(400, "请先填写客户手机号");
                    }
                    JsonObject p = st.find("projects", x -> phone.equals(str(x, "mobilePhone")) && "0".equals(str(x, "cAbandon")))
                            .stream().findFirst().orElse(null);
                    if (p == null) {
                        data.addProperty("projectOrClue", "0");
                    } else if (r.employeeNo().equals(str(p, "consultant")) || "3".equals(r.s("operationType"))) {
                        if (!r.employeeNo().equals(str(p, "consultant"))) {
                            p.addProperty("consultant", r.employeeNo());
                            p.addProperty("consultantName", r.userName());
                            ClueApi.record(st, "project", p, r, "转移", "", "", "到店客户转给" + r.userName());
                        }
                        ClueApi.record(st, "project", p, r, "到店", "", "", str(f, "remark"));
                        f.addProperty("effective", "1");
                        f.addProperty("conversion", "0");
                        f.addProperty("projectId", str(p, "projectId"));
                        data.addProperty("projectOrClue", "2");
                        data.addProperty("projectId", str(p, "projectId"));
                    } else {
                        data.addProperty("projectOrClue", "4");
                        data.addProperty("projectId", str(p, "projectId"));
                        data.addProperty("isOperation", "该客户已是" + str(p, "consultantName") + "的意向客户，是否转到您名下？");
                    }
                    break;
                }
                case "4":
                    data.addProperty("projectOrClue", "3");
                    break;
                default:
                    if (phone.isEmpty()) {
                        f.addProperty("effective", "2");
                    }
            }
            f.addProperty("conversion", "0".equals(str(f, "effective")) && !phone.isEmpty() ? "1" : "0");
            return data;
        });
    }

    private static void fill(Store st, Req r, JsonObject f) {
        if (!r.s("arriveDate").isEmpty()) {
            f.addProperty("arriveDate", Long.parseLong(r.s("arriveDate")));
        }
        if (!r.s("leaveTime").isEmpty()) {
            f.addProperty("leaveTime", Long.parseLong(r.s("leaveTime")));
            f.addProperty("finish", "1");
            f.addProperty("cusStatus", "1");
        }
        Store.copy(r, f, "customerName", "customerMobile", "vMemo", "arrivePeopleNum", "vSaleman", "cusValid");
        f.addProperty("mobilePhone", str(f, "customerMobile"));
        JsonObject saler = st.byId("users", "userId", str(f, "vSaleman"));
        f.addProperty("salemanName", str(saler, "userName"));
        JsonObject who = str(f, "customerMobile").isEmpty() ? null : BaseApi.who(st, str(f, "customerMobile"));
        if (who != null && str(f, "sex").isEmpty()) {
            f.addProperty("sex", str(who, "gender"));
            f.addProperty("gender", str(who, "gender"));
        }
        f.addProperty("conversion", "0".equals(str(f, "effective")) && !str(f, "customerMobile").isEmpty() ? "1" : "0");
        f.addProperty("recordVersion", num(f, "recordVersion") + 1);
    }

    private static boolean mine(Req r, JsonObject f) {
        return str(r.user, "userId").equals(str(f, "vSaleman"));
    }

    /** The receptionist's list: arriveDate 0 today / 3 three days / 7 a week; isFinish 0 done / 1 not. */
    private static List<JsonObject> receptionList(Store st, Req r) {
        String days = r.s("arriveDate");
        return st.find("receptions", f -> matches(f, r.s("conditions")) || str(f, "customerMobile").contains(r.s("conditions"))
                ? (days.isEmpty() || num(f, "arriveDate") >= day(1 - Math.max(1, Integer.parseInt(days))))
                && (r.s("cusValid").isEmpty() || r.s("cusValid").equals(str(f, "cusValid")))
                && (r.s("isFinish").isEmpty() || r.s("isFinish").equals("1".equals(str(f, "finish")) ? "0" : "1"))
                : false);
    }

    private static List<JsonObject> sorted(List<JsonObject> list) {
        list.sort(Comparator.comparingLong((JsonObject f) -> num(f, "arriveDate")).reversed());
        return list;
    }
}
