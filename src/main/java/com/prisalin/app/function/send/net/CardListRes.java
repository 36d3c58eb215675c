/*
 * Gson model of the server's card-list reply. ResponseBean is typed with Response; Response holds
 * data, data holds the list, and each entry is a ListBean. A ListBean carries five string fields
 * and is Parcelable, so a chosen card can be written into a Parcel and rebuilt on the other side.
 * Gson fills the fields from matching JSON keys, and any key missing from the reply leaves its
 * field null.
 */
package com.prisalin.app.function.send.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * Server reply; field names follow the JSON keys (mapped by Gson).
 */
public class CardListRes extends ResponseBean<CardListRes.Response> {
    public static class Response {
        /**
         * Null when the reply has no "data" object, so callers must check it before calling
         * getList.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Null, not empty, when the JSON carries no "list" key.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * A ListBean is built in one of two ways: Gson creates it from the reply, or CREATOR
             * rebuilds it from a Parcel.
             */
            public static class ListBean implements Parcelable {
                private String cardName;
                private String faceValue;
                private String effectStartTime;
                private String effectEndTime;
                private String cardId;

                /**
                 * Gson uses this empty constructor and then sets the private fields by reflection.
                 */
                public ListBean() {
                }

                /**
                 * Reads the strings in the exact order writeToParcel wrote them; adding, removing
                 * or reordering a field in only one of the two methods shifts every later value.
                 */
                protected ListBean(Parcel in) {
                    cardName = in.readString();
                    faceValue = in.readString();
                    effectStartTime = in.readString();
                    effectEndTime = in.readString();
                    cardId = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(cardName);
                    dest.writeString(faceValue);
                    dest.writeString(effectStartTime);
                    dest.writeString(effectEndTime);
                    dest.writeString(cardId);
                }

                @Override
                public int describeContents() {
                    // Zero because the entry holds only strings and no file descriptors.
                    return 0;
                }

                /**
                 * Parcelable requires this static CREATOR; the platform calls createFromParcel to
                 * rebuild an entry and newArray to make typed arrays.
                 */
                public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                    @Override
                    public ListBean createFromParcel(Parcel in) {
                        return new ListBean(in);
                    }

                    @Override
                    public ListBean[] newArray(int size) {
                        return new ListBean[size];
                    }
                };

                public String getCardName() {
                    return cardName;
                }

                public String getFaceValue() {
                    return faceValue;
                }

                public String getEffectStartTime() {
                    return effectStartTime;
                }

                public String getEffectEndTime() {
                    return effectEndTime;
                }

                public String getCardId() {
                    return cardId;
                }
            }
        }
    }
}
