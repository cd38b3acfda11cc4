package com.lordano.woleyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordano.woleyi.global.GSV;
import com.lordano.woleyi.module.me.AgreementActivity;
import com.lordano.woleyi.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 登录、保持登录和用户协议
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestCase {

    @Test
    public void signInStoresEmployeeAndOpensMainScreen() {
        LoginActivity activity = signIn(PHONE, PASSWORD);
        waitFor(activity::isFinishing);
        assertStarted(activity, HappyActivity.class);
        assertEquals("1", SPUtils.getString(activity, GSV.SPKEY_EMP_ID));
        assertEquals(PHONE, SPUtils.getString(activity, GSV.SPKEY_EMP_IPHONE));
    }

    @Test
    public void storedEmployeeOpensMainScreenAtOnce() {
        LoginActivity first = signIn(PHONE, PASSWORD);
        waitFor(first::isFinishing);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertStarted(activity, HappyActivity.class);
    }

    @Test
    public void signInErrorsToastAndStay() {
        LoginActivity activity = signIn("", PASSWORD);
        waitForToast("请输入手机号");
        activity = signIn(PHONE, "");
        waitForToast("请输入密码");
        activity = signIn(PHONE, "wrong");
        waitForToast("帐号或密码错误，请重新输入");
        assertFalse(activity.isFinishing());
        mStub.stop();
        activity = signIn(PHONE, PASSWORD);
        waitForToast("网络连接失败");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreementLinkShowsAgreementText() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_agreement);
        Intent intent = assertStarted(login, AgreementActivity.class);
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        ViewGroup content = agreement.findViewById(android.R.id.content);
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(agreement.getString(R.string.agreement), text.getText().toString());
    }
}
