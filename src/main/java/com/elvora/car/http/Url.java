/*
 * Holds the addresses the app's HTTP layer calls, as static string fields set once when the class
 * is initialised. A server base is read from the system property elvora.server, with a built-in
 * fallback, and stored in IP and IPTEST. Most endpoint fields are that base joined with a fixed
 * path, so they all move together when the property changes. A smaller set are fixed absolute
 * addresses for agreement pages, share links and an image; these ignore the base. Some share
 * entries are String.format templates or prefixes that callers must complete before use.
 */
package com.elvora.car.http;

/**
 * Has only static fields and no methods, so nothing here needs an instance. Static initialisers
 * run top to bottom, which is why every field built from IP or IPTEST sits below those two
 * declarations. Java rejects a simple-name forward reference, so moving such a field above them
 * will not compile.
 */
public class Url {

    /**
     * Fixed absolute image address that does not use IP, so pointing the app at another server
     * leaves it unchanged. It is not final, so any code that reassigns it changes what every later
     * reader sees.
     */
    public static String PIC = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2F01.minipic.eastday.com%2F20181110%2F20181110142347_874551a0d6a5cc40057d38e3818dbe40_5.jpeg&refer=http%3A%2F%2F01.minipic.eastday.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1615196968&t=cd8d017dbe0d2e6783e7fa1077aff377";
    /**
     * Query suffix appended to a video address to request a still image instead of the video. It
     * starts with "?", so it only fits a URL that has no query string yet. Appending it to an
     * address that already has one gives a second "?", which the server would read as part of a
     * parameter value.
     */
    public static String VideoEnd = "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast";

    /**
     * Read once, during class initialisation. If the JVM starts with elvora.server set, that value
     * is used; otherwise the default is used. Paths below all begin with "/", so the base must not
     * end with one: a base "X/" plus "/api/service" gives "X//api/service". Reassigning IP later
     * does not rebuild any field already joined with it.
     */
    public static String IP = System.getProperty("elvora.server", "http://203.0.113.10:8080");
    /**
     * Reads the same property with the same default as IP, so the two are equal at start-up. Only
     * the /api/erqi endpoints use it, so changing this line alone moves that group to another
     * server without affecting the rest.
     */
    public static String IPTEST = System.getProperty("elvora.server", "http://203.0.113.10:8080");

    /**
     * Final, so it keeps the base captured at class initialisation even if IP is reassigned
     * afterwards. IP is not a compile-time constant, so this value is computed at class
     * initialisation and not inlined into callers.
     */
    public static final String service = IP+"/api/service";//消息

    //新版 分享url start
    public static String AboutUs = "http://www.app-site.example/carowner/a/agreement/agreement/disPlayDetail?id=c8d03b9d47704ec9b4b1e359f80c49ce";//关于我们
    /**
     * These agreement pages live on a separate site and do not use IP. They share one path and
     * differ only in the id query parameter. Changing the server base never moves them.
     */
    public static String YHXY = "http://www.app-site.example/carowner/a/agreement/agreement/disPlayDetail?id=3dd69f8aa67846c792955a62d78e142e";//用户协议
    public static String YSZC = "http://www.app-site.example/carowner/a/agreement/agreement/disPlayDetail?id=4";//隐私政策
    public static String JFGZ = "http://www.app-site.example/carowner/a/agreement/agreement/disPlayDetail?id=5";//积分规则
    public static String DZXY = "http://www.app-site.example/carowner/a/agreement/agreement/disPlayDetail?id=9";//电子协议

    /**
     * Format template with two %s slots, filled in order as pid then type. For example,
     * String.format(ShareRegister, "12", "1") ends with "pid=12&type=1". Passing fewer than two
     * arguments makes String.format throw MissingFormatArgumentException, and extra arguments are
     * ignored.
     */
    public static String ShareRegister = "http://www.app-site.example/#/?pid=%s&type=%s";//App分享链接
    /**
     * Ready-made share link with an empty pid and type fixed at 1. It has no placeholders, so it
     * is used as is rather than passed through String.format.
     */
    public static String ShareUrl = "http://www.app-site.example/#/?pid=&type=1";//App分享注册
    //分享url end

    public static String uploadFile = IP + "/api/addimg";//上传文件

    /**
     * Start of the /api/erqi group. Every field from here through getYeji is final and built from
     * IPTEST rather than IP, so this group follows IPTEST alone.
     */
    public static final String getXinpinshoufaImg = IPTEST + "/api/erqi/getXinpinshoufaImg";//获取新品首发轮播图
    public static final String getVideoPage = IPTEST + "/api/erqi/getVideoPage";//获取视频首页页面
    public static final String getVideoGuanzhuPage = IPTEST + "/api/erqi/getVideoGuanzhuPage";//获取视频关注页面
    public static final String getVideoPinglunPage = IPTEST + "/api/erqi/getVideoPinglunPage";//获取视频评论页面
    public static final String videoPinglun = IPTEST + "/api/erqi/videoPinglun";//视频评论
    public static final String videoDianzan = IPTEST + "/api/erqi/videoDianzan";//视频点赞
    public static final String shipinFabu = IPTEST + "/api/erqi/shipinFabu";//视频发布

