/*
 * Feeds the home screen's RecyclerView with three fixed header rows followed by one row per goods
 * item. Row 0 is a banner carousel, row 1 a paged grid of product categories, row 2 a two-column
 * label list with a top image, and rows from 3 on show goodListData entries offset by three. The
 * header rows read the HomeDataBean payload passed to setData, while goods rows read the list
 * passed to setDatas; each setter triggers a full refresh. Taps on banners, categories, labels and
 * the top image start activities through the fragment or IntentUtils, and goods-row taps go to the
 * listener given to setOnItemClickListener.
 */
package com.quaratra.kywisdom.ui.adapter.homeListAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.GoodBean;
import com.quaratra.kywisdom.entity.HomeDataBean;
import com.quaratra.kywisdom.entity.ModelHomeEntrance;
import com.quaratra.kywisdom.ui.activity.HomeGoodListActivity;
import com.quaratra.kywisdom.ui.activity.HomeSearchListActivity;
import com.quaratra.kywisdom.ui.activity.MineConverGoodListActivity;
import com.quaratra.kywisdom.ui.adapter.HotRecommAdapter;
import com.quaratra.kywisdom.ui.mainHomeFrag.MainHomeFrag;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.kywisdom.utils.UserUtils;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.bannerviewpager.DashPointView;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;
import com.quaratra.praise.view.pageMenu.holder.AbstractHolder;
import com.quaratra.praise.view.pageMenu.holder.PageMenuViewHolderCreator;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the base RecyclerView.ViewHolder as its holder type and picks the concrete holder with
 * instanceof in onBindViewHolder, so each branch there must match a class created in
 * onCreateViewHolder.
 */
