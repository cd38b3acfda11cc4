package com.lordano.woleyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lordano.woleyi.module.bill.BillFragment;
import com.lordano.woleyi.module.home.HomeFragment;
import com.lordano.woleyi.module.me.MeFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * 首页的三个标签和退出确认
 */
@RunWith(RobolectricTestRunner.class)
public class HappyActivityTest extends AppTestCase {

    @Test
    public void navShowsChosenTabAndHidesTheOthers() {
        checkTabs(Robolectric.buildActivity(HappyActivity.class).setup().get());
    }

    /** 旋转等重建之后仍只有三个标签页，由导航控制 */
    @Test
    public void recreatedScreenKeepsItsThreeTabs() {
        ActivityController<HappyActivity> controller = Robolectric.buildActivity(HappyActivity.class).setup();
        click(controller.get(), R.id.happy_nav_bill);
        checkTabs(controller.recreate().get());
    }

    private void checkTabs(HappyActivity activity) {
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        assertEquals(3, tabs.size());
        Class<?>[] pages = {HomeFragment.class, BillFragment.class, MeFragment.class};
        int[] navs = {R.id.happy_nav_home, R.id.happy_nav_bill, R.id.happy_nav_me};
        int[] icons = {R.id.happy_nav_home_img, R.id.happy_nav_bill_img, R.id.happy_nav_me_img};
        for (int chosen : new int[]{0, 1, 2, 0}) {
            click(activity, navs[chosen]);
            for (int i = 0; i < 3; i++) {
                assertTrue(pages[i].isInstance(tabs.get(i)));
                assertEquals(i == chosen, !tabs.get(i).isHidden());
                assertEquals(i == chosen, activity.findViewById(icons[i]).isSelected());
            }
        }
    }

    private AlertDialog pressBack(HappyActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void backAsksBeforeExit() {
        HappyActivity activity = Robolectric.buildActivity(HappyActivity.class).setup().get();
        AlertDialog dialog = pressBack(activity);
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        click(pressBack(activity).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }
}
