/*
 * Binds SettingActivity's views and click handling to a layout root, and undoes that binding on
 * unbind. The constructor looks up each view by id. It stores five of them into the activity's
 * fields and gives eleven a debouncing click listener, each of which forwards to target.onClicked
 * with the clicked view. The binding keeps its own references to those eleven views so that unbind
 * can remove their listeners after it nulls the activity's fields. unbind works once per binding;
 * a second call throws.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that null is how a
     * repeated unbind is detected.
     */
    private SettingActivity target;

    /**
     * The eleven clickable views are held here because nine of them have no field on the activity,
     * and unbind needs every one of them to clear its listener.
     */
    private View rlUserInfoView;
    private View rlClearCacheView;
    private View mineSettingHelpView;
    private View mineSettingChangePhoneView;
    private View mineSettingChangePasswordView;
    private View mineSettingRealNameView;
    private View mineSettingPrivacyView;
    private View mineSettingAboutView;
    private View exitAppView;
    private View mineSettingZcView;
    private View mineSettingXyView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // Scratch slot reused for each lookup below; the result is copied into a dedicated field
        // before the next lookup overwrites it.
        View view;
        // The description string only feeds the exception thrown when the id is missing from the
        // layout, naming the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'userInfo' and method 'onClicked'");
        // castView fails with the field's name if the found view is not a RelativeLayout, instead
        // of leaving a wrong type in userInfo.
        target.userInfo = Utils.castView(view, R.id.rl_user_info, "field 'userInfo'", RelativeLayout.class);
        rlUserInfoView = view;
        // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
        // handled, so a rapid double tap reaches onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onClicked and passes the view, so the activity
                // must tell the rows apart by the view's id.
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'clearCache' and method 'onClicked'");
        target.clearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'clearCache'", RelativeLayout.class);
        rlClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // These three views are found and type-checked in one step and get no click handler.
        target.settingImg = Utils.findRequiredViewAsType(source, R.id.setting_img, "field 'settingImg'", ImageView.class);
        target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        // From here on, views are looked up only to attach listeners; the activity gets no field
        // for them.
        view = Utils.findRequiredView(source, R.id.mine_setting_help, "method 'onClicked'");
        mineSettingHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_change_phone, "method 'onClicked'");
        mineSettingChangePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_change_password, "method 'onClicked'");
        mineSettingChangePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_real_name, "method 'onClicked'");
        mineSettingRealNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_privacy, "method 'onClicked'");
        mineSettingPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_about, "method 'onClicked'");
        mineSettingAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_app, "method 'onClicked'");
        exitAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_zc, "method 'onClicked'");
        mineSettingZcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_xy, "method 'onClicked'");
        mineSettingXyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the lines below can still reach the
        // activity.
        SettingActivity target = this.target;
        // A repeated unbind finds null here and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity's view fields are nulled so they stop pointing at views of a layout that
        // has been torn down.
        target.userInfo = null;
        target.clearCache = null;
        target.settingImg = null;
        target.tvUserNick = null;
        target.tvUserPhone = null;

        // Removing each listener breaks the chain from the view to the anonymous listener, which
        // holds the activity through the captured target.
        rlUserInfoView.setOnClickListener(null);
        rlUserInfoView = null;
        rlClearCacheView.setOnClickListener(null);
        rlClearCacheView = null;
        mineSettingHelpView.setOnClickListener(null);
        mineSettingHelpView = null;
        mineSettingChangePhoneView.setOnClickListener(null);
        mineSettingChangePhoneView = null;
        mineSettingChangePasswordView.setOnClickListener(null);
        mineSettingChangePasswordView = null;
        mineSettingRealNameView.setOnClickListener(null);
        mineSettingRealNameView = null;
        mineSettingPrivacyView.setOnClickListener(null);
        mineSettingPrivacyView = null;
        mineSettingAboutView.setOnClickListener(null);
        mineSettingAboutView = null;
        exitAppView.setOnClickListener(null);
        exitAppView = null;
        mineSettingZcView.setOnClickListener(null);
        mineSettingZcView = null;
        mineSettingXyView.setOnClickListener(null);
        mineSettingXyView = null;
    }
}
