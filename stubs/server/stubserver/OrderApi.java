// Stand-in server: stock vehicles, sales orders and the vehicle-arrival tasks (api/app/order/...),
// plus the manager home's chance and order counts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.ClueApi.in;
import static stubserver.Store.array;
import static stubserver.Store.day;
import static stubserver.Store.num;
import static stubserver.Store.obj;
import static stubserver.Store.page;
import static stubserver.Store.str;

/** A stock vehicle: carState 0 on the road, 1 in the warehouse, 2 in the showroom, 3 delivered; lock 1 reserved. */
class OrderApi {

    static void register(StubServer s) {
        Store st = s.store;
        s.route("api/app/order/stock/selectCarLineInfo", r -> {
            List<JsonObject> cars = stock(st, r);
            JsonArray lines = new JsonArray();
            for (JsonObject series : st.find("cars", c -> "series".equals(str(c, "level")))) {
                String code = str(series, "codeId");
                List<JsonObject> mine = cars.stream().filter(v -> code.equals(str(v, "seriesCode"))).collect(Collectors.toList());
                JsonObject line = counts(obj("carLineCode", code, "carLineName", str(series, "typeName")), "carLine", mine);
                line.add("list", types(st, code, mine));
                lines.add(line);
            }
            long road = st.find("stock", v -> "0".equals(str(v, "carState"))).size();
            long house = st.find("stock", v -> "1".equals(str(v, "carState")) || "2".equals(str(v, "carState"))).size();
            JsonArray nums = new JsonArray();
            nums.add(obj("inWarehouseNum", house, "onRoadNum", road));
            return obj("carLineList", lines, "carNumList", nums);
        });
        s.route("api/app/order/stock/selectCarTypeList", r -> types(st, r.s("carLineCode"), stock(st, r)));
        s.route("api/app/order/stock/selectColorList", r -> {
            List<JsonObject> cars = stock(st, r).stream().filter(v -> r.s("carTypeCode").equals(str(v, "modelCode")))
                    .collect(Collectors.toList());
            return obj("outColorList", colors(st, cars, "outColorCode"), "inColorList", colors(st, cars, "inColorCode"));
        });
        s.route("api/app/order/stock/selectCarTypeInfo", r -> page(stock(st, r).stream()
                .filter(v -> r.s("carTypeCode").equals(str(v, "modelCode")) && in(r.s("inColorCode"), str(v, "inColorCode"))
                        && in(r.s("outColorCode"), str(v, "outColorCode"))).map(v -> {
                    JsonObject o = v.deepCopy();
                    o.addProperty("stockAge", Math.max(0, (day(0) - num(v, "inDate")) / 86_400_000L) + "天");
                    o.addProperty("outColorName", BaseApi.carName(st, str(v, "outColorCode")));
                    o.addProperty("inColorName", BaseApi.carName(st, str(v, "inColorCode")));
                    // the vehicle list reads carState as 1 locked, 0 in stock, 3 on the road
                    o.addProperty("carState", "1".equals(str(v, "lock")) ? "1" : "0".equals(str(v, "carState")) ? "3" : "0");
                    return o;
                }).collect(Collectors.toList()), r.i("current", 1), r.i("size", 10)));

        s.route("api/app/order/salesorder/selectConditions", r -> {
            JsonArray series = new JsonArray();
            st.find("cars", c -> "series".equals(str(c, "level")))
                    .forEach(c -> series.add(obj("seriesId", str(c, "codeId"), "seriesName", str(c, "typeName"))));
            JsonArray users = new JsonArray();
            st.find("users", u -> ClueApi.hasRole(u, "SALER"))
                    .forEach(u -> users.add(obj("userId", str(u, "userId"), "personName", str(u, "userName"))));
            return obj("carsMap", series, "usersMap", users);
        });
        s.route("api/app/order/salesorder/selectOrder", r -> {
            List<JsonObject> list = st.find("orders", o -> (!"SALER".equals(r.role()) || str(r.user, "userId").equals(str(o, "employeeId")))
                    && in(r.s("series"), str(o, "seriesId")) && in(r.s("employeeId"), str(o, "employeeId"))
                    && in(r.s("pcMatch"), str(o, "bmatch")) && ClueApi.between(r, "beginTime", "endTime", num(o, "createTime"))
                    && (str(o, "cusName").contains(r.s("likeQuery")) || str(o, "billno").contains(r.s("likeQuery"))));
            list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "createTime")).reversed());
            return page(list, r.i("current", 1), r.i("size", 10));
        });
        s.route("api/app/order/outstock/selectOutStockNum", r -> {
            long waiting = st.find("orders", o -> "1".equals(str(o, "bmatch")) && !"1".equals(str(o, "delivered"))).size();
            return obj("outStockNum", waiting, "total", st.list("orders").size());
        });
        s.route("api/app/order/outstock/selectOutStockPerson", r -> {
            Map<String, Integer> per = new LinkedHashMap<>();
            st.find("orders", o -> "1".equals(str(o, "bmatch")) && !"1".equals(str(o, "delivered")))
                    .forEach(o -> per.merge(str(o, "personName"), 1, Integer::sum));
            List<JsonObject> rows = new ArrayList<>();
            per.forEach((name, n) -> rows.add(obj("personName", name, "num", n)));
            return page(rows, r.i("current", 1), r.i("size", 10));
        });
        s.route("api/sale/actioned/selectProjectOrOrderNum", r -> obj(
                "projectNum", st.find("projects", p -> "0".equals(str(p, "cAbandon"))).size(),
                "orderNum", st.list("orders").size(),
                "clueNum", st.find("clues", c -> !ClueApi.CLOSED.contains(str(c, "clueStatus"))).size()));
    }

    /** checkTable 0 all, 1 in stock (warehouse or showroom), 2 on the road; delivered cars are left out. */
    private static List<JsonObject> stock(Store st, Req r) {
        String t = r.s("checkTable");
        return st.find("stock", v -> !"3".equals(str(v, "carState")) && ("1".equals(t)
                ? "1".equals(str(v, "carState")) || "2".equals(str(v, "carState")) : !"2".equals(t) || "0".equals(str(v, "carState"))));
    }

    private static JsonObject counts(JsonObject o, String prefix, List<JsonObject> cars) {
        long locked = cars.stream().filter(v -> "1".equals(str(v, "lock"))).count();
        o.addProperty(prefix + "Lock", String.valueOf(locked));
        o.addProperty(prefix + "UnLock", String.valueOf(cars.size() - locked));
        return o;
    }

    private static JsonArray types(Store st, String series, List<JsonObject> cars) {
        JsonArray out = new JsonArray();
        for (JsonObject m : st.find("cars", c -> "model".equals(str(c, "level")) && series.equals(str(c, "seriesId")))) {
            String code = str(m, "codeId");
            out.add(counts(obj("carTypeCode", code, "carTypeName", str(m, "typeName")), "carType",
                    cars.stream().filter(v -> code.equals(str(v, "modelCode"))).collect(Collectors.toList())));
        }
        return out;
    }

    private static JsonArray colors(Store st, List<JsonObject> cars, String key) {
        return array(cars.stream().map(v -> str(v, key)).distinct().map(code -> obj("colorId", code, "colorCode", code,
                "colorName", BaseApi.carName(st, code))).collect(Collectors.toList()));
    }
}
