/*
 * Shows the user's team: a header with avatar, ID, nickname, counts and invitation code, above a
 * paged member list in an XRecyclerView. A pull-to-refresh sets pageNum to 1, and after 500 ms
 * doRefreshData fetches that page, fills the header through setData and replaces memberList. A
 * load-more raises pageNum and turns pull-refresh off, and after 500 ms loadMoreData appends the
 * next page. memberList is shared with MyGroupListAdapter and pageNum is shared by both paths. The
 * first load starts from setRefresh, which calls refresh() once the listener is set.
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
import com.quaratra.kywisdom.ui.adapter.homeListAdapter.MyGroupListAdapter;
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

import okhttp3.Call;

public class MyGroupActivity extends BaseActivity {

    private static final String TAG = "MyGroupActivity";
    TextView tvDividendFreezePicText;
    RoundedImageView ivMyinfoHeadImg;
    TextView tvGroupNum;
    TextView tvRecommendNum;

    ImageView ivCancel;
    XRecyclerView mRecyclerView;

    ProgressLayout mProgressLayout;
    TextView tvNickName;


    TextView tvUserId;
    TextView tvUserDesc;
    TextView tvUserRole;

    CommonTextView tvDividendYsetPic;
    CommonTextView tvDividendTotalPic;
    TextView tvDividendTotalPicText;
    CommonTextView tvDividendFreezePic;

    private MyGroupListAdapter itemAdapter;
    private PerformBean data;
    /**
     * A 1-based page index, sent as a string to getUserteamNumberList. Load-more raises it before
     * the request, so 1 becomes 2 for the second page.
     */
    private int pageNum = 1;
    /**
     * This same list instance is given to the adapter, and both refresh and load-more change it in
     * place.
     */
    List<PerformBean.ListBean> memberList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_my_group;
    }

    @Override
    protected void initView() {
        setTitleText("我的团队");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {

        // The first load starts here, before the adapter exists. The 500 ms post cannot run until
        // initData has returned on the main thread, so itemAdapter is set by the time results
        // arrive.
        setRefresh();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.addItemDecoration(new SpacesItemDecorations(AuthorUtils.dip2px(this, 10), AuthorUtils.dip2px(this, 7), 0));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        itemAdapter = new MyGroupListAdapter(MyGroupActivity.this, memberList);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new MyGroupListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
            }
        });

    }

    private void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always asks for page 1, no matter how far load-more had gone.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                // Pull-refresh stays off until loadMoreData's callback turns it back on, so a pull
                // cannot reset pageNum while a later page is loading.
                mRecyclerView.setPullRefreshEnabled(false);//不能刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                    }
                }, 500);
            }

        });
        //自动刷新
        mRecyclerView.refresh();
    }

    private void doRefreshData() {
        HttpUtils.getUserteamNumberList(String.valueOf(pageNum), new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                Log.i(TAG, "getNewList === onSuccess: " + response);
                //成功时刷新数据
                if (code == 200) {
                    BaseEntity<PerformBean> entity = new Gson().fromJson(response, new TypeToken<BaseEntity<PerformBean>>() {

                    }.getType());
                    if (entity.getData() != null) {
                        // The header is filled from any non-null data, even when its member list
                        // is empty.
                        data = entity.getData();
                        setData();
                        // Old items are replaced only when the page has entries. An empty result
                        // shows the empty state without clearing memberList.
                        if (entity.getData().list.size() > 0) {
                            //刷新操作的时候清除资源
                            memberList.clear();
                            memberList.addAll(entity.getData().list);
                            itemAdapter.setData(memberList);
                            mProgressLayout.showContent();
                        } else {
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
                } else {
                    ToastUtils.showToast(MyGroupActivity.this, msg);
                    LogUtils.i("我挂了" + msg);
                    // Retrying clears any rows still shown, notifies the adapter, then calls
                    // refresh(), which runs the refresh listener again with pageNum 1.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (memberList != null && !memberList.isEmpty()) {
                                memberList.clear();
                                itemAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                // Runs after every outcome of a successful call, so the refresh indicator always
                // stops.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call shows no error view; only the refresh indicator is stopped
                // below.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (memberList != null && !memberList.isEmpty()) {
                                memberList.clear();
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

    private void setData() {
        if (data != null) {
            // The avatar loads as a bitmap, with seat_img shown if the load fails.
            Glide.with(this).load(data.userHeadimg).asBitmap().error(R.mipmap.seat_img).into(ivMyinfoHeadImg);

            // The same invitationNum appears both on the ID line and on the invitation code line.
            tvUserId.setText("ID：" + data.invitationNum);
            tvNickName.setText(data.userNickname);
            tvGroupNum.setText(data.totalCount);
            tvRecommendNum.setText(data.count);
            tvUserDesc.setText("我的邀请码：" + data.invitationNum);
        }
    }

    private void loadMoreData() {
        HttpUtils.getUserteamNumberList(String.valueOf(pageNum), new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                Log.i(TAG, "loadMoreData onSuccess: " + response);
                BaseEntity<PerformBean> entity = new Gson().fromJson(response, new TypeToken<BaseEntity<PerformBean>>() {

                }.getType());
                // Success needs three things: callback code 200, a parsed entity, and the entity's
                // own code equal to "200".
                if (code == 200 && entity != null && entity.getCode().equals("200")) {
                    if (entity.getData() != null && entity.getData().list.size() != 0) {
                        memberList.addAll(entity.getData().list);
                        itemAdapter.setData(memberList);
                        mRecyclerView.loadMoreComplete();
                    } else {
                        mRecyclerView.setNoMore(true);
                        // An empty page, or none, marks the end, and pageNum steps back to the
                        // last page that had data.
                        pageNum--;
                    }
                } else {
                    ToastUtils.showToast(MyGroupActivity.this, msg);
                    // The failed page is rolled back so the next load-more asks for it again. For
                    // example, pageNum 3 drops to 2, and the next attempt raises it back to 3.
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                }
                // Turned back on for every success outcome, ending the lock set in onLoadMore.
                mRecyclerView.setPullRefreshEnabled(true);

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Both indicators are stopped and pull-refresh is turned back on, whether the call
                // was cancelled or failed.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    // After onLoadMore's increment pageNum is normally at least 2 here. At 1 it is
                    // left alone and no toast is shown, which keeps it from dropping to 0.
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(MyGroupActivity.this, "网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });
    }
}
