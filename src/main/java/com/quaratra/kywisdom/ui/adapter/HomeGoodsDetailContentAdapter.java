/*
 * Shows a two-row home goods detail list. Row 0 is a banner carousel with a vertical text ticker,
 * and row 1 shows up to three service images and one product. The fragment given to the
 * constructor supplies the context for inflation, image loading and starting screens, and the
 * HomeGoodBean held in data feeds every bind; setData swaps it and redraws both rows.
 * getItemViewType maps position to type, onCreateViewHolder picks the holder by type, and
 * onBindViewHolder picks the fill code by holder class. Taps on banner pages and service images
 * start web, detail, agency, VIP or login screens.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseFragment;
import com.quaratra.kywisdom.entity.HomeGoodBean;
import com.quaratra.kywisdom.ui.activity.AgencyProvinceActivity;
import com.quaratra.kywisdom.ui.activity.GoodDetailsActivity;
import com.quaratra.kywisdom.ui.activity.VipDialogList2Activity;
import com.quaratra.kywisdom.utils.CornerTransform;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.kywisdom.utils.UserUtils;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.bannerviewpager.DashPointView;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.view.UpDownViewSwitcher;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodsDetailContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static String TAG = HomeGoodsDetailContentAdapter.class.getSimpleName();
    private int count;
    /**
     * Shared by all service holders; each click overwrites it with a new Intent before starting
     * it.
     */
    private Intent intent;

    private boolean isInit = true;
    private boolean isLoadUrl = true;
    private UserUtils mUtils;
    private BaseFragment mFragment;
    /**
     * May be null, in which case both rows are created but left unfilled by onBindViewHolder.
     */
    private HomeGoodBean data;
    /**
     * The fragment serves as the inflater's context source and as Glide's lifecycle owner. mUtils
     * decides whether the third service image opens its screen or the login screen.
     */
    public HomeGoodsDetailContentAdapter(BaseFragment fragment, HomeGoodBean data, UserUtils utils) {
        this.mFragment = fragment;
        this.data = data;
        this.mUtils = utils;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes only from position 0 (see getItemViewType), and every other type gets the
        // service row.
        if (viewType == 0) {
            // attachToRoot is false because RecyclerView adds the returned item view to parent
            // itself.
            return new BannerViewHolder(LayoutInflater.from(mFragment.getContext()).inflate(R.layout.homerecycle_item_top_banner, parent, false));
        } else {
            return new ServiceProViewHolder(LayoutInflater.from(mFragment.getContext()).inflate(R.layout.item_home_goods_detial_banner, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        // Row kind is chosen by holder class, not by position, so the two checks below match the
        // holders made in onCreateViewHolder.
        if (holder1 instanceof BannerViewHolder) {
            //设置轮播图
            if (data != null) {

                //设置显示的图片
                if (data.bannerList != null ) {
                    BannerViewHolder holder = (BannerViewHolder) holder1;
                    //设置每个Item点击事件
                    holder.banner.setDelegate(new BGABanner.Delegate<View, HomeGoodBean.BannerListBean>() {
                        @Override
                        public void onBannerItemClick(BGABanner banner, View itemView, HomeGoodBean.BannerListBean model, int position) {
                            Log.e(TAG, "onBannerItemClick: "+model.toType);
                            if (model.toType.equals("0")){
                                IntentUtils.IntentToCommonWebView(mFragment.getContext(), true, false,R.color.CE8_3C_3C2, true, model.bannerUrl);
                            }
                        }
                    });

                    //设置轮播图的数据
                    holder.banner.setAdapter(new BGABanner.Adapter<View, HomeGoodBean.BannerListBean>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, View itemView, HomeGoodBean.BannerListBean model, int position) {
                            SimpleDraweeView imageView = itemView.findViewById(R.id.sdv_item_fresco_content);
                            imageView.setImageURI(Uri.parse(model.bannerImg));

                        }
                    });

                    //设置轮播图的样式
                    DashPointView dashPointView = new DashPointView(mFragment.getContext());
                    // A new indicator view is made on every bind of this row.
                    holder.banner.setIndicator(dashPointView);

                    //设置轮播图的显示的数据
                    holder.banner.setData(R.layout.homerecycle_top_banner_content, data.bannerList, null);

                    count = data.bannerList.size();


                }

                //设置滚动条数据
                if (data.strings != null && data.strings.size() > 0) {
                    BannerViewHolder holder = (BannerViewHolder) holder1;

                    //设置滚动条数据
                    holder.viewSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {

                        @Override
                        public void switchTONextView(View view, int position) {
                            // A null view means there is nothing to fill, so the call is ignored.
                            if (view == null) {
                                return;
                            }
                            // The position is wrapped with modulo: with three strings, position 7
                            // gives 7 % 3 = 1, the second string.
                            String content = data.strings.get(position % data.strings.size());
                            TextView textView = view.findViewById(R.id.textview);
                            textView.setText(content);
                        }
                    });

                    //设置滚动条的布局样式
                    holder.viewSwitcher.setContentLayout(R.layout.item_home_switch_view);

                    //设置滚动条可见
                    holder.viewSwitcher.setVisibility(View.VISIBLE);
                } else {
                    ((BannerViewHolder) holder1).viewSwitcher.setVisibility(View.GONE);
                }
            }
        } else if (holder1 instanceof ServiceProViewHolder) {
            if (data != null) {
                if (data.service.size()!=0){
                    // Service URL i goes to entry i of the holder's imageViewList, which holds
                    // ivService1, 2 and 3 in that order; URLs past the third are not shown. Images
                    // get 10dp rounded corners and fall back to seat_img on error.
                    List<ImageView> imageViewList = ((ServiceProViewHolder) holder1).imageViewList;
                    // With five URLs the loop stops at i = 3; with two URLs, ivService3 gets no
                    // load in this pass.
                    for (int i=0;i<data.service.size()&&i<imageViewList.size();i++){

                    // Glide.with(mFragment) ties each request to the fragment's lifecycle, and the
                    // corner radius is 10dp turned into pixels for this device.
                    Glide.with(mFragment).load(data.service.get(i)).asBitmap().error(R.mipmap.seat_img)
                            .transform(new CornerTransform(mFragment.getContext(), DensityUtil.dip2px (mFragment.getContext(),10))).into(imageViewList.get(i));
                    }
                }
                // A missing product leaves both image and title as they were; a missing productImg
                // skips only the image load, and the title is still set.
                if (data.product!=null) {
                    if (data.product.productImg!=null) {
                        Glide.with(mFragment).load(data.product.productImg).asBitmap().error(R.mipmap.seat_img).into(((ServiceProViewHolder) holder1).ivProductImg);
                    }
                    ((ServiceProViewHolder) holder1).tvProductTitle.setText(data.product.productName);
                }

            }
        }

    }

    /**
     * Replaces the bound bean and redraws both rows; passing null keeps the rows as already drawn,
     * since binding skips null data.
     */
    public void setData(HomeGoodBean data) {
        this.data = data;
        notifyDataSetChanged();

    }

    private void webViewInit(View view) {
        WebView wb = (WebView) view;

        // 设置是否使用宽视图端口(默认false)，true：使用宽视图端口
        wb.getSettings().setUseWideViewPort(true);

        //设置是否支持变焦(默认false)
        wb.getSettings().setSupportZoom(true);
        //设置布局缩放控件是否可用(默认false）
        wb.getSettings().setBuiltInZoomControls(false);

        // 设置是否开启缓存
        wb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wb.clearCache(true);

        //设置是否允许执行js脚本
        wb.getSettings().setJavaScriptEnabled(true);

        wb.setWebViewClient(new MyWebViewClient());
        wb.setWebChromeClient(new MyWebChromeClient());
        wb.setFocusable(false);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at two whatever data holds, so both rows exist even before data
        // arrives.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the banner row (type 0), and position 1, the only other one, is the
        // service row (type 1).
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }


    /**
     * bannerView 的管理类
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so the _ViewBinding class in this package can assign them.
         */
        BGABanner banner;
        UpDownViewSwitcher viewSwitcher;

        public BannerViewHolder(View itemView) {
            super(itemView);

            // ButterKnife.bind fills banner and viewSwitcher from itemView; they are null before
            // this call.
            ButterKnife.bind(this, itemView);


        }
    }

    /**
     * 商品详情管理类
     */
    class ServiceProViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {



        TextView tvTitle;
        TextView tvProductTitle;
        ImageView ivService1;
        ImageView ivService2;
        ImageView ivService3;
        ImageView ivProductImg;
        List<ImageView> imageViewList=new ArrayList<>();

        /**
         * This adds its three service images to its own imageViewList in a fixed order, so
         * binding can reach them by index. It also sends their clicks to onClick.
         */
        public ServiceProViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imageViewList.add(ivService1);
            imageViewList.add(ivService2);
            imageViewList.add(ivService3);
            ivService1.setOnClickListener(this);
            ivService2.setOnClickListener(this);
            ivService3.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Routes by the clicked view's id; only the three service images have this holder as
            // listener, and any other id does nothing.
            switch (v.getId()){

                case R.id.iv_service_1:
                    // The first two cases start their screens from the fragment's context with no
                    // extras.
                    intent=new Intent(mFragment.getContext(),AgencyProvinceActivity.class);
                    mFragment.getContext().startActivity(intent);
                    break;
                case R.id.iv_service_2:
                    intent=new Intent(mFragment.getContext(), GoodDetailsActivity.class);
                    mFragment.getContext().startActivity(intent);
                    break;
                case R.id.iv_service_3:
                    // The third image needs a logged-in user; otherwise it opens login instead of
                    // VipDialogList2Activity.
                    if (mUtils.isLogin()) {
                        intent = new Intent(mFragment.getContext(), VipDialogList2Activity.class);
                        // The page extra is passed as the string "1", not an int, so the receiving
                        // screen must read it as a string.
                        intent.putExtra("page","1");
                        mFragment.getContext().startActivity(intent);
                    } else {
                        IntentUtils.IntentToLogin(mFragment.getContext());
                    }
                    break;
            }
        }
    }



    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            LogUtils.i("overrideUrl " + url);
            view.loadUrl(url);

            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.i("pageStarted " + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    private class MyWebChromeClient extends WebChromeClient {


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            super.onProgressChanged(view, newProgress);
        }

    }

}
