/*
 * Shows the user's performance page: a header with avatar, invitation number, nickname and two
 * money amounts, above a paged list of PerformBean.ListBean rows in an XRecyclerView. initData
 * installs the refresh and load-more listeners and immediately triggers a refresh. Both paths wait
 * 500 ms and then call HttpUtils.getUserSaveAchievementList with pageNum. doRefreshData replaces
 * the list and the header, while loadMoreData appends the next page. pageNum is shared state:
 * load-more raises it before the request and lowers it again when a page fails or comes back
 * empty.
 */
package com.quaratra.kywisdom.ui.activity;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.http.HttpBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.PerformBean;
import com.quaratra.kywisdom.ui.adapter.homeListAdapter.HomeNewListAdapter;
import com.quaratra.kywisdom.view.CommonTextView;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecorations;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

public class MyPerformanceActivity extends BaseActivity {
    @BindView(R.id.title_ll_black_iv)
    ImageView ivCancel;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.iv_myinfo_head_img)
    RoundedImageView ivMyinfoHeadImg;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.tv_user_role)
    TextView tvUserRole;
    @BindView(R.id.tv_group_nums)
    TextView tvGroupNum;
    @BindView(R.id.tv_recommend_nums)
    TextView tvRecommendNum;
    @BindView(R.id.tv_dividend_yset_pic)
    CommonTextView tvDividendYsetPic;
    @BindView(R.id.tv_dividend_total_pic)
    CommonTextView tvDividendTotalPic;
    @BindView(R.id.tv_dividend_total_pic_text)
    TextView tvDividendTotalPicText;
    @BindView(R.id.tv_dividend_freeze_pic_text)
    TextView tvDividendFreezePicText;
    @BindView(R.id.tv_dividend_freeze_pic)
    CommonTextView tvDividendFreezePic;

    private static final String TAG = "MyGroupActivity";
    /**
     * One-based page index sent to the server. onRefresh resets it to 1, onLoadMore raises it, and
     * a failed or empty load-more lowers it.
     */
    private int pageNum = 1;//记录当前页数
    private HomeNewListAdapter itemAdapter;
    /**
     * Latest header data from a refresh; setData reads it, and load-more pages never change it.
     */
    private PerformBean data;
    /**
     * The list backing the adapter. A refresh clears and refills it, a load-more appends to it,
     * and itemAdapter.setData is called with it after each change.
     */
    List<PerformBean.ListBean> homeListData = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_my_performance;
    }

    @Override
    protected void initView() {
        setTitleText("新增业绩");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // setRefresh ends with refresh(), but the request runs 500 ms later, so the adapter
        // created further down is already attached when the first results arrive.
        setRefresh();
        // A grid with one span lays the items out in a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // The spacing values are given in dp and converted to pixels for this screen by
        // AuthorUtils.dip2px.
        mRecyclerView.addItemDecoration(new SpacesItemDecorations(AuthorUtils.dip2px(this, 10), AuthorUtils.dip2px(this, 7), 0));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);

        itemAdapter = new HomeNewListAdapter(this, homeListData);
        mRecyclerView.setAdapter(itemAdapter);
        // Item clicks are registered, but the handler does nothing.
        itemAdapter.setOnItemClickListener(new HomeNewListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    private void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always starts again from page 1.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // pageNum rises before the request, so after a refresh at page 1 the first
                // load-more asks for page 2. Pull-to-refresh stays disabled until loadMoreData
                // finishes, so a refresh cannot reset pageNum mid-request.
                pageNum++;
                mRecyclerView.setPullRefreshEnabled(false);
                new Handler().postDelayed(() -> {
                    loadMoreData();
                }, 500);
            }
        });
        mRecyclerView.refresh();
    }

    //按条件刷新数据
    private void doRefreshData() {
        HttpUtils.getUserSaveAchievementList(String.valueOf(pageNum), new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                Log.i(TAG, "getNewList === onSuccess: " + json);
                // Only HTTP code 200 is parsed. Any other code shows the message as a toast and
                // switches to the network-error view.
                if (code == 200) {
                    BaseEntity<PerformBean> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<PerformBean>>() {
                    }.getType());
                    if (entity.getData() != null) {
                        //详情信息
                        data=entity.getData();
                        // The header is filled whenever data is present, even when the list below
                        // turns out to be empty.
                        setData();
                        //列表信息
                        if (entity.getData().list.size() > 0) {
                            // A refresh replaces the rows rather than appending them, since it
                            // restarts from page 1.
                            homeListData.clear();
                            homeListData.addAll(entity.getData().list);
                            itemAdapter.setData(homeListData);
                            mProgressLayout.showContent();
                        } else {
                            // An empty first page shows the empty state, whose click listener does
                            // nothing.
                            mProgressLayout.showNone(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                    } else {
                        mProgressLayout.showNone(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                }else{
                    ToastUtils.showToast(MyPerformanceActivity.this, msg);
                    LogUtils.i( "我挂了" + msg);
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry removes the old rows first, so the list does not keep
                            // showing stale entries, and then refresh() restarts from page 1.
                            if (homeListData != null && !homeListData.isEmpty()) {
                                homeListData.clear();
                                itemAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                // refreshComplete runs on every success path, so the pull indicator stops whether
                // content, the empty state or the error state is shown.
                mRecyclerView.refreshComplete();
            }
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call shows no error view; only the refresh indicator is stopped
                // below.
                if (call.isCanceled()) {
                    call.cancel();
                }else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (homeListData != null && !homeListData.isEmpty()) {
                                homeListData.clear();
                                itemAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                mRecyclerView.refreshComplete();
                LogUtils.i("故障" + e);
            }
        });
    }

    /*
  *@功能：填充信息 *
  */
    private void setData() {
        // Does nothing until a refresh has stored data.
        if (data != null) {
            //加载头像
            Glide.with(this).load(data.userHeadimg).asBitmap().error(R.mipmap.seat_img).into(ivMyinfoHeadImg);
            // The description line shows the invitation number after an "ID：" prefix.
            tvUserDesc.setText("ID："+data.invitationNum);
            tvNickName.setText(data.userNickname);
            tvDividendYsetPic.setText(data.totalMoney);
            tvDividendFreezePic.setText(data.money);
        }

    }




/*
 *@功能：加载更多 *
 */
    private void loadMoreData() {
        HttpUtils.getUserSaveAchievementList(String.valueOf(pageNum), new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                Log.i(TAG, "loadMoreData onSuccess: " + json);
                // Unlike doRefreshData, the JSON is parsed before the HTTP code is checked.
                // Success also requires the body's own code to equal "200".
                BaseEntity<PerformBean> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<PerformBean>>() {
                }.getType());
                if (code == 200 && entity != null && entity.getCode().equals("200")) {
                    //列表信息
                    if (entity.getData() != null && entity.getData().list.size() != 0) {
                        // Appending keeps the earlier pages; for instance, two pages of 10 rows
                        // leave 20 in the adapter.
                        homeListData.addAll(entity.getData().list);
                        itemAdapter.setData(homeListData);
                        mRecyclerView.loadMoreComplete();
                    } else {
                        // An empty page, or none, marks the end of the list. The decrement undoes
                        // the rise in onLoadMore.
                        mRecyclerView.setNoMore(true);
                        pageNum--;
                    }
                } else {
                    // A failed page lowers pageNum, so the next load-more asks for the same page
                    // again. Example: page 3 fails, pageNum goes from 3 to 2, and the next scroll
                    // requests page 3 again.
                    ToastUtils.showToast(MyPerformanceActivity.this, msg);
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                }
                // Re-enabling pull-to-refresh on every success path undoes the disable made in
                // onLoadMore.
                mRecyclerView.setPullRefreshEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Both indicators are stopped and refresh is re-enabled before the cancel check,
                // so even a cancelled call leaves the list usable.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    // pageNum is lowered only when above 1, so it stays at 1 or more.
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(MyPerformanceActivity.this, "网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });
    }
}
