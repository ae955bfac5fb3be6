/*
 * Lays out a product detail screen as a list: one row per product SKU, showing image, name and
 * price with a pay button, followed by one row holding a WebView that loads the product's page.
 * getItemCount and getItemViewType work out the rows from the SKU list, and onBindViewHolder fills
 * each SKU row by its index. A single isLoadUrl flag, shared across the adapter, decides whether
 * binding the web row loads the page. Creating a web holder or calling setData sets the flag, and
 * the first load clears it.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.entity.HomeGoodBean;
import com.quaratra.kywisdom.utils.UserUtils;
import com.quaratra.kywisdom.view.CommonTextView;
import com.quaratra.praise.common_util.LogUtils;

/**
 * 商品详情
 */
public class GoodsDetailsContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The product shown; when it is null the list is empty.
     */
    private HomeGoodBean data;
    private int count;
    /**
     * Passed to each SKU holder at creation, so holders built before a new listener is set keep
     * the old one.
     */
    ToPayClickListener toPayClickListener;
    private UserUtils mUtils;

    public GoodsDetailsContentAdapter(final Context context, HomeGoodBean data, UserUtils utils) {
        mContext = context;
        this.data = data;
        this.mUtils = utils;
    }

    public void setToPayClickListener(ToPayClickListener toPayClickListener) {
        this.toPayClickListener = toPayClickListener;
    }

    public interface ToPayClickListener {
        void onItemClick(View view, int pos);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 builds a SKU row with its pay listener; any other type builds the web row.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_recycle_item_top_sku, parent, false);
            holder = new BannerViewHolder(view, toPayClickListener);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_home_goods_detial_banner, parent, false);
            holder = new ServiceProViewHolder(view);
            // A fresh web holder has not loaded the page yet, so its next bind must load it.
            isLoadUrl = true;
        }
        return holder;
    }

    /**
     * With n SKUs, positions 0 to n-1 are type 0 and position n is type 1. For example, 3 SKUs
     * give 4 rows, and row 3 is the web row. With no SKU list, the single row is the web row.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 1;
        // RecyclerView asks for types only when getItemCount is above zero, and that needs data to
        // be non-null.
        if (data.productSkus != null) {
            if (position == data.productSkus.size()) {
                type = 1;
            } else {
                type = 0;
            }
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BannerViewHolder) {

            if (data != null && data.productSkus != null) {

                // The header title shows on the first SKU row only, and only when there are two or
                // more SKUs. With one SKU, its visibility stays as the layout or the recycled view
                // left it.
                if (data.productSkus.size() > 1) {
                    ((BannerViewHolder) holder).tvTitle2.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                }
                // SKU rows start at position 0, so the position is also the SKU index. The image
                // loads as a center-cropped bitmap, with a default picture if loading fails.
                Glide.with(mContext)
                        .load(data.productSkus.get(position).skuImg)
                        .asBitmap().centerCrop()
                        .error(R.mipmap.default_goods)
                        .into(((BannerViewHolder) holder).ivSkuImg);

                ((BannerViewHolder) holder).tvSkuTitle.setText(data.productSkus.get(position).sku);
                ((BannerViewHolder) holder).tvSkuPic.setText(data.productSkus.get(position).skuPrice);
            }
        } else if (holder instanceof ServiceProViewHolder) {

            // The settings are applied on every bind of the web row, not only when it is created.
            webViewInit(((ServiceProViewHolder) holder).mWebView);

            if (data != null) {
                if (!TextUtils.isEmpty(data.url)) {
                    // The page loads on the first bind of each new web row, and again after
                    // setData.
                    if (isLoadUrl) {
                        ((ServiceProViewHolder) holder).mWebView.loadUrl(URLBuilder.getUrl(data.url));
                        isLoadUrl = false;
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            // The count is the SKUs plus one web row, and with no SKU list only the web row shows.
            // For example, 2 SKUs give 3 rows.
            return data.productSkus != null ? data.productSkus.size() + 1 : 1;
        } else {
            return 0;
        }
    }

    /**
     * Replaces the product and redraws all rows, loading the page again.
     */
    public void setData(HomeGoodBean data) {
        this.data = data;
        isLoadUrl = true;
        notifyDataSetChanged();
    }

    private static String TAG = "GoodsDetailsContentAdapter";

    class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_title2)
        TextView tvTitle2;
        @BindView(R.id.iv_sku_img)
        ImageView ivSkuImg;
        @BindView(R.id.tv_sku_title)
        TextView tvSkuTitle;
        @BindView(R.id.tv_sku_symbol)
        TextView tvSkuSymbol;
        @BindView(R.id.tv_sku_pic)
        CommonTextView tvSkuPic;
        @BindView(R.id.tv_sku_go_pay)
        TextView tvSkuGoPay;

        private final ToPayClickListener toPayClickListener;

        public BannerViewHolder(View itemView, ToPayClickListener toPayClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvSkuGoPay.setOnClickListener(this);
            this.toPayClickListener = toPayClickListener;
        }

        @Override
        public void onClick(View v) {
            if (toPayClickListener != null) {
                // Only the pay button reports clicks, and the position it sends is the SKU index,
                // because SKU rows start at 0.
                toPayClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    class ServiceProViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title2)
        TextView tvTitle;
        @BindView(R.id.goods_detial_web)
        WebView mWebView;

        public ServiceProViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private boolean isInit = true;
    private boolean isLoadUrl = true;

    private void webViewInit(View view) {

        WebView webView = (WebView) view;

        WebSettings settings = webView.getSettings();

        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        // With no caching and the cache cleared, each load fetches the page from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setFocusable(false);
    }

    private class MyWebViewClient extends WebViewClient {
        /**
         * Every link loads in this same WebView and true is returned, so navigation stays inside
         * the row.
         */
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
            // Logs each page start; the other overrides here keep the default behavior.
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
