/*
 * Lists QingHuo_Bean.ResultBean entries in a RecyclerView, one row per entry, showing a
 * Glide-loaded image, the title, a line built from getChicun between a fixed prefix and suffix,
 * and the price with a currency sign. The adapter keeps the caller's list by reference. Row taps
 * are passed to an optional OnItemClickListener, which each holder reads from the adapter when the
 * tap happens.
 */
package com.ralrevia.kn.adapter.qinghuo;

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
import com.ralrevia.kn.bean.qinghuo.QingHuo_Bean;

import java.util.List;

public class QingHuoAdapter extends RecyclerView.Adapter<QingHuoAdapter.ViewHolder> {

    private Context mContext;
    private List<QingHuo_Bean.ResultBean> resultBeanList;
    private LayoutInflater mLayoutInflater;

    public QingHuoAdapter(Context context, List<QingHuo_Bean.ResultBean> resultBeanList){
        this.mContext = context;
        this.resultBeanList = resultBeanList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.qinghuo_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The placeholder covers a recycled holder's old image while loading, and the same
        // drawable stays if the load fails.
        Glide.with(mContext)
                .load(resultBeanList.get(position).getPic_path())
                .error(R.mipmap.zhwt)
                .placeholder(R.mipmap.zhwt)
                .into(holder.qingHuoPic);

        holder.qingHuoContent.setText(resultBeanList.get(position).getTitle());
        // The text is the fixed prefix, then the getChicun value, then the suffix; for 50 the
        // number sits between the two fixed strings.
        holder.qingHuoContent2.setText("清货" + resultBeanList.get(position).getChicun() + "件以内");
        holder.qingHuoPrice.setText("￥" + resultBeanList.get(position).getPrice());

    }

    @Override
    public int getItemCount() {
        // The list must not be null here, because size() is called on it without a check.
        return resultBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.qingHuoPic)
        ImageView qingHuoPic;
        @Bind(R.id.qingHuoContent)
        TextView qingHuoContent;
        @Bind(R.id.qingHuoContent2)
        TextView qingHuoContent2;
        @Bind(R.id.qingHuoPrice)
        TextView qingHuoPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null){
                        // Without a listener the tap is dropped silently; the position passed is
                        // the layout position at the moment of the tap.
                        mOnItemClickListener.OnItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    //声明接口
    public interface OnItemClickListener{
        /**
         * position is the value of getLayoutPosition, which can briefly differ from the adapter
         * position while data changes are pending layout.
         */
        void OnItemClick(View view, int position);
    }

    //声明自定义的接口
   private OnItemClickListener mOnItemClickListener;

    /**
     * Passing null stops tap reporting, since onClick checks the field before each call.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }
}
