/*
 * Pairs one spec category name with its list of value strings, both fixed by the constructor; the
 * list reference is kept as passed, not copied.
 */
package com.elvora.car.model;

import java.util.List;

/**
 * 规格分类及其规格值
 */
public class SkuModel {
    private String skuCateName;
    private List<String> skuList2;

    public SkuModel(String skuCateName, List<String> skuList2) {
        this.skuCateName = skuCateName;
        this.skuList2 = skuList2;
    }

    public String getSkuCateName() {
        return skuCateName;
    }

    public List<String> getSkuList2() {
        return skuList2;
    }
}
