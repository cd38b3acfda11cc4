package com.lordano.woleyi.module.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordano.woleyi.R;

/**
 * 我的界面
 */
public class MeFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        view.findViewById(R.id.me_reset_phone_number).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        startActivityForResult(new Intent(getActivity(), ResetPhoneNumberActivity.class), 1);
    }

    /**
     * 更换手机号成功后（结果 100）已经回到登录界面，关掉首页
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 100) {
            getActivity().finish();
        }
    }
}
