/*
 * A plain data holder: the status and message wrap a list of ResultBean rows, each holding a
 * clearance product's id, picture path, title, chicun and price as text. The rows have the same
 * fields as ProductList_Bean.ResultBean plus chicun, but the two are separate types and can't be
 * used in place of each other.
 */
package com.ralrevia.kn.bean.qinghuo;

import java.util.List;

// Parses the reply of api.php/product/clear (the clearance products of one kind, classid 1 or 2).
public class QingHuo_Bean {
    private int status;
    private String msg;
    /**
     * Null until set, so a list of zero rows and a null list both need handling.
     */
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
        private String id;
        private String pic_path;
        private String title;
        private String chicun;
        /**
         * Price stays text, and a row without one holds null here, not 0.
         */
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
    }
}
