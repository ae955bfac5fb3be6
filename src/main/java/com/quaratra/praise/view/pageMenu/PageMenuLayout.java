/*
 * Splits a list of entries into pages of ten and shows each page as a five-column grid
 * RecyclerView that the pager adapter builds when a page is needed. setPageDatas must be called
 * first: it stores the entries and the holder creator that the grids read, then installs the
 * adapter. onMeasure measures the page views the pager holds at that moment and takes the tallest
 * as its own height.
 */
package com.quaratra.praise.view.pageMenu;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.praise.view.pageMenu.holder.AbstractHolder;
import com.quaratra.praise.view.pageMenu.holder.PageMenuViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页菜单: the entries in pages of two rows of five, swiped sideways; as tall as its tallest page.
 */
public class PageMenuLayout extends ViewPager {
    private static final int SPAN = 5;
    private static final int PAGE_SIZE = SPAN * 2;
    /**
     * Starts empty, so getPageCount is 0 before setPageDatas.
     */
    private List<?> datas = new ArrayList<>();
    private PageMenuViewHolderCreator creator;

    public PageMenuLayout(Context context) {
        super(context);
    }

    public PageMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call installs a new adapter, so every page is rebuilt from the new list and creator.
     */
    public void setPageDatas(List<?> datas, PageMenuViewHolderCreator creator) {
        this.datas = datas;
        this.creator = creator;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return getPageCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                RecyclerView grid = new RecyclerView(getContext());
                grid.setLayoutManager(new GridLayoutManager(getContext(), SPAN));
                // Keeps the grid out of nested scrolling with an outer scrolling parent.
                grid.setNestedScrollingEnabled(false);
                grid.setAdapter(new PageAdapter(page));
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(ViewGroup container, int page, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public int getPageCount() {
        // Ceiling division: 0 entries give 0 pages, 10 give 1 and 11 give 2.
        return (datas.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    public void setOnPageListener(OnPageChangeListener listener) {
        setOnPageChangeListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass only yields a measured width from which each page's exact width is taken.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified height lets each page report its full height; only pages the pager
            // currently holds are measured.
            child.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Measures again with an exact height: the tallest page plus top and bottom padding.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    /** One page: the entries from page * PAGE_SIZE on. */
    private class PageAdapter extends RecyclerView.Adapter<AbstractHolder> {
        private final int first;

        PageAdapter(int page) {
            // Page 2 starts at entry 20.
            first = page * PAGE_SIZE;
        }

        @Override
        public AbstractHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return creator.createHolder(LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false));
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(AbstractHolder holder, int position) {
            // The holder gets the index in the whole list, not the position within the page.
            holder.bindView(holder, datas.get(first + position), first + position);
        }

        @Override
        public int getItemCount() {
            // The last page holds the remainder: 23 entries give page 2 min(10, 3) = 3 items.
            return Math.min(PAGE_SIZE, datas.size() - first);
        }
    }
}
