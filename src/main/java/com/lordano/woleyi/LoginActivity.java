/*
 * Logs a user in with a phone number and password, keeps the returned employee details in shared
 * preferences, and opens the home screen. onCreate goes straight to HappyActivity when an employee
 * id is already stored, so that saved id acts as the logged-in marker. onClick checks the inputs
 * and posts the login request; the handler parses the reply, saves six values on success, and
 * otherwise shows a toast. It also opens the forgot-password and agreement screens.
 */
package com.lordano.woleyi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lordano.woleyi.base.BaseActivity;
import com.lordano.woleyi.bean.LoginBean;
import com.lordano.woleyi.global.GSV;
import com.lordano.woleyi.module.me.AgreementActivity;
import com.lordano.woleyi.utils.AsyncHttpClientUtils;
import com.lordano.woleyi.utils.SPUtils;

import cz.msebera.android.httpclient.Header;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.login_phone_number)
    EditText vPhoneNumber;
    @Bind(R.id.login_password)
    EditText vPassword;

    AsyncHttpResponseHandler mLoginResponseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                LoginBean bean = JSON.parseObject(new String(responseBody), LoginBean.class);
                // The null check on re keeps equals from throwing. Any other re value, a body that
                // fails to parse, and a missing emp object (which throws inside the try) all show
                // the same wrong-credentials toast.
                if (bean != null && bean.getRe() != null && bean.getRe().equals("succ")) {
                    // The employee id stored here is the value onCreate checks to skip this screen
                    // on later launches.
                    SPUtils.putString(LoginActivity.this, GSV.SPKEY_EMP_ID, bean.getEmp().getEmp_id());
                    SPUtils.putString(LoginActivity.this, GSV.SPKEY_EMP_LOGIN_NAME, bean.getEmp().getEmp_loginname());
                    SPUtils.putString(LoginActivity.this, GSV.SPKEY_EMP_USER_NAME, bean.getEmp().getEmp_username());
                    SPUtils.putString(LoginActivity.this, GSV.SPKEY_EMP_IPHONE, bean.getEmp().getEmp_iphone());
                    SPUtils.putString(LoginActivity.this, GSV.SPKEY_PASSWORD, bean.getEmp().getEmp_password());
                    SPUtils.putString(LoginActivity.this, GSV.SPKEY_braid, bean.getEmp().getEmp_braid());
                    Intent intent = new Intent(LoginActivity.this, HappyActivity.class);
                    startActivity(intent);
                    // Finishing takes the login screen off the back stack, so back from the home
                    // screen does not return here.
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, "帐号或密码错误，请重新输入", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(LoginActivity.this, "帐号或密码错误，请重新输入", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // This toast is the same for every failure, whatever statusCode the server gave.
            Toast.makeText(LoginActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding happens before the stored-id check, so the views are bound even when the screen
        // finishes at once. onDestroy unbinds them either way.
        ButterKnife.bind(this);
        String id = SPUtils.getString(this, GSV.SPKEY_EMP_ID);
        // An empty stored id counts as logged out, the same as null.
        if (id != null && !id.isEmpty()) {
            Intent intent = new Intent(LoginActivity.this, HappyActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick({R.id.login_login_button, R.id.login_forgot_password, R.id.login_agreement})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_login_button:
                // The phone is checked before the password, so with both empty only the phone
                // toast appears. The checks use untrimmed text, so input made only of spaces is
                // sent as a trimmed empty value.
                if(vPhoneNumber.getText() != null && !vPhoneNumber.getText().toString().isEmpty()) {
                    if(vPassword.getText() != null && !vPassword.getText().toString().isEmpty()) {
                        RequestParams params = new RequestParams();
                        params.add("iphone", vPhoneNumber.getText().toString().trim());
                        params.add("password", vPassword.getText().toString().trim());
                        AsyncHttpClientUtils.post("/frontend.php/EmployeeLogin/login", params, mLoginResponseHandler);
                    } else {
                        Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            // The forgot-password and agreement screens open on top without finishing this one, so
            // back returns to the login screen.
            case R.id.login_forgot_password:
                Intent intent = new Intent(this, ForgotPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.login_agreement:
                Intent intent1 = new Intent(this, AgreementActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
