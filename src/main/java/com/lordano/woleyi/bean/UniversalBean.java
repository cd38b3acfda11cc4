package com.lordano.woleyi.bean;

/**
 * 通用返回结果
 */
public class UniversalBean {

    private String re;

    public String getRe() {
        return re;
    }

    public void setRe(String re) {
        this.re = re;
    }
}
