/*
 * Maps one order's detail reply: a status code and a message, then a result carrying the order
 * number, status text, payment texts, name, mobile, addr, time, several totals and fees, and a
 * list of ordered products. Every value in the result is a String except the list and each
 * product's buy_count, so money needs parsing before arithmetic. OrderProsBean has the same four
 * fields as OderList_Bean.ResultBean.ProlistBean but is a separate type, so the two can't be
 * passed for each other. Until set, Strings and lists are null and ints are 0.
 */
package com.ralrevia.kn.bean.order;

import java.util.List;

// Parses the reply of api.php/memberOrder/odview (one order of the token's user).
public class OrderInfo_Bean {
    /**
     * Compared with ==. The String status inside ResultBean is compared with equals instead, e.g.
     * "0".equals(result.getStatus()) for an unpaid order.
     */
    private int status;
    private String msg;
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
        private String order_no;
        // "0" unpaid, "1" paid, "2" shipped, "3" received, "4" cancelled
        private String status;
        /**
         * orderPay and payName are both plain texts kept side by side. Nothing here derives one
         * from the other.
         */
        private String orderPay;
        /**
         * nickname, mobile and addr are stored as given, each as its own String, with no checks or
         * formatting.
         */
        private String nickname;
        private String mobile;
        private String addr;
        private String addtime;
        private String payName;
        /**
         * total_ding, total_jn, total_yn, yunfei and total_cost are five separate texts. This
         * class never adds them up or checks them against each other or against the products'
         * prices.
         */
        private String total_ding;
        private String total_jn;
        private String total_yn;
        private String yunfei;
        private String total_cost;
        /**
         * Can be null or empty, so code that iterates it must guard against null.
         */
        private List<OrderProsBean> orderPros;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrderPay() {
            return orderPay;
        }

        public void setOrderPay(String orderPay) {
            this.orderPay = orderPay;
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

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public String getTotal_ding() {
            return total_ding;
        }

        public void setTotal_ding(String total_ding) {
            this.total_ding = total_ding;
        }

        public String getTotal_jn() {
            return total_jn;
        }

        public void setTotal_jn(String total_jn) {
            this.total_jn = total_jn;
        }

        public String getTotal_yn() {
            return total_yn;
        }

        public void setTotal_yn(String total_yn) {
            this.total_yn = total_yn;
        }

        public String getYunfei() {
            return yunfei;
        }

        public void setYunfei(String yunfei) {
            this.yunfei = yunfei;
        }

        public String getTotal_cost() {
            return total_cost;
        }

        public void setTotal_cost(String total_cost) {
            this.total_cost = total_cost;
        }

        public List<OrderProsBean> getOrderPros() {
            return orderPros;
        }

        public void setOrderPros(List<OrderProsBean> orderPros) {
            this.orderPros = orderPros;
        }

        public static class OrderProsBean {
            private String pic_path;
            private String pro_title;
            private String price;
            /**
             * An int, unlike price. A line amount needs price parsed first, e.g. new
             * BigDecimal(price).multiply(BigDecimal.valueOf(buy_count)).
             */
            private int buy_count;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getBuy_count() {
                return buy_count;
            }

            public void setBuy_count(int buy_count) {
                this.buy_count = buy_count;
            }
        }
    }
}
