/*
 * Grid adapter for one screen of a paged home grid. curIndex is the screen number and pageSize the
 * number of cells per screen, so local positions map to positions across all screens. getView
 * reuses convert views and caches their text view and two image views in a ViewHolder kept in the
 * view's tag.
 */
package com.quaratra.kywisdom.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.kywisdom.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class HomeGridviewAdapter extends BaseAdapter {
    private static final String TAG = "HomeGridviewAdapter";
    private LayoutInflater layoutInflater;
    private Context context;
    private int pos;
    private int curIndex;// 表示当前是第几屏
    private int pageSize;// 一屏显示的数量

    public HomeGridviewAdapter(Context context, int curIndex, int pageSize) {
        this.context = context;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The global id is the local position plus curIndex * pageSize: on screen 2 with 8 cells
        // per screen, position 3 becomes 3 + 16 = 19.
        return position+(curIndex * pageSize) ;
    }

    @Override
    public Object getItem(int position) {
        return  position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so one is inflated and its holder
        // stored as the tag; otherwise the holder from the tag is reused.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_home_gridview_item,viewGroup,false);
            viewHolder = new ViewHolder();
            viewHolder.tv=convertView.findViewById(R.id.home_gridview_item_tv);
            viewHolder.iv=convertView.findViewById(R.id.home_gridview_item_iv);
            viewHolder.ivs=convertView.findViewById(R.id.home_gridview_item_ivs);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 计算当前position的位置
        pos=position+(curIndex * pageSize);

        return convertView;
    }

    class ViewHolder{
        TextView tv;
        RoundedImageView iv;
        ImageView ivs;
    }
}
