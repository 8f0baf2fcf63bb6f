/*
 * Gathers the server endpoint URLs used for HTTP requests as string constants. The endpoints cover
 * boards, master listings and works, comments, likes and stars, certification applications,
 * group-buy orders, custom-order filters, complaints, and a user's published, downloaded, saved
 * and deleted resources. Every endpoint constant is built by appending a fixed path to IPTEST, so
 * all of them point at the same base server.
 */
package com.elvora.car.http;

/**
 * The class only holds static fields. Because the endpoint constants are computed when the class
 * is initialised, they capture whatever IPTEST held at that moment.
 */
public class Url1 {

    /**
     * Reads the base server from the system property elvora.server and falls back to a built-in
     * default when the property is absent. The property must be set before this class is first
     * touched. The field is public and non-final, but reassigning it later does not change the
     * endpoint strings, which were already built.
     */
    public static String IPTEST = System.getProperty("elvora.server", "http://203.0.113.10:8080");

    /**
     * A separate base address held as a public, non-final string. The endpoint constants below are
     * built from IPTEST rather than from this field.
     */
    public static String IP="http://www.app.example";

    // ------------------------- 版块 -------------------------

    //获取版块图片、title等
    public final static String getDashiTopImg =IPTEST+"/api/erqi/getDashiTopImg";
    //获取说明或提示
    public final static String gettihsi =IPTEST+"/api/erqi/getDashiTishi";
    //获取大师分页列表
    public final static String getdashilist =IPTEST+"/api/erqi/getDashiPage";
    //获取拼团列表
    public final static String getpintuan =IPTEST+"/api/erqi/getDashiPintuanPage";
    //获取主选的分类
    public final static String getdashitype =IPTEST+"/api/erqi/getDashiType";
    //条件获取作品列表
    public final static String getdashizuopin =IPTEST+"/api/erqi/getDashiZuopinPage";
    //作品详情
    public final static String getzuopinXiangxi =IPTEST+"/api/erqi/getDashiZuopinDetails";
    //获取大师的作品列表
    public final static String getdashizuopinByid =IPTEST+"/api/erqi/getDashiDeZuopinPage";
    //根据作品id获取评论列表
    public final static String getdashizuopinpl =IPTEST+"/api/erqi/getDashizuopinPinglunPage";
    //评论作品
    public final static String dashizp_pl =IPTEST+"/api/erqi/dashizuopinPinglun";
    //点击作品红心
    public final static String dashizp_hx =IPTEST+"/api/erqi/dashizuopinDianjiHongxin";
    //点击作品星星
    public final static String dashizp_xx =IPTEST+"/api/erqi/dashizuopinDianjiXingxing";
    //认证申请
    public final static String dashizp_rz =IPTEST+"/api/erqi/dashiSaveShenqing";
    //大师详情
    public final static String dashizp_xiangqing =IPTEST+"/api/erqi/getDashiDetails";
    //修改认证申请
    public final static String dashizp_xg =IPTEST+"/api/erqi/dashiUpdateShenqing";
    //发布作品
    public final static String dashizp_fbzp =IPTEST+"/api/erqi/dashiFabuZuopin";
    //添加拼团
    public final static String dashizp_tjpt =IPTEST+"/api/erqi/dashiSavePintuan";
    //拼团详情
    public final static String dashizp_ptxq =IPTEST+"/api/erqi/getDashiPintuanDetails";
    //大师待成拼团的列表
    public final static String dashizp_ptctlb =IPTEST+"/api/erqi/getDashiPintuanDaichengtuanPage";
    //超级拼团生成订单
    public final static String dashizp_cjpt =IPTEST+"/api/erqi/dashiPintuanCreateOrder";
    //独拼团生成订单
    public final static String dashiPintuanDanduCreateOrder=IPTEST+"/api/erqi/dashiPintuanDanduCreateOrder";
    //捐采定制-筛选-款式
    public final static String jcdz_type1 =IPTEST+"/api/erqi/getJuancaiTypeOne";
    //捐采定制-筛选-工艺
    public final static String jcdz_type2 =IPTEST+"/api/erqi/getJuancaiTypeTwo";
    //捐采定制-筛选-颜色
    public final static String jcdz_type3 =IPTEST+"/api/erqi/getJuancaiColor";
    //捐采定制-提交定单
    public final static String jcdz_tjdd =IPTEST+"/api/erqi/juancaiCreateOrder";
    //板型-提交投诉
    public final static String banxing_tousu =IPTEST+"/api/erqi/banxingFabiaoTousu";
    //板型-投诉列表
    public final static String banxing_tousu_list =IPTEST+"/api/erqi/getBanxingUserTousuPage";
    //我的-我发布的
    public final static String banxing_wdfb =IPTEST+"/api/erqi/myBanxingFabu";
    //我的-我下载的
    public final static String banxing_wdxz =IPTEST+"/api/erqi/myBanxingXiazai";
    //我的-收藏
    public final static String banxing_wdsc =IPTEST+"/api/erqi/myBanxingShoucang";
    //资源-我发布的
    public final static String zxxx_wfbd =IPTEST+"/api/erqi/getMyZiyuanPage";
    //资源-我收藏的
    public final static String zxxx_wscd =IPTEST+"/api/erqi/getMyShoucangZiyuanPage";
    //资源-点击红心
    public final static String zxxx_djhx =IPTEST+"/api/erqi/ziyuanDianjiHongxin";
    //资源-点击收藏
    public final static String zxxx_djsc =IPTEST+"/api/erqi/ziyuanShoucang";
    //删除资源
    public final static String deleteZiyuan =IPTEST+"/api/erqi/deleteZiyuan";

}
