/*
 * Builds and sends the app's requests to the shop server, with one static method for each server
 * call. Each method fills the shared static map with form fields and logs them in plain form. It
 * then seals them: a fresh random 16-character key AES-encrypts the formatted map as "data", and
 * that key, RSA-encrypted with the public key, goes along as "key". Both travel in an OkHttpUtils
 * POST tagged with the application context, and the reply goes to the caller's callback. Every
 * method writes to the one map, so each must send and then clear it before the next request is
 * built, or a leftover entry would travel with the next call. post and postTo hold this sequence,
 * which the longer methods repeat inline, while getClassTitleList and doPostImage send without the
 * map.
 */
package com.quaratra.kywisdom.base.http;

import com.quaratra.kywisdom.base.MyApplication;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.utils.UserUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, so callers use the class without an instance, and the map below is the
 * state that links one request method to the next.
 */
public class HttpUtils {
    /**
     * Page length sent as pageSize by the paged calls. It is held as a string because the map
     * stores only strings.
     */
    private static String pageSize = "10";
    /**
     * Request fields shared by every method that seals a body. One method fills the map, formats
     * and encrypts it, then clears it at its end, so at any moment its contents belong to
     * whichever request is being built.
     */
    private static Map<String, String> map = new HashMap<String, String>();

    private static String URL = null;

