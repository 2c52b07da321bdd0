/*
 * Maps the member list reply onto a status code, a message and a list of member records. Each
 * record holds a nickname, an avatar, a mobile and an addtime as Strings. The same element type
 * serves both levels selected by t, so a record doesn't say which level it belongs to, and the
 * classes carry no logic.
 */
package com.ralrevia.kn.bean.mine;

import java.util.List;

// Parses the reply of api.php/member/user_fenxiao (t=0 first-level, t=1 second-level members).
public class FenXiao_Bean {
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
        private String nickname;
        private String avatar;
        /**
         * Held as a String, so leading zeros and any formatting in the number survive unchanged.
         */
        private String mobile;
        private String addtime;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
