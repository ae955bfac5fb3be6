/*
 * Shows one guide image, picked by the position that instant stores in the arguments. On the final
 * image it also shows a start button that asks the host activity to close the guide.
 */
package com.quaratra.kywisdom.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.quaratra.kywisdom.MainActivity;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.base.BaseFragment;
import com.quaratra.kywisdom.base.Constant;

/**
 * 新手指引: one page of Constant.appGuideRes; the last page's button closes the guide.
 */
public class AppGuideFragment extends BaseFragment {
    ImageView imageView;
    ImageView ivStart;

    public static AppGuideFragment instant(int position) {
        AppGuideFragment fragment = new AppGuideFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // The stored position must be a valid index into appGuideRes, or the lookup below throws.
        int position = getArguments().getInt("position");
        imageView.setImageResource(Constant.appGuideRes[position]);
        boolean last = position == Constant.appGuideRes.length - 1;
        ((View) ivStart.getParent()).setVisibility(last ? View.VISIBLE : View.GONE);
        // The click casts the host to MainActivity, so this page only works inside that activity.
        ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).closeGuide();
            }
        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_app_guide;
    }
}
