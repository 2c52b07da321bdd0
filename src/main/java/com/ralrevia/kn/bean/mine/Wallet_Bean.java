/*
 * Plain holder for a status code, a message and a nested ResultBean of eleven string values, with
 * only getters and setters and no checks. Because every numeric-looking field is a String, callers
 * must parse values themselves before doing arithmetic.
 */
package com.ralrevia.kn.bean.mine;

public class Wallet_Bean {
    /**
     * Defaults to 0 until set, so an unset status cannot be told apart from a real 0.
     */
    private int status;
    private String msg;
    /**
     * Stays null until set; callers must null-check it before reading any ResultBean field.
     */
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Declared static so it can be created without an outer Wallet_Bean instance, which
     * reflection-based mappers such as Gson need for nested types. Gson matches JSON keys to field
     * names, so if this bean is filled that way, renaming a field (for example moeny) stops that
     * key from being read.
     */
    public static class ResultBean {
        private String moeny;
        private String txmoney;
        private String dayjn;
        private String jncount;
        private String jnmoeny;
        private String dayyn;
        private String ynmoeny;
        private String yncount;
        private String zongfan;
        private String yifan;
        private String dayyifan;

        /**
         * Returns the raw text or null; parsing it, for example with Double.parseDouble, throws on
         * null or non-numeric text.
         */
        public String getMoeny() {
            return moeny;
        }

        public void setMoeny(String moeny) {
            this.moeny = moeny;
        }

        public String getTxmoney() {
            return txmoney;
        }

        public void setTxmoney(String txmoney) {
            this.txmoney = txmoney;
        }

        public String getDayjn() {
            return dayjn;
        }

        public void setDayjn(String dayjn) {
            this.dayjn = dayjn;
        }

        public String getJncount() {
            return jncount;
        }

        public void setJncount(String jncount) {
            this.jncount = jncount;
        }

        public String getJnmoeny() {
            return jnmoeny;
        }

        public void setJnmoeny(String jnmoeny) {
            this.jnmoeny = jnmoeny;
        }

        public String getDayyn() {
            return dayyn;
        }

        public void setDayyn(String dayyn) {
            this.dayyn = dayyn;
        }

        public String getYnmoeny() {
            return ynmoeny;
        }

        public void setYnmoeny(String ynmoeny) {
            this.ynmoeny = ynmoeny;
        }

        public String getYncount() {
            return yncount;
        }

        public void setYncount(String yncount) {
            this.yncount = yncount;
        }

        public String getZongfan() {
            return zongfan;
        }

        public void setZongfan(String zongfan) {
            this.zongfan = zongfan;
        }

        public String getYifan() {
            return yifan;
        }

        public void setYifan(String yifan) {
            this.yifan = yifan;
        }

        public String getDayyifan() {
            return dayyifan;
        }

        public void setDayyifan(String dayyifan) {
            this.dayyifan = dayyifan;
        }
    }
}
