/*
 * Shows a two-pane category browser: a left list of top-level categories and a right pane with the
 * content of the selected one. initData wires both adapters and requests the category list. On
 * success the first category is selected and its content is fetched. Tapping a category clears the
 * right pane, fetches that category's content and moves the selected flag to it. mTitle is the
 * list the left adapter shows, classifyContentBean holds the right pane's latest content, and
 * every network error view offers a retry that reloads the category list.
 */
package com.quaratra.kywisdom.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.kywisdom.base.BaseFragment;
import com.quaratra.kywisdom.base.http.HttpBeanCallback;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.ClassifyBean;
import com.quaratra.kywisdom.entity.ClassifyContentBean;
import com.quaratra.kywisdom.ui.adapter.LeftAdapter;
import com.quaratra.kywisdom.ui.adapter.RightAdapter;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ClassifyFrag extends BaseFragment {
    private static final String TAG = "ChooseTypeActivity";
    protected RecyclerView titleRecyclerView;
    ProgressLayout mProgressLayout;
    RecyclerView contentRecyclerView;
    TextView tvTitle;
    ImageView ivCancel;
    public int mPosition = 0;
    /**
     * Shared with the left adapter; each item's clicked flag marks the selection, and the click
     * handler leaves exactly one flag set.
     */
    private List<ClassifyBean> mTitle = new ArrayList<>();
    private LeftAdapter mTitleAdapter;
    private RightAdapter mContentAdapter;
    /**
     * Starts empty so the right adapter has an object before the first response; each content
     * response replaces it rather than changing it in place.
     */
    private ClassifyContentBean classifyContentBean = new ClassifyContentBean();


    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("全部分类");
        ivCancel.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // setToolBarColor receives the hidden flag, which is always false inside this branch.
        if(!hidden){
            setToolBarColor(getActivity(),hidden);
        }
    }

    @Override
    public void initData() {
        super.initData();

        // The left adapter is given mTitle itself, so later changes to that list appear after a
        // notify.
        mTitleAdapter = new LeftAdapter(getContext(), mTitle);
        LinearLayoutManager titleLayoutManager = new LinearLayoutManager(getContext());
        titleLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        titleRecyclerView.setLayoutManager(titleLayoutManager);
        titleRecyclerView.setAdapter(mTitleAdapter);
        //右边视图
        mContentAdapter = new RightAdapter(getContext(), classifyContentBean,mUtils);
        contentRecyclerView.setAdapter(mContentAdapter);
        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(getContext());
        contentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(contentLayoutManager);
        //点击左边 一级
        mTitleAdapter.setOnItemLeftClckListener(new LeftAdapter.OnItemLeftClckListener() {
            @Override
            public void onItemLeftClck(int pos) {
                LogUtils.i("点击了======" + pos);
                // The right pane is emptied before the request, so the old category's content is
                // gone while the new one loads.
                mContentAdapter.clearData();
                doAsyncGetContent(mTitle.get(pos).classifyId);
                // Example: with three categories and pos 1, the flags become false, true, false;
                // pos must be a valid index into mTitle.
                for (int i = 0; i < mTitle.size(); i++) {
                    if (pos == i) {
                        mTitle.get(i).setClicked(true);
                    } else {
                        mTitle.get(i).setClicked(false);
                    }
                }
                mTitleAdapter.notifyDataSetChanged();
            }
        });
        doAsyncGetTitle();
    }

    /**
     * 获取标题
     */
    private void doAsyncGetTitle() {
        // The content view is shown at once, before any response arrives.
        mProgressLayout.showContent();
        HttpUtils.getClassTitleList(new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                Log.i(TAG, "onSuccess: " + body);
                if (code == 200) {
                    BaseListEntity<ClassifyBean> entity = new Gson().fromJson(body, new TypeToken<BaseListEntity<ClassifyBean>>() {
                    }.getType());
                    // Titles are replaced, so a second run (the retry below) does not list the
                    // same categories twice.
                    mTitle.clear();
                    mTitle.addAll(entity.getData());
                    mTitleAdapter.setList(mTitle);
                    // Select the first received category, if any, and load its content. The object
                    // is the same one just added to mTitle, so the adapter sees the flag.
                    if (!mTitle.isEmpty()) {
                        entity.getData().get(0).setClicked(true);
                        doAsyncGetContent(entity.getData().get(0).classifyId);
                    }
                    mTitleAdapter.notifyDataSetChanged();
                } else {
                    // A non-200 code shows the empty view, whose click does nothing.
                    mProgressLayout.showNone(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("我故障了" + e);
                // A cancelled call only has cancel called on it again, and no error view is shown;
                // other failures show a network error whose retry runs this method again.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            doAsyncGetTitle();
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取右侧的内容
     */
    private void doAsyncGetContent(String classifyId) {
        // Responses are not matched to the category that asked for them, so after quick taps the
        // pane shows whichever response arrives last.
        HttpUtils.getClassTwoList(classifyId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                Log.i(TAG, "doAsyncGetContent: " + body);
                if (code == 200) {
                    BaseEntity<ClassifyContentBean> entity = new Gson().fromJson(body, new TypeToken<BaseEntity<ClassifyContentBean>>() {
                    }.getType());
                    classifyContentBean = entity.getData();
                    mContentAdapter.setData(classifyContentBean);
                    mProgressLayout.showContent();
                } else {
                    // Both this branch and onError retry by reloading the titles, which selects
                    // the first category again rather than the one that failed.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            doAsyncGetTitle();
                        }
                    });
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("我故障了" + e);
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            doAsyncGetTitle();
                        }
                    });
                }
            }
        });
    }


    @Override
    public int initLayoutId() {
        return com.quaratra.kywisdom.R.layout.fragment_main_classify;
    }


}
