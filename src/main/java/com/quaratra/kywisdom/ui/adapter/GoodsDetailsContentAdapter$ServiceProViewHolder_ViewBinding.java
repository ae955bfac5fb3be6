/*
 * Connects the product detail web row holder to its title and WebView, and releases both on
 * unbind. The title is found under the same id as the SKU row's title, but inside this row's own
 * layout. A missing view, or a view of another class, makes the lookup fail.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kywisdom.R;

public class GoodsDetailsContentAdapter$ServiceProViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailsContentAdapter.ServiceProViewHolder target;

  @UiThread
  public GoodsDetailsContentAdapter$ServiceProViewHolder_ViewBinding(GoodsDetailsContentAdapter.ServiceProViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.goods_detial_web, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailsContentAdapter.ServiceProViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mWebView = null;
  }
}
