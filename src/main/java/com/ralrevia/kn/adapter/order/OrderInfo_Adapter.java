/*
 * Lists the products of one order in a RecyclerView, loading each product picture with Glide and
 * showing its title, price and bought count. Each holder passes item clicks to an optional
 * OnItemClickListener, with the row's layout position at click time. The product list belongs to
 * the caller and is read again at each bind.
 */
package com.ralrevia.kn.adapter.order;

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
import com.ralrevia.kn.bean.order.OrderInfo_Bean;

import java.util.List;

public class OrderInfo_Adapter extends RecyclerView.Adapter<OrderInfo_Adapter.ViewHolder> {
    private List<OrderInfo_Bean.ResultBean.OrderProsBean> orderProsBeanList;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private OnItemClickListener mClickListener;

    public OrderInfo_Adapter(Context mContext, List<OrderInfo_Bean.ResultBean.OrderProsBean> orderProsBeanList) {
        this.mContext = mContext;
        this.orderProsBeanList = orderProsBeanList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot set to false lets the row take its layout
        // params from the RecyclerView, while the RecyclerView itself attaches the row.
        View convertView = mLayoutInflater.inflate(R.layout.item_recycleview_imageview, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Glide.with(mContext) ties the request to the given Context, and calling into on a reused
        // ImageView replaces any load still pending for it.
        Glide.with(mContext).load(orderProsBeanList.get(position).getPic_path()).into(holder.itemRecycleviewImageview);
        holder.orderTitle.setText(orderProsBeanList.get(position).getPro_title());
        // The price gets a ￥ prefix and the count an x prefix, so a buy count of 3 shows as x3.
        holder.price.setText("￥" + orderProsBeanList.get(position).getPrice());
        holder.number.setText("x" + orderProsBeanList.get(position).getBuy_count());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return orderProsBeanList != null ? orderProsBeanList.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        mClickListener = onClickListener;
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
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        mClickListener.OnItemClick(view, getLayoutPosition());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int pos);
    }
}
