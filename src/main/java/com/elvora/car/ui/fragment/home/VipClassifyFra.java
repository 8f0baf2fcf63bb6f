package com.elvora.car.ui.fragment.home;

import com.elvora.car.http.Url;

import java.util.Map;

/**
 * VIP专享商品: the goods list of NewGoodsFra, from getVipGoodsPage
 */
public class VipClassifyFra extends NewGoodsFra {

    @Override
    public String getTitleName() {
        return "VIP专享";
    }

    @Override
    protected String listUrl(Map<String, Object> params) {
        return Url.getVipGoodsPage;
    }
}
