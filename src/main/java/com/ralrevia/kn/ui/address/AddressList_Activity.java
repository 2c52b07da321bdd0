/*
 * Shows the signed-in user's delivery addresses and lets the user delete, edit, add or pick one.
 * onCreate calls netWork, which fetches the list with the user token; when the status is 1, the
 * result goes to setData, which builds the RecyclerView and routes item clicks. Editing and adding
 * open Add_AddressActivity, and a result code of 1 makes netWork reload the list. Picking an
 * address returns it with result code 6, asks the server to make it the default through
 * setDefaultAddress, then finishes the screen. The dialog field is shared by both requests and
 * onDestroy.
 */
package com.ralrevia.kn.ui.address;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.adapter.address.AddressAdapter;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.address.AddressList_Bean;
import com.ralrevia.kn.utils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;
import com.zwy.kutils.widget.loadingdialog.widget.DividerItemDecoration;

import java.util.List;

import org.json.JSONObject;

public class AddressList_Activity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.mRecycler_Address)
    RecyclerView mRecyclerAddress;
    @Bind(R.id.add_Address)
    TextView addAddress;
    /**
     * Holds the latest loading dialog. Each request's onStart replaces it, and onFinish and
     * onDestroy dismiss it.
     */
    private Dialog dialog;
    /**
     * Set in setData. The delete confirmation calls removeData on it, and a successful
     * setDefaultAddress calls notifyDataSetChanged on it.
     */
    private AddressAdapter addressAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        // Must follow setContentView and precede any use of the bound fields, which stay null
        // until this call.
        ButterKnife.bind(this);
        titleName.setText("我的收货地址");
        // The RecyclerView gets no adapter until this request succeeds with status 1.
        netWork();
    }

    private void netWork() {
        // The user token is sent as a query parameter, and the anonymous Callback handles the raw
        // string itself.
        OkGo.<String>get("https://shop-api.example/api.php/memberAddress/adlist")
                .params("token",UserInfo.getUserToken(AddressList_Activity.this))
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // The dialog is assigned only here, so onFinish depends on onStart having
                        // run for this request.
                        dialog = DialogUIUtils.showLoadingHorizontal(AddressList_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String ms = response.body();
                            LogUtils.showLargeLog("地址列表：" + ms, 3900, "addressList");

                            // Gson maps the body onto AddressList_Bean. A malformed body throws,
                            // the catch below handles it, and the list stays as it was.
                            AddressList_Bean addressList_bean = new Gson().fromJson(ms, AddressList_Bean.class);
                            // Only status 1 updates the list; any other status leaves the screen
                            // unchanged without a message.
                            if (addressList_bean.getStatus() == 1) {
                                setData(addressList_bean.getResult());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        try {

                            String ms = response.body();
                            // Cached responses are only logged and never shown.
                            LogUtils.showLargeLog("个人中心缓存："+ms, 3900, "mine");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are only logged; onFinish still closes the dialog.
                        Log.d("error","error:"+response.message());
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after both success and error, so the dialog closes
                        // in either case.
                        dialog.dismiss();
                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        // Reads the whole body as a string, which onSuccess later receives as
                        // response.body().
                        return response.body().string();
                    }
                });
    }

    /**
     * Each call installs a new layout manager and a new adapter over the given list, so a reload
     * from onActivityResult replaces the previous adapter. The click listener captures
     * resultBeanList, so adapter positions index into this list.
     */
    private void setData(List<AddressList_Bean.ResultBean> resultBeanList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerAddress.setLayoutManager(linearLayoutManager);
        mRecyclerAddress.addItemDecoration(new DividerItemDecoration(this,10,true));
        addressAdapter = new AddressAdapter(this,resultBeanList);
        mRecyclerAddress.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The adapter reports which child view was tapped, so this one listener dispatches
                // delete, edit and select by view id.
                switch (view.getId()){
                    case R.id.del_address:

                        // Removal happens only when the confirm button is tapped; the cancel
                        // listener does nothing.
                        DialogUIUtils.showTwoButtonAlertDialog(AddressList_Activity.this, "提示", "是否删除",
                                "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }, "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // position is final so this inner listener can use the value
                                // captured when the item was tapped.
                                addressAdapter.removeData(position);
                            }
                        }, false);
                        break;
                    case R.id.write_address:
                        Intent intent = new Intent(AddressList_Activity.this,Add_AddressActivity.class);
                        Bundle bundle = new Bundle();
                        // Passes the fields for editing. Province, city and area are joined with
                        // "---", so A, B and C become "A---B---C".
                        bundle.putString("id",resultBeanList.get(position).getId());
                        bundle.putString("name",resultBeanList.get(position).getName());
                        bundle.putString("mobile",resultBeanList.get(position).getMobile());
                        bundle.putString("address",
                                resultBeanList.get(position).getProvince()+"---"+
                                        resultBeanList.get(position).getCity()+"---"+
                                        resultBeanList.get(position).getArea());
                        bundle.putString("dizhi",resultBeanList.get(position).getAddr());
                        intent.putExtras(bundle);
                        // Request code 1; onActivityResult reloads on result code 1 without
                        // checking which request it came from.
                        startActivityForResult(intent,1);
                        break;
                    case R.id.addr:

                        // Return the chosen address to the caller and make it the default one
                        Intent rIntent = new Intent();
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("Name",resultBeanList.get(position).getName());
                        bundle1.putString("Tel",resultBeanList.get(position).getMobile());
                        bundle1.putString("Address_id",resultBeanList.get(position).getId());
                        // Here the four parts are joined with no separator, so province A, city B,
                        // area C and addr D become "ABCD".
                        bundle1.putString("Address",
                                resultBeanList.get(position).getProvince()+
                                        resultBeanList.get(position).getCity()+
                                        resultBeanList.get(position).getArea()+
                                        resultBeanList.get(position).getAddr());
                        rIntent.putExtras(bundle1);
                        // The calling screen receives result code 6 along with these extras.
                        setResult(6,rIntent);

                        // The default-address request starts just before finish(), so its
                        // callbacks run while the activity is finishing.
                        setDefaultAddress(UserInfo.getUserToken(AddressList_Activity.this),
                                resultBeanList.get(position).getId());
                        finish();
                        break;
                    default:
                                    break;
                            }


            }
        });
    }

    /**
     * Both this annotation and the view binder send the add and back clicks here. Add opens
     * Add_AddressActivity with request code 1, and back closes the screen.
     */
    @OnClick({R.id.add_Address, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_Address:
                Intent intent = new Intent(this,Add_AddressActivity.class);
                startActivityForResult(intent,1);
                break;
            case R.id.back:
                finish();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only result code 1 reloads the list, whether it comes from the add flow or the edit
        // flow.
        if(resultCode==1){
            netWork();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Picking an address finishes the list while setDefaultAddress still shows its loading dialog
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Sends the token and the address id. On status 1 it calls notifyDataSetChanged so the adapter
     * redraws, and it shares the dialog field with netWork.
     */
    private void setDefaultAddress(String token, String id) {
        OkGo.<String>get("https://shop-api.example/api.php/memberAddress/setDefault")
                .params("token", token)
                .params("id", id)
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(AddressList_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String ms = response.body();
                            LogUtils.showLargeLog("默认地址:"+ms,3900,"setDefaultAddress");
                            // Reads "status" through JSONObject. A missing key or an invalid body
                            // throws, and the catch below handles it.
                            JSONObject jsonObject = new JSONObject(ms);
                            if(jsonObject.getInt("status") == 1){
                                addressAdapter.notifyDataSetChanged();
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.d("error","error:"+response.message());
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error, and expects onStart to have set the dialog.
                        dialog.dismiss();
                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        // The body string read here becomes response.body() in onSuccess.
                        return response.body().string();
                    }

                });

    }
}