    public static final String getZiyuanPage = IPTEST + "/api/erqi/getZiyuanPage";//获取资源社区页面
    public static final String getZiyuanType = IPTEST + "/api/erqi/getZiyuanType";//获取资源类型列表
    public static final String getZiyuanDetails = IPTEST + "/api/erqi/getZiyuanDetails";//获取资源详情
    public static final String ziyuanPinglun = IPTEST + "/api/erqi/ziyuanPinglun";//资源评论
    public static final String getZiyuanPinglunPage = IPTEST + "/api/erqi/getZiyuanPinglunPage";//获取资源评论页面
    public static final String userGuanzhuUser = IPTEST + "/api/erqi/userGuanzhuUser";//关注用户
    public static final String fabuZiyuan = IPTEST + "/api/erqi/fabuZiyuan";//发布资源

    public static final String getBanxingPage = IPTEST + "/api/erqi/getBanxingPage";//获取板型库首页页面
    /**
     * The one-level and two-level category lookups are separate endpoints. A caller that needs
     * both levels makes two requests.
     */
    public static final String getBanxingOneType = IPTEST + "/api/erqi/getBanxingOneType";//获取板型一级类目
    public static final String getBanxingTwoType = IPTEST + "/api/erqi/getBanxingTwoType";//获取板型二级类目
    public static final String getBanxingDetails = IPTEST + "/api/erqi/getBanxingDetails";//获取板型详情
    public static final String getBanxingPinglunPage = IPTEST + "/api/erqi/getBanxingPinglunPage";//获取板型评论页面
    public static final String banxingFabiaoPinglun = IPTEST + "/api/erqi/banxingFabiaoPinglun";//板型发表评论
    public static final String banxingFabu = IPTEST + "/api/erqi/banxingFabu";//发布板型

    public static final String jituancaiGouPage = IPTEST + "/api/erqi/jituancaiGouPage";//获取集团采购首页页面
    public static final String jituancaiGouDetails = IPTEST + "/api/erqi/jituancaiGouDetails";//获取集团采购详情
    /**
     * Listing, accepting and rejecting bids are three separate endpoints that share the
     * getJituancaigou and jituancaigou prefixes.
     */
    public static final String getJituancaigouJingbiaoPage = IPTEST + "/api/erqi/getJituancaigouJingbiaoPage";//获取集团采购中标信息页面
    public static final String jituancaigouJingbiaoZhongbiao = IPTEST + "/api/erqi/jituancaigouJingbiaoZhongbiao";//中标
    public static final String jituancaigouJingbiaoJujue = IPTEST + "/api/erqi/jituancaigouJingbiaoJujue";//拒绝中标
    public static final String jituancaiGouGetJiaodiankuanxing = IPTEST + "/api/erqi/jituancaiGouGetJiaodiankuanxing";//获取交底款型
    public static final String jituancaiGouGetJiaodiangongyi = IPTEST + "/api/erqi/jituancaiGouGetJiaodiangongyi";//获取交底工艺
    public static final String jituancaiGouFabu = IPTEST + "/api/erqi/jituancaiGouFabu";//发布集团采购
    public static final String jituancaigouCanyuJingbiao = IPTEST + "/api/erqi/jituancaigouCanyuJingbiao";//参与竞标

    public static final String vipShenqing = IPTEST + "/api/erqi/vipShenqing";//VIP申请
    /**
     * The goods category endpoints are split by level, one to three, plus getGoodsType. Per its
     * comment, getGoodsType serves categories of different levels from one path.
     */
    public static final String getGoodsOneType = IPTEST + "/api/erqi/getGoodsOneType";//获取商品一级类目
    public static final String getGoodsTwoType = IPTEST + "/api/erqi/getGoodsTwoType";//获取商品二级类目
    public static final String getGoodsThreeType = IPTEST + "/api/erqi/getGoodsThreeType";//获取商品三级类目
    public static final String getGoodsType = IPTEST + "/api/erqi/getGoodsType";//获取商品不同等级类目
    public static final String getVipGoods = IPTEST + "/api/erqi/getVipGoods";//获取VIP商品
    public static final String getVipGoodsPage = IPTEST + "/api/erqi/getVipGoodsPage";//获取VIP商品更多
    public static final String getGoodsPage = IPTEST + "/api/erqi/getGoodsPage";//获取商品列表
    public static final String getZuixinGoodsPage = IPTEST + "/api/erqi/getZuixinGoodsPage";//获取最新商品
    public static final String getPinkongType = IPTEST + "/api/erqi/getPinkongType";//获取拼空类型
    public static final String getPinkongPage = IPTEST + "/api/erqi/getPinkongPage";//获取拼空列表
    public static final String pinkongFankui = IPTEST + "/api/erqi/pinkongFankui";//拼空反馈

