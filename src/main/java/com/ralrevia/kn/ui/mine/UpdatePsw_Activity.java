/*
 * Lets a user change their password. On save, the three fields are read and the new and confirm
 * entries must match; then an OkGo GET request sends the token and all three values to the server.
 * The request callback shows a loading dialog in onStart, parses the JSON body in onSuccess and
 * dismisses the dialog in onFinish; the dialog field is the state those callbacks share.
 */
package com.ralrevia.kn.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrevia.kn.R;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import org.json.JSONObject;

public class UpdatePsw_Activity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.et_oldPsw)
    EditText etOldPsw;
    @Bind(R.id.et_newPsw)
    EditText etNewPsw;
    @Bind(R.id.et_okPsw)
    EditText etOkPsw;
    @Bind(R.id.save)
    TextView save;
    /**
     * Set in onStart and dismissed in onFinish, so it holds the dialog of the most recent request.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_psw);
        ButterKnife.bind(this);

        titleName.setText("账户安全");
    }

    @OnClick({R.id.back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                ToastUtils.showToast(this,"确定");

                final String oldPsw = etOldPsw.getText().toString();
                final String newPsw = etNewPsw.getText().toString();
                String okPsw = etOkPsw.getText().toString();

                // Only equality is checked, so two empty entries pass and are sent.
                if (!newPsw.equals(okPsw)) {
                    ToastUtils.showToast(this, "新密码不一致");
                    return;
                }

                // The token is read from UserInfo on every save, and OkGo places the four params
                // in the query string of this GET.
                OkGo.<String>get("https://shop.example/api.php/member/pwd")
                        .params("token", UserInfo.getUserToken(this))
                        .params("oldpwd", oldPsw)
                        .params("newpwd", newPsw)
                        .params("chkpwd", okPsw)
                        .execute(new Callback<String>() {
                            @Override
                            public String convertResponse(okhttp3.Response response) throws Throwable {
                                // Reads the whole body as text; OkGo then passes that string to
                                // onSuccess as response.body().
                                return response.body().string();
                            }

                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                // show() returns the dialog that is now showing, and it is stored
                                // so onFinish can close it.
                                dialog = DialogUIUtils.showLoadingHorizontal(UpdatePsw_Activity.this, "修改中...", true, true, true).show();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    String string = response.body();
                                    Log.i("updatePsw", "onSuccess: " + string);

                                    // A body that is not JSON, or that has no status or msg key,
                                    // throws here; the catch below only prints it, so the screen
                                    // stays open with no toast.
                                    JSONObject object = new JSONObject(string);
                                    // status 1 closes the screen. Any other value, for example 0,
                                    // shows the server's msg text as a toast and leaves the form
                                    // for another try.
                                    if (object.getInt("status")==1){
                                        finish();
                                    }else {
                                        ToastUtils.showToast(UpdatePsw_Activity.this,object.getString("msg"));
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
                                // onFinish runs after either onSuccess or onError, so the loading
                                // dialog from onStart closes however the request ends.
                                dialog.dismiss();
                            }

                            @Override
                            public void uploadProgress(Progress progress) {

                            }

                            @Override
                            public void downloadProgress(Progress progress) {

                            }
                        });
                break;

        }
    }
}
