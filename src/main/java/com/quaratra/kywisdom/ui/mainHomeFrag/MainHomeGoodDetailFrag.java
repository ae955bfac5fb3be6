/*
 * Shows one good's detail in a pull-to-refresh list and fetches it from the server on each
 * refresh. initData wires up the list in three parts. A one-shot layout listener measures the head
 * view to set a scroll threshold, a scroll listener shows the bottom bar once the list scrolls
 * past it, and a loading listener fetches the detail 500 ms after each pull; refresh() then starts
 * the first load. doAsyncGetDetail parses the reply into the data field and hands it to the
 * adapter. The share button opens the QR screen, asking first for camera and storage permissions
 * when they are missing, and the pay button opens the good details activity.
 */
package com.quaratra.kywisdom.ui.mainHomeFrag;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseFragment;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.HomeGoodBean;
import com.quaratra.kywisdom.ui.activity.GoodDetailsActivity;
import com.quaratra.kywisdom.ui.adapter.HomeGoodsDetailContentAdapter;
import com.quaratra.kywisdom.ui.activity.QRCodeActivity;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MainHomeGoodDetailFrag extends BaseFragment {
    private static final String TAG = "MainHomeGoodDtailFrag";
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only on results
     * that carry this same value.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    View vHead;
    ProgressLayout mProgressLayout;
    XRecyclerView mRecyclerView;
    LinearLayout llGoodDetail;
    private HomeGoodsDetailContentAdapter mGoodsDetailAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Running sum of every vertical scroll delta, used as the list's scroll offset when deciding
     * whether the bottom bar shows.
     */
    private int tempY;
    /**
     * Scroll threshold in pixels for the bottom bar; it stays 0 until the head view's first layout
     * pass sets it.
     */
    private int mHeight;
    /**
     * True only when the last permission result granted everything; it decides whether the QR
     * screen opens from onRequestPermissionsResult.
     */
    private boolean isNeedCheck = true;
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Detail last parsed from the server; it is null until the first successful fetch, so the
     * adapter is first built with null.
     */
    private HomeGoodBean data;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: " + hidden);
        // The toolbar color is reset only when the fragment becomes visible; hiding it leaves the
        // color alone.
        if (!hidden) {
            setToolBarColor(getActivity(), hidden);
        }
    }

    @Override
    public void initData() {
        super.initData();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setLayoutManager(layoutManager);
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the head is measured only once, on the first layout; later
                // layouts do not change the threshold.
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Threshold is dis150 in pixels minus the head's height, rounded. For example,
                // with dis150 at 300 px and a 100 px head, mHeight is 200.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tempY += dy;
                // With mHeight 200, tempY 150 hides the bar and 250 shows it. Before the first
                // layout mHeight is 0, so any net downward scroll shows it.
                if (tempY <= 0) {
                    llGoodDetail.setVisibility(View.GONE);
                } else if (tempY > mHeight) {
                    llGoodDetail.setVisibility(View.VISIBLE);

                } else {
                    llGoodDetail.setVisibility(View.GONE);
                }
            }
        });
        // Built once here; later fetches push new detail through setData rather than replacing the
        // adapter.
        mGoodsDetailAdapter = new HomeGoodsDetailContentAdapter(this, data, mUtils);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler is created on the main thread, so doAsyncGetDetail runs there after
                // 500 ms, and the refresh header stays up at least that long.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doAsyncGetDetail();
                    }
                }, 500);

            }

            @Override
            public void onLoadMore() {
                // A single detail has no pages, so load-more is switched off as soon as it fires,
                // while pull-refresh stays enabled.
                mRecyclerView.setNoMore(true);
                mRecyclerView.setPullRefreshEnabled(true);

            }
        });

        // Starts a refresh at once, so the first load takes the same onRefresh path as a user's
        // pull.
        mRecyclerView.refresh();
    }


    private void doAsyncGetDetail() {
        // Content is shown before the request as well as after success, so this method never puts
        // the progress layout into a loading state.
        mProgressLayout.showContent();
        HttpUtils.getHomeGoodDetail(new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                // The body is parsed before the code is checked, so a non-200 reply must still be
                // valid JSON for this type.
                BaseEntity<HomeGoodBean> entity = new Gson().fromJson(body, new TypeToken<BaseEntity<HomeGoodBean>>() {
                }.getType());
                Log.i(TAG, "onSuccess: " + body);
                if (code == 200) {
                    data = entity.getData();
                    mGoodsDetailAdapter.setData(data);
                    mProgressLayout.showContent();
                } else {
                    ToastUtils.showToast(getContext(), msg);
                }
                // Called on both branches and in onError, so the refresh header stops once the
                // call ends either way.
                mRecyclerView.refreshComplete();

            }

            @Override
            public void onError() {
                super.onError();
                ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                mRecyclerView.refreshComplete();
            }
        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_home_good_detail;
    }


    /**
     * Click handler for both bound views; it branches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_detial_rl_share:
                AuthorUtils authorUtils = new AuthorUtils(getContext());
                // Camera and both storage permissions open the QR screen at once. Otherwise they are
                // asked for, and onRequestPermissionsResult opens it once all are granted.
                if (authorUtils.checkPermissions(needPermissions)) {
                    doQRCode();
                } else {
                    ToastUtils.showToast(getContext(), "请开启您的权限");
                    requestPermissions(needPermissions, PERMISSON_REQUESTCODE);
                }
                break;
            case R.id.tv_go_pay:
                // Opens the details activity with no extras.
                startActivity(new Intent(getContext(), GoodDetailsActivity.class));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!AuthorUtils.verifyPermissions(grantResults)) {
                //没有授权
                isNeedCheck = false;
            } else {
                //全部授权
                isNeedCheck = true;
            }
            // The QR screen opens from here only when every permission was granted; a denial
            // leaves the user on this fragment.
            if (isNeedCheck) {
                doQRCode();
            }
        }
    }

    private void doQRCode() {
        startActivity(new Intent(getContext(), QRCodeActivity.class));
        // Must follow startActivity to apply bottom_in and bottom_silent to this transition.
        getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }
}
