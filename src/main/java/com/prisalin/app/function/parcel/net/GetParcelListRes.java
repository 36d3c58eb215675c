/*
 * Holds a parcel list reply in which each DataBean is a Parcelable parcel row. DataBean can
 * therefore be put into an Intent or Bundle and rebuilt on the other side. Gson fills the fields
 * on the way in. Parcel writing and reading must follow the same field order.
 */
package com.prisalin.app.function.parcel.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class GetParcelListRes extends ResponseBean<GetParcelListRes.Response> {
    /**
     * Parcelable so a row can be passed between screens without serializing the whole reply.
     */
    public static class DataBean implements Parcelable {
        private String mail_no;
        private String sender_city;
        private String receiver_city;
        private String sender_name;
        private String receiver_name;
        private String order_time;
        private String expect_arrival_time;
        private String type;
        /**
         * Kept as the server's string, not a boolean, both here and in the Parcel.
         */
        private String is_deliver_evaluate;
        private String order_status;

        /**
         * No-arg constructor used when the reply is deserialized and rows are built from JSON.
         */
        public DataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Swapping two reads
         * shifts every later value into the wrong field, for example sender_city would receive
         * receiver_city.
         */
        protected DataBean(Parcel in) {
            mail_no = in.readString();
            sender_city = in.readString();
            receiver_city = in.readString();
            sender_name = in.readString();
            receiver_name = in.readString();
            order_time = in.readString();
            expect_arrival_time = in.readString();
            type = in.readString();
            is_deliver_evaluate = in.readString();
            order_status = in.readString();
        }

        /**
         * Any new field must be written here and read in the constructor at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mail_no);
            dest.writeString(sender_city);
            dest.writeString(receiver_city);
            dest.writeString(sender_name);
            dest.writeString(receiver_name);
            dest.writeString(order_time);
            dest.writeString(expect_arrival_time);
            dest.writeString(type);
            dest.writeString(is_deliver_evaluate);
            dest.writeString(order_status);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The static field Android looks up by the name CREATOR to rebuild a DataBean from a
         * Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Array sized for the caller; its slots start null.
                return new DataBean[size];
            }
        };

        public String getMail_no() {
            return mail_no;
        }

        public String getSender_city() {
            return sender_city;
        }

        public String getReceiver_city() {
            return receiver_city;
        }

        public String getSender_name() {
            return sender_name;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getExpect_arrival_time() {
            return expect_arrival_time;
        }

        public String getType() {
            return type;
        }

        public String getIs_deliver_evaluate() {
            return is_deliver_evaluate;
        }

        public String getOrder_status() {
            return order_status;
        }
    }

    /**
     * Outer reply; data is the list of rows and is null when the reply has none.
     */
    public static class Response {
        private boolean result;
        private List<DataBean> data;
        private String remark;

        public boolean isResult() {
            return result;
        }

        public List<DataBean> getData() {
            return data;
        }

        public String getRemark() {
            return remark;
        }
    }
}
