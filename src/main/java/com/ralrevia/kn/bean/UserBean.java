/*
 * Plain data holder for a user-info reply: a top-level status and msg, plus a nested MinfoBean
 * holding profile and count fields. Every member is a private field with a plain getter and
 * setter, with no checks or conversion, so values keep exactly the types declared here.
 */
package com.ralrevia.kn.bean;

public class UserBean {

    /**
     * status : 1
     * msg : 获取用户信息成功！
     * minfo : {"id":"6","levename":"普通会员","avatar":"/bestApp/img/uploadFile/20160321/thumb/201603212116135714_100.jpg","sex":"0","money":"4.000","mesnum":0,"onum1":7,"onum2":0,"onum3":0,"onum4":0,"SiteTel":"","host":"","zongfan":40,"shengfan":3.99,"dayyifan":0,"tqcards":"0","yue":8.8,"jncount":"0","yncount":"2.00"}
     */

    private int status;
    private String msg;
    /**
     * minfo stays null until it is set, so code that calls getMinfo() and then reads a field needs
     * it to be present.
     */
    private MinfoBean minfo;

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

    public MinfoBean getMinfo() {
        return minfo;
    }

    public void setMinfo(MinfoBean minfo) {
        this.minfo = minfo;
    }

    /**
     * The nested class is static so it can be created on its own, without a UserBean instance.
     */
    public static class MinfoBean {
        /**
         * id : 6
         * levename : 普通会员
         * avatar : /bestApp/img/uploadFile/20160321/thumb/201603212116135714_100.jpg
         * sex : 0
         * money : 4.000
         * mesnum : 0
         * onum1 : 7
         * onum2 : 0
         * onum3 : 0
         * onum4 : 0
         * SiteTel :
         * host :
         * zongfan : 40
         * shengfan : 3.99
         * dayyifan : 0
         * tqcards : 0
         * yue : 8.8
         * jncount : 0
         * yncount : 2.00
         */

        private String id;
        private String levename;
        /**
         * nickname and mobile are missing from the sample above, and they stay null when they are
         * not supplied.
         */
        private String nickname;
        private String mobile;
        private String avatar;
        private String sex;
        /**
         * money is a String while yue is a double, so a value like "4.000" keeps its trailing
         * zeros and must be parsed before any arithmetic.
         */
        private String money;
        /**
         * int fields default to 0 and double fields to 0.0 when never set, so a real zero cannot
         * be told apart from an absent value.
         */
        private int mesnum;
        private int onum1;
        private int onum2;
        private int onum3;
        private int onum4;
        /**
         * SiteTel keeps its capital first letter, and its accessors are getSiteTel and setSiteTel.
         */
        private String SiteTel;
        private String host;
        /**
         * zongfan is an int but shengfan and dayyifan are doubles, so only shengfan and dayyifan
         * can hold a fraction such as 3.99.
         */
        private int zongfan;
        private double shengfan;
        private double dayyifan;
        private String tqcards;
        private double yue;
        /**
         * jncount and yncount are strings even when they look numeric, as "2.00" does in the
         * sample.
         */
        private String jncount;
        private String yncount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLevename() {
            return levename;
        }

        public void setLevename(String levename) {
            this.levename = levename;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getMesnum() {
            return mesnum;
        }

        public void setMesnum(int mesnum) {
            this.mesnum = mesnum;
        }

        public int getOnum1() {
            return onum1;
        }

        public void setOnum1(int onum1) {
            this.onum1 = onum1;
        }

        public int getOnum2() {
            return onum2;
        }

        public void setOnum2(int onum2) {
            this.onum2 = onum2;
        }

        public int getOnum3() {
            return onum3;
        }

        public void setOnum3(int onum3) {
            this.onum3 = onum3;
        }

        public int getOnum4() {
            return onum4;
        }

        public void setOnum4(int onum4) {
            this.onum4 = onum4;
        }

        public String getSiteTel() {
            return SiteTel;
        }

        public void setSiteTel(String SiteTel) {
            this.SiteTel = SiteTel;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public int getZongfan() {
            return zongfan;
        }

        public void setZongfan(int zongfan) {
            this.zongfan = zongfan;
        }

        public double getShengfan() {
            return shengfan;
        }

        public void setShengfan(double shengfan) {
            this.shengfan = shengfan;
        }

        public double getDayyifan() {
            return dayyifan;
        }

        public void setDayyifan(double dayyifan) {
            this.dayyifan = dayyifan;
        }

        public String getTqcards() {
            return tqcards;
        }

        public void setTqcards(String tqcards) {
            this.tqcards = tqcards;
        }

        /**
         * Returns the stored double, so 8.8 is the nearest binary value and may show rounding in
         * sums.
         */
        public double getYue() {
            return yue;
        }

        public void setYue(double yue) {
            this.yue = yue;
        }

        public String getJncount() {
            return jncount;
        }

        public void setJncount(String jncount) {
            this.jncount = jncount;
        }

        /**
         * Returns the raw string, for example "2.00", not a number.
         */
        public String getYncount() {
            return yncount;
        }

        public void setYncount(String yncount) {
            this.yncount = yncount;
        }
    }
}
