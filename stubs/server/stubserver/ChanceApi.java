// Stand-in server: sale chances (potential-customer projects), their follow-ups, quotes, test
// drives and visits (api/sale/potenCus, api/sale/priceHistory, api/sale/testDrive, visits).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.ClueApi.between;
import static stubserver.ClueApi.codeName;
import static stubserver.ClueApi.ids;
import static stubserver.ClueApi.in;
import static stubserver.ClueApi.inTab;
import static stubserver.ClueApi.matches;
import static stubserver.ClueApi.record;
import static stubserver.Store.array;
import static stubserver.Store.day;
import static stubserver.Store.now;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.page;
import static stubserver.Store.str;

/**
 * A chance (project) has cAbandon 0 open, 1 delivered, 2 defeated, 5 defeat requested, and its
 * current plan: trackingPlanId, planDate (ms), followUpMode (FollowMode), followUpType
 * (PACTIONTYPE), followUpTask.
 */
class ChanceApi {

    static void register(StubServer s) {
        Store st = s.store;
        s.route("api/sale/potenCus/insertPotenCus", r -> {
            String phone = r.need("mobilePhone");
            for (JsonObject p : st.find("projects", p -> phone.equals(str(p, "mobilePhone")) && "0".equals(str(p, "cAbandon")))) {
                throw new ApiError(503, "该客户已有进行中的销售机会，所属顾问：" + str(p, "consultantName"));
            }
            JsonObject old = st.byId("projects", "mobilePhone", phone);
            JsonObject p = obj("projectId", st.newId("P"), "customerId", old != null ? str(old, "customerId") : st.newId("CU"),
                    "createdAt", now(), "startTime", now(), "cAbandon", "0", "projectStatus", "0", "recordVersion", 0,
                    "consultant", r.employeeNo(), "consultantName", r.userName(), "dealerCode", str(r.user, "dealerCode"));
            fill(st, r, p);
            plan(st, p, r.raw("followUpDTO"));
            st.add("projects", p);
            record(st, "project", p, r, "新建机会", "", "", r.s("remark"));
            JsonObject flow = r.s("passengerFlowId").isEmpty() ? null : st.byId("receptions", "passengerFlowId", r.s("passengerFlowId"));
            if (flow != null) {
                flow.addProperty("effective", "1");
                flow.addProperty("conversion", "0");
                flow.addProperty("projectId", str(p, "projectId"));
            }
            for (JsonObject c : st.find("clues", c -> phone.equals(str(c, "mobilePhone")) && !ClueApi.CLOSED.contains(str(c, "clueStatus")))) {
                c.addProperty("clueStatus", "1");
                c.addProperty("toProject", "1");
                record(st, "clue", c, r, "到店", "", "", "已转为销售机会");
            }
            return str(p, "projectId");
        });
        s.route("api/sale/potenCus/updatePotenInfo", r -> {
            JsonObject p = st.get("projects", "projectId", r.need("projectId"));
            fill(st, r, p);
            return null;
        });
        s.route("api/sale/potenCus/selectProjectDetailById", r -> view(st, st.get("projects", "projectId", r.need("projectId"))));
        s.route("api/sale/potenCus/selectProjectFollowUpById", r -> view(st, st.get("projects", "trackingPlanId",
                r.need("projectFollowUpId"))));
        s.route("api/sale/potenCus/contactRecord", r -> {
            JsonArray list = ClueApi.records(st, "project", r.need("projectId"));
            for (JsonElement e : list) {
                JsonObject x = e.getAsJsonObject();
                JsonObject drive = "试驾".equals(str(x, "activeType")) ? st.byId("testDrives", "vId", str(x, "recordId")) : null;
                if (drive != null) {
                    x.addProperty("recordState", str(drive, "state"));
                }
            }
            return list;
        });
        s.route("api/sale/potenCus/selectTimeLimitProjectLevel", r -> st.data.getAsJsonObject("timeLimits").get("project"));
        s.route("api/sale/potenCus/updatePotenInfoStatus", r -> {
            JsonObject p = st.get("projects", "projectId", r.need("projectId"));
            if (!"0".equals(str(p, "cAbandon")) && !"1".equals(str(p, "cAbandon"))) {
                throw new ApiError(400, "该机会已战败或在战败审核中");
            }
            if ("0".equals(r.s("operateType"))) {
                String reason = codeName(st, "ABANDONRSN", r.s("defeatReason"));
                record(st, "project", p, r, "战败申请", "3", r.s("defeatReason"), r.s("defeateRemark"));
                p.addProperty("cAbandon", "5");
                p.addProperty("defeateRemark", (reason + " " + r.s("defeateRemark")).trim());
                for (JsonObject m : st.find("users", u -> ClueApi.hasRole(u, "SALMANAGER"))) {
                    BaseApi.notify(st, m, "机会战败申请", r.userName() + "申请战败：" + str(p, "customerName"), "201", p);
                }
                return null;
            }
            record(st, "project", p, r, codeName(st, "FollowMode", r.s("trackWay")), "2", str(p, "followUpType"),
                    r.s("continueRemark"));
            setCar(st, p, r.s("intentSeries"), r.s("intentModel"), r.s("outColor"), r.s("inColor"));
            if (!r.s("carBuyingTime").isEmpty()) {
                p.addProperty("expectedPurchaseDate", Long.parseLong(r.s("carBuyingTime")));
                ClueApi.level(st, p, num(p, "expectedPurchaseDate"));
            }
            p.addProperty("followUpRecord", r.s("continueRemark"));
            p.addProperty("planDate", (String) null);
            if (r.i("isNextPlan", 0) == 1 || r.raw("followUpDTO") != null && r.raw("followUpDTO").isJsonObject()
                    && !str(r.raw("followUpDTO").getAsJsonObject(), "contactDate").isEmpty()) {
                plan(st, p, r.raw("followUpDTO"));
            }
            return null;
        });
        s.route("api/sale/potenCus/examineDefeateProject", r -> {
            JsonObject p = pending(st, r.need("projectId"));
            record(st, "project", p, r, "战败审核通过", "", "", "");
            p.addProperty("cAbandon", "2");
            p.addProperty("projectStatus", "2");
            p.addProperty("endTime", now());
            p.addProperty("planDate", (String) null);
            return null;
        });
        s.route("api/sale/potenCus/rejecteProject", r -> {
            JsonObject p = pending(st, r.any("projectId", "trackingPlanId"));
            String reason = r.any("reason", "rejectReason", "remark");
            record(st, "project", p, r, "战败驳回", "", "", reason);
            p.addProperty("cAbandon", "0");
            if (num(p, "planDate") == 0) {
                p.addProperty("planDate", day(1) + 10 * 3600_000L);
            }
            BaseApi.notify(st, st.byId("users", "employeeNo", str(p, "consultant")), "战败申请被驳回",
                    str(p, "customerName") + "：" + reason, "402", p);
            return null;
        });
        s.route("api/sale/potenCus/selectProjectOrClueInfo", r -> {
            String phone = r.s("mobilePhone");
            if (phone.isEmpty()) {
                return null; // a visitor who left no phone (the conversion form asks with an empty one) has no history
            }
            List<JsonObject> ps = st.find("projects", p -> phone.equals(str(p, "mobilePhone")));
            if (!ps.isEmpty()) {
                JsonObject p = ps.get(ps.size() - 1);
                return obj("customerName", str(p, "customerName"), "gender", str(p, "gender"), "mobilePhone", phone,
                        "cusTel", str(p, "landlineNumber"), "contactName", str(p, "contactName"), "contactSex", str(p, "contactSex"),
                        "customerType", str(p, "customerType"), "buyType", str(p, "buyType"), "payType", str(p, "payType"),
                        "customerFrom", str(p, "customerFrom"), "customerFrom2", str(p, "customerFrom2"),
                        "intentSeries", str(p, "series"), "intentModel", str(p, "model"), "outColor", str(p, "outColor"),
                        "inColor", str(p, "inColor"), "carName", str(p, "carName"), "province", str(p, "province"),
                        "address", str(p, "address"), "vieModel1", str(p, "competingProducts1"),
                        "vieModel2", str(p, "competingProducts2"), "preBuyDate", num(p, "expectedPurchaseDate"), "memo", str(p, "remark"));
            }
            List<JsonObject> cs = st.find("clues", c -> phone.equals(str(c, "mobilePhone")));
            if (cs.isEmpty()) {
                return null;
            }
            JsonObject c = cs.get(cs.size() - 1);
            return obj("customerName", str(c, "customerName"), "gender", str(c, "gender"), "mobilePhone", phone,
                    "cusTel", str(c, "cusTel"), "contactName", str(c, "contactName"), "customerType", str(c, "customerType"),
                    "buyType", str(c, "buyType"), "payType", str(c, "paymentMethod"), "customerFrom", str(c, "clueSourceStatus"),
                    "customerFrom2", str(c, "clueTwoSourceStatus"), "intentSeries", str(c, "inteCarSeries"),
                    "intentModel", str(c, "inteCarType"), "outColor", str(c, "inteOutColour"), "inColor", str(c, "inteInColour"),
                    "carName", str(c, "intentCarName"), "vieModel1", str(c, "competitor1"), "vieModel2", str(c, "competitor2"),
                    "preBuyDate", num(c, "preBuyDate"), "memo", str(c, "remark"));
        });
        s.route("api/sale/potenCus/selectProjectHistory", r -> array(view(st, st.find("projects",
                p -> r.need("mobilePhone").equals(str(p, "mobilePhone"))))));
        s.route("api/sale/potenCus/projectManage", r -> {
            List<JsonObject> list = st.find("projects", p -> visible(r, p) && matches(p, r.s("customerNameOrMobilePhone"))
                    && in(r.s("intentLevel"), str(p, "intentLevel")) && in(r.s("projectStatus"), str(p, "cAbandon"))
                    && in(r.s("intentSeries"), str(p, "series")) && in(r.s("consultants"), str(p, "consultant")));
            list.sort(Comparator.comparingLong((JsonObject p) -> num(p, "createdAt")).reversed());
            return page(view(st, list), r.i("current", 1), r.i("size", 10));
        });
        s.route("api/sale/potenCus/selectCustomer", r -> {
            String from = r.s("userId");
            String q = r.s("searchCondition");
            return obj("customerClueSelectVO", array(ClueApi.carNamed(st.find("clues", c -> from.equals(str(c, "owner"))
                    && !ClueApi.CLOSED.contains(str(c, "clueStatus")) && matches(c, q)))),
                    "customerProjectSelectVO", array(view(st, st.find("projects", p -> from.equals(str(p, "consultant"))
                            && "0".equals(str(p, "cAbandon")) && matches(p, q)))));
        });
        s.route("api/sale/potenCus/selectCustomerTransfer", r -> ClueApi.staff(st, "SALER",
                r.any("employeeName", "dealerProvinceId"), ""));
        s.route("api/sale/potenCus/customerTransfer", r -> {
            String from = r.any("employeeId", "employeeNo");
            List<String> to = ids(r.any("employeeIds", "employeeNos"));
            if (to.isEmpty()) {
                throw new ApiError(400, "请选择接收顾问");
            }
            boolean all = "1".equals(r.s("all"));
            List<String> customers = ids(r.s("customerIds"));
            List<String> clueIds = ids(r.s("clueRecordIds"));
            int n = 0;
            for (JsonObject p : st.find("projects", p -> from.equals(str(p, "consultant")) && "0".equals(str(p, "cAbandon"))
                    && (all || customers.contains(str(p, "customerId")) || customers.contains(str(p, "projectId"))))) {
                JsonObject e = st.get("users", "employeeNo", to.get(n++ % to.size()));
                p.addProperty("consultant", str(e, "employeeNo"));
                p.addProperty("consultantName", str(e, "userName"));
                record(st, "project", p, r, "转移", "", "", "转移给" + str(e, "userName"));
                BaseApi.notify(st, e, "客户转移", "转给您的客户：" + str(p, "customerName"), "402", p);
            }
            for (JsonObject c : st.find("clues", c -> from.equals(str(c, "owner")) && !ClueApi.CLOSED.contains(str(c, "clueStatus"))
                    && (all || clueIds.contains(str(c, "clueRecordId"))))) {
                JsonObject e = st.get("users", "employeeNo", to.get(n++ % to.size()));
                ClueApi.own(c, e);
                record(st, "clue", c, r, "转移", "", "", "转移给" + str(e, "userName"));
            }
            return n;
        });

        // ---- quotes ----
        s.route("api/sale/priceHistory/selectCarTypePrice", r -> {
            JsonObject car = st.byId("cars", "codeId", r.s("saleType"));
            return car == null ? new JsonArray() : array(java.util.Collections.singletonList(obj("price", num(car, "price"),
                    "carName", str(car, "typeName"))));
        });
        s.route("api/sale/priceHistory/insertPriceHistory", r -> {
            JsonObject p = st.get("projects", "projectId", r.need("projectID"));
            String id = st.newId("Q");
            JsonObject q = obj("uID", id, "cusId", str(p, "customerId"), "projectId", str(p, "projectId"),
                    "series", r.s("series"), "model", r.s("model"), "jpzhPrice", r.s("jpzhPrice"), "bxfprice", r.s("bxfPrice"),
                    "spfprice", r.s("spfPrice"), "gzsprice", r.s("gzsPrice"), "otherPrice", r.s("otherPrice"),
                    "salePrice", r.s("salePrice"), "priceIMGPath", r.s("priceIMGPath").isEmpty() ? null : r.s("priceIMGPath"), "createOn", now(), "updateOn", now(),
                    "carName", BaseApi.carName(st, r.s("series"), r.s("model")));
            st.add("prices", q);
            record(st, "project", p, r, "报价", "", "", str(q, "carName") + " " + r.s("salePrice")).addProperty("recordId", id);
            return id;
        });
        s.route("api/sale/priceHistory/selectIsHasPrice", r -> !st.find("prices", q -> r.s("cusId").equals(str(q, "cusId"))).isEmpty());
        s.route("api/sale/priceHistory/selectPriceHistoryInfo", r -> array(st.find("prices",
                q -> r.s("projectID").equals(str(q, "projectId")))));
        s.route("api/sale/priceHistory/selectOnePriceHistoryInfo", r -> array(st.find("prices",
                q -> r.s("uID").equals(str(q, "uID")))));

        // ---- test drives ----
        s.route("api/sale/testDrive/selectTestCarInfo", r -> st.list("testCars"));
        s.route("api/sale/testDrive/selectTestRoute", r -> st.list("testRoutes"));
        s.route("api/sale/testDrive/selectTestDriveLimit", r -> st.list("testDriveLimits"));
        s.route("api/sale/testDrive/registerDriveInfo", r -> {
            JsonObject p = st.get("projects", "projectId", r.need("projectId"));
            JsonObject car = st.get("testCars", "carId", r.need("driveCarId"));
            String id = st.newId("TD");
            JsonObject d = obj("vId", id, "projectId", str(p, "projectId"), "custId", str(p, "customerId"),
                    "cusName", str(p, "customerName"), "gender", str(p, "gender"), "intentLevel", str(p, "intentLevel"),
                    "consultant", r.employeeNo(), "prodMixName", str(car, "modelName"), "driveCarId", str(car, "carId"),
                    "state", "1", "createOn", now(), "tryBegin", now(), "recordVersion", 0,
                    "beginMile", str(car, "mileage"), "mill", str(car, "mileage"), "endMile", null); // null until the drive ends: the details read it as a number
            Store.copy(r, d, "driveType", "tryCarPath", "electronicSign", "cardNo", "cardNoFUrl", "cardNoBUrl", "feedBack", "remark");
            JsonObject route = st.byId("testRoutes", "fromId", r.s("tryCarPath"));
            if (route != null) { // the app sends the route's id and shows its picture
                d.addProperty("tryCarPath", str(route, "path"));
            }
            d.addProperty("driveCardNo", r.s("driverCard"));
            d.addProperty("driveCardNoFUrl", r.s("driveCardFUrl"));
            d.addProperty("driveCardNoBUrl", r.s("driveCardBUrl"));
            st.add("testDrives", d);
            record(st, "project", p, r, "试驾", "", "", str(car, "modelName")).addProperty("recordId", id);
            return id;
        });
        s.route("api/sale/testDrive/selectTestDriveInfo", r -> st.get("testDrives", "vId", r.any("vId", "id")));
        s.route("api/sale/testDrive/cancelTest", r -> {
            JsonObject d = st.get("testDrives", "vId", r.any("vId", "id"));
            if (!"1".equals(str(d, "state"))) {
                throw new ApiError(400, "试驾已结束或已取消");
            }
            d.addProperty("state", "2");
            return null;
        });
        s.route("api/sale/testDrive/updateDriveInfo", r -> {
            JsonObject d = st.get("testDrives", "vId", r.need("vId"));
            if (!"1".equals(str(d, "state"))) {
                throw new ApiError(400, "试驾已结束或已取消");
            }
            if (r.i("endMile", 0) < r.i("beginMile", 0)) {
                throw new ApiError(400, "结束里程不能小于开始里程");
            }
            Store.copy(r, d, "beginMile", "endMile", "tryBegin", "tryEnd");
            d.addProperty("state", "3");
            JsonObject car = st.byId("testCars", "carId", str(d, "driveCarId"));
            if (car != null) {
                car.addProperty("mileage", r.s("endMile"));
            }
            return null;
        });
        s.route("api/sale/testDrive/selectTesting", r -> array(st.find("testDrives", d -> "1".equals(str(d, "state"))
                && (ClueApi.manager(r) || r.employeeNo().equals(str(d, "consultant")))).stream()
                .map(d -> obj("testId", str(d, "vId"), "cusName", str(d, "cusName"), "sex", str(d, "gender"),
                        "state", str(d, "state"), "projectId", str(d, "projectId"))).collect(Collectors.toList())));

        // ---- visits (回访) ----
        s.route("api/sale/salClueTrack/selectVisit", r -> {
            List<JsonObject> list = st.find("visits", v -> visible(r, v) && "0".equals(str(v, "visitState"))
                    && (r.s("searchContent").isEmpty() || str(v, "cusName").contains(r.s("searchContent"))
                    || str(v, "mobile").contains(r.s("searchContent"))) && in(r.s("visitType"), str(v, "actionType"))
                    && between(r, "planStart", "planEnd", num(v, "planExec")) && between(r, "buyStart", "buyEnd", num(v, "estiCarTime")));
            JsonObject sums = ClueApi.sums(list, "planExec");
            List<JsonObject> rows = list.stream().filter(v -> inTab(r.s("conditionDay"), num(v, "planExec")))
                    .sorted(Comparator.comparingLong(v -> num(v, "planExec"))).collect(Collectors.toList());
            return obj("numMap", obj("beforeNum", sums.get("overDateSum"), "todatNum", sums.get("todaySum"),
                    "afterNum", sums.get("futureSum")), "visitList", page(rows, r.i("current", 1), r.i("size", 10)));
        });
        s.route("api/sale/salClueTrack/selectIndexVisit", r -> {
            List<JsonObject> list = st.find("visits", v -> visible(r, v) && "0".equals(str(v, "visitState"))
                    && num(v, "planExec") < day(1));
            return obj("allVisitNum", list.size(), "indexVisitList", array(list));
        });
        s.route("api/sale/salClueTrack/selectVisitInfo", r -> st.get("visits", "visitId", r.any("visitId", "id", "uID")));
        s.route("api/sale/salClueTrack/updateVisitInfo", r -> {
            JsonObject v = st.get("visits", "visitId", r.any("uID", "visitId"));
            v.addProperty("visitState", "1");
            v.addProperty("realExec", r.s("realExec").isEmpty() ? now() : Long.parseLong(r.s("realExec")));
            Store.copy(r, v, "actionMode", "infoBack", "oldVInfoBack", "linkResult", "notes", "completeFlag");
            JsonObject p = st.byId("projects", "projectId", str(v, "projectID"));
            if (p != null) {
                // the details screen sends the typed feedback as oldVInfoBack
                record(st, "project", p, r, "回访", "", "", (r.any("infoBack", "oldVInfoBack") + " " + r.s("notes")).trim());
            }
            return null;
        });
    }

