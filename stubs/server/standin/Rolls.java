/*
 * Backend stand-in, roll-material customisation (卷材定制): the choices ("juancaiTypes": a first-level choice of a kind,
 * type 1 technique, 2 leather thickness, 3 sponge thickness, 4 XPE, 5 base cloth, with its priced second-level items),
 * the colours ("juancaiColors") and the orders ("juancaiOrders"). An order is priced from the catalogue (the items
 * chosen, times the pieces of every colour) and placed unpaid; paid by balance it goes to review.
 * State: 0 unpaid, 1 under review, 2 accepted, 3 in production, 4 stored, 5 shipped (to receive), 6 done, 7 cancelled;
 * the steps from 1 to 5 are the factory's. An order under 3 may be cancelled (a paid one is refunded to the balance),
 * a shipped one received; another step is answered with an error in resultNote.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import standin.Backend.Fail;
import standin.Backend.Req;

import static standin.Masters.now;
import static standin.Masters.s;

class Rolls {


    static void register(Backend backend) {
        backend.on("/api/erqi/getJuancaiTypeOne", req -> {
            JsonArray kinds = new JsonArray();
            for (JsonElement e : backend.table("juancaiTypes")) {
                if (s(e.getAsJsonObject(), "type").equals(req.str("type"))) {
                    JsonObject kind = e.getAsJsonObject().deepCopy();
                    kind.remove("items");
                    kinds.add(kind);
                }
            }
            return Backend.one("dataList", kinds);
        });
        backend.on("/api/erqi/getJuancaiTypeTwo", req -> {
            JsonObject kind = backend.find("juancaiTypes", "id", req.str("id"));
            return Backend.one("dataList", kind == null ? new JsonArray() : kind.get("items"));
        });
        backend.on("/api/erqi/getJuancaiColor", req -> Backend.one("dataList", backend.table("juancaiColors")));
        backend.on("/api/erqi/juancaiCreateOrder", req -> create(backend, req));
        backend.on("/api/erqi/juancaiOrderPay", req -> {
            JsonObject user = backend.user(req);
            JsonObject order = order(backend, req.str("orderNumber"));
            if (!order.get("uid").equals(user.get("id"))) {
                throw new Fail("订单不存在");
            }
            allow(order, "订单已支付", "0");
            Masters.payByBalance(user, req.str("payword"), s(order, "orderPrice"));
            order.addProperty("state", "1");
            order.addProperty("paytype", "0");
            order.addProperty("payDate", now());
            return null;
        });
        backend.on("/api/erqi/getJuancaiOrderPage", req -> {
            String uid = req.str("userId") != null ? req.str("userId") : req.str("uid");
            String state = req.str("state");
            JsonArray rows = new JsonArray();
            for (JsonElement e : backend.table("juancaiOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (s(o, "uid").equals(uid) && (state == null || state.isEmpty() || state.equals(s(o, "state")))) {
                    JsonObject row = o.deepCopy();
                    row.addProperty("title", s(o, "gongyi") + " " + s(o, "huaxing"));
                    row.add("money", o.get("orderPrice"));
                    rows.add(row);
                }
            }
            return Home.page(req, Masters.newestFirst(rows));
        });
        backend.on("/api/erqi/getJuancaiOrderDetails", req -> order(backend, req.str("orderNumber")));
        backend.on("/api/erqi/juancaiOrderQuxiao", req -> {
            JsonObject order = order(backend, req.str("orderNumber"));
            allow(order, "该订单已进入生产，不能取消", "0", "1", "2");
            if (!"0".equals(s(order, "state"))) {
                JsonObject user = backend.find("users", "id", s(order, "uid"));
                user.addProperty("balance", new BigDecimal(s(user, "balance")).add(new BigDecimal(s(order, "orderPrice")))
                        .setScale(2, RoundingMode.HALF_UP).toPlainString());
            }
            order.addProperty("state", "7");
            return null;
        });
        backend.on("/api/erqi/juancaiOrderShouhuo", req -> {
            JsonObject order = order(backend, req.str("orderNumber"));
            allow(order, "只有待收货的订单可以确认收货", "5");
            order.addProperty("state", "6");
            return null;
        });
    }

    /** juancaiCreateOrder: the choices by name (a kind's and its item's, "kind|item"), the colours and the address. */
    private static Object create(Backend backend, Req req) {
        JsonObject user = backend.user(req);
        JsonObject address = backend.find("addresses", "id", req.str("addressId"));
        if (address == null || !address.get("uid").equals(user.get("id"))) {
            throw new Fail("请选择收货地址");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", backend.newId());
        o.addProperty("orderNumber", "JC" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + s(o, "id"));
        o.add("orderNum", o.get("orderNumber"));
        o.add("uid", user.get("id"));
        BigDecimal unit = price(backend, o, "1", "gongyi", req.str("gongyi") + "|" + req.str("huaxing"), "huaxing");
        unit = unit.add(price(backend, o, "2", "pige", req.str("pige"), null));
        unit = unit.add(price(backend, o, "3", "haimian", req.str("haimian"), null));
        unit = unit.add(price(backend, o, "5", "dibu", req.str("dibu"), null));
        o.addProperty("xpe", "");
        o.addProperty("xpePrice", "");
        if (req.str("xpe") != null) {
            unit = unit.add(price(backend, o, "4", "xpe", req.str("xpe"), null));
        }
        JsonArray items = new JsonArray();
        int pieces = 0;
        String colours = req.str("colorInfos");
        for (JsonElement e : colours == null ? new JsonArray() : JsonParser.parseString(colours).getAsJsonArray()) {
            JsonObject colour = e.getAsJsonObject();
            if (colour.get("num").getAsInt() > 0 && backend.find("juancaiColors", "id", s(colour, "colorId")) != null) {
                items.add(colour);
                pieces += colour.get("num").getAsInt();
            }
        }
        if (pieces == 0) {
            throw new Fail("请选择颜色及数量");
        }
        o.add("items", items);
        o.addProperty("num", String.valueOf(pieces));
        o.addProperty("orderPrice", unit.multiply(BigDecimal.valueOf(pieces)).setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.add("addressName", address.get("name"));
        o.add("addressPhone", address.get("phone"));
        o.addProperty("addressAdress", s(address, "province") + s(address, "city") + s(address, "town") + s(address, "address"));
        o.addProperty("state", "0");
        o.addProperty("paytype", "");
        o.addProperty("payDate", "");
        o.addProperty("createDate", now());
        backend.table("juancaiOrders").add(o);
        return Backend.one("orderNumber", s(o, "orderNumber"));
    }

    /**
     * The price of a choice "kind|item" of a type: written into the order under field (the kind and item, or with
     * itemField the kind under field and the item under itemField) and field + "Price".
     */
    private static BigDecimal price(Backend backend, JsonObject order, String type, String field, String choice, String itemField) {
        String[] parts = String.valueOf(choice).split("\\|", 2);
        for (JsonElement e : backend.table("juancaiTypes")) {
            JsonObject kind = e.getAsJsonObject();
            if (!s(kind, "type").equals(type) || !s(kind, "name").equals(parts[0])) {
                continue;
            }
            for (JsonElement i : kind.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                if (parts.length == 2 && s(item, "name").equals(parts[1])) {
                    order.addProperty(field, itemField == null ? choice : parts[0]);
                    if (itemField != null) {
                        order.addProperty(itemField, parts[1]);
                    }
                    order.add((itemField == null ? field : itemField) + "Price", item.get("price"));
                    return new BigDecimal(s(item, "price"));
                }
            }
        }
        throw new Fail("所选材料不存在");
    }

    private static JsonObject order(Backend backend, String orderNumber) {
        JsonObject order = backend.find("juancaiOrders", "orderNumber", orderNumber);
        if (order == null) {
            throw new Fail("订单不存在");
        }
        return order;
    }

    private static void allow(JsonObject order, String note, String... states) {
        for (String state : states) {
            if (state.equals(s(order, "state"))) {
                return;
            }
        }
        throw new Fail(note);
    }
}
