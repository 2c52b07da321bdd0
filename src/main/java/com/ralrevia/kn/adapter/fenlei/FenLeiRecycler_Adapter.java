/*
 * Shows a fixed menu of five entries, each a built-in image resource paired with a text label,
 * with no outside data. The images and names arrays are parallel: the entry at a position takes
 * its picture and label from the same index in each array. The count comes from images alone. A
 * tap goes through the holder's click handler, which reads the adapter's listener field when the
 * click happens.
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

import com.ralrevia.kn.R;

public class FenLeiRecycler_Adapter extends RecyclerView.Adapter<FenLeiRecycler_Adapter.ViewHolder> {

    /**
     * The arrays must stay the same length and in the same order. getItemCount uses images.length,
     * and bind indexes names with the same position, so a shorter names array would throw when
     * that position is bound.
     */
    private int[] images = new int[]{
            R.mipmap.qinghuo, R.mipmap.xinpin,
            R.mipmap.ziying, R.mipmap.tejia,
            R.mipmap.ren
    };
    private String[] names = new String[]{
            "清货", "新品", "自营", "特价", "热卖"
    };
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public FenLeiRecycler_Adapter(Context mContext) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public FenLeiRecycler_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.fenlei_item, null, false);
        FenLeiRecycler_Adapter.ViewHolder holder = new FenLeiRecycler_Adapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(FenLeiRecycler_Adapter.ViewHolder holder, final int position) {
        holder.tvHomeFenlei.setText(names[position]);
        int iamge = images[position];
        holder.ivHomeFenlei.setImageResource(iamge);

    }

    @Override
    public int getItemCount() {
        // Always 5 with the arrays as shown.
        return images.length;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * Null until set, in which case taps on a row do nothing.
     */
    private OnItemClickListener mOnItemClickListener;


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_homeFenlei)
        ImageView ivHomeFenlei;
        @Bind(R.id.tv_homeFenlei)
        TextView tvHomeFenlei;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The position passed on is the row's current layout position, which is
                        // the index into the two arrays.
                        mOnItemClickListener.OnItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }
}
