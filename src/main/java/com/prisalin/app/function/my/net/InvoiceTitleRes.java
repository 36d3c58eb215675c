/*
 * Models an invoice-title query result as nested plain objects. The outer class binds BodyBean as
 * the type argument of BaseVerifyRes. BodyBean wraps a status code, a message, a result flag and
 * one DataBean, and DataBean carries four integer counters plus a list of ListBean entries. Only
 * ListBean is Parcelable, so a single entry can pass through an Android Parcel while the enclosing
 * beans cannot. ListBean's Parcel constructor and writeToParcel must handle the same nine fields
 * in the same order.
 */
package com.prisalin.app.function.my.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

import java.util.List;

public class InvoiceTitleRes extends BaseVerifyRes<InvoiceTitleRes.BodyBean> {
    /**
     * Setters store values as given, with no field validated, and data stays null until it is set.
     */
    public static class BodyBean {

        private int code;
        private DataBean data;
        private String message;
        private boolean result;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public boolean isResult() {
            return result;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        /**
         * currentPage, pageCount, pageSize and record are plain ints that default to 0, and
         * nothing here ties them to the size of list.
         */
        public static class DataBean {

            private int currentPage;
            private int pageCount;
            private int pageSize;
            private int record;
            private List<ListBean> list;

            public int getCurrentPage() {
                return currentPage;
            }

            /**
             * Returns the held list reference itself, so changes made through it are seen by this
             * bean; it is null if never set.
             */
            public List<ListBean> getList() {
                return list;
            }

            public int getPageCount() {
                return pageCount;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getRecord() {
                return record;
            }

            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setRecord(int record) {
                this.record = record;
            }

            public static class ListBean implements Parcelable {

                /**
                 * Android's Parcelable contract requires this public static CREATOR field.
                 * createFromParcel delegates to the Parcel constructor, and newArray returns an
                 * array of nulls of the requested size.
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

                /**
                 * The declaration order of these fields differs from the parcel order; only the
                 * order in writeToParcel and the Parcel constructor matters.
                 */
                private String address;
                private String bankCardNo;
                private String openBank;
                private String phone;
                private String taxNo;
                private String titleName;
                private int titleType;
                private long id;
                private boolean isDefault;

                /**
                 * The no-arg constructor leaves the strings null, titleType and id at 0 and
                 * isDefault false.
                 */
                public ListBean() {

                }


                /**
                 * Reads fields in exactly the order writeToParcel wrote them: id, titleType,
                 * titleName, taxNo, address, phone, bankCardNo, openBank, then the default flag.
                 * Adding or reordering a field on one side but not the other shifts every later
                 * read.
                 */
                public ListBean(Parcel in) {
                    id = in.readLong();
                    titleType = in.readInt();
                    titleName = in.readString();
                    taxNo = in.readString();
                    address = in.readString();
                    phone = in.readString();
                    bankCardNo = in.readString();
                    openBank = in.readString();
                    // The flag travels as one byte. true is written as 1 and read back as 1 != 0,
                    // giving true, and any nonzero byte would also read as true.
                    isDefault = in.readByte() != 0;

                }



                public String getAddress() {
                    return address;
                }

                public String getBankCardNo() {
                    return bankCardNo;
                }

                public long getId() {
                    return id;
                }

                public String getOpenBank() {
                    return openBank;
                }

                public String getPhone() {
                    return phone;
                }

                public String getTaxNo() {
                    return taxNo;
                }

                public String getTitleName() {
                    return titleName;
                }

                public int getTitleType() {
                    return titleType;
                }

                public boolean isDefault() {
                    return isDefault;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setBankCardNo(String bankCardNo) {
                    this.bankCardNo = bankCardNo;
                }


                /**
                 * This setter is named setDefault rather than setIsDefault, and it writes the
                 * field that isDefault() returns.
                 */
                public void setDefault(boolean aDefault) {
                    isDefault = aDefault;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public void setOpenBank(String openBank) {
                    this.openBank = openBank;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setTaxNo(String taxNo) {
                    this.taxNo = taxNo;
                }

                public void setTitleName(String titleName) {
                    this.titleName = titleName;
                }

                public void setTitleType(int titleType) {
                    this.titleType = titleType;
                }

                @Override
                public int describeContents() {
                    // Returns 0 because no field is a file descriptor.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Strings may be null, because Parcel.writeString accepts null and readString
                    // returns it as null, so unset fields survive the round trip.
                    dest.writeLong(id);
                    dest.writeInt(titleType);
                    dest.writeString(titleName);
                    dest.writeString(taxNo);
                    dest.writeString(address);
                    dest.writeString(phone);
                    dest.writeString(bankCardNo);
                    dest.writeString(openBank);
                    dest.writeByte((byte) (isDefault ? 1 : 0));

                }
            }
        }
    }
}
