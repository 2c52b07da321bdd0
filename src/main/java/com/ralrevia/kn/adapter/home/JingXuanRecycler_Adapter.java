/*
 * Shows one row per AdsBean: a header image and a horizontal nested list of that ad's pidsarr
 * products. Each bind creates a new JingXuanRecycler_ItemAdapter for the nested list. A tap on the
 * header goes to the optional listener set on this adapter. A tap on a product shows a toast with
 * the product's id and starts CommodityInfo_Activity, passing that id in a Bundle under the key
 * "id". The holder does no click wiring itself, so all handlers are attached during
 * onBindViewHolder.
 */
package com.ralrevia.kn.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralrevia.kn.R;
import com.ralrevia.kn.bean.home.HomeBean;
import com.ralrevia.kn.ui.product_list.CommodityInfo_Activity;
import com.ralrevia.kn.utils.GridDividerItemDecoration;
import com.ralrevia.kn.utils.ToastUtils;

import java.util.List;

public class JingXuanRecycler_Adapter extends RecyclerView.Adapter<JingXuanRecycler_Adapter.ViewHolder> {
    //精选 recyclerView 适配器

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<HomeBean.ResultBean.AdsBean> adsBeanList;

    public JingXuanRecycler_Adapter(Context mContext, List<HomeBean.ResultBean.AdsBean> adsBeanList) {
        this.mContext = mContext;
        this.adsBeanList = adsBeanList;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public JingXuanRecycler_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.jingxuan_item, null, false);
        JingXuanRecycler_Adapter.ViewHolder holder = new JingXuanRecycler_Adapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Glide.with(mContext)
                .load(adsBeanList.get(position).getPic_path())
                .error(R.mipmap.zhwt)
                .placeholder(R.mipmap.zhwt)
                .into(holder.jingXuanHeadPic);

        // The listener is checked at bind time. Headers bound before setOnItemClickListener is
        // called get no click handler until they are bound again.
        if (mOnItemClickListener != null) {
            holder.jingXuanHeadPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read from the holder when the click happens rather than
                    // taken from the bound position, so it follows the holder if rows move.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.OnItemClick(holder.jingXuanHeadPic, pos);
                }
            });
        }

        // A new horizontal, non-reversed manager is set on every bind and replaces whatever
        // manager the recycled nested list had.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.jingXuanItemRecycler.setLayoutManager(linearLayoutManager);
        // addItemDecoration adds to what the recycled view already has, so the divider is added
        // only on the holder's first bind.
        if (holder.jingXuanItemRecycler.getItemDecorationCount() == 0)
            holder.jingXuanItemRecycler.addItemDecoration(new GridDividerItemDecoration(10, mContext.getResources().getColor(R.color.colorWhite)));
        // The nested adapter wraps this ad's own pidsarr list, so the nested rows are rebuilt each
        // time the outer row is bound.
        JingXuanRecycler_ItemAdapter recyclerItemAdapter = new JingXuanRecycler_ItemAdapter(mContext, adsBeanList.get(position).getPidsarr());
        holder.jingXuanItemRecycler.setAdapter(recyclerItemAdapter);

        // The product listener captures the outer position from this bind and looks the product up
        // when the click happens. For example, outer position 1 and item 3 read
        // adsBeanList.get(1).getPidsarr().get(3).getId(). It can be set after setAdapter because
        // the item adapter reads its listener only when a click happens.
        recyclerItemAdapter.setOnItemClickListener(new JingXuanRecycler_ItemAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int itemPosition) {
                ToastUtils.showToast(mContext, "点击了" + adsBeanList.get(position).getPidsarr().get(itemPosition).getId());
                Intent intent = new Intent(mContext, CommodityInfo_Activity.class);
                Bundle bundle = new Bundle();
                // CommodityInfo_Activity receives the product id as a String extra named "id".
                bundle.putString("id", adsBeanList.get(position).getPidsarr().get(itemPosition).getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows.
        return (adsBeanList == null || adsBeanList.size() <= 0) ? 0 : adsBeanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * Null until set. While it is null, bound headers get no click handler.
     */
    private OnItemClickListener mOnItemClickListener;


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.jingXuanHeadPic)
        ImageView jingXuanHeadPic;
        @Bind(R.id.jingXuanItemRecycler)
        RecyclerView jingXuanItemRecycler;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
