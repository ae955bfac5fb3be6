/*
 * Loads the user's browse history once when data loads and shows it in a two-column grid, with
 * pull refresh and load-more both turned off. The list request and the clear request both go
 * through post, which sends the user id encrypted with AES and RSA. After a successful clear the
 * list is requested again, so the screen shows what the server still holds. The title's right
 * button opens the confirm dialog only when the list has items.
 */
package com.quaratra.kywisdom.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.GoodBean;
import com.quaratra.kywisdom.ui.adapter.GoodListAdapter;
import com.quaratra.kywisdom.ui.adapter.HotRecommAdapter;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 浏览记录: the goods the user viewed (getBrowseRecord), newest first, in two columns; a product
 * opens its detail; 清空 (title right) deletes them all after a confirm (delBrowseRecord).
 */
public class MineBrowseActivity extends BaseActivity {
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    /**
     * The adapter's backing list; each load replaces its contents in place.
     */
    private final List<GoodBean> datas = new ArrayList<>();
    private GoodListAdapter mAdapter;

    @Override
    protected int getContentView() {
        // Shares the goods-list layout; its views are looked up in initData.
        return R.layout.activity_home_good_list;
    }

    @Override
    protected void initView() {
        setTitleText("浏览记录");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setNextText("清空");
        findViewById(R.id.title_rl_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing loaded there is nothing to clear, so the tap is ignored.
                if (!datas.isEmpty()) showDeleteDialog();
            }
        });
    }

    @Override
    protected void initData() {
        mRecyclerView = findViewById(R.id.xrecyclerView);
        mProgressLayout = findViewById(R.id.progress_layout);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The list only reloads when this screen asks: once at start and after a clear.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapter = new GoodListAdapter(this, datas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HotRecommAdapter.ProfitDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener's position runs one ahead of datas (position 1 is datas.get(0)),
                // hence the minus one.
                IntentUtils.IntentToGoodsDetial(MineBrowseActivity.this, datas.get(position - 1).productId, view);
            }
        });
        getBrowseRecord();
    }

    private void getBrowseRecord() {
        post(URLBuilder.GETBROWSERECORD, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // On an error code the old rows stay and only the message is shown.
                if (code != 200) {
                    ToastUtils.showToast(MineBrowseActivity.this, msg);
                    return;
                }
                BaseListEntity<GoodBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<GoodBean>>() {
                }.getType());
                datas.clear();
                datas.addAll(entity.getData());
                mAdapter.notifyDataSetChanged();
                // After a successful clear, the reload lands here with an empty list and shows the
                // empty view.
                if (datas.isEmpty()) {
                    mProgressLayout.showNone(null);
                } else {
                    mProgressLayout.showContent();
                }
            }

            @Override
            public void onError() {
                ToastUtils.showToast(MineBrowseActivity.this, "网络故障,请稍后再试");
            }
        });
    }

    private void showDeleteDialog() {
        final CustomNormalContentDialog dialog = new CustomNormalContentDialog(this);
        dialog.show();
        dialog.getTvTitle().setText("确认清空浏览记录吗？");
        dialog.getTvContent().setText("清空后不可恢复");
        dialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before the request is sent, so the result appears as a toast or a
                // reloaded list.
                dialog.dismiss();
                post(URLBuilder.DELBROWSERECORD, new HttpListBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String json) {
                        if (code == 200) {
                            // Reloading instead of clearing the list locally keeps it equal to
                            // what the server holds.
                            getBrowseRecord();
                        } else {
                            ToastUtils.showToast(MineBrowseActivity.this, msg);
                        }
                    }

                    @Override
                    public void onError() {
                        ToastUtils.showToast(MineBrowseActivity.this, "网络故障,请稍后再试");
                    }
                });
            }
        });
    }

    /** Posts the user's id to the path, sealed as the cart's requests are. */
    private void post(String path, HttpListBeanCallback callback) {
        Map<String, String> map = new HashMap<>();
        // The user id is the only parameter on both paths.
        map.put("userId", mUtils.getUid());
        try {
            // The map is formatted by URLBuilder and AES-encrypted into "data", the AES key string
            // is RSA-encrypted with the public key into "key", and tag(this) marks the request
            // with this activity.
            OkHttpUtils.post().url(URLBuilder.getUrl(path))
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY")).tag(this).build().execute(callback);
        } catch (Exception e) {
            // If building or encrypting the request throws, the stack trace is printed and no
            // request is sent, so the callback is never called.
            e.printStackTrace();
        }
    }
}
