/*
 * Wires five tab TextViews of MainActivity to its fields and sends each one's clicks to the
 * activity's onClick, then undoes all of it in unbind. The two-argument constructor does the work
 * against a given root view. The one-argument form uses the window's decor view, so the activity's
 * content must already be set. Each bound view is also kept in a field of its own so unbind can
 * detach its listener. Binding is one-shot: after unbind the target is null and a second unbind
 * throws.
 */
package com.quaratra.kywisdom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Each of these fields holds one clicked view, kept so unbind can remove its listener; all are
     * null after unbind.
     */
    private View view2131231714;
    private View view2131231712;
    private View view2131231713;
    private View view2131231717;
    private View view2131231715;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and the quoted description
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.main_tv_homepage, "field 'tvHomepage' and method 'onClick'");
        target.tvHomepage = Utils.castView(view, R.id.main_tv_homepage, "field 'tvHomepage'", TextView.class);
        view2131231714 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap on a tab calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tv_classify, "field 'tvClassify' and method 'onClick'");
        target.tvClassify = Utils.castView(view, R.id.main_tv_classify, "field 'tvClassify'", TextView.class);
        view2131231713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tv_cart, "field 'tvCart' and method 'onClick'");
        target.tvCart = Utils.castView(view, R.id.main_tv_cart, "field 'tvCart'", TextView.class);
        view2131231712 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tv_mine, "field 'tvMine' and method 'onClick'");
        target.tvMine = Utils.castView(view, R.id.main_tv_mine, "field 'tvMine'", TextView.class);
        view2131231717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_tv_message, "field 'tvMessage' and method 'onClick'");
        target.tvMessage = Utils.castView(view, R.id.main_tv_message, "field 'tvMessage'", TextView.class);
        view2131231715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A null target means unbind already ran; failing here comes before the already-null view
        // fields below are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHomepage = null;
        target.tvClassify = null;
        target.tvCart = null;
        target.tvMine = null;
        target.tvMessage = null;

        // Removing each listener drops the anonymous classes that hold the activity, so the views
        // no longer reach it.
        view2131231714.setOnClickListener(null);
        view2131231714 = null;
        view2131231713.setOnClickListener(null);
        view2131231713 = null;
        view2131231712.setOnClickListener(null);
        view2131231712 = null;
        view2131231717.setOnClickListener(null);
        view2131231717 = null;
        view2131231715.setOnClickListener(null);
        view2131231715 = null;
    }
}
