package com.elvora.car.ui.fragment.jtcg;

/**
 * 我的集团采购详情: 与集团采购详情同一界面
 */
public class UserJtcgDetail extends JtcgDetailFra {
}
