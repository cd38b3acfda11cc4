package com.lordano.woleyi.bean;

/**
 * 获取验证码的返回结果
 */
public class VerifyCodeBean extends UniversalBean {
}
