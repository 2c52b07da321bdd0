/*
 * Shows bank cards in a RecyclerView, one row per BackList_Bean.ResultBean, and reports row taps
 * to an optional listener. The adapter keeps the caller's list itself, not a copy, so changes to
 * that list appear once the adapter is notified. Each row is inflated from backlist_layout, its
 * views are bound in ViewHolder, and it is filled in onBindViewHolder.
 */
package com.ralrevia.kn.adapter.tixian;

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
import com.ralrevia.kn.bean.back.BackList_Bean;
import com.ralrevia.kn.utils.GlideRoundTransform;

import java.util.List;

public class RVBackListAdapter extends RecyclerView.Adapter<RVBackListAdapter.ViewHolder> {

    private OnClickListener onClickListener;
    private Context mContext;
    private List<BackList_Bean.ResultBean> resultBeanList;//集合
    //获得一个layoutInflater
    private LayoutInflater mLayoutInflater;

    public RVBackListAdapter(Context context, List<BackList_Bean.ResultBean> beanList) {
        this.mContext = context;
        resultBeanList = beanList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RVBackListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获得我们要inflate的item的layout
        View view = mLayoutInflater.inflate(R.layout.backlist_layout, null, false);
        RVBackListAdapter.ViewHolder viewHolder = new RVBackListAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * Fills one row from the bean at position. Glide loads the logo with a GlideRoundTransform of
     * 45, the bank name comes from getCardbank, and the label is built around getWei, so a getWei
     * of "1234" gives 尾号1234储蓄卡.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //这里需要的是将相应位置的数据和特定的viewhodler进行绑定
        Glide.with(mContext)   //指定Context
                .load(resultBeanList.get(position).getPic_path())   //指定图片的url
                .transform(new GlideRoundTransform(mContext, 45))
                .into(holder.backLogo);     //指定图片展示位置
        holder.backName.setText(resultBeanList.get(position).getCardbank());
        holder.weiHao.setText("尾号" + resultBeanList.get(position).getWei()+"储蓄卡");
        // The check mark shows only when getIsdefault is exactly "1". Setting GONE in the else
        // branch matters because holders are reused and would otherwise keep an earlier row's
        // mark.
        if (resultBeanList.get(position).getIsdefault().equals("1")) {
            holder.duiGou.setVisibility(View.VISIBLE);
        } else {
            holder.duiGou.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        return resultBeanList != null ? resultBeanList.size() : 0;
    }

    /**
     * The holder is an inner class so its click handler can read the adapter's onClickListener
     * field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.backLogo)
        ImageView backLogo;
        @Bind(R.id.backName)
        TextView backName;
        @Bind(R.id.weiHao)
        TextView weiHao;
        @Bind(R.id.duiGou)
        ImageView duiGou;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //如果设置了回调，则设置点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the rows exist still
                    // gets taps, and with none set taps are ignored. getLayoutPosition gives the
                    // row's position as it is currently laid out.
                    if (onClickListener != null) {
                        onClickListener.onClickListener(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    //define interface
    public interface OnClickListener {
        void onClickListener(View view, int position);
    }

    /**
     * Replaces any earlier listener, and passing null turns tap reporting off.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
