/*
 * Rates and reviews one product of an order. A picked picture is copied to the cache and uploaded
 * at once, and its returned URL is appended to images. showImages redraws the three slots from
 * that list, and the close icons remove a URL by index. The commit button posts the star score,
 * the text and the comma-joined URLs encrypted, and it stays disabled until a reply or error
 * arrives.
 */
package com.quaratra.kywisdom.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.quaratra.kywisdom.entity.NormalEntity;
import com.quaratra.kywisdom.utils.Utils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ImageUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.StarBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 发表评价 (extras orderId, goodsId, goodImg; started for result): stars, a text of up to 200
 * characters with its counter and up to three pictures (each sent to uploadImg as it is picked),
 * then saveComment. A saved review ends the screen with RESULT_OK.
 */
public class PostJudgeGoodsActivity extends BaseActivity {
    /**
     * Request code for the picture picker; onActivityResult acts only on results carrying it.
     */
    private static final int PICK_IMAGE = 1;

    @BindView(R.id.iv_myinfo_head_img)
    RoundedImageView ivMyinfoHeadImg;
    @BindView(R.id.tv_judge_content)
    TextView tvJudgeContent;
    @BindView(R.id.tv_add_image)
    TextView tvAddImage;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.judge_show_rating)
    StarBar rbStar;
    @BindView(R.id.post_judge_tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.judge_show_content)
    EditText etComment;
    @BindView(R.id.judge_show_offer1)
    RoundedImageView ivOffer1;
    @BindView(R.id.judge_show_offer2)
    RoundedImageView ivOffer2;
    @BindView(R.id.judge_show_offer3)
    RoundedImageView ivOffer3;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.judge_show_offer1close)
    ImageView ivClose1;
    @BindView(R.id.judge_show_offer2close)
    ImageView ivClose2;
    @BindView(R.id.judge_show_offer3close)
    ImageView ivClose3;
    @BindView(R.id.judge_offer1_rl1)
    RelativeLayout rl1;
    @BindView(R.id.judge_offer2_rl2)
    RelativeLayout rl2;
    @BindView(R.id.judge_offer3_rl3)
    RelativeLayout rl3;
    @BindView(R.id.rl_add_image)
    RelativeLayout rlAddImage;
    @BindView(R.id.fl_edit_content)
    RelativeLayout flEditContent;

    /** The uploaded pictures' URLs, in slot order. */
    private final List<String> images = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_post_judge_goods;
    }

    @Override
    protected void initView() {
        setTitleText("发表评价");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        Glide.with(this).load(URLBuilder.getUrl(getIntent().getStringExtra("goodImg")))
                .error(R.mipmap.default_goods).centerCrop().into(ivMyinfoHeadImg);
        // Whole stars only, starting at five, so the score sent is 5 unless the user changes it.
        rbStar.setStarCount(5);
        rbStar.setIntegerMark(true);
        rbStar.setStarMark(5);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, pasting and deleting included; for example 37 characters
                // show "37/200".
                tvTextNum.setText(s.length() + "/200");
            }
        });
        rlAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_commit, R.id.judge_show_offer1close, R.id.judge_show_offer2close, R.id.judge_show_offer3close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                doSaveComment();
                break;
            case R.id.judge_show_offer1close:
                // The close icon's index matches the list index because showImages fills the slots
                // from images in order.
                removeImage(0);
                break;
            case R.id.judge_show_offer2close:
                removeImage(1);
                break;
            case R.id.judge_show_offer3close:
                removeImage(2);
                break;
        }
    }

    /** Shows the pictures in their slots; the add button while fewer than three. */
    private void showImages() {
        RelativeLayout[] slots = {rl1, rl2, rl3};
        RoundedImageView[] views = {ivOffer1, ivOffer2, ivOffer3};
        for (int i = 0; i < slots.length; i++) {
            // Slot i is visible exactly when images has an entry at i; with two URLs the first two
            // slots show and the third is gone.
            slots[i].setVisibility(i < images.size() ? View.VISIBLE : View.GONE);
            if (i < images.size()) {
                Glide.with(this).load(images.get(i)).error(R.mipmap.default_goods).centerCrop().into(views[i]);
            }
        }
        // The add button hides at three pictures, and together with the size check in upload this
        // keeps the list at three at most.
        rlAddImage.setVisibility(images.size() < 3 ? View.VISIBLE : View.GONE);
    }

    private void removeImage(int index) {
        // A close tap on an empty index removes nothing. Later URLs shift down: removing index 0
        // of [a, b, c] leaves b and c in the first two slots.
        if (index < images.size()) {
            images.remove(index);
        }
        showImages();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no OK result or no data, so nothing is uploaded.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    /** Copies the picked picture to a file and sends it; its URL fills the next slot. */
    private void upload(Uri uri) {
        // The millisecond timestamp gives each pick its own cache file, so a pending upload's file
        // is not overwritten by the next pick.
        File file = new File(getCacheDir(), "judge_" + System.currentTimeMillis() + ".jpg");
        // false means the Uri could not be read into the file, and the upload is skipped.
        if (!ImageUtil.copyToFile(this, uri, file)) {
            ToastUtils.showToast(this, "图片读取失败");
            return;
        }
        HttpUtils.doPostImage(file, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                if (code != 200) {
                    ToastUtils.showToast(PostJudgeGoodsActivity.this, msg);
                    return;
                }
                // The reply's data field is the stored picture's URL string.
                BaseEntity<String> entity = new Gson().fromJson(body, new TypeToken<BaseEntity<String>>() {
                }.getType());
                // Checked again here because the add button stays visible while uploads are
                // pending. Several picks can finish after the third slot is already full, and any
                // extra URL is dropped.
                if (images.size() < 3) {
                    images.add(entity.getData());
                }
                showImages();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                ToastUtils.showToast(PostJudgeGoodsActivity.this, "图片上传失败");
            }
        });
    }

    private void doSaveComment() {
        // Only empty or whitespace-only text is refused; the stars and pictures are optional.
        if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入评价内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("orderId", getIntent().getStringExtra("orderId"));
        map.put("productId", getIntent().getStringExtra("goodsId"));
        // The mark is cast to int, and with integer marks on it is already whole, e.g. 4.0 sends
        // "4".
        map.put("commentScore", String.valueOf((int) rbStar.getStarMark()));
        map.put("commentContent", etComment.getText().toString());
        // TextUtils.join gives "" with no pictures and "a,b" with two, in slot order.
        map.put("commentImg", TextUtils.join(",", images));
        LogUtils.i("发表评价 传输的值" + URLBuilder.format(map));
        // Stays disabled until onResponse or onError re-enables it, so a second tap cannot post
        // the same review meanwhile.
        tvCommit.setEnabled(false);
        try {
            // The formatted map is AES-encrypted into data, and the same key string is
            // RSA-encrypted into key. tag(this) files the request under this activity for
            // OkHttpUtils' cancel by tag.
            OkHttpUtils.post()
                    .url("https://shop.example/app/product/saveComment")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_BYTES", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_BYTES"))
                    .build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    // Parsed on OkHttpUtils' worker thread; onResponse then gets the entity on the
                    // main thread.
                    return new Gson().fromJson(response.body().string().trim(), NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity response) {
                    tvCommit.setEnabled(true);
                    ToastUtils.showToast(PostJudgeGoodsActivity.this, response.getMsg());
                    // The code is compared as a string. Any other code leaves the screen open with
                    // the server's message shown.
                    if ("200".equals(response.getCode())) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    tvCommit.setEnabled(true);
                    // A cancelled call re-enables the button but shows no message.
                    if (!call.isCanceled()) {
                        ToastUtils.showToast(PostJudgeGoodsActivity.this, "网络故障,请稍后再试");
                    }
                }
            });
        } catch (Exception e) {
            // If encryption throws, no request is sent and neither callback runs.
            e.printStackTrace();
        }
    }
}
