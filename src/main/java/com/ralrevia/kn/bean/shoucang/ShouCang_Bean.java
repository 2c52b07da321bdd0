/*
 * A plain data holder: the status wraps a list of ResultBean favourites, each with an id, picture
 * path, title, title2 and price as text. There is no msg field, so a failure reply's message has
 * no place in this bean.
 */
package com.ralrevia.kn.bean.shoucang;

import java.util.List;

// Parses the reply of api.php/member/member_collect (the favourites of the token's user).
public class ShouCang_Bean {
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
        private String title;
        /**
         * A second title text kept next to title; either one stays null when it was never set.
         */
        private String title2;
        private String price;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle2() {
            return title2;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
