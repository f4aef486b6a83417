/*
 * Represents an order-placement response: code, message and kind, then the order's id, subject,
 * channel, payment platform, coin amount, quantity, total price, trade status and sign, plus a
 * list of ProductInfoBean lines. All fields begin at 0 or null under the implicit constructor and
 * are set one by one through setters. The float fields coin_amount, total_price and order_price
 * have setters that take int, so any value written through them is a whole number stored as a
 * float.
 */
package com.fenvolia.fenvolia.model;

import java.util.List;

/**
 * 描述: 下单
 */
public class OrderBean {

    private int code;
    private String message;
    private String kind;
    private String order_id;
    private String subject;
    private int order_channel;
    private int pay_platform;
    /**
     * Stored as a float even though setCoin_amount takes an int. An int above 16777216 may round
     * when widened, so 16777217 is stored as 16777216.0.
     */
    private float coin_amount;
    private int purchase_quantity;
    private float total_price;
    private String trade_status;
    /**
     * sign is kept as an opaque string, and this class neither computes nor checks it.
     */
    private String sign;
    private List<ProductInfoBean> product_info;

    /**
     * Floats print with a decimal point, so a total_price set to 25 appears as total_price=25.0.
     * product_info prints through ProductInfoBean's toString.
     */
    @Override
    public String toString() {
        return "OrderBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", kind='" + kind + '\'' +
                ", order_id='" + order_id + '\'' +
                ", subject='" + subject + '\'' +
                ", order_channel=" + order_channel +
                ", pay_platform=" + pay_platform +
                ", coin_amount=" + coin_amount +
                ", purchase_quantity=" + purchase_quantity +
                ", total_price=" + total_price +
                ", trade_status='" + trade_status + '\'' +
                ", sign='" + sign + '\'' +
                ", product_info=" + product_info +
                '}';
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setOrder_channel(int order_channel) {
        this.order_channel = order_channel;
    }

    public void setPay_platform(int pay_platform) {
        this.pay_platform = pay_platform;
    }

    /**
     * The int argument is widened to float on assignment, so setCoin_amount(5) stores 5.0 and no
     * fractional amount can be set this way.
     */
    public void setCoin_amount(int coin_amount) {
        this.coin_amount = coin_amount;
    }

    public void setPurchase_quantity(int purchase_quantity) {
        this.purchase_quantity = purchase_quantity;
    }

    /**
     * Uses the same int-to-float widening as setCoin_amount, so after setTotal_price(30),
     * getTotal_price returns 30.0f.
     */
    public void setTotal_price(int total_price) {
        this.total_price = total_price;
    }

    public void setTrade_status(String trade_status) {
        this.trade_status = trade_status;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setProduct_info(List<ProductInfoBean> product_info) {
        this.product_info = product_info;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getKind() {
        return kind;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getSubject() {
        return subject;
    }

    public int getOrder_channel() {
        return order_channel;
    }

    public int getPay_platform() {
        return pay_platform;
    }

    public float getCoin_amount() {
        return coin_amount;
    }

    public int getPurchase_quantity() {
        return purchase_quantity;
    }

    public float getTotal_price() {
        return total_price;
    }

    public String getTrade_status() {
        return trade_status;
    }

    public String getSign() {
        return sign;
    }

    public List<ProductInfoBean> getProduct_info() {
        return product_info;
    }

    /**
     * One product line of the order, with its own id, name, label, picture path and price. Like
     * the outer class, it has only the implicit constructor.
     */
    public static class ProductInfoBean {

        private int order_pid;
        private String order_name;
        private String order_label;
        private String order_picpath;
        private float order_price;

        @Override
        public String toString() {
            return "ProductInfoBean{" +
                    "order_pid=" + order_pid +
                    ", order_name='" + order_name + '\'' +
                    ", order_label='" + order_label + '\'' +
                    ", order_picpath='" + order_picpath + '\'' +
                    ", order_price=" + order_price +
                    '}';
        }

        public void setOrder_pid(int order_pid) {
            this.order_pid = order_pid;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public void setOrder_label(String order_label) {
            this.order_label = order_label;
        }

        public void setOrder_picpath(String order_picpath) {
            this.order_picpath = order_picpath;
        }

        /**
         * order_price is a float but this setter takes an int, so setOrder_price(8) stores 8.0 and
         * getOrder_price returns that float.
         */
        public void setOrder_price(int order_price) {
            this.order_price = order_price;
        }

        public int getOrder_pid() {
            return order_pid;
        }

        public String getOrder_name() {
            return order_name;
        }

        public String getOrder_label() {
            return order_label;
        }

        public String getOrder_picpath() {
            return order_picpath;
        }

        public float getOrder_price() {
            return order_price;
        }
    }
}
