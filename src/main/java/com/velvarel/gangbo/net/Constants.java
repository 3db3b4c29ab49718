/*
 * Builds every endpoint address once, when the class first loads, by appending a path to host.
 * Because the fields are public static and not final, changing host afterwards leaves every
 * derived field unchanged, and any code can reassign a single field at runtime. Two fields,
 * sendRedPacket and sharePileGroup, are full literal addresses that ignore host and the
 * gangbo.host property. The paths group by service prefix, such as /login, /charge, /member,
 * /enterprise, /shopGoods and /shopOrder.
 */
package com.velvarel.gangbo.net;

public class Constants {

    /**
     * The system property is read only during class initialization, so gangbo.host must be set
     * before Constants is first touched. The value ends without a slash and each path starts with
     * one, so host + "/login/logout" joins with exactly one separator. Setting the property with a
     * trailing slash would produce a double slash in every derived address.
     */
    public static String host = System.getProperty("gangbo.host", "https://api.evcharge.example/mobile-app");
    //系统信息

    /**
     * 获取首页消息
     */
    public static String selectIndexMessage = host + "/msg/selectIndexMessage";


    //获取绑定验证码
    public static String getAuthCodeForBind = host + "/login/getAuthCodeForBind";
    //绑定手机号
    public static String bindPhone = host + "/login/bindPhone";
    //更替绑定手机
    public static String changeBindPhone =  host + "/login/changeBindPhone";

    //点击获取验证码
    public static String getAuthCode = host + "/login/getAuthCode";
    //点击登录
    public static String login = host + "/login/loginByAuthCode";
    //电站组信息
    public static String stake_info = host + "/pile/findPileGroup";
    //提交合作信息
    public static String saveCooperation = host + "/cooperation/saveCooperation";
    //刷新电桩状态
    public static String queryStake = host + "/charge/query_gun_detail";
    //开始充电
    public static String startCharge = host + "/charge/query_start_charge";
    //微信授权登录
    public static String weChatLogin = host + "/login/loginByWeChat";
    //查询订单充电状态
    public static String charging = host + "/charge/query_equip_charge_status";
    //结束充电
    public static String stopCharge = host + "/charge/query_stop_charge";
    //根据订单编号刷新订单详情
    public static String getOrder = host + "/charge/refreshEnd";


    //电站列表
    public static String stakeList = host + "/pile/find";
    //电站组详情
    public static String stakeGroupDetail = host + "/pile/getPileGroupDetail";
    //搜索
    public static String search = host + "/search/searchPileGroup";
    //桩详情界面刷新
    public static String refreshGun = host + "/pile/getPileGroupGun";

    //我的
    //支付记录
    public static String payHelper = host + "/member/account/getPaymentRecord";
    //订单详情
    public static String orderDetail = host + "/member/account/getOrderDetail";
    //消息中心
    public static String messageHome = host + "/msg/messageCenter";
    //活动中心
    public static String activityCenter = host + "/member/selectActivityCenter";
    //系统通知
    public static String systemNotice = host + "/msg/system";
    //故障上报
    public static String faultReport = host + "/help/reportFault";
    //建议反馈
    public static String suggest = host + "/help/reportAdvice";
    //个人中心
    public static String personCenter = host + "/member/selectPersonCenter";
    //个人资料编辑界面
    public static String dataEdite = host + "/member/updateProfile";
    //使用指南
    public static String guideToUse = host + "/useGuide/jumpUseGuide";
    //我的账户
    public static String myAccount = host + "/member/getMemberAccount";
    /**
     * Shares the /member prefix with myAccount above, but it is a separate path.
     */
    public static String accountDetail = host + "/member/selectAccountDetail";
    //车牌号码列表
    public static String carNumList = host + "/carNumber/carNumberList";
    //车牌号码添加或更新
    public static String addCarNum = host + "/carNumber/saveOrUpdateCarNumber";
    /**
     * The name selectCarTypeForA is used exactly as written in the path.
     */
    public static String carType = host + "/carNumber/selectCarTypeForA";
    /**
     * Together with deleteCarNum below, sits under the same /carNumber prefix as carNumList and
     * addCarNum.
     */
    public static String setDefaultCarNum = host + "/carNumber/setDefaultCarNumber";
    public static String deleteCarNum = host + "/carNumber/deleteCarNumber";

    //充值
    public static String aliPay = host + "/alipay/alipayPrePay";
    /**
     * Has the same path tail as the shop's wxPrePay further down but lacks the /shop prefix, so
     * the two fields point at different endpoints and cannot be swapped.
     */
    public static String weChatPay = host + "/wxpay/wxPrePay";
    /**
     * Despite the field name, points at the ticket service's selectUseTicket path, not at a
     * payment path.
     */
    public static String reCharge = host + "/ticket/selectUseTicket";

    //优惠券与收藏
    public static String coupon = host + "/member/selectMemberTickets";
    /**
     * The collect action lives under /pile/detail, while reading collections in getCollect uses
     * /collect, so the two do not share a prefix.
     */
    public static String collectStake = host + "/pile/detail/doCollect";
    public static String getCollect = host + "/collect/getCollection";


    //发票
    public static String query_invoice_order = host + "/invoice/queryInvoiceOrder";//查询可开发票的订单——开发票
    /**
     * Same /invoice prefix as query_invoice_order above, which lists the orders that can be
     * invoiced.
     */
    public static String addInvoice = host + "/invoice/addInvoice";//向后台添加发票
    public static String invoiceHistory = host + "/invoice/queryInvoiceRecord";//查询历史开票记录
    public static String invoiceExplain = host + "/invoice/jumpBillExplain";//发票说明

