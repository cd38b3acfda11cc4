package com.lordano.woleyi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类
 */
public class SPUtils {

    private static final String SP_NAME = "config";

    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSP(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return getSP(context).getString(key, null);
    }

    /**
     * 删除一项，由调用者 commit
     */
    public static SharedPreferences.Editor remove(Context context, String key) {
        return getSP(context).edit().remove(key);
    }
}
