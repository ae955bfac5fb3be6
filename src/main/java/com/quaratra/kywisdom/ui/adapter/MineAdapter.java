/*
 * Builds a two-row list for the "mine" screen. Position 0 is a head row with avatar, nickname,
 * masked phone and four money figures. Position 1 is a center row with a banner, a scrolling text
 * line, order badges and a grid of entry points. Callers push state through setUserData,
 * setbannerData and setRecomData; each stores the value and calls notifyDataSetChanged, so both
 * rows rebind from the fields. The holders' click handlers share the adapter's context, UserUtils
 * and data, and most of them check mUtils.isLogin() first, sending a logged-out user to the login
 * screen instead. A null data field makes both rows show placeholders, with a login prompt in the
 * head row.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.entity.MineBannerEntity;
import com.quaratra.kywisdom.entity.MineData;
import com.quaratra.kywisdom.entity.RecomGoodBean;
import com.quaratra.kywisdom.ui.activity.AgencyUpActivity;
import com.quaratra.kywisdom.ui.activity.GoodsAddrsActivity;
import com.quaratra.kywisdom.ui.activity.HomeGoodListActivity;
import com.quaratra.kywisdom.ui.activity.MineConverGoodListActivity;
import com.quaratra.kywisdom.ui.activity.MineOrderActivity;
import com.quaratra.kywisdom.ui.activity.MineRefundListActivity;
import com.quaratra.kywisdom.ui.activity.MyGroupActivity;
import com.quaratra.kywisdom.ui.activity.MyPerformanceActivity;
import com.quaratra.kywisdom.ui.activity.NormalWebViewActivity;
import com.quaratra.kywisdom.ui.activity.SettingActivity;
import com.quaratra.kywisdom.ui.activity.VipDialogList2Activity;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.kywisdom.utils.UserUtils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.view.UpDownViewSwitcher;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter is typed on RecyclerView.ViewHolder because it hands out two unrelated holder
 * classes. It tells them apart with instanceof in onBindViewHolder.
 */
