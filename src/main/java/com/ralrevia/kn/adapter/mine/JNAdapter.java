/*
 * Shows coupon records in a RecyclerView: onCreateViewHolder inflates jn_item and caches its three
 * text views in a ViewHolder, and onBindViewHolder copies the title, the addtime text and the
 * money from the record at that position. The list is kept by reference, so the caller must notify
 * the adapter after changing it.
 */
package com.ralrevia.kn.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrevia.kn.R;
import com.ralrevia.kn.bean.mine.JN_YN_Bean;

import java.util.List;

/**
 * 金牛券/银牛券Adapter: one row per coupon with its title, time and amount.
 */
public class JNAdapter extends RecyclerView.Adapter<JNAdapter.ViewHolder> {

    private Context mContext;
    private List<JN_YN_Bean.ResultBean.ListBean> listBeen;
    private LayoutInflater mLayoutInflater;

    public JNAdapter(Context context, List<JN_YN_Bean.ResultBean.ListBean> listBeen) {
        this.mContext = context;
        this.listBeen = listBeen;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.jn_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JN_YN_Bean.ResultBean.ListBean listBean = listBeen.get(position);
        holder.jnTitle.setText(listBean.getTitle());
        holder.jnTime.setText(listBean.getAddtime());
        // Concatenation turns the money into text with a 元 suffix, so a money of 50 shows as 50元.
        holder.jnMoney.setText(listBean.getMoney() + "元");
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return listBeen != null ? listBeen.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView jnTitle;
        TextView jnTime;
        TextView jnMoney;

        /**
         * Looks each view up once when the holder is made, so binding only sets text.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            jnTitle = (TextView) itemView.findViewById(R.id.jnTitle);
            jnTime = (TextView) itemView.findViewById(R.id.jnTime);
            jnMoney = (TextView) itemView.findViewById(R.id.jnMoney);
        }
    }
}
