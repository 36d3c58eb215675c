/*
 * Holds a paged order-list response as nested beans. OrderListRes wraps a BodyBean, whose DataBean
 * carries paging counters and a list of ListBean orders. Each ListBean can hold an EvaluateBean
 * and a PayInfoBean. All values pass through plain getters and setters with no validation, so any
 * field may be null or zero if it was never set. ListBean, EvaluateBean and PayInfoBean implement
 * Parcelable so an order can cross an Android Parcel, with ListBean nesting the other two. For
 * each Parcelable, writeToParcel and the Parcel constructor must handle the same fields in the
 * same order.
 */
package com.prisalin.app.function.send.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Supplies BodyBean as the type argument of BaseVerifyRes, so whatever BaseVerifyRes declares with
 * that parameter is typed as BodyBean here.
 */
public class OrderListRes extends BaseVerifyRes<OrderListRes.BodyBean> {

    /**
     * Groups code, message, remark and keyword with the DataBean payload. Nothing here links them:
     * getData() returns whatever was set, whatever code holds, so any check of code against data
     * is left to callers.
     */
    public static class BodyBean {

        /**
         * The explicit null matches the default for a String field, so keyword stays null until
         * setKeyword is called.
         */
        private String keyword = null;
        /**
         * A primitive int, so an unset code reads as 0 and cannot be told apart from a code that
         * was set to 0.
         */
        private int code;
        private DataBean data;
        private String message;
        private String remark;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getMessage() {
            return message;
        }

        public String getRemark() {
            return remark;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }


        /**
         * Paging wrapper whose counters are stored as given. currentPage, pageCount, pageSize and
         * record are never checked against each other or against the list length, so a page with
         * pageSize 10 may still hold fewer or more items.
         */
        public static class DataBean {

            private int currentPage;
            private int pageCount;
            private int pageSize;
            private int record;
            /**
             * Null until setList is called, so an unset list and an empty page are different
             * states: one gives null, the other an empty list.
             */
            private List<ListBean> list;

            public int getCurrentPage() {
                return currentPage;
            }

            /**
             * Returns the stored reference itself, so adding or removing items through the result
             * changes this DataBean's list.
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

            /**
             * Keeps the caller's list reference instead of a copy, so later changes to that list
             * show through getList().
             */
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

            /**
             * One order entry. Every scalar field is a String, including times, mobiles and
             * status, so no parsing or format check happens here. The nested evaluate and payInfo
             * beans may be null.
             */
            public static class ListBean implements Parcelable {

                private String createOrderTime;
                private String newWay;
                private String wayTime;
                private String senderAddress;
                private String orderId;
                private String receiverName;
                private String receiverMobile;
                private String senderMobile;
                private String orderStatus;
                private String senderProvince;
                private String receiverProvince;
                private String receiverArea;
                private String receiverCity;
                private String senderCity;
                private String senderArea;
                private String mailNo;
                private String receiverAddress;
                private String senderName;
                private String orderTime;
                //订单状态时间
                private String statusTime;

                private String preGotStartTime;
                private String preGotEndTime;
                private String expectTime;
                //上门取件验证码
                private String pickCode;
                //配送员信息
                private String deliverYwyBm;
                private String deliverYwyBranch;
                //揽件人信息
                private String gotYwyBm;
                private String gotYwyBranch;
                /**
                 * Nested evaluation data that crosses the Parcel as its own Parcelable. A null
                 * evaluate is written as a null marker and comes back as null.
                 */
                private EvaluateBean evaluate;
                private String productType;
                /**
                 * Handled like evaluate: written and read as a nested Parcelable, so a null
                 * payInfo round-trips as null.
                 */
                private PayInfoBean payInfo;

                /**
                 * Declared explicitly because the Parcel constructor exists, and Java supplies no
                 * implicit no-argument constructor once any constructor is declared. Without it a
                 * ListBean could not be created empty and then filled through setters.
                 */
                public ListBean() {
                }



                public String getCreateOrderTime() {
                    return createOrderTime;
                }

                public String getDeliverYwyBm() {
                    return deliverYwyBm;
                }

                public String getDeliverYwyBranch() {
                    return deliverYwyBranch;
                }

                public EvaluateBean getEvaluate() {
                    return evaluate;
                }

                public String getExpectTime() {
                    return expectTime;
                }

                public String getGotYwyBm() {
                    return gotYwyBm;
                }

                public String getGotYwyBranch() {
                    return gotYwyBranch;
                }

