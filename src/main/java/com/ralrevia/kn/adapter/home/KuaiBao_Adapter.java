/*
 * Shows a list of KuaiBao_Bean.ResultBean entries, each with a title, a click count followed by
 * "人游览", and a picture loaded by Glide with zhwt as the placeholder and error image. The
 * constructor keeps the caller's list, which each bind reads by position. Clicks go through the
 * holder's handler, which reads the adapter's listener field when the click happens, so a listener
 * set at any time applies to all rows.
 */
package com.ralrevia.kn.adapter.home;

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
import com.ralrevia.kn.bean.home.KuaiBao_Bean;

import java.util.List;

public class KuaiBao_Adapter extends RecyclerView.Adapter<KuaiBao_Adapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<KuaiBao_Bean.ResultBean> resultBeenList;

    public KuaiBao_Adapter(Context mContext, List<KuaiBao_Bean.ResultBean> resultBeenList) {
        this.mContext = mContext;
        this.resultBeenList = resultBeenList;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public KuaiBao_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The null parent leaves the root attributes of kuaibao_item out of the layout params, so
        // the layout manager's defaults apply.
        View v = mLayoutInflater.inflate(R.layout.kuaibao_item, null, false);
        KuaiBao_Adapter.ViewHolder holder = new KuaiBao_Adapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(KuaiBao_Adapter.ViewHolder holder, int position) {
        // The count is concatenated with the suffix, so 120 clicks shows as "120人游览".
        holder.youLanNum.setText(resultBeenList.get(position).getClicks() + "人游览");
        holder.kuaiBaoContent.setText(resultBeenList.get(position).getTitle());
        Glide.with(mContext)
                .load(resultBeenList.get(position).getPic_path())
                .error(R.mipmap.zhwt)
                .placeholder(R.mipmap.zhwt)
                .into(holder.KuaiBaoPic);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since size() is called on it
        // directly.
        return resultBeenList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * Null until set, and clicks are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.kuaiBaoContent)
        TextView kuaiBaoContent;
        @Bind(R.id.youLanNum)
        TextView youLanNum;
        @Bind(R.id.KuaiBaoPic)
        ImageView KuaiBaoPic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The view reported is the row's root view, which is also the view the
                        // handler is attached to, together with its current layout position.
                        onItemClickListener.OnItemClick(itemView, getLayoutPosition());
                    }
                }
            });
        }
    }
}
