/*
 * Lets a user reset a password with a phone number. Tapping the countdown label asks the server
 * for a verification code and starts a 60-second countdown. Submit checks the inputs locally, then
 * posts the phone number, code and new password. Both requests are asynchronous, and their
 * handlers report results by toast; the reset handler closes the screen on success. The countdown
 * runs on mHandler messages with what 1: each one decrements the shared time field and re-arms
 * itself, and the label's click listener stays removed until the countdown ends.
 */
package com.lordano.woleyi;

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
import com.lordano.woleyi.base.BaseActivity;
import com.lordano.woleyi.bean.UniversalBean;
import com.lordano.woleyi.bean.VerifyCodeBean;
import com.lordano.woleyi.utils.AsyncHttpClientUtils;

import cz.msebera.android.httpclient.Header;

/**
 * 忘记密码界面
 */
public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.forgot_password_phone_number)
    EditText vPhoneNumber;
    @Bind(R.id.forgot_password_time)
    TextView vTimeTips;
    @Bind(R.id.forgot_password_code)
    EditText vCode;
    @Bind(R.id.forgot_password_new)
    EditText vNewPassword;
    @Bind(R.id.forgot_password_new_verify)
    EditText vNewPasswordVerify;

    /**
     * Only a re value of "succ" gives feedback. Any other value, a parse error, a null re caught
     * by the empty catch, or a network failure stays silent. The countdown runs either way,
     * because it starts when the request is sent.
     */
    AsyncHttpResponseHandler getVerifyCodeResponseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Log.i("---------->", new String(responseBody));
            try {
                VerifyCodeBean bean = JSON.parseObject(new String(responseBody), VerifyCodeBean.class);
                if (bean != null && bean.getRe().equals("succ")) {
                    Toast.makeText(ForgotPasswordActivity.this, "已发送验证码", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        }
    };
    /**
     * Seconds left in the countdown. It is set back to 60 when the countdown ends, so the next
     * request counts from 60 again.
     */
    private int time = 60;
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Worked example: the first message arrives at once and takes time from 60 to 59, so
            // the label shows 59s. Each later message comes 1000 ms apart. When time is 1, the
            // next message drops it to 0 and shows the resend text, so the label counts from 59s
            // to 1s.
            switch (msg.what) {
                case 1:
                    time--;
                    if (time > 0) {
                        vTimeTips.setText(time + "s");
                        mHandler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        vTimeTips.setText("重发验证码");
                        time = 60;
                        // Gives back the listener removed when the request was sent. It is the
                        // activity itself, not the debouncing listener set at bind, so later taps
                        // go straight to onClick.
                        vTimeTips.setOnClickListener(ForgotPasswordActivity.this);
                    }
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage after this callback.
            return false;
        }
    });

    /**
     * "succ" closes the screen and "differ" reports a wrong code. Any other re value, or a parse
     * error, shows the server-failure toast. A null bean and onFailure show nothing.
     */
    AsyncHttpResponseHandler mResetPasswordResponseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Log.i("--------->", new String(responseBody));
            try {
                UniversalBean bean = JSON.parseObject(new String(responseBody), UniversalBean.class);
                if (bean != null) {
                    if (bean.getRe().equals("succ")) {
                        Toast.makeText(ForgotPasswordActivity.this, "修改密码成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (bean.getRe().equals("differ")) {
                        Toast.makeText(ForgotPasswordActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ForgotPasswordActivity.this, "服务器出现问题了，修改密码失败", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                Toast.makeText(ForgotPasswordActivity.this, "服务器出现问题了，修改密码失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that the bound ids can be found.
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.forgot_password_back, R.id.forgot_password_time, R.id.forgot_password_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forgot_password_back:
                finish();
                break;
            case R.id.forgot_password_time:
                // The empty check uses the untrimmed text. Input made only of spaces passes here
                // and is sent as a trimmed empty value.
                if (vPhoneNumber.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    RequestParams params = new RequestParams();
                    params.add("state", "1");
                    params.add("mobile", vPhoneNumber.getText().toString().trim());
                    // The listener is removed before the request is sent. Further taps then cannot
                    // send more code requests or start a second countdown chain until the
                    // countdown restores the listener.
                    vTimeTips.setOnClickListener(null);
                    AsyncHttpClientUtils.get("/frontend.php/Mobile/index", params, getVerifyCodeResponseHandler);
                    // Sent without delay, so the label changes to 59s right after the tap.
                    mHandler.sendEmptyMessage(1);
                }
                break;
            case R.id.forgot_password_submit:
                // The checks run in order and stop at the first failure, so only one toast
                // appears. For example, an empty code together with mismatched passwords shows
                // only the code toast.
                if (vPhoneNumber.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
                } else if (vCode.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (vNewPassword.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
                } else if (vNewPasswordVerify.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
                } else if (!vNewPasswordVerify.getText().toString().equals(vNewPassword.getText().toString())) {
                    Toast.makeText(this, "两次输入的密码不相同", Toast.LENGTH_SHORT).show();
                } else {
                    RequestParams params = new RequestParams();
                    params.add("iphone", vPhoneNumber.getText().toString().trim());
                    params.add("string", vCode.getText().toString().trim());
                    params.add("password", vNewPassword.getText().toString().trim());
                    AsyncHttpClientUtils.post("/frontend.php/EmployeeLogin/changePassword", params, mResetPasswordResponseHandler);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Removing pending what-1 messages stops the countdown from touching vTimeTips after
        // unbind has nulled it.
        mHandler.removeMessages(1);
    }
}
