/*
 * Puts the views with ids imgView and imgViews into AppGuideFragment's two image fields, and nulls
 * those fields again on unbind. unbind works only once, because it clears its target first and
 * throws IllegalStateException when called again.
 */
package com.quaratra.kywisdom.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class AppGuideFragment_ViewBinding implements Unbinder {
  private AppGuideFragment target;

  public AppGuideFragment_ViewBinding(AppGuideFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imageView'", ImageView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.imgViews, "field 'ivStart'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivStart = null;
  }
}