    public static final String getMyBuyDashiPintuanPage = IPTEST + "/api/erqi/getMyBuyDashiPintuanPage";//获取我买的大师拼团页面
    public static final String getMyDashiPintuanMaichuPage = IPTEST + "/api/erqi/getMyDashiPintuanMaichuPage";//获取我的大师拼团别人买页面
    /**
     * The team-purchase order endpoints share the pintuanOrder and dashiPintuan prefixes. Each
     * action has its own path, so adding a new action means adding a field rather than a parameter
     * here.
     */
    public static final String getPintuanOrderDetails = IPTEST + "/api/erqi/getPintuanOrderDetails";//获取拼团订单详情
    public static final String pintuanOrderFahuo = IPTEST + "/api/erqi/pintuanOrderFahuo";//拼团订单发货
    public static final String pintuanOrderShouhuo = IPTEST + "/api/erqi/pintuanOrderShouhuo";//拼团订单收货
    public static final String dashiPintuanOrderPay = IPTEST + "/api/erqi/dashiPintuanOrderPay";//大师拼团订单支付
    public static final String dashiPintuanDanduOrderPay = IPTEST + "/api/erqi/dashiPintuanDanduOrderPay";//大师拼团订单单独支付

    public static final String getJuancaiOrderPage = IPTEST + "/api/erqi/getJuancaiOrderPage";//获取卷材订单列表页面
    public static final String getJuancaiOrderDetails = IPTEST + "/api/erqi/getJuancaiOrderDetails";//获取卷材订单详情
    public static final String juancaiOrderQuxiao = IPTEST + "/api/erqi/juancaiOrderQuxiao";//取消订单
    public static final String juancaiOrderShouhuo = IPTEST + "/api/erqi/juancaiOrderShouhuo";//订单收货
    public static final String juancaiOrderPay = IPTEST + "/api/erqi/juancaiOrderPay";//卷材拼单支付

    public static final String getShimingrenzheng = IPTEST + "/api/erqi/getShimingrenzheng";//获取实名认证
    public static final String shimingrenzheng = IPTEST + "/api/erqi/shimingrenzheng";//实名认证
    /**
     * Recharge is split into two endpoints: one whose comment says it creates the order and one
     * whose comment says it pays it. Each is a separate request from the caller.
     */
    public static final String chongzhiCreateOrder = IPTEST + "/api/erqi/chongzhiCreateOrder";//充值生成订单
    public static final String chongzhiOrderPay = IPTEST + "/api/erqi/chongzhiOrderPay";//充值订单支付
    public static final String getProblem = IPTEST + "/api/erqi/getProblem";//获取常见问题
    public static final String getProblemDetails = IPTEST + "/api/erqi/getProblemDetails";//获取常见问题详情
    public static final String getKefurexian = IPTEST + "/api/erqi/getKefurexian";//获取客服热线
    public static final String getShoucangDashizuopin = IPTEST + "/api/erqi/getShoucangDashizuopin";//获取我的收藏大师作品
    public static final String getDashiMyZuopinPage = IPTEST + "/api/erqi/getDashiMyZuopinPage";//大师获取我的作品页面
    public static final String getPingtaiGoodsOrderPage = IPTEST + "/api/erqi/getPingtaiGoodsOrderPage";//获取平台商品订单页面

