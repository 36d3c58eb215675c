/*
 * Request body that carries a coupon code together with an order id, an account id and an account
 * source, all as strings.
 */
package com.prisalin.app.function.order.net;

import com.prisalin.app.common.net.RequestBean;

public class GetUseCouponReq extends RequestBean<GetUseCouponReq.Request>{

   public static class Request{
      private String accountId;
      private String accountSrc;
      /**
       * Snake case, unlike the other fields. The accessors keep that spelling as getCoupon_code
       * and setCoupon_code, and a name-based serializer would emit coupon_code as written.
       */
      private String coupon_code;
      private String orderId;

       public String getAccountId() {
           return accountId;
       }

       public String getAccountSrc() {
           return accountSrc;
       }

       public String getCoupon_code() {
           return coupon_code;
       }

       public String getOrderId() {
           return orderId;
       }

       public void setAccountId(String accountId) {
           this.accountId = accountId;
       }

       public void setAccountSrc(String accountSrc) {
           this.accountSrc = accountSrc;
       }

       public void setCoupon_code(String coupon_code) {
           this.coupon_code = coupon_code;
       }

       public void setOrderId(String orderId) {
           this.orderId = orderId;
       }
   }
}
