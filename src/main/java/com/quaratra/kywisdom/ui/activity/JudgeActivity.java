/*
 * Shows one product's reviews, filtered by the selected tab. Each tab tap records the tab's kind
 * in type and starts a refresh. The refresh listener requests the reviews for productId and type,
 * and the response fills the comment list, rewrites the three tab counts and switches the progress
 * layout between the list, the empty view and the network-error view. All reviews of a kind arrive
 * in one response, so loading more only marks the end.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.http.HttpBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.GoodsCommentEntity;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.view.StarBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 商品评价: the reviews of extra productId from getComment, the tabs 全部 / 最新 / 好评 / 中评 / 差评
 * asking for that kind; the good, average and bad tabs show their counts.
 */
public class JudgeActivity extends BaseActivity {
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    View vLine;
    LinearLayout llTop;
    TextView tvAll;
    TextView tvNew;
    TextView tvGoodJudge;
    TextView tvAverageJudge;
    TextView tvBadReviewJudge;

    private String productId;
    /** The tab's kind of review: null all, "1" new, "2" good, "3" average, "4" bad. */
    private String type;
    /**
     * Each response replaces its contents in place; the adapter reads it by position.
     */
    private final List<GoodsCommentEntity.CommentsBean> comments = new ArrayList<>();
    private JudgeAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_judge;
    }

    @Override
    protected void initView() {
        setTitleText("商品评价");
        // The 全部 tab starts selected, which matches type starting as null.
        tvAll.setSelected(true);
    }

    @Override
    protected void initData() {
        // Read here before the first refresh, and that refresh is the first request to use it.
        productId = getIntent().getStringExtra("productId");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JudgeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                doAsyncGetComment();
            }

            @Override
            public void onLoadMore() {
                // getComment takes no page number, so there is nothing more to load and the footer
                // is only told so.
                mRecyclerView.setNoMore(true);
            }
        });
        // Starts the first load through onRefresh.
        mRecyclerView.refresh();
    }

    public void onViewClicked(View view) {
        // Array order gives each tab its code: index 0 (全部) sets type to null, and any other index
        // i sets String.valueOf(i); for example, 中评 at index 3 sets "3".
        TextView[] tabs = {tvAll, tvNew, tvGoodJudge, tvAverageJudge, tvBadReviewJudge};
        for (int i = 0; i < tabs.length; i++) {
            // Only the tapped view stays selected; a view that is not one of the tabs deselects
            // them all and leaves type unchanged.
            tabs[i].setSelected(tabs[i] == view);
            if (tabs[i] == view) {
                type = i == 0 ? null : String.valueOf(i);
            }
        }
        mRecyclerView.refresh();
    }

    private void doAsyncGetComment() {
        HttpUtils.getComment(productId, type, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                // Ends the refresh indicator first, so it also stops when the code is an error.
                mRecyclerView.refreshComplete();
                if (code != 200) {
                    ToastUtils.showToast(JudgeActivity.this, msg);
                    return;
                }
                GoodsCommentEntity data = new Gson().<BaseEntity<GoodsCommentEntity>>fromJson(body,
                        new TypeToken<BaseEntity<GoodsCommentEntity>>() {
                        }.getType()).getData();
                // The counts are rewritten from every response, whichever tab asked, so they stay
                // current while a filter is on.
                tvGoodJudge.setText("好评(" + data.getGoodNumber() + ")");
                tvAverageJudge.setText("中评(" + data.getCommonlyNumber() + ")");
                tvBadReviewJudge.setText("差评(" + data.getBadNumber() + ")");
                comments.clear();
                comments.addAll(data.getComments());
                mAdapter.notifyDataSetChanged();
                // A kind with no reviews shows the empty view instead of a blank list.
                if (comments.isEmpty()) {
                    mProgressLayout.showNone(null);
                } else {
                    mProgressLayout.showContent();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Runs the base handler before ending the refresh and offering a retry.
                super.onError(call, e);
                mRecyclerView.refreshComplete();
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry goes through refresh, so it sends the same request with the
                        // current type.
                        mRecyclerView.refresh();
                    }
                });
            }
        });
    }

    /** One review: who, when, its stars and words. */
    private class JudgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves as the
            // holder, and the row's views are looked up again on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(JudgeActivity.this).inflate(R.layout.item_judge, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GoodsCommentEntity.CommentsBean comment = comments.get(position);
            View row = holder.itemView;
            Glide.with(JudgeActivity.this).load(comment.userHeadimg).error(R.mipmap.default_avatar)
                    .into((ImageView) row.findViewById(R.id.iv_judge_head));
            ((TextView) row.findViewById(R.id.tv_judge_name)).setText(comment.userNickname);
            ((TextView) row.findViewById(R.id.tv_judge_time)).setText(comment.time);
            ((TextView) row.findViewById(R.id.tv_judge_content)).setText(comment.commentContent);
            StarBar star = row.findViewById(R.id.judge_show_rating);
            // The bar only displays the score; touch input is turned off.
            star.setStartTouchable(false);
            star.setStarCount(5);
            star.setIntegerMark(true);
            // commentScore must be a numeric string; it is parsed as a float, so "4" gives a mark
            // of 4.0 on the five-star bar.
            star.setStarMark(Float.parseFloat(comment.commentScore));
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }
    }
}
