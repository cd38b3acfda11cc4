/*
 * Hosts the app's three main pages as fragments in one container and switches between them from a
 * bottom bar. initViews creates or reuses the three fragments, hides them all, then simulates a
 * tap on the home tab. onClick hides the page of the previously tapped tab and shows the new one.
 * List indexes 0, 1 and 2 must stay matched to the home, bill and me tabs. Pressing back asks for
 * confirmation before finishing.
 */
package com.lordano.woleyi;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordano.woleyi.module.bill.BillFragment;
import com.lordano.woleyi.module.home.HomeFragment;
import com.lordano.woleyi.module.me.MeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页界面
 */
public class HappyActivity extends FragmentActivity implements View.OnClickListener {

    @Bind(R.id.happy_nav_home_img)
    ImageView mNavHomeImg;
    @Bind(R.id.happy_nav_bill_img)
    ImageView mNavBillImg;
    @Bind(R.id.happy_nav_me_img)
    ImageView mNavMeImg;

    /**
     * The last tapped bar container. It is null only before the first onClick, and initViews makes
     * that first call.
     */
    private View mPreClickNav;

    private List<Fragment> fragments;
    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happy);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new BillFragment());
        fragments.add(new MeFragment());
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // On a fresh start all three new fragments are added to the container. Otherwise the list
        // is replaced by the manager's fragments, and the three new instances built above are
        // dropped, so the indexes point at attached instances.
        if (mFragmentManager.getFragments().isEmpty()) {
            transaction.add(R.id.happy_main_container, fragments.get(0))
                    .add(R.id.happy_main_container, fragments.get(1))
                    .add(R.id.happy_main_container, fragments.get(2));
        } else {
            // 界面重建时系统已恢复了三个 Fragment，沿用它们
            fragments = mFragmentManager.getFragments();
        }
        // All three are hidden in the same transaction that adds them, so no page is visible until
        // a tab shows one. commitAllowingStateLoss lets the commit go through even after state has
        // been saved.
        transaction.hide(fragments.get(0))
                .hide(fragments.get(1))
                .hide(fragments.get(2))
                .commitAllowingStateLoss();
        // Sends the home container through onClick: the home icon is selected and fragment 0 is
        // shown. Because mPreClickNav is still null, nothing is hidden first.
        onClick(findViewById(R.id.happy_nav_home));
    }

    @OnClick({R.id.happy_nav_home, R.id.happy_nav_bill, R.id.happy_nav_me})
    @Override
    public void onClick(View v) {
        // Tapping the current tab again hides and then shows the same fragment in two
        // transactions, which ends in the same visible state.
        if (mPreClickNav != null) {
            switch (mPreClickNav.getId()) {
                case R.id.happy_nav_home:
                    mNavHomeImg.setSelected(false);
                    mFragmentManager.beginTransaction().hide(fragments.get(0)).commitAllowingStateLoss();
                    break;
                case R.id.happy_nav_bill:
                    mNavBillImg.setSelected(false);
                    mFragmentManager.beginTransaction().hide(fragments.get(1)).commitAllowingStateLoss();
                    break;
                case R.id.happy_nav_me:
                    mNavMeImg.setSelected(false);
                    mFragmentManager.beginTransaction().hide(fragments.get(2)).commitAllowingStateLoss();
                    break;
            }
        }
        // Stored before the new page is shown, so the next tap knows which page to hide.
        mPreClickNav = v;
        switch (v.getId()) {
            case R.id.happy_nav_home:
                mNavHomeImg.setSelected(true);
                mFragmentManager.beginTransaction().show(fragments.get(0)).commitAllowingStateLoss();
                break;
            case R.id.happy_nav_bill:
                mNavBillImg.setSelected(true);
                mFragmentManager.beginTransaction().show(fragments.get(1)).commitAllowingStateLoss();
                break;
            case R.id.happy_nav_me:
                mNavMeImg.setSelected(true);
                mFragmentManager.beginTransaction().show(fragments.get(2)).commitAllowingStateLoss();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN is intercepted, and returning true consumes it. The
        // activity finishes only from the positive button; the negative button has a null listener
        // and just closes the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要退出吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).setNegativeButton("取消", null).create().show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