    public static final String getMyVideoPage = IPTEST + "/api/erqi/getMyVideoPage";//获取我的视频页面
    public static final String getMyLikeVideoPage = IPTEST + "/api/erqi/getMyLikeVideoPage";//获取点赞视频页面
    public static final String getMyFensiPage = IPTEST + "/api/erqi/getMyFensiPage";//获取我的粉丝页面
    public static final String getMyGuanzhuPage = IPTEST + "/api/erqi/getMyGuanzhuPage";//获取我关注的页面
    public static final String getMyVideoInfo = IPTEST + "/api/erqi/getMyVideoInfo";//获取视频信息
    public static final String deleteVideo = IPTEST + "/api/erqi/deleteVideo";//删除视频
    public static final String getPinkongDetails = IPTEST + "/api/erqi/getPinkongDetails";//获取拼空详情
    public static final String payOrder = IPTEST + "/api/erqi/payOrder";//商品订单在线支付订单
    public static final String getVIPTixing = IPTEST + "/api/erqi/getVIPTixing";//获取充值VIP提醒
    public static final String getBanxingWenjianGeshi = IPTEST + "/api/erqi/getBanxingWenjianGeshi";//获取板型下载文件格式
    /**
     * Pattern download also uses separate endpoints: one for the order, one for payment and one
     * for the download count. The code here imposes no order on them.
     */
    public static final String banxingCreateOrder = IPTEST + "/api/erqi/banxingCreateOrder";//板型下载生成订单
    public static final String banxingOrderPay = IPTEST + "/api/erqi/banxingOrderPay";//板型下载支付订单
    public static final String addBanxingXiazaiNum = IPTEST + "/api/erqi/addBanxingXiazaiNum";//增加板型下载次数
    public static final String getJuancaiIndexImg = IPTEST + "/api/erqi/getJuancaiIndexImg";//获取卷材首页
    public static final String banxingHongxin = IPTEST + "/api/erqi/banxingHongxin";//板型点击爱心
    public static final String getVideoDetails = IPTEST + "/api/erqi/getVideoDetails";//获取视频详情
    public static final String jituancaiGouDianjiHongxin = IPTEST + "/api/erqi/jituancaiGouDianjiHongxin";//集团采购点击爱心
    public static final String jituancaiGouDianjiXingxing = IPTEST + "/api/erqi/jituancaiGouDianjiXingxing";//集团采购点击收藏
    public static final String getJituancaigouMyJingbiaoPage = IPTEST + "/api/erqi/getJituancaigouMyJingbiaoPage";//集团采购获取我的竞标页面
    public static final String myJituancaiGouShoucangPage = IPTEST + "/api/erqi/myJituancaiGouShoucangPage";//获取我的集团采购收藏
    public static final String jituancaiGouMyPage = IPTEST + "/api/erqi/jituancaiGouMyPage";//获取我的集团采购页面
    public static final String addBanxingZhuanfaNum = IPTEST + "/api/erqi/addBanxingZhuanfaNum";//增加板型转发次数
    public static final String jituancaigouAddZhuanfaNum = IPTEST + "/api/erqi/jituancaigouAddZhuanfaNum";//集团采购增加转发次数
    public static final String getMessageIndex = IPTEST + "/api/erqi/getMessageIndex";//获取消息首页
    public static final String addDashizuopinZhuanfaNum = IPTEST + "/api/erqi/addDashizuopinZhuanfaNum";//增加大师作品转发次数
    public static final String ziyuanPinglunDianjiHongxin = IPTEST + "/api/erqi/ziyuanPinglunDianjiHongxin";//资源评论点击爱心
    /**
     * The path segment is spelled getMemssageTopBanner, unlike the field name. Anyone searching by
     * the server path has to use the path text as written.
     */
    public static final String getMessageTopBanner = IPTEST + "/api/erqi/getMemssageTopBanner";//获取消息首页轮播
    public static final String deleteBanxing = IPTEST + "/api/erqi/deleteBanxing";//删除板型
    public static final String lingquYouhuiquan = IPTEST + "/api/erqi/lingquYouhuiquan";//领取优惠券
    public static final String sanfangBindPhone = IPTEST + "/api/erqi/sanfangBindPhone";//第三方绑定手机
    public static final String dashiPintuanCollection = IPTEST + "/api/erqi/dashiPintuanCollection";//大师拼团收藏
    public static final String dashiPintuanDanduCreateOrder = IPTEST + "/api/erqi/dashiPintuanDanduCreateOrder";//大师拼团购单独生成订单
    public static final String getPintuanCollectionPage = IPTEST + "/api/erqi/getPintuanCollectionPage";//获取拼团收藏点赞页面
    public static final String getDashiShouyiPage = IPTEST + "/api/erqi/getDashiShouyiPage";//获取大师收益页面
    public static final String getDashiMyPintuanPage = IPTEST + "/api/erqi/getDashiMyPintuanPage";//获取大师的我的拼团页面
    public static final String deleteDashiPintuan = IPTEST + "/api/erqi/deleteDashiPintuan";//删除大师拼团
    /**
     * Last field of the IPTEST group. Fields below this point go back to IP or to fixed addresses.
     */
    public static final String getYeji = IPTEST + "/api/erqi/getYeji";//获取业绩



    /**
     * Ends with "invitationCode=", so the caller appends the code directly. For example, appending
     * "AB12" gives "...invitationCode=AB12". Appending nothing leaves the parameter empty.
     */
    public static String SHAREURL = "http://m.share-site.example/h5/#/pages/register/index?invitationCode=";
    /**
     * Same template text as ShareRegister, but held in its own field. Reassigning one does not
     * change the other, and both take pid then type through String.format.
     */
    public static String SHAREUSERURL = "http://www.app-site.example/#/?pid=%s&type=%s";
    /**
     * Fixed details page with no query string. Any identifier has to be added by the caller.
     */
    public static String SHAREDTURL = "http://m.share-site.example/h5/#/pages/index/details";
    /**
     * Begins with the same prefix as WebUrlStart but is written out in full rather than built from
     * it. A change to WebUrlStart does not reach this field.
     */
    public static String HZXY = "http://203.0.113.20/appmanger/em/app/protocol/2/4bb60a0fa44648f2b5fa5758317f79b3";//合作协议
    /**
     * Built from IP with the path /display/agreement and id=3. YSBHXY and FWXY further down use
     * /boxgame/display/agreement instead, so these agreement pages resolve to different server
     * paths.
     */
    public static String JBXZ = IP+"/display/agreement?id=3";//集体谈判集中认购

    /**
     * Prefix ending in "/", meant to have a protocol path appended. The appended part must not
     * start with "/", or the result contains "//".
     */
    public static String WebUrlStart = "http://203.0.113.20/appmanger/em/app/protocol/";




    /**
     * Start of the account endpoints. Paths here fall under either /pub/api or /authc/api; the
     * path prefix is the only thing that separates the two groups.
     */
    public static String register = IP + "/pub/api/user/register";//用户注册

    public static String smsCode = IP + "/pub/api/user/sms_code";//获取验证码

    public static String login = IP + "/pub/api/user/login";//登录接口

    public static String save = IP + "/pub/api/user/save";//完善个人资料

    /**
     * The field is bindingMobile but the path segment is banging_mobile. Keep the path text as it
     * is when matching server routes.
     */
    public static String bindingMobile = IP + "/pub/api/user/banging_mobile";//绑定手机

