/*
 * Shows a list of FenLei_Bean.ResultBean entries as rows, each with an image loaded by Glide from
 * the entry's picture path and the entry's class name as text. The constructor keeps a reference
 * to the caller's list, and each bind reads from it directly. The row listener lives in an adapter
 * field that every holder's click handler reads when the click happens. A listener set after rows
 * already exist therefore still receives their clicks.
 */
package com.ralrevia.kn.adapter.fenlei;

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
import com.ralrevia.kn.bean.feilei.FenLei_Bean;

import java.util.List;

public class FenLeiAdapter extends RecyclerView.Adapter<FenLeiAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<FenLei_Bean.ResultBean> resultBeanList;

    public FenLeiAdapter(Context mContext, List<FenLei_Bean.ResultBean> resultBeanList) {
        this.mContext = mContext;
        this.resultBeanList = resultBeanList;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public FenLeiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root attributes of item_home are not turned into layout params,
        // so the RecyclerView's layout manager supplies its default params for the row.
        View v = mLayoutInflater.inflate(R.layout.item_home, null, false);
        FenLeiAdapter.ViewHolder holder = new FenLeiAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(FenLeiAdapter.ViewHolder holder, int position) {
        // The zhwt image shows while the picture loads and stays in place if the load fails.
        Glide.with(mContext)
                .load(resultBeanList.get(position).getPic_path())
                .error(R.mipmap.zhwt)
                .placeholder(R.mipmap.zhwt)
                .into(holder.fenLeiPhoto);
        holder.itemHomeContent.setText(resultBeanList.get(position).getClass_name());
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0, so a null list can be passed without this method
        // throwing.
        return (resultBeanList == null || resultBeanList.size() <= 0) ? 0 : resultBeanList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.fenLei_photo)
        ImageView fenLeiPhoto;
        @Bind(R.id.item_home_content)
        TextView itemHomeContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // getLayoutPosition is the row's place in the current layout when the
                        // click happens, not the position it was bound at.
                        mOnItemClickListener.OnItemClick(v, getLayoutPosition());
                    }
                }
            });

        }
    }

    /**
     * Null until setOnItemClickListener is called, and clicks are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }
}
