/*
 * Maps the order list reply onto a status code and a list of orders. Each order holds its id,
 * number, status text, staname, item count, time and total as Strings, plus a list of its
 * products. Each product has a picture path, a title, a price text and an int buy_count. This
 * class has no msg field, so no getMsg is available on it.
 */
package com.ralrevia.kn.bean.order;

import java.util.List;

// Parses the reply of api.php/memberOrder/odlist (the orders of the token's user).
public class OderList_Bean {
    /**
     * An int compared with ==, while ResultBean.status is a String compared with equals.
     */
    private int status;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String order_no;
        // "0" unpaid, "1" paid, "2" shipped, "3" received, "4" cancelled
        private String status;
        /**
         * staname is a separate text, and nothing here keeps it in step with the status code.
         * Branch on the code instead, e.g. "2".equals(order.getStatus()) for a shipped order.
         */
        private String staname;
        /**
         * allnum is text while each product's buy_count is an int. This class does not compute or
         * check one from the other.
         */
        private String allnum;
        private String addtime;
        private String total_cost;
        private List<ProlistBean> prolist;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getStaname() {
            return staname;
        }

        public void setStaname(String staname) {
            this.staname = staname;
        }

        public String getAllnum() {
            return allnum;
        }

        public void setAllnum(String allnum) {
            this.allnum = allnum;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getTotal_cost() {
            return total_cost;
        }

        public void setTotal_cost(String total_cost) {
            this.total_cost = total_cost;
        }

        public List<ProlistBean> getProlist() {
            return prolist;
        }

        public void setProlist(List<ProlistBean> prolist) {
            this.prolist = prolist;
        }

        public static class ProlistBean {
            private String pic_path;
            private String pro_title;
            private String price;
            /**
             * An int, so an unset count reads 0 and a non-integer value can't be held. price stays
             * a String and must be parsed before it is multiplied by this count.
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
