/*
 * Maps both coupon replies onto one shape: a status code and a message, then a result with a
 * number, a money text and a list of entries. Each entry has a title, a money text and an addtime.
 * Because both requests share this class, nothing inside it records which kind of coupon the data
 * describes; a caller must keep that from the request it made. Until set, Strings and the list are
 * null and status is 0.
 */
package com.ralrevia.kn.bean.mine;

import java.util.List;

// Parses the reply of api.php/member/user_gold (金牛券) and api.php/member/user_silver (银牛券).
public class JN_YN_Bean {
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
         * number and money are both Strings, so any arithmetic with them needs parsing.
         * ResultBean.money and ListBean.money are separate fields that this class never relates.
         */
        private String number;
        private String money;
        private List<ListBean> list;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String title;
            private String money;
            private String addtime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }
    }
}
