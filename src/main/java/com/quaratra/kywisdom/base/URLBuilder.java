/*
 * Central table of server endpoint paths plus three static helpers that turn them into request
 * strings. Each constant is a path relative to URLBaseHeader. getURLs adds a missing leading
 * slash, and its output can be passed to getUrl, which prefixes the host unless the string already
 * contains "http". format serialises a string map of request parameters into JSON text. The class
 * holds only constants and stateless methods, so the helpers can be called in any order from any
 * thread.
 */
package com.quaratra.kywisdom.base;

import java.util.Map;

import org.json.JSONObject;

/**
 * 全局统一请求,
 */

public class URLBuilder {
    /**
     * Host prefix with no trailing slash. Every relative path below therefore starts with "/", so
     * that plain concatenation in getUrl yields a well-formed address.
     */
    public static final String URLBaseHeader = "https://www.api-host.example";
    public static final String Login = "/app/user/login";
    public static final String WECHATLOGIN = "/app/user/checkLogin";
    public static final String Regist = "/app/user/register";
    /**
     * Relative path like the others. Only getUrl turns it into a full address.
     */
    public static final String SendMsg = "/app/genericClass/toTel"; // 获取拨打电话
    public static final String location = "/app/genericClass/location";
    public static final String getHospital = "/app/goods/getHospital"; // 获取问诊列表机构
    public static final String getDoctors = "/app/goods/getDoctors"; //  获取问诊机构医生
    public static final String getGoods = "/app/goods/getGoods"; //  获取问诊医生详情
    public static final String ModifyPass = "/app/user/editUsersPass";
    public static final String SEARCHUSERBANNER = "/app/genericClass/searchUserBanner"; // 用户轮播图
    public static final String SEARCHAREA = "/app/genericClass/searchArea"; // 获取区县
    public static final String SUSTEMINFO = "/app/genericClass/getSustemInfo"; // 获取系统信息
    /**
     * Same path string as INDEX further down, so both names reach one endpoint.
     */
    public static final String HOMEDATA = "/app/home/index"; // 首页数据
    public static final String NEWEXHOMEDATA = "/app/home/getNewExHomeDataIos"; //新版积分首页
    public static final String APPVERSION = "/app/user/appVersion"; // 检查更新
    public static final String NEWSPAGE = "/app/home/newsPage";
    public static final String NEWSVIEW = "/app/user/newsView"; // 新闻详情
    public static final String VIDEOBYCID = "/app/banner/getVideoByCid"; // 根据cid获取视频列表
    public static final String VIDEODETAIL = "/app/banner/videoDetail"; // 根据cid获取视频详情
    public static final String GETBANNER = "/app/banner/getBanner";
    public static final String ADDCOMMENT = "/app/banner/addComment"; // 添加评论点赞
    public static final String COMMENTLIST = "/app/banner/commentList"; // 评论列表
    public static String getUrl(String url) {
        if(url.contains("http")) {
            return url;
        } else {
            // No slash is inserted here. A path without a leading "/" would run straight into the
            // host name, so such paths should go through getURLs first.
            return URLBaseHeader+url;
        }
    }
    //检测路径是否是"/"开头
    public static String getURLs(String url) {
        // Paths that already start with "/" are returned as the same object, so the result never
        // gains a double leading slash.
        if (url.startsWith("/")) {
            return url;
        } else {
            // The StringBuffer only exists to prepend one character. The result equals "/" + url.
            StringBuffer sb = new StringBuffer(url);
            return sb.insert(0, "/").toString();
        }
    }
    /**
     * Produces a JSON object text from the parameter map. Each key and value stays a JSON string,
     * for example {"userId":"42"}. An empty map gives "{}".
     */
    public static String format(Map<String, String> params) {
        JSONObject jsonObject = new JSONObject(params);
        // trim only strips surrounding whitespace from the serialised text. The JSON content
        // itself is unchanged.
        return jsonObject.toString().trim();
    }

