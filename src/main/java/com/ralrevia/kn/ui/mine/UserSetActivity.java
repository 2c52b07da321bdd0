/*
 * Shows an account settings screen built from the extras (avatar URL, name, mobile, sex) passed in
 * the launching Intent, and routes taps on its rows to other screens. onCreate binds views through
 * ButterKnife, then getBundle fills the avatar, nickname and phone views. The four string fields
 * keep those values so the userInfo row can forward them. That row is started for a result with
 * request code 2, and onActivityResult refreshes the fields and views from what comes back. The
 * other rows go through the shared intent field, which onViewClicked starts and then clears.
 */
package com.ralrevia.kn.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ralrevia.kn.R;
import com.ralrevia.kn.cons.GetH5;
import com.ralrevia.kn.ui.login.LoginActivity;
import com.ralrevia.kn.utils.ImageDispose;
import com.ralrevia.kn.utils.ToastUtils;
import com.wx.ovalimageview.RoundImageView;

public class UserSetActivity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.setPortrait)
    RoundImageView setPortrait;
    @Bind(R.id.TVNick)
    TextView TVNick;
    @Bind(R.id.TVPhone)
    TextView TVPhone;
    @Bind(R.id.userInfo)
    RelativeLayout userInfo;
    @Bind(R.id.updatePsw)
    TextView updatePsw;
    @Bind(R.id.feedBack)
    TextView feedBack;
    @Bind(R.id.oboutUs)
    TextView oboutUs;
    @Bind(R.id.dropOut)
    TextView dropOut;
    /**
     * Hold the values from the launching extras; each stays null when its extra, or the whole
     * Bundle, is absent.
     */
    private String avatar;
    private String name;
    private String mobile;
    private String sex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set);
        ButterKnife.bind(this);
        titleName.setText("账户设置");
        getBundle();
    }

    /**
     * Without extras nothing is assigned and the views keep their layout content.
     */
    public void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            avatar = bundle.getString("avatar");
            name = bundle.getString("name");
            mobile = bundle.getString("mobile");
            sex = bundle.getString("sex");
            // Glide loads the URL off the main thread and calls onResourceReady later, so the
            // portrait appears after getBundle has already returned.
            Glide.with(this)
                    .load(avatar)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            setPortrait.setImageBitmap(resource);
                        }
                    });
            // Null and empty names both show as blank text.
            TVNick.setText(name != null && !TextUtils.isEmpty(name) ? name : "");
            TVPhone.setText(mobile != null && !TextUtils.isEmpty(mobile) ? mobile : "");
            Log.d("avatar", "getBundle2: " + avatar);
        }
    }

    /**
     * Non-null only between a case that assigns it and the start after the switch. Resetting it to
     * null there keeps a later click such as back or oboutUs from relaunching the previous screen.
     */
    Intent intent;

    @OnClick({R.id.back, R.id.userInfo, R.id.updatePsw, R.id.feedBack, R.id.oboutUs, R.id.dropOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.userInfo:
                // Uses a local Intent rather than the shared field, so the block after the switch
                // does not start this screen a second time without a result.
                Intent intentt = new Intent(this, UserInfo_Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("avatar", avatar);
                bundle.putString("name", name);
                bundle.putString("mobile", mobile);
                bundle.putString("sex", sex);
                intentt.putExtras(bundle);
                startActivityForResult(intentt, 2);
                break;
            case R.id.updatePsw:
                intent = new Intent(this, UpdatePsw_Activity.class);
                break;
            case R.id.feedBack:
                intent = new Intent(this, FeedBack_Activity.class);
                break;
            case R.id.oboutUs:
                //点击查看关于我们
                GetH5.getH5(this, 1);
                break;
            case R.id.dropOut:
                // finish only marks this screen to close once the handler returns, so the login
                // screen is still started after the switch.
                intent = new Intent(this, LoginActivity.class);
                finish();
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
            intent = null;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.d("chen", "onResume: 账户设置");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 on request 2 updates the screen; any other result code, cancel
        // included, is ignored without a message.
        if (resultCode == 1004) {
            if (data != null && requestCode == 2) {
                // This local array shadows the avatar field, so the field keeps the URL from
                // getBundle, and that URL is what a later userInfo tap forwards.
                byte[] avatar = data.getExtras().getByteArray("avatar");
                name = data.getExtras().getString("name");
                mobile = data.getExtras().getString("mobile");
                sex = data.getExtras().getString("sex");
                BitmapFactory.Options opts = new BitmapFactory.Options();
                Bitmap bitmap = ImageDispose.getPicFromBytes(avatar, opts);
                setPortrait.setImageBitmap(bitmap);
                TVNick.setText(name != null && !TextUtils.isEmpty(name) ? name : "");
                TVPhone.setText(mobile != null && !TextUtils.isEmpty(mobile) ? mobile : "");
            } else {
                ToastUtils.showToast(this, "没有数据");
            }
        }
    }
}
