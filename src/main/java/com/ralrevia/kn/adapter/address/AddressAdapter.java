/*
 * Lists the user's saved delivery addresses and lets each row be edited, deleted or made the
 * default. onBindViewHolder fills a row from its ResultBean and wires its clicks. Taps on edit,
 * delete and the row itself go to the registered OnItemClickListener. The radio button is handled
 * here: it marks that bean as default and all others as not default, then sends the change to the
 * server through setDefaultAddress. removeData sends a delete request and drops the item from the
 * list at once, and both requests keep a loading dialog in the shared dialog field from start to
 * finish.
 */
package com.ralrevia.kn.adapter.address;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrevia.kn.R;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.address.AddressList_Bean;
import com.ralrevia.kn.utils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 个人中心收货地址的适配器
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * The caller's list. Defaults are changed in place and rows are removed from it, so the caller
     * sees these changes too.
     */
    private List<AddressList_Bean.ResultBean> resultBeanList;

    /**
     * Checked when each row is bound, so rows bound while it is null get no edit, delete or row
     * click handlers until they are bound again.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Maps a position to the checked state of its radio button. It is cleared on every default
     * click, so it holds at most one entry.
     */
    private SparseBooleanArray mSelectArray;

    /**
     * Loading dialog of the latest request: onStart sets it and onFinish dismisses it.
     */
    private Dialog dialog;

    // 设置回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public AddressAdapter(Context context, List<AddressList_Bean.ResultBean> resultBeanList) {
        mContext = context;
        this.resultBeanList = resultBeanList;
        mLayoutInflater = LayoutInflater.from(mContext);
        mSelectArray = new SparseBooleanArray();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        {
            //不挂到父布局上
            View view = mLayoutInflater.inflate(R.layout.address_item, null, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Each of the three callbacks passes the clicked view, which is how the listener tells
        // edit, delete and row taps apart.
        if (mOnItemClickListener != null) {
            //设置回调接口
            holder.writeAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind call,
                    // because the row may have moved since it was bound.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.writeAddress, position);
                }
            });
            holder.delAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.delAddress, position);
                }
            });
            holder.addr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.addr, position);
                }
            });
        }
        holder.defaultAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getLayoutPosition();
                // Clearing first keeps only this row's state, so a radio checked earlier in
                // another row is not checked again when that row is rebound.
                mSelectArray.clear();
                mSelectArray.put(position, holder.defaultAddress.isChecked());
                //全部置成未选中
                setSelectAll();
                // Must come after setSelectAll, which sets every bean to "2"; in the other order
                // this row would be reset as well.
                resultBeanList.get(position).setIsDefault("1");
                // Sends the chosen address id with the user's token. The local list has already
                // been updated before the reply arrives.
                setDefaultAddress(UserInfo.getUserToken(mContext), resultBeanList.get(position).getId());
                // Redraws every row so that the radio of the previous default becomes unchecked.
                notifyDataSetChanged();
            }
        });
        // A recycled holder keeps its old checked state, so the state is reset from mSelectArray
        // first and then overridden by the bean.
        holder.defaultAddress.setChecked(mSelectArray.get(position, false));

        // isDefault "1" checks the radio and "2" unchecks it; any other number leaves the state
        // taken from mSelectArray.
        if (Integer.valueOf(resultBeanList.get(position).getIsDefault()) == 1) {
            holder.defaultAddress.setChecked(true);
        } else if (Integer.valueOf(resultBeanList.get(position).getIsDefault()) == 2) {
            holder.defaultAddress.setChecked(false);
        }

        holder.addressName.setText(resultBeanList.get(position).getName());
        holder.addressTel.setText(resultBeanList.get(position).getMobile());
        // Province, city, area and street are joined with no separator between them.
        holder.addressContent.setText(resultBeanList.get(position).getProvince() + resultBeanList.get(position).getCity() + resultBeanList.get(position).getArea() + resultBeanList.get(position).getAddr());
    }

    /**
     * Returns the live array, not a copy.
     */
    public SparseBooleanArray getmSelectArray() {
        return mSelectArray;
    }

    /**
     * Marks every address in the list as not default ("2"). The radio handler then marks the
     * chosen address as "1".
     */
    public void setSelectAll() {
        for (int i = 0; i < resultBeanList.size(); i++) {
            resultBeanList.get(i).setIsDefault("2");
        }
    }

    /**
     * The id is read before the item is removed, because after removal the same position points at
     * another bean. The row is removed and animated out without waiting for the server's reply.
     * position must be a valid index, or get and remove throw.
     */
    public void removeData(int position) {
        delAddress(UserInfo.getUserToken(mContext), resultBeanList.get(position).getId());
        //移除已经被删除的item
        resultBeanList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return resultBeanList != null && resultBeanList.size() > 0 ? resultBeanList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.address_name)
        TextView addressName;
        @Bind(R.id.address_tel)
        TextView addressTel;
        @Bind(R.id.address_content)
        TextView addressContent;
        @Bind(R.id.default_address)
        RadioButton defaultAddress;
        @Bind(R.id.write_address)
        TextView writeAddress;
        @Bind(R.id.del_address)
        TextView delAddress;
        @Bind(R.id.addr)
        LinearLayout addr;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sends token and id as query parameters to the setDefault endpoint. convertResponse reads the
     * body as a string and onSuccess parses it as JSON. A status of 1 redraws all rows; any other
     * status, or a parse error, changes nothing here.
     */
    private void setDefaultAddress(String token, String id) {
        OkGo.<String>get("https://shop.example/api.php/memberAddress/setDefault")
                .params("token", token)
                .params("id", id)
                .execute(new Callback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // Kept in the shared field so that onFinish can dismiss it.
                        dialog = DialogUIUtils.showLoadingHorizontal(mContext, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String json = response.body();
                            LogUtils.showLargeLog("默认地址:" + json, 3900, "setDefaultAddress");
                            JSONObject jsonObject = new JSONObject(json);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failure is only logged; the default already set in the local list
                        // stays as it is.
                        Log.d("error", "error:" + response.message());
                    }

                    @Override
                    public void onFinish() {
                        // Runs after either success or error and closes the dialog opened in
                        // onStart.
                        dialog.dismiss();
                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }
                });
    }

    /**
     * Follows the same flow as setDefaultAddress, but against the delete endpoint. By the time the
     * reply arrives the item is already gone from the list, so a status of 1 only redraws the
     * remaining rows.
     */
    private void delAddress(String token, String id) {
        OkGo.<String>get("https://shop.example/api.php/memberAddress/del")
                .params("token", token)
                .params("id", id)
                .execute(new Callback<String>() {
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(mContext, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String json = response.body();
                            LogUtils.showLargeLog("删除地址:" + json, 3900, "delAddress");
                            JSONObject jsonObject = new JSONObject(json);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logged; the row removed in removeData is not put back.
                        Log.d("error", "error:" + response.message());
                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }
                });
    }
}
