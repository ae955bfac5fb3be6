/*
 * App-wide constants: request codes, order status codes, popup type keys, payment types,
 * third-party keys and the image resource ids for the guide pages. All are static finals read from
 * other classes.
 */
package com.quaratra.kywisdom.base;

import com.quaratra.kywisdom.R;

public class Constant {

    /**
     * The two flags are distinct bits, so each can be tested on its own within one int.
     */
    public static final int FLAG_GUIDE_DICTIONARY_USE_IN_ACTIVITY = 0x01;
    public static final int FLAG_GUIDE_DICTIONARY_USE_IN_FRAGMENT = 0x02;


    public static final String ZC_appkey = "YOUR_ZC_APP_KEY";
    /** 日志存放文件 **/
    public static final String LOG_FILE = "crash";
    /** 二维码请求 **/
    public static final int REQ_QR_CODE = 11002;
    /** 摄像头动态申请权限，使用扫描二维码 **/
    public static final int REQ_PERM_CAMERA = 11003;
    /** 读取内存卡，图片保存分享等 **/
    public static final int REQ_PERM_EXTERNAL_STORAGE = 11004;
    /** 用户异地登录后，进行登录返回主界面 **/
    public static final int USER_LOGIN_OUT = 0x02;

    /** 微信 appId **/
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /** 用户中心类型 **/
    public static final String TYPE_ONE = "1";//未支付
    /**
     * Status codes are strings, so comparisons need equals rather than ==; TYPE_ZERO is the
     * all-orders code.
     */
    public static final String TYPE_TWO = "2";//代发货
    public static final String TYPE_THREE = "3";//待收货
    public static final String TYPE_FOUR = "4";//已收货
    public static final String TYPE_FIVE = "5";//退货
    public static final String TYPE_ZERO = "0";//全部

    /** 新手指引图片 **/
    public static final Integer[] appGuideRes = new Integer[]{R.mipmap.leader_guide_page2, R.mipmap.leader_guide_page1, R.mipmap.leader_guide_page3};
    /** 邀请码中心图片 **/
    public static final Integer[] appGuideRes1 = new Integer[]{R.mipmap.guide_center_1, R.mipmap.guide_center_2, R.mipmap.guide_center_3};
    /** 邀请码下方图片 **/
    public static final Integer[] appGuideRes2 = new Integer[]{R.mipmap.guide_buttom_1, R.mipmap.guide_buttom_2, R.mipmap.guide_buttom_3};

    /** 新人可提现金额说明弹窗类型 **/
    public static final String FREEZE_ASSETS = "FREEZE_ASSETS";//冻结资产说明
    /**
     * These type keys are plain strings equal to their constant names, so a key passed elsewhere
     * and read back matches by value.
     */
    public static final String SUBSIDY = "SUBSIDY";//可提现金额类型
    public static final String CASH_AMOUNT = "CASH_AMOUNT";//提现金额说明(真实金额)
    public static final String SETTLED = "SETTLED";//区别开资产说明  已结算类型
    //邀请规则和优惠券规则弹窗类型
    public static final String INVITE_RULE = "INVITE_RULE";//邀请说明
    public static final String COUPON_EXPLANIN = "COUPON_EXPLANIN";//优惠券说明
    public static final String CASH_EXPLANIN = "CASH_EXPLANIN";//福仓币说明规则


    /** 加密公用Key **/
    public static final String KEY = "YOUR_ENCRYPTION_KEY";

    /** 一般付款 **/
    public static final String PAY_TYPE_GENERAL = "general";
    /** 兑换付款 **/
    public static final String PAY_TYPE_CONVERT = "convert";
}
