/*
 * Lists distributors in a RecyclerView: each holder is inflated from fenxiao_item once, and on
 * binding Glide loads the avatar address into the image view while nickname, mobile and addtime go
 * into the three text views. The list is kept by reference and only read here, so the caller must
 * notify the adapter after changing it.
 */
package com.ralrevia.kn.adapter.mine.fenxiao;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrevia.kn.R;
import com.ralrevia.kn.bean.mine.FenXiao_Bean;
import com.ralrevia.kn.utils.GlideRoundTransform;

import java.util.List;

/**
 * 分销员Adapter: one row per distributor with avatar, nickname, phone and joining time.
 */
public class FenXiaoAdapter extends RecyclerView.Adapter<FenXiaoAdapter.ViewHolder> {

    private Context mContext;
    private List<FenXiao_Bean.ResultBean> resultBeanList;
    private LayoutInflater mLayoutInflater;

    public FenXiaoAdapter(Context context, List<FenXiao_Bean.ResultBean> resultBeanList) {
        this.mContext = context;
        this.resultBeanList = resultBeanList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.fenxiao_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FenXiao_Bean.ResultBean resultBean = resultBeanList.get(position);
        // The same default image stands in while loading and when the load fails, so a recycled
        // row does not show the previous distributor's avatar during the load; GlideRoundTransform
        // reshapes the loaded bitmap before it is shown.
        Glide.with(mContext)
                .load(resultBean.getAvatar())
                .error(R.mipmap.shehutouxing)
                .placeholder(R.mipmap.shehutouxing)
                .transform(new GlideRoundTransform(mContext, 45))
                .into(holder.fxAvatar);
        holder.fxNickName.setText(resultBean.getNickname());
        holder.fxPhone.setText(resultBean.getMobile());
        holder.fxTime.setText(resultBean.getAddtime());
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return resultBeanList != null ? resultBeanList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView fxAvatar;
        TextView fxNickName;
        TextView fxPhone;
        TextView fxTime;

        /**
         * Looks each view up once when the holder is made, so binding only sets text and starts
         * the image load.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            fxAvatar = (ImageView) itemView.findViewById(R.id.fxAvatar);
            fxNickName = (TextView) itemView.findViewById(R.id.fxNickName);
            fxPhone = (TextView) itemView.findViewById(R.id.fxPhone);
            fxTime = (TextView) itemView.findViewById(R.id.fxTime);
        }
    }
}