                public String getMailNo() {
                    return mailNo;
                }

                public String getNewWay() {
                    return newWay;
                }

                public String getOrderId() {
                    return orderId;
                }

                public String getOrderStatus() {
                    return orderStatus;
                }

                public String getOrderTime() {
                    return orderTime;
                }

                public PayInfoBean getPayInfo() {
                    return payInfo;
                }

                public String getPickCode() {
                    return pickCode;
                }

                public String getPreGotEndTime() {
                    return preGotEndTime;
                }

                public String getPreGotStartTime() {
                    return preGotStartTime;
                }

                public String getProductType() {
                    return productType;
                }

                public String getReceiverAddress() {
                    return receiverAddress;
                }

                public String getReceiverArea() {
                    return receiverArea;
                }

                public String getReceiverCity() {
                    return receiverCity;
                }

                public String getReceiverMobile() {
                    return receiverMobile;
                }

                public String getReceiverName() {
                    return receiverName;
                }

                public String getReceiverProvince() {
                    return receiverProvince;
                }

                public String getSenderAddress() {
                    return senderAddress;
                }

                public String getSenderArea() {
                    return senderArea;
                }

                public String getSenderCity() {
                    return senderCity;
                }

                public String getSenderMobile() {
                    return senderMobile;
                }

                public String getSenderName() {
                    return senderName;
                }

                public String getSenderProvince() {
                    return senderProvince;
                }

                public String getStatusTime() {
                    return statusTime;
                }

                public String getWayTime() {
                    return wayTime;
                }

                public void setCreateOrderTime(String createOrderTime) {
                    this.createOrderTime = createOrderTime;
                }

                public void setDeliverYwyBm(String deliverYwyBm) {
                    this.deliverYwyBm = deliverYwyBm;
                }

                public void setDeliverYwyBranch(String deliverYwyBranch) {
                    this.deliverYwyBranch = deliverYwyBranch;
                }

                public void setEvaluate(EvaluateBean evaluate) {
                    this.evaluate = evaluate;
                }

                public void setExpectTime(String expectTime) {
                    this.expectTime = expectTime;
                }

                public void setGotYwyBm(String gotYwyBm) {
                    this.gotYwyBm = gotYwyBm;
                }

                public void setGotYwyBranch(String gotYwyBranch) {
                    this.gotYwyBranch = gotYwyBranch;
                }

                public void setMailNo(String mailNo) {
                    this.mailNo = mailNo;
                }

