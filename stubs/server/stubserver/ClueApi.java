// Stand-in server: leads (clues), their follow-up plans, distribution and transfer, and the
// follow-up lists of the consultants (api/sale/clue, api/sale/salClueTrack, api/sale/actioned).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.Store.array;
import static stubserver.Store.day;
import static stubserver.Store.now;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.page;
import static stubserver.Store.str;

/**
 * Clue status (clueStatus): 1 arrived at the store, 2 invalid, 3 defeated, 4 to distribute, 5 to
 * handle, 6 following, 7 undetermined, 8 defeat requested. A clue's current plan is kept on it:
 * trackId, planExec (ms), trackType (LACTIONTYPE), actionType (FollowMode), trackRemark.
 */
class ClueApi {

    static final List<String> CLOSED = Arrays.asList("1", "2", "3");

    static void register(StubServer s) {
        Store st = s.store;
        s.route("api/sale/clue/addClueToCheckMobile", r -> {
            checkPhone(st, r, r.need("phone"), null);
            return null;
        });
        s.route("api/sale/clue/addClueRecord", r -> addClue(st, r));
        s.route("api/sale/clue/editClueRecord", r -> {
            JsonObject c = st.get("clues", "clueRecordId", r.need("clueRecordId"));
            checkPhone(st, r, r.s("mobilePhone").isEmpty() ? str(c, "mobilePhone") : r.s("mobilePhone"), c);
            fill(st, r, c);
            return null;
        });
        s.route("api/sale/clue/clueDetail", r -> clue(st, r.need("clueRecordId")));
        s.route("api/sale/salClueTrack/selectClueActionedInfoById",
                r -> clue(st, r.any("clueRecordId", "trackId", "trackingPlanId", "customerId", "threadId")));
        s.route("api/sale/salClueTrack/getTrackRecord",
                r -> records(st, "clue", str(clue(st, r.any("clueRecordId", "trackId", "projectId")), "clueRecordId")));
        s.route("api/sale/salClueTrack/selectTimeLimitByLevel", r -> st.data.getAsJsonObject("timeLimits").get("clue"));

        s.route("api/sale/salClueTrack/continueClue", r -> {
            JsonObject c = open(st, r);
            record(st, "clue", c, r, codeName(st, "FollowMode", r.s("trackType")), "", "", r.s("continueRemark"));
            car(st, c, r.s("intentSeries"), r.s("intentModel"), r.s("inteOutColour"), r.s("inteInColour"));
            plan(st, c, r);
            c.addProperty("clueStatus", "6");
            if (!r.s("comeDate").isEmpty()) {
                c.addProperty("comeDate", Long.parseLong(r.s("comeDate")));
                c.addProperty("toProject", "1");
            }
            return null;
        });
        s.route("api/sale/salClueTrack/undeterminedClue", r -> {
            JsonObject c = open(st, r);
            record(st, "clue", c, r, "待判定", "", "", codeName(st, "JudgeRSN", r.s("undeterminedReason"))
                    + " " + r.s("continueRemark"));
            plan(st, c, r);
            c.addProperty("clueStatus", "7");
            return null;
        });
        s.route("api/sale/salClueTrack/invalidClue", r -> {
            JsonObject c = open(st, r);
            record(st, "clue", c, r, "无效", "", codeName(st, "LeadsInvalidReason", r.s("invalidReason")), r.s("continueRemark"));
            c.addProperty("clueStatus", "2");
            c.addProperty("planExec", (String) null);
            return null;
        });
        s.route("api/sale/salClueTrack/defeateClue", r -> {
            JsonObject c = open(st, r);
            String reason = codeName(st, "LeadDiscardRSN", r.s("defeatReasonId"));
            record(st, "clue", c, r, "战败申请", "", reason, r.s("defeateRemark") + r.s("continueRemark"));
            c.addProperty("clueStatus", "8");
            c.addProperty("defeateRemark", reason + " " + r.s("defeateRemark"));
            for (JsonObject m : st.find("users", u -> hasRole(u, "MATDIRECTOR") || hasRole(u, "SALMANAGER"))) {
                BaseApi.notify(st, m, "线索战败申请", r.userName() + "申请线索战败：" + str(c, "customerName"), "101", c);
            }
            return null;
        });
        s.route("api/sale/clue/examineDefeateClue", r -> {
            JsonObject c = pending(st, r.any("clueRecordId", "trackId"));
            record(st, "clue", c, r, "战败审核通过", "", "", "");
            c.addProperty("clueStatus", "3");
            c.addProperty("planExec", (String) null);
            return null;
        });
        s.route("api/sale/clue/rejecteTrack", r -> {
            JsonObject c = pending(st, r.any("clueRecordId", "trackingPlanId", "trackId"));
            String reason = r.any("reason", "rejectReason", "remark");
            record(st, "clue", c, r, "战败驳回", "", "", reason);
            c.addProperty("clueStatus", "6");
            if (num(c, "planExec") == 0) {
                c.addProperty("planExec", day(1) + 10 * 3600_000L);
            }
            JsonObject owner = st.byId("users", "employeeNo", str(c, "owner"));
            BaseApi.notify(st, owner, "战败申请被驳回", str(c, "customerName") + "：" + reason, "401", c);
            return null;
        });

        // ---- follow-up lists ----
        s.route("api/sale/salClueTrack/getRecordByElectricitySales", r -> page(netList(st, r, true),
                r.i("current", 1), r.i("size", 10)));
        s.route("api/sale/salClueTrack/getRecordByElectricitySalesIndex", r -> page(sortPlan(st.find("clues",
                c -> mine(r, c) && Arrays.asList("6", "7").contains(str(c, "clueStatus")) && num(c, "planExec") < day(1))),
                r.i("current", 1), r.i("size", 10)));
        s.route("api/sale/salClueTrack/getReceptionTaskSum", r -> sums(netList(st, r, false), "planExec"));
        s.route("api/sale/salClueTrack/getCleanClueSum", r -> sums(netList(st, r, false), "planExec"));
        s.route("api/sale/actioned/listFollowUpRecord", r -> page(followUps(st, r, true), r.i("current", 1), r.i("size", 10)));
        s.route("api/sale/actioned/getTrackSum", r -> sums(followUps(st, r, false), "planDate"));
        s.route("api/sale/salClueTrack/qureyClue", r -> {
            String q = r.any("potentialName", "searchCondition", "customerName");
            List<JsonObject> found = st.find("clues", c -> visible(r, c) && matches(c, q));
            return obj("trackList", array(found.stream().filter(c -> num(c, "planExec") > 0
                    && !CLOSED.contains(str(c, "clueStatus"))).collect(Collectors.toList())), "clueList", array(found));
        });
        s.route("api/sale/actioned/selectCustomerInfo", r -> {
            String q = r.any("searchCondition", "customerId", "customerName");
            return obj("customerClueSelectVO", array(carNamed(st.find("clues", c -> visible(r, c) && matches(c, q)))),
                    "customerProjectSelectVO", array(ChanceApi.view(st, st.find("projects",
                            p -> ChanceApi.visible(r, p) && matches(p, q)))));
        });

        // ---- manager views, distribution and transfer ----
        s.route("api/sale/clue/clueManagerView", r -> page(managerList(st, r), r.i("current", 1), r.i("size", 10)));
        s.route("api/sale/clue/clueView", r -> page(distributeList(st, r), r.i("current", 1), r.i("size", 10)));
        s.route("api/sale/clue/clueViewList", r -> array(distributeList(st, r)));
        s.route("api/sale/clue/employeeList", r -> staff(st, r.s("roleType"), r.s("employeeName"), ""));
        s.route("api/sale/clue/personList", r -> staff(st, r.s("roleType").isEmpty() ? staffRole(r) : r.s("roleType"),
                r.any("employeeName", "custName"), r.s("employeeNo")));
        s.route("api/sale/clue/clueTransferList", r -> staff(st, staffRole(r), r.any("employeeName", "dealerProvinceId"), ""));
        s.route("api/sale/clue/clueDistribute", r -> {
            List<String> to = ids(r.s("employeeNos"));
            if (to.isEmpty()) {
                throw new ApiError(400, "请选择分配人员");
            }
            List<JsonObject> clues = "1".equals(r.s("all")) ? distributeList(st, r)
                    : ids(r.s("clueRecordIds")).stream().map(id -> st.get("clues", "clueRecordId", id)).collect(Collectors.toList());
            int n = 0;
            for (JsonObject c : clues) {
                JsonObject e = st.get("users", "employeeNo", to.get(n++ % to.size()));
                assign(st, r, c, e);
            }
            return n;
        });
        s.route("api/sale/clue/selectClueDis", r -> str(dealer(st, r), "clueDistribution"));
        s.route("api/sale/clue/setClue", r -> {
            // content "1" = every telesales consultant, receiverId "1" = automatic, proportion = chosen userIds
            dealer(st, r).addProperty("clueDistribution", "1".equals(r.s("receiverId")) ? "1" : "0");
            List<String> chosen = ids(r.s("proportion"));
            for (JsonObject u : st.find("users", u -> hasRole(u, "TELSALER"))) {
                u.addProperty("autoClue", "1".equals(r.s("content")) || chosen.contains(str(u, "userId")) ? "1" : "0");
            }
            return null;
        });
        s.route("api/sale/clue/allocationTelsalerList", r -> array(st.find("users", u -> hasRole(u, "TELSALER")).stream()
                .map(u -> obj("userId", str(u, "userId"), "account", str(u, "userAccount"), "personName",
                        str(u, "userName"), "isCheck", "0".equals(str(u, "autoClue")) ? "0" : "1")).collect(Collectors.toList())));
        s.route("im/api/potentialUser/report/addConvert", r -> {
            JsonObject c = st.get("clues", "imClueRecordId", r.need("imClueRecordId"));
            c.addProperty("imConverted", "1");
            return null;
        });
        s.route("api/sale/clue/homePageReport", r -> homeReport(st));
        s.route("api/sale/actioned/listRetainClueOrProject", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : st.find("users", u -> hasRole(u, "SALER") || hasRole(u, "TELSALER"))) {
                rows.add(levels(u, "线索", st.find("clues", c -> str(c, "owner").equals(str(u, "employeeNo"))
                        && !CLOSED.contains(str(c, "clueStatus")))));
                rows.add(levels(u, "机会", st.find("projects", p -> str(p, "consultant").equals(str(u, "employeeNo"))
                        && "0".equals(str(p, "cAbandon")))));
            }
            rows.removeIf(o -> "0".equals(str(o, "total")));
            return page(rows, r.i("current", 1), r.i("size", 10)).get("records");
        });
    }

    // ---- creating and changing clues ----

    /** 502 (with the clue id) when the caller's own open clue has the phone, 503 when another one has it. */
    static void checkPhone(Store st, Req r, String phone, JsonObject self) {
        for (JsonObject c : st.find("clues", c -> phone.equals(str(c, "mobilePhone")) && !CLOSED.contains(str(c, "clueStatus")))) {
            if (c == self) {
                continue;
            }
            if (str(c, "owner").equals(r.employeeNo()) || str(c, "createdBy").equals(r.employeeNo())) {
                throw new ApiError(502, "该手机号已有线索", str(c, "clueRecordId"));
            }
            throw new ApiError(503, "该手机号已存在线索，所属人：" + (str(c, "ownerName").isEmpty() ? "待分配" : str(c, "ownerName")));
        }
        for (JsonObject p : st.find("projects", p -> phone.equals(str(p, "mobilePhone")) && "0".equals(str(p, "cAbandon")))) {
            throw new ApiError(503, "该客户已是意向客户，所属顾问：" + str(p, "consultantName"));
        }
    }

    private static Object addClue(Store st, Req r) {
        String phone = r.need("mobilePhone");
        checkPhone(st, r, phone, null);
        JsonObject c = obj("clueRecordId", st.newId("CL"), "createdAt", now(), "createdBy", r.employeeNo(),
                "dealerCode", str(r.user, "dealerCode"), "recordVersion", 0, "toProject", "0", "grade", "");
        fill(st, r, c);
        if ("SALER".equals(r.role()) || "TELSALER".equals(r.role())) {
            own(c, r.user);
            c.addProperty("clueStatus", r.s("nextContactDate").isEmpty() ? "5" : "6");
            plan(st, c, r);
        } else {
            c.addProperty("clueStatus", "4");
            c.addProperty("owner", "");
            c.addProperty("ownerName", "");
        }
        List<JsonObject> auto = st.find("users", u -> hasRole(u, "TELSALER") && !"0".equals(str(u, "autoClue")));
        boolean autoOn = "1".equals(str(dealer(st, r), "clueDistribution")) && !auto.isEmpty();
        if (!r.s("comeDate").isEmpty()) {
            c.addProperty("comeDate", Long.parseLong(r.s("comeDate")));
        }
        st.add("clues", c);
        record(st, "clue", c, r, "新建线索", "", "", r.s("remark"));
        if ("4".equals(str(c, "clueStatus")) && autoOn) {
            assign(st, r, c, auto.get(st.list("clues").size() % auto.size()));
        }
        return str(c, "clueRecordId");
    }

    /** Copies the form fields of addClueRecord / editClueRecord onto the clue. */
    private static void fill(Store st, Req r, JsonObject c) {
        Store.copy(r, c, "customerName", "gender", "mobilePhone", "cusTel", "contactName", "customerType", "buyType",
                "paymentMethod", "competitor1", "competitor2", "remark", "headUrl", "imClueRecordId");
        if (!r.s("headUrl").isEmpty()) {
            c.addProperty("handUrl", r.s("headUrl"));
        }
        if (!r.s("clueSourceOne").isEmpty()) {
            c.addProperty("clueSourceStatus", r.s("clueSourceOne"));
            c.addProperty("clueSourceName", codeName(st, "CONTACTROAD", r.s("clueSourceOne")));
        }
        if (!r.s("clueSourceTwo").isEmpty()) {
            c.addProperty("clueTwoSourceStatus", r.s("clueSourceTwo"));
            c.addProperty("clueTwoSourceName", codeName(st, "CONTACTROAD2", r.s("clueSourceTwo")));
        }
        c.addProperty("competitorName", (str(c, "competitor1") + " " + str(c, "competitor2")).trim());
        Store.copy(r, c, "inteBrand");
        car(st, c, r.s("inteCarSeries"), r.s("inteCarType"), r.s("inteOutColour"), r.s("inteInColour"));
        if (!r.s("expectSaleTime").isEmpty()) {
            c.addProperty("preBuyDate", Long.parseLong(r.s("expectSaleTime")));
        }
        level(st, c, num(c, "preBuyDate"));
        c.addProperty("recordVersion", num(c, "recordVersion") + 1);
    }

    /** Sets the intended car (codes and the joined name) on a clue. */
    static void car(Store st, JsonObject c, String series, String model, String out, String in) {
        if (!series.isEmpty()) {
            c.addProperty("inteCarSeries", series);
            c.addProperty("inteCarType", model);
            c.addProperty("inteOutColour", out);
            c.addProperty("inteInColour", in);
            c.addProperty("intentCarName", BaseApi.carName(st, series, model, out, in));
        }
    }

    /** Lead level from the expected purchase date: H under 7 days, A under 15, B under 30, else C. */
    static void level(Store st, JsonObject o, long preBuy) {
        if (preBuy == 0) {
            return;
        }
        long days = (preBuy - now()) / 86_400_000L;
        String code = days < 7 ? "01" : days < 15 ? "02" : days < 30 ? "03" : "04";
        o.addProperty("intentLevel", code);
        o.addProperty("intentLevelName", codeName(st, "leadslevel", code));
    }

    /** The next plan from nextContactDate / nextTrackType / nextTrackMode / nextContinueRemark. */
    private static void plan(Store st, JsonObject c, Req r) {
        if (r.s("nextContactDate").isEmpty()) {
            return;
        }
        c.addProperty("trackId", st.newId("TR"));
        c.addProperty("planExec", Long.parseLong(r.s("nextContactDate")));
        c.addProperty("trackType", r.s("nextTrackType"));
        c.addProperty("actionType", r.s("nextTrackMode"));
        c.addProperty("trackRemark", r.s("nextContinueRemark"));
        c.addProperty("planType", "线索");
    }

    static void own(JsonObject c, JsonObject u) {
        c.addProperty("owner", str(u, "employeeNo"));
        c.addProperty("ownerName", str(u, "userName"));
        c.addProperty("telemarketingNo", hasRole(u, "TELSALER") ? str(u, "employeeNo") : "");
    }

    /** Gives the clue to an employee: it waits there as "to handle", planned for now. */
    private static void assign(Store st, Req r, JsonObject c, JsonObject e) {
        String act = "4".equals(str(c, "clueStatus")) ? "分配" : "转移";
        own(c, e);
        c.addProperty("clueStatus", "5");
        c.addProperty("isDistribute", "1");
        c.addProperty("trackId", st.newId("TR"));
        c.addProperty("planExec", now());
        c.addProperty("planType", "线索");
        record(st, "clue", c, r, act, "", "", act + "给" + str(e, "userName"));
        BaseApi.notify(st, e, "新线索", "您有新的线索待跟进：" + str(c, "customerName"), "401", c);
    }

    /** The clue named by clueId, else by clueRecordId (a clue or track id), which must not be closed. */
    private static JsonObject open(Store st, Req r) {
        JsonObject c = clue(st, r.s("clueId").isEmpty() ? r.need("clueRecordId") : r.s("clueId"));
        if (CLOSED.contains(str(c, "clueStatus"))) {
            throw new ApiError(400, "线索已关闭，不可跟进");
        }
        return c;
    }

    private static JsonObject pending(Store st, String id) {
        JsonObject c = clue(st, id);
        if (!"8".equals(str(c, "clueStatus"))) {
            throw new ApiError(400, "该线索不是战败申请状态");
        }
        return c;
    }

    /** A clue by its clueRecordId or by its current trackId. */
    static JsonObject clue(Store st, String id) {
        JsonObject c = st.byId("clues", "clueRecordId", id);
        return c != null ? c : st.get("clues", "trackId", id);
    }

    // ---- records (follow-up history of a clue or a chance) ----

    static JsonObject record(Store st, String type, JsonObject o, Req r, String activeType, String activeCode,
                             String activeMemo, String memo) {
        String id = "clue".equals(type) ? str(o, "clueRecordId") : str(o, "projectId");
        return st.add("records", obj("recordId", st.newId("RC"), "businessType", type, "businessId", id,
                "activeType", activeType.isEmpty() ? "跟进" : activeType, "activeCode", activeCode,
                "activeMemo", activeMemo, "memo", memo.trim(), "intentLevel", str(o, "intentLevel"),
                "operateTime", now(), "personName", r.userName(), "record",
                st.byId("callRecords", "businessId", id) == null ? "0" : "1", "recordState", ""));
    }

    static JsonArray records(Store st, String type, String id) {
        List<JsonObject> list = st.find("records", x -> type.equals(str(x, "businessType")) && id.equals(str(x, "businessId")));
        list.sort(Comparator.comparingLong((JsonObject x) -> num(x, "operateTime")).reversed());
        return array(list);
    }

    // ---- list helpers ----

    static boolean hasRole(JsonObject u, String role) {
        for (JsonElement e : u.getAsJsonArray("roles")) {
            if (role.equals(str(e.getAsJsonObject(), "code"))) {
                return true;
            }
        }
        return false;
    }

    /** Whose clues a manager moves: the sales manager's consultants, else the telesales staff. */
    private static String staffRole(Req r) {
        return "SALMANAGER".equals(r.role()) ? "SALER" : "TELSALER";
    }

    static boolean manager(Req r) {
        return "SALMANAGER".equals(r.role()) || "MATDIRECTOR".equals(r.role());
    }

    private static boolean mine(Req r, JsonObject c) {
        return str(c, "owner").equals(r.employeeNo());
    }

    /** Managers and the receptionist see all clues, consultants their own. */
    static boolean visible(Req r, JsonObject c) {
        return manager(r) || "SALRECEPTION".equals(r.role()) || mine(r, c);
    }

    static boolean matches(JsonObject o, String q) {
        return q.isEmpty() || str(o, "customerName").contains(q) || str(o, "mobilePhone").contains(q);
    }

    /** Whether the value is in the comma-separated choice (an empty choice takes all). */
    static boolean in(String choice, String value) {
        return choice.isEmpty() || ids(choice).contains(value);
    }

    static boolean between(Req r, String from, String to, long t) {
        return (r.s(from).isEmpty() || t >= Long.parseLong(r.s(from))) && (r.s(to).isEmpty() || t <= Long.parseLong(r.s(to)));
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /** Whether a planned time falls in the tab: 0 overdue, 1 today, 2 later, 3 up to today, "" all. */
    static boolean inTab(String tab, long t) {
        return tab.isEmpty() || ("3".equals(tab) ? t < day(1) : tab.equals(Store.when(t)));
    }

    static List<JsonObject> sortPlan(List<JsonObject> list) {
        list.sort(Comparator.comparingLong(c -> num(c, "planExec")));
        return list;
    }

    /** The telesales lists: clueStatue "1" = clean-up (to handle, undetermined), else following. */
    private static List<JsonObject> netList(Store st, Req r, boolean tab) {
        List<String> states = "1".equals(r.s("clueStatue")) ? Arrays.asList("5", "7") : Arrays.asList("6");
        return sortPlan(st.find("clues", c -> mine(r, c) && states.contains(str(c, "clueStatus"))
                && matches(c, r.s("queryContent")) && in(r.s("intentLevel"), str(c, "intentLevel"))
                && in(r.s("inteCarSeries"), str(c, "inteCarSeries")) && in(r.s("customerType"), str(c, "customerType"))
                && between(r, "trackStart", "trackEnd", num(c, "planExec"))
                && between(r, "clueStart", "clueEnd", num(c, "createdAt"))
                && (!tab || inTab(r.s("nowDate"), num(c, "planExec")))));
    }

    /** {overDateSum, todaySum, futureSum} of the rows by their planned time. */
    static JsonObject sums(List<JsonObject> rows, String key) {
        int[] n = new int[3];
        rows.forEach(o -> n[Integer.parseInt(Store.when(num(o, key)))]++);
        return obj("overDateSum", n[0], "todaySum", n[1], "futureSum", n[2]);
    }

    /** The consultant's plans: own following clues (dataType 0) and open chances (dataType 1). */
    private static List<JsonObject> followUps(Store st, Req r, boolean tab) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.find("clues", c -> mine(r, c) && Arrays.asList("6", "7").contains(str(c, "clueStatus")))) {
            rows.add(obj("dataType", "0", "customerType", "线索", "trackId", str(c, "trackId"), "clueRecordId",
                    str(c, "clueRecordId"), "customerName", str(c, "customerName"), "gender", str(c, "gender"),
                    "mobilePhone", str(c, "mobilePhone"), "intentLevel", str(c, "intentLevel"), "grade", str(c, "grade"),
                    "carName", str(c, "intentCarName"), "intentSeries", str(c, "inteCarSeries"), "planDate",
                    num(c, "planExec"), "trackType", str(c, "trackType"), "toProject", str(c, "toProject"),
                    "createdAt", num(c, "createdAt")));
        }
        for (JsonObject p : st.find("projects", p -> str(p, "consultant").equals(r.employeeNo())
                && "0".equals(str(p, "cAbandon")) && num(p, "planDate") > 0)) {
            rows.add(obj("dataType", "1", "customerType", "机会", "trackId", str(p, "trackingPlanId"), "projectId",
                    str(p, "projectId"), "customerName", str(p, "customerName"), "gender", str(p, "gender"),
                    "mobilePhone", str(p, "mobilePhone"), "intentLevel", str(p, "intentLevel"), "grade", "",
                    "carName", str(p, "carName"), "intentSeries", str(p, "series"), "planDate", num(p, "planDate"),
                    "trackType", str(p, "followUpType"), "toProject", "0", "createdAt", num(p, "createdAt")));
        }
        Predicate<JsonObject> f = o -> matches(o, r.s("customerNameOrMobilePhone"))
                && in(r.s("customerType"), str(o, "dataType")) && in(r.s("intentLevel"), str(o, "intentLevel"))
                && in(r.s("intentSeries"), str(o, "intentSeries"))
                && between(r, "planDateStart", "planDateEnd", num(o, "planDate"))
                && between(r, "clueDateStart", "clueDateEnd", num(o, "createdAt"))
                && (!tab || inTab(r.s("conditionDay"), num(o, "planDate")));
        rows = rows.stream().filter(f).collect(Collectors.toList());
        rows.sort(Comparator.comparingLong(o -> num(o, "planDate")));
        return rows;
    }

    private static List<JsonObject> managerList(Store st, Req r) {
        List<JsonObject> list = st.find("clues", c -> visible(r, c) && matches(c, r.s("queryContent"))
                && in(r.s("inteCarSeries"), str(c, "inteCarSeries")) && in(r.s("clueSourceStatus"), str(c, "intentLevel"))
                && in(r.s("clueStatus"), str(c, "clueStatus")) && in(r.s("owner"), str(c, "owner")));
        list.sort(Comparator.comparingLong((JsonObject c) -> num(c, "createdAt")).reversed());
        return list;
    }

    /** isDistribute "0": clues waiting for distribution; "1": the open clues of employeeNo. */
    private static List<JsonObject> distributeList(Store st, Req r) {
        boolean transfer = "1".equals(r.s("isDistribute"));
        String from = r.s("employeeNo");
        return st.find("clues", c -> (transfer ? str(c, "owner").equals(from) && !CLOSED.contains(str(c, "clueStatus"))
                : "4".equals(str(c, "clueStatus"))) && matches(c, r.s("cusName")));
    }

    /** Clues as the customer search beans read them: the intended car also under carName. */
    static List<JsonObject> carNamed(List<JsonObject> clues) {
        return clues.stream().map(c -> {
            JsonObject v = c.deepCopy();
            v.addProperty("carName", str(c, "intentCarName"));
            return v;
        }).collect(Collectors.toList());
    }

    /** Employees of a role with their open clue and chance counts (SaleItemBean and the like). */
    static JsonArray staff(Store st, String role, String name, String except) {
        JsonArray out = new JsonArray();
        for (JsonObject u : st.find("users", u -> (role.isEmpty() || hasRole(u, role)) && str(u, "userName").contains(name)
                && !str(u, "employeeNo").equals(except))) {
            String no = str(u, "employeeNo");
            long clues = st.find("clues", c -> no.equals(str(c, "owner")) && !CLOSED.contains(str(c, "clueStatus"))).size();
            long projects = st.find("projects", p -> no.equals(str(p, "consultant")) && "0".equals(str(p, "cAbandon"))).size();
            out.add(obj("employeeNo", no, "employeeId", no, "employeeName", str(u, "userName"), "userId", str(u, "userId"),
                    "clueCount", clues, "clueNum", clues, "potentialCustomerCount", projects, "projectNum", projects,
                    "status", false));
        }
        return out;
    }

    private static JsonObject dealer(Store st, Req r) {
        return st.get("dealers", "dealerCode", str(r.user, "dealerCode"));
    }

    private static JsonObject levels(JsonObject u, String type, List<JsonObject> list) {
        int[] n = new int[6];
        list.forEach(o -> {
            int i = Math.max(0, Math.min(5, (int) num(o, "intentLevel")));
            n[i]++;
        });
        return obj("saleman", str(u, "employeeNo"), "salemanName", str(u, "userName"), "total", list.size(),
                "hLevel", n[1], "aLevel", n[2], "bLevel", n[3], "cLevel", n[4], "oLevel", n[5], "retainType", type);
    }

    private static JsonObject homeReport(Store st) {
        JsonArray origin = new JsonArray();
        for (JsonObject code : st.find("tcCodes", t -> "CONTACTROAD".equals(str(t, "type")))) {
            long n = st.find("clues", c -> str(code, "codeId").equals(str(c, "clueSourceStatus"))).size();
            origin.add(obj("vOrigin", str(code, "codeId"), "vOriginVW", str(code, "codeCnDesc"), "clueNum", n));
        }
        JsonArray users = new JsonArray();
        for (JsonObject u : st.find("users", u -> hasRole(u, "SALER") || hasRole(u, "TELSALER"))) {
            users.add(levels(u, "clue", st.find("clues", c -> str(c, "owner").equals(str(u, "employeeNo"))
                    && !CLOSED.contains(str(c, "clueStatus")))));
        }
        return obj("clueNum", st.find("clues", c -> !CLOSED.contains(str(c, "clueStatus"))).size(),
                "projectNum", st.find("projects", p -> "0".equals(str(p, "cAbandon"))).size(),
                "aakNum", st.find("clues", c -> "4".equals(str(c, "clueStatus"))).size(),
                "originGroup", origin, "userGroup", users);
    }

    static String codeName(Store st, String type, String code) {
        JsonObject t = st.find("tcCodes", x -> type.equals(str(x, "type")) && code.equals(str(x, "codeId")))
                .stream().findFirst().orElse(null);
        return t == null ? "" : str(t, "codeCnDesc");
    }
}
