/*
 * Maps the news reply onto a status code, a message and a list of items. Each item holds an id, a
 * title, a picture path and a click count, all as Strings, and the classes carry no logic. Until
 * set, the list and Strings are null and status is 0.
 */
package com.ralrevia.kn.bean.home;

import java.util.List;

// Parses the reply of api.php/news/index (the news list).
public class KuaiBao_Bean {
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
        private String id;
        private String title;
        private String pic_path;
        /**
         * Kept as text even though it is a count. Sorting or adding by it needs Integer.parseInt,
         * which throws NumberFormatException on a non-numeric or null value.
         */
        private String clicks;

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

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public String getClicks() {
            return clicks;
        }

        public void setClicks(String clicks) {
            this.clicks = clicks;
        }
    }
}