                public void setNewWay(String newWay) {
                    this.newWay = newWay;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public void setOrderStatus(String orderStatus) {
                    this.orderStatus = orderStatus;
                }

                public void setOrderTime(String orderTime) {
                    this.orderTime = orderTime;
                }

                public void setPayInfo(PayInfoBean payInfo) {
                    this.payInfo = payInfo;
                }

                public void setPickCode(String pickCode) {
                    this.pickCode = pickCode;
                }

                public void setPreGotEndTime(String preGotEndTime) {
                    this.preGotEndTime = preGotEndTime;
                }

                public void setPreGotStartTime(String preGotStartTime) {
                    this.preGotStartTime = preGotStartTime;
                }

                public void setProductType(String productType) {
                    this.productType = productType;
                }

                public void setReceiverAddress(String receiverAddress) {
                    this.receiverAddress = receiverAddress;
                }

                public void setReceiverArea(String receiverArea) {
                    this.receiverArea = receiverArea;
                }

                public void setReceiverCity(String receiverCity) {
                    this.receiverCity = receiverCity;
                }

                public void setReceiverMobile(String receiverMobile) {
                    this.receiverMobile = receiverMobile;
                }

                public void setReceiverName(String receiverName) {
                    this.receiverName = receiverName;
                }

                public void setReceiverProvince(String receiverProvince) {
                    this.receiverProvince = receiverProvince;
                }

                public void setSenderAddress(String senderAddress) {
                    this.senderAddress = senderAddress;
                }

                public void setSenderArea(String senderArea) {
                    this.senderArea = senderArea;
                }

                public void setSenderCity(String senderCity) {
                    this.senderCity = senderCity;
                }

                public void setSenderMobile(String senderMobile) {
                    this.senderMobile = senderMobile;
                }

                public void setSenderName(String senderName) {
                    this.senderName = senderName;
                }

                public void setSenderProvince(String senderProvince) {
                    this.senderProvince = senderProvince;
                }

                public void setStatusTime(String statusTime) {
                    this.statusTime = statusTime;
                }

                public void setWayTime(String wayTime) {
                    this.wayTime = wayTime;
                }

                /**
                 * Writes the fields in a fixed sequence, and the Parcel constructor reads them
                 * back in the same sequence. A Parcel stores values without names, so position is
                 * the only key. For example, inserting a new writeString after orderId without a
                 * matching readString would put its value into receiverName and shift every later
                 * field by one.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.createOrderTime);
                    dest.writeString(this.newWay);
                    dest.writeString(this.wayTime);
                    dest.writeString(this.senderAddress);
                    dest.writeString(this.orderId);
                    dest.writeString(this.receiverName);
                    dest.writeString(this.receiverMobile);
                    dest.writeString(this.senderMobile);
                    dest.writeString(this.orderStatus);
                    dest.writeString(this.senderProvince);
                    dest.writeString(this.receiverProvince);
                    dest.writeString(this.receiverArea);
                    dest.writeString(this.receiverCity);
                    dest.writeString(this.senderCity);
                    dest.writeString(this.senderArea);
                    dest.writeString(this.mailNo);
                    dest.writeString(this.receiverAddress);
                    dest.writeString(this.senderName);
                    dest.writeString(this.orderTime);
                    dest.writeString(this.statusTime);
                    dest.writeString(this.preGotStartTime);
                    dest.writeString(this.preGotEndTime);
                    dest.writeString(this.expectTime);
                    dest.writeString(this.pickCode);
                    dest.writeString(this.deliverYwyBm);
                    dest.writeString(this.deliverYwyBranch);
                    dest.writeString(this.gotYwyBm);
                    dest.writeString(this.gotYwyBranch);
                    // writeParcelable records the nested bean's class name before its data so the
                    // reader can rebuild it. evaluate comes before payInfo here and in the
                    // constructor, and that order must hold on both sides.
                    dest.writeParcelable(this.evaluate, flags);
                    dest.writeParcelable(this.payInfo, flags);
                    // productType is written last, after the two nested beans, although it is
                    // declared before payInfo. The constructor reads it last too, so the sequence
                    // matches.
                    dest.writeString(this.productType);
                }

                /**
                 * Called by CREATOR.createFromParcel. It reads every field in exactly the order
                 * writeToParcel wrote them, so the two lists must always change together.
                 */
                protected ListBean(Parcel in) {
                    this.createOrderTime = in.readString();
                    this.newWay = in.readString();
                    this.wayTime = in.readString();
                    this.senderAddress = in.readString();
                    this.orderId = in.readString();
                    this.receiverName = in.readString();
                    this.receiverMobile = in.readString();
                    this.senderMobile = in.readString();
                    this.orderStatus = in.readString();
                    this.senderProvince = in.readString();
                    this.receiverProvince = in.readString();
                    this.receiverArea = in.readString();
                    this.receiverCity = in.readString();
                    this.senderCity = in.readString();
                    this.senderArea = in.readString();
                    this.mailNo = in.readString();
                    this.receiverAddress = in.readString();
                    this.senderName = in.readString();
                    this.orderTime = in.readString();
                    this.statusTime = in.readString();
                    this.preGotStartTime = in.readString();
                    this.preGotEndTime = in.readString();
                    this.expectTime = in.readString();
                    this.pickCode = in.readString();
                    this.deliverYwyBm = in.readString();
                    this.deliverYwyBranch = in.readString();
                    this.gotYwyBm = in.readString();
                    this.gotYwyBranch = in.readString();
                    // The class loader lets readParcelable find the class named in the stream.
                    // Passing the bean's own loader keeps the app's classes resolvable when the
                    // order is rebuilt.
                    this.evaluate = in.readParcelable(EvaluateBean.class.getClassLoader());
                    this.payInfo = in.readParcelable(PayInfoBean.class.getClassLoader());
                    this.productType = in.readString();
                }

                /**
                 * Returns 0 because no field holds a file descriptor, which is the only content
                 * this flag reports.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The static CREATOR is the field Android looks up to rebuild a ListBean from a
                 * Parcel, for example after the order has been put into an Intent or Bundle and is
                 * read out again.
                 */
                public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                    public OrderListRes.BodyBean.DataBean.ListBean createFromParcel(Parcel source) {
                        return new OrderListRes.BodyBean.DataBean.ListBean(source);
                    }

                    // Allocates an array of the requested length with every slot null. For
                    // example, newArray(3) gives three nulls for the caller to fill.
                    public OrderListRes.BodyBean.DataBean.ListBean[] newArray(int size) {
                        return new OrderListRes.BodyBean.DataBean.ListBean[size];
                    }
                };
            }

