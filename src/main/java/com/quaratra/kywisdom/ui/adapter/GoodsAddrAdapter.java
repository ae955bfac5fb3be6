/*
 * Shows a user's saved delivery addresses as a list and handles three row actions: making an
 * address the default, opening it for editing, and deleting it after a confirm popup. The adapter
 * keeps the caller's list object itself, not a copy, so success callbacks change that list in
 * place and then redraw. The default and delete actions each build a parameter map, encrypt it
 * with a fresh request key, send that key encrypted separately, and post both. The list changes
 * only when the server answers with code "200". A tap on a whole row goes to the listener held by
 * that row's holder.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.NormalEntity;
import com.quaratra.kywisdom.entity.UserAddressBean;
import com.quaratra.kywisdom.ui.activity.EditAddAddressActivity;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.kywisdom.view.NormalManagerPopu;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GoodsAddrAdapter extends RecyclerView.Adapter<GoodsAddrAdapter.MyViewHolder> {
    private Context mContext;

    /**
     * This is the list the caller passed in, shared rather than copied. It may be null, and
     * getItemCount then reports no rows.
     */
    private List<UserAddressBean> listChild;
    SpendDetialClickListener mItemClickListener;
    /**
     * Sent as userId with both the default request and the delete request.
     */
    private String uid=null;

    /**
     * Asked to refresh after a delete succeeds.
     */
    private final XRecyclerView mRecyclerView;

    public GoodsAddrAdapter(Context context, List<UserAddressBean> mList, String uid, XRecyclerView recyclerView) {
        mContext = context;
        listChild = mList;
        this.uid=uid;
        mRecyclerView = recyclerView;
    }

    /**
     * Swaps in a new list object and redraws every row. A request already under way changes
     * whichever list is set when its reply arrives.
     */
    public void setList(List<UserAddressBean> mList) {
        listChild = mList;
        notifyDataSetChanged();
    }

    /**
     * Each holder copies the listener when it is created, so set it before rows are built. Holders
     * made earlier keep the old value.
     */
    public void setOnItemClickListener(SpendDetialClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_addrs, parent, false);
        return new MyViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.username.setText(listChild.get(position).getUser_name());

        holder.userPhone.setText(listChild.get(position).getUser_phone());

        holder.address.setText(listChild.get(position).getAddress_area() + listChild.get(position).getAddress_detail());
        // A default_type of "1" marks the default address, and any other value leaves the box
        // unchecked. For example, flags 0, 1, 0 check only the middle row.
        if (listChild.get(position).getDefault_type().equals("1")) {
            holder.cbCheck.setChecked(true);
        } else {
            holder.cbCheck.setChecked(false);
        }
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list flags change only after the server confirms. notifyDataSetChanged then
                // redraws every checkbox from those flags; until then the box keeps this row's flag.
                holder.cbCheck.setChecked(listChild.get(position).getDefault_type().equals("1"));
                setDefaultAddress(position);
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EditAddAddressActivity.class);
                if (listChild != null) {
                    // The address bean is passed under the key UserAddress, with type "1"
                    // alongside it, to the edit screen.
                    intent.putExtra("UserAddress", listChild.get(position));
                    intent.putExtra("type","1");
                    mContext.startActivity(intent);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<String> items = new ArrayList<>();
                items.add("确定");
                // The popup offers a single item, and clicking any item starts the delete; the
                // clicked item and index are not read.
                new NormalManagerPopu<>(mContext, items, new NormalManagerPopu.IListener() {
                    @Override
                    public void onItemClicked(Object item, int index) {
                        AsyncDelAddress(position);
                    }
                })
                        .setTitleText("是否确认删除该地址？")
                        .show();

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (listChild == null) {
            return 0;
        }
        return listChild.size();
    }


    /**
     * Holds one row's views and sends whole-row taps to the listener it was given at creation.
     */
    class MyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.tv_user_phone)
        TextView userPhone;
        @BindView(R.id.tv_address)
        TextView address;
        @BindView(R.id.tv_set_default)
        TextView defaultV;
        @BindView(R.id.goods_addr_edit)
        TextView edit;
        @BindView(R.id.goods_addr_delete)
        TextView delete;
        @BindView(R.id.tv_user_name)
        TextView username;
        @BindView(R.id.item_cart_cb)
        CheckBox cbCheck;

        private SpendDetialClickListener mListener;

        private MyViewHolder(View view, SpendDetialClickListener listener) {
            super(view);
            // Fills the @BindView fields through the generated binding class; the fields are null
            // until this call.
            ButterKnife.bind(this, view);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the position from getPosition, and does nothing when no listener was
                // set.
                mListener.onItemClick(v, getPosition());
            }
        }
    }


    //item点击事件
    public interface SpendDetialClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Asks the server to make the address at position the default. It resends every field of that
     * address, with defaultType set to "1", so the server gets the full record as it stands in the
     * list.
     */
    public void setDefaultAddress(final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid);
        map.put("userName", listChild.get(position).getUser_name());
        map.put("userPhone", listChild.get(position).getUser_phone());
        map.put("userAddressId", listChild.get(position).getUser_address_id());
        map.put("addressIds", listChild.get(position).getAddress_ids());
        map.put("addressArea", listChild.get(position).getAddress_area());
        map.put("addressDetail", listChild.get(position).getAddress_detail());
        map.put("defaultType", "1");
        LogUtils.i("设置默认地址传输的值" + URLBuilder.format(map));
        try {
            // Each request gets a new key. The form text is AES-encrypted with that key and sent
            // as data, and the key itself is RSA-encrypted with the public key and sent as key. If
            // making the key or either encryption throws, the catch below only prints the trace
            // and nothing is sent.
            String requestKey = HttpUtils.newRequestKey();
            // The request is tagged with this adapter, so all of its requests can be cancelled
            // together by that tag.
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/editUserAddress")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtils.i("网络故障" + e);
                            // A cancelled call shows no toast; any other failure tells the user
                            // the network failed.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                            }
                            super.onError(call, e);
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // The body is read and trimmed before Gson maps it to NormalEntity.
                            String json = response.body().string();
                            json = json.trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            LogUtils.i("我进入response了");
                            // Only the string code "200" counts as success. A null response does
                            // nothing, and any other code shows the server's message.
                            if (response != null && response.getCode().equals("200")) {
                                LogUtils.i("我在response里边了");
                                // Clearing every flag first leaves exactly one default. For
                                // example, with three addresses and row 2 chosen, the flags become
                                // 0, 0, 1.
                                for (int j = 0; j < listChild.size(); j++) {
                                    listChild.get(j).setDefault_type("0");
                                }
                                listChild.get(position).setDefault_type("1");
                                notifyDataSetChanged();
                                ToastUtils.showToast(mContext, "默认地址修改成功");
                                LogUtils.i("我地址修改成功了");

                            } else if (response != null) {
                                ToastUtils.showToast(mContext, response.getMsg());
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Deletes the address at pos on the server. It sends only the user id and that address id,
     * with the same encryption and error handling as setDefaultAddress.
     */
    private void AsyncDelAddress(final int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid);
        map.put("userAddressId", listChild.get(pos).getUser_address_id());
        LogUtils.i("删除地址传输的值" + URLBuilder.format(map));
        try {
            String requestKey = HttpUtils.newRequestKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/user/delUserAddress")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(requestKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtils.i("网络故障" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                            }
                            super.onError(call, e);
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string();
                            json = json.trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            LogUtils.i("我进入response了");
                            if (response != null && response.getCode().equals("200")) {
                                // The row leaves the local list only after the server confirms.
                                // The list is then redrawn and the recycler view is asked to
                                // refresh.
                                listChild.remove(pos);
                                notifyDataSetChanged();
                                mRecyclerView.refresh();
                                ToastUtils.showToast(mContext, "删除地址成功");
                                LogUtils.i("删除地址成功");

                            } else if (response != null) {
                                ToastUtils.showToast(mContext, response.getMsg());
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
