/*
 * Carries the response to placing a pay order, adding an order number, a Payappurl object and a
 * gateway string to the BaseResponse fields, each with a plain getter and setter.
 */
package com.bravotra.loginandpaylib.entity.response;

public class PayOrderBean extends BaseResponse {

    String orderno;
    Payappurl payappurl;
    String paygateway;

    public String getOrderno() {
        return orderno;
    }

    public Payappurl getPayappurl() {
        return payappurl;
    }

    public String getPaygateway() {
        return paygateway;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPayappurl(Payappurl payappurl) {
        this.payappurl = payappurl;
    }

    public void setPaygateway(String paygateway) {
        this.paygateway = paygateway;
    }

    @Override
    public String toString() {
        // Prints only these three fields; nothing inherited from BaseResponse appears in the
        // output.
        return "PayOrderBean{" +
                "orderno='" + orderno + '\'' +
                ", payappurl=" + payappurl +
                ", paygateway='" + paygateway + '\'' +
                '}';
    }
}
