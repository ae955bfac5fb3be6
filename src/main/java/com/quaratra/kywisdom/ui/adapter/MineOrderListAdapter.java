/*
 * Turns each order's orderState code into a status label and a set of bottom buttons, and wires
 * those buttons to other screens or to POST requests for cancelling, deleting, confirming receipt
 * and paying again. Every request sends its parameters AES-encrypted under a fresh per-request
 * key, sends that key RSA-encrypted alongside, and parses the reply into an entity whose code
 * "200" is handled as success. Paying flows from the chooser dialog into payWithAlipay, whose
 * reply selects the Alipay SDK on a worker thread, the WeChat SDK, or the UnifyPay plugin. Results
 * show as toasts and as SwitchViewPageEvent posts whose page value comes from the shared, mutable
 * flag field. Dialogs are created lazily and reused, and their texts and confirm listeners are
 * replaced on every show.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.beloo.widget.chipslayoutmanager.util.log.Log;
import com.bumptech.glide.Glide;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.PayResult;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.NormalEntity;
import com.quaratra.kywisdom.entity.OrderListGoodBean;
import com.quaratra.kywisdom.entity.PayInfoBean;
import com.quaratra.kywisdom.entity.RecomGoodBean;
import com.quaratra.kywisdom.event.SwitchViewPageEvent;
import com.quaratra.kywisdom.ui.activity.MineLogicalDetialActivity;
import com.quaratra.kywisdom.ui.activity.MineOrderDetailActivity;
import com.quaratra.kywisdom.ui.activity.PayResultActivity;
import com.quaratra.kywisdom.ui.activity.PostJudgeGoodsActivity;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.kywisdom.utils.UserUtils;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.kywisdom.view.MineOrderPayDialog;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.WrapContentGridView;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单
 *
 * Adapter for the user's order list. It shows one row per OrderListGoodBean. When the list is
 * null or empty it shows a single recommendation-header row instead. It also receives UnifyPay
 * results through onResult.
 */
public class MineOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CommendListAdapter.ProductDetailClickListener, UnifyPayListener {
    /**
     * Typed as BaseActivity rather than a plain Context because the adapter calls startActivity,
     * startActivityForResult and isFinishing on it and builds its dialogs from it.
     */
    private BaseActivity mContext;
    /**
     * The rows' data, read by position in onBindViewHolder and in the click listeners. It may be
     * null, which getItemCount and getItemViewType treat the same as an empty list. The list is
     * held by reference, so the caller's changes appear only after a notify call.
     */
    List<OrderListGoodBean> mList;
    MineOrderAllClickListener mItemClickListener;
    /**
     * Receives the clicks that onItemClicks forwards. It must be set through
     * setRecommendItemsClickListener before any such click arrives, because onItemClicks calls it
     * without a null check.
     */
    recommendItemClickListener recommendItemClickListener;
    /**
     * Page index passed in by the caller. It is used as is, or plus one, as the
     * SwitchViewPageEvent value. The Alipay SDK success path rewrites 0 or 1 to 2, so every later
     * use of flag in this adapter sees 2.
     */
    private int flag;
    private String TAG = "MineOrderListAdapter";
    private MineOrderPayDialog mineOrderPayDialog;
    /**
     * payMode and payIcon are parallel arrays: chooser index 0 shows the first label and icon,
     * index 1 the second, and showPayDialog maps index 0 to orderPayType "0" and index 1 to "1".
     */
    private String[] payMode = {"支付宝支付", "微信支付"};
    private Integer[] payIcon = {R.mipmap.zhifubaozhifu, R.mipmap.weixinzhifu};
    private IWXAPI api;
    /**
     * The what value that marks a Message carrying an Alipay result map, sent from the alipay
     * worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Built with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that constructs the adapter, and that thread must have a looper. The alipay worker thread
     * sends its result here, so parsing, the toasts and the delayed event all run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtils.i("我进入支付了==" + payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The page-switch event is posted 400 ms later through a new Handler,
                        // while the success toast below shows at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Example: flag 0 or 1 becomes 2, so SwitchViewPageEvent(2) is
                                // posted; any other value, such as 3, is posted unchanged. The new
                                // value stays in the field for later events.
                                if (flag == 0) {
                                    flag = 2;
                                } else if (flag == 1) {
                                    flag = 2;
                                }
                                EventBus.getDefault().post(new SwitchViewPageEvent(flag));
                            }
                        }, 400);
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;

                }
            }
        }
    };
    private List<RecomGoodBean> recommendData = new ArrayList<>();
    /**
     * Holds the endpoint path that doDeleteOrder picks for its current request. It is a field, so
     * each call overwrites it.
     */
    String url = null;
    /**
     * Progress dialog shown while payWithAlipay is waiting for its reply. dismissDialog nulls it,
     * so the next request creates a fresh one.
     */
    CustomProgressDialog mDialog;
    /**
     * Shared by showDeleteDialog and showConfirmGetDialog. Each call rewrites its texts and its
     * confirm listener, so only the most recent caller's action runs on confirm.
     */
    CustomNormalContentDialog deleteDialog;
    private boolean isAliPay = false;
    /**
     * Last payment index the user chose, starting at 0. It is handed back through
     * setCheckPosition, so the chooser reopens on the previous choice.
     */
    private int checkedPosition;
    private TextView btnFinish;
    /**
     * A separate dialog for showCallDialog, so that dismissDialogs, which nulls it, never touches
     * deleteDialog.
     */
    CustomNormalContentDialog mDialogs;
    /**
     * Used to store a pay type, and for WeChat also an action and the flag, before a payment
     * request starts.
     */
    UserUtils mUtils;

