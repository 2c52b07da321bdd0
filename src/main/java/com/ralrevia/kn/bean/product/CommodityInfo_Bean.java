/*
 * Maps one product's detail reply: a status code and a message, then a result with text fields, a
 * list of picture paths and a paradata object. paradata nests a pic text and a list of groups;
 * each group pairs a pinfo holding one class_name with an oinfo list of options, each option
 * having an id and a class_name. The classes hold data only, with no checks, and a reply key with
 * no matching field here has no place in them. Until set, Strings and lists are null and status is
 * 0.
 */
package com.ralrevia.kn.bean.product;

import java.util.List;

// Parses the reply of api.php/product/view (one product; result.isc is read apart with JSONObject).
public class CommodityInfo_Bean {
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
        /**
         * price, yunfei and manbao are kept as text, so any arithmetic on them needs parsing
         * first. That parse throws NumberFormatException on a non-numeric value.
         */
        private String price;
        private String yunfei;
        private String manbao;
        /**
         * paranames is a single String, separate from the structured paradata below. This class
         * neither splits it nor ties it to paradata's groups.
         */
        private String paranames;
        private String kefu;
        private String descurl;
        // the banner pictures
        private List<String> pic_path;
        private ParadataBean paradata;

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

        public String getManbao() {
            return manbao;
        }

        public void setManbao(String manbao) {
            this.manbao = manbao;
        }

        public String getParanames() {
            return paranames;
        }

        public void setParanames(String paranames) {
            this.paranames = paranames;
        }

        public String getKefu() {
            return kefu;
        }

        public void setKefu(String kefu) {
            this.kefu = kefu;
        }

        public String getDescurl() {
            return descurl;
        }

        public void setDescurl(String descurl) {
            this.descurl = descurl;
        }

        public List<String> getPic_path() {
            return pic_path;
        }

        public void setPic_path(List<String> pic_path) {
            this.pic_path = pic_path;
        }

        public ParadataBean getParadata() {
            return paradata;
        }

        public void setParadata(ParadataBean paradata) {
            this.paradata = paradata;
        }

        /**
         * Nested two levels deep: getParadata().getData() gives the groups, and each group's
         * getOinfo() gives its options. Each level can be null and needs a check before use.
         */
        public static class ParadataBean {
            private String pic;
            private List<DataBean> data;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                private PinfoBean pinfo;
                /**
                 * Holds one list per group. For example, a product with two groups of three
                 * options each gives a data list of size 2, and each of its two oinfo lists has
                 * size 3.
                 */
                private List<OinfoBean> oinfo;

                public PinfoBean getPinfo() {
                    return pinfo;
                }

                public void setPinfo(PinfoBean pinfo) {
                    this.pinfo = pinfo;
                }

                public List<OinfoBean> getOinfo() {
                    return oinfo;
                }

                public void setOinfo(List<OinfoBean> oinfo) {
                    this.oinfo = oinfo;
                }

                /**
                 * Holds only a class_name. Unlike OinfoBean it has no id, so a group carries a
                 * name alone while each option also has an id.
                 */
                public static class PinfoBean {
                    private String class_name;

                    public String getClass_name() {
                        return class_name;
                    }

                    public void setClass_name(String class_name) {
                        this.class_name = class_name;
                    }
                }

                public static class OinfoBean {
                    private String id;
                    private String class_name;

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
                }
            }
        }
    }
}
