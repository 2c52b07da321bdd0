/*
 * Shows the signed-in user's invitation code and a QR image of their share url. onCreate binds the
 * views and starts one GET to member/erweima with the user token. The OkGo callback then runs in
 * stages: onStart opens a loading dialog kept in the dialog field, convertResponse turns the HTTP
 * body into the String that onSuccess parses, and onFinish closes that same dialog. On status 1,
 * result.code goes into the label and result.url is encoded by createQRCode into the image; any
 * other status shows the server's msg as a toast.
 */
package com.ralrevia.kn.ui.fengxiang;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralrevia.kn.R;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.cons.Cons;
import com.ralrevia.kn.utils.LogUtils;
import com.ralrevia.kn.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zwy.kutils.widget.loadingdialog.DialogUIUtils;

import org.json.JSONObject;

/**
 * 分享二维码: the user's invitation code from member/erweima, with its share url drawn as a QR
 * image.
 */
public class ErWeiMa_Activity extends AppCompatActivity {

    /**
     * Side in pixels asked of the QR writer; at ARGB_8888 (4 bytes a pixel) a 500 by 500 bitmap
     * takes 1,000,000 bytes.
     */
    private static final int QR_SIZE = 500;

    private ImageView back;
    private TextView titleName;
    private ImageView erWeiMa;
    private TextView shareCode;
    /**
     * Loading dialog of the request in flight: created in onStart and dismissed in onFinish, which
     * both reach it through this field.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_er_wei_ma);
        back = (ImageView) findViewById(R.id.back);
        titleName = (TextView) findViewById(R.id.titleName);
        erWeiMa = (ImageView) findViewById(R.id.erWeiMa);
        shareCode = (TextView) findViewById(R.id.shareCode);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleName.setText("分享二维码");
        // Called after the views are bound, because onSuccess writes into shareCode and erWeiMa.
        netWork();
    }

    private void netWork() {
        OkGo.<String>get(Cons.HOST + "api.php/member/erweima")
                .params("token", UserInfo.getUserToken(this))
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        dialog = DialogUIUtils.showLoadingHorizontal(ErWeiMa_Activity.this, "加载中...", true, true, true).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            LogUtils.showLargeLog("二维码:" + body, 3900, "erWeiMa");
                            JSONObject json = new JSONObject(body);
                            // getInt throws when status is missing or not a number; that
                            // exception, a missing result object, or a WriterException from
                            // createQRCode all land in the catch below and leave the screen
                            // unchanged.
                            if (json.getInt("status") == 1) {
                                JSONObject result = json.getJSONObject("result");
                                shareCode.setText("我的邀请码：" + result.optString("code"));
                                erWeiMa.setImageBitmap(createQRCode(result.optString("url")));
                            } else {
                                ToastUtils.showToast(ErWeiMa_Activity.this, json.getString("msg"));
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

                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        // Reads the whole body once into a String; that String is what
                        // response.body() returns in onSuccess.
                        return response.body().string();
                    }
                });
    }

    //生成二维码图片
    private Bitmap createQRCode(String url) throws WriterException {
        // Width and height are read back from the matrix instead of reusing QR_SIZE, so the pixel
        // array matches whatever encode returned.
        BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major layout: the pixel at column x, row y sits at y * width + x, so with
                // width 500 the module at x=3, y=2 goes to index 1003; set modules become black,
                // the rest white.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Offset 0 and stride width copy the array row by row over the whole bitmap.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
