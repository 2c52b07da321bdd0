package com.ralrevia.kn.bean.shopingcar;

import java.util.List;

// Parses the reply of api.php/cart/index (the cart rows of the token's user).
public class ShopingCar_Bean {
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
        // cart row id, joined into the ids sent to cart/orderdo
        private String id;
        private String title;
        private String pic_path;
        // unit price, a decimal text such as "12.50", passed to BigDecimalUtils.toDecimal(String, int)
        private String price;
        private int buy_count;
        // the chosen spec text, e.g. "颜色:红"
        private String paname;
        // local selection state of the row (never sent by the server), false until the user ticks it
        private boolean choosed;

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

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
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

        public String getPaname() {
            return paname;
        }

        public void setPaname(String paname) {
            this.paname = paname;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
