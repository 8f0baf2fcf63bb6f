/*
 * Backend stand-in, orders: lists by status, detail, cancel, confirm receipt, refund/after-sale, review, invoice,
 * logistics and the goods a user bought. Orders live in the table "orders" (the cart's checkout adds to it; the
 * catalogue seeds a few for the demo user). Each row holds the fields the order beans read (GetOrderListModel,
 * GetOrderByIdModel, ResultBean) and its goods under "goodsList". A step the order's status does not allow is
 * answered with an error in resultNote.
 * Status: 1 unpaid, 2 paid (to ship), 3 shipped, 4 received (to review), 5 reviewed, 6 refund asked, 7 refunded,
 * 8 cancelled, 9 to pick up at the shop, 10-13 made-to-order (checked, accepted, in production, stored).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

class Orders {

    private static final int PAGE = 10;

    static void register(Backend backend) {
        backend.on("getOrderList", req -> {
            String status = req.str("status");
            JsonArray rows = new JsonArray();
            for (JsonElement e : backend.table("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (uid(order).equals(req.str("uid")) && listed(order, status)) {
                    rows.add(listRow(order));
                }
            }
            return page(rows, req.str("nowPage"));
        });
        backend.on("getOrderById", req -> detail(order(backend, req.str("orderId"))));
        backend.on("getOrder", req -> {
            JsonObject order = order(backend, req.str("id"));
            allow(order, "该订单不能确认收货", "3", "9");
            order.addProperty("status", "4");
            order.addProperty("getTime", now());
            return null;
        });
        backend.on("getCancelList", req -> Backend.one("dataList", backend.table("cancelReasons")));
        backend.on("cancelOrder", req -> {
            JsonObject order = order(backend, req.str("orderId"));
            allow(order, "只有待付款的订单可以取消", "1");
            if (empty(req.str("content"))) {
                throw new Backend.Fail("请选择取消原因");
            }
            order.addProperty("status", "8");
            order.addProperty("cancleReason", req.str("content"));
            return null;
        });
        backend.on("getRefundList", req -> Backend.one("dataList", backend.table("refundReasons")));
        backend.on("refundOrder", req -> {
            JsonObject order = order(backend, req.str("orderId"));
            allow(order, "该订单不能申请退款", "2", "3", "9");
            if (empty(req.str("content"))) {
                throw new Backend.Fail("请选择退款原因");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("id", backend.newId());
            refund.addProperty("orderId", order.get("id").getAsString());
            refund.addProperty("status", order.get("status").getAsString());
            refund.addProperty("content", req.str("content"));
            refund.addProperty("content1", req.str("content1"));
            refund.add("imageList", split(req.str("image")));
            refund.addProperty("addTime", now());
            backend.table("refunds").add(refund);
            order.addProperty("status", "6");
            order.addProperty("cancleReason", req.str("content"));
            return null;
        });
        backend.on("evaluateOrder", req -> {
            JsonObject order = order(backend, req.str("orderId"));
            allow(order, "该订单不能评价", "4");
            if (empty(req.str("orderScore"))) {
                throw new Backend.Fail("请对店铺进行评价");
            }
            JsonObject user = backend.user(req);
            for (JsonElement e : goodsList(req.params.get("goodsList"))) {
                JsonObject item = e.getAsJsonObject();
                JsonObject goods = goodsOf(order, string(item, "id"));
                JsonObject review = new JsonObject();
                review.addProperty("id", backend.newId());
                review.addProperty("orderId", order.get("id").getAsString());
                review.addProperty("goodsId", goods == null ? null : string(goods, "goodsId"));
                review.addProperty("skuId", string(item, "id"));
                review.addProperty("uid", user.get("id").getAsString());
                review.addProperty("nickName", string(user, "nickName"));
                review.addProperty("icon", string(user, "icon"));
                review.addProperty("orderScore", empty(string(item, "orderScore")) ? req.str("orderScore") : string(item, "orderScore"));
                review.addProperty("content", string(item, "content"));
                review.add("imageList", split(string(item, "image")));
                review.addProperty("time", now());
                backend.table("evaluates").add(review);
            }
            order.addProperty("status", "5");
            order.addProperty("storeScore", req.str("orderScore"));
            order.addProperty("evaluateTime", now());
            return null;
        });
        backend.on("saveInvoice", req -> {
            JsonObject order = order(backend, req.str("orderId"));
            allow(order, "该订单不能开发票", "2", "3", "4", "5", "9");
            if ("1".equals(string(order, "flag"))) {
                throw new Backend.Fail("已申请开票");
            }
            if (empty(req.str("title")) || empty(req.str("number"))) {
                throw new Backend.Fail("请填写发票抬头和纳税人识别号");
            }
            JsonObject invoice = new JsonObject();
            invoice.addProperty("id", backend.newId());
            for (String name : Arrays.asList("orderId", "uid", "type", "flag", "title", "number")) {
                invoice.addProperty(name, req.str(name));
            }
            backend.table("invoices").add(invoice);
            order.addProperty("flag", "1");
            return null;
        });
        backend.on("getLogisticsInfo", req -> {
            JsonObject order = order(backend, req.str("orderId"));
            if (empty(string(order, "expNo"))) {
                throw new Backend.Fail("该订单暂无物流信息");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("LogisticCode", string(order, "expNo"));
            answer.addProperty("ShipperCode", string(order, "expCode"));
            answer.add("Traces", order.has("traces") ? order.get("traces") : new JsonArray());
            return answer;
        });
        backend.on("getLongGoodsList", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : backend.table("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (!uid(order).equals(req.str("uid")) || Arrays.asList("1", "8").contains(string(order, "status"))) {
                    continue;
                }
                for (JsonElement g : order.getAsJsonArray("goodsList")) {
                    JsonObject goods = backend.find("goods", "id", string(g.getAsJsonObject(), "goodsId"));
                    if (goods != null && !rows.contains(goods)) {
                        rows.add(goods);
                    }
                }
            }
            return page(rows, req.str("nowPage"));
        });
    }

    /** Whether an order shows under the status asked: 0 lists all; the refund tab lists refunds asked and done. */
    private static boolean listed(JsonObject order, String status) {
        String own = string(order, "status");
        return empty(status) || "0".equals(status) || status.equals(own) || ("6".equals(status) && "7".equals(own));
    }

    private static void allow(JsonObject order, String note, String... statuses) {
        if (!Arrays.asList(statuses).contains(string(order, "status"))) {
            throw new Backend.Fail(note);
        }
    }

    private static JsonObject order(Backend backend, String id) {
        JsonObject order = backend.find("orders", "id", id);
        if (order == null) {
            throw new Backend.Fail("订单不存在");
        }
        return order;
    }

    /** A row of the list: the order with its goods as orderDetailsList and the number of pieces. */
    private static JsonObject listRow(JsonObject order) {
        JsonObject row = order.deepCopy();
        JsonArray goods = order.getAsJsonArray("goodsList");
        row.add("orderDetailsList", goods);
        int number = 0;
        for (JsonElement g : goods) {
            number += g.getAsJsonObject().get("number").getAsInt();
        }
        row.addProperty("number", number);
        row.remove("traces");
        return row;
    }

    /** The detail: the order with its goods as dataList, each with the score a review starts from. */
    private static JsonObject detail(JsonObject order) {
        JsonObject detail = listRow(order);
        JsonArray goods = order.getAsJsonArray("goodsList").deepCopy();
        for (JsonElement g : goods) {
            if (!g.getAsJsonObject().has("orderScore")) {
                g.getAsJsonObject().addProperty("orderScore", "5");
            }
        }
        detail.add("dataList", goods);
        return detail;
    }

    private static JsonObject goodsOf(JsonObject order, String skuId) {
        for (JsonElement g : order.getAsJsonArray("goodsList")) {
            if (String.valueOf(skuId).equals(string(g.getAsJsonObject(), "skuId"))) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    /** goodsList comes as a JSON array (in the json field) or as its text (a form field). */
    private static JsonArray goodsList(JsonElement list) {
        if (list == null || list.isJsonNull()) {
            return new JsonArray();
        }
        return list.isJsonArray() ? list.getAsJsonArray() : JsonParser.parseString(list.getAsString()).getAsJsonArray();
    }

    private static JsonObject page(JsonArray rows, String nowPage) {
        int page = empty(nowPage) ? 1 : Integer.parseInt(nowPage);
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(rows.size(), page * PAGE); i++) {
            part.add(rows.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalPage", Math.max(1, (rows.size() + PAGE - 1) / PAGE));
        answer.add("dataList", part);
        return answer;
    }

    private static JsonArray split(String images) {
        JsonArray list = new JsonArray();
        if (!empty(images)) {
            List<String> parts = Arrays.asList(images.split("\\|"));
            parts.forEach(list::add);
        }
        return list;
    }

    private static String uid(JsonObject order) {
        return String.valueOf(string(order, "uid"));
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
