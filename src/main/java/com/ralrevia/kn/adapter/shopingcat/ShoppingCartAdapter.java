/*
 * Backs the cart list: the host creates it with a context, hands it the cart rows through
 * setShoppingCartBeanList and registers the two callbacks, and getView then binds each row and
 * wires its buttons. The adapter never changes a row's check state or quantity itself; a tap
 * passes the row position, and for the count buttons the count view and the shown check state, to
 * the host. The delete button differs in that it also calls DeleteShoppingCar with the row id
 * before telling the host.
 */
package com.ralrevia.kn.adapter.shopingcat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrevia.kn.R;
import com.ralrevia.kn.bean.shopingcar.ShopingCar_Bean;
import com.ralrevia.kn.cons.DeleteShoppingCar;

import java.util.List;

/**
 * 购物车Adapter: one row per cart item with a check box, picture, title, spec, price and the
 * quantity with − and +, and a delete button. The row only reports the taps; the host
 * (ShopCarFragment) changes the list and the totals through the two interfaces.
 */
public class ShoppingCartAdapter extends BaseAdapter {

    private Context mContext;
    private List<ShopingCar_Bean.ResultBean> shoppingCartBeanList;
    /**
     * Both callbacks may be null; each tap handler checks before calling, so with no host
     * registered a tap does nothing except the delete request.
     */
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;

    /**
     * The list stays null until setShoppingCartBeanList, and getCount returns 0 until then, so no
     * rows are drawn.
     */
    public ShoppingCartAdapter(Context context) {
        this.mContext = context;
    }

    public void setShoppingCartBeanList(List<ShopingCar_Bean.ResultBean> shoppingCartBeanList) {
        this.shoppingCartBeanList = shoppingCartBeanList;
        // Redraws with the new list at once; the list is kept by reference, so later edits by the
        // host need another notifyDataSetChanged.
        notifyDataSetChanged();
    }

    /**
     * 单选接口
     */
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * 改变商品数量接口
     */
    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public int getCount() {
        return shoppingCartBeanList != null ? shoppingCartBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return shoppingCartBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflating only when no recycled row is given, and keeping all lookups in the tag, avoids
        // findViewById on every scroll.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shopcart_item, parent, false);
            holder = new ViewHolder();
            holder.ckChose = (CheckBox) convertView.findViewById(R.id.ck_chose);
            holder.ivShowPic = (ImageView) convertView.findViewById(R.id.iv_show_pic);
            holder.tvCommodityName = (TextView) convertView.findViewById(R.id.tv_commodity_name);
            holder.tvCommodityAttr = (TextView) convertView.findViewById(R.id.tv_commodity_attr);
            holder.tvCommodityPrice = (TextView) convertView.findViewById(R.id.tv_commodity_price);
            holder.tvSub = (TextView) convertView.findViewById(R.id.tv_sub);
            holder.tvShowNum = (TextView) convertView.findViewById(R.id.tv_show_num);
            holder.tvAdd = (TextView) convertView.findViewById(R.id.tv_add);
            holder.tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ShopingCar_Bean.ResultBean shoppingCartBean = shoppingCartBeanList.get(position);
        // setChecked does not call the click listener set below, so restoring a recycled row's
        // state reports nothing to the host; only a real tap is reported.
        holder.ckChose.setChecked(shoppingCartBean.isChoosed());
        Glide.with(mContext)
                .load(shoppingCartBean.getPic_path())
                .error(R.mipmap.zhwt)
                .placeholder(R.mipmap.zhwt)
                .into(holder.ivShowPic);
        holder.tvCommodityName.setText(shoppingCartBean.getTitle());
        holder.tvCommodityAttr.setText(shoppingCartBean.getPaname());
        // For example a price of 12.50 shows as ￥12.50.
        holder.tvCommodityPrice.setText("￥" + shoppingCartBean.getPrice());
        // Appending "" makes text from the count; passing the int straight to setText would be
        // taken as a string resource id.
        holder.tvShowNum.setText(shoppingCartBean.getBuy_count() + "");

        //单选框按钮
        holder.ckChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInterface != null) {
                    // By the time onClick runs the CheckBox has already toggled, so isChecked is
                    // the new state.
                    checkInterface.checkGroup(position, ((CheckBox) v).isChecked());
                }
            }
        });
        //增加按钮
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modifyCountInterface != null) {
                    // The count view is passed so the host can write the new quantity into it
                    // directly, together with the row's check state as now shown.
                    modifyCountInterface.doIncrease(position, holder.tvShowNum, holder.ckChose.isChecked());
                }
            }
        });
        //删减按钮
        holder.tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modifyCountInterface != null) {
                    modifyCountInterface.doDecrease(position, holder.tvShowNum, holder.ckChose.isChecked());
                }
            }
        });
        //删除按钮: removes the row on the server, then from the list
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteShoppingCar is called with the row id first and whether or not a host is
                // registered; childDelete then gets the position so the host can drop the row from
                // its list.
                DeleteShoppingCar.deleteShoppingCar(mContext, shoppingCartBean.getId());
                if (modifyCountInterface != null) {
                    modifyCountInterface.childDelete(position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        CheckBox ckChose;
        ImageView ivShowPic;
        TextView tvCommodityName;
        TextView tvCommodityAttr;
        TextView tvCommodityPrice;
        TextView tvSub;
        TextView tvShowNum;
        TextView tvAdd;
        TextView tvDelete;
    }

    /**
     * 复选框接口
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param position  元素位置
         * @param isChecked 元素选中与否
         */
        void checkGroup(int position, boolean isChecked);
    }

    /**
     * 改变数量的接口
     */
    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         * @param position      组元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     子元素选中与否
         */
        void doIncrease(int position, View showCountView, boolean isChecked);

        /**
         * Same arguments as doIncrease, for the − button; the adapter sets no lower limit on the
         * count, so any limit is up to the host.
         */
        void doDecrease(int position, View showCountView, boolean isChecked);

        /**
         * 删除子item
         *
         * @param position 元素位置
         */
        void childDelete(int position);
    }
}
