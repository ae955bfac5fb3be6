/*
 * Builds the invite screen around one share link made from the logged-in user's id: the link is
 * drawn as a QR code, copied to the clipboard or handed to a share chooser. The invited users are
 * fetched once when data loads and kept in a list that the four-column grid adapter reads from.
 * The rules are fetched anew on each tap of the rules view and shown in a dialog.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.Constant;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.base.http.HttpListBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseListEntity;
import com.quaratra.kywisdom.entity.MineData;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友: the QR code of the user's share link, the link to copy or forward, the rules
 * (system texts INVITE_RULE) and the users this user invited.
 */
public class InviteFriendActivity extends BaseActivity {
    ImageView ivQrCode;
    TextView tvInvit;
    RecyclerView mRecyclerView;
    TextView tvRules;
    TextView tvInvite;

    /**
     * Backing list of the grid; each response replaces its contents in place, so the adapter keeps
     * reading the same list object.
     */
    private final List<MineData> invited = new ArrayList<>();
    /**
     * Built once in initView and reused by the QR code, the copy action and the share intent.
     */
    private String shareLink;

    @Override
    protected int getContentView() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initView() {
        setTitleText("邀请好友");
        setBlackVisibility();
        shareLink = URLBuilder.getUrl(URLBuilder.GETMYSHARE + mUtils.getUid());
        // 480 pixels a side; if encoding fails, qrCode returns null and the image view is left
        // without a bitmap.
        ivQrCode.setImageBitmap(qrCode(shareLink, 480));
        // Four invited users per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(new InvitedAdapter());
    }

    @Override
    protected void initData() {
        // Asks only for page "1"; no later page is ever requested.
        HttpUtils.getInvitationUsers("1", new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                // Any code but 200 shows the server's message and leaves the grid as it was.
                if (code != 200) {
                    ToastUtils.showToast(InviteFriendActivity.this, msg);
                    return;
                }
                BaseListEntity<MineData> entity = new Gson().fromJson(body, new TypeToken<BaseListEntity<MineData>>() {
                }.getType());
                invited.clear();
                invited.addAll(entity.getData());
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /** The text as a black-on-white QR code of size × size pixels. */
    static Bitmap qrCode(String text, int size) {
        try {
            // The matrix is then read at every x and y below size, one entry for each pixel of the
            // bitmap.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            // One ARGB int per pixel in row-major order: for size 480 that is 230400 entries, and
            // pixel (x, y) sits at y * size + x.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // matrix.get takes the column first and then the row, so x and y line up with
                    // the index above.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // With an int array, createBitmap reads each row as size ints wide, which matches the
            // layout built above.
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // An encoding failure gives null instead of throwing, so callers must accept a missing
            // bitmap.
            return null;
        }
    }

    /**
     * Routes taps by view id; an id not listed does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invite: // 复制邀请链接
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // "invite" is only the clip's label; the copied text is the share link itself.
                clipboard.setPrimaryClip(ClipData.newPlainText("invite", shareLink));
                ToastUtils.showToast(this, "邀请链接已复制");
                break;
            case R.id.tv_forward_invitation: // 转发邀请
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareLink);
                // The chooser offers any app that accepts plain text.
                startActivity(Intent.createChooser(send, "转发邀请"));
                break;
            case R.id.tv_rules:
                showRules();
                break;
        }
    }

    private void showRules() {
        // Fetched on every tap, so each tap sends a new request and, on success, opens a new
        // dialog.
        HttpUtils.getSystemInfo(Constant.INVITE_RULE, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                if (code != 200) {
                    ToastUtils.showToast(InviteFriendActivity.this, msg);
                    return;
                }
                BaseListEntity<MineData.EquityCopywritingsBean> entity = new Gson().fromJson(body,
                        new TypeToken<BaseListEntity<MineData.EquityCopywritingsBean>>() {
                        }.getType());
                List<String> texts = new ArrayList<>();
                // Only each entry's systemValue is kept; for example, entries "A" and "B" become
                // the two lines of "A\nB" in the dialog.
                for (MineData.EquityCopywritingsBean text : entity.getData()) {
                    texts.add(text.systemValue);
                }
                final WithdrawDocDialog dialog = new WithdrawDocDialog(InviteFriendActivity.this);
                dialog.show();
                dialog.getTitle().setText("邀请规则");
                dialog.getDesc().setText(TextUtils.join("\n", texts));
                dialog.getForce().setText("我知道了");
                dialog.getForce().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button only closes the dialog.
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Grid adapter over the invited list; getItemCount follows the list's size, so refilling the
     * list and notifying is all a refresh needs.
     */
    class InvitedAdapter extends RecyclerView.Adapter<InvitedAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(InviteFriendActivity.this).inflate(R.layout.item_invite_user, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            MineData user = invited.get(position);
            holder.tvName.setText(user.userNickname);
            // A null or empty avatar address is passed as null, so Glide skips loading and shows
            // the error image default_avatar.
            Glide.with(InviteFriendActivity.this).load(TextUtils.isEmpty(user.userHeadimg) ? null : user.userHeadimg)
                    .error(R.mipmap.default_avatar).centerCrop().into(holder.ivHead);
        }

        @Override
        public int getItemCount() {
            return invited.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView ivHead;
            final TextView tvName;

            Holder(View itemView) {
                super(itemView);
                ivHead = itemView.findViewById(R.id.iv_invite_head);
                tvName = itemView.findViewById(R.id.tv_invite_name);
            }
        }
    }
}