            /**
             * Evaluation details for an order, held as four Strings. Because score is also a
             * String, no numeric range is checked here.
             */
            public static class EvaluateBean implements Parcelable {

                private String remark;
                private String scoreComment;
                private String scoreAnnotation;
                private String score;

                /**
                 * Instances are built from a Parcel through CREATOR. Fields are read as remark,
                 * scoreComment, scoreAnnotation, score, the same order writeToParcel uses.
                 */
                protected EvaluateBean(Parcel in) {
                    remark = in.readString();
                    scoreComment = in.readString();
                    scoreAnnotation = in.readString();
                    score = in.readString();
                }

                /**
                 * Must stay in step with the Parcel constructor. Swapping any two writes would
                 * swap those fields on the reading side: exchanging the last two lines, for
                 * instance, would deliver score into scoreAnnotation.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.remark);
                    dest.writeString(this.scoreComment);
                    dest.writeString(this.scoreAnnotation);
                    dest.writeString(this.score);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * ListBean's readParcelable call uses this CREATOR to recreate the nested evaluate
                 * field.
                 */
                public static final Creator<EvaluateBean> CREATOR = new Creator<EvaluateBean>() {
                    public EvaluateBean createFromParcel(Parcel source) {
                        return new EvaluateBean(source);
                    }

                    public EvaluateBean[] newArray(int size) {
                        return new EvaluateBean[size];
                    }
                };

                public String getRemark() {
                    return remark;
                }

                public String getScore() {
                    return score;
                }

                public String getScoreAnnotation() {
                    return scoreAnnotation;
                }

                public String getScoreComment() {
                    return scoreComment;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public void setScoreAnnotation(String scoreAnnotation) {
                    this.scoreAnnotation = scoreAnnotation;
                }

                public void setScoreComment(String scoreComment) {
                    this.scoreComment = scoreComment;
                }

            }

            /**
             * Payment details of an order: three Strings plus a boolean flag that crosses the
             * Parcel as a single byte.
             */
            public static class PayInfoBean implements Parcelable {

                private String freight;
                private String payStatus;
                /**
                 * Initialised to false, but the Parcel constructor then overwrites it with the
                 * stored byte.
                 */
                private boolean canOnlinePay = false;
                private String payType;

                /**
                 * Reads freight, payStatus and payType before the flag. That differs from
                 * declaration order but matches writeToParcel, and declaration order plays no part
                 * in parcelling.
                 */
                protected PayInfoBean(Parcel in) {
                    freight = in.readString();
                    payStatus = in.readString();
                    payType = in.readString();
                    // Any non-zero byte counts as true. A written 1 reads back as true and a 0
                    // reads back as false.
                    canOnlinePay = in.readByte() != 0;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(freight);
                    dest.writeString(payStatus);
                    dest.writeString(payType);
                    // The boolean is stored as a byte: true becomes 1 and false becomes 0, and the
                    // constructor decodes it with its != 0 test.
                    dest.writeByte((byte) (canOnlinePay ? 1 : 0));
                }

                /**
                 * ListBean's readParcelable call uses this CREATOR to rebuild payInfo, and
                 * newArray returns an array of nulls of the requested size.
                 */
                public static final Creator<PayInfoBean> CREATOR = new Creator<PayInfoBean>() {
                    @Override
                    public PayInfoBean createFromParcel(Parcel in) {
                        return new PayInfoBean(in);
                    }

                    @Override
                    public PayInfoBean[] newArray(int size) {
                        return new PayInfoBean[size];
                    }
                };

                public String getFreight() {
                    return freight;
                }

                public String getPayStatus() {
                    return payStatus;
                }

                public String getPayType() {
                    return payType;
                }

                /**
                 * Returns the flag as decoded from the Parcel or as last set, and false when
                 * neither has changed it.
                 */
                public boolean isCanOnlinePay() {
                    return canOnlinePay;
                }

                public void setCanOnlinePay(boolean canOnlinePay) {
                    this.canOnlinePay = canOnlinePay;
                }

                public void setFreight(String freight) {
                    this.freight = freight;
                }

                public void setPayStatus(String payStatus) {
                    this.payStatus = payStatus;
                }

                public void setPayType(String payType) {
                    this.payType = payType;
                }
            }

        }
    }

}
