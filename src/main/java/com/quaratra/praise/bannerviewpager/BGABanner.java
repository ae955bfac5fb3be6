/*
 * Shows a self-advancing picture carousel: setData inflates one page per model, lets the Adapter
 * fill it and wires taps to the Delegate, then installs a PagerAdapter over those views. A posted
 * Runnable advances the pager every 3 seconds while there are at least two pages, and a
 * page-change listener moves the optional DashPointView. Set the Adapter and the indicator before
 * setData, which reads them once; the Delegate is read at each tap.
 */
package com.quaratra.praise.bannerviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: one page inflated from the given layout for each model, filled by the Adapter, a tap
 * handed to the Delegate; the pages turn by themselves every few seconds and the indicator follows.
 */
public class BGABanner extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL = 3000;

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    private final ViewPager pager;
    private Delegate delegate;
    private Adapter adapter;
    private DashPointView indicator;
    private final List<View> views = new ArrayList<>();
    /**
     * Advances one page and reposts itself; the modulo wraps the last page back to the first, e.g.
     * with 3 pages, page 2 goes to (2+1)%3 = 0. It is only posted when there are at least two
     * views, so the divisor is not zero when it runs.
     */
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % views.size());
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step whether the page changed through auto-play or a
                // swipe.
                if (indicator != null) indicator.setCurrentIndicator(position);
            }
        });
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setIndicator(DashPointView indicator) {
        // Setting a new indicator removes the old one, so only one sits over the pager; it is
        // placed bottom-centre, 8dp above the edge.
        if (this.indicator != null) removeView(this.indicator);
        this.indicator = indicator;
        int margin = (int) (getResources().getDisplayMetrics().density * 8);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = margin;
        addView(indicator, params);
    }

    /** tips: captions under the pictures; every caller passes null, so none are drawn. */
    @SuppressWarnings("unchecked")
    public void setData(int layoutResId, final List<?> models, List<String> tips) {
        // Cancels the pending advance before the views are cleared, so no advance runs against a
        // half-built list.
        stopAutoPlay();
        views.clear();
        int size = models == null ? 0 : models.size();
        for (int i = 0; i < size; i++) {
            // Inflated against the pager without attaching, so the layout's own params apply;
            // instantiateItem adds the view later.
            final View view = LayoutInflater.from(getContext()).inflate(layoutResId, pager, false);
            final int position = i;
            if (adapter != null) adapter.fillBannerItem(this, view, models.get(i), i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Delegate is looked up at tap time, so setting it after setData still
                    // works.
                    if (delegate != null) delegate.onBannerItemClick(BGABanner.this, view, models.get(position), position);
                }
            });
            views.add(view);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are the prebuilt views, added and removed on demand; isViewFromObject
                // matches them by identity.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (indicator != null) {
            indicator.setIndicatorCount(size);
            indicator.setCurrentIndicator(0);
        }
        startAutoPlay();
    }

    private void startAutoPlay() {
        if (views.size() > 1) postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        removeCallbacks(autoPlay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a reattach from posting a second copy, which would make the pages
        // advance twice as fast.
        stopAutoPlay();
        startAutoPlay();
    }
}
