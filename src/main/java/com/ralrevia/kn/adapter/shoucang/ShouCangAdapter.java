/*
 * Shows a list of rows, each with an image loaded from a URL, two lines of text and a price. Taps
 * on a row's add button and on the row itself go to one listener. The listener receives the tapped
 * view and position, so the caller tells the two targets apart by the view. The adapter draws from
 * the list given to its constructor and keeps a reference to that list rather than a copy.
 */
package com.ralrevia.kn.adapter.shoucang;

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
import com.ralrevia.kn.bean.shoucang.ShouCang_Bean;

import java.util.List;

public class ShouCangAdapter extends RecyclerView.Adapter<ShouCangAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private List<ShouCang_Bean.ResultBean> resultBeen;
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public ShouCangAdapter(Context context, List<ShouCang_Bean.ResultBean> resultBeen) {
        mContext = context;
        this.resultBeen = resultBeen;
        mLayoutInflater = LayoutInflater.from(mContext);

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.shoucang_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Click handlers are attached only while a listener is set. Rows bound before
        // setOnItemClickListener is called get no handlers until they are bound again.
        if (mOnItemClickListener != null) {
            holder.addShopCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than captured from the bind
                    // call, so it matches the holder's current place in the layout.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.OnItemClick(holder.addShopCar, position);
                }
            });
            holder.shouCangItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.OnItemClick(holder.shouCangItem, position);
                }
            });

        }

        // The same image appears while loading and when the load fails.
        Glide.with(mContext)
                .load(resultBeen.get(position).getPic_path())
                .error(R.mipmap.zhwt)
                .placeholder(R.mipmap.zhwt)
                .into(holder.shouCangPic);
        holder.shouCangContent.setText(resultBeen.get(position).getTitle());
        holder.shouCangContent2.setText(resultBeen.get(position).getTitle2());
        // The price is concatenated after the yuan sign, so a price of 12.5 shows as ￥12.5.
        holder.shouCangPrice.setText("￥" + resultBeen.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        // The count comes from the caller's list, so that list must not be null.
        return resultBeen.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.shouCangItem)
        RelativeLayout shouCangItem;
        @Bind(R.id.shouCangPic)
        ImageView shouCangPic;
        @Bind(R.id.shouCangContent)
        TextView shouCangContent;
        @Bind(R.id.shouCangContent2)
        TextView shouCangContent2;
        @Bind(R.id.shouCangPrice)
        TextView shouCangPrice;
        @Bind(R.id.addShopCar)
        ImageView addShopCar;

        /**
         * Fills the annotated fields from itemView. Every field must be set before
         * onBindViewHolder can use it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
