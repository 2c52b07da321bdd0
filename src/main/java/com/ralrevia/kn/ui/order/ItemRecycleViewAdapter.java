/*
 * Shows the products of one order as rows with a picture, title, price and quantity. The list is
 * held as given to the constructor. Each row's views are bound when its holder is created, and
 * onBindViewHolder fills them from the item at that position. A click anywhere on a row is passed
 * with its layout position to the listener set through setOnItemImageViewClickListener, if one has
 * been set.
 */
package com.ralrevia.kn.ui.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralrevia.kn.R;
import com.ralrevia.kn.bean.order.OderList_Bean;

import java.util.List;

public class ItemRecycleViewAdapter extends RecyclerView.Adapter<ItemRecycleViewAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept as passed in; getItemCount treats a null list as empty.
     */
    private List<OderList_Bean.ResultBean.ProlistBean> prolistBeanList;

    private OnItemImageViewClickListener mOnItemImageViewClickListener;

    private LayoutInflater mLayoutInflater;

    public interface OnItemImageViewClickListener {
        void OnItemImageViewClick(View view, int position);
    }

    public ItemRecycleViewAdapter(Context context, List<OderList_Bean.ResultBean.ProlistBean> prolistBeanList) {
        this.mContext = context;
        this.prolistBeanList = prolistBeanList;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent for its layout params but not attached, since RecyclerView attaches
        // rows itself.
        View convertView = mLayoutInflater.inflate(R.layout.item_recycleview_imageview, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide loads the picture at pic_path into the row's image view, using mContext.
        Glide.with(mContext).load(prolistBeanList.get(position).getPic_path()).into(holder.itemRecycleviewImageview);
        holder.orderTitle.setText(prolistBeanList.get(position).getPro_title());
        // Price gets a leading ￥ and count a leading x. For example, a price of 12.5 and a buy
        // count of 2 show as ￥12.5 and x2.
        holder.price.setText("￥"+prolistBeanList.get(position).getPrice());
        holder.number.setText("x"+prolistBeanList.get(position).getBuy_count());
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list; otherwise returns its size.
        return prolistBeanList != null && prolistBeanList.size() > 0 ? prolistBeanList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_recycleview_imageview)
        ImageView itemRecycleviewImageview;
        @Bind(R.id.orderTitle)
        TextView orderTitle;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.number)
        TextView number;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener field is read at click time, so a listener set after the rows exist
            // still receives clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemImageViewClickListener != null) {
                        // getLayoutPosition gives the row's position as currently laid out, which
                        // is the index into prolistBeanList.
                        mOnItemImageViewClickListener.OnItemImageViewClick(view, getLayoutPosition());
                    }
                }
            });
        }
    }

    public void setOnItemImageViewClickListener(OnItemImageViewClickListener onItemImageViewClickListener) {
        this.mOnItemImageViewClickListener = onItemImageViewClickListener;
    }
}