    /**
     * The field name is findPassword, but the request goes to reset_password.
     */
    public static String findPassword = IP + "/pub/api/user/reset_password";//找回密码

    public static String getUser = IP + "/authc/api/user/get_user";//获取个人资料

    public static String editUser = IP + "/authc/api/user/edit_user";//修改个人资料

    public static String userOperation = IP + "/authc/api/user/user_operation";//用户操作

    public static String selectMyCar = IP + "/authc/api/brand/select_my_car";//获取我的车型

    public static String setDefaultCar = IP + "/authc/api/brand/set_default_car";//设置默认车型

    /**
     * Deletes through /brand/delete_car_by_id. deleteCars further down uses the same final segment
     * under /order, so the two fields reach different server modules.
     */
    public static String deleteCarById = IP + "/authc/api/brand/delete_car_by_id";//删除车型

    public static String selectBrandList = IP + "/pub/api/home/select_brand_list";//获取所有车型

    public static String selectCardModelType = IP + "/pub/api/home/select_card_model_type";//获取车型相关

    public static String saveCar = IP + "/authc/api/brand/save_car";//添加车辆

    public static String selectOldAndNewCar = IP + "/pub/api/home/select_old_and_new_car";//获取二手车

    public static String selectCarType = IP + "/pub/api/home/select_car_type";//获取车型数

    public static String getCarDetail = IP + "/pub/api/home/find_old_and_new_car_detail_by_id";//获取车型信息详情

    public static String selectRecomment = IP + "/pub/api/home/select_recomment_by_car_id";//推荐车辆

    public static String seeCar = IP + "/authc/api/brand/appointment_see_car";//预约看车

    public static String getstoreDetail = IP + "/pub/api/home/select_store_detail";//获取商户详情信息

    public static String selectStoreCarousel = IP + "/pub/api/dict/select_store_carousel";//获取商户轮播

    public static String selectDefaultCar = IP + "/authc/api/brand/select_default_car";//获取默认车型

    public static String deleteLogistics = IP + "/authc/api/logistics/delete_logistics_by_id";//删除物流

    public static String selectLogisticsList = IP + "/authc/api/logistics/select_logistics_list";//物流列表

    public static String setDefault = IP + "/authc/api/logistics/set_default";//设置默认

    public static String editLogisticsById = IP + "/authc/api/logistics/edit_logistics_by_id";//修改物流

    public static String saveLogistics = IP + "/authc/api/logistics/save_logistics";//添加物流

    /**
     * Its comment lists several kinds of favourites behind this one path. findUserCollection and
     * removeCollection sit under the same /logistics module.
     */
    public static String userCollection = IP + "/authc/api/logistics/user_collection";//商品收藏、二手车收藏、二手车房源收藏

    public static String findUserCollection = IP + "/authc/api/logistics/find_user_collection";//查看收藏

    public static String saveContacts = IP + "/authc/api/logistics/save_contacts";//新增常用联系人

    public static String selectContacts = IP + "/authc/api/logistics/select_contacts";//常用联系人列表

    public static String settingDefault = IP + "/authc/api/logistics/setting_default";//设置默认常用联系人

    public static String deleteContacts = IP + "/authc/api/logistics/delete_contacts";//删除常用联系人

    public static String updateContacts = IP + "/authc/api/logistics/update_contacts";//修改常用联系人

    /**
     * The message endpoints share /authc/api/message. Listing, deleting one, clearing all, marking
     * read and counting unread each have their own path.
     */
    public static String findMessageList = IP + "/authc/api/message/find_message_list";//获取消息列表

    public static String deleteMessageById = IP + "/authc/api/message/delete_message_by_id";//删除消息

    public static String clearMessage = IP + "/authc/api/message/clear_message";//清空消息

    public static String readed = IP + "/authc/api/message/readed";//消息状态改为已读

    public static String getNotRead = IP + "/authc/api/message/get_not_read_size";//未读消息数量

    public static String removeCollection = IP + "/authc/api/logistics/remove_collection";//取消收藏

    public static String insurance = IP + "/authc/api/business/insurance";//车险

    public static String selectUserList = IP + "/authc/api/order/select_user_list";//购物车商品列表

    public static String selectStoreList = IP + "/pub/api/home/select_store_list";//查询门店列表

    public static String selectStoreInsurance = IP + "/pub/api/home/select_store_insurance";//查询商户关联车险

    public static String submit = IP + "/authc/api/insurance/submit";//车险购买提交

    public static String selectBuyInsurance = IP + "/pub/api/dict/select_buy_insurance";//交强险详情

    public static String selectCommercialInsurance = IP + "/pub/api/dict/select_commercial_insurance";//商业险详情

    public static String selectNature = IP + "/pub/api/dict/select_nature";//车辆性质

    public static String cooperation = IP + "/authc/api/user/cooperation";//立即合作

    public static String selectStoreServe = IP + "/pub/api/dict/select_store_serve";//商户提供服务

    public static String selectCharacteristic = IP + "/pub/api/dict/select_characteristic";//商户特点

    public static String updateCarById = IP + "/authc/api/order/update_car_by_id";//修改车辆

