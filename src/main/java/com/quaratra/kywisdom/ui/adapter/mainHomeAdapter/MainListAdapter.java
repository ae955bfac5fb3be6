/*
 * Builds a fixed list of five rows, one section each, where every row has a title and a content
 * box that is cleared and refilled on each bind. TITLES sets the row count, and the position picks
 * both the title and the part of the bundled data that fills the box. The goods row at TABS works
 * as a small state machine: tabsLoaded chooses between a loading line and the goods, while
 * loadingTabs stops the listener from being called again during a pending load. onTabsLoaded ends
 * the load and redraws only that row.
 */
package com.quaratra.kywisdom.ui.adapter.mainHomeAdapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.MainHomeTopDataBean;

/**
 * The home's sections from the bundled top data: banners, news lines, themes, categories and, last,
 * the goods tabs, which ask their listener to load them the first time they show (again after
 * setTabsLoaded(false)) and list the goods once onTabsLoaded is called.
 */
public class MainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface LoadingTabsListener {
        void invoke();
    }

    private static final String[] TITLES = {"", "头条", "精选主题", "分类", "推荐"};
    /**
     * Position of the goods row, which is the last index of TITLES. setTabsLoaded redraws only
     * this row.
     */
    private static final int TABS = 4;

    private final Fragment fragment;
    private final MainHomeTopDataBean.DataBean data;
    private LoadingTabsListener loadingTabsListener;
    private boolean tabsLoaded;
    /**
     * True from the listener call until onTabsLoaded. setTabsLoaded(false) leaves it unchanged, so
     * a load that is still pending is not requested twice.
     */
    private boolean loadingTabs;

    public MainListAdapter(Fragment fragment, MainHomeTopDataBean bean) {
        this.fragment = fragment;
        this.data = bean.data;
    }

    public void setLoadingTabsListener(LoadingTabsListener listener) {
        this.loadingTabsListener = listener;
    }

    public void setTabsLoaded(boolean loaded) {
        tabsLoaded = loaded;
        notifyItemChanged(TABS);
    }

    public void onTabsLoaded() {
        loadingTabs = false;
        setTabsLoaded(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_list, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.main_list_title)).setText(TITLES[position]);
        LinearLayout content = holder.itemView.findViewById(R.id.main_list_content);
        // Holders are reused across sections, so views left from an earlier bind must be removed
        // before new ones are added.
        content.removeAllViews();
        StringBuilder chips = new StringBuilder();
        switch (position) {
            case 0:
                for (MainHomeTopDataBean.DataBean.BannerBean banner : data.banner) {
                    ImageView image = new ImageView(content.getContext());
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Each banner image takes the full width and the dis150 dimension as its
                    // height.
                    content.addView(image, LinearLayout.LayoutParams.MATCH_PARENT, fragment.getResources().getDimensionPixelSize(R.dimen.dis150));
                    Glide.with(fragment).load(banner.banner_img).placeholder(R.mipmap.seat_img).into(image);
                }
                break;
            case 1:
                for (String line : data.strings) addText(content, line);
                break;
            case 2:
                for (MainHomeTopDataBean.DataBean.NiceclassifyBean nice : data.niceclassify) chips.append(nice.nice_name).append("  ");
                // Names are joined with two spaces and the trailing pair is trimmed: A and B give
                // "A  B".
                addText(content, chips.toString().trim());
                break;
            case 3:
                for (MainHomeTopDataBean.DataBean.GoodsclassifyBean classify : data.goodsclassify) chips.append(classify.classify_name).append("  ");
                addText(content, chips.toString().trim());
                break;
            default:
                if (!tabsLoaded) {
                    addText(content, "加载中…");
                    if (!loadingTabs && loadingTabsListener != null) {
                        loadingTabs = true;
                        // This runs from binding, so the listener fires whenever this row is bound
                        // while unloaded. The goods shown afterwards still come from the data
                        // passed to the constructor.
                        loadingTabsListener.invoke();
                    }
                } else {
                    for (MainHomeTopDataBean.DataBean.GoodsBean goods : data.goods) {
                        addText(content, goods.goods_name + "  ¥" + goods.goods_price + "  " + goods.hospital_name);
                    }
                }
        }
    }

    private static void addText(LinearLayout content, String text) {
        TextView tv = new TextView(content.getContext());
        tv.setText(text);
        tv.setPadding(0, 6, 0, 6);
        content.addView(tv);
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }
}
