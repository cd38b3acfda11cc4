package com.lordano.woleyi.global;

/**
 * 全局常量
 */
public class GSV {

    /** SharedPreferences 中保存的员工信息 */
    public static final String SPKEY_EMP_ID = "emp_id";
    public static final String SPKEY_EMP_LOGIN_NAME = "emp_loginname";
    public static final String SPKEY_EMP_USER_NAME = "emp_username";
    public static final String SPKEY_EMP_IPHONE = "emp_iphone";
    public static final String SPKEY_PASSWORD = "emp_password";
    public static final String SPKEY_braid = "emp_braid";
}
