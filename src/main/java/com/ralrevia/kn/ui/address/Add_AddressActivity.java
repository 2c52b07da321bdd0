/*
 * Lets the user enter or edit a delivery address: consignee name, phone, a province/city/district
 * region chosen in a three-level picker, and a free-text detail line. On creation it starts an
 * asynchronous request for the region tree and fills the fields from intent extras. Tapping the
 * region field flattens the tree into the picker's three parallel lists and shows the picker; a
 * selection writes the display text and stores the three region ids. Saving validates the inputs,
 * puts them with the user token and an optional id into a shared map, and sends them; a status of
 * 1 finishes the activity with result code 1.
 */
package com.ralrevia.kn.ui.address;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.address.AddressCheck_Bean;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.MobileNumsUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Add_AddressActivity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.consignee_name)
    EditText consigneeName;
    @Bind(R.id.consignee_tel)
    EditText consigneeTel;
    @Bind(R.id.check_address)
    TextView checkAddress;
    @Bind(R.id.consignee_addressContent)
    EditText consigneeAddressContent;
    @Bind(R.id.saveAddress)
    TextView saveAddress;
    /**
     * Created in the save request's onStart and dismissed in its onFinish; it stays null until a
     * save request has started.
     */
    private Dialog dialog;
    /**
     * adr1 to adr3 hold the province, city and district ids and are only assigned by a picker
     * selection, so they are null until one is made. addressid comes from the "id" extra; when
     * present the save request carries it.
     */
    private String adr1,adr2,adr3,addressid;
    /**
     * Starts empty and is replaced by the server's region list; until that response arrives,
     * building the picker data loops zero times.
     */
    private List<AddressCheck_Bean.ResultBean> provinceBean = new ArrayList<>();

    /**
     * checkAddress only starts the network request and returns, so getBundle fills the fields
     * before the region data has arrived.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__address);
        ButterKnife.bind(this);

        titleName.setText("新增收货地址");
        checkAddress();
        getBundle();

    }

    /*更新获取传来的地址等信息*/
    public void getBundle() {
        // With no extras, every field stays empty and addressid stays null. The "address" extra
        // restores only the region text shown in checkAddress; the three region ids are not part
        // of the extras.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            addressid= b.getString("id");
            String name = b.getString("name");
            String mobile = b.getString("mobile");
            String address = b.getString("address");
            String dizhi = b.getString("dizhi");
            consigneeName.setText(name);
            consigneeTel.setText(mobile);
            checkAddress.setText(address);
            consigneeAddressContent.setText(dizhi);

        }
    }

    /**
     * Shared by the three listeners set in the binder; an id not listed here falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.back, R.id.check_address, R.id.saveAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.check_address:
                // Closes the soft keyboard left open by the text fields before the picker is shown
                // over the screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The second and third picker levels are built from provinceBean on every tap,
                // just before the picker is created.
                initJsonData();
                showPickerView();
                break;
            case R.id.saveAddress:
                ToastUtils.showToast(this, "保存地址");
                saveAddres();
                break;
        }
    }

    /*自定义三级地址*/
    private List<AddressCheck_Bean.ResultBean> options1Items = new ArrayList<>();//地址 一级
    /**
     * The three lists are parallel: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the districts of city c in province p, so the picker's
     * three column positions index all of them directly.
     */
    private List<ArrayList<AddressCheck_Bean.ResultBean.ClistBeanX>> options2Items = new ArrayList<>();//地址 二级
    /*三级指定到省市区县*/
    private List<ArrayList<ArrayList<AddressCheck_Bean.ResultBean.ClistBeanX.ClistBean>>> options3Items = new ArrayList<>();//地址 三级

    /**
     * Walks each province and each of its cities, appending one city list per province to
     * options2Items and one list of district lists per province to options3Items. For example, a
     * province whose first city has three districts and whose second city has a null district list
     * adds [c0, c1] and [[d0, d1, d2], [placeholder]]. A city with a null name, or a null or empty
     * district list, gets a single placeholder with an empty name, so every city has at least one
     * third-column entry and the select callback's index lookup cannot go out of range.
     */
    private void initJsonData() {
        for (int i = 0; i < provinceBean.size(); i++) {//遍历省份

            ArrayList<AddressCheck_Bean.ResultBean.ClistBeanX> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AddressCheck_Bean.ResultBean.ClistBeanX.ClistBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < provinceBean.get(i).getClist().size(); c++) {//遍历该省份的所有城市

                CityList.add(provinceBean.get(i).getClist().get(c));
                ArrayList<AddressCheck_Bean.ResultBean.ClistBeanX.ClistBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (provinceBean.get(i).getClist().get(c).getName() != null &&
                        provinceBean.get(i).getClist().get(c).getClist() != null &&
                        provinceBean.get(i).getClist().get(c).getClist().size() != 0) {

                    //该城市有地区数据的时候
                    if (provinceBean.get(i).getClist().get(c).getClist() != null
                            && provinceBean.get(i).getClist().get(c).getClist().size() > 0) {
                        for (int d = 0; d < provinceBean.get(i).getClist().get(c).getClist().size(); d++) {
                            City_AreaList.add(provinceBean.get(i).getClist().get(c).getClist().get(d));
                        }
                    }
                } else {
                    AddressCheck_Bean.ResultBean.ClistBeanX.ClistBean clistBean = new AddressCheck_Bean.ResultBean.ClistBeanX.ClistBean();
                    clistBean.setName("");
                    City_AreaList.add(clistBean);
                }
                Province_AreaList.add(City_AreaList);
            }
            // Appended at the same position as the province in provinceBean, which is the same
            // list object as options1Items once the region request has succeeded.
            options2Items.add(CityList);

            /**
             * 添加省份所有地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * The callback receives the three selected positions and reads names and ids from the parallel
     * lists at those positions. Selecting positions 0, 1, 2 shows text of the form
     * "province---city---district" and sets adr1, adr2 and adr3 from those three entries; choosing
     * a placeholder district puts that placeholder's name and id into the text and adr3.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "---" + options2Items.get(options1).get(options2).getName()
                        + "---" + options3Items.get(options1).get(options2).get(options3).getName();
                checkAddress.setText(tx);
                adr1 = options1Items.get(options1).getId();
                adr2 = options2Items.get(options1).get(options2).getId();
                adr3 = options3Items.get(options1).get(options2).get(options3).getId();
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // options1Items is non-empty only after the region request returned status 1 with data, so
        // before that a tap on the region field shows nothing.
        if (options1Items.size() > 0) {
            pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
            pvOptions.show();
        }
    }


    /**
     * Checks name, then phone format through MobileNumsUtils.isMobileNO, then region text, then
     * detail, stopping at the first failure with a toast. The region check looks at the displayed
     * text, not at adr1 to adr3, so text restored from extras passes even if no picker selection
     * was made.
     */
    private void saveAddres() {//保存地址
        /*保存地址*/
        String name = consigneeName.getText().toString();//保存收货人姓名
        String tel = consigneeTel.getText().toString();//保存收货人电话
        String address = checkAddress.getText().toString();//保存地址
        final String dizhi = consigneeAddressContent.getText().toString();//保存的地址
        if (name == null || TextUtils.isEmpty(name) || name.equals("")){
            ToastUtils.showToast(this,"请输入姓名");
        }else if (tel == null || TextUtils.isEmpty(tel) || !MobileNumsUtils.isMobileNO(tel)){
            ToastUtils.showToast(this,"请输入正确手机号");
        }else if (address == null || TextUtils.isEmpty(address) || address.equals("")) {
            ToastUtils.showToast(this, "请选择地址");
        } else if (dizhi == null || TextUtils.isEmpty(dizhi) || dizhi.equals("")) {
            ToastUtils.showToast(this, "请选择输入详细地址");
        } else {
            // map is a field that lives as long as the activity, so each save overwrites the same
            // keys; adr1 to adr3 go in even when they are still null.
            map.put("xingming", name);
            map.put("addressde", dizhi);
            map.put("phone", tel);
            map.put("adr1", adr1);
            map.put("adr2", adr2);
            map.put("adr3", adr3);
            map.put("token", UserInfo.getUserToken(this));
            // id is added only for a non-empty addressid, so a request started without the "id"
            // extra carries no id key.
            if (addressid != null && !addressid.isEmpty() && !addressid.equals("")){
                map.put("id",addressid);
            }
            Log.i("dizhi", "adr1: " + adr1 + "  adr2: " + adr2 + "  adr3: " + adr3 + "  address:" + dizhi);
            saveAddressNet(map);
        }
    }

    private Map map = new HashMap();

    /*保存地址网络请求*/
    private void saveAddressNet(Map map) {
        OkGo.<String>get("https://shop.example/api.php/memberAddress/save")
                .params(map)
                .execute(new Callback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A status of 1 sets result code 1 with an empty Intent and closes the
                        // screen; any other status shows the server's msg. Unparsable JSON or a
                        // missing key is caught and only printed, leaving the screen open.
                        try {
                            String s = response.body();
                            LogUtils.showLargeLog("地址保存：" + s, 3900, "saveAddres");
                            JSONObject obj = new JSONObject(s);
                            if (obj.getInt("status") == 1) {//保存成功
                                Intent data = new Intent();

                                setResult(1, data);
                                finish();
                            } else {
                                ToastUtils.showToast(Add_AddressActivity.this, obj.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // Shows a loading dialog while the save request runs; the dialog is kept
                        // in the field so onFinish can dismiss it.
                        dialog = DialogUIUtils.showLoadingHorizontal(Add_AddressActivity.this, "保存中...", true, true, true).show();
                    }

                    @Override
                    public void onFinish() {
                        dialog.dismiss();
                    }

                    // A failed request is only logged, so the user sees nothing beyond the loading
                    // dialog being dismissed.
                    @Override
                    public void onError(Response<String> response) {
                        Log.d("error", "error:" + response.message());
                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }

                    // Reads the raw body as a string, which becomes response.body() in onSuccess.
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }
                });

    }

    /**
     * Fetches the region tree once, at creation. On status 1 provinceBean and options1Items are
     * set to the same result list, so a province's index in the picker's first column matches the
     * index initJsonData uses. Any other status shows the server's msg; a parse error or a failed
     * request leaves both lists as they were, so the picker never opens.
     */
    private void checkAddress() {/*查询地址网络请求*/
        OkGo.<String>get("https://shop.example/api.php/index/getxadr")
                .execute(new Callback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String s = response.body();
                            LogUtils.showLargeLog("地址选择：" + s, 3900, "checkAddres");
                            Gson gson = new Gson();
                            AddressCheck_Bean allAddressBean = gson.fromJson(s, AddressCheck_Bean.class);
                            if (allAddressBean.getStatus() == 1) {
                                provinceBean = allAddressBean.getResult();
                                options1Items = provinceBean;
                            } else {
                                ToastUtils.showToast(Add_AddressActivity.this, allAddressBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.d("error", "error:" + response.message());
                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return response.body().string();
                    }
                });

    }
}
