/*
 * Drives the shop home screen: a two-column XRecyclerView whose adapter gets a header block from
 * one request and a paged goods list from another. A pull-down waits 500 ms and runs refreshData.
 * When the header data is non-null, refreshData calls doAsyncGetData for pageNum, which onRefresh
 * has reset to 1, and that call replaces datas. A load-more raises pageNum, and loadMoreData
 * appends the next page, stepping pageNum back on empty or failed pages. The top bar opens search,
 * a city picker whose result is stored and triggers a reload, and a QR scanner that needs camera
 * and storage permissions.
 */
package com.quaratra.kywisdom.ui.mainHomeFrag;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseFragment;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.GoodBean;
import com.quaratra.kywisdom.entity.HomeDataBean;
import com.quaratra.kywisdom.ui.activity.AddListActivity;
import com.quaratra.kywisdom.ui.activity.QRCodeActivity;
import com.quaratra.kywisdom.ui.adapter.homeListAdapter.MainHomeAdapter;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 文件描述：首页
 */

public class MainHomeFrag extends BaseFragment{
    private static final String TAG = "MainHomeFrag";
    View vHead;
    TextView tvLocation; // 当前城市
    XRecyclerView mHeadRecyclerView;
    ProgressLayout mProgressLayout;
    ImageView ivBannerHeadBg;
    RelativeLayout llTop;
    private GridLayoutManager gridLayoutManager;
    /**
     * Backing list of goods, handed to the adapter by setDatas. loadMoreData appends here and then
     * only calls notifyDataSetChanged, and item clicks index into it.
     */
    List<GoodBean> datas = new ArrayList<>();
    private MainHomeAdapter mainHomeAdapter;
    private int mHeight;
    private int tempY;
    private boolean isNeedCheck = true;
    /**
     * Page requested next by both list calls. It starts at 1 and is reset to 1 on refresh. It is
     * incremented before each load-more and decremented again when that page comes back empty or
     * fails, so a retry asks for the same page.
     */
    int pageNum = 1;// 当前的默认页数
    private double latitude; // 纬度
    private double longitude; //经度
    private String city; // 当前城市

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initData() {
        super.initData();
        initAdapter(); //初始化适配器
    }

