package com.lordano.woleyi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 忘记密码：获取验证码和重设密码
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest extends AppTestCase {

    private ForgotPasswordActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_forgot_password);
        return Robolectric.buildActivity(ForgotPasswordActivity.class, assertStarted(login, ForgotPasswordActivity.class)).setup().get();
    }

    private String getCode(ForgotPasswordActivity activity) {
        type(activity, R.id.forgot_password_phone_number, PHONE);
        click(activity, R.id.forgot_password_time);
        waitForToast("已发送验证码");
        return mStub.getCode(PHONE);
    }

    @Test
    public void getCodeSendsItAndCountsDown() {
        ForgotPasswordActivity activity = open();
        getCode(activity);
        TextView time = activity.findViewById(R.id.forgot_password_time);
        assertEquals("59s", time.getText().toString());
        assertFalse(time.performClick());
        for (int i = 0; i < 58; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals("1s", time.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重发验证码", time.getText().toString());
        ShadowToast.reset();
        assertTrue(time.performClick());
        waitForToast("已发送验证码");
    }

    @Test
    public void resetWithCodeThenSignInWithNewPassword() {
        ForgotPasswordActivity activity = open();
        type(activity, R.id.forgot_password_code, getCode(activity));
        type(activity, R.id.forgot_password_new, "654321");
        type(activity, R.id.forgot_password_new_verify, "654321");
        click(activity, R.id.forgot_password_submit);
        waitFor(activity::isFinishing);
        waitForToast("修改密码成功");
        LoginActivity login = signIn(PHONE, "654321");
        waitFor(login::isFinishing);
    }

    @Test
    public void resetErrorsToastAndKeepPassword() {
        ForgotPasswordActivity activity = open();
        String[][] checks = {
                {"", "1", "a", "a", "请输入您的手机号"},
                {PHONE, "", "a", "a", "请输入验证码"},
                {PHONE, "1", "", "a", "请输入新密码"},
                {PHONE, "1", "a", "", "请再次输入新密码"},
                {PHONE, "1", "a", "b", "两次输入的密码不相同"},
                {PHONE, "000000x", "a", "a", "验证码不正确"},
                {"13700000000", "1", "a", "a", "服务器出现问题了，修改密码失败"}};
        for (String[] check : checks) {
            type(activity, R.id.forgot_password_phone_number, check[0]);
            type(activity, R.id.forgot_password_code, check[1]);
            type(activity, R.id.forgot_password_new, check[2]);
            type(activity, R.id.forgot_password_new_verify, check[3]);
            click(activity, R.id.forgot_password_submit);
            waitForToast(check[4]);
        }
        type(activity, R.id.forgot_password_phone_number, "");
        click(activity, R.id.forgot_password_time);
        waitForToast("请输入您的手机号");
        assertEquals("获取验证码", ((TextView) activity.findViewById(R.id.forgot_password_time)).getText().toString());
        assertFalse(activity.isFinishing());
        click(activity, R.id.forgot_password_back);
        assertTrue(activity.isFinishing());
        LoginActivity login = signIn(PHONE, PASSWORD);
        waitFor(login::isFinishing);
    }
}
