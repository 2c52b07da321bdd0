/*
 * A plain data holder for one product's detail: the status and message wrap a ResultBean with id,
 * title, chicun, price, yunfei, descurl and kefu as text, plus a list of picture paths. Unlike the
 * list beans, pic_path here is a List<String>, not a single path.
 */
package com.ralrevia.kn.bean.qinghuo;

import java.util.List;

// Parses the reply of api.php/product/cview (one clearance product).
public class QingHuoInfo_Bean {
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
        private String id;
        private String title;
        private String chicun;
        private String price;
        private String yunfei;
        /**
         * Kept exactly as set, and nothing here checks its form, nor that of kefu.
         */
        private String descurl;
        private String kefu;
        // the banner pictures
        private List<String> pic_path;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getChicun() {
            return chicun;
        }

        public void setChicun(String chicun) {
            this.chicun = chicun;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getYunfei() {
            return yunfei;
        }

        public void setYunfei(String yunfei) {
            this.yunfei = yunfei;
        }

        public String getDescurl() {
            return descurl;
        }

        public void setDescurl(String descurl) {
            this.descurl = descurl;
        }

        public String getKefu() {
            return kefu;
        }

        public void setKefu(String kefu) {
            this.kefu = kefu;
        }

        /**
         * Returns the stored list itself, so a caller's changes alter the bean. It is null if
         * never set, and an empty list means there are no banner pictures to show.
         */
        public List<String> getPic_path() {
            return pic_path;
        }

        public void setPic_path(List<String> pic_path) {
            this.pic_path = pic_path;
        }
    }
}
