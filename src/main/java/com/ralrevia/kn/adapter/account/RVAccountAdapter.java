/*
 * Shows the products of an order in a RecyclerView, one row per ProlistBean in the list given to
 * the constructor. onCreateViewHolder inflates a row and the ViewHolder binds its five views
 * through ButterKnife. onBindViewHolder then fills them from the bean at that position and loads
 * the picture with Glide. The adapter keeps the caller's list itself, not a copy, so changes the
 * caller makes show up after a notify call.
 */
package com.ralrevia.kn.adapter.account;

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
import com.ralrevia.kn.bean.Account_Bean;

import java.util.List;

/**
 * 个人中心订单列表
 */
public class RVAccountAdapter extends RecyclerView.Adapter<RVAccountAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;

    private List<Account_Bean.ResultBean.ProlistBean> proListBean;
    private Context mContext;


    /**
     * The inflater is built from the given context, which Glide also uses later to load pictures.
     */
    public RVAccountAdapter(Context context, List<Account_Bean.ResultBean.ProlistBean> proListBean) {
        mContext = context;
        this.proListBean = proListBean;
       mLayoutInflater=LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        {
            //不挂到父布局上
            View view = mLayoutInflater.inflate(R.layout.account_item, null, false);
            // Because the root is null, the row's own layout_width and layout_height are not
            // resolved against the RecyclerView.
            return new ViewHolder(view);
        }
    }

    /**
     * Every value comes from the bean at position: the price gets a ￥ prefix and the count a *
     * prefix, so a price of 12.5 and a count of 3 show as ￥12.5 and *3. The placeholder image
     * shows while the picture loads and stays there if loading fails.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        //加载订单图片
        Glide.with(mContext).load(proListBean.get(position).getPic_path())
                .error(R.mipmap.zhwt)
                .placeholder(R.mipmap.zhwt)
                .into(holder.RVAccountPic);

        //加载订单中间姓名
        holder.tvGoodsName.setText(proListBean.get(position).getTitle());

        //加载订单名称
        holder.tvGoodsName2.setText(proListBean.get(position).getTitle2());

        //加载订单价格
        holder.tvGoodsPrice.setText("￥"+proListBean.get(position).getPrice());
        //加载订单数量
        holder.tvGoodsNum.setText("*"+proListBean.get(position).getBuy_count());




    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data has arrived.
        return proListBean != null && proListBean.size() > 0 ? proListBean.size() : 0;
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.RVAccountPic)
        ImageView RVAccountPic;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_name2)
        TextView tvGoodsName2;
        @Bind(R.id.tv_goods_num)
        TextView tvGoodsNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
