package com.lordano.woleyi.module.me;

import android.os.Bundle;

import com.lordano.woleyi.R;
import com.lordano.woleyi.base.BaseActivity;

/**
 * 用户协议界面
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
    }
}
