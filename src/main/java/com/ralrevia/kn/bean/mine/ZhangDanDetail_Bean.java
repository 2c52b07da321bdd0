/*
 * Maps the account bill reply: a status code and a message, then a result that wraps only a list
 * of entries. Each entry has a typedesc, an addtime, a sign and a money text, all Strings. The
 * classes do no parsing or checks; until set, Strings and the list are null and status is 0.
 */
package com.ralrevia.kn.bean.mine;

import java.util.List;

// Parses the reply of api.php/member/user_bill (the account bill of the token's user).
public class ZhangDanDetail_Bean {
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
         * Reached as getResult().getList(), so both the result and the list can be null and need
         * checks before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String typedesc;
            private String addtime;
            // sign shown before the amount, "+" or "-"
            private String fuihao;
            /**
             * Kept apart from fuihao, so a shown amount joins the two. For example, fuihao "-"
             * with money "5.00" concatenates to "-5.00".
             */
            private String money;

            public String getTypedesc() {
                return typedesc;
            }

            public void setTypedesc(String typedesc) {
                this.typedesc = typedesc;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getFuihao() {
                return fuihao;
            }

            public void setFuihao(String fuihao) {
                this.fuihao = fuihao;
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
