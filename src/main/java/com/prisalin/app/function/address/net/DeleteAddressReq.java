/*
 * Builds the delete-address request. GatewayJson writes the gateway body by hand from the getters
 * and gatewayOption, so extra RequestBean state never reaches that body. The two payload types,
 * DataBean and Request, carry different keys and cannot stand in for each other.
 */
package com.prisalin.app.function.address.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;
import com.prisalin.app.common.net.RequestBean;

import java.lang.reflect.Type;

/**
 * Serves two callers: the gateway screens send it through ApiService as a verified request (data
 * is the encrypted DataBean string), the older address screens send it through HttpTask as a
 * RequestBean (data is a Request). Retrofit's Gson writes it through GatewayJson, so the gateway
 * body keeps the verified-request keys only (appid, version, action, token, req_time, option,
 * data); HttpTask reads the RequestBean getters and does not use GatewayJson.
 */
@JsonAdapter(DeleteAddressReq.GatewayJson.class)
public class DeleteAddressReq extends RequestBean<Object> {

    /**
     * The gateway's option flag (encrypt or not); kept apart from RequestBean's string option.
     */
    private boolean gatewayOption;

    /**
     * Takes a boolean, so a String argument never selects it; until it is called, gatewayOption
     * stays false and GatewayJson writes option as false.
     */
    public void setOption(boolean option) {
        this.gatewayOption = option;
    }

    public static class GatewayJson implements JsonSerializer<DeleteAddressReq> {
        @Override
        public JsonElement serialize(DeleteAddressReq src, Type typeOfSrc, JsonSerializationContext context) {
            // Null values are left out when written, as Gson does for the fields of a bean.
            JsonObject json = new JsonObject();
            json.addProperty("appid", src.getAppid());
            json.addProperty("version", src.getVersion());
            json.addProperty("action", src.getAction());
            json.addProperty("token", src.getToken());
            json.addProperty("req_time", src.getReq_time());
            // Reads the private field directly, which the nested class may do; being a primitive,
            // option is always present in the output, even when never set.
            json.addProperty("option", src.gatewayOption);
            // context.serialize works from the runtime type, so an encrypted String in data
            // becomes a JSON string, while a Request object becomes a JSON object.
            json.add("data", context.serialize(src.getData()));
            return json;
        }
    }

    /**
     * Setters only, with no getters: the values leave this bean only through reflective
     * serialisation, so each field name is its JSON key and renaming a field changes the payload.
     */
    public static class DataBean {
        private String accountId;
        private String accountSrc;
        private String reqTime;
        private String rsId;
        private String addressId;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAccountSrc(String accountSrc) {
            this.accountSrc = accountSrc;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }

        public void setRsId(String rsId) {
            this.rsId = rsId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }
    }

    /**
     * Payload for the RequestBean route; it carries only accountId and id.
     */
    public static class Request {
        private String accountId;
        private String id;

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
