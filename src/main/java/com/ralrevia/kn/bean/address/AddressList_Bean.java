/*
 * Holds the address list reply: a status and one ResultBean per saved address with the recipient's
 * name and mobile, the three region names and the street text, all as strings. Unlike
 * AddressCheck_Bean, regions are stored by name rather than by id, and there is no msg field, so
 * any message in the reply is not kept.
 */
package com.ralrevia.kn.bean.address;

import java.util.List;

// Parses the reply of api.php/memberAddress/adlist (the addresses of the token's user).
public class AddressList_Bean {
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
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String addr;
        // "1" for the default address, "2" for the others
        private String isDefault;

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

        /**
         * The flag is a String, not a boolean, so test it as text, e.g. "1".equals(getIsDefault())
         * for the default address.
         */
        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }
}
