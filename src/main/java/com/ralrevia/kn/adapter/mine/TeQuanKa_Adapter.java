/*
 * RecyclerView adapter that lists TeQuanKa_Bean results as privilege-card rows. Each row shows a
 * status image and the card's start and end time. onBindViewHolder picks the image from the status
 * string. Each ViewHolder sets one click handler at creation, which forwards the row view and its
 * current position to the listener held in onClickListener.
 */
package com.ralrevia.kn.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrevia.kn.R;
import com.ralrevia.kn.bean.mine.TeQuanKa_Bean;

import java.util.List;

/**
 * 特权卡Adapter
 */

public class TeQuanKa_Adapter extends RecyclerView.Adapter<TeQuanKa_Adapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<TeQuanKa_Bean.ResultBean> resultBeanList;

    /**
     * Optional. Clicks are dropped while it is null.
     */
    private OnClickListener onClickListener;

    public TeQuanKa_Adapter(Context context, List<TeQuanKa_Bean.ResultBean> resultBeanList){
        this.mContext = context;
        this.resultBeanList = resultBeanList;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching it, so the layout params from the XML are
        // kept.
        View view = mLayoutInflater.inflate(R.layout.tequanka_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The status is compared as a string: "0", "1" and "2" each pick a different image. Any
        // other value sets no image, so the view keeps what it showed before, either the layout's
        // image or a recycled row's. A null status throws a NullPointerException here.
        if(resultBeanList.get(position).getStatus().equals("0")){
            holder.useTeQuanKa.setImageResource(R.mipmap.weishiyong);
        }else if(resultBeanList.get(position).getStatus().equals("1")){
            holder.useTeQuanKa.setImageResource(R.mipmap.yishiyong);
        }else if(resultBeanList.get(position).getStatus().equals("2")){
            holder.useTeQuanKa.setImageResource(R.mipmap.guoqi);
        }
        // Both times are shown exactly as the bean returns them.
        holder.startTime.setText(resultBeanList.get(position).getAddtime());
        holder.endTime.setText(resultBeanList.get(position).getEndtime());
    }

    @Override
    public int getItemCount() {
        // A null list gives 0. No other check is made.
        return resultBeanList != null ? resultBeanList.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.useTeQuanKa)
        ImageView useTeQuanKa;
        @Bind(R.id.startTime)
        TextView startTime;
        @Bind(R.id.endTime)
        TextView endTime;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Attached once per holder. The field is checked at click time, so a listener set
            // after the holders exist still receives clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClickListener != null){
                        // getLayoutPosition gives the row's current index, so a row that moved
                        // after binding still reports the right position.
                        onClickListener.onClickListener(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Takes effect for existing rows too, since clicks look the field up when they happen.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callback for row clicks. QHTeQuanKa_Adapter also accepts this same interface.
     */
    public interface OnClickListener{
        void onClickListener(View view, int position);
    }


}
