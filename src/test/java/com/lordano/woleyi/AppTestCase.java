package com.lordano.woleyi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lordano.woleyi.utils.AsyncHttpClientUtils;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.BackendStub;

/**
 * 测试基类：每个测试启动一个后台替身，应用指向它
 */
public abstract class AppTestCase {

    static final String PHONE = "13800000000";
    static final String PASSWORD = "123456";
    static final String OTHER_PHONE = "13900000000";

    BackendStub mStub;

    @Before
    public void startStub() throws IOException {
        mStub = new BackendStub(0);
        mStub.addEmployee("1", "zhangsan", "张三", PHONE, PASSWORD, "1");
        mStub.addEmployee("2", "lisi", "李四", OTHER_PHONE, "abcdef", "1");
        AsyncHttpClientUtils.mServerUrl = "http://localhost:" + mStub.getPort();
    }

    @After
    public void stopStub() {
        mStub.stop();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** ButterKnife 的防连点要等主线程跑一轮才恢复 */
    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** 网络回调在主线程上执行：让主线程跑，直到条件成立（最多 20 秒） */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static LoginActivity signIn(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.login_phone_number, phone);
        type(activity, R.id.login_password, password);
        click(activity, R.id.login_login_button);
        return activity;
    }

    static Intent assertStarted(Activity activity, Class<? extends Activity> started) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(started.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