    /**
     * Same final segment as deleteCarById but under /order rather than /brand, so the two are not
     * interchangeable.
     */
    public static String deleteCars = IP + "/authc/api/order/delete_car_by_id";//删除购物车商品

    public static String selectMeAppointment = IP + "/authc/api/business/select_me_appointment";//我的预约

    public static String selectMeCoupon = IP + "/authc/api/business/select_me_coupon";//我的优惠券

    public static String selectAppointment = IP + "/authc/api/business/select_appointment";//查询车险预约详情

    public static String orderOperation = IP + "/authc/api/business/order_operation";//订单操作

    public static String selectMyEvaluate = IP + "/authc/api/user/select_my_evaluate";//我的评论

    public static String selectBill = IP + "/authc/api/user/select_bill";//当前用户账单

    public static String withdrawal = IP + "/authc/api/recharge/withdrawal";//用户提现

    public static String fieldPay = IP + "/authc/api/recharge/field_pay";//现场结算支付

    public static String selectProblem = IP + "/pub/api/dict/select_problem";//常见问题

    public static String searchPs = IP + "/pub/api/home/search_ps";//搜索

    public static String selectClassification = IP + "/pub/api/home/select_classification";//获取产品分类

    /**
     * selectCarousel and queryCarousel further down are both labelled home carousel but use
     * different paths, select_carousel and query_carousel. Callers must pick the field whose path
     * the server expects.
     */
    public static String selectCarousel = IP + "/pub/api/dict/select_carousel";//首页轮播

    public static String selectRecommendProductForSecond = IP + "/pub/api/home/select_recommend_product_for_second";//首页第二页推荐产品

    public static String selectAttributeKey = IP + "/pub/api/dict/select_attribute_key";//办公设备铭牌

    public static String selectServeProductForSecond = IP + "/pub/api/home/select_serve_product_for_second";//门店第二页推荐服务

    public static String selectOperatingType = IP + "/pub/api/home/select_operating_type";//运营商列表

    public static String selectRecommend = IP + "/pub/api/home/select_recommend";//门店推荐

    public static String selectRecommendForYou = IP + "/pub/api/home/select_recommend_for_you";//推荐

    public static String selectSaleProductDetail = IP + "/pub/api/home/select_sale_product_detail";//产品详情

    public static String selectStoreByProductType = IP + "/pub/api/home/select_store_by_product_type";//产品门店推荐

    public static String selectStoreCoupon = IP + "/authc/api/insurance/select_store_coupon";//查询商户优惠券

    public static String selectNearbyStore = IP + "/authc/api/insurance/select_nearby_store";//更多门店

    public static String selectLatelyStore = IP + "/pub/api/home/select_lately_store";//最新门店

    public static String selectEvaluate = IP + "/pub/api/home/select_evaluate";//产品评论

    /**
     * Coupon claiming also exists as lingquYouhuiquan in the erqi group. The two fields point at
     * different servers' paths and cannot replace each other.
     */
    public static String receiveCoupon = IP + "/authc/api/insurance/receive_coupon";//领取优惠券

    public static String selectProductSpecifications = IP + "/pub/api/home/select_product_specifications";//产品对应规格

    public static String addShoppingCart = IP + "/authc/api/order/add_shopping_cart";//加入购物车

    public static String cancelReservation = IP + "/authc/api/business/cancel_reservation";//取消预约

    /**
     * cancellation and cancelRefund end in the same segment, but the first is under /user and the
     * second under /business. The field name, not the segment, says which one is meant.
     */
    public static String cancellation = IP + "/authc/api/user/cancellation";//注销账号

    public static String feedback = IP + "/authc/api/user/feedback";//意见反馈

    public static String selectHotSearch = IP + "/pub/api/dict/select_hot_search";//热门搜索

    public static String selectAboutUs = IP + "/pub/api/dict/select_about_us";//关于我们

    public static String selectOrder = IP + "/authc/api/business/select_order";//订单列表

    /**
     * The field is selectReason but the path segment is select_reson. selectRefundReson below
     * keeps the same spelling in both its field and its path.
     */
    public static String selectReason = IP + "/pub/api/dict/select_reson";//退款原因

    public static String selectOrderDetail = IP + "/authc/api/business/select_order_detail";//订单详情

    public static String transformation = IP + "/authc/api/order/transformation";//购买

    public static String selectRefundReson = IP + "/pub/api/dict/select_refund_reson";//退换货原因

    public static String refund = IP + "/authc/api/business/refund";//退换货

    public static String getOrderRefundList = IP + "/authc/api/business/get_order_refund_list";//退换货列表

    public static String selectAfterSales = IP + "/authc/api/business/select_after_sales";//订单售后

    public static String cancelRefund = IP + "/authc/api/business/cancellation";//取消退款

    public static String saveLogisticsNum = IP + "/authc/api/business/save_logistics_num";//添加物流单号

    /**
     * Settlement and order submission are two separate endpoints under /authc/api/order. The code
     * here imposes no order on calling them.
     */
    public static String settlement = IP + "/authc/api/order/settlement";//商品结算

    public static String submitOrder = IP + "/authc/api/order/submit_order";//提交下单

