/*
 * Shows the current user's profile and agency details, loaded on each pull-to-refresh, and offers
 * an upgrade action. doAsyncGetMyInfo stores the response in data and fills the views through
 * setUserInfo, which also ends the refresh. onViewClicked branches on data.isComplete. "0" opens a
 * web page with the user's share info. Any other value opens an address picker built from the
 * city.txt asset and also requests the top-level area list, whose items are not stored.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.http.HttpBeanCallback;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.GetCityDean;
import com.quaratra.kywisdom.entity.MineData;
import com.quaratra.kywisdom.entity.ProvinceBean;
import com.quaratra.kywisdom.ui.adapter.TreeRecyclerAdapter;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.kywisdom.view.item.ItemHelperFactory;
import com.quaratra.kywisdom.view.item.TreeItem;
import com.quaratra.kywisdom.view.item.TreeRecyclerType;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.CustomAddressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import okhttp3.Call;

public class AgencyUpActivity extends BaseActivity {

    TextView tvNickName;
    TextView tvNickId;
    TextView tvNickRank;
    TextView tvAgencyArea;
    TextView btnUpAgency;
    SmartRefreshLayout refreshLayout;
    CustomAddressDialog addressDialog;
    /**
     * Null until the first successful load; onViewClicked does nothing while it is null.
     */
    private MineData data;

    @Override
    protected void initView() {
        setTitleText("升级代理");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // Loading relies on the refresh listener, which autoRefresh and user pulls both trigger;
        // doAsyncGetMyInfo is not called directly anywhere.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            doAsyncGetMyInfo();
        });
    }

    private void doAsyncGetMyInfo() {
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String result) {
                BaseEntity<MineData> entity = new Gson().fromJson(result, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                LogUtils.i("doAsyncGetMyInfo json的值" + result);
                if (code == 200) {
                    // Kept so that onViewClicked can read isComplete later.
                    data = entity.getData();
                    setUserInfo(entity.getData());
                } else {
                    // Ends the refresh as failed; the views keep their previous text.
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                refreshLayout.finishRefresh(false);
            }
        });
    }

    private void setUserInfo(MineData mineData) {
        tvNickName.setText(mineData.string);
        tvNickId.setText("ID：" + mineData.userNum);
        tvNickRank.setText("当前级别：" + mineData.userRoleStr);
        tvAgencyArea.setText("代理区域：" + mineData.addressName);
        // "0" hides the upgrade button and "1" shows it; null, empty or any other value leaves its
        // visibility unchanged.
        if (mineData.isComplete != null && !mineData.isComplete.equals("")){
            if (mineData.isComplete.equals("0")){
                btnUpAgency.setVisibility(View.GONE);
            }else if (mineData.isComplete.equals("1")){
                btnUpAgency.setVisibility(View.VISIBLE);
            }
        }

        // Ends the refresh after a 200 response; other answers and failures end it as failed.
        refreshLayout.finishRefresh();
    }


    public void onViewClicked() {
        // Requires a loaded profile with a non-null isComplete; otherwise the click is ignored.
        if (data != null && data.isComplete != null) {
            if (data.isComplete.equals("0")) {
                // The relative page path carries the current user id from mUtils.getUid() as a
                // query parameter.
                IntentUtils.IntentToCommonWebView(this, true, false, R.color.CE8_3C_3C2, true,
                        "/app/user/getMyShare?userId=" + mUtils.getUid());
            }else {
                // Any value other than "0" reaches here, including "1", the value for which
                // setUserInfo shows the button.
                showDialogs();
                getAddressList();
            }
        }
    }

    public void getAddressList() {
        // A null id fetches the same top-level list as the province screen; only a non-200 answer
        // has a visible effect, a toast.
        HttpUtils.doAsyncGetPro(null, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String result) {
                BaseListEntity<GetCityDean> entity = new Gson().fromJson(result, new TypeToken<BaseListEntity<GetCityDean>>() {
                }.getType());
                if (code == 200) {
                    if (entity.getData() != null) {
                        if (entity.getData().size() != 0) {

                        } else if (entity.getData().size() == 0) {

                        }
                    }

                } else {
                    ToastUtils.showToast(AgencyUpActivity.this, msg);
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("故障" + e);
            }
        });
    }

    public void showDialogs() {
        // A new adapter is built on every call, while the dialog itself is created once and
        // reused.
        TreeRecyclerAdapter treeAdapter = new TreeRecyclerAdapter(TreeRecyclerType.SHOW_EXPAND);
        if (addressDialog == null) {
            addressDialog = new CustomAddressDialog(this);
            addressDialog.setCustomDialog();
        }
        // The asset is read synchronously on the calling thread each time the dialog is opened.
        String addressData = getFromAssets("city.txt");
        List<ProvinceBean> listType = JSON.parseArray(addressData, ProvinceBean.class);
        // runOnUiThread runs the block at once when already on the main thread, and posts it
        // otherwise.
        runOnUiThread(() -> {
            List<TreeItem> treeNodes = ItemHelperFactory.createItems(listType);
            treeAdapter.getItemManager().replaceAllItem(treeNodes);
        });
        // The new adapter replaces the one from any earlier call.
        addressDialog.getDialogRy().setAdapter(treeAdapter);
        addressDialog.getTitle().setText("请选择");
        if (!addressDialog.isShowing()) {
            addressDialog.show();
        }
        // Reassigned on every call, replacing the previous listener.
        addressDialog.getBtnFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressDialog.dismiss();
            }
        });
    }

    /**
     * Lines are appended without separators, so all line breaks are dropped. Any exception is
     * printed and whatever was read so far is returned, which is an empty string if the file
     * cannot be opened.
     */
    public String getFromAssets(String fileName) {
        StringBuilder result = new StringBuilder();
        try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(getResources().getAssets().open(fileName)))) {
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_up_agency;
    }

}