    /** Copies the chance form (insertPotenCus / updatePotenInfo) onto the project. */
    private static void fill(Store st, Req r, JsonObject p) {
        Store.copy(r, p, "customerName", "gender", "mobilePhone", "vLkMobile", "landlineNumber", "contactName", "contactSex",
                "customerType", "buyType", "province", "city", "area", "address", "remark", "passengerFlowId", "bSecond");
        if (!r.s("paymentMethod").isEmpty()) {
            p.addProperty("payType", r.s("paymentMethod"));
        }
        if (!r.s("customerFrom1").isEmpty()) {
            p.addProperty("customerFrom", r.s("customerFrom1"));
            p.addProperty("customerFrom2", r.s("customerFrom2"));
        }
        if (!r.s("competitor1").isEmpty() || !r.s("competitor2").isEmpty()) {
            p.addProperty("competingProducts1", r.s("competitor1"));
            p.addProperty("competingProducts2", r.s("competitor2"));
        }
        setCar(st, p, r.s("intentSeries"), r.s("intentModel"), r.s("outColor"), r.s("inColor"));
        if (!r.s("dPreBuy").isEmpty()) {
            p.addProperty("expectedPurchaseDate", Long.parseLong(r.s("dPreBuy")));
            ClueApi.level(st, p, num(p, "expectedPurchaseDate"));
        }
        p.addProperty("recordVersion", num(p, "recordVersion") + 1);
    }

