/*
 * Feeds message entries into a RecyclerView. Each row shows a title, introduction, time and a
 * status image whose visibility follows the entry's read flag. Each holder sets a click listener
 * on its item view, which passes row clicks, with the row's layout position, to the optional
 * OnClickListener set through setOnClickListener. The list is held by reference, so the caller
 * keeps ownership of it.
 */
package com.ralrevia.kn.adapter.mine.liu_yan;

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
import com.ralrevia.kn.bean.xiaoxi.XiaoXi_Bean;

import java.util.List;

/**
 * 功能描述：你  留言  消息
 */

public class LiuYanAdapter extends RecyclerView.Adapter<LiuYanAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<XiaoXi_Bean.ListBean> listBeen;
    private OnClickListener onClickListener;

    public LiuYanAdapter(Context mContext, List<XiaoXi_Bean.ListBean> listBeen) {
        this.mContext = mContext;
        this.listBeen = listBeen;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View liuyanItem = mLayoutInflater.inflate(R.layout.liuyan_item, null, false);
        ViewHolder viewHolder = new ViewHolder(liuyanItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // 初始化View
        if (listBeen.get(position).getIsread() == 0) {//0 代表未读
            holder.xiaoXiStatus.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility because holders are recycled; without this reset a read
            // row could keep a badge left from an earlier unread one. INVISIBLE keeps the image's
            // space, so the row layout does not shift.
            holder.xiaoXiStatus.setVisibility(View.INVISIBLE);
        }
        holder.xiaoXiTitle.setText(listBeen.get(position).getTitle());
        holder.xiaoXiContent.setText(listBeen.get(position).getIntroduce());
        holder.xiaoXiTime.setText(listBeen.get(position).getAddtime());
    }

    @Override
    public int getItemCount() {
        if (listBeen != null && listBeen.size() > 0) {
            return listBeen.size();
        }
        return 0;
    }

    /**
     * This can be called at any time, even after holders exist, because each click reads the field
     * when it happens; passing null turns click handling off.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.xiaoXiTitle)
        TextView xiaoXiTitle;
        @Bind(R.id.xiaoXiContent)
        TextView xiaoXiContent;
        @Bind(R.id.xiaoXiTime)
        TextView xiaoXiTime;
        @Bind(R.id.xiaoXi_status)
        ImageView xiaoXiStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        // getLayoutPosition gives the row's position at click time, which can
                        // differ from the position given to onBindViewHolder if items have moved
                        // since.
                        onClickListener.onClickListener(view, getLayoutPosition());
                    }
                }
            });
        }
    }

    public interface OnClickListener {
        void onClickListener(View view, int pos);
    }
}