    /***********************************************************
     *功能描述: Hidden方法切换给用户显示和隐藏了fragment时要做的处理
     *************************************************************/
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            // Passes true, since this branch only runs when the fragment becomes visible.
            setToolBarColor(getActivity(), !hidden);
        }
    }

    /***********************************************************
     *功能描述: 初始化适配器
     *************************************************************/
    private void initAdapter() {
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mHeadRecyclerView.setLayoutManager(gridLayoutManager);
        mHeadRecyclerView.setRefreshProgressStyle(22);
        mHeadRecyclerView.setLoadingMoreProgressStyle(2);
        mainHomeAdapter = new MainHomeAdapter(this, llTop, ivBannerHeadBg, mUtils);
        mHeadRecyclerView.setAdapter(mainHomeAdapter);
        // Installs the loading listener and starts the first pull-down, so the initial load comes
        // from refreshData.
        refresh();
        mHeadRecyclerView.setHasFixedSize(true);
        mHeadRecyclerView.addItemDecoration(new SpacesItemDecoration(dip2px(10), dip2px(7), 0, 4));

        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the measurement runs a single time, after the first layout
                // pass, when vHead has a real height.
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // For example, a dis150 of 450 px and a vHead height of 120 px give 330.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });
        mainHomeAdapter.setOnItemClickListener(new MainHomeAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Subtracts 4 to turn the adapter position into a datas index: position 4 opens
                // datas[0], position 7 opens datas[3].
                IntentUtils.IntentToGoodsDetial(getContext(), datas.get(position - 4).productId, view);
            }
        });
    }
    /***********************************************************
     *功能描述: dp转px
     *************************************************************/
    public int dip2px(float dpValue) {
        // Scales by screen density: 10 dp on a density-2.0 screen gives 20 px, and the cast drops
        // any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /***********************************************************
     *功能描述: 下拉刷新
     *************************************************************/
    private void refresh() {
        mHeadRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Back to the first page, because refreshData leads to doAsyncGetData, which
                // requests pageNum.
                pageNum = 1;
                //延时加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 500);
            }
            // 加载更多
            @Override
            public void onLoadMore() {
                // Raised before the request; loadMoreData undoes it on empty or failed results.
                pageNum += 1;
                //延时加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                    }
                }, 500);
            }
        });
        // Fires onRefresh as if the user pulled down, so calling refresh() again, as
        // onActivityResult does, reloads from page 1.
        mHeadRecyclerView.refresh(); // 开始刷新
    }

    /***********************************************************
     *功能描述: 异步获取数据
     *************************************************************/
    private void doAsyncGetData() {
        HttpUtils.getHomeGoodList(String.valueOf(pageNum), null, null, null, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int statusCode, String message, String json) {
                Log.i(TAG, "onSuccess: " + json);
                if (statusCode == 200) {
                    BaseListEntity<GoodBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<GoodBean>>(){}.getType());
                    // Replaces rather than appends, because this call only follows a refresh, so
                    // the list restarts with that page's goods.
                    datas.clear();
                    datas.addAll(entity.getData());
                    mainHomeAdapter.setDatas(datas);
                } else {
                    // On a non-200 status the current list is handed back unchanged, so the screen
                    // keeps what it showed.
                    mainHomeAdapter.setDatas(datas);
                }
            }
        });
    }
    /***********************************************************
     *功能描述: 加载更多
     *************************************************************/
    private void loadMoreData() {
        HttpUtils.getHomeGoodList(String.valueOf(pageNum), null, null, null, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int statusCode, String message, String json) {
                Log.i(TAG, "loadMoreData onSuccess: " + json);
                BaseListEntity<GoodBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<GoodBean>>(){}.getType());
                if (statusCode == 200) {
                    // The body's own code must also be "200"; a transport 200 carrying another
                    // code goes to the failure branch below.
                    if (entity != null && entity.getCode().equals("200")) {
                        if (entity.getData() != null){
                            if (entity.getData().size() != 0){
                                datas.addAll(entity.getData());
                                mainHomeAdapter.notifyDataSetChanged();
                                // A non-empty page ends the spinner. An empty page sets noMore and
                                // undoes the increment instead, so a page 3 that comes back empty
                                // returns pageNum to 2.
                                mHeadRecyclerView.loadMoreComplete();
                            }else if (entity.getData().size() == 0){ // 没有数据了
                                mHeadRecyclerView.setNoMore(true);
                                pageNum--;
                            }
                        }
                    }else { // 失败了
                        ToastUtils.showToast(getContext(), message);
                        pageNum--;
                        mHeadRecyclerView.loadMoreComplete();
                    }
                    // Pull-down is re-enabled after every response with status 200.
                    mHeadRecyclerView.setPullRefreshEnabled(true);
                } else { // 失败了
                    ToastUtils.showToast(getContext(), message);
                    pageNum--;
                    mHeadRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Both spinners are ended here, so whichever one is running closes.
                mHeadRecyclerView.refreshComplete();
                mHeadRecyclerView.loadMoreComplete();
                mHeadRecyclerView.setPullRefreshEnabled(true);
                // A cancelled call leaves pageNum alone. Other failures above page 1 show a toast
                // and step back: a failing page 2 returns pageNum to 1, so the next load-more asks
                // for page 2 again.
                if (call.isCanceled()) { // 如果是取消的 表示取消了
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();//取消
                } else {
                    if (pageNum != 1 ) {// 如果失败的原因,不是取消
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                        pageNum--; // 这句是必须的 !! 否则一直下拉pageNum会一直自增
                    }
                }
            }
        });
    }
    /***********************************************************
     *功能描述: 首页刷新页面
     *************************************************************/
    private void refreshData(){
        // Fetches the header block, with the request tagged by the hosting activity.
        OkHttpUtils.post().url("https://www.shop.example/app/home/index").tag(getActivity()).build().execute(new Utils.MyResultCallback<BaseEntity<HomeDataBean>>() {
            @Override
            public BaseEntity<HomeDataBean> parseNetworkResponse(Response response) throws Exception {
                // A response body can be read only once, so the same trimmed string is both logged
                // and parsed.
                String json = response.body().string().trim();
                LogUtils.i("doAsyncGetData -- json的值" + json);
                return new Gson().fromJson(json,new TypeToken<BaseEntity<HomeDataBean>>(){}.getType());
            }
            @Override
            public void onResponse(BaseEntity<HomeDataBean> response) {
                if (response.getData()!= null){
                    // The header is set first, then the goods list is requested. The pull-down
                    // spinner closes without waiting for the goods.
                    mainHomeAdapter.setData(response);
                    mProgressLayout.showContent();
                    doAsyncGetData();
                    setRefreshComplete();
                } else { // no header to show: ends as a failed request does, with its retry
                    onError(null, new Exception(response.getMsg()));
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // The error view's retry calls refresh() on the list, which goes through onRefresh
                // again and resets pageNum.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHeadRecyclerView.refresh();
                    }
                });
                setRefreshComplete();
            }
        });
    }
    /***********************************************************
     *功能描述: 下拉刷新完成
     *************************************************************/
    public void setRefreshComplete(){
        // The field is null once the view binding is cleared, so a reply arriving after that skips
        // this step.
        if (mHeadRecyclerView != null) {
            mHeadRecyclerView.setPullRefreshEnabled(true);
            mHeadRecyclerView.refreshComplete();//刷新完成
        }
    }
    /***********************************************************
     *功能描述: 单击事件
     *************************************************************/
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_search: //搜索
                IntentUtils.IntentToSearch(getContext(),"1");
                break;
            case R.id.scanning_layout: //地址
                // 16384 is the request code checked again in onActivityResult.
                startActivityForResult(new Intent(getContext(), AddListActivity.class), 16384);
                break;
            case R.id.advisory_layout: //扫一扫
                startQrCode();
                break;
        }
    }

    /***********************************************************
     *功能描述: 获取回调值
     *************************************************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds when either the request code or the result code matches, and only with a
        // non-empty "city" extra; missing coordinates default to 0.
        if (requestCode == 16384 | resultCode == 20480) {
            if (data != null && data.getStringExtra("city") != null && !data.getStringExtra("city").equals("")) {
                latitude = data.getDoubleExtra("latitude", 0);
                longitude = data.getDoubleExtra("longitude", 0);
                city = data.getStringExtra("city");
                tvLocation.setText(city);
                // The city shows in the top bar; coordinates are stored as strings through mUtils,
                // then refresh() reloads from page 1.
                mUtils.saveLatitude(String.valueOf(latitude));
                mUtils.saveLongitude(String.valueOf(longitude));
                refresh();
            }
        }
    }
    /***********************************************************
     *功能描述: Zxing 扫描二维码
     *************************************************************/
    private static final int PERMISSON_REQUESTCODE = 0;   // 权限请求码
    /**
     * Camera plus external storage read and write. The same array is checked before scanning and
     * requested when the check fails.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
//     动态权限相关
    private void startQrCode() {
        //打开二维码扫描界面需要相机权限 以及访问相册的 读内存卡的权限
        new AuthorUtils(getContext());
        // Without the permissions they are asked for; onRequestPermissionsResult opens the
        // scanner once all are granted.
        if (AuthorUtils.checkPermissions(needPermissions)){
            doQRCode();
        }else {
            ToastUtils.showToast(getContext(), "请开启您的权限");
            requestPermissions(needPermissions, PERMISSON_REQUESTCODE);
        }
    }
    private void doQRCode() {
        // Slides the scanner in from the bottom; overridePendingTransition has to follow
        // startActivity to apply to that launch.
        startActivity(new Intent(getContext(), QRCodeActivity.class));
        getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            // Only replies to PERMISSON_REQUESTCODE are handled. verifyPermissions judges
            // grantResults, isNeedCheck keeps the outcome, and the scanner opens only when it is
            // true.
            if (!AuthorUtils.verifyPermissions(grantResults)) { // 没给权限
                isNeedCheck = false;
            } else {
                isNeedCheck = true;
            }
            if (isNeedCheck) { // 有权限了，回调二维码扫一扫
                doQRCode();
            }
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_home;
    }
}
