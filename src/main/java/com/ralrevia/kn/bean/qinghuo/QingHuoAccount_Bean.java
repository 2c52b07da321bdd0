/*
 * A plain data holder for one order confirmation: the status and message wrap a ResultBean that
 * carries the delivery address, the list of products being ordered, the ids text and two money
 * texts, zong and allpri. The nested AddressBean and ProlistBean only hold values, and no totals
 * are computed here, so allpri is whatever text was set, not a sum over prolist.
 */
package com.ralrevia.kn.bean.qinghuo;

import java.util.List;

// Parses the reply of api.php/CartClear/orderdo (the order confirmation for clearance goods).
public class QingHuoAccount_Bean {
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
        /**
         * Null when no address was set, and a caller reading getAddress().getName() would then
         * throw a NullPointerException.
         */
        private AddressBean address;
        /**
         * One ProlistBean per ordered product row; null until set.
         */
        private List<ProlistBean> prolist;
        // the product id, passed on as proid
        private String ids;
        private String zong;
        /**
         * The money values are text, so showing them needs no parse, but adding them does.
         */
        private String allpri;

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public List<ProlistBean> getProlist() {
            return prolist;
        }

        public void setProlist(List<ProlistBean> prolist) {
            this.prolist = prolist;
        }

        /**
         * Returns the ids text exactly as set; no splitting or parsing happens here.
         */
        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public String getZong() {
            return zong;
        }

        public void setZong(String zong) {
            this.zong = zong;
        }

        public String getAllpri() {
            return allpri;
        }

        public void setAllpri(String allpri) {
            this.allpri = allpri;
        }

        /**
         * Holds the address as separate province, city, area and addr parts plus the receiver's
         * name and mobile; joining them for display is left to the caller.
         */
        public static class AddressBean {
            private String name;
            private String mobile;
            private String province;
            private String city;
            private String area;
            private String addr;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAddr() {
                return addr;
            }

            public void setAddr(String addr) {
                this.addr = addr;
            }
        }

        /**
         * One ordered line; buy_count defaults to 0 when unset, while the text fields default to
         * null.
         */
        public static class ProlistBean {
            private String pic_path;
            private String title;
            private String chicun;
            private String price;
            private int buy_count;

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

            public int getBuy_count() {
                return buy_count;
            }

            public void setBuy_count(int buy_count) {
                this.buy_count = buy_count;
            }
        }
    }
}
