package com.lordano.woleyi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lordano.woleyi.global.GSV;
import com.lordano.woleyi.module.me.ResetPhoneNumberActivity;
import com.lordano.woleyi.utils.SPUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 从“我的”更换手机号
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPhoneNumberActivityTest extends AppTestCase {

    private static final String NEW_PHONE = "13700000000";

    @Before
    public void signedIn() {
        LoginActivity login = signIn(PHONE, PASSWORD);
        waitFor(login::isFinishing);
    }

    private void submit(ResetPhoneNumberActivity activity, String phone, String code) {
        type(activity, R.id.reset_phone_number_new, phone);
        type(activity, R.id.reset_phone_number_code, code);
        click(activity, R.id.reset_phone_number_submit);
    }

    /** 验证码发到新手机号 */
    private String getCode(ResetPhoneNumberActivity activity, String phone) {
        type(activity, R.id.reset_phone_number_new, phone);
        click(activity, R.id.reset_phone_number_get_code);
        waitForToast("已发送验证码");
        assertEquals("59s", ((TextView) activity.findViewById(R.id.reset_phone_number_get_code)).getText().toString());
        return mStub.getCode(phone);
    }

    @Test
    public void changeFromMeTabThenSignInWithNewNumber() {
        HappyActivity happy = Robolectric.buildActivity(HappyActivity.class).setup().get();
        click(happy, R.id.happy_nav_me);
        click(happy, R.id.me_reset_phone_number);
        Intent request = shadowOf(happy).getNextStartedActivityForResult().intent;
        ResetPhoneNumberActivity activity = Robolectric.buildActivity(ResetPhoneNumberActivity.class, request).setup().get();
        submit(activity, NEW_PHONE, getCode(activity, NEW_PHONE));
        waitFor(activity::isFinishing);
        waitForToast("更换手机号成功，请重新登录");
        assertNull(SPUtils.getString(activity, GSV.SPKEY_EMP_ID));
        assertStarted(activity, LoginActivity.class);
        assertEquals(100, shadowOf(activity).getResultCode());
        shadowOf(happy).receiveResult(request, 100, null);
        assertTrue(happy.isFinishing());
        LoginActivity login = signIn(NEW_PHONE, PASSWORD);
        waitFor(login::isFinishing);
    }

    @Test
    public void getCodeCountsDownOnceThenAllowsResend() {
        ResetPhoneNumberActivity activity = Robolectric.buildActivity(ResetPhoneNumberActivity.class).setup().get();
        getCode(activity, NEW_PHONE);
        TextView time = activity.findViewById(R.id.reset_phone_number_get_code);
        assertFalse(time.performClick());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重发验证码", time.getText().toString());
        ShadowToast.reset();
        getCode(activity, NEW_PHONE);
    }

    @Test
    public void changeErrorsToastAndStay() {
        ResetPhoneNumberActivity activity = Robolectric.buildActivity(ResetPhoneNumberActivity.class).setup().get();
        click(activity, R.id.reset_phone_number_get_code);
        waitForToast("请输入新的手机号");
        submit(activity, " ", "1");
        waitForToast("请输入新的手机号");
        submit(activity, NEW_PHONE, "");
        waitForToast("请输入验证码");
        submit(activity, NEW_PHONE, "000000x");
        waitForToast("验证码不正确");
        submit(activity, OTHER_PHONE, getCode(activity, OTHER_PHONE));
        waitForToast("该手机号已注册");
        assertFalse(activity.isFinishing());
        click(activity, R.id.reset_phone_number_back);
        assertTrue(activity.isFinishing());
    }
}
