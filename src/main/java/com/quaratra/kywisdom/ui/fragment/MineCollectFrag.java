/*
 * Loads the user's collection from HttpUtils.getMyCollection, one page at a time, into the goods
 * list that the inner adapter reads directly, and shows an empty notice when that list is empty.
 * Page 1 reloads on every resume, and a scroll listener requests the next page once the list can
 * no longer scroll down. Three fields control paging: loading while a request is out, noMore after
 * a short page, and pageNum for the last page that arrived. Uncollecting calls the server and
 * removes the item locally only on success.
 */
package com.quaratra.kywisdom.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseFragment;
import com.quaratra.kywisdom.base.http.HttpBeanCallback;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.GoodBean;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.praise.common_util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 page (instant(type), type 0 = goods): the goods the user collected, page by page as the
 * list reaches its end; a row opens the goods, 取消收藏 uncollects it.
 */
public class MineCollectFrag extends BaseFragment {
    private RecyclerView mRecyclerView;
    private TextView tvEmpty;
    /**
     * Shared by the adapter and the paging code. Each change to it is followed by show so the rows
     * match.
     */
    private final List<GoodBean> goods = new ArrayList<>();
    private CollectAdapter adapter;
    private int pageNum = 1;
    /**
     * Set before each request and cleared on any reply, so scroll events during a load do not
     * start a second request.
     */
    private boolean loading;
    private boolean noMore;

    public static MineCollectFrag instant(int type) {
        MineCollectFrag frag = new MineCollectFrag();
        Bundle args = new Bundle();
        args.putInt("type", type);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_mine_collect;
    }

    @Override
    public void initView() {
        mRecyclerView = getmView().findViewById(R.id.collect_recycler);
        tvEmpty = getmView().findViewById(R.id.collect_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CollectAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom of the list. The empty check keeps
                // paging from starting before the first page has arrived.
                if (!recyclerView.canScrollVertically(1) && !loading && !noMore && !goods.isEmpty()) {
                    load(pageNum + 1);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading page 1 on each resume picks up changes made while the page was away, and it
        // resets noMore from that page's size.
        load(1);
    }

    private void load(final int page) {
        loading = true;
        HttpUtils.getMyCollection(String.valueOf(page), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                loading = false;
                if (code != 200) {
                    ToastUtils.showToast(getContext(), msg);
                    return;
                }
                BaseListEntity<GoodBean> entity = new Gson().fromJson(body, new TypeToken<BaseListEntity<GoodBean>>() {
                }.getType());
                if (page == 1) {
                    goods.clear();
                }
                goods.addAll(entity.getData());
                // pageNum moves to the requested page even when that page came back empty. noMore
                // then stops further requests.
                pageNum = page;
                // A page with fewer than 10 items ends paging. A page of 7 sets noMore; a page of
                // 10 leaves paging open until a shorter page arrives.
                noMore = entity.getData().size() < 10;
                show();
            }

            @Override
            public void onError() {
                // On failure only the flag clears, so the next scroll to the bottom retries the
                // same page.
                loading = false;
            }
        });
    }

    private void show() {
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void uncollect(final GoodBean good) {
        HttpUtils.delCollection(good.productId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                // The server's message is shown whether or not the removal worked.
                ToastUtils.showToast(getContext(), msg);
                if (code == 200) {
                    // Removes, by reference, the object that was bound to the row, so the right
                    // row goes even if its position has changed since.
                    goods.remove(good);
                    show();
                }
            }
        });
    }

    class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(getContext()).inflate(R.layout.item_mine_collect, parent, false));
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            final GoodBean good = goods.get(position);
            holder.tvName.setText(good.productName);
            holder.tvPrice.setText("¥" + good.productPrice);
            Glide.with(getContext()).load(good.productImg).error(R.mipmap.default_goods).centerCrop().into(holder.ivImg);
            // Listeners are set on each bind and capture that row's item, so a reused holder never
            // acts on the item it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.IntentToGoodsDetial(getContext(), good.productId, v);
                }
            });
            holder.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uncollect(good);
                }
            });
        }

        @Override
        public int getItemCount() {
            return goods.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView ivImg;
            final TextView tvName;
            final TextView tvPrice;
            final TextView tvCancel;

            Holder(View itemView) {
                super(itemView);
                ivImg = itemView.findViewById(R.id.iv_collect_img);
                tvName = itemView.findViewById(R.id.tv_collect_name);
                tvPrice = itemView.findViewById(R.id.tv_collect_price);
                tvCancel = itemView.findViewById(R.id.tv_collect_cancel);
            }
        }
    }
}
