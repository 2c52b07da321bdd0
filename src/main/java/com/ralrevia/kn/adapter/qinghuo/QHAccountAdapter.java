/*
 * Shows order lines from a list of QingHuoAccount_Bean.ResultBean.ProlistBean in a RecyclerView,
 * one row per entry. Each row gets a Glide-loaded image, the title, the getChicun value with a
 * fixed suffix, the price with a currency sign and the bought count. The rows register no click
 * listener.
 */
package com.ralrevia.kn.adapter.qinghuo;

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
import com.ralrevia.kn.bean.qinghuo.QingHuoAccount_Bean;

import java.util.List;

public class QHAccountAdapter extends RecyclerView.Adapter<QHAccountAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<QingHuoAccount_Bean.ResultBean.ProlistBean> proListBean;

    public QHAccountAdapter(Context context, List<QingHuoAccount_Bean.ResultBean.ProlistBean> list) {
        this.mContext = context;
        this.proListBean = list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.account_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(mContext)
                .load(proListBean.get(position).getPic_path())
                .error(R.mipmap.zhwt)
                .placeholder(R.mipmap.zhwt)
                .into(holder.RVAccountPic);

        holder.tvGoodsName.setText(proListBean.get(position).getTitle());
        // The getChicun value comes first and the fixed suffix follows, so a value of 20 gives
        // "20" followed by the suffix.
        holder.tvGoodsName2.setText(proListBean.get(position).getChicun() + "件以内");
        holder.tvGoodsPrice.setText("￥" + proListBean.get(position).getPrice());
        // A buy count of 3 shows as "x3".
        holder.tvGoodsNum.setText("x" + String.valueOf(proListBean.get(position).getBuy_count()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before data arrives, and
        // onBindViewHolder is not called while the count is zero.
        return proListBean != null ? proListBean.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.RVAccountPic)
        ImageView RVAccountPic;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_name2)
        TextView tvGoodsName2;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.rl_3)
        RelativeLayout rl3;
        @Bind(R.id.tv_goods_num)
        TextView tvGoodsNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
