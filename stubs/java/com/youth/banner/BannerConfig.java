// Stand-in for youth Banner 1.4 (com.youth.banner, not served here; the served 2.x has another API): indicator styles and places.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
