/*
 * Maps a category reply onto a status code, a message and a flat list of entries. Each entry has
 * an id, a class_name text and a pic_path, all Strings. Nothing in an entry records which of the
 * two requests produced it, so a caller must track the level itself. The classes only store and
 * return values; until set, the Strings and the list are null and status is 0.
 */
package com.ralrevia.kn.bean.feilei;

import java.util.List;

// Parses the reply of api.php/product/category (top level) and api.php/product/category?pid= (children).
public class FenLei_Bean {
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
        private String class_name;
        private String pic_path;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }
    }
}
