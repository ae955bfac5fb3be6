/*
 * Reads QR codes from the live camera or from a gallery image and acts on the decoded text.
 * Invitation codes open LoginActivity when logged out and show a dialog when logged in. Codes
 * containing "topManagerId" open VipPayActivity with the text after "?", and any other code shows
 * a toast and closes the screen. The camera starts in initData and again in onRestart, stops in
 * onStop and is released in onDestroy. ZXingView reports results, camera errors and brightness
 * changes through the Delegate methods here, and clicks arrive in onViewClicked from
 * QRCodeActivity_ViewBinding.
 */
package com.quaratra.kywisdom.ui.activity;

import android.app.Service;
import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseActivity;
import com.quaratra.kywisdom.utils.IntentUtils;
import com.quaratra.praise.common_util.ImageUtil;
import com.quaratra.praise.common_util.InactivityTimer;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;

public class QRCodeActivity extends BaseActivity implements QRCodeView.Delegate {
    public String TAG = "storeFrags";
    ZXingView mZXingView;
    ImageButton Ivflash;
    /**
     * Request code for the gallery pick; onActivityResult decodes only results that carry it.
     */
    public static final int REQUEST_IMAGE = 112;
    WithdrawDocDialog withdrawDocDialog;
    /**
     * Tracks whether the torch is on, because the icon and the open or close call are chosen from
     * this flag rather than from the camera.
     */
    private boolean isFlashOn = false;
    private final static float BEEP_VOLUME = 0.10f;

    private InactivityTimer inactivityTimer;

    @Override
    protected int getContentView() {
        return R.layout.activity_qrcode_;
    }

    @Override
    protected void initView() {
        hideTitle();
        // initView and initData both use mZXingView, so the binding must already have filled it.
        mZXingView.setDelegate(this);
    }

    @Override
    protected void initData() {
        mZXingView.setDelegate(this);
        // The camera preview starts first, then recognition begins and the scan box is shown.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /** Back from the album or another app: the camera stopped in onStop starts again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        // The camera is stopped whenever the screen is hidden; onRestart starts it again.
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mZXingView.onDestroy();
        isFlashOn = false;
        mZXingView.closeFlashlight();
        Ivflash.setImageResource(R.mipmap.flash_off);
    }

    /**
     * Dispatches by the clicked view's id; the three ids handled here are the ones whose listeners
     * QRCodeActivity_ViewBinding sets.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_flash:
                // Toggle example: with the flag false, a tap shows flash_on, sets the flag to true
                // and opens the flashlight; the next tap reverses all three.
                if (isFlashOn) {
                    Ivflash.setImageResource(R.mipmap.flash_off);
                    isFlashOn = false;
                    mZXingView.closeFlashlight();
                } else {
                    Ivflash.setImageResource(R.mipmap.flash_on);
                    isFlashOn = true;
                    mZXingView.openFlashlight();
                }
                break;
            case R.id.title_ll_back:
                finish();
                overridePendingTransition(0, R.anim.bottom_out);
                break;
            case R.id.title_rl_next:
                // Lets the user pick any image; the choice comes back in onActivityResult under
                // REQUEST_IMAGE.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including those after a scan result, closes with the bottom_out animation.
        overridePendingTransition(0, R.anim.bottom_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan box is shown again for every result, including a cancelled pick.
        mZXingView.showScanRect();
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE) {
            // The picked image's Uri is turned into a file path because decodeQRCode takes a path;
            // its result arrives in onScanQRCodeSuccess.
            String imgPath = ImageUtil.getImageAbsolutePath(this, data.getData());
            // 解析所选图片中的二维码。
            mZXingView.decodeQRCode(imgPath);
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 200 ms on every callback, even when no code was found.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "onScanQRCodeSuccess:" + result);
        // Spotting stops after a hit so the same code is not handled again while the screen closes
        // or the dialog shows. A picture without a code (null) leaves it spotting.
        vibrate();
        if (mZXingView != null && result != null) {
            mZXingView.stopSpot();
        }
        if (result != null) {
            // Registration codes are refused while logged in. A logged-out user has the code's
            // text passed on to LoginActivity, whose registration reads the inviter from it.
            if (result.contains("managerIdQRCode") || result.contains("invitationUserIdQRCode")) {
                if (mUtils.isLogin()) {
                    // The dialog's button later sends the user to MainActivity with page "4".
                    showDialog("登录状态下不支持扫码注册！");
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("resultString", result);
                    startActivity(intent);
                    onBackPressed();
                    finish();
                }
            } else if (result.contains("topManagerId")) {
                if (mUtils.isLogin()) {
                    // The text after the first "?" is kept: "a?topManagerId=5" gives
                    // "topManagerId=5", and text without "?" gives indexOf -1, so the whole string
                    // is passed on.
                    String resultString = result.substring(result.indexOf("?") + 1);
                    Log.i(TAG, "onScanQRCodeSuccess: " + resultString);
                    Intent intent = new Intent(this, VipPayActivity.class);
                    intent.putExtra("resultString", resultString);
                    startActivity(intent);
                    finish();
                } else {
                    // Logged-out users go to login, and the scanned code is not carried with them.
                    IntentUtils.IntentToLogin(this);
                    finish();
                }
            } else {
                ToastUtils.showToast(QRCodeActivity.this, "暂不支持此二维码。");
                finish();
            }
        }
    }

    /**
     * One dialog instance is reused; it is shown if hidden, then its texts and listener are set
     * again on each call, and a literal backslash-n in the message becomes a line break.
     */
    private void showDialog(String str) {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(this);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        withdrawDocDialog.getDesc().setText(str.replace("\\n", "\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText("温馨提示");
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog opens MainActivity on page "4" and leaves the scanner.
                withdrawDocDialog.dismiss();
                Intent intent = new Intent(QRCodeActivity.this, MainActivity.class);
                intent.putExtra("page", "4");
                startActivity(intent);
                onBackPressed();
            }
        });
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera failure is only logged, and the screen stays open.
        Log.e(TAG, "打开相机出错");
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The darkness hint is appended once while it is dark and cut off again when it is bright:
        // the tip "T" becomes "T" plus the hint, a second dark report leaves it as is, and a
        // bright report restores "T".
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

}
