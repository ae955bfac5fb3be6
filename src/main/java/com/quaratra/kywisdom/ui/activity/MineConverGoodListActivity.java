/*
 * Lists exchangeable goods page by page, with sort and stock-filter controls above the grid. The
 * shared state is sort, pageNum and the filter's selected state. onClick changes the sort or the
 * filter, showSort redraws the controls from sort, and the refresh that follows resets pageNum to
 * 1, while load-more raises it. load sends all three along with classifyId, replaces the list for
 * page 1 and appends for later pages, stepping pageNum back when a later page is empty or fails.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.GoodsListEntity;
import com.quaratra.kywisdom.ui.adapter.HomeGoodsListAdapter;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换商品列表: the subsidy goods of the category in extra classifyId (getExGoods), ten a page in
 * two columns, sorted by default, by count sold or by price (a second tap turns the price order
 * round); the filter keeps only goods in stock. A good opens its detail.
 */
public class MineConverGoodListActivity extends BaseActivity {
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    TextView tvDefault;
    TextView tvCount;
    TextView tvPrice;
    ImageView ivCount;
    ImageView ivPrice;
    LinearLayout llFilter;

    private String classifyId;
    /** "0" default, "1" count, "2" price low first, "3" price high first. */
    private String sort = "0";
    /**
     * The page last requested; an empty or failed later page steps it back.
     */
    private int pageNum = 1;
    private final List<GoodsListEntity> datas = new ArrayList<>();
    private HomeGoodsListAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_conver_good_list;
    }

    @Override
    protected void initView() {
        setTitleText("兑换商品");
        String titlColor = getIntent().getStringExtra("titlColor");
        // Only the exact extra "yes" switches to a black title and back icon on a white bar; any
        // other value keeps the default title style.
        if (!TextUtils.isEmpty(titlColor) && titlColor.equals("yes")) {
            setTitleColor(getResources().getColor(R.color.black));
            setBlackVisibility();
            setTablayoutColor(getResources().getColor(R.color.white));
        }
        // Draws the controls for the starting sort "0" before any tap.
        showSort();
    }

    @Override
    protected void initData() {
        classifyId = getIntent().getStringExtra("classifyId");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new HomeGoodsListAdapter(this, datas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HomeGoodsListAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The listener's position runs one ahead of datas, so position 1 opens
                // datas.get(0).
                IntentUtils.IntentToConvertGoodsDetial(MineConverGoodListActivity.this, datas.get(position - 1).getGoods_id());
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again from page 1, whose response clears the list.
                pageNum = 1;
                load();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                load();
            }
        });
        mRecyclerView.refresh();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_list_ll_default:
                sort = "0";
                break;
            case R.id.goods_list_ll_count:
                sort = "1";
                break;
            case R.id.goods_list_ll_price:
                // Price toggles only between its two orders: from "2" it goes to "3", and from any
                // other sort, default or count included, it starts at "2"; so default → "2" → "3"
                // → "2".
                sort = sort.equals("2") ? "3" : "2";
                break;
            case R.id.goods_list_ll_filter:
                // The filter lives in the layout's selected state and leaves sort as it is.
                llFilter.setSelected(!llFilter.isSelected());
                break;
        }
        // Every tap, including one on an id not listed, redraws the controls and reloads from page
        // 1.
        showSort();
        mRecyclerView.refresh();
    }

    private void showSort() {
        int on = getResources().getColor(R.color.FF552E);
        int off = getResources().getColor(R.color.C66_66_66);
        tvDefault.setTextColor(sort.equals("0") ? on : off);
        tvCount.setTextColor(sort.equals("1") ? on : off);
        ivCount.setSelected(sort.equals("1"));
        tvPrice.setTextColor(sort.equals("2") || sort.equals("3") ? on : off);
        ivPrice.setSelected(sort.equals("2") || sort.equals("3"));
        // The same arrow is turned half round to show high price first.
        ivPrice.setRotation(sort.equals("3") ? 180 : 0);
    }

    private void load() {
        // Captured so the response is handled for the page it requested, even if pageNum changes
        // before it returns.
        final int loading = pageNum;
        HttpUtils.getExGoods(String.valueOf(loading), classifyId, sort, llFilter.isSelected(), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // Both indicators are ended because the same callback serves refresh and
                // load-more.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                if (code != 200) {
                    ToastUtils.showToast(MineConverGoodListActivity.this, msg);
                    return;
                }
                BaseListEntity<GoodsListEntity> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<GoodsListEntity>>() {
                }.getType());
                // Page 1 replaces the list; a later page that comes back empty steps pageNum back
                // and marks the end, and the list keeps its rows.
                if (loading == 1) {
                    datas.clear();
                } else if (entity.getData().isEmpty()) {
                    pageNum--;
                    mRecyclerView.setNoMore(true);
                }
                datas.addAll(entity.getData());
                mAdapter.notifyDataSetChanged();
                // The empty view shows only when no page has returned any goods.
                if (datas.isEmpty()) {
                    mProgressLayout.showNone(null);
                } else {
                    mProgressLayout.showContent();
                }
            }

            @Override
            public void onError() {
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                // A failed later page steps pageNum back, so the next load-more asks for the same
                // page again: failing on page 3 leaves pageNum at 2, and the next pull asks for 3.
                // Page 1 stays at 1.
                if (loading > 1) {
                    pageNum--;
                }
                ToastUtils.showToast(MineConverGoodListActivity.this, "网络故障,请稍后再试");
            }
        });
    }
}
