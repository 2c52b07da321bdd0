/*
 * Loads a list of news items, shows them in a RecyclerView, and opens KuaiKaoInfo_Activity for a
 * tapped item. onCreate sets the title and calls netWork, which sends a GET with no parameters. On
 * status 1 with a non-empty result, netWork hands the list to initData; on any other status it
 * toasts the server's msg. initData sets up the layout, the adapter and the click handler, and the
 * handler passes the item id under the "id" extra.
 */
package com.ralrevia.kn.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralrevia.kn.R;
import com.ralrevia.kn.adapter.home.KuaiBao_Adapter;
import com.ralrevia.kn.bean.home.KuaiBao_Bean;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;
import com.zwy.kutils.widget.loadingdialog.widget.DividerItemDecoration;

import java.util.List;

public class KuaiBao_Activity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.RVKuaiBao)
    RecyclerView RVKuaiBao;
    /**
     * Set in onStart and dismissed in onFinish.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuai_bao);
        ButterKnife.bind(this);
        titleName.setText("快报");
        netWork();
    }

    private void netWork() {
        OkGo.<String>get("https://shop-api.example/api.php/news/index")
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(KuaiBao_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String ms = response.body();
                            LogUtils.showLargeLog("快报:"+ms,3900,"kuaiBao");
                            KuaiBao_Bean kuaiBao_bean = new Gson().fromJson(ms,KuaiBao_Bean.class);
                            if(kuaiBao_bean.getStatus() == 1){
                                // A null or empty result leaves the list without an adapter and
                                // shows no message.
                                if(kuaiBao_bean.getResult()!=null&&kuaiBao_bean.getResult().size()>0){
                                    initData(kuaiBao_bean.getResult());
                                }
                            }else{
                                // Shows the msg text from the response when the status is not 1.
                                ToastUtils.showToast(KuaiBao_Activity.this,kuaiBao_bean.getMsg());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                    }

                    // Errors show nothing; the dialog still closes in onFinish.
                    @Override
                    public void onError(Response<String> response) {
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error, and depends on onStart having set the
                        // dialog.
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
                        // The body string read here is what onSuccess receives as response.body().
                        return response.body().string();
                    }
                });
    }

    /**
     * The list is final so the click listener can read it, and adapter positions index directly
     * into it.
     */
    private void initData(final List<KuaiBao_Bean.ResultBean> resultBeenList) {
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        RVKuaiBao.setLayoutManager(manager);
        RVKuaiBao.addItemDecoration(new DividerItemDecoration(this, 10, true));
        KuaiBao_Adapter kuaiBao_adapter = new KuaiBao_Adapter(this,resultBeenList);
        RVKuaiBao.setAdapter(kuaiBao_adapter);
        kuaiBao_adapter.setOnItemClickListener(new KuaiBao_Adapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // The toast text ends with the zero-based position, so the third row shows 2.
                ToastUtils.showToast(KuaiBao_Activity.this,"点击了"+position);
                Intent intent = new Intent(KuaiBao_Activity.this,KuaiKaoInfo_Activity.class);
                Bundle bundle = new Bundle();
                // The "id" key is the one KuaiKaoInfo_Activity.getBundle reads.
                bundle.putString("id",resultBeenList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

}