    //地址列表
    public static String getAllProvinces = host + "/area/getAllProvinces";//获取所有省份
    /**
     * Takes its id from a province returned by getAllProvinces, and getAreasByCity in turn takes a
     * city from this reply.
     */
    public static String getCitiesByProvince = host + "/area/getCitiesByProvince";//根据省级id获取市
    public static String getAreasByCity = host + "/area/getAreasByCity";//根据市级id获取县区


    /***************************************************************/
    //充电记录
    public static String chargeRecord = host + "/order/selectChargeRecord";
    //关于我们
    public static String aboutUs = host + "/set/jumpAboutUs";
    //使用协议
    public static String userAgreement = host + "/set/jumpUseAgreement";
    //申请和解除企业合作用户
    public static String applyOrCancleElecMany = host + "/member/applyOrCancelElecMany";
    //充电订单
    public static String orderList = host + "/charge/orderList";

    /***************************************************************/
    /**
     * 企业用户管理
     */
    //企业入驻申请
    public static String applyEnterprise = host + "/enterprise/applyEnterprise";
    //查询企业子账户
    public static String selectSubMember = host + "/enterprise/selectSubMember";
    //查询企业申请绑定新增的用户列表(待绑定用户)
    public static String selectSubApplyList = host + "/enterprise/selectSubApplyList";
    //添加绑定子账户
    public static String addChildMember = host + "/enterprise/addChildMember";
    //添加子账户发送验证码
    public static String getAuthCodeForBindEnt = host + "/enterprise/getAuthCodeForBindEnt";
    //审批绑定子账户
    public static String reviewSubApply = host + "/enterprise/reviewSubApply";
    //查询子账户充电记录
    public static String selectSubChargeRecord = host + "/enterprise/selectSubChargeRecord";
    //版本检测接口
    public static String checkVersion = host + "/app/checkVersion";
    //删除子账户申请
    public static String deleteSubApply = host + "/enterprise/deleteSubApply";
    //充电订单
    public static String selectChargeOrder = host + "/order/selectChargeOrder";
    //点击邀请好友跳转
    public static String jumpNewUserRegist = host + "/invite/jumpNewUserRegist";
    //邀请好友记录
    public static String getInviteRecord = host + "/invite/getInviteRecord";
    //开启打印
    public static String query_start_print = host + "/printer/query_start_print";
    //联系我们
    public static String contact = host + "/msg/contact";
    //退出登录
    public static String logout = host + "/login/logout";

    /**************************************************************/
    /**
     * 根据id查询电站组
     */
    public static String searchPileGroupById = host + "/search/searchPileGroupById";

    /**************************************************************/

    /**
     * 查询用户收货地址列表
     */
    public static String selectShopMemberAddress  =host +"/ShopMemberAddress/selectShopMemberAddress";
    /**
     *  新增或更新用户收货地址
     */
    public static String saveOrUpdateShopMemberAddress  =host +"/ShopMemberAddress/saveOrUpdateShopMemberAddress";
    /**
     * 删除用户收货地址
     */
    public static String delShopMemberAddress  =host +"/ShopMemberAddress/delShopMemberAddress";
    /**
     *  设置默认地址
     */
    public static String updateDefaultAddress  =host +"/ShopMemberAddress/updateDefaultAddress";
    /**
     * 查询优质商品列表
     */
    public static String listQualityGoods  =host +"/shopGoods/listQualityGoods";
    /**
     *查询推荐商品列表
     */
    public static String listRecommandGoods  =host +"/shopGoods/listRecommandGoods";
    /**
     *获取商品详情
     */
    public static String goodsDetail  =host +"/shopGoods/goodsDetail";
    /**
     * 保存用户购物车选择商品
     */
    public static String chooseGoods  =host +"/shopGoods/chooseGoods";
    /**
     * 保存或更新商品订单
     */
    public static String createOrUpdateGoodsOrder  =host +"/shopOrder/createOrUpdateGoodsOrder";
    /**
     * 查询商品订单列表
     */
    public static String selectListShopOrder  =host +"/shopOrder/selectListShopOrder";
    /**
     *  付款微信支付下订单接口
     */
    public static String wxPrePay  =host +"/shop/wxpay/wxPrePay";
    /**
     * 付款支付宝支付下订单接口
     */
    public static String alipayPrePay  =host +"/shop/alipay/alipayPrePay";
    /**
     *  改变订单状态
     */
    public static String updateOrderStatus  =host +"/shopOrder/updateOrderStatus";
    //红包
    public static String sendRedPacket = "https://wechat.redpacket.example/wechat-service/redpacket/sendRedPacket";
    /**
     * Unlike sendRedPacket above, built on host, so it follows the gangbo.host property.
     */
    public static String checkActivity = host + "/redpacket/checkActivity";
    public static String personRedPackage = host + "/redpacket/personRedPackage";

    //建行充值
    public static String ccbWebPrePay  =host +"/accbpay/ccbWebPrePay";
    //积分查询
    public static String pointRecord  =host +"/shopOrder/pointRecord";
    //充值金额
    public static String selectRechargeContent = host + "/ticket/selectRechargeContent";

    /*分享桩详情的链接地址*/
    public static String sharePileGroup =  "https://api.evcharge.example/mobile-wechat/pile/detail";

    //充电对象管理（个人充/企业充）
    public static String getOccupation = host + "/charge/getOccupation";


}
