/*
 * Maps the card reply onto a status code, a message and a list of card records. Each record has a
 * status text and two time texts. The classes store and return values only; until set, Strings and
 * the list are null and the outer status is 0.
 */
package com.ralrevia.kn.bean.mine;

import java.util.List;

// Parses the reply of api.php/member/user_card (the privilege cards of the token's user).
public class TeQuanKa_Bean {
    /**
     * An int, while ResultBean.status is a String. So the outer code is compared with ==, and a
     * card's code with equals, e.g. "1".equals(card.getStatus()).
     */
    private int status;
    private String msg;
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        // "0" unused, "1" used, "2" expired
        private String status;
        private String addtime;
        private String endtime;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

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
