/*
 * Shows the checkout screen for a clearance order and hands the order on to payment. onCreate
 * binds the views, then getBundle reads the parameter map passed in the launching intent and
 * netWork sends it to the server. A successful reply is parsed into resultBean, which fills the
 * address block, the product list and both totals. resultBean and serializableMap are shared
 * state: the pay button reuses both to build the payment request, and the address picker's result
 * replaces the shown address.
 */
package com.ralrevia.kn.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.adapter.qinghuo.QHAccountAdapter;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.SerializableMap;
import com.ralrevia.kn.bean.qinghuo.QingHuoAccount_Bean;
import com.ralrevia.kn.cons.GetH5;
import com.ralrevia.kn.ui.address.AddressList_Activity;
import com.ralrevia.kn.ui.pay.PayActivity;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.RecycleViewDivider;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.HashMap;
import java.util.Map;

public class QHAccount_Activity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.noAddress)
    TextView noAddress;
    @Bind(R.id.location)
    ImageView location;
    @Bind(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.haveAddress)
    RelativeLayout haveAddress;
    @Bind(R.id.RVAccount)
    RecyclerView RVAccount;
    @Bind(R.id.ETLiuYan)
    EditText ETLiuYan;
    @Bind(R.id.accountTotal)
    TextView accountTotal;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.totalPrice)
    TextView totalPrice;
    @Bind(R.id.gotoPay)
    TextView gotoPay;
    /**
     * Reused for each screen this activity opens; it is rebuilt on every click.
     */
    private Intent intent;
    private Dialog dialog;
    /**
     * Read from the incoming map in getBundle; the request itself sends the whole map, not these
     * fields.
     */
    private String token, pronum, proid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qhaccount);
        ButterKnife.bind(this);
        titleName.setText("订单结算");
        // Runs after ButterKnife.bind because the network callbacks write to the bound views.
        getBundle();
    }

    /**
     * Without extras no request is made and the screen keeps its empty layout.
     */
    public void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            serializableMap = (SerializableMap) bundle.get("serializableMap");
            token = (String) serializableMap.getMap().get("token");
            proid = (String) serializableMap.getMap().get("proid");
            pronum = (String) serializableMap.getMap().get("pronum");
            // Every entry of the incoming map is sent as a query parameter, so the caller decides
            // the exact request.
            netWork(serializableMap.getMap());
        }
    }

    private void netWork(Map map) {
        OkGo.<String>get("https://shop.example/api.php/CartClear/orderdo")
                .params(map)
                .execute(new Callback<String>() {

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // Stored in a field so onFinish, which follows onStart, can close it.
                        dialog = DialogUIUtils.showLoadingHorizontal(QHAccount_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any parse or view error is caught and only printed, leaving the loading
                        // state as it was.
                        try {
                            String string = response.body();
                            LogUtils.showLargeLog("清货结算:" + string, 3900, "qhaccount");
                            Gson gson = new Gson();
                            QingHuoAccount_Bean qingHuoAccount_bean = gson.fromJson(string, QingHuoAccount_Bean.class);
                            // Status 1 marks success; any other value shows the server's msg as a
                            // toast and leaves the screen unfilled.
                            if (qingHuoAccount_bean.getStatus() == 1) {
                                resultBean = qingHuoAccount_bean.getResult();
                                // With no address only noAddress is made visible; haveAddress
                                // keeps its layout default.
                                if (resultBean.getAddress() != null) {
                                    noAddress.setVisibility(View.GONE);
                                    haveAddress.setVisibility(View.VISIBLE);
                                    tvAddressPhone.setText("收货人:" + resultBean.getAddress().getName() + "   " + resultBean.getAddress().getMobile());
                                    // The four parts are joined with no separator, e.g. province
                                    // "A", city "B", area "C" and addr "12" show as "AB C12"
                                    // without the space, i.e. "ABC12".
                                    tvAddress.setText("收货地址:" + resultBean.getAddress().getProvince() + resultBean.getAddress().getCity() + resultBean.getAddress().getArea() + resultBean.getAddress().getAddr());
                                } else {
                                    noAddress.setVisibility(View.VISIBLE);
                                }
                                // Must follow the assignment of resultBean, since setData reads
                                // the list and totals from it.
                                setData();
                            } else {
                                ToastUtils.showToast(QHAccount_Activity.this, qingHuoAccount_bean.getMsg());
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

    private SerializableMap serializableMap;
    private QingHuoAccount_Bean.ResultBean resultBean;

    /**
     * Fills the product list and the two price labels from resultBean.
     */
    private void setData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RVAccount.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list scrolls together with its enclosing layout.
        RVAccount.setNestedScrollingEnabled(false);
        RVAccount.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        QHAccountAdapter qhAccountAdapter = new QHAccountAdapter(this, resultBean.getProlist());
        RVAccount.setAdapter(qhAccountAdapter);
        // accountTotal shows getZong and totalPrice shows getAllpri; both get the same currency
        // prefix.
        accountTotal.setText("￥" + resultBean.getZong());
        totalPrice.setText("￥" + resultBean.getAllpri());
    }

    /**
     * One handler serves five views and picks its action by the clicked view's id.
     */
    @OnClick({R.id.back, R.id.noAddress, R.id.haveAddress, R.id.gotoPay, R.id.info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.noAddress:
                intent = new Intent(this, AddressList_Activity.class);
                // Request code 6 is the value onActivityResult checks for.
                startActivityForResult(intent, 6);
                break;
            case R.id.haveAddress:
                intent = new Intent(this, AddressList_Activity.class);
                startActivityForResult(intent, 6);
                break;
            case R.id.gotoPay:
                if (resultBean == null) {//结算数据尚未加载
                    return;
                }
                intent = new Intent(QHAccount_Activity.this, PayActivity.class);
                Bundle bundle = new Bundle();
                Map<String, Object> map = new HashMap<>();
                bundle.putString("style", "qinghuo");
                // The token comes from the stored user info, not from the map this screen was
                // opened with.
                map.put("token", UserInfo.getUserToken(this));
                map.put("proid", resultBean.getIds());
                map.put("content", ETLiuYan.getText().toString().trim());
                // The count comes only from the first product, e.g. a first item with buy_count 3
                // sends "3" even when the list holds more items.
                map.put("pronum", String.valueOf(resultBean.getProlist().get(0).getBuy_count()));
                map.put("allprice", String.valueOf(resultBean.getAllpri()));
                // Replaces the map inside the same SerializableMap object received at launch, so
                // serializableMap no longer holds the original request parameters.
                serializableMap.setMap(map);
                bundle.putSerializable("serializableMap", serializableMap);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.info:
                GetH5.getH5(this, 2);
                break;
        }
    }

    /**
     * Updates the shown address only when both the request code and the result code are 6.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6 && resultCode == 6) {
            // The check uses this activity's own launch extras, not the returned data.
            Bundle b = getIntent().getExtras();
            if (b != null) {
                String Name = data.getStringExtra("Name");
                String Tel = data.getStringExtra("Tel");
                String Address = data.getStringExtra("Address");
                String Province_id = data.getStringExtra("Province_id");
                String City_id = data.getStringExtra("City_id");
                String District_id = data.getStringExtra("District_id");
                // The ids are read but only the name, phone and address text reach the screen.
                String Address_id = data.getStringExtra("Address_id");
                noAddress.setVisibility(View.GONE);
                haveAddress.setVisibility(View.VISIBLE);
                // The returned text replaces the label whole, without the prefix that onSuccess
                // adds.
                tvAddress.setText(Address);
                tvAddressPhone.setText(Name + "  " + Tel);
            }
        }
    }
}
