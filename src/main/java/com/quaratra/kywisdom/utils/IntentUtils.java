package com.quaratra.kywisdom.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.ui.activity.ConverGoodListActivity;
import com.quaratra.kywisdom.ui.activity.GoodClassifyListActivity;
import com.quaratra.kywisdom.ui.activity.GoodsDetailActivity;
import com.quaratra.kywisdom.ui.activity.GoodsDetailsActivity;
import com.quaratra.kywisdom.ui.activity.HomeSearchListActivity;
import com.quaratra.kywisdom.ui.activity.LoginActivity;
import com.quaratra.kywisdom.ui.activity.NormalWebViewActivity;
import com.quaratra.kywisdom.ui.activity.SettlementGoodsActivity;
import com.quaratra.kywisdom.ui.activity.myWalletsActivity;
import com.quaratra.kywisdom.ui.activity.myWithdraws3Activity;

/**
 * 页面跳转: the screens that several parts of the app open, each by one static method.
 */
public class IntentUtils {

    /** 登录: the login screen, for a tap that needs a signed-in user. */
    public static void IntentToLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 通用网页: opens url in NormalWebViewActivity; pageTitle shows the page's own title,
     * titleColor the red title bar. flag and colorRes are taken in the callers' form and not
     * read: every caller passes false, and colorRes is not always a colour (1, 3).
     */
    public static void IntentToCommonWebView(Context context, boolean pageTitle, boolean flag,
                                             int colorRes, boolean titleColor, String url) {
        Intent intent = new Intent(context, NormalWebViewActivity.class);
        intent.putExtra("url", url);
        if (pageTitle) {
            intent.putExtra("title", "no");
        }
        intent.putExtra("titlColor", titleColor ? "yes" : "no");
        context.startActivity(intent);
    }

    /** 商品详情: the product's detail, growing out of the tapped view. */
    public static void IntentToGoodsDetial(Context context, String productId, View view) {
        Intent intent = new Intent(context, GoodsDetailActivity.class).putExtra("productId", productId);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
        ContextCompat.startActivity(context, intent, options.toBundle());
    }

    /**
     * 订单结算: buy now (goodsIds the product, goodsNum its count, skuId its SKU) or the cart's
     * chosen rows (cartIds "skuId-count,…"); each null when not sent.
     */
    public static void IntentToGoodsOrder(Context context, String goodsIds, String goodsNum, String skuId, String cartIds) {
        Intent intent = new Intent(context, SettlementGoodsActivity.class);
        intent.putExtra("goodsIds", goodsIds);
        intent.putExtra("goodsNum", goodsNum);
        intent.putExtra("skuId", skuId);
        intent.putExtra("cartIds", cartIds);
        context.startActivity(intent);
    }

    /** 分类商品列表: the goods of a category. */
    public static void IntentToGoodsList(Context context, String classifyId) {
        Intent intent = new Intent(context, GoodClassifyListActivity.class);
        intent.putExtra("classifyId", classifyId);
        context.startActivity(intent);
    }

    /** 搜索: type "1" is the shop's goods, the only kind the search screen lists. */
    public static void IntentToSearch(Context context, String type) {
        context.startActivity(new Intent(context, HomeSearchListActivity.class));
    }

    /** 积分兑换列表 */
    public static void IntentToConverList(Context context) {
        context.startActivity(new Intent(context, ConverGoodListActivity.class));
    }

    /** 医院详情: the hospital's page (its detail, doctors and goods) in the web view. */
    public static void IntentToHospDeatils(Context context, String id) {
        IntentToCommonWebView(context, true, false, R.color.white, true, URLBuilder.HOSPITALDETAILAPP + "?hospitalId=" + id);
    }

    /** 兑换商品详情: the subsidy good of id. */
    public static void IntentToConvertGoodsDetial(Context context, String id) {
        context.startActivity(new Intent(context, GoodsDetailsActivity.class).putExtra("goodsId", id));
    }

    /** 提现: withdraw to Alipay; type goes on to the withdrawal records. */
    public static void IntentToGoWithdraw(Context context, String type) {
        Intent intent = new Intent(context, myWithdraws3Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /** 我的钱包: balance, frozen amount and the way to withdraw. */
    public static void IntentToMyWallet(Context context) {
        context.startActivity(new Intent(context, myWalletsActivity.class));
    }
}