public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * toOtherActivity overwrites this on every call, so it only ever holds the last intent built
     * there.
     */
    private Intent intent;
    /**
     * Extras staged for toOtherActivity. A click handler puts entries here and passes this same
     * map; toOtherActivity copies them into the intent and clears the map after a successful
     * start.
     */
    private Map<String, String> map = new HashMap<>();
    private static final String TAG = "MineAdapter";
    /**
     * Null until setUserData supplies a value. Every bind and several click handlers treat null as
     * the no-user case.
     */
    private MineData data = null;
    private UserUtils mUtils;
    /**
     * Holds the banner list and scroll strings for the center row. When it is null or its banner
     * list is empty, the banner is left unconfigured and its auto play is stopped.
     */
    private MineBannerEntity bannerData;
    /**
     * Starts as an empty list in the constructor and is replaced as a whole by setRecomData.
     */
    private List<RecomGoodBean> recomData;
    private float totalPrice;
    /**
     * Created on first use by showCallDialog and nulled by dismissDialog, so each call dialog
     * shown after a dismiss is a new instance.
     */
    CustomNormalContentDialog mDialog;
    setItemClicksListener mItemClickListener;
    /**
     * Takes the context used for inflation, Glide and every activity launch. It also takes the
     * UserUtils that answers login checks and supplies the uid placed into web view paths.
     */
    public MineAdapter(Context mContext, UserUtils utils) {
        this.mContext = mContext;
        this.mUtils = utils;
        recomData = new ArrayList<>();
    }


    //返回的item的类型，根据不同的类型，创建不同的viewholder
    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type. Position 0 maps to the
        // head holder, and position 1, or any other value, maps to the center holder in
        // onCreateViewHolder.
        return position;
    }

    //得到带创建的item数量
    @Override
    public int getItemCount() {
        // The list always has exactly two rows regardless of data. Both rows therefore exist
        // before any data arrives and show placeholders until then.
        return 2;
    }

    //创建viewholder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is only produced for position 0; every other type falls through to the center
        // row.
        if (viewType == 0) {
            // Inflating with attachToRoot false lets RecyclerView add the view itself, while the
            // parent still supplies the layout params.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_my_info_head, parent, false);
            return new MyInfoHeadViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_my_info_center, parent, false);
            return new MyInfoCenterViewHolder(view);
        }
    }

    //绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is identified by its class rather than its position, which matches how
        // onCreateViewHolder chose it.
        if (holder instanceof MyInfoHeadViewHolder) {
            // With data, the row shows the user's values and hides the login prompt. Without data,
            // it shows "0.00" placeholders, the prompt and the default avatar.
            if (data != null) {
                // A null avatar URL loads the default avatar resource directly. A URL that fails
                // to load also falls back to it through error().
                if (data.userHeadimg != null) {
                    Glide.with(mContext).load(data.userHeadimg).error(R.mipmap.default_avatar).centerCrop().into(((MyInfoHeadViewHolder) holder).ivHeadImg);
                } else {
                    Glide.with(mContext).load(R.mipmap.default_avatar).error(R.mipmap.default_avatar).centerCrop().into(((MyInfoHeadViewHolder) holder).ivHeadImg);
                }

                // An empty nickname is treated like a missing one, and the view is hidden rather
                // than left showing blank text.
                if (data.userNickname != null && !data.userNickname.equals("")) {
                    ((MyInfoHeadViewHolder) holder).tvNickName.setText(data.userNickname);
                    ((MyInfoHeadViewHolder) holder).tvNickName.setVisibility(View.VISIBLE);
                } else {
                    ((MyInfoHeadViewHolder) holder).tvNickName.setVisibility(View.GONE);
                }

                // Each money figure is set only when it is non-null. A null keeps whatever text
                // the view already shows, such as the "0.00" from an earlier bind without data.
                if (data.userCash != null) {
                    ((MyInfoHeadViewHolder) holder).tvWithdrawPic.setText(data.userCash);
                }

                if (data.upMoney != null) {
                    ((MyInfoHeadViewHolder) holder).tvLastMonthPic.setText(data.upMoney);
                }

                if (data.dayMoney != null) {
                    ((MyInfoHeadViewHolder) holder).tvDayPic.setText(data.dayMoney);
                }

                if (data.mathMoney != null) {
                    ((MyInfoHeadViewHolder) holder).tvMonthPic.setText(data.mathMoney);
                }

                // Numbers longer than 8 characters get characters 4 to 7 masked. For example,
                // "12345678901" shows as "1234****901". Numbers of 8 characters or fewer are
                // shown in full.
                if (data.userPhone.length() > 8){
                    ((MyInfoHeadViewHolder) holder).tvMyId.setText(data.userPhone.substring(0, 4) + "****" + data.userPhone.substring(8));
                    ((MyInfoHeadViewHolder) holder).tvMyId.setVisibility(View.VISIBLE);
                }else {
                    ((MyInfoHeadViewHolder) holder).tvMyId.setText(data.userPhone);
                    ((MyInfoHeadViewHolder) holder).tvMyId.setVisibility(View.VISIBLE);
                }

                ((MyInfoHeadViewHolder) holder).tvLogin.setVisibility(View.GONE);
            } else {
                ((MyInfoHeadViewHolder) holder).tvWithdrawPic.setText("0.00");
                ((MyInfoHeadViewHolder) holder).tvDayPic.setText("0.00");
                ((MyInfoHeadViewHolder) holder).tvLastMonthPic.setText("0.00");
                ((MyInfoHeadViewHolder) holder).tvMonthPic.setText("0.00");

                ((MyInfoHeadViewHolder) holder).tvNickName.setVisibility(View.GONE);
                ((MyInfoHeadViewHolder) holder).tvLogin.setText("点击登录");
                ((MyInfoHeadViewHolder) holder).tvLogin.setVisibility(View.VISIBLE);
                ((MyInfoHeadViewHolder) holder).tvMyId.setVisibility(View.GONE);
                // The default avatar is loaded even when there is no user. This replaces any
                // earlier user avatar still held by the reused image view.
                Glide.with(mContext).load(R.mipmap.default_avatar).error(R.mipmap.default_avatar).centerCrop().into(((MyInfoHeadViewHolder) holder).ivHeadImg);
            }

        } else if (holder instanceof MyInfoCenterViewHolder) {
            // The banner and scroll line are set up only when there is at least one banner.
            // Otherwise only the banner's auto play is stopped, and the switcher is left as it
            // was.
            if (bannerData != null && bannerData.getBanner().size() > 0) {

                ((MyInfoCenterViewHolder) holder).banner.setDelegate(new BGABanner.Delegate<View, MineBannerEntity.BannerBean>() {
                    // Compares to_type with the strings "0" to "8" in order and starts one
                    // destination per value; a value outside that set does nothing. Because equals
                    // is called on to_type, every banner model must carry one.
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, MineBannerEntity.BannerBean model, int position) {
                        if (model.getTo_type().equals("0")) { // 普通web
                            Intent intent = new Intent(mContext, NormalWebViewActivity.class);
                            intent.putExtra("url", model.getBanner_url());
                            intent.putExtra("title", "no");
                            mContext.startActivity(intent);
                        } else if (model.getTo_type().equals("1")) { // 商品详情
                            IntentUtils.IntentToGoodsDetial(mContext, model.getTo_id(), itemView);

                        } else if (model.getTo_type().equals("2")) { // 医院详情
                            IntentUtils.IntentToHospDeatils(mContext, model.getTo_id());
                        } else if (model.getTo_type().equals("3")) { // 分类商品列表 to_type为 3 to_id 是分类的id
                            // Types "3" and "5" build the same two extras, classifyId from to_id
                            // and titlColor "yes", but open different list activities.
                            Intent intent = new Intent(mContext, HomeGoodListActivity.class);
                            intent.putExtra("classifyId", model.getTo_id());
                            intent.putExtra("titlColor", "yes");
                            mContext.startActivity(intent);
                        } else if (model.getTo_type().equals("4")) {// 跳转兑换商品详情
                            IntentUtils.IntentToConvertGoodsDetial(mContext, model.getTo_id());
                        } else if (model.getTo_type().equals("5")) { //to_type为 5  跳转兑换商品列表
                            Intent intent = new Intent(mContext, MineConverGoodListActivity.class);
                            intent.putExtra("classifyId", model.getTo_id());
                            intent.putExtra("titlColor", "yes");
                            mContext.startActivity(intent);
                        } else if (model.getTo_type().equals("6")) { // to_type为 6 跳转邀请好友
                            // Of the banner routes, only type "6" checks login. The share page
                            // path carries the current uid, which is why the check comes first.
                            if (mUtils.isLogin()) {
                                IntentUtils.IntentToCommonWebView(mContext, true, false, 3, true
                                        , "/app/user/getMyShare?userId="+mUtils.getUid());
                            }else {
                                IntentUtils.IntentToLogin(mContext);
                            }

                        } else if (model.getTo_type().equals("7")) { // to_type为 7 首页
                            // "page" is put here as the String "0", while toMineOrder puts an int
                            // under the same key for another activity. Each receiver must read the
                            // key with the matching type.
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.putExtra("page", "0");
                            mContext.startActivity(intent);
                        } else if (model.getTo_type().equals("8")) { // to_type为 8 跳转兑换页面
                            IntentUtils.IntentToConverList(mContext);
                        }
                    }
                });
                ((MyInfoCenterViewHolder) holder).banner.setAdapter(new BGABanner.Adapter<View, MineBannerEntity.BannerBean>() {
                    // Runs for each banner page built from the layout passed to setData below.
                    // That layout must contain the SimpleDraweeView with this id.
                    @Override
                    public void fillBannerItem(BGABanner banner, View itemView, MineBannerEntity.BannerBean model, int position) {

                        ((SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content))
                                .setImageURI(Uri.parse(model.getBanner_img()));

                    }
                });
                ((MyInfoCenterViewHolder) holder).banner.setData(R.layout.mine_recycle_top_banner_content, bannerData.getBanner(), null);
                // The scroll line is shown only when there are strings; with none, it is hidden.
                if (bannerData.strings != null && bannerData.strings.size() > 0) {
                    ((MyInfoCenterViewHolder) holder).viewSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {
                        @Override
                        public void switchTONextView(View view, int pos) {
                            // With a null view there is nothing to fill, so the method returns
                            // before reading any strings.
                            if (view == null) {
                                return;
                            }
                            // The position wraps with a modulo, so it can grow past the list size:
                            // with three strings, pos 4 reads index 1. bannerData is read from the
                            // field at each switch, not captured at bind time.
                            String content = bannerData.strings.get(pos % bannerData.strings.size());
                            // The content layout set just below must contain a TextView with this
                            // id.
                            TextView tv1 = view.findViewById(R.id.textview);
                            tv1.setText(content);

                        }
                    });
                    ((MyInfoCenterViewHolder) holder).viewSwitcher.setContentLayout(R.layout.item_home_switch_view);
                    ((MyInfoCenterViewHolder) holder).viewSwitcher.setVisibility(View.VISIBLE);
                } else {
                    ((MyInfoCenterViewHolder) holder).viewSwitcher.setVisibility(View.GONE);

                }
            } else {
                ((MyInfoCenterViewHolder) holder).banner.stopAutoPlay();
            }
            // Badge counts come from state0, state2, state3 and state4. When there is no data, all
            // four badges are hidden.
            if (data != null) {
                // A non-empty count must be a decimal integer string, because parseInt throws on
                // anything else. A count above 99 shows "99+", zero hides the badge, and any other
                // value is shown as is. For example, "150" gives "99+", "0" hides the badge and
                // "7" shows "7".
                if (!TextUtils.isEmpty(data.state0)) {
                    if (Integer.parseInt(data.state0) > 99) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setText("99+");
                        ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(data.state0) == 0) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.GONE);
                    } else {
                        ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setText(data.state0);
                        ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.GONE);

                }

                // The same rule applies to state2, shown on fragMineTvGetNum.
                if (!TextUtils.isEmpty(data.state2)) {
                    if (Integer.parseInt(data.state2) > 99) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setText("99+");
                        ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(data.state2) == 0) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setVisibility(View.GONE);
                    } else {
                        ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setText(data.state2);
                        ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setVisibility(View.GONE);
                }

                // The same rule applies to state3, shown on fragMineTvJudgeNum.
                if (!TextUtils.isEmpty(data.state3)) {
                    if (Integer.parseInt(data.state3) > 99) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setText("99+");
                        ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(data.state3) == 0) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.GONE);
                    } else {
                        ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.VISIBLE);
                        ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setText(data.state3);
                    }
                } else {
                    ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.GONE);
                }

                // The same rule applies to state4, shown on fragMineTvFinishNum.
                if (!TextUtils.isEmpty(data.state4)) {
                    if (Integer.parseInt(data.state4) > 99) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvFinishNum.setText("99+");
                        ((MyInfoCenterViewHolder) holder).fragMineTvFinishNum.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(data.state4) == 0) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvFinishNum.setVisibility(View.GONE);
                    } else {
                        ((MyInfoCenterViewHolder) holder).fragMineTvFinishNum.setVisibility(View.VISIBLE);
                        ((MyInfoCenterViewHolder) holder).fragMineTvFinishNum.setText(data.state4);
                    }
                } else {
                    ((MyInfoCenterViewHolder) holder).fragMineTvFinishNum.setVisibility(View.GONE);
                }
                // isUnionpay "0", "1" or "2" picks the account title. Any other value leaves the
                // title text as it was.
                if (data.isUnionpay != null) {
                    if (data.isUnionpay.equals("0")) {
                        ((MyInfoCenterViewHolder) holder).tvAccount.setText("资料审核");
                    } else if (data.isUnionpay.equals("1")) {
                        ((MyInfoCenterViewHolder) holder).tvAccount.setText("申请代理");
                    } else if (data.isUnionpay.equals("2")) {
                        ((MyInfoCenterViewHolder) holder).tvAccount.setText("升级代理");
                    }
                }

            } else {
                ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.GONE);
                ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.GONE);
                ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setVisibility(View.GONE);
                ((MyInfoCenterViewHolder) holder).fragMineTvFinishNum.setVisibility(View.GONE);

            }
        }
    }


    /**
     * Forwards a click anywhere on its row to the listener passed to its constructor. With a null
     * listener, clicks are ignored.
     */
    class MyInfoItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.item_partake_shop_img)
        RoundedImageView itemPartakeShopImg;
        @BindView(R.id.tv_item_info_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_info_heading)
        TextView tvHeading;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.tv_item_recommend_outmoded_pic)
        TextView tvPic2;
        @BindView(R.id.tv_item_buy)
        TextView tvItemBuy;


        private setItemClicksListener listeners;

        public MyInfoItemViewHolder(View itemView, setItemClicksListener listener) {
            super(itemView);
            // bind fills the annotated fields, so it must run before anything touches them.
            ButterKnife.bind(this, itemView);
            this.listeners = listener;

            // The listener is set on itemView, so a click anywhere in the row reaches onClick.
            itemView.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            if (listeners != null) {
                // Passes the clicked view together with the holder's position as given by
                // getPosition at click time.
                listeners.onItemClicks(view, getPosition());
            }
        }


    }

    /**
     * Routes clicks on the withdraw text, the nickname area and the six dividend labels and
     * values.
     */
    class MyInfoHeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_myinfo_head_img)
        RoundedImageView ivHeadImg;
        @BindView(R.id.tv_my_info_login)
        TextView tvLogin;
        @BindView(R.id.tv_my_info_nickname)
        TextView tvNickName;
        @BindView(R.id.tv_my_info_friend)
        TextView tvWithdraw;
        @BindView(R.id.tv_my_info_id)
        TextView tvMyId;
        @BindView(R.id.ll_center_nickname)
        LinearLayout llNickName;
        @BindView(R.id.tv_withdraw_pic)
        TextView tvWithdrawPic;
        @BindView(R.id.tv_dividend_yset_pic_text)
        TextView tvDayPicTitle;
        @BindView(R.id.tv_dividend_yset_pic)
        TextView tvDayPic;
        @BindView(R.id.tv_dividend_total_pic)
        TextView tvMonthPic;
        @BindView(R.id.tv_dividend_total_pic_text)
        TextView tvMonthPicTitle;
        @BindView(R.id.tv_dividend_freeze_pic)
        TextView tvLastMonthPic;
        @BindView(R.id.tv_dividend_freeze_pic_text)
        TextView tvLastMonthPicTitle;

        public MyInfoHeadViewHolder(View itemView) {
            super(itemView);
            // The fields are null until bind runs, so the listener setup below must come after it.
            ButterKnife.bind(this, itemView);
            tvWithdraw.setOnClickListener(this);
            llNickName.setOnClickListener(this);
            tvDayPic.setOnClickListener(this);
            tvDayPicTitle.setOnClickListener(this);
            tvMonthPic.setOnClickListener(this);
            tvMonthPicTitle.setOnClickListener(this);
            // Both the label and the value of each dividend figure are registered, so tapping
            // either opens the same screen.
            tvLastMonthPicTitle.setOnClickListener(this);
            tvLastMonthPic.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_my_info_friend://查看分红明细
                    if (mUtils.isLogin()){
                        IntentUtils.IntentToMyWallet(mContext);
                    }else {
                        IntentUtils.IntentToLogin(mContext);
                    }

                    break;

                // When the user is already logged in, a click on the nickname area does nothing.
                case R.id.ll_center_nickname://登录信息
                    if (!mUtils.isLogin()){
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;

                case R.id.tv_dividend_yset_pic_text:
                case R.id.tv_dividend_yset_pic://今日分红
                case R.id.tv_dividend_total_pic_text:
                case R.id.tv_dividend_total_pic://总分红
                case R.id.tv_dividend_freeze_pic_text:
                case R.id.tv_dividend_freeze_pic://上月分红
                    // "page" is staged in the shared map. toOtherActivity copies it into the
                    // intent and clears the map only when the user is logged in; otherwise the
                    // entry stays until it is overwritten.
                    map.put("page", "1");
                    toOtherActivity(VipDialogList2Activity.class, map);

                    break;
            }
        }


    }

    /**
     * Routes each registered order shortcut, entry and setting to its screen by view id.
     */
    class MyInfoCenterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_content_all)
        TextView tvContentAll;//查看全部订单
        @BindView(R.id.frag_mine_tv1)
        TextView tv1;
        @BindView(R.id.frag_mine_order_pay)
        RelativeLayout fragMineOrderPay;//待付款
        @BindView(R.id.tv_account_pic)
        ImageView tvPic;
        @BindView(R.id.tv_coupon_num)
        ImageView tvCouponNum;
        @BindView(R.id.tv_coupon_commission)
        ImageView tvCommission;//我的分红图片
        @BindView(R.id.tv_coupon_commissions)
        ImageView tvCommissions;//我的佣金图片
        @BindView(R.id.frag_mine_order_send)
        RelativeLayout fragMineOrderSend;//待发货
        @BindView(R.id.frag_mine_tv_pay_num)
        TextView fragMineTvPayNum;
        @BindView(R.id.frag_mine_tv_get_num)
        TextView fragMineTvGetNum;
        @BindView(R.id.frag_mine_tv_judge_num)
        TextView fragMineTvJudgeNum;
        @BindView(R.id.frag_mine_order_get)
        RelativeLayout fragMineOrderGet;//待收货
        @BindView(R.id.frag_mine_order_judge)
        RelativeLayout fragMineOrderJudge;//待评价
        @BindView(R.id.frag_mine_tv_finish_num)
        TextView fragMineTvFinishNum;
        @BindView(R.id.frag_mine_order_refund)
        RelativeLayout fragMineOrderRefund;//退款
        @BindView(R.id.frag_mine_order_finish)
        RelativeLayout fragMineOrderFinish;//已完成
        @BindView(R.id.rl_mine_wallet)
        RelativeLayout rlMyWallet;//我的钱包
        @BindView(R.id.rl_mine_judge)
        RelativeLayout rlMyJudge;//我的团队
        @BindView(R.id.tv_content_sy)
        TextView tvContentSY;//我的收益
        @BindView(R.id.tv_content_setting)
        TextView tvSettting;//设置
        @BindView(R.id.tv_content_sc1)
        TextView tvContentSC1;
        @BindView(R.id.tv_content_sc2)
        TextView tvContentSC2;
        @BindView(R.id.tv_content_dz)
        TextView tvContentDZ;
        @BindView(R.id.tv_content_about)
        TextView tvContentAbout;
        @BindView(R.id.tv_content_services)
        TextView tvServices;
        @BindView(R.id.tv_account_title)
        TextView tvAccount;
        @BindView(R.id.mine_banner)
        BGABanner banner;
        @BindView(R.id.home_view_switcher)
        UpDownViewSwitcher viewSwitcher;//全站滚动条
        @BindView(R.id.rl_mine_commission)
        RelativeLayout rlMyCommission;//我的分红
        @BindView(R.id.rl_mine_commissions)
        RelativeLayout rlMyCommissions;//我的佣金
        @BindView(R.id.view_null)
        View ViewNull;//空View


        public MyInfoCenterViewHolder(View itemView) {
            super(itemView);
            // The fields are null until bind runs, so listener registration follows it.
            ButterKnife.bind(this, itemView);
            rlMyCommission.setOnClickListener(this);
            rlMyCommissions.setOnClickListener(this);
            tvContentAll.setOnClickListener(this);
            fragMineOrderPay.setOnClickListener(this);//待付款
            fragMineOrderSend.setOnClickListener(this);//待发货
            fragMineOrderGet.setOnClickListener(this);//待收货
            fragMineOrderJudge.setOnClickListener(this);//待评价
            fragMineOrderFinish.setOnClickListener(this);//已完成
            fragMineOrderRefund.setOnClickListener(this);//退款
            rlMyJudge.setOnClickListener(this);//我的团队
            tvContentSY.setOnClickListener(this);//我的收益
            tvSettting.setOnClickListener(this);//设置
            tvContentSC1.setOnClickListener(this);
            tvContentSC2.setOnClickListener(this);
            tvContentDZ.setOnClickListener(this);
            tvContentAbout.setOnClickListener(this);
            tvServices.setOnClickListener(this);
            rlMyWallet.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Order shortcuts pass toMineOrder an index from 0 to 4, which becomes the int "page"
            // extra of the order screen. The other cases either launch through toOtherActivity,
            // which does its own login check, or check mUtils.isLogin() inline.
            switch (v.getId()) {
                case R.id.tv_content_all: //查看全部订单
                     toMineOrder(0);
                    break;

                case R.id.frag_mine_order_pay: //待付款
                     toMineOrder(1);
                    break;

                case R.id.rl_mine_commission: //我的分红
                     toOtherActivity(MyPerformanceActivity.class, null);
                    break;

                case R.id.rl_mine_commissions://我的佣金
                    // The share page path embeds the current uid, so it is built only after the
                    // login check.
                    if (mUtils.isLogin()){
                        IntentUtils.IntentToCommonWebView(
                                mContext, true,false,R.color.CE8_3C_3C2,true,
                                "/app/user/getMyShare?userId="+mUtils.getUid()
                        );
                    }else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;

                case R.id.frag_mine_order_send:
                    break;

                case R.id.frag_mine_order_get:  //待收货
                   toMineOrder(2);
                    break;

                case R.id.frag_mine_order_judge:  //待评价
                    toMineOrder(3);
                    break;

                case R.id.frag_mine_order_finish:  //已完成
                   toMineOrder(4);
                    break;

                case R.id.frag_mine_order_refund:  //退款售后
                    // The refund list is started directly rather than through toOtherActivity,
                    // with the same login check done inline.
                    if (mUtils.isLogin()){
                        Intent intent = new Intent(mContext, MineRefundListActivity.class);
                        mContext.startActivity(intent);
                    }else {
                        IntentUtils.IntentToLogin(mContext);
                    }

                    break;

                // Both ids open the same page.
                case R.id.tv_content_sc1:
                case R.id.tv_content_sc2://视频教程
                    if (mUtils.isLogin()){
                        IntentUtils.IntentToCommonWebView(
                                mContext, true, false, R.color.CE8_3C_3C2, true,
                                "https://www.shop.example/guide.html"
                        );
                    }else {
                        IntentUtils.IntentToLogin(mContext);
                    }

                    break;

                case R.id.tv_content_dz: //收货地址
                    toOtherActivity(GoodsAddrsActivity.class, null);
                    break;

                case R.id.tv_content_about: //关于
                    if (mUtils.isLogin()){
                        IntentUtils.IntentToCommonWebView(
                                mContext, true, false, R.color.CE8_3C_3C2, true,
                                "https://www.shop.example/page/about.jsp");

                    }else {
                        IntentUtils.IntentToLogin(mContext);
                    }

                    break;

                case R.id.tv_content_services:
                    // This entry checks data rather than mUtils.isLogin(). When data is present,
                    // the dialog uses data.phone, and showCallDialog handles an empty number
                    // itself.
                    if (data != null) {
                        showCallDialog(data.phone);
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }

                    break;

                // Routes on the user's isUnionpay and isComplete strings. A logged-in user with no
                // data or no isUnionpay, or with values outside those listed, gets no action.
                case R.id.rl_mine_wallet://我的钱包
                    if (mUtils.isLogin()){
                        if (data != null && data.isUnionpay != null) {
                            // "0" opens the agent detail page for the current uid, whatever
                            // isComplete holds.
                            if (data.isUnionpay.equals("0")) {
                                IntentUtils.IntentToCommonWebView(
                                        mContext, true, false, R.color.CE8_3C_3C2, true,
                                        "/app/user/toApplyAgentDetail?userId="+mUtils.getUid()
                                );
                            } else if (data.isUnionpay.equals("1")) {//申请代理
                                // Under "1", isComplete "0" opens the share page and "1" opens the
                                // agent application page.
                                if (data.isComplete.equals("0")) {//判断是否完善过资料
                                    IntentUtils.IntentToCommonWebView(
                                            mContext, true,false,R.color.CE8_3C_3C2,true,
                                            "/app/user/getMyShare?userId="+mUtils.getUid()
                                    );
                                } else if (data.isComplete.equals("1")) {
                                    IntentUtils.IntentToCommonWebView(
                                            mContext, true, false, R.color.CE8_3C_3C2, true,
                                            "/app/user/toApplyAgent?userId="+mUtils.getUid()
                                    );

                                }
                            } else if (data.isUnionpay.equals("2")) {//升级代理
                                // Under "2", isComplete "0" opens AgencyUpActivity through
                                // toOtherActivity, which repeats the login check; "1" opens the
                                // upgrade page.
                                if (data.isComplete.equals("0")) {//判断是否完善过资料
                                    toOtherActivity(AgencyUpActivity.class, null);
                                } else if (data.isComplete.equals("1")) {
                                    IntentUtils.IntentToCommonWebView(
                                            mContext,true, false, R.color.CE8_3C_3C2, true,
                                            "/app/user/tuUpgradeAgent?userId="+mUtils.getUid()
                                    );
                                }
                            }
                        }
                    }else {
                        IntentUtils.IntentToLogin(mContext);
                    }

                    break;

                case R.id.tv_content_setting: //设置
                    toOtherActivity(SettingActivity.class, null);
                    break;

                case R.id.rl_mine_judge://我的团队
                    toOtherActivity(MyGroupActivity.class, null);
                    break;

                case R.id.tv_content_sy: //我的收益
                    if (mUtils.isLogin()){
                        IntentUtils.IntentToCommonWebView(
                                mContext, true, false, 1, true,
                                "/app/goods/getMyEarnings?userId="+mUtils.getUid()
                        );
                    }else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;

            }
        }
    }


    /**
     * Opens the order screen with index as the int "page" extra, or the login screen when logged
     * out. The all-orders shortcut uses index 0.
     */
    private void toMineOrder(int index) {//  int index 填写进入哪个页面，默认全部
        if (mUtils.isLogin()){
            Intent intent = new Intent(mContext, MineOrderActivity.class);
            intent.putExtra("page", index);
            mContext.startActivity(intent);
        }else {
            IntentUtils.IntentToLogin(mContext);
        }
    }

    /**
     * Starts activity class c after the login check, or the login screen otherwise. toVars only
     * supplies the keys: each value is read from the shared map field, so callers stage extras in
     * that field and pass it, as the dividend clicks do. Passing null starts c with no extras.
     */
    public void toOtherActivity(Class c, Map<String, String> toVars) {
        if (mUtils.isLogin()){
            intent = new Intent(mContext, c);
            if (toVars != null) {
                for (String key : toVars.keySet()) {
                    intent.putExtra(key, map.get(key));
                }
            }
            mContext.startActivity(intent);
            // Clearing after the start keeps staged extras out of the next launch. A logged-out
            // call skips this step and leaves the entries in place.
            map.clear();
        }else {
            IntentUtils.IntentToLogin(mContext);
        }

    }

    /**
     * Created on the first showDialog call and kept afterwards, unlike mDialog, which
     * dismissDialog discards.
     */
    WithdrawDocDialog withdrawDocDialog;

    /**
     * Shows a one-button notice: it creates the dialog on first use and shows it if hidden, then
     * sets the texts and hides the close icon. Because the instance is reused, each call
     * overwrites the previous message and rebinds the confirm listener, which only dismisses.
     */
    private void showDialog(String message) {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(mContext);

        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        withdrawDocDialog.getDesc().setText(message);
        withdrawDocDialog.getIvClose().setVisibility(View.GONE);
        withdrawDocDialog.getForce().setText("确定");
        withdrawDocDialog.getTitle().setText("温馨提示");
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
            }
        });
    }

    /**
     * Replaces the user data and rebinds both rows. Passing null returns them to the placeholder
     * and login-prompt state.
     */
    public void setUserData(MineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * The list is stored as given, and both rows are rebound.
     */
    public void setRecomData(List<RecomGoodBean> data) {
        this.recomData = data;
        notifyDataSetChanged();
    }

    /**
     * Rebinds both rows. A null value, or one with an empty banner list, makes the next bind stop
     * the banner's auto play.
     */
    public void setbannerData(MineBannerEntity bannerData) {
        this.bannerData = bannerData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(setItemClicksListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Callback for item clicks; it receives the clicked view and its position.
     */
    public interface setItemClicksListener {
        void onItemClicks(View view, int pos);
    }

    //拨打电话弹框
    private void showCallDialog(final String contactTel) {
        // An empty or null number shows a toast and opens nothing.
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(mContext,"无法获取联系电话，请检查网络稍后再试");
            return;
        }
        // The dialog is built lazily and kept until dismissDialog nulls it.
        if (null == mDialog) {
            mDialog = new CustomNormalContentDialog(mContext);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(contactTel)) {
            mDialog.getTvContent().setText("拨打" + contactTel + "热线，联系官方客服");
        }
        // Both listeners are replaced on every call, so confirm dials the number from the latest
        // call.
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user, so no call permission is needed.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contactTel));
                mContext.startActivity(intent);
                // Dismissing also nulls the dialog, so the next call builds a fresh one.
                dismissDialog();
            }
        });
        mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    /**
     * Does nothing when no dialog exists. Otherwise it dismisses the dialog and drops the
     * reference.
     */
    private void dismissDialog() {
        if (null != mDialog) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


}
