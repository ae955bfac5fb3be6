/*
 * Builds its whole view tree in code: a white vertical column with a fixed header, a centred title
 * and a small close image at the right, above an AddressSelector of fixed height. The window is
 * then docked at the bottom at full width. The dialog sets no listeners itself; the getters hand
 * out the selector and the close image so that the caller wires picking and closing.
 */
package com.quaratra.praise.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.praise.view.AddressSelector;

/**
 * 选择地区: a dialog at the bottom of the screen holding an AddressSelector under a title and a
 * close button (getIvBtn; its listener is the caller's).
 */
public class AreaPickerView extends Dialog {
    private final AddressSelector addressSelector;
    private final ImageView ivBtn;

    public AreaPickerView(Context context, int themeResId) {
        super(context, themeResId);
        // Sizes below are in dp turned into pixels: at density 3 the 48 dp header is 144 px and
        // the selector 1080 px.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout head = new RelativeLayout(context);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        center.addRule(RelativeLayout.CENTER_IN_PARENT);
        head.addView(title, center);
        ivBtn = new ImageView(context);
        ivBtn.setBackgroundColor(Color.parseColor("#999999"));
        // Gives screen readers a label, since the image shows no text.
        ivBtn.setContentDescription("关闭");
        // A 20 dp square held to the right edge with a 12 dp margin and centred vertically in the
        // header.
        RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams((int) (20 * dp), (int) (20 * dp));
        right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        right.addRule(RelativeLayout.CENTER_VERTICAL);
        right.rightMargin = (int) (12 * dp);
        head.addView(ivBtn, right);
        root.addView(head, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));

        addressSelector = new AddressSelector(context);
        root.addView(addressSelector, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (360 * dp)));
        setContentView(root);

        // When getWindow returns null the dialog keeps its default placement and size.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width, with the height wrapping the 48 dp header plus the 360 dp selector.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public AddressSelector getAddressSelector() {
        return addressSelector;
    }

    public ImageView getIvBtn() {
        return ivBtn;
    }
}
