/*
 * Shows the success screen after a confirmed payment: the order number, time and amount read
 * through UserInfo. goBuy opens MainActivity and lookOrder the orders, without finishing this
 * screen. The system back key posts EventBusBean(0) on the default bus and finishes, as
 * PayActivity's back button does.
 */
package com.ralrevia.kn.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrevia.kn.R;
import com.ralrevia.kn.base.MainActivity;
import com.ralrevia.kn.base.UserInfo;
import com.ralrevia.kn.bean.EventBusBean;
import com.ralrevia.kn.ui.order.MyOrderActivity;

import org.greenrobot.eventbus.EventBus;

public class PayOkActivity extends AppCompatActivity {
    @Bind(R.id.orderOk_number)
    TextView orderOkNumber;
    @Bind(R.id.orderOk_time)
    TextView orderOkTime;
    @Bind(R.id.orderOk_money)
    TextView orderOkMoney;
    @Bind(R.id.lookOrder)
    TextView lookOrder;
    @Bind(R.id.goBuy)
    TextView goBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ok);
        ButterKnife.bind(this);
        getBundle();
    }

    public void getBundle(){
        // Reads the order details when the screen is created; they are not refreshed on later
        // resumes.
        orderOkNumber.setText(UserInfo.getOrderNum(this));
        orderOkTime.setText(UserInfo.getOrderTime(this));
        orderOkMoney.setText(UserInfo.getOrderTotal(this));
    }

    @OnClick({R.id.lookOrder, R.id.goBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goBuy:
                Intent intent=new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.lookOrder:
                // The orders on their 全部 tab (status 0).
                startActivity(new Intent(this, MyOrderActivity.class).putExtra("status", 0));
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // Returning true for back consumes the key, so the default back handling does not also run
        // after finish; other keys go to the superclass.
        boolean Resoult=false;
        if (keyCoder == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new EventBusBean(0));
            finish();
            Resoult=true;
        }else{
            Resoult=super.onKeyDown(keyCoder, event);
        }
        return Resoult;
    }



}