    /**
     * Keeps the list by reference, creates the WeChat API handle, and registers this adapter as
     * the UnifyPay listener for mContext, so UnifyPay results reach onResult.
     */
    public MineOrderListAdapter(BaseActivity context, List<OrderListGoodBean> mList, UserUtils utils, int flag) {
        this.mContext = context;
        this.mList = mList;
        this.flag = flag;
        mUtils = utils;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // Registration happens here, before any payWX or payAliPay call can send a request.
        UnifyPayPlugin.getInstance(mContext).setListener(this);
    }


    /**
     * Must be called before rows are created. onCreateViewHolder passes the listener into each
     * ItemViewHolder when it builds it, so setting a listener later does not reach holders that
     * already exist.
     */
    public void setOnItemClickListener(MineOrderAllClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Callback for taps on a row's order area (rlOrderItem). The position is the holder's position
     * at the time of the click.
     */
    public interface MineOrderAllClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces recommendData by reference and redraws every row.
     */
    public void setAdapter(List<RecomGoodBean> recomData) {
        recommendData = recomData;
        notifyDataSetChanged();
    }

    /**
     * Passes clicks from CommendListAdapter on to recommendItemClickListener with the same view
     * and position.
     */
    @Override
    public void onItemClicks(View view, int position) {
        recommendItemClickListener.onItemClick(view, position);
    }

    /**
     * viewType 0, which getItemViewType gives only for a non-empty list, inflates an order row
     * carrying mItemClickListener. Any other type inflates the recommendation header.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_order_frag, parent, false), mItemClickListener);
        } else {
            return new RecommendHeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_heads, parent, false));
        }
    }

    /**
     * Only ItemViewHolder rows are filled, since the header row needs no data. The click listeners
     * capture the bound position, so when clicked they read mList at that index, not at the
     * holder's current position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            if (mList.size() == 0) {
                ((ItemViewHolder) holder).llOrderItem.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).llOrderItem.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tvPrice.setText(mList.get(position).orderShouldPay);//价格
                ((ItemViewHolder) holder).tvTitle.setText(mList.get(position).productName);//标题
                if (!TextUtils.isEmpty(mList.get(position).productNum)) {
                    ((ItemViewHolder) holder).tvStyle.setText(mList.get(position).productNum);
                } else {
                    ((ItemViewHolder) holder).tvStyle.setText("");
                }
                ((ItemViewHolder) holder).tvNums.setText("X" + mList.get(position).productNum);//数量
                ((ItemViewHolder) holder).tvStyle.setText("¥" + mList.get(position).productPrice);//商品价格
                // The image address is URLBuilder.getUrl applied to productImg. A failed load
                // shows default_goods, and the image is center-cropped into ivGoods.
                Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).productImg))
                        .error(R.mipmap.default_goods).centerCrop()
                        .into(((ItemViewHolder) holder).ivGoods);//商品图片
                ((ItemViewHolder) holder).tvNum.setText("共" + mList.get(position).productNum + "件商品");//商品数量
                ((ItemViewHolder) holder).tvTotal.setText(mList.get(position).orderPayment);//总计
                ((ItemViewHolder) holder).shopName.setText("订单号：" + mList.get(position).orderNum);
                // orderState is a string code from "0" to "7". Each case sets the status label,
                // shows or hides the bottom bar and its buttons, and attaches listeners. A code
                // not listed here leaves the recycled holder's previous label, visibility and
                // listeners in place, and a null orderState throws NullPointerException at the
                // switch.
                switch (mList.get(position).orderState) {
                    case "0"://待付款
                        ((ItemViewHolder) holder).tvState.setText("待付款");
                        ((ItemViewHolder) holder).tvBottomLeft.setText("取消订单");
                        ((ItemViewHolder) holder).tvBottomRight.setText("立即支付");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The label 取消 makes doDeleteOrder call the cancel endpoint and
                                // show the cancel toast; any other label selects the delete
                                // endpoint.
                                showDeleteDialog(mList.get(position).orderId, "0", position, "取消");
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Passes the whole list and the position, so the dialog shows this
                                // order's orderPayment and its finish button pays for this
                                // orderId.
                                showPayDialog(mList, position, payMode, payIcon);//立即支付
                            }
                        });
                        break;
                    // The bottom bar and all of its buttons are hidden in this state, so the
                    // listeners set below have nothing visible to click.
                    case "1"://待发货
                        ((ItemViewHolder) holder).tvState.setText("待发货");
                        ((ItemViewHolder) holder).tvBottomRight.setText("去预约");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        break;
                    case "2"://待收货
                        ((ItemViewHolder) holder).tvState.setText("待收货");
                        ((ItemViewHolder) holder).tvBottomLeft.setText("查看物流");
                        ((ItemViewHolder) holder).tvBottomRight.setText("确认收货");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 物流
                                toLogicalDetial(mList.get(position).orderId);
                            }
                        });
                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //确认收货
                                showConfirmGetDialog(mList.get(position).orderId, position);
                            }
                        });
                        break;
                    case "3"://待评价
                        ((ItemViewHolder) holder).tvState.setText("待评价");
                        ((ItemViewHolder) holder).tvBottomRight.setText("立即评价");
                        ((ItemViewHolder) holder).tvBottomLeft.setText("查看物流");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 查看物流
                                toLogicalDetial(mList.get(position).orderId);
                            }
                        });
                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //去兑换
                                doConverAcy(mList.get(position).orderId);
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //立即评价
                                doJudgeGoods(mList.get(position).orderId, mList.get(position).productId, mList.get(position).productImg);
                            }
                        });
                        break;
                    case "4"://已完成
                        ((ItemViewHolder) holder).tvState.setText("已完成");
                        ((ItemViewHolder) holder).tvBottomRight.setText("删除订单");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //去兑换
                                doConverAcy(mList.get(position).orderId);
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //删除订单
                                showDeleteDialog(mList.get(position).orderId, "0", position, "删除");
                            }
                        });
                        break;
                    case "5"://退款中
                        ((ItemViewHolder) holder).tvState.setText("退款中");
                        ((ItemViewHolder) holder).tvBottomRight.setText("查看详情");
                        ((ItemViewHolder) holder).tvBottomLeft.setText("删除订单");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //删除订单
                                showDeleteDialog(mList.get(position).orderId, "0", position, "删除");
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //去详情
                                Intent intent = new Intent(mContext, MineOrderDetailActivity.class);
                                // The size check guards the lookups for the extras. The detail
                                // screen receives flag + 1 as its flag, for example 1 when flag is
                                // 0.
                                if (mList.size() > 0) {
                                    intent.putExtra("orderId", mList.get(position).orderId);
                                    intent.putExtra("flag", flag + 1);
                                }
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    case "6"://退款成功
                        ((ItemViewHolder) holder).tvState.setText("退款成功");
                        ((ItemViewHolder) holder).tvBottomLeft.setText("删除订单");
                        ((ItemViewHolder) holder).tvBottomRight.setText("查看详情");
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //删除订单
                                showDeleteDialog(mList.get(position).orderId, "0", position, "删除");
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //去详情
                                Intent intent = new Intent(mContext, MineOrderDetailActivity.class);
                                if (mList.size() > 0) {
                                    intent.putExtra("orderId", mList.get(position).orderId);
                                    // Same detail launch as the refund-in-progress case, with flag
                                    // + 1 as the page value.
                                    intent.putExtra("flag", flag + 1);
                                }
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    case "7"://已取消
                        ((ItemViewHolder) holder).tvState.setText("已取消");
                        ((ItemViewHolder) holder).tvBottomRight.setText("删除订单");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //删除订单
                                showDeleteDialog(mList.get(position).orderId, "0", position, "删除");
                            }
                        });
                        break;
                }
            }
        }
    }

    /**
     * Opens the logistics screen for one order and passes only its orderId extra.
     */
    public void toLogicalDetial(String orderId) {
        Intent intent = new Intent(mContext, MineLogicalDetialActivity.class);
        intent.putExtra("orderId", orderId);
        mContext.startActivity(intent);
    }

    /**
     * Reuses deleteDialog: it shows the dialog first, then overwrites the title, the content and
     * the confirm listener. Confirm sends the receipt request and then dismisses the dialog.
     */
    private void showConfirmGetDialog(final String oid, final int position) {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(mContext);
        }
        // The isShowing check keeps a dialog that is already visible from being shown again when
        // it is reused.
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("确认收货吗?");
        deleteDialog.getTvContent().setText("请确保您已签收");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doConfirmGetGoods(oid, position);
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * Posts the orderId to the confirm-receipt endpoint. URLBuilder.format output is AES-encrypted
     * with a fresh request key, and the key itself is RSA-encrypted; both are sent as the form
     * fields data and key. On code "200" it shows a toast and posts SwitchViewPageEvent(3), a
     * fixed page that does not depend on flag. Other codes show the server's message.
     */
    private void doConfirmGetGoods(String orderId, final int position) {
        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        LogUtils.i("传输的值" + URLBuilder.format(mHashMap));
        try {
            String requestKey = HttpUtils.newRequestKey();
            // The .tag(this) call lets the OkHttpUtils tag cancellation remove every request this
            // adapter started.
            OkHttpUtils.post()
                    .url("https://shop.example/app/home/confirmReceipt")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(mHashMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // The body is trimmed before parsing, and JSON that does not match
                            // NormalEntity makes Gson throw here, before onResponse runs.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity mData) {
                            if (mData != null && mData.getCode().equals("200")) {
                                ToastUtils.showToast(mContext, "确认收货成功");
                                EventBus.getDefault().post(new SwitchViewPageEvent(3));
                            } else if (mData != null) {
                                ToastUtils.showToast(mContext, mData.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A call that was cancelled shows no toast; only other failures report
                            // the network error.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            // Failures in encryption or in building the request are only printed, and the user
            // sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Example: a list of 3 orders gives 3 rows, while a null or empty list gives 1, so the
        // header row appears.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount: type 1 only for the single placeholder row when the list is null
        // or empty, and type 0 for every row otherwise.
        if (mList == null || mList.size() <= 0) {
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * An inner, non-static class, so its button handler can use the adapter's mContext.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.frag_mine_shop_iv)
        RoundedImageView shopIv;
        @BindView(R.id.frag_mine_shop_detail)
        RelativeLayout shopDetail;
        @BindView(R.id.frag_mine_shop_name)
        TextView shopName;
        @BindView(R.id.image_store_more)
        ImageView ivMore;
        @BindView(R.id.rl_order_item)
        RelativeLayout rlOrderItem;
        @BindView(R.id.item_settle_title)
        TextView tvTitle;
        @BindView(R.id.item_settle_price)
        TextView tvPrice;
        @BindView(R.id.item_settle_style)
        TextView tvStyle;
        @BindView(R.id.item_settle_num)
        TextView tvNums;
        @BindView(R.id.item_settle_iv1)
        ImageView ivGoods;
        @BindView(R.id.pay_header_state)
        TextView tvState;
        @BindView(R.id.order_bottom_check)
        TextView tvOrder;
        @BindView(R.id.order_bottom_convert)
        TextView tvConvert;
        @BindView(R.id.pay_bottom_total)
        TextView tvTotal;
        @BindView(R.id.pay_bottom_num)
        TextView tvNum;
        @BindView(R.id.pay_bottom_pay)
        TextView tvBottomRight;
        @BindView(R.id.pay_bottom_check)
        TextView tvBottomLeft;
        @BindView(R.id.pay_bottom_ll)
        LinearLayout llBottom;
        @BindView(R.id.tv_button)
        TextView tvButtom;
        @BindView(R.id.ll_order_item)
        LinearLayout llOrderItem;
        @BindView(R.id.gridView)
        WrapContentGridView gridView;
        private MineOrderAllClickListener mListener;

        /**
         * ButterKnife.bind fills the annotated fields and must run before any of them is used.
         * After that, taps on the order area are forwarded to the listener given here.
         */
        public ItemViewHolder(View itemView, MineOrderAllClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            rlOrderItem.setOnClickListener(this);
            // Makes the grid non-focusable, so it cannot take focus inside the row.
            gridView.setFocusable(false);
            // Same return-home action as the header row: opens MainActivity with the page extra
            // "0".
            tvButtom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("page", "0");
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // getPosition gives the holder's position at the time of the click, unlike the
                // position captured in onBindViewHolder.
                mListener.onItemClick(view, getPosition());
            }
        }
    }


    /**
     * Builds the prompt from the action label; for example, 取消 yields the title 确认取消该订单吗?. Confirm
     * runs doDeleteOrder and then dismisses the shared deleteDialog.
     */
    private void showDeleteDialog(final String oid, final String type, final int position, final String delete) {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(mContext);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("确认" + delete + "该订单吗?");
        deleteDialog.getTvContent().setText("确定" + delete + "订单，" + delete + "后可重新下单");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDeleteOrder(oid, type, position, delete);
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * Only orderId is sent. The label picks both the endpoint path and the success toast. Success
     * posts SwitchViewPageEvent(flag + 1), for example 2 when flag is 1.
     */
    private void doDeleteOrder(String orderId, String type, final int position, final String delete) {
        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        // equals is called on the label, so it must not be null.
        if (delete.equals("取消")) {
            url = "/app/home/cancelOrder";
        } else {
            url = "/app/user/delOrder";
        }
        LogUtils.i("传输的值" + URLBuilder.format(mHashMap));
        try {
            String requestKey = HttpUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("https://shop.example" + url)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(mHashMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity mData) {
                            if (mData != null && mData.getCode().equals("200")) {
                                if (delete.equals("取消")) {
                                    ToastUtils.showToast(mContext, "订单取消成功");
                                } else {
                                    ToastUtils.showToast(mContext, "订单删除成功");
                                }
                                EventBus.getDefault().post(new SwitchViewPageEvent(flag + 1));

                            } else if (mData != null) {
                                ToastUtils.showToast(mContext, mData.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the modes, the icons and this order's orderPayment into the reused pay dialog, then
     * attaches a new finish listener. Finish stores the pay type "general", maps index 0 to
     * orderPayType "0" and index 1 to "1" for the pay-again request, and dismisses the dialog; any
     * other index sends nothing. setCheckPosition runs last and restores the previous choice.
     */
    private void showPayDialog(final List<OrderListGoodBean> mList, final int position, String[] payModes, Integer[] payIcons) {
        if (mineOrderPayDialog == null) {
            mineOrderPayDialog = new MineOrderPayDialog(mContext);
        }
        mineOrderPayDialog.setCustomDialog(payModes, payIcons, mList.get(position).orderPayment);
        if (!mineOrderPayDialog.isShowing()) {
            mineOrderPayDialog.show();
        }
        // Kept in a field and handed to payWithAlipay, which disables the button while the request
        // is pending and enables it again once the request completes.
        btnFinish = mineOrderPayDialog.getBtnFinish();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = mineOrderPayDialog.getCheckedPosition();
                // "general" is stored before the request. The WeChat path in payWithAlipay later
                // overwrites it with the rebate and payment totals.
                mUtils.savePayType("general");
                switch (checkedPosition) {
                    case 0:
                        payWithAlipay(mList.get(position).orderId, "0", btnFinish);
                        break;
                    case 1:
                        payWithAlipay(mList.get(position).orderId, "1", btnFinish);
                        break;
                    default:
                        break;
                }
                mineOrderPayDialog.dismiss();
            }
        });
        mineOrderPayDialog.setCheckPosition(checkedPosition);

    }

    /**
     * Request code 10376 identifies this result in mContext's activity-result handling, and type
     * "1" is passed as a fixed extra.
     */
    private void doJudgeGoods(String orderId, String goodsId, String goodImg) {
        Intent intent = new Intent(mContext, PostJudgeGoodsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodImg", goodImg);
        intent.putExtra("type", "1");
        mContext.startActivityForResult(intent, 10376);
    }


    /**
     * Sends orderId and the chosen orderPayType to the pay-again endpoint, encrypted like the
     * other requests, then picks a payment SDK from the reply's payChannel. tvPay is disabled
     * first, so the finish button cannot start a second request while one is pending.
     */
    private void payWithAlipay(String orderId, final String orderPayType, final TextView tvPay) {
        tvPay.setEnabled(false);
        final Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("orderPayType", orderPayType);
        LogUtils.i("传输的值" + URLBuilder.format(mHashMap));
        try {
            String requestKey = HttpUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("https://shop.example/app/home/payAgain")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(mHashMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<PayInfoBean>() {

                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mContext);
                                if (!mContext.isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!mContext.isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public PayInfoBean parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("newCartsOrder json的值" + json);
                            Gson mGson = new Gson();
                            PayInfoBean mData = mGson.fromJson(json, PayInfoBean.class);
                            return mData;
                        }

                        @Override
                        public void onResponse(PayInfoBean mData) {
                            // payChannel 0 with an orderString goes to the Alipay SDK. Channel 0
                            // without one checks orderPaymentAll: above 0 it pays through WeChat
                            // with appPayJson, and 0 or less counts as already paid. Channel 1
                            // sends payCode through UnifyPay and chooses by the user's
                            // orderPayType, "1" for payWX and "0" for payAliPay. For example,
                            // channel 1 with "0" sets isAliPay and posts the page event before
                            // payAliPay runs.
                            if (mData != null && mData.getCode().equals("200")) {
                                if (mData.getPayChannel() == 0) {
                                    if (mData.getOrderString() != null) {
                                        alipay(mData.getOrderString());
                                    } else {
                                        try {
                                            // The try covers the checked IllegalAccessException
                                            // that this block's calls declare. If it is thrown,
                                            // only a stack trace is printed and the shared cleanup
                                            // below still runs.
                                            if (mData.getOrderPaymentAll() > 0) {
                                                //微信支付
                                                if (ObjectUtils.isNotNullObject(mData.getAppPayJson())) {
                                                    //响广播
                                                    mUtils.savePayType(mData.productRebateMoneyAll + "," + mData.orderPaymentAll);
                                                    // The comma-joined rebate and payment totals are
                                                    // saved just above, before payWithWechat sends the
                                                    // request.
                                                    payWithWechat(mData);
                                                } else {
                                                    ToastUtils.showToast(mContext, "缺少参数，支付失败");
                                                    tvPay.setEnabled(true);
                                                    dismissDialog();
                                                    return;
                                                }
                                            } else {
                                                // A total of zero or less is treated as already
                                                // paid: it opens the result screen, posts the page
                                                // event with flag and shows the success toast,
                                                // without calling any SDK.
                                                Intent intent = new Intent(mContext, PayResultActivity.class);
                                                mContext.startActivity(intent);
                                                EventBus.getDefault().post(new SwitchViewPageEvent(flag));
                                                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (IllegalAccessException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (mData.getPayChannel() == 1) {
                                    //微信支付
                                    if (orderPayType.equals("1")) {
                                        payWX(mData.getPayCode());
                                    } else if (orderPayType.equals("0")) {//支付宝
                                        isAliPay = true;
                                        EventBus.getDefault().post(new SwitchViewPageEvent(flag));
                                        payAliPay(mData.getPayCode());
                                    }
                                }
                            } else if (mData != null) {
                                ToastUtils.showToast(mContext, mData.getMsg());
                            }
                            // Reached on every path except the missing-appPayJson return, which
                            // re-enables the button and dismisses the dialog itself.
                            tvPay.setEnabled(true);
                            dismissDialog();
                        }


                        // Cleans up before reporting, so the button and the dialog recover even
                        // when the call was cancelled.
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            tvPay.setEnabled(true);
                            LogUtils.i("网络请求失败 获取轮播图错误" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(String resultCode, String resultInfo) {
        Log.d(TAG, "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
        if (resultCode.equals("0000")) {
            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new SwitchViewPageEvent(flag));
        } else {
            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new SwitchViewPageEvent(flag));
        }
    }

    /**
     * Sends payCode with channel "01". payAliPay differs only in channel "02" and its check for an
     * installed app.
     */
    private void payWX(String payCode) {
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "01";
        request.payData = payCode;
        UnifyPayPlugin.getInstance(mContext).sendPayRequest(request);
    }

    private void payAliPay(String payCode) {
        // If the Alipay app is not installed, no request is sent and only a toast appears; the
        // caller has already posted the page event.
        if (InstallApp.isAliPayInstalled(mContext)) {
            UnifyPayRequest request = new UnifyPayRequest();
            request.payChannel = "02";
            request.payData = payCode;
            UnifyPayPlugin.getInstance(mContext).sendPayRequest(request);
        } else {
            ToastUtils.showToast(mContext, "您还未安装支付宝哦~");
        }
    }

    /**
     * PayTask.payV2 blocks until the payment ends, so it runs on a new thread. The result map is
     * sent back to mHandler with what set to SDK_PAY_FLAG.
     */
    private void alipay(final String OrderString) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(OrderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Stores an action string and the current flag through UserUtils, then copies the server's
     * appPayJson fields into a PayReq. packageValue is the fixed value Sign=WXPay. api.sendReq
     * hands the request to WeChat, and no result is handled inside this adapter.
     */
    private void payWithWechat(PayInfoBean mData) {
        mUtils.setAction("com.yj.robust.receiver_one");
        mUtils.setFlag(String.valueOf(flag));
        PayReq request_wx = new PayReq();
        request_wx.appId = mData.getAppPayJson().getAppid();
        request_wx.partnerId = mData.getAppPayJson().getPartnerid();
        request_wx.prepayId = mData.getAppPayJson().getPrepayid();
        request_wx.nonceStr = mData.getAppPayJson().getNoncestr();
        request_wx.timeStamp = mData.getAppPayJson().getTimestamp();
        request_wx.packageValue = "Sign=WXPay";
        request_wx.sign = mData.getAppPayJson().getSign();
        request_wx.extData = "app data"; // optional
        api.sendReq(request_wx);
    }

    private void dismissDialog() {
        // Nulling the field after dismiss makes inProgress create a new progress dialog for the
        // next request, and a second call does nothing.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    private void dismissDialogs() {
        // Same pattern as dismissDialog, but for the dialog used by showCallDialog.
        if (mDialogs != null) {
            mDialogs.dismiss();
            mDialogs = null;
        }
    }

    /**
     * The placeholder row for a null or empty list. Its button opens MainActivity with page "0",
     * the same as the order row's tvButtom.
     */
    class RecommendHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_button)
        TextView tvButtom;

        public RecommendHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvButtom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("page", "0");
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Must be set before onItemClicks can be reached.
     */
    public void setRecommendItemsClickListener(recommendItemClickListener mListener) {
        recommendItemClickListener = mListener;
    }

    public interface recommendItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * A separate listener type for GoodRecommendItemViewHolder. setOnItemClickListener is
     * overloaded on the parameter type, so the interface a caller passes decides which field is
     * set.
     */
    SpendDetialClickListener mItemClickListeners;

    public void setOnItemClickListener(SpendDetialClickListener mListener) {
        this.mItemClickListeners = mListener;
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Forwards taps anywhere on its item view, with the position at click time, to the
     * SpendDetialClickListener it was built with.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.RecommendRecyclerview)
        RecyclerView rmRecyclerView;
        private SpendDetialClickListener mListener;

        public GoodRecommendItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    /**
     * The title is fixed, and the content is replaced only when it is non-empty; otherwise the
     * dialog keeps its earlier text. Confirm starts the coupon exchange without dismissing, and
     * the request's callbacks dismiss the dialog. Cancel dismisses and nulls mDialogs.
     */
    private void showCallDialog(final String orderId, final String content) {
        if (mDialogs == null) {
            mDialogs = new CustomNormalContentDialog(mContext);
        }
        if (!mDialogs.isShowing()) {
            mDialogs.show();
        }
        mDialogs.getTvTitle().setText("温馨提示");
        if (!TextUtils.isEmpty(content)) {
            mDialogs.getTvContent().setText(content);
        }
        mDialogs.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doExchangeCoupon(orderId);
            }
        });
        mDialogs.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialogs();
            }
        });
    }

    /**
     * Sends the orderId, encrypted like the other requests. Code "200" opens the conversion list,
     * dismisses the dialog and shows the server message; "201" does the same without a toast; any
     * other reply shows the message if there is one. mDialogs is dismissed on every outcome,
     * errors included.
     */
    private void doExchangeCoupon(String orderId) {
        Map<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        LogUtils.i("传输的值" + URLBuilder.format(mHashMap));
        try {
            String requestKey = HttpUtils.newRequestKey();
            OkHttpUtils.post()
                    .url("https://shop.example/app/order/equityExchangeCoupon")
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(mHashMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity mData) {
                            if (mData != null && mData.getCode().equals("200")) {
                                IntentUtils.IntentToConverList(mContext);
                                dismissDialogs();
                                ToastUtils.showToast(mContext, mData.getMsg());
                            } else if (mData != null && mData.getCode().equals("201")) {
                                IntentUtils.IntentToConverList(mContext);
                                dismissDialogs();
                            } else {
                                if (mData != null) {
                                    ToastUtils.showToast(mContext, mData.getMsg());
                                }
                                dismissDialogs();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialogs();
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the conversion list through IntentUtils and sends no exchange request.
     */
    private void doConverAcy(String orderId) {
        IntentUtils.IntentToConverList(mContext);
    }

}
