/*
 * Shows the products of one ad as items with an image, a title and a price prefixed with "￥".
 * JingXuanRecycler_Adapter creates one of these for each outer row bind and passes it that ad's
 * product list. It then sets the click listener, which each holder's click handler reads when the
 * click happens. Because of that, the listener works even though it is set after the adapter is
 * attached.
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
import com.ralrevia.kn.bean.home.HomeBean;

import java.util.List;

public class JingXuanRecycler_ItemAdapter extends RecyclerView.Adapter<JingXuanRecycler_ItemAdapter.ViewHolder> {

    //精选 recyclerView里面的 recyclerView 适配器

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<HomeBean.ResultBean.AdsBean.PidsarrBean> pidsarrBeanList;

    public JingXuanRecycler_ItemAdapter(Context mContext, List<HomeBean.ResultBean.AdsBean.PidsarrBean> pidsarrBeanList) {
        this.mContext = mContext;
        this.pidsarrBeanList = pidsarrBeanList;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public JingXuanRecycler_ItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the root attributes of jingxuan_item2 are not applied as layout
        // params, and the nested list's layout manager supplies defaults.
        View v = mLayoutInflater.inflate(R.layout.jingxuan_item2, null, false);
        JingXuanRecycler_ItemAdapter.ViewHolder holder = new JingXuanRecycler_ItemAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(JingXuanRecycler_ItemAdapter.ViewHolder holder, int position) {
        // The zhwt image covers both the loading period and a failed load.
        Glide.with(mContext)
                .load(pidsarrBeanList.get(position).getPic_path())
                .error(R.mipmap.zhwt)
                .placeholder(R.mipmap.zhwt)
                .into(holder.jingXuanPrc);

        holder.jingXuanContent.setText(pidsarrBeanList.get(position).getTitle());
        // getPrice's value is converted to text after the prefix, so a price of 59.9 shows as
        // "￥59.9".
        holder.jingXuanPrice.setText("￥" + pidsarrBeanList.get(position).getPrice());

    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 items.
        return (pidsarrBeanList == null || pidsarrBeanList.size() <= 0) ? 0 : pidsarrBeanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * Null until set, and taps are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener;


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.jingXuanPrc)
        ImageView jingXuanPrc;
        @Bind(R.id.jingXuanContent)
        TextView jingXuanContent;
        @Bind(R.id.jingXuanPrice)
        TextView jingXuanPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The reported position is the item's index in the product list for the
                        // current layout, which the outer adapter uses to pick the product.
                        mOnItemClickListener.OnItemClick(view, getLayoutPosition());
                    }
                }
            });
        }
    }

}