    /**
     * The constants from here down follow the same convention: relative paths, turned into full
     * addresses only through getUrl.
     */
    public static final String ADDBROWSERECORD = "/app/user/addBrowseRecord"; // 添加浏览记录
    public static final String ALIPAYUSER = "/app/user/getAliUser"; //查询支付宝账号
    public static final String saveExComment = "/app/user/saveExComment"; // 评价积分商品
    /**
     * Identical to HOMEDATA, so the two names are interchangeable.
     */
    public static final String INDEX = "/app/home/index";
    public static final String GETBROWSERECORD = "/app/user/getBrowseRecord"; // 获取浏览记录
    public static final String GETMYORDERLIST = "/app/home/orderList";
    public static final String MYORDERDETAIL = "/app/home/orderDetail";
    public static final String SHOPORDER = "/app/home/shopOrder";
    public static final String PAYQUERY = "/app/home/payQuery"; //支付查询
    /**
     * This payment path sits under /app/order, while the other order and payment paths in this
     * group sit under /app/home.
     */
    public static final String EQUITYCARDORDERPAY = "/app/order/equityCardOrderPay"; //权益卡下单支付
    public static final String ORDERPAY = "/app/home/payOrder"; //余额支付下单
    public static final String AGAINORDERPAY = "/app/home/payAgain"; //复购
    public static final String GETREFUNDREASON = "/app/home/toRefund"; // 获取退款原因
    public static final String ORDERREFUND = "/app/home/refund";  // 订单退款
    public static final String UPDATEORDER = "/app/home/confirmReceipt";  // 确认收货
    public static final String CANCELORDER = "/app/home/cancelOrder";  // 取消订单
    public static final String DELORDER = "/app/user/delOrder";  // 删除订单
    public static final String DELBROWSERECORD = "/app/user/delBrowseRecord"; // 删除浏览记录
    public static final String INCOMEITEM = "/app/user/incomeItem"; // 账户明细

    /**
     * The page paths in this group point to server-rendered pages rather than /app API calls. They
     * still resolve against the same host through getUrl.
     */
    public static final String CompanyDes = "/page/about.jsp"; // 公司介绍
    public static final String Agreement = "/page/serviceDesc.jsp"; // 服务协议
    public static final String SjRz = "/weChat/homePageTwo/toApply"; // 商家入驻
    /**
     * Uses a different leading segment from the /app endpoints, but resolves the same way because
     * only the host is prepended.
     */
    public static final String UpdateHeader = "/icon_phone_s/user/updateUserHeadimg"; // 修改头像

    public static final String USERMESSAGE = "/app/user/getUser"; // 获取用户信息
    /**
     * Ends in an open query parameter, so callers must append the user id value before resolving.
     * For example, GETMYEARNINGS + "42" gives "/app/goods/getMyEarnings?userId=42", which getUrl
     * then prefixes with the host.
     */
    public static final String GETMYEARNINGS = "/app/goods/getMyEarnings?userId=";  //  我的收益

    public static final String GETPRODUCTLIST = "/app/product/getProductList"; // 商品列表
    public static final String GETRECOMMENDPRODUCTLIST = "/app/product/getRecommendProductList"; // 推荐列表
    public static final String GETPRODUCTDETAIL = "/app/product/getProductDetail"; // 商品详情头部
    public static final String GETGOODSDETAIL = "/app/goods/getGoodsDetail"; // 商品详情
    public static final String GETUSERWALLET = "/app/user/getUserWallet";  // 获取钱包
    public static final String addCart = "/app/product/saveCart";  // 商品添加至购物车
    public static final String NEWSHOPCARLIST = "/app/product/getCart";  // 获取购物车
    public static final String DELETECARTBYIDS = "/app/product/delCart";  // 批量删除购物车商品
    public static final String UPDATECARTNUM = "/app/product/editCart";  // 修改购物车商品数量

    public static final String RECOMMENDGOODS = "/app/goods/getRecommendGoods"; // 推荐商品列表

    /**
     * Three cash-account endpoints follow, each with a distinct path. SAVEUSERCASH and
     * SAVEUSERCASHTEMP both save, but their comments tie them to different screens.
     */
    public static final String SAVEUSERCASH = "/app/user/saveUsercash"; // 活动申请--三方现金账户添加
    public static final String GETUSERCASH = "/app/user/getUsercash"; // 活动申请/申请现金记录--三方现金账户新增
    public static final String SAVEUSERCASHTEMP = "/app/user/saveUsercashTemp"; // 我的--三方现金账户新增
    public static final String GETUSERCASHCOUPON = "/app/user/getUserCashCoupon"; //活动申请--获取满减券
    public static final String GETNEWCASHCOUPON = "/app/user/getUserCashCouponList"; //我的--获取满减券

    public static final String GETCASHCOUPON = "/app/goods/getCashCoupon"; // 代金券
    public static final String GETSKU = "/app/product/getSku"; // sku获取信息

    public static final String SEARCHKEYWORD = "/app/product/searchKeyWord"; // 关键词搜索商品
    public static final String GETCOMMENT = "/app/product/getComment"; // 商品评论
    public static final String SAVECOMMENT = "/app/product/saveComment"; // 商品评论保存
    public static final String GETORDERVIEW = "/app/product/getOrderView"; // 商品信息
    public static final String LOGISTICS = "/app/product/getLogistics"; // 商品物流