    public static String selectSecondType = IP + "/pub/api/home/select_second_type";//查询二级分类

    public static String storeProductByType = IP + "/pub/api/home/store_product_by_type";//门店二级推荐

    /**
     * Version check under /pub/api/dict. Like all IP-based fields, it uses whatever base was
     * present at class initialisation.
     */
    public static String versionUpdate = IP + "/pub/api/dict/version_update";//版本更新

    public static String searchPsForStore = IP + "/pub/api/home/search_ps_for_store";//搜索门店

    public static String selectServeProductList = IP + "/pub/api/home/select_serve_product_list";//门店产品或服务列表

    public static String selectFuntionServe = IP + "/pub/api/home/select_funtion_serve";//功能区

    public static String selectSocrk = IP + "/authc/api/user/select_socrk";//商务协助

    public static String selectRongOfStoreId = IP + "/authc/api/business/select_rong_of_store_id";//聊天

    public static String selectSysCoupon = IP + "/authc/api/insurance/select_sys_coupon";//领取优惠券到达限额

    public static String atStorePay = IP + "/authc/api/recharge/at_store_pay";//现场支付

    public static String selectInvitation = IP + "/authc/api/user/select_invitation";//赠送积分

    public static String selectDictByType = IP + "/pub/api/dict/select_dict_by_type";//二手车认证

    public static String selectLogistics = IP + "/authc/api/business/select_logistics";//物流

    public static String updatePhone = IP + "/pub/api/user/update_phone";//修改手机号

    public static String findMyData = IP + "/authc/api/business/find_my_data";//获取动态相关

    public static String findPersonal = IP + "/authc/api/business/find_personal";//获取通讯录人脉信息

    public static String findByUserId = IP + "/authc/api/business/find_by_user_id";//获取他人动态相关

    public static String findByGroupId = IP + "/authc/api/business/find_by_group_id";//获取群聊信息

    public static String findAuthen = IP + "/pub/api/dict/find_authen";//获取用户的认证列表

    public static String findIndustry = IP + "/pub/api/dict/find_industry";//行业版块资讯列表（分页）

    public static String userAuthen = IP + "/authc/api/business/user_authen";//用户认证类型

    public static String findDynamic = IP + "/authc/api/business/find_dynamic";//获取动态列表

    public static String sendDynamic = IP + "/authc/api/business/send_dynamic";//发送动态

    public static String seekHelp = IP + "/authc/api/business/seek_help";//发送求助

    public static String give = IP + "/authc/api/business/give";//赠送积分并为用户升级

    public static String findSeekHelp = IP + "/authc/api/business/find_seek_help";//查看求助

    public static String saveFeekback = IP + "/authc/api/business/save_feekback";//保存反馈

    public static String findCommissonDetail = IP + "/authc/api/business/find_commisson_detail";//查看佣金记录

    public static String querySubordinates = IP + "/authc/api/business/query_subordinates";//查看下属详情

    public static String usingHelp = IP + "/pub/api/dict/using_help";//会员推广介绍

    public static String queryAttractInvestment = IP + "/pub/api/dict/query_attract_investment";//一级招商

    public static String saveAttract = IP + "/authc/api/explore/save_attract";//保存二级招商

    public static String queryWelfare = IP + "/pub/api/dict/query_welfare";//一级福利

    public static String querySecondWelfare = IP + "/pub/api/dict/query_second_welfare";//二级福利

    public static String clickJudge = IP + "/authc/api/explore/click_judge";//点赞或评论

    public static String selectDynamic = IP + "/authc/api/explore/select_dynamic";//查看动态

    public static String selectComment = IP + "/authc/api/business/select_comment";//查看动态评论

    public static String comment = IP + "/authc/api/business/comment";//发表评论

    public static String selectSeekHelp = IP + "/authc/api/explore/select_seek_help";//查看求助列表

    public static String selectSeekHelpDetail = IP + "/authc/api/explore/select_seek_help_detail";//查看求助详情

    public static String replySeekHelp = IP + "/authc/api/business/reply_seek_help";//回复求助

    public static String selectDynamicByUser = IP + "/authc/api/explore/select_dynamic_by_user";//查看个人中心相关动态

    public static String addFriends = IP + "/authc/api/explore/add_friends";//添加好友状态

    public static String getDict = IP + "/pub/api/dict/get_dict";//获取系统设置

    public static String selectByDynamicPermissions = IP + "/authc/api/explore/select_by_dynamic_permissions";//获取动态权限

    public static String editDynamicPermissions = IP + "/authc/api/explore/edit_dynamic_permissions";//修改动态权限

    public static String queryReporting = IP + "/pub/api/dict/query_reporting";//查看举报内容

    public static String userReport = IP + "/authc/api/explore/user_report";//用户举报

    public static String updateBackgroundWall = IP + "/authc/api/business/update_background_wall";//修改背景墙

    public static String findSysMessage = IP + "/pub/api/dict/find_sys_message";//用户协议或隐私协议

    public static String findMemberRights = IP + "/authc/api/explore/find_member_rights";//查看会员权益

    public static String findOpenMemberTime = IP + "/authc/api/explore/find_open_member_time";//保存会员开启时间

