/*
 * Lets the user edit their nickname and save it to the server. onCreate binds the views, sets the
 * title and prefills the input from the "name" extra. onViewClicked closes the screen on back,
 * clears the input on cancel and, on save, sends the token and the new nickname in a GET request.
 * The request's onStart stores a loading dialog in the dialog field and onFinish dismisses it. A
 * status of 1 returns result code 4 with the name to the caller and closes the screen.
 */
package com.ralrevia.kn.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import org.json.JSONObject;

public class SetNickName_Activity extends AppCompatActivity {


    /**
     * These fields are assigned directly by SetNickName_Activity$$ViewBinder during
     * ButterKnife.bind, so they must not be made private.
     */
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.ETNick)
    EditText ETNick;
    @Bind(R.id.cancel)
    ImageView cancel;
    @Bind(R.id.save)
    TextView save;


    /**
     * Set by the save request's onStart and dismissed by its onFinish; it exists only while a save
     * is running.
     */
    private Dialog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_nick_name);
        // Binding has to come after setContentView so the views exist, and before the titleName
        // and ETNick calls below, which would otherwise act on null fields.
        ButterKnife.bind(this);
        titleName.setText("修改昵称");
        getBundle();
    }

    /**
     * Prefills the input from the launching intent. With no extras the field keeps its layout
     * text; when the extras lack "name", getString returns null.
     */
    public void getBundle() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            ETNick.setText(b.getString("name"));
        }
    }


    @OnClick({R.id.back, R.id.cancel, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                // Cancel only empties the input; the screen stays open and nothing is sent.
                ETNick.setText("");
                break;
            case R.id.save:
                final String nickName = ETNick.getText().toString();

                // An empty input makes save do nothing, with no message; any non-empty text, even
                // spaces, is sent as typed.
                if (nickName != null && !TextUtils.isEmpty(nickName) && !ETNick.equals("")) {
                    // The nickname and the user's token go out as query parameters of a GET
                    // request.
                    OkGo.<String>get("https://shop.example/api.php/member/savenick")
                            .params("token", UserInfo.getUserToken(this))
                            .params("nickname", nickName)
                            .execute(new Callback<String>() {
                                @Override
                                public String convertResponse(okhttp3.Response response) throws Throwable {
                                    // Reads the raw response body into the String that onSuccess
                                    // receives as response.body().
                                    return response.body().string();
                                }

                                @Override
                                public void onStart(Request<String, ? extends Request> request) {
                                    // The dialog is kept in the field so that onFinish can dismiss
                                    // it once the request ends.
                                    dialog = DialogUIUtils.showLoadingHorizontal(SetNickName_Activity.this, "保存中...", true, true, true).show();

                                }

                                @Override
                                public void onSuccess(Response<String> response) {
                                    try {
                                        String s = response.body();
                                        Log.i("nick", "onSuccess: " + s);
                                        JSONObject obj = new JSONObject(s);
                                        // getInt throws when "status" is missing or is not a
                                        // number; the catch below only logs the error, so the
                                        // screen stays open.
                                        int status = obj.getInt("status");
                                        if (status == 1) {
                                            Intent data = new Intent();
                                            data.putExtra("name", nickName);
                                            // The caller receives result code 4 and the saved name
                                            // under "name". Any status other than 1 leaves the
                                            // screen open with no message.
                                            SetNickName_Activity.this.setResult(4, data);
                                            SetNickName_Activity.this.finish();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Cached and failed responses are ignored; the only feedback is
                                // that onFinish closes the loading dialog.
                                @Override
                                public void onCacheSuccess(Response<String> response) {

                                }

                                @Override
                                public void onError(Response<String> response) {

                                }

                                @Override
                                public void onFinish() {
                                    // Runs once the request ends, whether it succeeded or failed,
                                    // and closes the dialog opened in onStart.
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
                break;
        }
    }
}