    private static void setCar(Store st, JsonObject p, String series, String model, String out, String in) {
        if (!series.isEmpty()) {
            p.addProperty("series", series);
            p.addProperty("model", model);
            p.addProperty("outColor", out);
            p.addProperty("inColor", in);
            p.addProperty("carName", BaseApi.carName(st, series, model, out, in));
        }
    }

    /** The next plan from a followUpDTO {contactDate, trackTask, trackType, trackTypeNext}. */
    private static void plan(Store st, JsonObject p, JsonElement dto) {
        JsonObject d = dto != null && dto.isJsonObject() ? dto.getAsJsonObject() : new JsonObject();
        if (str(d, "contactDate").isEmpty()) {
            return;
        }
        p.addProperty("trackingPlanId", st.newId("PL"));
        p.addProperty("planDate", Long.parseLong(str(d, "contactDate")));
        p.addProperty("followUpTask", str(d, "trackTask"));
        p.addProperty("followUpType", str(d, "trackType"));
        p.addProperty("followUpMode", str(d, "trackTypeNext"));
    }

    private static JsonObject pending(Store st, String id) {
        JsonObject p = st.get("projects", "projectId", id);
        if (!"5".equals(str(p, "cAbandon"))) {
            throw new ApiError(400, "该机会不是战败申请状态");
        }
        return p;
    }

    /** Managers see every chance (and visit), consultants their own. */
    static boolean visible(Req r, JsonObject p) {
        return ClueApi.manager(r) || r.employeeNo().equals(str(p, "consultant"));
    }

    /** A project as the detail beans read it (names the chance screens use besides the stored ones). */
    static JsonObject view(Store st, JsonObject p) {
        JsonObject v = p.deepCopy();
        v.addProperty("intentSeriesId", str(p, "series"));
        v.addProperty("intentModelId", str(p, "model"));
        v.addProperty("intentSeries", str(p, "series"));
        v.addProperty("intentModel", str(p, "model"));
        v.addProperty("intentOutColor", str(p, "outColor"));
        v.addProperty("intentInColor", str(p, "inColor"));
        v.addProperty("seatNumber", str(p, "landlineNumber"));
        v.addProperty("projectStatus", "1".equals(str(p, "cAbandon")) ? "1" : "2".equals(str(p, "cAbandon")) ? "2" : "0");
        return v;
    }

    static List<JsonObject> view(Store st, List<JsonObject> list) {
        return list.stream().map(p -> view(st, p)).collect(Collectors.toList());
    }
}
