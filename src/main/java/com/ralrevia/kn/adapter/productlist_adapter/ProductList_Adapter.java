/*
 * Feeds a RecyclerView with product rows taken from a list of ProductList_Bean.ResultBean, one row
 * per entry, each showing an image loaded with Glide, a title and a price with a currency sign in
 * front. The adapter keeps the caller's list by reference, so changes the caller makes to it show
 * up once the caller notifies the adapter. Row taps reach the optional OnItemClickListener given
 * to setOnItemClickListener.
 */
package com.ralrevia.kn.adapter.productlist_adapter;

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
import com.ralrevia.kn.bean.product.ProductList_Bean;

import java.util.List;

public class ProductList_Adapter extends RecyclerView.Adapter<ProductList_Adapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<ProductList_Bean.ResultBean> resultBeanList;

    public ProductList_Adapter(Context context, List<ProductList_Bean.ResultBean> list) {
        this.mContext = context;
        this.resultBeanList = list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.productlist_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The placeholder replaces a recycled holder's previous image while the new one loads, and
        // the same drawable stays if the load fails.
        Glide.with(mContext)
                .load(resultBeanList.get(position).getPic_path())
                .error(R.mipmap.zhwt)
                .placeholder(R.mipmap.zhwt)
                .into(holder.jingXuanPrc);

        holder.jingXuanContent.setText(resultBeanList.get(position).getTitle());
        // A price of 59 reads "￥59": the value is concatenated as returned, with no number
        // formatting.
        holder.jingXuanPrice.setText("￥" + resultBeanList.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        // The list must not be null here, because size() is called on it directly.
        return resultBeanList.size();
    }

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
                public void onClick(View v) {
                    // The listener is read on every click, so it may be set or replaced after
                    // holders exist; getLayoutPosition gives the row's position as currently laid
                    // out.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.OnItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
