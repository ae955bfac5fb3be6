/*
 * Form screen for adding or editing a delivery address. initData fills the fields from an optional
 * parcelable UserAddress extra. The city text opens an area picker that loads region levels from
 * the server one level at a time. Its item and tab listeners share cityList and cityIdList, which
 * hold the name and id picked at each tab; after three picks the names fill the city text and the
 * ids become cityIds. The submit button checks the four fields and posts them to a save or edit
 * endpoint chosen by the type extra. On a 200 reply the activity finishes 400 ms later.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.GetCityDean;
import com.quaratra.kywisdom.entity.NormalEntity;
import com.quaratra.kywisdom.entity.UserAddressBean;
import com.quaratra.kywisdom.utils.SecondClickUtils;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.utils.StringUtils;
import com.quaratra.praise.view.AddressSelector;
import com.quaratra.praise.view.CityInterface;
import com.quaratra.praise.view.OnItemClickListener;
import com.quaratra.praise.view.SwitchView;
import com.quaratra.praise.widget.dialog.AreaPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 添加收货地址
 */

public class EditAddAddressActivity extends BaseActivity {
    private static final String TAG = "EditAddAddressActivity";
    View viewHead;
    EditText etContactsName;
    EditText etContactsPhone;
    EditText etAdd;
    SwitchView switchBtn;
    TextView tvEditAddCity;
    Button btnWithdrawPic;
    /**
     * The "0" value posts to the save endpoint and "1" to the edit endpoint; any other value, null
     * included, makes AsyncPostData return without sending anything.
     */
    private String type;
    UserAddressBean userAddress;
    private String url;
    private AreaPickerView areaPickerView;
    /**
     * Names picked so far, one per picker tab; cleared when the picker is closed, after a full
     * three-level pick and when tab 0 is selected.
     */
    private ArrayList<String> cityList;
    /**
     * Ids picked so far, kept at the same indexes as cityList.
     */
    private ArrayList<String> cityIdList;
    /**
     * Region ids sent as addressIds; starts with the edited address's ids and is replaced after a
     * full pick, e.g. cityIdList [11, 1101, 110105] prints as "[11, 1101, 110105]" and is stored
     * with its brackets stripped.
     */
    private String cityIds;
    /**
     * Sent only when non-empty, so a request for a new address carries no userAddressId.
     */
    private String userAddressId;
    private String state;
    /**
     * Result intent; a successful save writes the entered values into it just before finish.
     */
    private Intent intent;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        hideTitle();
        setTitleText("编辑地址");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setToolBarColor(this, false);
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initData() {
        // Null for a new address; the fields then stay empty, and cityIds and userAddressId stay
        // null until a pick or a save.
        userAddress = getIntent().getParcelableExtra("UserAddress");
        type = getIntent().getStringExtra("type");
        state = getIntent().getStringExtra("state");
        cityList = new ArrayList<>();
        cityIdList = new ArrayList<>();
        intent = new Intent();
        // A non-empty state extra sets result code 6537 before any save, with the same intent
        // object that later receives the saved values, so the code is set however the screen is
        // left.
        if (!TextUtils.isEmpty(state)) {
            intent = new Intent();
            setResult(6537, intent);
        }
        if (userAddress != null) {

            etContactsName.setText(userAddress.getUser_name());
            etContactsPhone.setText(userAddress.getUser_phone());
            tvEditAddCity.setText(userAddress.getAddress_area());
            etAdd.setText(userAddress.getAddress_detail());
            cityIds = userAddress.getAddress_ids();
            userAddressId = userAddress.getUser_address_id();
        }
    }