    public static final String USERACCOUNT = "/app/user/getUserAccount"; // 用户账户
    public static final String SAVEUSERACCOUNT = "/app/user/saveUserAccount"; // 用户账户保存or修改
    public static final String USERACCOUNTSYSTEMINFO = "/app/user/getUserAccountSystemInfo"; // 用户开户行
    public static final String GETALISTR = "/app/user/getAliStr"; // 用户支付宝信息
    public static final String MYCASHCOUPON = "/app/user/getMyBill"; // 用户体验券
    public static final String GETEXGOODSDETAIL = "/app/goods/getExGoodsDetail"; // 积分商品详情
    public static final String RecommendExGoods = "/app/goods/getRecommendExGoods"; // 积分推荐商品
    public static final String MYEXORDERLIST = "/app/user/getMyExOrderList"; // 获取积分订单
    public static final String MYEXORDERDETAIL = "/app/user/getMyExOrderDetail"; // 获取积分订单详情
    public static final String EXORDERCONFIRM = "/app/user/exOrderConfirm"; // 确认收货

    public static final String GETEXORDERVIEW = "/app/goods/getExOrderView"; // 获取积分订单信息
    public static final String NEWRESERVE = "/app/user/newReserve"; // 提交所有流程-保存订单
    public static final String RESERVE = "/app/user/reserve"; // 预约下单
    public static final String EXCHANGEORDERPAY = "/app/order/exchangeOrderPay"; // 积分兑换下单支付
    /**
     * Separate path from EXCHANGEORDERPAY even though both carry the same description. Choosing
     * one selects a different server endpoint.
     */
    public static final String EXCHANGEORDERPAYNEW = "/app/order/exchangeOrderPayNew"; // 积分兑换下单支付
    public static final String EQUITYFWXYBIG = "/page/isEquityFwxyBig.jsp"; // 权益卡服务协议第三方地址
    public static final String GIVECOUPON = "/app/user/giveCoupon"; //转赠
    public static final String GIVECOUPONDATA = "/app/user/giveCouponData"; //转赠详情处理
    public static final String EQUITYEXCHANGECOUPON = "/app/order/equityExchangeCoupon"; //自助兑换

    public static final String TOEQUITYCARDORDER = "/app/order/toEquityCardOrder"; //权益卡下单
    public static final String INVITATIONUSERSPAGE = "/app/user/invitationUsersPage"; //邀请用户列表
    public static final String SELECTDOCTORSCHEDULEPAGE = "/app/user/selectDoctorSchedulePage"; // 商家接口  医生排班
    /**
     * Each "New" constant in this group, and APPOINTMENTMONTHNEW below, is a distinct path beside
     * its older counterpart. Both variants remain available to callers.
     */
    public static final String SELECTDOCTORSCHEDULEPAGENEW = "/app/user/selectDoctorSchedulePageNew"; // 商家接口  医生排班
    public static final String APPOINTMENT = "/app/user/toAppointment"; // 商家接口  预约
    public static final String APPOINTMENTNEW = "/app/user/toAppointmentNew"; // 商家接口  预约
    public static final String TEMPRESERVE = "/app/user/tempReserve"; // 商家接口  未开通权益卡
    public static final String USERIDCART = "/app/user/getUserIdCart"; // 获取用户证件信息
    public static final String USERACHIEVEMENT = "/app/user/userAchievement"; // 委托业绩申请      是否可申请
    public static final String USERSAVEACHIEVEMENT = "/app/user/userSaveAchievement"; // 委托业绩申请           申请
    public static final String USERINVITATION = "/app/user/userInvitation"; // 委托业绩申请           申请后查看业绩
    public static final String USERTEAMNUMBER = "/app/user/userTeamNumber"; // 委托业绩申请           查看团队

    public static final String EXSUBORDINATEGOODSCLASSIFY = "/app/goodsClassify/getExSubordinateGoodsClassify"; // 权益商品列表
    public static final String EXGOODSCLASSIFY = "/app/goodsClassify/getExGoodsClassify"; // 通过安享id查询安享下商品
    public static final String GETGOODSCLASSIFY = "/app/product/getClassify"; // 查询所有一级二级分类
    public static final String GETSUBORDINATEGOODSCLASSIFY = "/app/product/getSubordinateClassify"; // 根据一级商品分类查询二级商品循环

    public static final String SUBMITREALNAME = "/app/user/submitRealname"; // 实名认证
    public static final String EDITUSERS = "/app/user/editUser"; // 编辑用户属性

