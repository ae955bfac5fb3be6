/*
 * Shows a performance page: a header with the user's profile and totals, and a paged list of
 * records below it, both filled from the paged achievement request. setRefresh installs the
 * pull-to-refresh and load-more listener and starts a refresh. A refresh fetches page 1, replaces
 * the list and redraws the header, while a load-more fetches the next page and appends it. The
 * callbacks share pageNum, homeListData and data, and pageNum is stepped back when a page fails or
 * comes back empty. Loading starts from initData or a visibility change when the user is logged
 * in, and from any user state event.
 */
package com.quaratra.kywisdom.ui.fragment;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseFragment;
import com.quaratra.kywisdom.base.http.HttpBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.PerformBean;
import com.quaratra.kywisdom.event.UesrStateEvent;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyFrags extends BaseFragment {
    ProgressLayout mProgressLayout;
    XRecyclerView mRecyclerView;
    RoundedImageView ivMyinfoHeadImg;
    TextView tvUserId;
    TextView tvNickName;
    TextView tvUserRole;
    TextView tvUserDesc;
    CommonTextView tvDividendTotalPic;
    TextView tvDividendTotalPicText;
    CommonTextView tvDividendYsetPic;
    CommonTextView tvDividendFreezePic;
    TextView tvDividendFreezePicText;
    TextView tvTitle;
    ImageView ivCancel;
    private HomeNewListAdapter itemAdapter;
    /**
     * This is the 1-based number of the last page requested. onRefresh sets it back to 1 and
     * onLoadMore adds one before loading. A failed or empty load-more takes that one back, so the
     * same page is asked for next time.
     */
    private int pageNum = 1;
    /**
     * Refresh replaces this list's contents and load-more appends to it, and each passes the list
     * to the adapter again.
     */
    List<PerformBean.ListBean> homeListData = new ArrayList<>();
    private static final String TAG = "ChooseTypeActivity";
    /**
     * Holds the header data from the latest successful refresh; load-more responses never change
     * it.
     */
    private PerformBean data;



    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("业绩");
        ivCancel.setVisibility(View.GONE);
        // Registered here, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            setToolBarColor(getActivity(),hidden);
        }
        // This check runs on both hide and show, so when logged in, hiding the fragment also
        // starts a refresh.
        if(mUtils.isLogin()) {
            setRefresh();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // setRefresh runs before the layout manager and adapter below are attached, but the
        // request is posted through a Handler with a 500 ms delay, so it runs after this method
        // returns.
        if(mUtils.isLogin()) {
            setRefresh();
        }

        // A one-span grid lays items out in a single column; the decoration's spacing is 10 and 7
        // dp converted to pixels.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 1);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecorations(AuthorUtils.dip2px(getContext(), 10.0F), AuthorUtils.dip2px(getContext(), 7.0F), 0));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        itemAdapter = new HomeNewListAdapter(getContext(), homeListData);
        mRecyclerView.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener(new HomeNewListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

    }

    /**
     * Each call replaces the list's loading listener and then asks the list to refresh, so this
     * also serves as the reload for the login and event paths.
     */
    private void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Only a refresh resets paging; the request then goes out 500 ms later through a
                // Handler on the calling thread.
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
                pageNum += 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off while a page loads, so a refresh cannot reset
                        // pageNum under it; loadMoreData turns it back on when a response or error
                        // arrives.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        mRecyclerView.refresh();
    }

    /**
     * On code 200 with data, the header is redrawn and the list replaced; an empty list still
     * updates the header but shows the empty view.
     */
    private void doRefreshData() {
        HttpUtils.getAchievementList(String.valueOf(pageNum), new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                Log.i(TAG, "getNewList === onSuccess: " + body);
                if (code == 200) {
                    BaseEntity<PerformBean> entity = new Gson().fromJson(body, new TypeToken<BaseEntity<PerformBean>>() {
                    }.getType());
                    if (entity.getData() != null) {
                        data = entity.getData();
                        //头部数据
                        setData();
                        if (entity.getData().list.size() > 0) {
                            homeListData.clear();
                            homeListData.addAll(entity.getData().list);
                            itemAdapter.setData(homeListData);
                            mProgressLayout.showContent();
                        } else {
                            mProgressLayout.showNone(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            });
                        }
                    } else {
                        mProgressLayout.showNone(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                    }

                } else {
                    ToastUtils.showToast(getContext(), msg);
                    LogUtils.i("我挂了" + msg);
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry empties the visible list first, then asks the list to refresh
                            // again.
                            if (homeListData != null && !homeListData.isEmpty()) {
                                homeListData.clear();
                                itemAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }

                // Ends the pull-refresh state whatever the result code was.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call only has cancel called again, with no error view; other
                // failures show the network error view with the same retry as above.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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

    private void setData() {
        Log.i(TAG, "setData: "+data.userRole);
            if (data != null) {

                // Loads the avatar as a center-cropped bitmap with a 500 ms cross-fade and a
                // fallback image on error.
                Glide.with(getContext()).load(data.userHeadimg).asBitmap().crossFade(500).error(R.mipmap.default_avatar).centerCrop().error(R.mipmap.seat_img)
                        .into(ivMyinfoHeadImg);
                tvUserId.setText("ID："+data.invitationNum);
                tvNickName.setText(data.userNickname);
                // The role text is set only when present, so a missing role leaves the earlier
                // text in place.
                if(data.userRoleStr!=null){
                    tvUserRole.setText(data.userRoleStr);
                }
                tvUserDesc.setText(data.string);
                // sumMoney is converted with String.valueOf, while sumPay is set as it comes.
                tvDividendYsetPic.setText(String.valueOf(data.sumMoney));
                tvDividendFreezePic.setText(data.sumPay);

            }

    }


    //加载更多数据
    private void loadMoreData() {
        // This asks for pageNum, which onLoadMore has already advanced. Example: after pages 1 and
        // 2, pageNum becomes 3. If page 3 comes back empty, the list is marked as having no more
        // and pageNum returns to 2, so a later load-more asks for page 3 again.
        HttpUtils.getAchievementList(String.valueOf(pageNum), new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                Log.i(TAG, "loadMoreData onSuccess: "+body);
                // The body is parsed first; data is appended only when the envelope's code is 200
                // (code is that same code), and any other code is toasted.
                BaseEntity<PerformBean> entity = new Gson().fromJson(body, new TypeToken<BaseEntity<PerformBean>>() {
                }.getType());
                if (entity != null) {
                    if (entity.getCode().equals("200")) {
                        if (entity.getData() != null) {
                            if (entity.getData().list.size() != 0) {
                                homeListData.addAll(entity.getData().list);
                                itemAdapter.setData(homeListData);
                                mRecyclerView.loadMoreComplete();
                            } else if (entity.getData().list.size() == 0) {
                                mRecyclerView.setNoMore(true);
                                pageNum--;
                            }
                        }
                    } else {
                        // A non-200 envelope or a null parse result undoes the page step and
                        // closes the load-more state, so the user can try again.
                        ToastUtils.showToast(getContext(), msg);
                        pageNum--;
                        mRecyclerView.loadMoreComplete();

                    }

                } else {
                    ToastUtils.showToast(getContext(), msg);
                    pageNum--;
                    mRecyclerView.loadMoreComplete();

                }

                // Any response turns pull-to-refresh back on after onLoadMore turned it off.
                mRecyclerView.setPullRefreshEnabled(true);

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);

                // An error closes both the refresh and load-more states and turns pull-to-refresh
                // back on before anything else.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    // pageNum is stepped back only when it is not 1; for example, a failed load of
                    // page 2 returns it to 1.
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });
    }

    /**
     * Any UesrStateEvent, delivered on the main thread, runs setRefresh again without checking the
     * login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(UesrStateEvent event) {
        setRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);  //解注册
    }


    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_classifys;
    }


}
