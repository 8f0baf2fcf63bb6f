/*
 * Reuses the goods search results, overriding only searchType to return "2".
 */
package com.elvora.car.ui.fragment.shop;

/**
 * 门店服务搜索结果列表
 */
public class ShopServiceSearchResultFra extends ShopGoodsSearchResultFra {

    @Override
    protected String searchType(){
        return "2";
    }
}
