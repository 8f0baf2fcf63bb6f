/*
 * Backend stand-in for the cart, order confirmation and payment. A user's cart lines are rows of table "cart"
 * (id, uid, goodsId, skuId, number, isZhi: what addCart writes), answered with the catalogue's names and prices.
 * saveCartOrder and saveOrder turn lines into rows of table "orders" (status 1: unpaid; one row a shop, the same
 * orderNum for all) priced from the catalogue, less the coupon, plus the shipping fee, and take the lines off the cart.
 * payOrder (and the newer /api/erqi/payOrder: orderNumber, payword) pays by balance after checking the pay password (the user's payPassword, the MD5 the app sends) and the
 * balance. WeChat and Alipay are not paid here: the app asks BeeCloud, whose stand-in answers unpaid.
 * The delivery addresses are rows of table "addresses" (getAddressList, addAddress, editAddress, deleteAddress).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.Backend.Fail;
import standin.Backend.Req;

class Cart {

    private final Backend backend;
    /** The held coupons an order being placed uses: they are spent when it is placed. */
    private final List<JsonObject> spent = new ArrayList<>();

    private Cart(Backend backend) {
        this.backend = backend;
    }

    static void register(Backend backend) {
        Cart cart = new Cart(backend);
        backend.on("getCartList", cart::cartList);
        backend.on("editCart", cart::editCart);
        backend.on("deleteCart", cart::deleteCart);
        backend.on("getAddressList", req -> Backend.one("dataList", cart.mine("addresses", backend.user(req))));
        backend.on("addAddress", req -> cart.saveAddress(req, null));
        backend.on("editAddress", req -> cart.saveAddress(req, req.str("id")));
        backend.on("deleteAddress", cart::deleteAddress);
        backend.on("getSendMoney", req -> Backend.one("sendMoney", cart.shop(req.str("storeId")).get("sendMoney")));
        backend.on("getUserCouponList", cart::userCoupons);
        backend.on("saveCartOrder", cart::saveCartOrder);
        backend.on("saveOrder", cart::saveOrder);
        backend.on("payOrder", req -> cart.payOrder(req, req.str("orderNum"), req.str("payWord")));
        backend.on("/api/erqi/payOrder", req -> cart.payOrder(req, req.str("orderNumber"), req.str("payword")));
    }

    /** The cart grouped by shop; the newer cart also reads the coupon it may use (couponId, discount). */
    private Object cartList(Req req) {
        JsonObject user = backend.user(req);
        String isZhi = req.str("isZhi");
        JsonArray groups = new JsonArray();
        for (JsonElement e : mine("cart", user)) {
            JsonObject line = line(e.getAsJsonObject());
            if (isZhi != null && !isZhi.equals(line.get("isZhi").getAsString())) {
                continue;
            }
            JsonObject group = null;
            for (JsonElement g : groups) {
                if (g.getAsJsonObject().get("id").equals(line.get("storeId"))) {
                    group = g.getAsJsonObject();
                }
            }
            if (group == null) {
                JsonObject shop = shop(line.get("storeId").getAsString());
                group = new JsonObject();
                group.add("id", shop.get("id"));
                group.add("name", shop.get("name"));
                group.add("logo", shop.get("logo"));
                group.addProperty("sendType", "2");
                group.add("sendMoney", shop.get("sendMoney"));
                group.add("isZhi", line.get("isZhi"));
                group.add("cartList", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("cartList").add(line);
        }
        JsonObject answer = Backend.one("dataList", groups);
        for (JsonElement e : mine("userCoupons", user)) {
            JsonObject held = e.getAsJsonObject();
            if (unused(held)) {
                answer.add("couponId", held.get("id"));
                answer.add("userCouponId", held.get("id"));
                answer.add("discount", backend.find("coupons", "id", held.get("couponId").getAsString()).get("money"));
                break;
            }
        }
        return answer;
    }

    /** A cart row with the goods' name, picture, price, SKU and shop from the catalogue. */
    private JsonObject line(JsonObject row) {
        JsonObject line = row.deepCopy();
        JsonObject goods = backend.find("goods", "id", row.get("goodsId").getAsString());
        JsonObject sku = sku(goods, row.get("skuId") == null ? null : row.get("skuId").getAsString());
        line.add("name", goods.get("name"));
        line.add("cover", goods.get("cover"));
        line.add("storeId", goods.get("storeId"));
        line.add("memberprice", sku.get("price"));
        line.add("price", sku.get("price"));
        line.add("stock", sku.get("stock"));
        line.addProperty("isStock", "1");
        JsonArray skuName = new JsonArray();
        skuName.add(sku.get("name"));
        line.add("skuName", skuName);
        line.add("sendMoney", shop(goods.get("storeId").getAsString()).get("sendMoney"));
        line.addProperty("number", row.get("number").getAsString());
        line.addProperty("isZhi", row.has("isZhi") ? row.get("isZhi").getAsString() : "0");
        return line;
    }

    /** The goods' SKU of that id (the goods itself, priced at its member price, when it has none of that id). */
    private static JsonObject sku(JsonObject goods, String skuId) {
        if (goods.has("skuList")) {
            for (JsonElement e : goods.getAsJsonArray("skuList")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(skuId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        JsonObject sku = new JsonObject();
        sku.add("id", goods.get("id"));
        sku.add("name", goods.get("name"));
        sku.add("price", goods.get("memberprice"));
        sku.add("stock", goods.get("stock"));
        return sku;
    }

    /** carts: [{id: goodsId, skuId: the cart line's id, number}]. */
    private Object editCart(Req req) {
        for (JsonElement e : array(req, "carts")) {
            JsonObject cart = e.getAsJsonObject();
            JsonObject row = backend.find("cart", "id", cart.get("skuId").getAsString());
            if (row == null) {
                throw new Fail("购物车商品不存在");
            }
            if (cart.get("number").getAsInt() < 1) {
                throw new Fail("数量不能小于1");
            }
            if (cart.get("number").getAsInt() > line(row).get("stock").getAsInt()) {
                throw new Fail("库存不足");
            }
            row.addProperty("number", cart.get("number").getAsString());
        }
        return null;
    }

    private Object deleteCart(Req req) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : array(req, "ids")) {
            ids.add(e.getAsString());
        }
        if (ids.isEmpty()) {
            throw new Fail("请选择要删除的商品");
        }
        JsonArray cart = backend.table("cart");
        for (int i = cart.size() - 1; i >= 0; i--) {
            if (ids.contains(cart.get(i).getAsJsonObject().get("id").getAsString())) {
                cart.remove(i);
            }
        }
        return null;
    }

    /** The user's coupons not used yet, new-user ones (flag 1) and the shop's (flag 2); id is the held coupon's, type 1 (taken). */
    private Object userCoupons(Req req) {
        JsonObject user = backend.user(req);
        String storeId = req.str("storeId");
        JsonArray dataList = new JsonArray();
        for (String flag : new String[]{"1", "2"}) {
            JsonArray couponList = new JsonArray();
            for (JsonElement e : mine("userCoupons", user)) {
                JsonObject held = e.getAsJsonObject();
                JsonObject coupon = backend.find("coupons", "id", held.get("couponId").getAsString()).deepCopy();
                boolean forShop = storeId == null || !coupon.has("storeId") || storeId.equals(coupon.get("storeId").getAsString());
                if (unused(held) && flag.equals(coupon.get("flag").getAsString()) && forShop) {
                    coupon.add("couponId", coupon.get("id"));
                    coupon.add("id", held.get("id"));
                    coupon.addProperty("type", "1");
                    couponList.add(coupon);
                }
            }
            if (couponList.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("flag", flag);
                group.add("couponList", couponList);
                dataList.add(group);
            }
        }
        return Backend.one("dataList", dataList);
    }

    /**
     * parmList: a shop each: storeId, userCouponId, sendType, sendMoney, remarks, ids (the cart lines' ids, or, from
     * the newer screens, {id, userCouponId} with a coupon for that line).
     */
    private Object saveCartOrder(Req req) {
        JsonObject user = backend.user(req);
        JsonObject address = address(req, user);
        spent.clear();
        String orderNum = orderNum();
        List<JsonObject> orders = new ArrayList<>();
        List<JsonObject> bought = new ArrayList<>();
        for (JsonElement e : array(req, "parmList")) {
            JsonObject shop = e.getAsJsonObject();
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement id : shop.getAsJsonArray("ids")) {
                JsonObject ref = id.isJsonObject() ? id.getAsJsonObject() : new JsonObject();
                String lineId = id.isJsonObject() ? ref.get("id").getAsString() : id.getAsString();
                JsonObject row = backend.find("cart", "id", lineId);
                if (row == null || !row.get("uid").getAsString().equals(user.get("id").getAsString())) {
                    throw new Fail("购物车商品不存在");
                }
                bought.add(row);
                JsonObject line = line(row);
                line.add("userCouponId", ref.get("userCouponId"));
                lines.add(line);
            }
            orders.add(order(user, address, orderNum, str(shop, "storeId"), lines, str(shop, "userCouponId"),
                    str(shop, "sendType"), str(shop, "sendMoney"), str(shop, "remarks")));
        }
        if (orders.isEmpty()) {
            throw new Fail("您还未选择商品");
        }
        return placed(orders, bought);
    }

    /** One goods bought at once: skuId and number, or the newer parmList [{skuId, number}] of one shop. */
    private Object saveOrder(Req req) {
        JsonObject user = backend.user(req);
        JsonObject address = address(req, user);
        spent.clear();
        JsonArray items = req.params.has("parmList") ? array(req, "parmList") : new JsonArray();
        if (items.size() == 0) {
            JsonObject item = new JsonObject();
            item.addProperty("skuId", req.str("skuId"));
            item.addProperty("number", req.str("number"));
            items.add(item);
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("goodsId", goodsOfSku(str(item, "skuId")));
            row.add("skuId", item.get("skuId"));
            row.add("number", item.get("number"));
            lines.add(line(row));
        }
        String storeId = lines.get(0).get("storeId").getAsString();
        JsonObject order = order(user, address, orderNum(), storeId, lines, req.str("userCouponId"),
                req.str("sendType"), req.str("sendMoney"), req.str("remarks"));
        return placed(List.of(order), List.of());
    }

    /** The order of one shop, status 1 (unpaid): goods at the catalogue's prices, less the coupon, plus shipping. */
    private JsonObject order(JsonObject user, JsonObject address, String orderNum, String storeId, List<JsonObject> lines,
                             String userCouponId, String sendType, String sendMoney, String remarks) {
        JsonObject shop = shop(storeId);
        BigDecimal goodsMoney = BigDecimal.ZERO;
        BigDecimal couponMoney = BigDecimal.ZERO;
        int number = 0;
        JsonArray details = new JsonArray();
        for (JsonObject line : lines) {
            BigDecimal amount = new BigDecimal(line.get("memberprice").getAsString()).multiply(new BigDecimal(line.get("number").getAsString()));
            goodsMoney = goodsMoney.add(amount);
            couponMoney = couponMoney.add(off(user, storeId, str(line, "userCouponId"), amount));
            number += line.get("number").getAsInt();
            JsonObject detail = new JsonObject();
            detail.addProperty("id", backend.newId());
            for (String field : new String[]{"goodsId", "skuId", "name", "cover", "skuName", "number"}) {
                detail.add(field, line.get(field));
            }
            detail.add("price", line.get("memberprice"));
            details.add(detail);
        }
        couponMoney = couponMoney.add(off(user, storeId, userCouponId, goodsMoney));
        BigDecimal shipping = "1".equals(sendType) || sendMoney == null || sendMoney.isEmpty() ? BigDecimal.ZERO : new BigDecimal(sendMoney);
        BigDecimal orderMoney = goodsMoney.subtract(couponMoney).add(shipping).setScale(2, RoundingMode.HALF_UP);
        JsonObject order = new JsonObject();
        order.addProperty("id", backend.newId());
        order.addProperty("orderNum", orderNum);
        order.add("uid", user.get("id"));
        order.add("storeId", shop.get("id"));
        order.add("storeName", shop.get("name"));
        order.add("logo", shop.get("logo"));
        order.add("phone", shop.get("phone"));
        order.add("storeAddress", shop.get("address"));
        order.addProperty("status", 1);
        order.addProperty("flag", "0");
        order.addProperty("sendType", sendType == null ? "2" : sendType);
        order.addProperty("sendMoney", shipping.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("couponMoney", couponMoney.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("goodsMoney", goodsMoney.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("orderMoney", orderMoney.toPlainString());
        order.addProperty("number", number);
        order.addProperty("remarks", remarks == null ? "" : remarks);
        order.add("addressId", address.get("id"));
        order.add("userName", address.get("name"));
        order.add("userPhone", address.get("phone"));
        order.addProperty("address", address.get("province").getAsString() + address.get("city").getAsString()
                + address.get("town").getAsString() + address.get("address").getAsString());
        order.addProperty("addTime", now());
        order.addProperty("payType", "");
        order.addProperty("payTime", "");
        order.add("orderDetailsList", details);
        order.add("dataList", details);
        return order;
    }

    /** What a held coupon takes off an amount: its discount rate applies; the amount must reach its threshold. */
    private BigDecimal off(JsonObject user, String storeId, String userCouponId, BigDecimal amount) {
        if (userCouponId == null || userCouponId.isEmpty() || "-1".equals(userCouponId)) {
            return BigDecimal.ZERO;
        }
        JsonObject held = backend.find("userCoupons", "id", userCouponId);
        if (held == null || !held.get("uid").equals(user.get("id")) || !unused(held)) {
            throw new Fail("优惠券不可用");
        }
        JsonObject coupon = backend.find("coupons", "id", held.get("couponId").getAsString());
        if (coupon.has("storeId") && !coupon.get("storeId").getAsString().equals(storeId)) {
            throw new Fail("优惠券不可用");
        }
        if (amount.compareTo(new BigDecimal(coupon.get("price").getAsString())) < 0) {
            throw new Fail("满" + coupon.get("price").getAsString() + "可用");
        }
        spent.add(held);
        return amount.subtract(amount.multiply(new BigDecimal(coupon.get("money").getAsString())));
    }

    /** A held coupon not used yet (status 1, or none: just taken). */
    private static boolean unused(JsonObject held) {
        return !held.has("status") || "1".equals(held.get("status").getAsString());
    }

    /** The orders join table orders, the bought lines leave the cart; the app reads orderNum and orderMoney. */
    private Object placed(List<JsonObject> orders, List<JsonObject> bought) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            backend.table("orders").add(order);
            total = total.add(new BigDecimal(order.get("orderMoney").getAsString()));
        }
        for (JsonObject row : bought) {
            backend.table("cart").remove(row);
        }
        for (JsonObject held : spent) {
            held.addProperty("status", "2");
        }
        JsonObject answer = Backend.one("orderNum", orders.get(0).get("orderNum").getAsString());
        answer.addProperty("orderMoney", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        return answer;
    }

    /** Pays the orders of orderNum from the balance: payWord must be the user's pay password (MD5). */
    private Object payOrder(Req req, String orderNum, String payWord) {
        JsonObject user = backend.user(req);
        List<JsonObject> orders = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : mine("orders", user)) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("orderNum").getAsString().equals(orderNum)) {
                if (order.get("status").getAsInt() != 1) {
                    throw new Fail("订单已支付");
                }
                orders.add(order);
                total = total.add(new BigDecimal(order.get("orderMoney").getAsString()));
            }
        }
        if (orders.isEmpty()) {
            throw new Fail("订单不存在");
        }
        if (!user.has("payPassword")) {
            throw new Fail("请先设置支付密码");
        }
        if (!user.get("payPassword").getAsString().equals(payWord)) {
            throw new Fail("支付密码错误");
        }
        BigDecimal balance = new BigDecimal(user.get("balance").getAsString());
        if (balance.compareTo(total) < 0) {
            throw new Fail("余额不足，请充值！");
        }
        user.addProperty("balance", balance.subtract(total).setScale(2, RoundingMode.HALF_UP).toPlainString());
        Wallet.bill(backend, user, "1", total, "订单支付 " + orderNum);
        for (JsonObject order : orders) {
            order.addProperty("status", "1".equals(order.get("sendType").getAsString()) ? 9 : 2);
            order.addProperty("payType", "1");
            order.addProperty("payTime", now());
        }
        return null;
    }

    private JsonObject address(Req req, JsonObject user) {
        JsonObject address = backend.find("addresses", "id", req.str("addressId"));
        if (address == null || !address.get("uid").equals(user.get("id"))) {
            throw new Fail("请选择收货地址");
        }
        return address;
    }

    /**
     * addAddress writes a row of table "addresses", editAddress changes the fields it is sent (the old list sends
     * only isdefault). A user has one default address: setting one clears the others.
     */
    private Object saveAddress(Req req, String id) {
        JsonObject user = backend.user(req);
        JsonObject address;
        if (id == null) {
            address = new JsonObject();
            address.addProperty("id", backend.newId());
            address.add("uid", user.get("id"));
            address.addProperty("isdefault", "0");
            backend.table("addresses").add(address);
        } else {
            address = myAddress(id, user);
        }
        for (String field : new String[]{"name", "phone", "province", "city", "town", "address", "isdefault"}) {
            if (req.str(field) != null) {
                address.addProperty(field, req.str(field));
            }
        }
        if ("1".equals(address.get("isdefault").getAsString())) {
            for (JsonElement e : mine("addresses", user)) {
                if (e != address) {
                    e.getAsJsonObject().addProperty("isdefault", "0");
                }
            }
        }
        return null;
    }

    private Object deleteAddress(Req req) {
        backend.table("addresses").remove(myAddress(req.str("id"), backend.user(req)));
        return null;
    }

    private JsonObject myAddress(String id, JsonObject user) {
        JsonObject address = backend.find("addresses", "id", id);
        if (address == null || !address.get("uid").equals(user.get("id"))) {
            throw new Fail("地址不存在");
        }
        return address;
    }

    private String goodsOfSku(String skuId) {
        for (JsonElement e : backend.table("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (goods.get("id").getAsString().equals(skuId) || sku(goods, skuId).get("id").getAsString().equals(skuId)) {
                return goods.get("id").getAsString();
            }
        }
        throw new Fail("商品不存在");
    }

    JsonObject shop(String id) {
        JsonObject shop = backend.find("shops", "id", id);
        if (shop == null) {
            throw new Fail("店铺不存在");
        }
        return shop;
    }

    /** The rows of a table that belong to the user (field uid). */
    private JsonArray mine(String table, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : backend.table(table)) {
            if (user.get("id").equals(e.getAsJsonObject().get("uid"))) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** A list parameter: a JSON array in the json field, or the text of a list in a form field. */
    static JsonArray array(Req req, String name) {
        JsonElement e = req.params.get(name);
        if (e == null || e.isJsonNull()) {
            return new JsonArray();
        }
        return e.isJsonArray() ? e.getAsJsonArray() : JsonParser.parseString(e.getAsString()).getAsJsonArray();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private String orderNum() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date()) + backend.newId();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