    /**
     * Bound by the view binding to both the city text and the submit button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_withdraw_pic:
                String name = etContactsName.getText().toString().trim();
                String phone = etContactsPhone.getText().toString().trim();
                String city = tvEditAddCity.getText().toString().trim();
                String address = etAdd.getText().toString().trim();

                // Checks run in order: name, phone, area, detail. The first empty one shows its
                // prompt and stops the submit, e.g. with only the phone empty, just the phone
                // prompt appears.
                if (TextUtils.isEmpty(name) || name.equals("")) {
                    ToastUtils.showToast(this, "请填写您的真实姓名");
                    return;
                } else if (TextUtils.isEmpty(phone) || phone.equals("")) {
                    ToastUtils.showToast(this, "请填写您的手机号");
                    return;
                } else if (TextUtils.isEmpty(city) || city.equals("")) {
                    ToastUtils.showToast(this, "请选择地区");
                    return;
                } else if (TextUtils.isEmpty(address) || address.equals("")) {
                    ToastUtils.showToast(this, "请输入详细地址");
                    return;
                } else {
                    // AsyncPostData runs only when SecondClickUtils.isFastClick() returns true;
                    // otherwise the tap is dropped with no message.
                    if (!SecondClickUtils.isFastClick()) {
                        return;
                    }
                    AsyncPostData(name, phone, city, address);

                }
                break;
            case R.id.tv_edit_add_city:
                showAddDialog();
                break;
        }
    }

    /**
     * Reuses an open picker or creates one, then loads the top level with a null parent id, which
     * sends no addressId.
     */
    private void showAddDialog() {
        if (areaPickerView == null) {
            areaPickerView = new AreaPickerView(this, R.style.Dialog);
        }
        areaPickerView.show();
        AsyncGetData(areaPickerView.getAddressSelector(), null, 0);
        // Closing clears partial picks and drops the dialog, so the next open starts at the top
        // level with a new picker.
        areaPickerView.getIvBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityList.clear();
                cityIdList.clear();
                areaPickerView.dismiss();
                areaPickerView = null;
            }
        });
        areaPickerView.getAddressSelector().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int tabPosition, int position) {
                Log.i(TAG, "itemClick: " + city.getCityName() + " ======== " + city.getCityId() + " tabPosition :" + tabPosition);
                if (areaPickerView != null) {
                    // Requests the children of the tapped region for the next tab before the pick
                    // is recorded.
                    AsyncGetData(areaPickerView.getAddressSelector(), city.getCityId(), tabPosition);
                    // cityList and cityIdList are indexed by tab, so add(tabPosition, ...) needs
                    // tabPosition <= size(). That holds when levels are picked in tab order.
                    if (cityList.size() < 3) {
                        cityList.add(tabPosition, city.getCityName());
                        cityIdList.add(tabPosition, city.getCityId());
                        Log.i(TAG, "itemClick: " + cityList);
                    } else if (cityList.size() == 3) {
                        cityList.remove(tabPosition);
                        cityList.add(tabPosition, city.getCityName());
                        cityIdList.add(tabPosition, city.getCityId());
                        Log.i(TAG, "itemClick: " + cityList);
                        AsyncGetData(areaPickerView.getAddressSelector(), city.getCityId(), tabPosition);
                    }
                    // Three picks complete the area, e.g. names [A, B, C] print as "[A, B, C]",
                    // are stripped of brackets and shown with each comma turned into a space,
                    // while the ids go to cityIds the same way.
                    if (cityList.size() == 3) {
                        String area = StringUtils.strip(cityList.toString(), "[]");
                        cityIds = StringUtils.strip(cityIdList.toString(), "[]");
                        tvEditAddCity.setText(area.replace(",", " "));
                        Log.i(TAG, "itemClick: " + cityIds + "  ==========  " + area.replace(",", " "));
                        // Clearing here lets the next picker session start from empty lists.
                        cityList.clear();
                        cityIdList.clear();
                        areaPickerView.dismiss();
                        areaPickerView = null;
                    }
                }

            }
        });
        areaPickerView.getAddressSelector().setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // Selecting tab 0 drops every pick; selecting a later tab removes only the entry
                // at that index. Either way, the entries of the selected tab are then reloaded
                // from the tab's id.
                if (tab.getIndex() == 0) {
                    cityList.clear();
                    cityIdList.clear();
                } else {
                    cityList.remove(tab.getIndex());
                    cityIdList.remove(tab.getIndex());
                }
                Log.i(TAG, "itemClick: " + cityList.toString() + "  ==========  " + cityIdList.toString() + " =====  " + tab.getIndex());
                if (selector != null)
                    AsyncGetData(areaPickerView.getAddressSelector(), tab.getTabId(), tab.getIndex());
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a picker that is still showing, so its dialog window does not outlive the
        // activity.
        if (areaPickerView != null) {
            areaPickerView.dismiss();
            areaPickerView = null;
        }
    }

    /**
     * desc : 网络请求地址列表
     */
    private void AsyncGetData(final AddressSelector addressSelector, String parentId, int tabPosition) {
        // The params are URL-formatted and AES-encrypted into "data" under a fresh key per
        // request; the same key string is RSA-encrypted into "key".
        Map<String, String> map = new HashMap<String, String>();
        // With a null parent id the map stays empty; the first load in showAddDialog uses this.
        if (parentId != null)
            map.put("addressId", parentId);
        String data = URLBuilder.format(map);
        try {
            String requestKey = HttpUtils.newRequestKey();
            OkHttpUtils.post().url("https://api.shop.example" + "/app/genericClass/searchArea")
                    .addParams("data", AESUtils.encryptData(requestKey, data)).addParams("key", RSAUtils.encryptByPublicKey(requestKey)).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<GetCityDean>>() {
                        @Override
                        public BaseListEntity<GetCityDean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetData -- json的值" + json);
                            // The reply is parsed into a list entity of GetCityDean entries for
                            // the selector.
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<GetCityDean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<GetCityDean> responseData) {
                            // Only a non-null data list replaces the selector's entries; a reply
                            // without data leaves the current tab as it was.
                            if (responseData.getData() != null) {
                                addressSelector.setCities((ArrayList) responseData.getData());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                        }
                    });
        } catch (Exception e) {
            // Errors from encrypting or building the request are printed, and no request goes out.
            e.printStackTrace();
        }
    }

    /**
     * desc : 保存地址返回信息
     */
    private void AsyncPostData(String name, String phone, String city, String address) {
        // Collects the form values, the current user id and the picker ids into one parameter map.
        Map<String, String> param = new HashMap<String, String>();
        param.put("userId", mUtils.getUid());
        param.put("userName", name);
        param.put("userPhone", phone);
        if (userAddressId != null && !userAddressId.equals(""))
            param.put("userAddressId", userAddressId);
        param.put("addressIds", cityIds);
        param.put("addressArea", city);
        param.put("addressDetail", address);
        // The switch state becomes defaultType: "1" when on, "0" when off.
        if (switchBtn.isOpened()) {
            param.put("defaultType", "1");//0否 1是
        } else {
            param.put("defaultType", "0");//0否 1是
        }

        // The endpoint is chosen only after the map is built, so an unknown type still builds the
        // map but sends nothing.
        if (type != null && type.equals("0")) {
            url = "/app/user/saveUserAddress";
        } else if (type != null && type.equals("1")) {
            url = "/app/user/editUserAddress";
        } else {
            return;
        }
        String data = URLBuilder.format(param);
        Log.i(TAG, "保存地址 传值 AsyncPostData: " + data);
        try {
            String requestKey = HttpUtils.newRequestKey();
            OkHttpUtils.post().url("https://api.shop.example" + url)
                    .addParams("data", AESUtils.encryptData(requestKey, data)).addParams("key", RSAUtils.encryptByPublicKey(requestKey)).tag(this).build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetData -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<NormalEntity>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(final NormalEntity entity) {
                            // Success means code "200"; any other code shows the server's msg, and
                            // a null entity shows nothing.
                            if (entity != null && entity.getCode().equals("200")) {
                                // Shows the success toast first, then 400 ms later copies the
                                // entered values into the result intent and finishes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (intent != null) {
                                            intent.putExtra("etName", name);
                                            intent.putExtra("etPhone", phone);
                                            intent.putExtra("tvCity", city);
                                            intent.putExtra("etAddress", address);
                                        }
                                        finish();
                                    }
                                }, 400);
                                ToastUtils.showToast(EditAddAddressActivity.this, "地址保存成功");

                            } else if (entity != null) {
                                ToastUtils.showToast(EditAddAddressActivity.this, entity.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
