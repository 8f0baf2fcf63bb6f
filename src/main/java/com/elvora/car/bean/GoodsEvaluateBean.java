/*
 * Carries one evaluation's content, orderScore, image and id. images starts as an empty ArrayList,
 * so adding to it needs no null check.
 */
package com.elvora.car.bean;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluateBean {
    public String content;
    public List<String> images = new ArrayList<>();
    public String orderScore;
    public String image;
    public String id;
}
