/*
 * Shows orders as cards in a RecyclerView, each with its number, time, total, status text, a
 * nested vertical list of its products and a row of action buttons. onBindViewHolder hides all six
 * buttons, then shows the subset that matches the order's status code. Taps are not acted on here:
 * every holder forwards the tapped view and the card position to one OnItemClickListener,
 * registered through setOnItemClickListener, so the caller decides what each button does. The
 * order list is held by reference and read on every bind and count.
 */
package com.ralrevia.kn.ui.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrevia.kn.R;
import com.ralrevia.kn.bean.order.OderList_Bean;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Shared with the caller rather than copied. getItemCount and every bind read it directly, so
     * after changing it the caller must notify the adapter.
     */
    private List<OderList_Bean.ResultBean> resultBeenList;
    /**
     * Null until setOnItemClickListener is called. Until then, the null checks in the holder's
     * click listeners drop any taps.
     */
    private OnItemClickListener mOnItemClickListener;

    public OrderAdapter(Context mContext, List<OderList_Bean.ResultBean> resultBeenList) {
        this.mContext = mContext;
        this.resultBeenList = resultBeenList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public OrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // still passed so that the layout root's params apply.
        View convertView = mLayoutInflater.inflate(R.layout.order_item, parent, false);
        return new OrderAdapter.ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(OrderAdapter.ViewHolder holder, int position) {
        // A recycled card may carry the buttons of the order it showed before.
        holder.btGoPay.setVisibility(View.GONE);
        holder.btCancelOrder.setVisibility(View.GONE);
        holder.btLookOrder.setVisibility(View.GONE);
        holder.btLookWuLiu.setVisibility(View.GONE);
        holder.btShuoHou.setVisibility(View.GONE);
        holder.btDelOrder.setVisibility(View.GONE);
//未付款
        if (resultBeenList.get(position).getStatus().equals("0")) {
            // Status codes are compared as the strings "0" to "4", and each branch is independent.
            // A code outside these leaves every button hidden while the other fields still show.
            // getStatus() must not return null, since equals is called on it.
            holder.btLookOrder.setVisibility(View.VISIBLE);//订单详情按钮 (its 去付款 / 取消订单 too)
            holder.btGoPay.setVisibility(View.VISIBLE);//去付款按钮
            holder.btCancelOrder.setVisibility(View.VISIBLE);//取消订单按钮
        }
//已付款
        if (resultBeenList.get(position).getStatus().equals("1")) {
            holder.btLookOrder.setVisibility(View.VISIBLE);//订单详情按钮
        }
        // For example, with status "2" exactly btLookOrder, btLookWuLiu and btShuoHou end up
        // visible. The other three stay GONE from the reset above.
        if (resultBeenList.get(position).getStatus().equals("2")) {
            holder.btLookOrder.setVisibility(View.VISIBLE);//订单详情按钮
            holder.btLookWuLiu.setVisibility(View.VISIBLE);//查看物流按钮
            holder.btShuoHou.setVisibility(View.VISIBLE);//售后按钮
        }
//        已收货
        if (resultBeenList.get(position).getStatus().equals("3")) {
            holder.btLookOrder.setVisibility(View.VISIBLE);//订单详情按钮
            holder.btLookWuLiu.setVisibility(View.VISIBLE);//查看物流按钮
            holder.btDelOrder.setVisibility(View.VISIBLE);//删除按钮
        }
//        已取消
        if (resultBeenList.get(position).getStatus().equals("4")) {
            holder.btLookOrder.setVisibility(View.VISIBLE);//订单详情按钮
            holder.btDelOrder.setVisibility(View.VISIBLE);//删除按钮
        }
        holder.orderNum.setText(resultBeenList.get(position).getAllnum());
        holder.orderTime.setText(resultBeenList.get(position).getAddtime());
        // Prepends the yuan sign, so a total_cost of 12.50 shows as ￥12.50. No formatting or
        // rounding happens here.
        holder.orderListTotal.setText("￥" + resultBeenList.get(position).getTotal_cost());
        holder.orderStatus.setText(resultBeenList.get(position).getStaname());
        // A new layout manager and product adapter are set on every bind, replacing whatever a
        // recycled card held, so the nested list always shows this order's getProlist() items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.orderListItem.setLayoutManager(linearLayoutManager);

        ItemRecycleViewAdapter adapter = new ItemRecycleViewAdapter(mContext, resultBeenList.get(position).getProlist());
        holder.orderListItem.setAdapter(adapter);
        adapter.setOnItemImageViewClickListener(new ItemRecycleViewAdapter.OnItemImageViewClickListener() {
            @Override
            public void OnItemImageViewClick(View view, int id) {
            }
        });

    }

    @Override
    public int getItemCount() {
        // Gives 0 for a null or empty list, so a null list shows no cards instead of throwing.
        // Otherwise it gives the size, so 3 orders give 3 cards.
        return resultBeenList != null && resultBeenList.size() > 0 ? resultBeenList.size() : 0;
    }

    //define interface
    //定义一个接口
    public interface OnItemClickListener {
        /**
         * The second argument receives the card's layout position. The clicked view tells callers
         * which button fired.
         */
        void OnItemClick(View view, int position);
    }

    //setter
    //提供set方法
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener. Passing null makes later taps do nothing.
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * This is an inner, non-static class so its click listeners read the adapter's current
     * mOnItemClickListener at tap time. A listener set after holders exist therefore still
     * receives taps.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.orderTime)
        TextView orderTime;
        @Bind(R.id.orderStatus)
        TextView orderStatus;
        @Bind(R.id.order_list_item)
        RecyclerView orderListItem;
        @Bind(R.id.orderNum)
        TextView orderNum;
        @Bind(R.id.order_list_total)
        TextView orderListTotal;
        @Bind(R.id.bt_lookOrder)
        TextView btLookOrder;
        @Bind(R.id.bt_lookWuLiu)
        TextView btLookWuLiu;
        @Bind(R.id.bt_delOrder)
        TextView btDelOrder;
        @Bind(R.id.bt_cancelOrder)
        TextView btCancelOrder;
        @Bind(R.id.bt_shuoHou)
        TextView btShuoHou;
        @Bind(R.id.bt_goPay)
        TextView btGoPay;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the setOnClickListener calls below, since it fills the button fields
            // they use.
            ButterKnife.bind(this, itemView);

            btLookOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // getLayoutPosition gives the card's position in the current layout at tap
                        // time, which the caller can use to find the order in the list it passed
                        // in. The six button listeners differ only in which view they are attached
                        // to.
                        mOnItemClickListener.OnItemClick(v, getLayoutPosition());
                    }
                }
            });

            btLookWuLiu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.OnItemClick(v, getLayoutPosition());
                    }
                }
            });

            btGoPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.OnItemClick(v, getLayoutPosition());
                    }
                }
            });


            btShuoHou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.OnItemClick(v, getLayoutPosition());
                    }
                }
            });


            btCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.OnItemClick(v, getLayoutPosition());
                    }
                }
            });


            btDelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.OnItemClick(v, getLayoutPosition());
                    }
                }
            });


        }
    }
}
