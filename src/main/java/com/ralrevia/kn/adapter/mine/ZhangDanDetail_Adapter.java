/*
 * RecyclerView adapter that lists ZhangDanDetail_Bean entries, one zhangdandetail_item row per
 * entry. Each row shows a type description, a time and an amount. The ViewHolder gets its three
 * text views through ButterKnife, and onBindViewHolder copies one entry into them.
 */
package com.ralrevia.kn.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrevia.kn.R;
import com.ralrevia.kn.bean.mine.ZhangDanDetail_Bean;

import java.util.List;

/**
 * 账单细节Adapter
 */

public class ZhangDanDetail_Adapter extends RecyclerView.Adapter<ZhangDanDetail_Adapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Held by reference, so callers must notify the adapter after changing it.
     */
    private List<ZhangDanDetail_Bean.ResultBean.ListBean> listBean;



    public ZhangDanDetail_Adapter(Context mContext, List<ZhangDanDetail_Bean.ResultBean.ListBean> mZhangDanDetailBean ){
        this.mContext = mContext;
        this.listBean = mZhangDanDetailBean;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root is null here, so layout_* attributes on the row's root element are ignored.
        View view = mLayoutInflater.inflate(R.layout.zhangdandetail_item,null,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tiXianStyle.setText(listBean.get(position).getTypedesc());
        holder.tiXianTime.setText(listBean.get(position).getAddtime());
        // getFuihao() and getMoney() are joined into a single text with nothing between them. With
        // string values such as "-" and "20", the cell reads "-20".
        holder.tiXianJinE.setText(listBean.get(position).getFuihao()+listBean.get(position).getMoney());

    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return listBean !=null ? listBean.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tiXianStyle)
        TextView tiXianStyle;
        @Bind(R.id.tiXianTime)
        TextView tiXianTime;
        @Bind(R.id.tiXianJinE)
        TextView tiXianJinE;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three fields through ZhangDanDetail_Adapter$ViewHolder$$ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }



}
