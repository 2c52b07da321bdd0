/*
 * Feeds a list of categories: getView fills a recycled row with the category's class_name and
 * paints it as selected or not by comparing the row position with defSelect. The host calls
 * setDefSelect after a tap, which stores the position and asks the list to redraw, so only the row
 * at that position is highlighted. The list is held by reference, so later changes to it show only
 * after notifyDataSetChanged.
 */
package com.ralrevia.kn.adapter.fenlei;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrevia.kn.R;
import com.ralrevia.kn.bean.feilei.FenLei_Bean;

import java.util.List;

/**
 * 分类左侧菜单Adapter: one row per top-level category showing its class_name; the selected row
 * is white with red text, the others grey.
 */
public class MenAdapter extends BaseAdapter {

    private Context mContext;
    private List<FenLei_Bean.ResultBean> resultBeanList;
    private LayoutInflater mLayoutInflater;
    /**
     * Starts at 0, so the first row is highlighted before any setDefSelect call; a position
     * outside the list highlights no row.
     */
    private int defSelect = 0;

    public MenAdapter(Context context, List<FenLei_Bean.ResultBean> resultBeanList) {
        this.mContext = context;
        this.resultBeanList = resultBeanList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    //设置选中的位置
    public void setDefSelect(int position) {
        this.defSelect = position;
        // Every visible row is redrawn, so the old selected row loses its highlight in the same
        // pass.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView have no such check and are reached only
        // for positions below this count.
        return resultBeanList != null ? resultBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return resultBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating only when no recycled row is given, and keeping the looked-up TextView in the
        // tag, avoids findViewById on every scroll.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.men_item, parent, false);
            holder = new ViewHolder();
            holder.tv_menu = (TextView) convertView.findViewById(R.id.tv_menu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_menu.setText(resultBeanList.get(position).getClass_name());
        // Both branches set background and text colour because a recycled row may arrive still
        // painted as the selected one; e.g. after setDefSelect(2) a view that showed row 0 must be
        // reset to grey.
        if (position == defSelect) {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            holder.tv_menu.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            holder.tv_menu.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tv_menu;
    }
}
