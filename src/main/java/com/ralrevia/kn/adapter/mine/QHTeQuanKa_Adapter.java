/*
 * RecyclerView adapter that lists privilege cards from a QHApplyInfo_Bean result in tequanka_item
 * rows. onBindViewHolder fills each row's start and end time from the list. Each ViewHolder
 * attaches one click handler when it is created, and that handler forwards clicks to whatever
 * listener is set when the click happens.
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
import com.ralrevia.kn.bean.qinghuo.QHApplyInfo_Bean;

import java.util.List;

/**
 * 特权卡Adapter
 */

public class QHTeQuanKa_Adapter extends RecyclerView.Adapter<QHTeQuanKa_Adapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<QHApplyInfo_Bean.ResultBean.TqcardsBean> tqcardsBeen;

    /**
     * Typed with TeQuanKa_Adapter's interface, so callers of setOnClickListener pass that type and
     * not the OnClickListener declared in this class.
     */
    private TeQuanKa_Adapter.OnClickListener onClickListener;

    public QHTeQuanKa_Adapter(Context context, List<QHApplyInfo_Bean.ResultBean.TqcardsBean> tqcards){
        this.mContext = context;
        this.tqcardsBeen = tqcards;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach set to false applies the parent's layout params without
        // adding the view. RecyclerView adds it later itself.
        View view = mLayoutInflater.inflate(R.layout.tequanka_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Both times are set as returned by the bean, with no formatting.
        holder.startTime.setText(tqcardsBeen.get(position).getAddtime());
        holder.endTime.setText(tqcardsBeen.get(position).getEndtime());
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        return tqcardsBeen != null && tqcardsBeen.size()>0 ? tqcardsBeen.size() : 0;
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

            // Set once per holder, not on every bind. It reads the field at click time, so a
            // listener set later still applies to rows that already exist.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onClickListener != null){
                        // Sends the clicked view along with the holder's position at the moment of
                        // the click.
                        onClickListener.onClickListener(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public void setOnClickListener(TeQuanKa_Adapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onClickListener(View view, int position);
    }


}
