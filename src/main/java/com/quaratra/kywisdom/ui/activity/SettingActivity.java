/*
 * Settings screen built around the current user record. initData fetches that record with
 * loadUser, and onClicked sends each row to a web page, another activity or a small form dialog.
 * form puts its EditTexts into formFields, which typed reads back, so only the latest form's
 * fields can be read. Nickname, avatar and phone changes all go through editUser, which reloads
 * the user on success; an avatar change first uploads the picked picture and sends the returned
 * URL.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.base.URLBuilder;
import com.quaratra.kywisdom.base.http.HttpBeanCallback;
import com.quaratra.kywisdom.base.http.HttpUtils;
import com.quaratra.kywisdom.entity.BaseEntity;
import com.quaratra.kywisdom.entity.MineData;
import com.quaratra.kywisdom.event.UesrStateEvent;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.praise.common_util.ImageUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置: the user's avatar, nickname and phone (tap to edit them), clearing the cache, the help,
 * privacy, about and agreement pages, changing phone and password, real-name, and logging out.
 */
public class SettingActivity extends BaseActivity {
    /**
     * Request code for the avatar picker; onActivityResult acts only on it.
     */
    private static final int PICK_AVATAR = 1;

    RelativeLayout userInfo;
    RelativeLayout clearCache;
    ImageView settingImg;
    TextView tvUserNick;
    TextView tvUserPhone;