    public static final String APPOINTMENTMONTH = "/app/user/appointmentMonth"; // 显示预约月份
    public static final String APPOINTMENTMONTHNEW = "/app/user/appointmentMonthNew"; // 显示预约月份

    public static final String GETUSERADDRESS = "/app/user/getUserAddress"; // 地址列表
    public static final String SAVEUSERADDRESS = "/app/user/saveUserAddress"; // 新增地址
    public static final String EDITUSERADDRESS = "/app/user/editUserAddress"; // 编辑地址
    public static final String DELUSERADDRESS = "/app/user/delUserAddress"; // 删除地址
    public static final String SAVESETTLED = "/app/user/saveSettled"; // 快速入驻信息保存

    public static final String GETUSERDIVIDENDLIST = "/app/user/getUserDividendList"; // 分红钱包
    /**
     * USERCOLLECTION and NEWUSERCOLLECTIONS hold the same path string.
     */
    public static final String USERCOLLECTION = "/app/user/getMyUserCollection"; // 我的收藏列表
    public static final String DELUSERCOLLECTION = "/app/user/delUsercollection"; // 取消收藏
    /**
     * SAVEUSERCOLLECTION and DELNEWUSERCOLLECTION both hold "/app/user/userCollection". The URL
     * alone therefore does not decide whether the request adds or cancels a favourite.
     */
    public static final String SAVEUSERCOLLECTION = "/app/user/userCollection"; // 点击收藏
    public static final String NEWUSERCOLLECTIONS = "/app/user/getMyUserCollection"; // 我的收藏列表
    public static final String SAVENEWUSERCOLLECTION = "/app/user/saveNewUsercollection"; // 添加收藏
    public static final String DELNEWUSERCOLLECTION = "/app/user/userCollection"; // 取消收藏

    public static final String GETEQUITYPROFITLIST = "/app/user/getNewEquityProfitList"; // 权益收益列表
    public static final String GETSHAREHOLDERPROFITLIST = "/app/user/getNewShareholderProfitList"; // 股东收益列表

    /**
     * Like GETMYEARNINGS, the constants ending in "?userId=" need the id appended before getUrl is
     * applied.
     */
    public static final String GETMYSHARE = "/app/user/getMyShare?userId=";// 我的分享
    public static final String GETMYSUBSIDY = "/app/user/getMySubsidy?userId=";//  每月补贴
    /**
     * Differs from GETMYSUBSIDY because it carries no query string. Any parameters must be
     * supplied separately, for example as a body built by format.
     */
    public static final String SUBSIDY = "/app/user/getSubsidy";//  月补贴
    public static final String TOAPPLYAGENT = "/app/user/toApplyAgent?userId=";//  升级城市总代
    public static final String TOAPPLYAGENTDETAIL = "/app/user/toApplyAgentDetail?userId=";//  升级城市总代详情
    public static final String HOSPITALGOODS = "/app/goods/getHospitalGoods"; //  机构医生商品
    public static final String HOSPITALDOCTORS = "/app/goods/getHospitalDoctors"; //  机构医生
    public static final String HOSPITALADDRESS = "/app/home/getHospitalAddress"; //  机构地址
    /**
     * Another open "?userId=" path that expects the id to be concatenated onto it.
     */
    public static final String  TUUPGRADEAGENT= "/app/user/tuUpgradeAgent?userId="; // 用户升级为市总代
    public static final String DOCTORGOODS = "/app/goods/getDoctorGoods"; //  医生商品
    public static final String DOCTORFREE = "/app/user/getDoctorFree"; //  查询是否有免费次数
    public static final String DOCTORSDETAIL = "/app/goods/getDoctorsDetail"; //  医生详情
    public static final String GETEXGOODS = "/app/product/getExGoods";// 兑换商品列表
    public static final String HOSPITALTYPE = "/app/goods/getHospitalType"; //机构类型
    public static final String HOSPITALDETAILAPP = "/app/goods/getHospitalDetailApp"; // 医院详情app
    public static final String HOSPITALDETAILINDEX = "/app/goods/getHospitalDetailIndex"; // 医院详情轮廓详细

    /**
     * The static pages in this block resolve against the same host as the API paths. Only their
     * suffixes (.html or .jsp) distinguish them.
     */
    public static final String GUIDE = "/guide.html"; // 引导页
    public static final String agreement = "/page/agreement.html"; // 用户协议
    public static final String uploadImg = "/app/genericClass/uploadImg"; // 上传图片
    public static final String yszc = "/page/usege.jsp"; // 隐私政策
}
