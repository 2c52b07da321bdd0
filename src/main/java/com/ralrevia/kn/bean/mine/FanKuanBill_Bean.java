/*
 * Maps the refund bill reply: a status code and a message, then one result holding two summary
 * amounts as Strings and a list of entries. Each entry has an addtime and a money text. The
 * classes only store and return these values, with no parsing or checks; until set, each String
 * and the list are null and status is 0.
 */
package com.ralrevia.kn.bean.mine;

import java.util.List;

// Parses the reply of api.php/member/refunds_bill (the refund bill of the token's user).
public class FanKuanBill_Bean {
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
        /**
         * shengfan and yifan stay as raw text. Nothing in this class ties them to the list
         * entries' money values or checks that they agree.
         */
        private String shengfan;
        private String yifan;
        private List<ListBean> list;

        public String getShengfan() {
            return shengfan;
        }

        public void setShengfan(String shengfan) {
            this.shengfan = shengfan;
        }

        public String getYifan() {
            return yifan;
        }

        public void setYifan(String yifan) {
            this.yifan = yifan;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String addtime;
            // a decimal text, passed to BigDecimalUtils.toDecimal(String, int)
            private String money;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
