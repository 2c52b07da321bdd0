/*
 * Holds the bank card list reply: a status and one ResultBean per card with its id, picture, bank
 * name, last four digits and default flag, all as strings. Like AddressList_Bean it has no msg
 * field.
 */
package com.ralrevia.kn.bean.back;

import java.util.List;

// Parses the reply of api.php/member/cards (the bank cards of the token's user).
public class BackList_Bean {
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
        private String pic_path;
        private String cardbank;
        // last four digits of the card number
        private String wei;
        // "1" for the default card, else "0"
        private String isdefault;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public String getCardbank() {
            return cardbank;
        }

        public void setCardbank(String cardbank) {
            this.cardbank = cardbank;
        }

        public String getWei() {
            return wei;
        }

        public void setWei(String wei) {
            this.wei = wei;
        }

        /**
         * Uses "1" and "0", where AddressList_Bean uses "1" and "2", so the two default flags
         * cannot share one check beyond comparing with "1".
         */
        public String getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(String isdefault) {
            this.isdefault = isdefault;
        }
    }
}
