package com.lordano.woleyi.bean;

/**
 * 获取验证码的返回结果
 */
public class VerifyCodeBean {

    private String re;

    public String getRe() {
        return re;
    }

    public void setRe(String re) {
        this.re = re;
    }
}