    public static String openMember = IP + "/authc/api/explore/open_member";//用户开启会员

    public static String getBusinessScope = IP + "/authc/api/explore/get_business_scope";//人脉模块获取经营范围

    /**
     * Search under /authc/api/secret. searchPs and searchPsForStore use /pub/api/home, so these
     * are three different search routes.
     */
    public static String search = IP + "/authc/api/secret/search";//搜索

    public static String friendApplication = IP + "/authc/api/secret/friend_application";//添加朋友申请

    public static String operatingFriend = IP + "/authc/api/secret/operating_friend";//操作申请

    public static String groupChatList = IP + "/authc/api/secret/group_chat_list";//我的群聊列表

    public static String groupList = IP + "/authc/api/secret/group_list";//新加朋友群

    public static String groupListFriends = IP + "/authc/api/secret/group_list_friends";//根据群查询好友

    public static String newGroup = IP + "/authc/api/secret/new_group";//新加标签群

    public static String friendList = IP + "/authc/api/secret/friend_list";//我的朋友列表

    public static String saveFriendTag = IP + "/authc/api/secret/save_friend_tag";//保存标签

    public static String findFriendType = IP + "/authc/api/secret/find_friend_type";//获取标签

    public static String queryCarousel = IP + "/pub/api/dict/query_carousel";//首页轮播

    public static String createGroupChat = IP + "/authc/api/secret/create_group_chat";//根据所选群员发起群聊

    /**
     * The invitation code fetched here is what callers append to SHAREURL.
     */
    public static String findCode = IP + "/authc/api/invitation/find_code";//获取用户邀请码

    /**
     * The field is saveShare but the path segment is just share.
     */
    public static String saveShare = IP + "/authc/api/business/share";//分享




    /**
     * Start of a group built from IP with paths directly under /api. There is no pub or authc
     * segment in this group.
     */
    public static String findUserList = IP + "/api/findUserList";//获取附近的带货列表
    public static String collectUser = IP + "/api/collectUser";//收藏的用户
    public static String saveBlacklist = IP + "/api/saveBlacklist";//保存用户黑名单
    public static String optionList = IP + "/api/optionList";//获取数据字典
    public static String userInfo = IP + "/api/userInfo";//获取用户信息
    public static String vipOption = IP + "/api/vipOption";//开通会员时长选项
    public static String buyVip = IP + "/api/buyVip";//购买会员
    public static String buyPoint = IP + "/api/buyPoint";//购买点数
    /**
     * addTryst and addTrystOrder are separate paths, as are cancelTrystOrder and deleteTrystOrder.
     * Each action has its own field.
     */
    public static String addTryst = IP + "/api/addTryst";//预约
    public static String trystDetail = IP + "/api/trystDetail";//订单详情
    public static String addTrystOrder = IP + "/api/addTrystOrder";//下单
    public static String userTrystList = IP + "/api/userTrystList";//下的预约单
    public static String trystOrderList = IP + "/api/trystOrderList";//预约订单列表
    public static String cancelTrystOrder = IP + "/api/cancelTrystOrder";//取消预约单
    public static String deleteTrystOrder = IP + "/api/deleteTrystOrder";//删除预约
    /**
     * Deletes a registration through its own path, separate from the tryst order deletion above.
     */
    public static String deleteRegisterOrder = IP + "/api/deleteRegisterOrder";// 删除报名
    public static String chooseTrystOrder = IP + "/api/chooseTrystOrder";//选中预约单
    public static String userList = IP + "/api/userList";//  获取用户列表


    /**
     * The inviter endpoints: one reads the binding, one lists invitations and one binds a
     * referrer.
     */
    public static String userInviter = IP + "/api/userInviter";//绑定信息
    public static String inviteList = IP + "/api/inviteList";//邀请信息
    public static String bindInviter = IP + "/api/bindInviter";//绑定推荐人


    /**
     * addPhoto's comment says it takes several items, while photoList reads the album and
     * deletePhoto removes from it.
     */
    public static String photoList = IP + "/api/photoList"; // 查看相册信息
    public static String deletePhoto = IP + "/api/deletePhoto"; // 删除相册信息
    public static String addPhoto = IP + "/api/addPhoto"; // 添加多个到相册信息
    public static String faq = IP + "/api/faq"; //获取帮助引导的信息


    /**
     * Despite the field name, its comment describes it as a profile edit, and msgList and clearMsg
     * sit beside it in the same /api group.
     */
    public static String editUserMsgState = IP + "/api/editUserMsgState"; //修改资料
    public static String msgList = IP + "/api/msgList";  //消息列表
    public static String clearMsg = IP + "/api/clearMsg";  //清空消息
    public static String deleteMemberLook = IP + "/api/deleteMemberLook";   //删除谁看过我
    /**
     * Agreement page built from IP under /boxgame/display/agreement with id=2.
     */
    public static String YSBHXY = IP + "/boxgame/display/agreement?id=2";//协议页面
    /**
     * Same page path as YSBHXY but with id=3. JBXZ also uses id=3, but without the /boxgame
     * segment, so the two do not reach the same server path.
     */
    public static String FWXY = IP + "/boxgame/display/agreement?id=3";

}
