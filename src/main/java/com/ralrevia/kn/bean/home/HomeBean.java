/*
 * Mirrors the home reply as one object: a status code and a message at the top, then a single
 * result that groups four lists, each of its own small element type, plus an int count. Lists nest
 * further only under the ads section, where each ad carries its own product list. The classes hold
 * data only, with a getter and setter per field and no checks; until set, each String and List is
 * null and each int is 0.
 */
package com.ralrevia.kn.bean.home;

import java.util.List;

// Parses the reply of api.php/index/index (the home page data).
public class HomeBean {
    /**
     * A numeric code, compared with == rather than equals.
     */
    private int status;
    private String msg;
    /**
     * A single object, not a list. Every section is reached through getResult() first, so if
     * result is null, calling any section getter on it throws NullPointerException.
     */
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
        /**
         * Each banner entry holds nothing but a picture path, so this data gives a banner no id or
         * link to act on.
         */
        private List<BannerBean> banner;
        private List<GonggaoBean> gonggao;
        /**
         * Each HotBean keeps price and yuanjia as Strings, so any comparison or sum needs parsing
         * first, and a non-numeric text makes that parse throw.
         */
        private List<HotBean> hot;
        private List<AdsBean> ads;
        // unread message count of the token's user
        private int msgc;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<GonggaoBean> getGonggao() {
            return gonggao;
        }

        public void setGonggao(List<GonggaoBean> gonggao) {
            this.gonggao = gonggao;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        public void setHot(List<HotBean> hot) {
            this.hot = hot;
        }

        public List<AdsBean> getAds() {
            return ads;
        }

        public void setAds(List<AdsBean> ads) {
            this.ads = ads;
        }

        /**
         * Returns 0 both when there are no unread messages and when the field was never set, so
         * the two cases can't be told apart here.
         */
        public int getMsgc() {
            return msgc;
        }

        public void setMsgc(int msgc) {
            this.msgc = msgc;
        }

        public static class BannerBean {
            private String pic_path;

            public String getPic_path() {
                return pic_path;
            }

            public void setPic_path(String pic_path) {
                this.pic_path = pic_path;
            }
        }

        public static class GonggaoBean {
            private String title;
            private String descurl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescurl() {
                return descurl;
            }

            public void setDescurl(String descurl) {
                this.descurl = descurl;
            }
        }

        public static class HotBean {
            private String id;
            private String pic_path;
            private String title;
            private String price;
            private String yuanjia;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getYuanjia() {
                return yuanjia;
            }

            public void setYuanjia(String yuanjia) {
                this.yuanjia = yuanjia;
            }
        }

        /**
         * Links an ad picture to a classid and a nested product list. PidsarrBean has HotBean's
         * fields except yuanjia, and it is a separate type, so the two can't be passed for each
         * other.
         */
        public static class AdsBean {
            private String classid;
            private String pic_path;
            /**
             * Nested per ad, so each ad's list can be null or empty independently, and code that
             * iterates it must guard against null.
             */
            private List<PidsarrBean> pidsarr;

            public String getClassid() {
                return classid;
            }

            public void setClassid(String classid) {
                this.classid = classid;
            }

            public String getPic_path() {
                return pic_path;
            }

            public void setPic_path(String pic_path) {
                this.pic_path = pic_path;
            }

            public List<PidsarrBean> getPidsarr() {
                return pidsarr;
            }

            public void setPidsarr(List<PidsarrBean> pidsarr) {
                this.pidsarr = pidsarr;
            }

            public static class PidsarrBean {
                private String id;
                private String pic_path;
                private String title;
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
