/*
 * Holds a share_code reply: status and msg at the top, and a result with the share address, title,
 * description and picture, each kept as text.
 */
package com.ralrevia.kn.bean;

// Parses the reply of api.php/product/share_code (what a product is shared with).
public class ShareBean {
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

    /**
     * All four fields are plain strings read as they arrive; nothing here checks that the address
     * or picture value is well formed.
     */
    public static class ResultBean {
        private String share_url;
        private String share_title;
        private String share_desc;
        private String share_pic;

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public void setShare_pic(String share_pic) {
            this.share_pic = share_pic;
        }
    }
}
