package com.lordano.woleyi.utils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 网络请求工具类，所有请求都发往同一个服务器
 */
public class AsyncHttpClientUtils {

    /** 服务器地址，默认是本机 */
    public static String mServerUrl = "http://localhost:8080";

    private static AsyncHttpClient mClient = new AsyncHttpClient();

    public static void get(String path, RequestParams params, AsyncHttpResponseHandler handler) {
        mClient.get(mServerUrl + path, params, handler);
    }

    public static void post(String path, RequestParams params, AsyncHttpResponseHandler handler) {
        mClient.post(mServerUrl + path, params, handler);
    }
}
