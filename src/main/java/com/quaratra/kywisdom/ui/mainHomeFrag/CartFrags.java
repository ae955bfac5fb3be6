/*
 * Shows the shopping cart and a paged list of recommended goods below it, and lets the user choose
 * rows, change counts, delete rows and go to checkout. doAsyncGetDetail loads the cart rows into
 * mCartData, a list the adapter shares and renders. doAsyncGetList fills data with recommended
 * goods page by page using pageNum. The adapter calls back into checkGroup, doIncrease and
 * doDecrease, and each change to choices or counts ends in statistics, which rewrites the total
 * and the checkout count from the chosen rows. Count edits and deletes are posted to the server
 * first, and mCartData changes only after a "200" reply.
 */
package com.quaratra.kywisdom.ui.mainHomeFrag;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.LazyLoadFragment;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.HomeGoodBean;
import com.quaratra.kywisdom.entity.NormalEntity;
import com.quaratra.kywisdom.entity.RecomGoodBean;
import com.quaratra.kywisdom.ui.activity.MineBrowseActivity;
import com.quaratra.kywisdom.ui.adapter.CartListAdapters;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 购物车碎片类
 */
public class CartFrags extends LazyLoadFragment implements CartListAdapters.CheckInterface,
        CartListAdapters.ModifyCountInterface, CartListAdapters.recommendItemClickListener {

    @BindView(R.id.shopping_cart_check)
    CheckBox cbAll;//全选
    @BindView(R.id.tv_total)
    TextView tvTotal;//合计
    @BindView(R.id.frag_cart_tv_solve)
    TextView tvSolve;//结算
    @BindView(R.id.frag_cart_tv_delete)
    TextView tvDelete;//删除
    @BindView(R.id.tv_clear)
    TextView tvClear;//清空全部商品
    @BindView(R.id.rv_my_store)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;//底部全选的View
    @BindView(R.id.cl_no_logininfo)
    ConstraintLayout clNoneStoreInfo;
    @BindView(R.id.cl_account_info)
    ConstraintLayout accountInfo;
    @BindView(R.id.rl_logininfo)
    RelativeLayout rlStoreInfo;
    @BindView(R.id.frag_cart_v_head)
    View vHead;

    @BindView(R.id.shopping_cart_title_tv_id)
    TextView titleTv;
    @BindView(R.id.textview)
    TextView shoppingCartTv1;
    @BindView(R.id.tv_goodNum)
    TextView tvGoodNum;

    @BindView(R.id.mProgressLayout)
    ProgressLayout mProgressLayout;

    private static final String TAG = "CartFrag";
    /**
     * Written only by statistics: the sum of currentNum over the chosen rows.
     */
    int totalCount;
    /**
     * Running float sum of skuPrice times currentNum over the chosen rows, rebuilt from zero on
     * each statistics call.
     */
    float totalPrice;
    /**
     * totalPrice formatted with two decimals, or "0.00" when no row is chosen.
     */
    String totalPrices;

    /**
     * Page of recommended goods that doAsyncGetList asks for. It starts at 1, goes back to 1 on
     * pull-to-refresh and rises on load-more. It is lowered again when a later page fails or comes
     * back empty, so the next load-more asks for that page again.
     */
    private int pageNum = 1;
    private CartListAdapters mListAdapter;
    /**
     * Delete confirmation that is showing now. While it is set, the delete button in onViewClicked
     * returns at once; dismissDialog sets it back to null.
     */
    CustomNormalContentDialog deleteDialog;

    /**
     * Cart rows. The adapter holds this same list object from initView, so it is refilled with
     * clear/addAll and never replaced. Each row carries its own chosen flag, which the checks and
     * totals read.
     */
    private List<HomeGoodBean.ProductSkusBean> mCartData = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Edit-mode toggle for the edit button. When true, the next tap shows the clear and delete
     * buttons and hides checkout. The flag flips after each tap.
     */
    private boolean flag = true;
    /**
     * Set during checkout to the productId of the last chosen row; only logged.
     */
    private String currentProductId;
    /**
     * Comma separator used to join ids for requests and to split them back in doDeleteData. As a
     * split pattern a comma has no special meaning.
     */
    private String regex = ",";
    /**
     * Sum of currentNum over every row, chosen or not, shown in tvGoodNum by getCartNum.
     */
    int goodNum = 0;
    boolean isShow = true;
    boolean isShows = true;
    /**
     * Progress dialog shown while a count change or delete request runs. onBefore creates it when
     * it is null, and dismissDialog clears it.
     */
    CustomProgressDialog mDialog;
    /**
     * Cart data from the last successful detail request; setData reads its isStandard.
     */
    private HomeGoodBean cart;
    /**
     * Recommended goods, grown page by page. onItemClick indexes into this list, not mCartData.
     */
    List<RecomGoodBean> data = new ArrayList<>();
    /**
     * Size for the currency sign in setTotalPic; the true flag of AbsoluteSizeSpan makes it dip
     * units.
     */
    private int spanSize = 13;


    @Override
    protected int setContentView() {
        return R.layout.fragment_carts;
    }

    /**
     * On becoming visible it first recolours the toolbar. It reloads the cart details both when
     * shown and when hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: " + hidden);
        if (!hidden) {
            setToolBarColor(getActivity(), hidden);
        }
        doAsyncGetDetail();
    }

    /**
     * Registers the loading listener again on every resume; it loads nothing by itself.
     */
    @Override
    public void onResume() {
        super.onResume();
        Refresh();
    }

    @Override
    protected void lazyLoad() {
        Refresh();
    }

    /**
     * Registers the pull/load listener, then starts the cart request and the first recommendation
     * page.
     */
    @Override
    protected void initData() {
        Refresh();
        setCartData();
    }

    /**
     * Resets the checkout label to a count of zero before the two requests go out; the requests
     * run independently and may finish in either order.
     */
    private void setCartData() {
        Log.i(TAG, "onResume: ");
        mProgressLayout.showContent();
        tvSolve.setText("结算(0)");
        doAsyncGetDetail();
        doAsyncGetList();
    }


    @Override
    public void initView() {
        showShadow(vHead);
        // Vertical, not reversed.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // The adapter gets mCartData itself, so changes made to the list here show up once the
        // adapter is notified or given the list again.
        mListAdapter = new CartListAdapters(getActivity(), mCartData);
        mRecyclerView.setAdapter(mListAdapter);
        //全选的接口回调
        mListAdapter.setCheckInterface(this);
        //推荐商品的点击事件
        mListAdapter.setRecommendItemsClickListener(this);
        //单品输改数量的接口回调
        mListAdapter.setModifyCountInterface(this);
        //列表条目的点击事件
        mListAdapter.setOnItemClickListener(new CartListAdapters.ProfitDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mCartData.size();
            }
        });
        //跳转到我的收藏浏览历史界面
        mListAdapter.setOnToMycolletClickListener(new CartListAdapters.OnToMyColletClickListener() {
            @Override
            public void setToMyColletItemClick(View view, int position) {
                // Browse history is only for logged-in users; others are sent to login.
                if (mUtils.isLogin()) {
                    Intent intent = new Intent(getContext(), MineBrowseActivity.class);
                    startActivity(intent);
                } else {
                    IntentUtils.IntentToLogin(getContext());
                }
            }
        });
        //列表条目的长按事件
        mListAdapter.setOnItemLongClickListener(new CartListAdapters.ProductOnLongClickListener() {
            @Override
            public void onLongItemClick(View view, int position) {
                Log.i(TAG, "onLongItemClick: " + position);
            }
        });
    }

    //上拉加载、下拉刷新的设置
    private void Refresh() {
        // Installs the pull-to-refresh and load-more handlers. Both run their work after a 500 ms
        // delay through a Handler created on the calling thread.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets the page to 1 but reloads only the cart details, then
                // clears the select-all box, total and checkout label.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doAsyncGetDetail();
                        setAllChaek();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                //模拟数据的刷新
                pageNum++;
                // pageNum was already raised. Pull-to-refresh is turned off, and loadMoreData
                // turns it back on right away. The request then uses the raised page.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mRecyclerView.setPullRefreshEnabled(false);
                        loadMoreData();
                        doAsyncGetList();
                    }
                }, 500);
            }
        });
    }

    /**
     * Ends both the refresh and load-more indicators and enables pulling again. onLoadMore calls
     * it before the request is sent, so the indicator stops without waiting for the reply.
     */
    private void loadMoreData() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        mRecyclerView.setPullRefreshEnabled(true);
    }

    /**
     * 获取购物车的数据
     */
    private void doAsyncGetDetail() {
        // Sends the cart-details request. In every branch of the reply or error, the refresh
        // indicator is stopped.
        mProgressLayout.showContent();
        HttpUtils.getHomeGoodDetail(new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // The body is parsed before the code is checked. entity.getData() may be null; the
                // list check below handles that case.
                BaseEntity<HomeGoodBean> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<HomeGoodBean>>() {
                }.getType());
                Log.i(TAG, "onSuccess: " + json);
                // Only code 200 changes the screen. Any other code shows the server message and
                // keeps the current rows.
                if (code == 200) {
                    // cart must be assigned before setData(), which reads cart.isStandard.
                    cart = entity.getData();
                    setData();
                    //有数据就展示数据列表
                    if (entity.getData() != null && entity.getData().productSkus.size() != 0) {
                        mCartData.clear();
                        mCartData.addAll(entity.getData().productSkus);
                        llBottom.setVisibility(View.VISIBLE);
                        mListAdapter.setListAdapter(mCartData);
                        Log.i(TAG, "onResponse: ====");
                    } else {
                        mCartData.clear();
                        mListAdapter.setListAdapter(mCartData);
                        llBottom.setVisibility(View.GONE);
                    }
                    // The reloaded rows come unchosen, so the select-all box, total and count
                    // start again from zero.
                    setAllChaek();
                    mProgressLayout.showContent();
                } else {
                    ToastUtils.showToast(getContext(), msg);
                }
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

    /**
     * Picks which header block to show from cart.isStandard, so cart must already be set. "1"
     * shows rlStoreInfo and hides clNoneStoreInfo. "0", null or any other value does the opposite.
     */
    private void setData() {
        if (cart.isStandard != null && cart.isStandard.equals("0")) {
            rlStoreInfo.setVisibility(View.GONE);
            clNoneStoreInfo.setVisibility(View.VISIBLE);
        } else if (cart.isStandard != null && cart.isStandard.equals("1")) {
            rlStoreInfo.setVisibility(View.VISIBLE);
            clNoneStoreInfo.setVisibility(View.GONE);
        } else {
            rlStoreInfo.setVisibility(View.GONE);
            clNoneStoreInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取推荐商品的数据
     */
    private void doAsyncGetList() {
        // Asks for the page in pageNum, sent as text.
        HttpUtils.getRecommendProductList(String.valueOf(pageNum), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                BaseListEntity<RecomGoodBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                }.getType());
                if (code == 200) {
                    if (entity.getData() != null) {
                        // Page 1 replaces the list and ends the refresh; later pages append. For
                        // example, pages 1 and 2 of ten items each leave 20 entries in data.
                        if (pageNum == 1) {
                            data.clear();
                            data.addAll(entity.getData());
                            mListAdapter.setAdapter(data);
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.refreshComplete();
                        } else {
                            if (entity.getData().size() != 0) {
                                data.addAll(entity.getData());
                                mListAdapter.setAdapter(data);
                                mRecyclerView.loadMoreComplete();
                            } else if (entity.getData().size() == 0) {
                                //当请求回来没有数据的时候。显示没有更多数据
                                mRecyclerView.setNoMore(true);
                                // An empty later page marks no-more and steps back. If page 3 is
                                // empty, pageNum returns to 2, so the next load-more asks for 3
                                // again.
                                pageNum--;
                            }
                            mRecyclerView.setPullRefreshEnabled(true);
                        }
                    } else {
                        // Null data is only logged, and pageNum stays as it is.
                        LogUtils.i("返回错误了" + msg);
                    }
                } else {
                    LogUtils.i("我挂了" + msg);
                    // As on a failure: a refused later page is requested again.
                    if (pageNum != 1) pageNum--;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A failure always ends the load-more indicator and re-enables pulling. A
                // cancelled call is only logged. Other failures on a later page show a toast and
                // step pageNum back; a failed page 1 stays at 1 with no toast.
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });
    }


    /**
     * Handles taps, chosen by the id of the view tapped.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The edit button swaps the bottom bar between delete mode (clear and delete buttons)
            // and checkout mode (checkout button and account info), following flag.
            case R.id.frag_cart_rl_edit:
                if (flag) {
                    tvClear.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvSolve.setVisibility(View.GONE);
                    accountInfo.setVisibility(View.GONE);
                } else {
                    tvClear.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvSolve.setVisibility(View.VISIBLE);
                    accountInfo.setVisibility(View.VISIBLE);
                    LogUtils.i("我点击完成了");
                }
                flag = !flag;
                break;
            case R.id.frag_cart_tv_delete: //点击删除
                // Deleting needs at least one chosen row. If a confirmation is already open, the
                // tap does nothing. Mode 0 deletes only the chosen rows.
                if (isChoosed()) {
                    if (deleteDialog != null) {
                        return;
                    } else {
                        showDeleteDialog(0, 0);//单选删除
                    }
                } else {
                    ToastUtils.instant();
                    ToastUtils.init(getContext());
                    ToastUtils.custom("未选中删除的商品╭(╯^╰)╮", 400);
                }
                break;
            case R.id.frag_cart_tv_solve:
                if (mUtils.isLogin()) {
                    // Checkout needs login and at least one chosen row.
                    if (checkChoosed()) {//结算
                        StringBuffer stringBuffer = new StringBuffer();
                        StringBuffer sku = new StringBuffer();
                        // Joins the chosen rows into comma lists. Rows with skuId 11 count 2 and
                        // skuId 12 count 1 give "11-2,12-1," before the trailing comma is cut.
                        // Only the sku list goes on to the order screen.
                        for (int i = 0; i < mCartData.size(); i++) {
                            if (mCartData.get(i).isChoosed()) {
                                stringBuffer.append(mCartData.get(i).productId + regex);
                                sku.append(mCartData.get(i).skuId + "-" + mCartData.get(i).currentNum + regex);
                                currentProductId = mCartData.get(i).productId;
                            }
                        }
                        // Cuts the last comma. checkChoosed has ensured at least one row was
                        // appended, so lastIndexOf finds one.
                        stringBuffer = stringBuffer.replace(stringBuffer.toString().lastIndexOf(regex), stringBuffer.toString().lastIndexOf(regex) + 1, "");
                        sku = sku.replace(sku.toString().lastIndexOf(regex), sku.toString().lastIndexOf(regex) + 1, "");
                        LogUtils.i("stringBuffer的值" + stringBuffer);
                        LogUtils.i("stringBuffer的值" + sku);
                        LogUtils.i("stringBuffer的值" + currentProductId);
                        IntentUtils.IntentToGoodsOrder(getContext(), null, null, null, sku.toString());
                    } else {
                        ToastUtils.instant();
                        ToastUtils.init(getContext());
                        ToastUtils.custom("未选中购买的商品╭(╯^╰)╮", 400);
                    }
                } else {
                    IntentUtils.IntentToLogin(getContext());
                }
                break;
            case R.id.shopping_cart_check:
                // checkAll reads the box's new state, and statistics then recomputes the total and
                // count from the rows.
                checkAll();
                statistics();
                break;
            case R.id.cl_no_logininfo:
                IntentUtils.IntentToLogin(getContext());
                break;
            case R.id.tv_clear:
                // Clear-all opens the dialog only when rows exist. Mode 1 deletes every row,
                // chosen or not.
                if (mCartData.size() > 0) {
                    showDeleteDialog(1, 0);//清空全部商品
                }
                break;
        }
    }

    //设置底部合计的数字
    public void setTotalPic(String totalPrice) {
        // Builds " ¥ " plus the price and puts the span on index 1 to 2, which is the sign alone.
        // With "12.50" the text is " ¥ 12.50" and only "¥" takes spanSize.
        String totals = " ¥ " + totalPrice;
        SpannableStringBuilder builder = new SpannableStringBuilder(totals);
        builder.setSpan(new AbsoluteSizeSpan(spanSize, true), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotal.setText(builder);
    }

    /**
     * Opens a new confirmation and stores it in deleteDialog. It stays open until the delete reply
     * or error calls dismissDialog.
     */
    private void showDeleteDialog(final int mode, final int position) {
        deleteDialog = new CustomNormalContentDialog(getContext());
        deleteDialog.show();
        deleteDialog.getTvTitle().setText("确认删除商品吗？");
        deleteDialog.getTvContent().setText("商品删除后，可重新挑选其他商品下单");
        //确认删除: the chosen rows (0), or every row (1)
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder cartIds = new StringBuilder();
                for (HomeGoodBean.ProductSkusBean item : mCartData) {
                    // Joins ids with a comma only between entries, so chosen cartIds 7 and 9 give
                    // "7,9". isRefresh false makes a successful reply remove these rows from the
                    // list.
                    if (mode == 1 || item.isChoosed()) cartIds.append(cartIds.length() > 0 ? regex : "").append(item.cartId);
                }
                doDeleteData(cartIds.toString(), false);
            }
        });
        //删除取消
        deleteDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        //返回键监听
        deleteDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismissDialog();
            }
        });
    }

    /**
     * Returns true at the first chosen row, false for an empty list.
     */
    private boolean checkChoosed() {
        for (int i = 0; i < mCartData.size(); i++) {
            if (mCartData.get(i).isChoosed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the same answer as checkChoosed, but always scans every row.
     */
    private boolean isChoosed() {
        boolean isSelect = false;
        for (int i = 0; i < mCartData.size(); i++) {
            if (mCartData.get(i).isChoosed()) {
                isSelect = true;
            }
        }
        return isSelect;
    }


    /**
     * Makes the select-all box follow the rows after a single row's choice changes.
     */
    private void getAllCheck() {
        //通过 isAllCheck 来设置全选按钮的状态
        if (isAllCheck()) {
            cbAll.setChecked(true);
        } else {
            cbAll.setChecked(false);
        }
    }

    //取消全选，金额、数量清0
    public void setAllChaek() {
        // Resets only the box and the two labels; the rows' own chosen flags are left as they are.
        cbAll.setChecked(false);
        setTotalPic("0.00");
        tvSolve.setText("结算(0)");
    }

    /**
     * True when no row is unchosen, so an empty list also gives true.
     */
    private boolean isAllCheck() {
        if (mCartData.size() != 0) {
            for (int i = 0; i < mCartData.size(); i++) {
                if (!mCartData.get(i).isChoosed()) {
                    return false;
                }
            }
        }
        return true;
    }

    //全选和全不选
    private void checkAll() {
        // When the box is checked, only rows with productState 0 become chosen, and the others
        // keep their flag. When it is unchecked, every row is cleared. An empty list changes
        // nothing.
        if (mCartData.size() != 0) {
            if (cbAll.isChecked()) {
                for (int i = 0; i < mCartData.size(); i++) {
                    if (mCartData.get(i).productState == 0) {
                        mCartData.get(i).setChoosed(true);
                    }
                }
            } else {
                for (int i = 0; i < mCartData.size(); i++) {
                    mCartData.get(i).setChoosed(false);
                }
            }
            mListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tap on a recommended item; position indexes data.
     */
    @Override
    public void onItemClick(View view, int position) {
        IntentUtils.IntentToGoodsDetial(getContext(), data.get(position).productId, view);
    }

    /**
     * Row choice sent from the adapter. It is stored, the list redrawn, the select-all box synced
     * and the totals recomputed. An empty list is ignored.
     */
    @Override
    public void checkGroup(int position, boolean isChecked) {
        Log.e(TAG, "商品单选: ====  店铺商品 : " + position + " 是否选中： " + isChecked);
        if (mCartData.size() != 0) {
            //当前店铺商品的选中状态
            mCartData.get(position).setChoosed(isChecked);
            // setGroupCheck only inspects the item at position. An item whose productState is not
            // 0 cannot be chosen, as in checkAll. A normal item keeps the isChecked value set just
            // above.
            if (mCartData.get(position).productState == 0 && setGroupCheck(position)) {
                mCartData.get(position).setChoosed(true);
            } else {
                mCartData.get(position).setChoosed(false);
            }
            mListAdapter.notifyDataSetChanged();
            getAllCheck();
            statistics();
        }
    }

    /**
     * Stock is checked locally. The new count is sent by doChangeCount, and the row's currentNum
     * changes only after the server accepts it.
     */
    @Override
    public void doIncrease(int position, View showCountView) {
        Log.e(TAG, "商品增加:  ====  店铺： " + position + " 店铺商品 : " + position + " 是否选中： ");
        int currentCount = mCartData.get(position).currentNum;
        currentCount++;
        // The new count may not pass skuNum, so tapping can reach at most skuNum. With skuNum
        // "5", a tap at 5 is refused. skuNum must be numeric text or Integer.valueOf throws.
        if (currentCount > Integer.valueOf(mCartData.get(position).skuNum)) {
            ToastUtils.instant();
            ToastUtils.init(getContext());
            ToastUtils.custom("超出最大库存", 400);
        } else {
            doChangeCount(mCartData.get(position).cartId, position, currentCount, showCountView);
        }
    }

    /**
     * The count never goes below 1. At 1 a toast is shown; otherwise, for example, 3 is sent as 2.
     */
    @Override
    public void doDecrease(int position, View showCountView) {
        Log.e(TAG, "商品删减:  ==== 店铺商品 : " + position + " 是否选中： ");
        int currentCount = mCartData.get(position).currentNum;
        if (currentCount == 1) {
            ToastUtils.instant();
            ToastUtils.init(getContext());
            ToastUtils.custom("不能再减了", 400);
        } else {
            Log.e(TAG, "doDecrease: " + currentCount);
            currentCount--;
            Log.e(TAG, "doDecrease: " + currentCount);
            doChangeCount(mCartData.get(position).cartId, position, currentCount, showCountView);
        }
    }

    /**
     * 修改购物车商品的数量
     */
    private void doChangeCount(String cartId, final int postion, final int currentCount, final View showCountView) {
        // Posts cartId and the new productNum. The formatted map is AES-encrypted into "data", and
        // the RSA-encrypted key goes into "key". The call is tagged with this fragment.
        Map<String, String> map = new HashMap<>();
        map.put("cartId", cartId);
        map.put("productNum", String.valueOf(currentCount));
        LogUtils.i("更改商品数量传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.shop.example/app/product/editCart")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY")).tag(this).build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    // A single progress dialog is reused across requests. It is shown only while
                    // the activity is not finishing.
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(getActivity());
                        if (!getActivity().isFinishing()) mDialog.show();
                    } else {
                        if (!getActivity().isFinishing()) mDialog.show();
                    }
                }

                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    // Reads the whole body as text and parses it into NormalEntity.
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    return new Gson().fromJson(json, NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity response) {
                    // On "200" the shown count is set, every row with this cartId takes the new
                    // count, and the item count and totals are recomputed. Other codes show the
                    // server message. Every outcome closes the dialogs.
                    if (response != null) {
                        if (response.getCode().equals("200")) {
                            ((TextView) showCountView).setText("" + currentCount);
                            for (int i = 0; i < mCartData.size(); i++) {
                                if (mCartData.get(i).cartId.equals(cartId)) mCartData.get(i).setCurrentNum(currentCount);
                            }
                            getCartNum();
                            statistics();//重新统计价格
                        } else {
                            ToastUtils.showToast(getActivity(), response.getMsg());
                        }
                    } else {
                        ToastUtils.showToast(getActivity(), "网络故障,请稍后再试 ");
                    }
                    dismissDialog();
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(getActivity(), "网络故障,请稍后再试 ");
                    }
                    dismissDialog();
                }
            });
        } catch (Exception e) {
            // If building or encrypting the request throws, the exception is printed and nothing
            // is sent, so no dialog is shown.
            e.printStackTrace();
        }
    }

    /**
     * 单个删除或全部删除的数据
     * 删除购物车商品
     */
    private void doDeleteData(String cartIds, final boolean isRefresh) {
        // Sends the comma list of cartIds to delete. When isRefresh is true, a successful reply
        // leaves the rows untouched; this class always passes false.
        Map<String, String> map = new HashMap<>();
        map.put("cartIds", cartIds);
        LogUtils.i("删除购物车传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://www.shop.example/app/product/delCart").addParams("data", AESUtils.encryptData("YOUR_AES_KEY", URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY")).tag(this).build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(getActivity());
                        if (!getActivity().isFinishing()) mDialog.show();
                    } else {
                        if (!getActivity().isFinishing()) mDialog.show();
                    }
                }

                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    return new Gson().fromJson(json, NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity response) {
                    if (response != null) {
                        if (response.getCode().equals("200")) { //删除成功的回调
                            if (!isRefresh) {
                                // Removes every row whose cartId matches. j-- keeps the index on
                                // the row that slid into place, so adjacent matches are not
                                // skipped. For rows [7,9,4] and "7,9", 7 goes at j=0, j returns to
                                // 0 and 9 is removed next.
                                String[] deletedIds = cartIds.split(regex);
                                for (int i = 0; i < deletedIds.length; i++) {
                                    for (int j = 0; j < mCartData.size(); j++) {
                                        if (mCartData.get(j).cartId.equals(deletedIds[i])) mCartData.remove(j--);
                                    }
                                }
                                getCartNum();
                                LogUtils.i("删除成功 ： " + mCartData.size());
                                mListAdapter.notifyDataSetChanged();
                                // When the cart is now empty, the bottom bar shows the same views
                                // as the edit button's next tap would, without flipping flag. The
                                // bar is then hidden and select-all unchecked.
                                if (mCartData.size() == 0) {
                                    if (flag) {
                                        tvClear.setVisibility(View.VISIBLE);
                                        tvDelete.setVisibility(View.VISIBLE);
                                        tvSolve.setVisibility(View.GONE);
                                        accountInfo.setVisibility(View.GONE);
                                    } else {
                                        tvClear.setVisibility(View.GONE);
                                        tvDelete.setVisibility(View.GONE);
                                        tvSolve.setVisibility(View.VISIBLE);
                                        accountInfo.setVisibility(View.VISIBLE);
                                    }
                                    llBottom.setVisibility(View.GONE);
                                    cbAll.setChecked(false);
                                }
                                // Recomputes the total from the rows that remain.
                                statistics();
                            }
                        } else {
                            ToastUtils.showToast(getActivity(), response.getMsg());
                        }
                    } else {
                        ToastUtils.showToast(getActivity(), "网络故障,请稍后再试 ");
                    }
                    dismissDialog();
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(getActivity(), "网络故障,请稍后再试 ");
                    }
                    LogUtils.i("网络请求失败 获取轮播图错误" + e);
                    dismissDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs.
     */
    @Override
    public void childDelete(int position, int id) {
        Log.e(TAG, "商品删除:  ====  店铺： " + position + " 店铺商品 : " + id);
    }

    /**
     * 判断商家是否可以全选
     */
    public boolean setGroupCheck(int position) {
        // Every pass of the loop checks the row at position. So a normal row (productState 0) that
        // is chosen gives true, an unchosen one gives false, and a row with any other state gives
        // true. An empty list gives true.
        if (mCartData.size() != 0) {
            for (int i = 0; i < mCartData.size(); i++) {
                if (mCartData.get(position).productState == 0) {//商品状态正常时
                    if (!mCartData.get(position).isChoosed()) {
                        //商品不全选
                        return false;
                    }
                }
            }
            //商品全选
            return true;
        }
        return true;
    }

    /**
     * 统计操作
     */
    public void statistics() {
        // 统计计算操作
        totalCount = 0;//全选商品数量
        // Example: chosen rows priced "9.90" with count 2 and "5" with count 1 give totalCount 3
        // and totalPrice 24.8, shown as "24.80" with the label "结算(3)". Each skuPrice must parse
        // as a float or parseFloat throws.
        totalPrice = 0.00f;//全选商品的总价格
        totalPrices = "0.00";
        for (int i = 0; i < mCartData.size(); i++) {
            if (mCartData.get(i).isChoosed()) {
                totalCount = totalCount + mCartData.get(i).currentNum;
                totalPrice = totalPrice + Float.parseFloat(mCartData.get(i).skuPrice) * mCartData.get(i).currentNum;
                // Formatting runs after each chosen row, so the value after the last chosen row is
                // the one used.
                DecimalFormat df = new DecimalFormat("##0.00");
                totalPrices = df.format(totalPrice);
            }
        }
        Log.i(TAG, "statistics: " + totalPrices);
        setTotalPic(totalPrices);
        tvSolve.setText("结算(" + totalCount + ")");
    }

    /**
     * 获取商品数量
     */
    public void getCartNum() {
        // Counts every row's currentNum, chosen or not; an empty or null list shows 0.
        goodNum = 0;
        if (mCartData != null && mCartData.size() > 0) {
            for (int i = 0; i < mCartData.size(); i++) {
                // Sums the counts of every item, chosen or not.
                goodNum = goodNum + mCartData.get(i).currentNum;
            }
        }
        tvGoodNum.setText("（共" + goodNum + "件）");
    }

    /**
     * Closes and clears both dialogs. The next request then creates a fresh progress dialog, and
     * the delete button can open a new confirmation.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

}
