/*
 * A plain data holder: the status and message sit beside a list of ListBean messages, each with an
 * id, title, introduce, addtime and an isread flag. The list field is named list, not result as in
 * the other beans, so getList() is the accessor to use.
 */
package com.ralrevia.kn.bean.xiaoxi;

import java.util.List;

// Parses the reply of api.php/member/newslist (the messages of the token's user; the list is top-level).
public class XiaoXi_Bean {
    private int status;
    private String msg;
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String title;
        private String introduce;
        private String addtime;
        // 0 unread, 1 read
        private int isread;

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

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        /**
         * Returns 0 when the flag was never set, which reads as unread under the field's
         * convention, so getIsread() == 0 picks out the new items.
         */
        public int getIsread() {
            return isread;
        }

        public void setIsread(int isread) {
            this.isread = isread;
        }
    }
}
