/*
 * Lets the user change their phone number through a verification code. Tapping get-code checks the
 * new number and requests a code over GET. It then disables the get-code view and starts a
 * countdown, which mHandler drives one second at a time with messages of what 1. Tapping submit
 * checks both fields and posts the number, the code and the stored employee id. A "succ" reply
 * drops the stored id, opens LoginActivity, sets result 100 and finishes. The shared state is the
 * counter time and the get-code view's listener. onDestroy stops pending countdown ticks.
 */
package com.lordano.woleyi.module.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lordano.woleyi.LoginActivity;
import com.lordano.woleyi.R;
import com.lordano.woleyi.base.BaseActivity;
import com.lordano.woleyi.bean.UniversalBean;
import com.lordano.woleyi.bean.VerifyCodeBean;
import com.lordano.woleyi.global.GSV;
import com.lordano.woleyi.utils.AsyncHttpClientUtils;
import com.lordano.woleyi.utils.SPUtils;

import cz.msebera.android.httpclient.Header;

public class ResetPhoneNumberActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.reset_phone_number_new)
    EditText vNewPhoneNumber;
    @Bind(R.id.reset_phone_number_code)
    EditText vVerifyCode;
    @Bind(R.id.reset_phone_number_get_code)
    TextView vTimeTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_phone_number);
        ButterKnife.bind(this);
    }

    /**
     * Clicks reach this method through the bound listeners, and also through
     * setOnClickListener(this), which the countdown calls once it ends.
     */
    @OnClick({R.id.reset_phone_number_back, R.id.reset_phone_number_get_code, R.id.reset_phone_number_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset_phone_number_back:
                finish();
                break;
            case R.id.reset_phone_number_get_code:
                // A number that is empty after trimming only shows a toast. No request is sent and
                // the countdown does not start.
                if (vNewPhoneNumber.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请输入新的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams params = new RequestParams();
                params.add("mobile", vNewPhoneNumber.getText().toString().trim());
                params.add("state", String.valueOf(2));
                // Clearing the listener blocks further code requests while the countdown runs. The
                // handler restores it when time reaches 0.
                vTimeTips.setOnClickListener(null);
                AsyncHttpClientUtils.get("/frontend.php/Mobile/index", params, getVerifyCodeResponseHandler);
                // The first tick runs at once, so the label shows "59s" immediately. The countdown
                // runs whether or not the request succeeds.
                mHandler.sendEmptyMessage(1);
                break;
            case R.id.reset_phone_number_submit:
                if (vNewPhoneNumber.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请输入新的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (vVerifyCode.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                RequestParams requestParams = new RequestParams();
                // The fields are checked after trimming, but the untrimmed text is what gets sent.
                requestParams.add("iphone", vNewPhoneNumber.getText().toString());
                requestParams.add("string", vVerifyCode.getText().toString());
                requestParams.add("empid", SPUtils.getString(ResetPhoneNumberActivity.this, GSV.SPKEY_EMP_ID));
                Log.i("-->", vNewPhoneNumber.getText().toString());
                Log.i("-->", SPUtils.getString(ResetPhoneNumberActivity.this, GSV.SPKEY_EMP_ID));
                AsyncHttpClientUtils.post("/frontend.php/EmployeeMy/changeIphone", requestParams, mResetPhoneNumberResponseHandler);
                break;
        }
    }

    /**
     * 获取验证码
     */
    AsyncHttpResponseHandler getVerifyCodeResponseHandler = new AsyncHttpResponseHandler() {
        // Shows a toast only when the parsed re field equals "succ". A null bean, any other value,
        // or an exception during parsing (including a null re) passes silently.
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                VerifyCodeBean bean = JSON.parseObject(new String(responseBody), VerifyCodeBean.class);
                Log.i("--->", new String(responseBody));
                if (bean != null && bean.getRe().equals("succ")) {
                    Toast.makeText(ResetPhoneNumberActivity.this, "已发送验证码", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ignore) {
            }
        }

        // A failed request is ignored, and the countdown already started keeps running.
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        }
    };

    /**
     * Seconds left before the get-code view is enabled again. It is reset to 60 when a countdown
     * ends, so the next request starts from the full count.
     */
    private int time = 60;
    Handler mHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Trace: the tick at 0 s shows "59s", the tick at 58 s shows "1s", and the
                    // tick at 59 s brings time to 0. That last tick restores the label and the
                    // listener, so the view is disabled for about 59 seconds.
                    time--;
                    if (time > 0) {
                        vTimeTips.setText(time + "s");
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        vTimeTips.setText("重发验证码");
                        time = 60;
                        vTimeTips.setOnClickListener(ResetPhoneNumberActivity.this);
                    }
                    break;
            }
            return false;
        }
    });

    AsyncHttpResponseHandler mResetPhoneNumberResponseHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Log.i("--------->", new String(responseBody));
            try {
                UniversalBean bean = JSON.parseObject(new String(responseBody), UniversalBean.class);
                if (bean != null) {
                    // Only "succ" ends the screen. "differ" and "exist" each show a message and
                    // leave the form open for another try. Any other value does nothing.
                    if (bean.getRe().equals("succ")) {
                        Toast.makeText(ResetPhoneNumberActivity.this, "更换手机号成功，请重新登录", Toast.LENGTH_SHORT).show();
                        // Dropping the stored employee id means the user has to log in again with
                        // the new number.
                        SPUtils.remove(ResetPhoneNumberActivity.this, GSV.SPKEY_EMP_ID).commit();
                        Intent intent = new Intent(ResetPhoneNumberActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // Result code 100 tells the calling activity that the number was changed.
                        setResult(100);
                        finish();

                    } else if (bean.getRe().equals("differ")) {
                        Toast.makeText(ResetPhoneNumberActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
                    } else if (bean.getRe().equals("exist")) {
                        Toast.makeText(ResetPhoneNumberActivity.this, "该手机号已注册", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception ignore) {
            }
        }

        // A failed request gets no feedback, and the form stays as it was.
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Removing pending what-1 messages stops a later tick from writing to vTimeTips after
        // unbind has set it to null. Both calls run on the same thread, so no tick can run between
        // them.
        mHandler.removeMessages(1);
    }
}
