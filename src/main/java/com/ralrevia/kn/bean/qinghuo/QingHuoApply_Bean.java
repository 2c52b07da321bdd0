/*
 * A plain data holder nested three levels deep: the top status wraps a list of ResultBean
 * applications, each application has an id and a sublist of SublistBean lines, and each line pairs
 * a buy_count with a PinfoBean of picture, title, chicun and price text. Like ShouCang_Bean, it
 * has no msg field.
 */
package com.ralrevia.kn.bean.qinghuo;

import java.util.List;

// Parses the reply of api.php/member/member_clear (the clearance applications of the token's user).
public class QingHuoApply_Bean {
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
        /**
         * Null when not set, so walking the data needs a null check at each of the two list
         * levels.
         */
        private List<SublistBean> sublist;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<SublistBean> getSublist() {
            return sublist;
        }

        public void setSublist(List<SublistBean> sublist) {
            this.sublist = sublist;
        }

        public static class SublistBean {
            private int buy_count;
            /**
             * The product details sit one level down in pinfo, not on the line itself. The field
             * is null when absent, so getPinfo().getTitle() needs a guard.
             */
            private PinfoBean pinfo;

            public int getBuy_count() {
                return buy_count;
            }

            public void setBuy_count(int buy_count) {
                this.buy_count = buy_count;
            }

            public PinfoBean getPinfo() {
                return pinfo;
            }

            public void setPinfo(PinfoBean pinfo) {
                this.pinfo = pinfo;
            }

            public static class PinfoBean {
                private String pic_path;
                private String title;
                private String chicun;
                private String price;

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
    }
}
