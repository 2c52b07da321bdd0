package com.ralrevia.kn.bean.back;

import java.util.List;

// Parses the reply of api.php/member/banklist (the banks a card can be added for).
public class CheckBack_Bean {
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
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The bank name: MaterialSpinner shows each item's toString(), and AddBackCard_Activity's
         * listener (typed String) receives String.valueOf(item), i.e. this name.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
