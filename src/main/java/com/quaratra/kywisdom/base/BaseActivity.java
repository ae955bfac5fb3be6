/*
 * Base for the app's screens that fixes the start-up order: inflate the layout id from
 * getContentView, bind views, register the activity, wire the optional title bar, then run
 * initView, initData and initListener. Each activity is tracked in two places, the static
 * activityList here and MyApplication's stack, and onDestroy removes it from both. The title-bar
 * setters act only when initTitleBar found the matching view, so on layouts without a title bar
 * they do nothing. getResources keeps fontScale at 1, so text sizes ignore the system font
 * setting.
 */
package com.quaratra.kywisdom.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.utils.UserUtils;
import com.quaratra.praise.common_util.KeyBoardUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.SharedPreferencesUtil;
import com.quaratra.praise.common_util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用ButterKnife框架
 * 使用activityList来管理所有的activity
 */

public abstract class BaseActivity extends AppCompatActivity {

    public SharedPreferencesUtil preferencesUtil;
    public UserUtils mUtils;
    ImageView rightIv;
    TextView tv;//标题
    TextView tvNext;//右边添加一Text标识符
    View line;
    ViewGroup back;//返回
    LinearLayout title;//标题栏
    private ImageView llBlackIv;
    private ImageView llWhiteIv;
    RelativeLayout rlNext;//右边添加一按钮
    public static int mPage;

    /**
     * One list for all these activities: each adds itself on create and leaves on destroy, so
     * finishAll() reaches every open one.
     */
    public static List<Activity> activityList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and initTitleBar, since both look views
        // up in it.
        setContentView(getContentView());
        ButterKnife.bind(this);
        mUtils = UserUtils.getInstance();
        // Registered before the subclass hooks run, so finishAll called during them already
        // reaches this activity.
        activityList.add(this);
        preferencesUtil = new SharedPreferencesUtil(this);
        initTitleBar();
        initView();
        initData();
        initListener();
        pushAtyToStack();
    }

    /**
     * 解决app内修改了字体后 字体大小混乱
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The call is made only for its side effect: the getResources override below resets the
        // scale.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // For example, a system font scale of 1.3 is replaced by a default configuration whose
        // fontScale is 1, so sp text renders at its normal size; at 1 nothing is changed.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Only logs; the one-argument onSaveInstanceState is not overridden, so the usual state
        // saving goes through the superclass.
        LogUtils.i("outState的值..." + outState + "......outPersistenState的值" + outPersistentState);
    }

    public void initTitleBar() {
        // title_tv marks a layout as having a title bar: without it none of the other title views
        // are looked up and they all stay null.
        tv = findViewById(R.id.title_tv);
        if (tv != null) {
            back = findViewById(R.id.title_ll_back);
            llBlackIv = findViewById(R.id.title_ll_black_iv);
            llWhiteIv = findViewById(R.id.title_ll_white_iv);
            line = findViewById(R.id.title_view);
            title = findViewById(R.id.title_layout);
            tvNext = findViewById(R.id.title_tv_next);
            rightIv = findViewById(R.id.title_top_right_iv);
            if (back != null) back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The title-bar back passes its view to onBackClick, while onBackPressed
                    // passes null, so an override can tell the two sources apart; the soft
                    // keyboard is then hidden.
                    onBackClick(back);
                    KeyBoardUtils.hintKb(BaseActivity.this);
                }
            });
            if (title != null) {

            }
        }
    }

    public void hideTitle() {
        // Below API 21 nothing changes; from API 21 the content is laid out behind a transparent
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void setToolBarColor(Activity act, boolean isDarkText) {
        // setSystemUiVisibility replaces all flags. On API 23+ with isDarkText false the
        // light-status-bar flag is set, which draws dark status icons; in every other case only
        // the layout flags are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isDarkText) {
            act.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            act.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }


    /*
  通用吐司
   */
    public static void showToast(String showText) {
        // ToastUtils is reinitialised with the application context on each call, so this static
        // method works without an activity instance.
        ToastUtils.instant();
        ToastUtils.init(MyApplication.getContext());
        ToastUtils.custom(showText, 300);
    }


    /**
     * 设置标题名
     *
     * @param s
     */
    public void setTitleText(String s) {
        if (tv != null) {
            tv.setText(s);
        }
    }

    /**
     * 设置那个黑色返回的是否显示
     */
    public void setBlackVisibility() {
        if (llBlackIv != null) {
            llBlackIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置标题字体颜色
     *
     * @param color
     */
    @Override
    public void setTitleColor(int color) {
        if (tv != null) {
            tv.setTextColor(color);
        }
    }

    /**
     * 设置title的颜色
     *
     * @param color
     */
    public void setTablayoutColor(int color) {
        if (title != null) {
            title.setBackgroundColor(color);
        }
    }

    /**
     * 隐藏横线
     */
    public void setTabLineGone() {
        if (line != null) {
            line.setVisibility(View.GONE);
        }
    }

    /**
     * 设置返回上一页的图标
     *
     * @param drawable
     */
    public void setTitleLeftImg(Drawable drawable) {
        if (llWhiteIv != null) {
            // setBackground replaces the ImageView's background rather than its image source.
            llWhiteIv.setBackground(drawable);
        }
    }

    /**
     * 设置右面放大镜
     *
     * @param drawable
     */
    protected void setRightIv(Drawable drawable) {
        if (rightIv != null) {
            rightIv.setBackground(drawable);
        }
    }


    /**
     * 设置下一个界面的标题
     *
     * @param s
     */
    public void setNextText(String s) {
        if (tvNext != null) {
            tvNext.setText(s);
        }
    }


    /**
     * 设置下一个界面的标题文字颜色
     *
     * @param color
     */
    public void setNextTextColor(int color) {
        if (tvNext != null) {
            tvNext.setTextColor(color);
        }
    }

    protected void showShadow(View v) {
        // On API 21+ the divider line gives way to an elevation shadow of R.dimen.dis2 with a
        // bounds-shaped outline; older versions keep the line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (line != null) {
                line.setVisibility(View.GONE);
            }
            v.setElevation(getResources().getDimension(R.dimen.dis2));
            v.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
    }

    protected void transTitle(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // With the default onBackClick this calls finish() first, and super.onBackPressed then
        // does the standard back handling; a subclass override of onBackClick runs before it.
        onBackClick(null);
        super.onBackPressed();
        LogUtils.i("我onbackPressed了");
    }

    public void finishAll() {
        for (Activity activity : activityList) {
            // finish() only schedules destruction and onDestroy removes each entry later, so the
            // list is not changed during this loop; activities already finishing are skipped.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * activity 关闭
     */
    protected void onBackClick(Object back) {
        finish();
    }


    private void pushAtyToStack() {
        MyApplication.push(this);
    }


    @Override
    protected void onDestroy() {
        // Removing the activity from both registries keeps finishAll and MyApplication.exit from
        // reaching a destroyed activity.
        super.onDestroy();
        activityList.remove(this);
        MyApplication.pop(this);
    }

    /**
     * Returns the layout resource id passed to setContentView in onCreate.
     */
    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Optional hook, run last among the start-up hooks; empty by default.
     */
    public void initListener() {
    }

}
