/*
 * RecyclerView adapter that shows a list of HomeBean hot items, each row with a picture, title,
 * price and end price. onCreateViewHolder inflates remai_item, and the ViewHolder constructor has
 * ButterKnife fill its view fields. onBindViewHolder then copies one list entry into those fields.
 * Row clicks are passed to an optional OnItemClickListener, which must be set before rows are
 * bound to take effect.
 */
package com.ralrevia.kn.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralrevia.kn.R;
import com.ralrevia.kn.bean.home.HomeBean;

import java.util.List;

/**
 * 热卖Adapter
 */

public class ReMaiRecycler_Adapter extends RecyclerView.Adapter<ReMaiRecycler_Adapter.ViewHolder> {

    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Held by reference and never copied, so the caller must call the adapter's notify methods
     * after changing the list.
     */
    private List<HomeBean.ResultBean.HotBean> hotBeanList;
    /**
     * Stays null until setOnItemClickListener is called. While it is null, rows get no click
     * handler at all.
     */
    private OnItemClickListener mOnItemClickListener;



    //构造方法
    public ReMaiRecycler_Adapter(Context context, List<HomeBean.ResultBean.HotBean> list){
        mContext = context;
        hotBeanList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the root is null, the layout_* attributes on remai_item's root element are not
        // applied when it is inflated.
        View view = mLayoutInflater.inflate(R.layout.remai_item, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //加载图片
        Glide.with(mContext).load(hotBeanList.get(position).getPic_path()).error(R.mipmap.zhwt).placeholder(R.mipmap.zhwt).into(holder.ivReMaiPic);
        holder.tvReMaiContent.setText(hotBeanList.get(position).getTitle());
        // Only the currency sign is prepended. A price of "59" is shown as "￥59".
        holder.reMaiPrice.setText("￥"+hotBeanList.get(position).getPrice());
        // A yuanjia value of "99" is shown as "热卖结束价 ￥99".
        holder.reMaiYuanJia.setText("热卖结束价 ￥"+hotBeanList.get(position).getYuanjia());

        // The listener is checked at bind time. A listener set after a row is bound only reaches
        // that row once it is bound again.
        if(mOnItemClickListener != null){
            holder.reMaiItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the holder's current position at click time, so a row that has moved
                    // since binding still reports where it is now.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.OnItemClick(holder.reMaiItem, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        return hotBeanList != null &&  hotBeanList.size() > 0 ? hotBeanList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.reMaiItem) RelativeLayout reMaiItem;
        @Bind(R.id.iv_ReMaiPic) ImageView ivReMaiPic;
        @Bind(R.id.tv_reMaiContent) TextView tvReMaiContent;
        @Bind(R.id.reMaiPrice) TextView reMaiPrice;
        @Bind(R.id.reMaiYuanJia) TextView reMaiYuanJia;
        @Bind(R.id.goBuy) TextView goBuy;



        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through ReMaiRecycler_Adapter$ViewHolder$$ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }
    //1.第一步 定义接口及方法
    public interface OnItemClickListener{
        void OnItemClick(View view, int position);
    }

    //2.第二步 定义方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        // Replaces any earlier listener. Rows that are already bound keep the listener they were
        // given.
        mOnItemClickListener = onItemClickListener;
    }
}
