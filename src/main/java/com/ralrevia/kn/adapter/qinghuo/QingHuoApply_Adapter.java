/*
 * Shows QingHuoApply_Bean.ResultBean entries in a RecyclerView, one row per entry. Each row
 * displays data only from the first element of the entry's sublist: its product info gives the
 * image, title, getChicun line and price, and the element itself gives the bought count. A null
 * list yields no rows, and taps are passed to an optional OnItemClickListener read when the tap
 * happens.
 */
package com.ralrevia.kn.adapter.qinghuo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralrevia.kn.R;
import com.ralrevia.kn.bean.qinghuo.QingHuoApply_Bean;

import java.util.List;

public class QingHuoApply_Adapter extends RecyclerView.Adapter<QingHuoApply_Adapter.ViewHolder> {

    private Context mContext;
    private List<QingHuoApply_Bean.ResultBean> resultBeanList;
    private LayoutInflater mLayoutInflater;

    public QingHuoApply_Adapter(Context context, List<QingHuoApply_Bean.ResultBean> list) {
        this.mContext = context;
        this.resultBeanList = list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.qinghuoapply_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each entry needs a non-empty sublist whose first element has non-null product info; an
        // empty sublist makes get(0) throw while binding that row.
        Glide.with(mContext)
                .load(resultBeanList.get(position).getSublist().get(0).getPinfo().getPic_path())
                .error(R.mipmap.zhwt)
                .placeholder(R.mipmap.zhwt)
                .into(holder.qingHuoPic);

        holder.qingHuoContent.setText(resultBeanList.get(position).getSublist().get(0).getPinfo().getTitle());
        // The getChicun value is followed by a fixed suffix, for example "30" followed by that
        // suffix.
        holder.qingHuoContent2.setText(resultBeanList.get(position).getSublist().get(0).getPinfo().getChicun() + "件以内");
        holder.price.setText("￥" + resultBeanList.get(position).getSublist().get(0).getPinfo().getPrice());
        // The buy count comes from the sublist element, not its product info; a count of 2 shows
        // as "x2".
        holder.qingHuoNum.setText("x" + resultBeanList.get(position).getSublist().get(0).getBuy_count());

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never runs and the sublist lookups
        // above are not reached.
        return resultBeanList != null ? resultBeanList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.qingHuoPic)
        ImageView qingHuoPic;
        @Bind(R.id.qingHuoContent)
        TextView qingHuoContent;
        @Bind(R.id.qingHuoContent2)
        TextView qingHuoContent2;
        @Bind(R.id.qingHuoNum)
        TextView qingHuoNum;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.qingHuoItem)
        LinearLayout qingHuoItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        // The listener is read on each tap, so setting it after holders exist
                        // still takes effect for every row.
                        onItemClickListener.OnItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }


    public interface OnItemClickListener{
        void OnItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Passing null turns off tap reporting, because onClick checks for null before each call.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
