/*
 * Binds QRCodeActivity's flash button and ZXingView to its fields and sends clicks on the flash
 * button, title_rl_next and title_ll_back to onViewClicked. The two title views are looked up only
 * to attach listeners, so the activity has no field for them. Every clickable view is stored here
 * so unbind can remove its listener. unbind clears the activity's fields and those listeners, and
 * a second call throws IllegalStateException.
 */
package com.quaratra.kywisdom.ui.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.quaratra.kywisdom.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View view2131296632;

  private View view2131297150;

  private View view2131297283;

  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // Searches the whole window decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_flash, "field 'Ivflash' and method 'onViewClicked'");
    target.Ivflash = Utils.castView(view, R.id.btn_flash, "field 'Ivflash'", ImageButton.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scanner view is required, and construction throws if the layout has no ZXingView under
    // that id.
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    // Only a listener is needed for this view, so the error text names the method instead of a
    // field.
    view = Utils.findRequiredView(source, R.id.title_rl_next, "method 'onViewClicked'");
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_ll_back, "method 'onViewClicked'");
    view2131297283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.Ivflash = null;
    target.mZXingView = null;

    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
  }
}
