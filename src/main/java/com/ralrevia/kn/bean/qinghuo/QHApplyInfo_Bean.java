/*
 * A plain data holder: the status and message wrap one ResultBean, which holds the order and
 * order-product ids, picture, pro_title and chicun text, a quantity, three state fields, date, avg
 * and zong text, and two lists, fdata and tqcards. The state fields differ in type: status is text
 * but sendnum and fan_status are ints, so the checks read "1".equals(getStatus()) but
 * getFan_status() == 1. A value that was never set leaves a String or list null and an int 0.
 */
package com.ralrevia.kn.bean.qinghuo;

import java.util.List;

// Parses the reply of api.php/member/clear_apply (one clearance application of the token's user).
public class QHApplyInfo_Bean {
    private int status;
    private String msg;
    /**
     * A single object, not a list, and null until setResult is called, so a reader must check for
     * null before reaching its fields.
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

    public static class ResultBean {
        private String odproid;
        private String order_id;
        private String pic_path;
        private String pro_title;
        private String chicun;
        /**
         * Defaults to 0 when never set, and is an int unlike the text fields around it.
         */
        private int buy_count;
        // "1" waiting for shipping, "2" shipped, "3" approved
        private String status;
        // how many shipments were reported so far (0 or 1)
        private int sendnum;
        // 1 refund running, 2 refund finished
        private int fan_status;
        private String date;
        /**
         * Kept as raw text like date and zong, so any number in it must be parsed before
         * arithmetic.
         */
        private String avg;
        private String zong;
        /**
         * Holds FdataBean entries of dh and mc text; it is null when never set, so check for null
         * before iterating.
         */
        private List<FdataBean> fdata;
        /**
         * Holds TqcardsBean entries, each with addtime and endtime as text; the same null rule as
         * fdata applies.
         */
        private List<TqcardsBean> tqcards;

        public String getOdproid() {
            return odproid;
        }

        public void setOdproid(String odproid) {
            this.odproid = odproid;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public String getPro_title() {
            return pro_title;
        }

        public void setPro_title(String pro_title) {
            this.pro_title = pro_title;
        }

        public String getChicun() {
            return chicun;
        }

        public void setChicun(String chicun) {
            this.chicun = chicun;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(int buy_count) {
            this.buy_count = buy_count;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * With the field limited to 0 or 1, a caller can test getSendnum() > 0 to see whether a
         * shipment was reported; nothing here enforces that range.
         */
        public int getSendnum() {
            return sendnum;
        }

        public void setSendnum(int sendnum) {
            this.sendnum = sendnum;
        }

        /**
         * Returns 0 when no value was set, and 0 matches neither known state, 1 or 2.
         */
        public int getFan_status() {
            return fan_status;
        }

        public void setFan_status(int fan_status) {
            this.fan_status = fan_status;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAvg() {
            return avg;
        }

        public void setAvg(String avg) {
            this.avg = avg;
        }

        public String getZong() {
            return zong;
        }

        public void setZong(String zong) {
            this.zong = zong;
        }

        public List<FdataBean> getFdata() {
            return fdata;
        }

        public void setFdata(List<FdataBean> fdata) {
            this.fdata = fdata;
        }

        public List<TqcardsBean> getTqcards() {
            return tqcards;
        }

        public void setTqcards(List<TqcardsBean> tqcards) {
            this.tqcards = tqcards;
        }

        /**
         * An entry of the fdata list with two text fields; dh and mc stay null when absent.
         */
        public static class FdataBean {
            private String dh;
            private String mc;

            public String getDh() {
                return dh;
            }

            public void setDh(String dh) {
                this.dh = dh;
            }

            public String getMc() {
                return mc;
            }

            public void setMc(String mc) {
                this.mc = mc;
            }
        }

        /**
         * Both times stay as text, and nothing here parses them or compares addtime with endtime.
         */
        public static class TqcardsBean {
            private String addtime;
            private String endtime;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }
        }
    }
}