    /**
     * One SecureRandom is reused for every request key. Its output is meant for keys, unlike
     * java.util.Random.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * 26 upper-case letters, 26 lower-case letters and 10 digits, 62 characters in all. Each key
     * character is drawn uniformly from them.
     */
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * Returns a new 16-character key for one request. Each sender calls it right before
     * encrypting, so no two requests share a key. With 62 choices per place, a key carries about
     * 16 × log2(62) ≈ 16 × 5.95 ≈ 95 bits of randomness.
     */
    public static String newRequestKey() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            // nextInt(62) yields 0 to 61, so charAt stays in range. For example, 0 picks 'A', 26
            // picks 'a' and 61 picks '9'.
            sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }


    //获取个人信息
    public static void doAsyncGetMyInfo(HttpBeanCallback callback) {
        // userId is added only for a logged-in user; otherwise the request goes out without it.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        // The plain fields are logged before sealing, so the log shows what the encrypted data
        // holds.
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(map));

        try {
            // The key encrypts the body here and is itself RSA-encrypted below, so only the holder
            // of the matching private key can recover it and read data.
            String requestKey = newRequestKey();
            // format(map) runs while the request is built, before execute, so clearing the map
            // afterwards does not change what was sent. execute with a callback hands the reply to
            // that callback later, not to this method.
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/getUser")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);

        } catch (Exception e) {
            // A failure while encrypting or building is only printed. When it happens before
            // execute, the callback is never called for this request.
            e.printStackTrace();
        }
        // The clear sits outside the try, so it runs both after a send and after a caught
        // exception, and the map is empty for the next call.
        map.clear();
    }

    //首页 商品列表
    public static void getHomeGoodList(String pageNum, String productName, String classifyId, String labelId, HttpListBeanCallback callback) {

        // pageNum + "" turns a null pageNum into the four-letter string "null" instead of failing.
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize);

        // Each filter is sent only when it is given. For example, productName "tea" with a null
        // labelId and a null classifyId sends only pageNum, pageSize and productName.
        if (productName != null) {
            map.put("productName", productName);
        }
        if (labelId != null) {
            map.put("labelId", labelId);
        }
        if (classifyId != null) {
            map.put("classifyId", classifyId);
        }

        LogUtils.i("获取首页  商品列表 传输的值" + URLBuilder.format(map));

        try {
            // Same sealing sequence as in doAsyncGetMyInfo: a new key, the AES-encrypted map as
            // data and the RSA-encrypted key as key.
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/product/getProductList")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Emptied whatever happened in the try, as in the other senders.
        map.clear();
    }

    //关键词搜索商品
    public static void searchKeyWord(String pageNum, String keyWord, HttpListBeanCallback callback) {
        // keyWord is stored even when null, since HashMap accepts null values.
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize);
        map.put("keyWord", keyWord);

        // post adds the shop host to this path and runs the shared log, seal, send and clear
        // steps.
        post("/app/product/searchKeyWord", "关键词搜索商品", callback);
    }

    //首页公告列表接口
    public static void getNewList(String pageNum, HttpListBeanCallback callback) {
        // Only the two paging fields are sent; there is no userId.
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize);

        LogUtils.i("获取首页  商品列表 传输的值" + URLBuilder.format(map));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/home/newsPage")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }
    //获取我的业绩列表

    public static void getAchievementList(String pageNum, HttpBeanCallback callback) {
        // userId is added only after a login check, then the paging pair is added with the fixed
        // pageSize.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize);

        LogUtils.i("获取获取我的业绩列表 传输的值" + URLBuilder.format(map));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/userAchievement")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    //获取我的团队成员列表

    public static void getUserteamNumberList(String pageNum, HttpBeanCallback callback) {
        // Same field set as getAchievementList; only the endpoint differs.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize);

        LogUtils.i("获取获取我的业绩列表 传输的值" + URLBuilder.format(map));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/userTeamNumber")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }


    /**
     * 查看已保存的业绩
     *
     * @param callback
     */
    public static void getUserSaveAchievementList(String pageNum, HttpBeanCallback callback) {
        // Same fields again: userId for a logged-in user, plus pageNum and pageSize.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());

        }
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize);
        LogUtils.i("获取获取我的业绩列表 传输的值" + URLBuilder.format(map));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/userSaveAchievement")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 首页商品详情接口
     *
     * @param callback
     */
    public static void getHomeGoodDetail(HttpListBeanCallback callback) {

        // There is no log line here, and with no user logged in the map stays empty, so the
        // request is built from no fields at all.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/home/index")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even though it may hold only userId, or nothing.
        map.clear();

    }


    //机构类型
    public static void getHospitalType(HttpListBeanCallback callback) {
        // No fields are added, so the map is sealed as it stands, which is empty when every
        // earlier call has cleared it.
        post(URLBuilder.HOSPITALTYPE, "机构类型", callback);
    }

    //问诊机构列表: filters hospitalTypeId 机构类型, classifyId 项目, tab 首页标签, sort "score"/"count"/"distance", latitude, longitude (each only when chosen)
    public static void getHospital(String pageNum, Map<String, String> filters, HttpListBeanCallback callback) {
        // Filters go in first, so pageNum and pageSize below replace any keys of the same name in
        // filters. Keys missing from filters are simply not sent.
        map.putAll(filters);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        post(URLBuilder.getHospital, "问诊机构列表", callback);
    }

    //预约: the month's days (appointmentDate a day of it), the doctors' schedule of a day, the booking (doctorId, doctorDateTypeId set)
    public static void doAppointment(String path, String hospitalId, String goodsId, String orderId, String appointmentDate,
                                     String doctorId, String doctorDateTypeId, HttpBeanCallback callback) {
        // userId is the only field that depends on login; hospitalId is always put, even when
        // null.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("hospitalId", hospitalId);
        // names and values are paired by index, and a null value drops its name. For example,
        // goodsId "5" and appointmentDate "9" with the rest null add only those two, besides
        // hospitalId and any userId.
        String[] names = {"goodsId", "orderId", "appointmentDate", "doctorId", "doctorDateTypeId"};
        String[] values = {goodsId, orderId, appointmentDate, doctorId, doctorDateTypeId};
        for (int i = 0; i < names.length; i++) {
            if (values[i] != null) {
                map.put(names[i], values[i]);
            }
        }
        // The caller picks the endpoint through path, so one field set serves each appointment
        // step.
        post(path, "预约", callback);
    }

    /**
     * 一级分类接口
     *
     * @param callback
     */
    public static void getClassTitleList(HttpListBeanCallback callback) {
        // Sends a bare POST with no fields and no data/key pair, and never touches the shared map.
        try {
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/product/getClassify")
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 二级分类接口
     *
     * @param callback
     */
    public static void getClassTwoList(String classifyId, HttpBeanCallback callback) {
        // classifyId is put even when null.
        map.put("classifyId", classifyId);
        LogUtils.i("获取二级分类 传输的值" + URLBuilder.format(map));

        try {
            // The sequence is the same as in the other inline senders; only the endpoint and the
            // single field differ.
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/product/getSubordinateClassify")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {

            e.printStackTrace();
        }

        map.clear();
    }

    //兑换商品详情
    public static void getExGoodsDetail(String goodsId, HttpBeanCallback callback) {
        // goodsId is the only field; post clears it afterwards.
        map.put("goodsId", goodsId);
        post(URLBuilder.GETEXGOODSDETAIL, "兑换商品详情", callback);
    }

    //兑换商品列表: sort "0" 默认, "1" 销量, "2" 价格从低到高, "3" 价格从高到低; stock "1" 只看有货
    public static void getExGoods(String pageNum, String classifyId, String sort, boolean stock, HttpListBeanCallback callback) {
        // classifyId and sort are put even when null. stock adds "1" only when true, and false
        // sends no stock key at all.
        map.put("classifyId", classifyId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("sort", sort);
        if (stock) {
            map.put("stock", "1");
        }
        post(URLBuilder.GETEXGOODS, "兑换商品列表", callback);
    }

    //我的补贴订单: orderState -1 全部
    public static void getMyExOrderList(String pageNum, int orderState, String productName, HttpListBeanCallback callback) {
        // userId is read without a login check, unlike the calls that test isLogin first.
        map.put("userId", UserUtils.getInstance().getUid());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // -1 means no state filter, so the key is left out; any other value is sent as text, so 2
        // becomes "2".
        if (orderState != -1) {
            map.put("orderState", String.valueOf(orderState));
        }
        // Both a null and an empty productName leave the search term out.
        if (productName != null && !productName.equals("")) {
            map.put("productName", productName);
        }
        post(URLBuilder.MYEXORDERLIST, "我的补贴订单", callback);
    }

    //补贴订单详情
    public static void getMyExOrderDetail(String orderId, HttpBeanCallback callback) {
        // userId and orderId are both put without checks.
        map.put("userId", UserUtils.getInstance().getUid());
        map.put("orderId", orderId);
        post(URLBuilder.MYEXORDERDETAIL, "补贴订单详情", callback);
    }

    //补贴订单确认收货
    public static void exOrderConfirm(String orderId, HttpBeanCallback callback) {
        // Same two fields as the detail call; only the endpoint differs.
        map.put("userId", UserUtils.getInstance().getUid());
        map.put("orderId", orderId);
        post(URLBuilder.EXORDERCONFIRM, "补贴订单确认收货", callback);
    }

    /**
     * 赠送现金券接口
     *
     * @param callback
     */
    public static void giveCoupon(String money, String phone, HttpBeanCallback callback) {
        // userId for a logged-in user; money and phone are each sent only when not null.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (money != null) {
            map.put("money", money);
        }
        if (phone != null) {
            map.put("phone", phone);
        }

        LogUtils.i("赠送现金券 传输的值" + URLBuilder.format(map));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/giveCoupon")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    /**
     * 赠送现金券图片接口
     *
     * @param callback
     */
    public static void putCouponPic(String money, HttpBeanCallback callback) {
        // The same fields as giveCoupon without phone, sent to a different endpoint.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (money != null) {
            map.put("money", money);
        }

        LogUtils.i("赠送现金券 传输的值" + URLBuilder.format(map));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/giveCouponData")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }


    //商品详情
    public static void getProductDetails(String productId, String skuId, HttpBeanCallback callback) {

        // Each of the three fields is optional. With none of them, the request carries no fields.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        if (productId != null) {
            map.put("productId", productId);
        }
        if (skuId != null) {
            map.put("skuId", skuId);
        }

        LogUtils.i("商品详情 传输的值" + URLBuilder.format(map));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/product/getProductDetail")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }


    //获取推荐项目
    public static void getNewShare(String newId, HttpBeanCallback callback) {
        // newId is put even when null; userId depends on login.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        map.put("newId", newId);

        LogUtils.i("获取推荐项目  传输的值" + URLBuilder.format(map));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/newsView")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();

    }

    /**
     * 获取推荐商品详情页 推荐更多商品
     *
     * @param callback
     */
    public static void getRecommendProductList(String pageNum, HttpListBeanCallback callback) {

        // pageNum is optional here; without it only pageSize is sent.
        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", pageSize);

        LogUtils.i("获取推荐商品详情 传输的值" + URLBuilder.format(map));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/product/getRecommendProductList")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    //获取商品sku 库存
    public static void getProductPreameter(String productId, HttpBeanCallback callback) {
        // With a null productId the request has no fields.
        if (productId != null) {
            map.put("productId", productId);
        }

        LogUtils.i("获取商品SKU 库存  传输的值" + URLBuilder.format(map));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/product/getSku")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }

        map.clear();

    }

    //商品添加至购物车
    public static void addCart(String productId, String skuId, String productNum, HttpBeanCallback callback) {
        // userId depends on login and skuId is optional, while productId and productNum are always
        // put, null included.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("productId", productId);
        if (skuId != null) {
            map.put("skuId", skuId);
        }
        map.put("productNum", productNum);
        post(URLBuilder.addCart, "商品添加至购物车", callback);
    }

    //商品评论: type 全部 null, 最新 "1", 好评 "2", 中评 "3", 差评 "4"
    public static void getComment(String productId, String type, HttpBeanCallback callback) {
        map.put("productId", productId);
        // A null type leaves the key out, which is how every comment is requested.
        if (type != null) {
            map.put("type", type);
        }
        post(URLBuilder.GETCOMMENT, "商品评论", callback);
    }

    //添加浏览记录
    public static void addBrowseRecord(String productId, HttpBeanCallback callback) {
        // userId is added only after a login check, while productId is put unchecked.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("productId", productId);
        post(URLBuilder.ADDBROWSERECORD, "添加浏览记录", callback);
    }

    /** Posts the filled map to the path on the shop host, as the calls above do. */
    private static void post(String path, String what, HttpBeanCallback callback) {
        // Joins the shop host and path, then hands off to postTo. Its parameter is an
        // HttpBeanCallback, and the list calls pass their HttpListBeanCallback here as well.
        postTo("https://www.shop.example" + path, what, callback);
    }

    /** Posts the map, sealed (data, key), to the url; what names the call in the log. */
    private static void postTo(String url, String what, HttpBeanCallback callback) {
        // what only labels the log line and is never sent.
        LogUtils.i(what + " 传输的值" + URLBuilder.format(map));
        try {
            // A new key for each call, as in the inline senders.
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing here is what lets post callers skip their own clear.
        map.clear();
    }

    //上传图片
    public static void doPostImage(File file, HttpBeanCallback callback) {
        // Sends the file as multipart field imgFile, under the fixed name uploadImg.jpg whatever
        // its real name. Nothing is encrypted, and the shared map is neither read nor cleared.
        LogUtils.i("上传图片  file的值" + file);
        try {
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/genericClass/uploadImg")
                    .addFile("imgFile", "uploadImg.jpg", file)
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //发送短信
    public static void getSendMS(String userPhone, HttpBeanCallback callback) {
        // userPhone is the only field and is optional.
        if (userPhone != null) {
            map.put("userPhone", userPhone);
        }

        LogUtils.i("获取商品SKU 库存  传输的值" + URLBuilder.format(map));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/genericClass/toTel")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }

    //查询省市县
    public static void doAsyncGetPro(String addressId, HttpListBeanCallback callback) {
        // With no addressId the request has no fields.
        if (addressId != null) {
            map.put("addressId", addressId);
        }
        LogUtils.i("获取省市县   传输的值" + URLBuilder.format(map));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/genericClass/searchArea")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }


    /**
     * 普通登录
     *
     * @param callback
     */
    public static void doAsyncLogin(String userPhone, String userPass, HttpBeanCallback callback) {
        // Each credential is put only when it is not null.
        if (userPhone != null) {
            map.put("userPhone", userPhone);
        }

        if (userPass != null) {
            map.put("userPass", userPass);
        }

        // 日志中不输出密码
        Map<String, String> logMap = new HashMap<String, String>(map);
        // The copy exists so that the password is dropped only from the log, while map still
        // carries userPass into the encrypted data.
        logMap.remove("userPass");
        LogUtils.i("获取登录  传输的值" + URLBuilder.format(logMap));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/login")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }



    //注册 和第三方登录
    public static void doAsyncRegister(String userPhone, String code, String userPass,String userHeadimg, String userNickname, String loginType,
                                       String openId, String sex,String invitationUrl, HttpBeanCallback callback) {
        // userPhone, code and userPass are always put, null included, while the profile fields
        // below are optional.
        map.put("userPhone", userPhone);
        map.put("code", code);
        map.put("userPass", userPass);

        if (userHeadimg != null) {
            map.put("userHeadimg", userHeadimg);
        }
        if (userNickname != null) {
            map.put("userNickname", userNickname);
        }
        if (loginType != null) {

            // openId goes under userQq for "QQ" and under userWechat for "weChat". Any other
            // loginType sends no openId, and the match is case-sensitive, so "wechat" matches
            // neither.
            if (loginType.equals("QQ")) {
                map.put("userQq", openId);
            } else if (loginType.equals("weChat")) {
                map.put("userWechat", openId);
            }
        }
        // Only the text between the first and second '=' is sent. For example,
        // "invitationUserIdQRCode?id=42" gives "42", and "invitationUserIdQRCode?id=42=x" also
        // gives "42"; a link with no text after an '=' sends no inviter.
        if (invitationUrl != null && invitationUrl.contains("invitationUserIdQRCode") && invitationUrl.split("=").length > 1) {
            map.put("invitationUserId", invitationUrl.split("=")[1]);
        }
        if (sex != null){
            // "m" becomes "1" and "f" becomes "2"; any other value, or null, sends no userSex.
            if (sex.equals("m")){
                map.put("userSex", "1");
            }else if (sex.equals("f")){
                map.put("userSex", "2");
            }
        }

        // 日志中不输出密码
        Map<String, String> logMap = new HashMap<String, String>(map);
        // The same copy-and-remove as in doAsyncLogin, so the password stays in the sent data but
        // not in the log.
        logMap.remove("userPass");
        LogUtils.i("注册 和第三方登录  传输的值" + URLBuilder.format(logMap));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/register")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }


    //忘记密码: 手机号、验证码和新密码
    public static void doAsyncModifyPass(String userPhone, String code, String userPass, HttpBeanCallback callback) {
        // All three fields are put unconditionally. No log line is written here, so userPass never
        // reaches the log.
        map.put("userPhone", userPhone);
        map.put("code", code);
        map.put("userPass", userPass);
        try {
            String requestKey = newRequestKey();
            // The address comes from URLBuilder.getUrl with the ModifyPass name instead of a
            // written-out address.
            OkHttpUtils
                    .post()
                    .url(URLBuilder.getUrl(URLBuilder.ModifyPass))
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();
    }


    //编辑用户属性: each given field (userNickname, userHeadimg, userPhone with code)
    public static void doAsyncEditUser(Map<String, String> fields, HttpBeanCallback callback) {
        // userId goes in before the fields, so a userId key inside fields would replace it.
        map.put("userId", UserUtils.getInstance().getUid());
        map.putAll(fields);
        postTo(URLBuilder.getUrl(URLBuilder.EDITUSERS), "编辑用户属性", callback);
    }

    //实名认证
    public static void doAsyncSubmitRealname(String realName, String idCard, HttpBeanCallback callback) {
        // As in the other postTo callers, userId is read without a login check.
        map.put("userId", UserUtils.getInstance().getUid());
        map.put("realName", realName);
        map.put("idCard", idCard);
        postTo(URLBuilder.getUrl(URLBuilder.SUBMITREALNAME), "实名认证", callback);
    }

    //我的收藏列表
    public static void getMyCollection(String pageNum, HttpListBeanCallback callback) {
        // Paged like the other lists: userId, then pageNum, then the fixed pageSize.
        map.put("userId", UserUtils.getInstance().getUid());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        postTo(URLBuilder.getUrl(URLBuilder.USERCOLLECTION), "我的收藏列表", callback);
    }

    //取消收藏
    public static void delCollection(String productId, HttpBeanCallback callback) {
        // The product to remove is named by productId alone, together with the user.
        map.put("userId", UserUtils.getInstance().getUid());
        map.put("productId", productId);
        postTo(URLBuilder.getUrl(URLBuilder.DELUSERCOLLECTION), "取消收藏", callback);
    }

    //邀请用户列表
    public static void getInvitationUsers(String pageNum, HttpListBeanCallback callback) {
        // Same paging fields as getMyCollection, sent to the invitation endpoint.
        map.put("userId", UserUtils.getInstance().getUid());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        postTo(URLBuilder.getUrl(URLBuilder.INVITATIONUSERSPAGE), "邀请用户列表", callback);
    }

    /**
     * 新增我的收藏
     *
     * @param productId
     * @param callback
     */
    public static void getProductCollet(String productId, HttpBeanCallback callback) {

        // userId depends on login, but productId is always put.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        map.put("productId", productId);
        LogUtils.i("新增我的收藏  传输的值" + URLBuilder.format(map));


        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/userCollection")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();


    }


    //提现记录
    public static void getUserCash(String pageNum, HttpListBeanCallback callback) {

        // userId depends on login, and pageNum is optional.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", pageSize);
        LogUtils.i("提现记录  传输的值" + URLBuilder.format(map));


        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/getUsercash")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();


    }

    //发起提现申请
    public static void AsyncLaunchCashAlipay(String cashMoney, String account, HttpBeanCallback callback) {

        // cashMoney and account are each sent only when not null.
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        if (cashMoney != null) {
            map.put("cashMoney", cashMoney);

        }
        if (account != null) {
            map.put("account", account);

        }
        LogUtils.i("提现记录  传输的值" + URLBuilder.format(map));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/saveUsercashTemp")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();


    }


    //我的账单列表
    public static void getUserBill(String pageNum, String billType, String type, String time, String billState, HttpBeanCallback callback) {

        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", pageSize);
        // These four are put unconditionally, so a null one is stored as a null value instead of
        // being left out.
        map.put("billType", billType);
        map.put("type", type);
        map.put("billState", billState);
        map.put("time", time);
        LogUtils.i("我的账单列表  传输的值" + URLBuilder.format(map));


        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/getMyBill")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();


    }


    //拥有的现金券列表
    public static void getUserCashCouponList(String pageNum, int type, int toType, HttpListBeanCallback callback) {

        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", pageSize);
        // The int values become strings through concatenation, so type 0 is sent as "0".
        map.put("type", type + "");
        map.put("toType", toType + "");
        LogUtils.i("我的现金券列表  传输的值" + URLBuilder.format(map));


        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/getUserCashCouponList")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();

    }

    //我的普通商品订单列表
    public static void getUserOrderList(String pageNum, int orderState, String productName, HttpListBeanCallback callback) {

        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }

        if (pageNum != null) {
            map.put("pageNum", pageNum);
        }
        map.put("pageSize", pageSize);

        // An empty productName is treated like null and leaves the term out.
        if (productName != null && !productName.equals("")) {
            map.put("productName", productName);
        }


        // -1 leaves the order state out, as in getMyExOrderList.
        if (orderState != -1) {
            map.put("orderState", orderState + "");
        }

        LogUtils.i("我的普通商品订单列表  传输的值" + URLBuilder.format(map));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/home/orderList")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        map.clear();


    }

    //系统配置
    public static void getSystemInfo(String systemKey, HttpListBeanCallback callback) {

        // systemKey is the only field and is put even when null.
        map.put("systemKey", systemKey);
        LogUtils.i("系统配置 传输的值" + URLBuilder.format(map));

        try {
            String requestKey = newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/genericClass/getSustemInfo")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(MyApplication.getContext())
                    .build()
                    .execute(callback);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Emptied after the send or a caught failure, like every other method that seals the map.
        map.clear();


    }

}
