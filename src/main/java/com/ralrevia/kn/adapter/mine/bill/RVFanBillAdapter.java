/*
 * Shows a list of refund bill entries in a RecyclerView, one row per list element. Each row fills
 * its time, amount and a fixed status from the element at that position. The adapter keeps a
 * reference to the caller's list, so changes to that list show only after the caller notifies the
 * adapter.
 */
package com.ralrevia.kn.adapter.mine.bill;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrevia.kn.R;
import com.ralrevia.kn.bean.mine.FanKuanBill_Bean;
import com.ralrevia.kn.utils.BigDecimalUtils;

import java.util.List;

/**
 * 功能描述：返款账单适配器
 */

public class RVFanBillAdapter extends RecyclerView.Adapter<RVFanBillAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<FanKuanBill_Bean.ResultBean.ListBean> listBeen;

    public RVFanBillAdapter(Context mContext, List<FanKuanBill_Bean.ResultBean.ListBean> listBeen) {
        this.mContext = mContext;
        this.listBeen = listBeen;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.bill_layout, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.billTime.setText(listBeen.get(position).getAddtime());
        // The amount goes through BigDecimalUtils.toDecimal with 2 as its second argument before
        // it is set as text.
        holder.billMoney.setText(BigDecimalUtils.toDecimal(listBeen.get(position).getMoney(), 2));
        // Every row gets the same status text, whatever the element's data.
        holder.billStatus.setText("已返款");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        if (listBeen != null && listBeen.size() > 0) {
            return listBeen.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.billTime)
        TextView billTime;
        @Bind(R.id.billStatus)
        TextView billStatus;
        @Bind(R.id.billMoney)
        TextView billMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
