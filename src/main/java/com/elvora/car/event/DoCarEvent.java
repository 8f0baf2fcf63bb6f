/*
 * Immutable message describing a cart action: whether an item was selected or its quantity
 * changed, and in the retail or the wholesale cart. It carries the cart id, goods id and a
 * quantity sent as a string.
 */
package com.elvora.car.event;

public class DoCarEvent {
    private int type;//0:选中 1:修改数量
    private int carType;//0:零售 1:批发
    private String cartId;
    private String goodsId;
    private String qty;

    public DoCarEvent(int type, int carType, String cartId, String goodsId, String qty) {
        this.type = type;
        this.carType = carType;
        this.cartId = cartId;
        this.goodsId = goodsId;
        this.qty = qty;
    }

    public int getType() {
        return type;
    }

    public int getCarType() {
        return carType;
    }

    public String getCartId() {
        return cartId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getQty() {
        return qty;
    }
}