    /**
     * Null until the first loadUser reply, and editProfile offers an empty nickname until then.
     */
    private MineData user;
    /**
     * Replaced each time form runs, so typed always reads the fields of the most recent dialog.
     */
    private EditText[] formFields;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setTitleText("设置");
        setBlackVisibility();
    }

    @Override
    protected void initData() {
        loadUser();
    }

    /** The user's avatar, nickname and phone from getUser. */
    private void loadUser() {
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                // A non-200 code shows the message and leaves the labels as they were.
                if (code != 200) {
                    ToastUtils.showToast(SettingActivity.this, msg);
                    return;
                }
                BaseEntity<MineData> entity = new Gson().fromJson(body, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                user = entity.getData();
                tvUserNick.setText(user.userNickname);
                tvUserPhone.setText(user.userPhone);
                // An empty head URL becomes null, and with no fallback set Glide shows the error
                // picture, default_avatar.
                Glide.with(SettingActivity.this).load(TextUtils.isEmpty(user.userHeadimg) ? null : user.userHeadimg)
                        .error(R.mipmap.default_avatar).centerCrop().into(settingImg);
            }
        });
    }

    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info:
                editProfile();
                break;
            case R.id.rl_clear_cache:
                // Deletes everything under the cache folder and then empties Glide's memory cache;
                // the cache folder itself stays.
                deleteAll(getCacheDir());
                Glide.get(this).clearMemory();
                ToastUtils.showToast(this, "缓存已清除");
                break;
            case R.id.mine_setting_help:
                openPage(URLBuilder.GUIDE);
                break;
            case R.id.mine_setting_privacy:
                openPage(URLBuilder.yszc);
                break;
            case R.id.mine_setting_about:
                openPage(URLBuilder.CompanyDes);
                break;
            case R.id.mine_setting_zc:
                openPage(URLBuilder.agreement);
                break;
            case R.id.mine_setting_xy:
                openPage(URLBuilder.Agreement);
                break;
            case R.id.mine_setting_change_password:
                startActivity(new Intent(this, UserForgotActivity.class));
                break;
            case R.id.mine_setting_change_phone:
                changePhone();
                break;
            case R.id.mine_setting_real_name:
                realName();
                break;
            case R.id.exit_app:
                logOut();
                break;
        }
    }

    private void openPage(String path) {
        // Every page opens in the shared web view with the same flags and colour, and
        // URLBuilder.getUrl turns the path into a full address.
        IntentUtils.IntentToCommonWebView(this, true, false, R.color.CE8_3C_3C2, true, URLBuilder.getUrl(path));
    }

    /**
     * Depth first: an entry's children go before the entry, since File.delete fails on a folder
     * that is not empty. listFiles is null for a plain file, which ends the recursion.
     */
    private static void deleteAll(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteAll(file);
                file.delete();
            }
        }
    }

    /** A dialog of text fields (their hints given) with 确定 and an optional third button. */
    private AlertDialog form(String title, String[] hints, String[] texts, String neutral,
                             final DialogInterface.OnClickListener ok) {
        LinearLayout fields = new LinearLayout(this);
        fields.setOrientation(LinearLayout.VERTICAL);
        // texts, when given, needs at least as many entries as hints; null leaves every field
        // empty.
        formFields = new EditText[hints.length];
        for (int i = 0; i < hints.length; i++) {
            formFields[i] = new EditText(this);
            formFields[i].setHint(hints[i]);
            formFields[i].setText(texts == null ? null : texts[i]);
            fields.addView(formFields[i]);
        }
        // show() is called here so callers can fetch the neutral button at once. A null neutral
        // label leaves that button hidden. When callers put their own listener on the Button after
        // show(), it skips the dialog's dismiss, so the form stays open.
        return new AlertDialog.Builder(this).setTitle(title).setView(fields)
                .setPositiveButton("确定", ok).setNegativeButton("取消", null)
                .setNeutralButton(neutral, null).show();
    }

    /** What was typed in the open dialog's index-th field. */
    private String typed(int index) {
        // Trimmed, so a field holding only spaces reads as "".
        return formFields[index].getText().toString().trim();
    }

    /** 编辑资料: the nickname, or a new avatar picked from the pictures. */
    private void editProfile() {
        AlertDialog dialog = form("编辑资料", new String[]{"昵称"}, new String[]{user == null ? "" : user.userNickname},
                "更换头像", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the changed field goes into the map, and editUser sends just that.
                        Map<String, String> fields = new HashMap<>();
                        fields.put("userNickname", typed(0));
                        editUser(fields);
                    }
                });
        // getButton returns the button only after show(), which form has already called.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form stays open behind the picker, and the picked picture arrives in
                // onActivityResult, not in this dialog.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_AVATAR);
            }
        });
    }

    private void editUser(Map<String, String> fields) {
        HttpUtils.doAsyncEditUser(fields, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                // The server's message is shown whatever the code. On 200 the user is fetched
                // again so the labels show the change.
                ToastUtils.showToast(SettingActivity.this, msg);
                if (code == 200) {
                    loadUser();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_AVATAR && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadAvatar(data.getData());
        }
    }

    /** Sends the picked picture to uploadImg, then makes its URL the user's avatar. */
    private void uploadAvatar(Uri uri) {
        // One fixed file name, so each new avatar copy overwrites the previous one.
        File file = new File(getCacheDir(), "avatar.jpg");
        if (!ImageUtil.copyToFile(this, uri, file)) {
            ToastUtils.showToast(this, "图片读取失败");
            return;
        }
        HttpUtils.doPostImage(file, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                if (code != 200) {
                    ToastUtils.showToast(SettingActivity.this, msg);
                    return;
                }
                BaseEntity<String> entity = new Gson().fromJson(body, new TypeToken<BaseEntity<String>>() {
                }.getType());
                Map<String, String> fields = new HashMap<>();
                // The uploaded picture's URL becomes the head image through the same editUser call
                // a nickname change uses.
                fields.put("userHeadimg", entity.getData());
                editUser(fields);
            }
        });
    }

    /** 更换手机号: the new phone and the SMS code sent to it. */
    private void changePhone() {
        final AlertDialog dialog = form("更换手机号", new String[]{"新手机号", "验证码"}, null, "获取验证码",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> fields = new HashMap<>();
                        // The new phone and its SMS code go out together in one edit request.
                        fields.put("userPhone", typed(0));
                        fields.put("code", typed(1));
                        editUser(fields);
                    }
                });
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the first field at tap time, so the code goes to whatever number is typed
                // then, and the form stays open for the code to be entered.
                HttpUtils.getSendMS(typed(0), new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String body) {
                        ToastUtils.showToast(SettingActivity.this, msg);
                    }
                });
            }
        });
    }

    /** 实名认证: real name and ID card number. */
    private void realName() {
        // No neutral label, so this form shows only 确定 and 取消.
        form("实名认证", new String[]{"真实姓名", "身份证号"}, null, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HttpUtils.doAsyncSubmitRealname(typed(0), typed(1), new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String body) {
                        ToastUtils.showToast(SettingActivity.this, msg);
                    }
                });
            }
        });
    }

    /** 退出登录: once confirmed, the session ends and the mine tab shows the login prompt. */
    private void logOut() {
        final CustomNormalContentDialog dialog = new CustomNormalContentDialog(this);
        dialog.show();
        dialog.getTvTitle().setText("退出登录");
        dialog.getTvContent().setText("确定要退出登录吗?");
        dialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the activity finishes, so the dialog's window is not left
                // attached to a finishing activity.
                dialog.dismiss();
                // The session is cleared before the event goes out, so subscribers reacting to it
                // already see the logged-out state.
                mUtils.logOut();
                EventBus.getDefault().post(new UesrStateEvent(1));
                finish();
            }
        });
    }
}