public class MainHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final String TAG = "MainHomeAdapter";
    /**
     * Source of context, resources and startActivity for every click and image load; its context
     * must be available whenever rows are created or bound.
     */
    private MainHomeFrag mFragment;
    /**
     * Home payload set by setData; the banner holder, the category grid, the label row and the
     * top-image click all read it, and the category branch and the label-list check test it for
     * null first.
     */
    private BaseEntity<HomeDataBean> data;
    private UserUtils mUtils;
    /**
     * Rebuilt from productClassifyList on every bind of the category row and handed to the page
     * menu.
     */
    private List<ModelHomeEntrance> homeEntrances;
    LayoutInflater inflater;
    /**
     * Reused by banner clicks of type 3; the other click paths build local intents.
     */
    Intent intent;

    /**
     * Goods shown from position 3 on; it starts empty, so the adapter reports three rows until
     * setDatas is called.
     */
    private List<GoodBean> goodListData = new ArrayList<>();
    /**
     * Passed to each ItemsViewHolder when that holder is created and not read again afterwards.
     */
    onItemClickListener mItemClickListener;

    /**
     * Stores the fragment and user helper and builds the inflater from the fragment's context, so
     * the fragment must already have a context here.
     */
    public MainHomeAdapter(MainHomeFrag fragment, RelativeLayout rl_search, ImageView iv_top_img, UserUtils utils) {
        this.mFragment = fragment;
        this.mUtils=utils;
        inflater = LayoutInflater.from(mFragment.getContext());
    }


    /**
     * View types 0, 1 and 2 get the banner, category grid and label row layouts; every other type,
     * including 3 and 4 from getItemViewType, becomes a goods row carrying the current item
     * listener.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0)
            holder = new BannerViewHolder(inflater.inflate(R.layout.homerecycle_item_top_banner, parent, false));
        else if (viewType == 1)
            holder = new ClassIconGridViewHolder(inflater.inflate(R.layout.item_home_gridview, parent, false));
        else if (viewType == 2)
            holder = new SecKillViewHolder(inflater.inflate(R.layout.item_home_seckill, parent, false));
        else
            holder = new ItemsViewHolder(inflater.inflate(R.layout.layout_home_good_list_item, parent, false), mItemClickListener);
        return holder;
    }

    /**
     * Dispatches on holder class; banner holders have no branch here because the banner loads its
     * items in its constructor.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClassIconGridViewHolder) {
            ClassIconGridViewHolder holders = (ClassIconGridViewHolder) holder;
            // Skips all category work when no payload or no category list has arrived yet, leaving
            // the row empty until setData triggers a rebind.
            if (data!=null&&data.getData().productClassifyList!=null) {
                //分类
                homeEntrances = new ArrayList<>();
                // Copies the name, image and id of each category into a ModelHomeEntrance, keeping
                // list order.
                for (int i = 0; i < data.getData().productClassifyList.size(); i++) {
                    homeEntrances.add(new ModelHomeEntrance(data.getData().productClassifyList.get(i).classifyName, data.getData().productClassifyList.get(i).classifyImg, data.getData().productClassifyList.get(i).classifyId));
                }
                // The creator supplies each page cell's layout through getLayoutId, plus a holder
                // that finds its icon and label in initView and fills them in bindView.
                holders.mPageMenuLayout.setPageDatas(homeEntrances, new PageMenuViewHolderCreator() {
                    @Override
                    public AbstractHolder createHolder(View itemView) {
                        return new AbstractHolder<ModelHomeEntrance>(itemView) {

                            ImageView entranceIconImageView;
                            TextView entranceNameTextView;

                            @Override
                            protected void initView(View rootView) {
                                entranceIconImageView = rootView.findViewById(R.id.home_gridview_item_ivs);
                                entranceNameTextView = rootView.findViewById(R.id.home_gridview_item_tv);
                                // Cell height is the screen width divided by 4.7, cast to int; on
                                // a 1080 px wide screen that is 229 px, while the width fills the
                                // parent.
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        (int) (ScreenUtil.getScreenWidth(mFragment.getContext()) / 4.7f));
                                rootView.setLayoutParams(params);
                            }

                            @Override
                            public void bindView(RecyclerView.ViewHolder holder, final ModelHomeEntrance data, int pos) {
                                entranceNameTextView.setText(data.getName());
                                // A URL containing .gif anywhere is loaded as an animated GIF with
                                // source caching on disk; anything else loads as a center-cropped
                                // bitmap that falls back to default_goods on error.
                                if (data.getImage().contains(".gif")) {
                                    Glide.with(mFragment.getContext())
                                            .load(data.getImage())
                                            .asGif()
                                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                            .into(entranceIconImageView);
                                } else {
                                    Glide.with(mFragment.getContext())
                                            .load(data.getImage())
                                            .asBitmap()
                                            .centerCrop()
                                            .error(R.mipmap.default_goods)
                                            .into(entranceIconImageView);
                                }
                                // The listener is set on the page cell's itemView and captures
                                // this cell's entry, so the tap opens the goods list for that
                                // category id.
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        IntentUtils.IntentToGoodsList(mFragment.getContext(), data.getId());
                                    }
                                });

                            }
                        };
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_home_gridview_item;
                    }
                });
                // The indicator shows only for more than ten categories: 12 shows it, 10 hides it.
                if (data.getData().productClassifyList.size() > 10) {
                    holders.entranceIndicatorView.setVisibility(View.VISIBLE);
                } else {
                    holders.entranceIndicatorView.setVisibility(View.GONE);
                }
                // The count comes from the page menu after setPageDatas, so it matches the pages
                // just built.
                holders.entranceIndicatorView.setIndicatorCount(holders.mPageMenuLayout.getPageCount());
                // Keeps the indicator in step with swipes; holder here is the final parameter, the
                // same object as holders.
                holders.mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int page) {
                        ((ClassIconGridViewHolder) holder).entranceIndicatorView.setCurrentIndicator(page);
                    }
                });
            }
        }else if (holder instanceof SecKillViewHolder){

            SecKillViewHolder recommendHolder = (SecKillViewHolder) holder;

            // Reads data before the null check below, so setData must have been called before this
            // row binds; back must be a color string that Color.parseColor accepts, such as
            // #RRGGBB, or it throws.
            recommendHolder.recommRecyclerView.setBackgroundColor(Color.parseColor(data.getData().back));
            // Adds the spacing decoration only when none is present, so rebinding a recycled
            // holder does not stack extra spacing; the decoration keeps the color from its first
            // bind.
            if (recommendHolder.recommRecyclerView.getItemDecorationCount()==0) {
                recommendHolder.recommRecyclerView.addItemDecoration(new SpacesItemDecoration(mFragment.getResources().getDimensionPixelOffset(R.dimen.dis8), mFragment.getResources().getDimensionPixelOffset(R.dimen.dis8), Color.parseColor(data.getData().back), 0));
            }
            // A fresh two-column GridLayoutManager replaces the previous one on every bind.
            recommendHolder.recommRecyclerView.setLayoutManager(new GridLayoutManager(mFragment.getContext(), 2));
            // The top image and the label adapter are set up only when at least one label exists;
            // the image always shows entry 0.
            if (data!=null&&data.getData().labelList!=null&&!data.getData().labelList.isEmpty()){
                // Same GIF test as the category icons, but other images use fitCenter instead of
                // centerCrop.
                if (data.getData().labelList.get(0).labelImg.contains(".gif")) {
                    Glide.with(mFragment.getContext())
                            .load(data.getData().labelList.get(0).labelImg)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(recommendHolder.ivClassTopImg);
                } else {
                    Glide.with(mFragment.getContext())
                            .load(data.getData().labelList.get(0).labelImg)
                            .asBitmap()
                            .fitCenter()
                            .error(R.mipmap.default_goods)
                            .into(recommendHolder.ivClassTopImg);
                }
                // A new HotRecommAdapter is built from the full label list on each bind and
                // replaces any previous one.
                HotRecommAdapter hotRecommAdapter=new HotRecommAdapter(mFragment,data.getData().labelList);
                recommendHolder.recommRecyclerView.setAdapter(hotRecommAdapter);
                hotRecommAdapter.setOnItemClickListener(new HotRecommAdapter.ProfitDetialClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The tapped cell at position p opens the search list for labelList entry
                        // p + 1: tapping cell 0 passes the labelId of entry 1, while entry 0 is
                        // reached through the top image click.
                        Log.i(TAG, "intentToResult: " + position + " ========== " + data.getData().labelList.get(position + 1).labelId);
                        Intent intent = new Intent(mFragment.getContext(), HomeSearchListActivity.class);
                        if (data.getData().labelList.size() > 0) {
                            intent.putExtra("laberId", data.getData().labelList.get(position + 1).labelId);
                            intent.putExtra("titlColor","yes");
                            Log.i(TAG, "intentToResult: " + data.getData().labelList.get(position + 1).labelId);
                        }
                        mFragment.startActivity(intent);
                    }
                });
                recommendHolder.recommRecyclerView.setFocusable(false);
            }

        } else if (!(holder instanceof ImageViewHolder) && holder instanceof ItemsViewHolder) {
            ItemsViewHolder hotRecommendHolder = (ItemsViewHolder) holder;
            hotRecommendHolder.tvGoodTitle.setText(goodListData.get(position-3).productName);
            // The intro view is hidden for null or empty text and set visible otherwise, because a
            // recycled holder may still be hidden from an earlier item.
            if (goodListData.get(position-3).productIntro==null||goodListData.get(position-3).productIntro.equals("")){
                hotRecommendHolder.tvGoodDetail.setVisibility(View.GONE);
            }else {
                hotRecommendHolder.tvGoodDetail.setVisibility(View.VISIBLE);
                hotRecommendHolder.tvGoodDetail.setText(goodListData.get(position - 3).productIntro);
            }
            // Prices show as ¥ followed by the field's string form; the original price below gets
            // a strike-through.
            hotRecommendHolder.tvGoodPic.setText("¥"+goodListData.get(position - 3).productPrice);
            hotRecommendHolder.tvGoodPics.setText("¥"+goodListData.get(position - 3).productOriginalPrice);
            // setFlags replaces all of the paint's flags, so anti-aliasing is listed together with
            // strike-through to keep it.
            hotRecommendHolder.tvGoodPics.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Loading with the fragment ties the request to the fragment's lifecycle; the image
            // cross-fades in over 200 ms and falls back to default_goods on error.
            Glide.with(mFragment)
                    .load(goodListData.get(position - 3).productImg)
                    .asBitmap()
                    .crossFade(200)
                    .fitCenter()
                    .error(R.mipmap.default_goods)
                    .into(hotRecommendHolder.ivFollowImg);
        }
    }

    /**
     * Installs a span lookup only if the RecyclerView already has a GridLayoutManager when this
     * adapter attaches; otherwise spans stay at the manager's defaults.
     */
    @Override
    public void onAttachedToRecyclerView (final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions 0 to 3 take 2 spans; from position 4 on, the size comes from
                    // XRecyclerView.getSpanSize, which requires the host view to be an
                    // XRecyclerView. Position 3, the first goods row, therefore spans 2, while
                    // later goods rows follow the host's rule.
                    return position > 3
                            ? ((XRecyclerView) recyclerView).getSpanSize(position,
                            gridManager) : 2;
                }
            });
        }
    }

    /**
     * Three fixed header rows plus one row per goods item: five goods give eight rows.
     */
    @Override
    public int getItemCount() {
        return goodListData.size() + 3;
    }

    /**
     * Replaces the home payload and refreshes every row; banner items are loaded only when a
     * banner holder is created, not on rebind.
     */
    public void setData(BaseEntity<HomeDataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    /**
     * Keeps the caller's list itself, not a copy, so the caller's later changes show on the next
     * count or bind.
     */
    public void setDatas(List<GoodBean>  dataList) {
        this.goodListData = dataList;
        notifyDataSetChanged();
    }

    /**
     * Affects only goods rows created after this call, since each ItemsViewHolder copies the
     * listener in its constructor.
     */
    public void setOnItemClickListener(onItemClickListener clickListener){
        this.mItemClickListener=clickListener;
    }

    /**
     * 顶部banner布局 保存UI控件
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        BGABanner banner;

        /**
         * Sets up click handling, page filling, the indicator and the items in one pass; it reads
         * data.getData().bannerList, so setData must come before the first banner row is created.
         */
        public BannerViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each banner's toType string picks the target screen, and toId carries the id that
            // screen receives.
            banner.setDelegate(new BGABanner.Delegate<View, HomeDataBean.BannerListBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, HomeDataBean.BannerListBean model, int position) {
                    Log.e(TAG, "onBannerItemClick: "+model.toType  );
                    // Codes 0 to 6 and 8 each have a branch; any other value, such as 7, does
                    // nothing on tap.
                    if (model.toType.equals("0")) {
                        IntentUtils.IntentToCommonWebView(mFragment.getContext(), true, false, R.color.white, true, model.bannerUrl);
                    }else if (model.toType.equals("1")){
                        IntentUtils.IntentToGoodsDetial(mFragment.getContext(),model.toId,itemView);
                    }else if (model.toType.equals("2")) {
                        IntentUtils.IntentToHospDeatils(mFragment.getContext(), model.toId);
                    }else if (model.toType.equals("3")){
                        // Type 3 stores its intent in the adapter-wide field; type 5 below uses a
                        // local one with the same extras but a different activity.
                        intent = new Intent(mFragment.getContext(), HomeGoodListActivity.class);
                        intent.putExtra("classifyId", model.toId);
                        intent.putExtra("titlColor","yes");
                        mFragment.startActivity(intent);
                    }else if (model.toType.equals("4")){//商品模型
                        IntentUtils.IntentToConvertGoodsDetial(mFragment.getContext(), model.toId);
                    }else if (model.toType.equals("5")){//商品列表
                        Intent intent = new Intent(mFragment.getContext(), MineConverGoodListActivity.class);
                        intent.putExtra("classifyId",model.toId);
                        intent.putExtra("titlColor","yes");
                        mFragment.startActivity(intent);
                    }else if (model.toType.equals("6")){//分享好友
                        // The share page needs a logged-in user, whose id is appended to the
                        // relative path, so uid 42 gives /app/user/getMyShare?userId=42; otherwise
                        // the login screen opens.
                        if (mUtils.isLogin()) {
                            IntentUtils.IntentToCommonWebView(mFragment.getContext(), true, false, R.color.white, true, "/app/user/getMyShare?userId="+mUtils.getUid());
                        } else {
                            IntentUtils.IntentToLogin(mFragment.getContext());
                        }

                    }else if (model.toType.equals("8")){//积分兑换列表
                        IntentUtils.IntentToConverList(mFragment.getContext());
                    }
                }
            });
            // Each banner page finds its Fresco view and loads the URI parsed from the model's
            // bannerImg.
            banner.setAdapter(new BGABanner.Adapter<View, HomeDataBean.BannerListBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, HomeDataBean.BannerListBean model, int position) {
                    SimpleDraweeView simpleDraweeView = itemView.findViewById(R.id.sdv_item_fresco_content);
                    simpleDraweeView.setImageURI(Uri.parse(model.bannerImg));
                }
            });
            DashPointView dashPointView=new DashPointView(mFragment.getContext());
            // The delegate, adapter and indicator are in place before the next line loads the
            // banner list, with homerecycle_top_banner_content as each page's layout.
            banner.setIndicator(dashPointView);
            //加载轮播图数据
            banner.setData(R.layout.homerecycle_top_banner_content, data.getData().bannerList, null);
        }

    }


    /**
     * 分类
     */
    class ClassIconGridViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor; the indicator's visibility and count are
         * set again on each bind.
         */
        PageMenuLayout mPageMenuLayout;

        IndicatorView entranceIndicatorView;
        public ClassIconGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Row 2 holder: the top-image click handler is set once here and reads the payload at tap
     * time, so it reflects the latest setData.
     */
    class SecKillViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recommRecyclerView;

        ImageView ivClassTopImg;

        public SecKillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivClassTopImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mFragment.getContext(), HomeSearchListActivity.class);
                    // When labels exist, opens the search list for entry 0 with the title color
                    // flag; with an empty list the activity starts without extras.
                    if (data.getData().labelList.size() > 0) {
                        intent.putExtra("laberId", data.getData().labelList.get(0).labelId);
                        intent.putExtra("titlColor","yes");
                        Log.i(TAG, "intentToResult: " + data.getData().labelList.get(0).labelId);
                    }
                    mFragment.startActivity(intent);
                }
            });

        }
    }


    /**
     * 四个图标
     */
    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ivSeckill;//秒杀

        ImageView ivSignIn;//签到

        ImageView ivNeckTicket;//领券中心

        TextView tvChange;//积分兑换

        List<ImageView> imageViewList = new ArrayList<>();

        /**
         * Keeps the seckill, sign-in and ticket image views in imageViewList in that order and
         * routes their taps to this holder's onClick; the text view gets no listener.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            imageViewList.add(ivSeckill);
            imageViewList.add(ivSignIn);
            imageViewList.add(ivNeckTicket);
            ivSeckill.setOnClickListener(this);
            ivSignIn.setOnClickListener(this);
            ivNeckTicket.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }




    /**
     * 精选推荐 保存UI控件
     */
    class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Goods row views are bound once in the constructor and refilled on every
         * onBindViewHolder.
         */
        TextView tvGoodTitle;

        TextView tvGoodDetail;

        TextView tvGoodPic;

        TextView tvGoodPics;

        TextView tvHospName;


        RoundedImageView ivFollowImg;

        private onItemClickListener mListener;

        /**
         * The listener is captured once, so a later setOnItemClickListener does not reach holders
         * that already exist.
         */
        public ItemsViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mListener = listener;

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Without a listener, taps on the row are ignored.
            if (null != mListener) {
                // Reports the adapter position, which counts the three header rows: tapping the
                // first goods item reports 3, so the goods index is position minus 3.
                mListener.onItemClick(view, getPosition());
            }
        }
    }



    /**
     * item点击事件
     */
    public interface onItemClickListener {
        /**
         * position is the adapter position, header rows included.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Positions 0 to 3 get types 0 to 3 and every later position gets type 4; onCreateViewHolder
     * treats 3 and 4 alike as goods rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        }else if (position == 3) {
            return 3;
        }else {
            return 4;
        }
    }
}
