/*
 * Lists hospitals page by page from one shared filters map. Every tab, choice dialog, distance
 * toggle and refresh writes its key into filters and then calls load, which asks
 * HttpUtils.getHospital for a page. On success, load replaces or extends mList and hands it to the
 * adapter, and pageNum records the last page so load more can ask for the next one. initData seeds
 * the location from shared preferences and picks the first tab, which starts the first load. The
 * scroll listener moves the tab bar between two containers.
 */
package com.quaratra.kywisdom.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseFragment;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.GoodsclassifyBean;
import com.quaratra.kywisdom.entity.HomeListBean;
import com.quaratra.kywisdom.entity.HospTypeEntity;
import com.quaratra.kywisdom.ui.adapter.homeListAdapter.HomeHospListAdapter;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.praise.common_util.SharedPreferencesUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.InterceptScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页 (医院): the tabs 精选 / 喜欢 / 医生 / 大咖 / 医院 / 好店, the nearby, project, sort and type
 * choices over the hospital list (/app/goods/getHospital), search, pull to refresh and load more;
 * the tab bar sticks under the title once scrolled past.
 */
public class HomeFrag extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.frag_home_v_head)
    View vHead;
    @BindView(R.id.ll_home_top_tablayout)
    LinearLayout homeTitleBarLayout;
    @BindView(R.id.ll_tablayout_all)
    LinearLayout tabLayout;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.view_place)
    View viewPlace;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.container_normal)
    LinearLayout container_normal;
    @BindView(R.id.interceptScrollView)
    InterceptScrollView mScrollView;
    @BindView(R.id.container_top)
    LinearLayout container_top;
    @BindView(R.id.tv_home_tablayout_chosen)
    TextView tvChosen;
    @BindView(R.id.tv_home_tablayout_like)
    TextView tvLike;
    @BindView(R.id.tv_home_tablayout_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_home_tablayout_big_shot)
    TextView tvBigShot;
    @BindView(R.id.goods_list_tv_comm_circle)
    TextView tvCommCircle;
    @BindView(R.id.goods_list_iv_comm_circle)
    ImageView ivCommCircle;
    @BindView(R.id.goods_list_tv_all_project)
    TextView tvAllProject;
    @BindView(R.id.goods_list_iv_all_project)
    ImageView ivAllProject;
    @BindView(R.id.goods_list_tv_sort)
    TextView tvSort;
    @BindView(R.id.goods_list_iv_sort)
    ImageView ivSort;
    @BindView(R.id.goods_list_tv_filter)
    TextView tvFilter;
    @BindView(R.id.goods_list_iv_filter)
    ImageView ivFilter;
    @BindView(R.id.tv_home_tablayout_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_home_tablayout_good_store)
    TextView tvGoodStore;

    private HomeHospListAdapter adapter;
    private List<HomeListBean> mList = new ArrayList<>();
    /**
     * Query values sent with every page request. The keys are latitude, longitude, tab, sort,
     * classifyId and hospitalTypeId, and a null value stands for an unset choice.
     */
    private Map<String, String> filters = new HashMap<>();
    /**
     * The last page that came back non-empty, or 1 after a refresh. Load more asks for pageNum +
     * 1.
     */
    private int pageNum = 1;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        adapter = new HomeHospListAdapter(getContext(), mList);
        // The position indexes mList, the same list object the adapter was given.
        adapter.setOnItemClickListener((view, position) -> IntentUtils.IntentToHospDeatils(getContext(), mList.get(position).getHospital_id()));
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the list scrolls as part of the outer scroll view instead of
        // on its own.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                load(1);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                load(pageNum + 1);
            }
        });
        mScrollView.setOnScrollListener(scrollY -> {
            // Once the scroll passes the top of container_normal, the tab bar moves into
            // container_top. Scrolling back above that point returns it to container_normal.
            ViewGroup holder = scrollY >= container_normal.getTop() ? container_top : container_normal;
            // The bar moves only when its holder changes, not on every scroll event. It must be
            // removed first because a view that already has a parent cannot be added to another.
            if (tabLayout.getParent() != holder) {
                ((ViewGroup) tabLayout.getParent()).removeView(tabLayout);
                holder.addView(tabLayout);
            }
        });
    }

    @Override
    public void initData() {
        SharedPreferencesUtil preferences = new SharedPreferencesUtil(getContext());
        // A missing preference stores null under its key.
        filters.put("latitude", preferences.getString("latitude", null));
        filters.put("longitude", preferences.getString("longitude", null));
        // Picking the first tab sets tab to 0 and starts the first load.
        chooseTab(tvChosen);
    }

    private void load(final int page) {
        HttpUtils.getHospital(String.valueOf(page), filters, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                // Both indicators are stopped on every reply, whether a refresh or a load more
                // started the request.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                if (code != 200) {
                    ToastUtils.showToast(getContext(), msg);
                    return;
                }
                BaseListEntity<HomeListBean> entity = new Gson().fromJson(body, new TypeToken<BaseListEntity<HomeListBean>>() {
                }.getType());
                if (page == 1) {
                    mList.clear();
                }
                // An empty later page leaves pageNum unchanged. With pageNum 3, an empty page 4
                // keeps 3, so the next pull asks for page 4 again.
                if (page == 1 || !entity.getData().isEmpty()) {
                    pageNum = page;
                }
                mList.addAll(entity.getData());
                // The adapter receives the same list object that was just changed.
                adapter.setData(mList);
            }

            @Override
            public void onError() {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        });
    }

    /** The tab shows in red and the list shows its hospitals. */
    private void chooseTab(TextView tab) {
        // The array order sets the tab value: tvChosen sends 0 and tvGoodStore sends 5.
        TextView[] tabs = {tvChosen, tvLike, tvDoctor, tvBigShot, tvHospital, tvGoodStore};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(tabs[i] == tab);
            if (tabs[i] == tab) {
                filters.put("tab", String.valueOf(i));
            }
        }
        load(1);
    }

    /** A list of choices under the view; the chosen one's value goes to the filter and its name to the text. */
    private void choose(final TextView text, final String filter, final Map<String, String> choices) {
        // Every caller passes a LinkedHashMap, so the keys keep insertion order and the first
        // entry is the all or default choice.
        final String[] names = choices.keySet().toArray(new String[0]);
        new AlertDialog.Builder(getContext()).setItems(names, (dialog, which) -> {
            filters.put(filter, choices.get(names[which]));
            text.setText(names[which]);
            // which > 0 means a choice other than the first, so the text is highlighted only when
            // a real filter is set.
            text.setSelected(which > 0);
            load(1);
        }).show();
    }

    @OnClick({R.id.tv_home_tablayout_chosen, R.id.tv_home_tablayout_like, R.id.tv_home_tablayout_doctor, R.id.tv_home_tablayout_big_shot,
            R.id.tv_home_tablayout_hospital, R.id.tv_home_tablayout_good_store, R.id.goods_list_ll_count, R.id.goods_list_ll_all_project,
            R.id.goods_list_ll_sort, R.id.goods_list_ll_filter, R.id.ll_home_search})
    public void onViewClicked(View view) {
        final Map<String, String> choices = new LinkedHashMap<>();
        switch (view.getId()) {
            case R.id.goods_list_ll_count:
                // The near toggle and the sort dialog share the sort key. A tap flips sort between
                // distance and null, and the sort text resets because any earlier sort choice has
                // just been replaced.
                boolean near = !"distance".equals(filters.get("sort"));
                filters.put("sort", near ? "distance" : null);
                tvCommCircle.setSelected(near);
                tvSort.setText("排序");
                load(1);
                break;
            case R.id.goods_list_ll_all_project:
                choices.put("全部项目", null);
                // Project choices come only from the hospitals loaded so far. A name seen twice
                // keeps its first place in the list but takes the last id put under it.
                for (HomeListBean hospital : mList) {
                    for (GoodsclassifyBean classify : hospital.getGoodsclassify()) {
                        choices.put(classify.getClassify_name(), classify.getClassify_id());
                    }
                }
                choose(tvAllProject, "classifyId", choices);
                break;
            case R.id.goods_list_ll_sort:
                choices.put("默认排序", null);
                choices.put("评分最高", "score");
                choices.put("消费最多", "count");
                // The near toggle is switched off as soon as the dialog opens, before any choice
                // is made.
                tvCommCircle.setSelected(false);
                choose(tvSort, "sort", choices);
                break;
            case R.id.goods_list_ll_filter:
                // Hospital types are fetched on every tap, and the dialog opens only when the
                // reply arrives. The callback fills the choices map created for this call.
                HttpUtils.getHospitalType(new HttpListBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String body) {
                        BaseListEntity<HospTypeEntity> entity = new Gson().fromJson(body, new TypeToken<BaseListEntity<HospTypeEntity>>() {
                        }.getType());
                        choices.put("全部机构", null);
                        for (HospTypeEntity type : entity.getData()) {
                            choices.put(type.getLily_hospital_type_name(), type.getLily_hospital_type_id());
                        }
                        choose(tvFilter, "hospitalTypeId", choices);
                    }
                });
                break;
            case R.id.ll_home_search:
                IntentUtils.IntentToSearch(getContext(), "1");
                break;
            default:
                // Only the six tab ids reach this branch, and each is a TextView.
                chooseTab((TextView) view);
                break;
        }
    }
}
