package com.lordano.woleyi.bean;

/**
 * 登录的返回结果
 */
public class LoginBean {

    private String re;
    private EmpBean emp;

    public String getRe() {
        return re;
    }

    public void setRe(String re) {
        this.re = re;
    }

    public EmpBean getEmp() {
        return emp;
    }

    public void setEmp(EmpBean emp) {
        this.emp = emp;
    }

    /**
     * 员工信息
     */
    public static class EmpBean {

        private String emp_id;
        private String emp_loginname;
        private String emp_username;
        private String emp_iphone;
        private String emp_password;
        private String emp_braid;

        public String getEmp_id() {
            return emp_id;
        }

        public void setEmp_id(String emp_id) {
            this.emp_id = emp_id;
        }

        public String getEmp_loginname() {
            return emp_loginname;
        }

        public void setEmp_loginname(String emp_loginname) {
            this.emp_loginname = emp_loginname;
        }

        public String getEmp_username() {
            return emp_username;
        }

        public void setEmp_username(String emp_username) {
            this.emp_username = emp_username;
        }

        public String getEmp_iphone() {
            return emp_iphone;
        }

        public void setEmp_iphone(String emp_iphone) {
            this.emp_iphone = emp_iphone;
        }

        public String getEmp_password() {
            return emp_password;
        }

        public void setEmp_password(String emp_password) {
            this.emp_password = emp_password;
        }

        public String getEmp_braid() {
            return emp_braid;
        }

        public void setEmp_braid(String emp_braid) {
            this.emp_braid = emp_braid;
        }
    }
}
