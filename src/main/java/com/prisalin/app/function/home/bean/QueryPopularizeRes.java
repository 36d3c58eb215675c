/*
 * Response tree for the popup query. BaseVerifyRes takes BodyBean as its type parameter; BodyBean
 * holds a status code and message plus a DataBean for one activity, and that DataBean holds a list
 * of CouponBean entries. CouponBean and its nested DefinePage implement Android Parcelable so they
 * can be passed through a Parcel, for instance in an Intent or Bundle. CouponDetail is not
 * Parcelable and is left out of the parcel. Writing and reading happen in a fixed field order that
 * both sides must keep in step.
 */
package com.prisalin.app.function.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

import java.util.ArrayList;

/**
 * 营销活动弹窗 res
 */
public class QueryPopularizeRes extends BaseVerifyRes<QueryPopularizeRes.BodyBean> {

    /**
     * Status envelope inside the verify response. code is an int that reads as 0 when absent; the
     * sample above pairs 0 with the message success. data stays null until setData is called.
     */
    public static class BodyBean {
        /**
         * code : 0
         * message : success
         */

        private int code;
        private String message;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public String getMessage() {
            return message;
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


        /**
         * One activity and its coupons. The sample above lists a position key, but only
         * popularizePosition has a field in this class.
         */
        public static class DataBean {
            /**
             * activityId : 002
             * activityName : 运单签收发放优惠券
             * type : expertService
             * position : order_status
             * popularizePosition : order_status
             * pushFrequency : 1
             */
            private String activityId;
            private String activityName;
            private String type;
            private String popularizePosition;
            /**
             * pushFrequency is stored as a String even though the sample value is 1, so any
             * numeric use needs the caller to parse it.
             */
            private String pushFrequency;
            /**
             * This field is named data like the envelope's field but holds an ArrayList of
             * CouponBean. It stays null when unset, and the getter hands out the stored list
             * itself rather than a copy.
             */
            private ArrayList<CouponBean> data; //优惠券明细

            public String getActivityId() {
                return activityId;
            }

            public String getActivityName() {
                return activityName;
            }

            public ArrayList<CouponBean> getData() {
                return data;
            }

            public String getPopularizePosition() {
                return popularizePosition;
            }

            public String getPushFrequency() {
                return pushFrequency;
            }

            public String getType() {
                return type;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public void setData(ArrayList<CouponBean> data) {
                this.data = data;
            }

            public void setPopularizePosition(String popularizePosition) {
                this.popularizePosition = popularizePosition;
            }

            public void setPushFrequency(String pushFrequency) {
                this.pushFrequency = pushFrequency;
            }

            public void setType(String type) {
                this.type = type;
            }

            @Override
            public String toString() {
                // data is printed through ArrayList's toString, which calls CouponBean.toString on
                // each element. A null list prints as data=null.
                return "DataBean{" +
                        "activityId='" + activityId + '\'' +
                        ", activityName='" + activityName + '\'' +
                        ", type='" + type + '\'' +
                        ", popularizePosition='" + popularizePosition + '\'' +
                        ", pushFrequency='" + pushFrequency + '\'' +
                        ", data=" + data +
                        '}';
            }

            /**
             * number : 2
             * couponDetail : {"id":"4","couponName":"满20元可用","couponType":"YSFPHH_FULL","couponDescription":"","code":"","discounts":3,"useStartTime":"","useEndTime":"","pickupAfterDays":15,"miniOrderAmount":20}
             */

            //优惠券数据
            public static class CouponBean implements Parcelable {
                private String url;
                private String targetId;//活动Id
                private String targetUrl;//运营外链
                private String number;
                /**
                 * couponDetail is neither written by writeToParcel nor read by the Parcel
                 * constructor. A CouponBean rebuilt through CREATOR therefore always has
                 * couponDetail null, even if the original had one.
                 */
                private CouponDetail couponDetail;
                private DefinePage definedPage;

                /**
                 * Reads values in exactly the order writeToParcel writes them: url, targetId,
                 * targetUrl, number, then definedPage. Parcel values are positional, so changing
                 * the order on one side only would put values into the wrong fields.
                 */
                protected CouponBean(Parcel in) {
                    url = in.readString();
                    targetId = in.readString();
                    targetUrl = in.readString();
                    number = in.readString();
                    // DefinePage's class loader is passed so readParcelable can resolve the nested
                    // type. A definedPage that was written as null comes back as null.
                    definedPage = in.readParcelable(DefinePage.class.getClassLoader());
                }



                /**
                 * Android looks up this static field by the name CREATOR to rebuild beans.
                 * createFromParcel delegates to the protected constructor, and newArray returns an
                 * array of the requested size with every slot null.
                 */
                public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
                    @Override
                    public CouponBean createFromParcel(Parcel in) {
                        return new CouponBean(in);
                    }

                    @Override
                    public CouponBean[] newArray(int size) {
                        return new CouponBean[size];
                    }
                };

                public CouponDetail getCouponDetail() {
                    return couponDetail;
                }

                public DefinePage getDefinedPage() {
                    return definedPage;
                }

                public String getNumber() {
                    return number;
                }

                public String getTargetId() {
                    return targetId;
                }

                public String getTargetUrl() {
                    return targetUrl;
                }

                public String getUrl() {
                    return url;
                }

                public void setCouponDetail(CouponDetail couponDetail) {
                    this.couponDetail = couponDetail;
                }

                public void setDefinedPage(DefinePage definedPage) {
                    this.definedPage = definedPage;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public void setTargetId(String targetId) {
                    this.targetId = targetId;
                }

                public void setTargetUrl(String targetUrl) {
                    this.targetUrl = targetUrl;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                @Override
                public String toString() {
                    // CouponDetail defines no toString of its own, so couponDetail prints in the
                    // default Object form of class name and hash code. definedPage likewise uses
                    // Object's default, since DefinePage does not override toString.
                    return "CouponBean{" +
                            "url='" + url + '\'' +
                            ", targetId='" + targetId + '\'' +
                            ", targetUrl='" + targetUrl + '\'' +
                            ", number='" + number + '\'' +
                            ", couponDetail=" + couponDetail +
                            ", definedPage=" + definedPage +
                            '}';
                }

                @Override
                public int describeContents() {
                    // Returns 0 because the parceled contents are only strings and a nested
                    // Parcelable, with no file descriptors.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes five values in the order the Parcel constructor reads them, and
                    // ignores the incoming flags. definedPage is written with the fixed flag value
                    // 1; DefinePage.writeToParcel ignores its flags, so that value does not change
                    // what is written.
                    dest.writeString(url);
                    dest.writeString(targetId);
                    dest.writeString(targetUrl);
                    dest.writeString(number);
                    dest.writeParcelable(definedPage, 1);
                }

                /**
                 * id : 4
                 * couponName : 满20元可用
                 * couponType : YSFPHH_FULL
                 * couponDescription :
                 * code :
                 * discounts : 3
                 * useStartTime :
                 * useEndTime :
                 * pickupAfterDays : 15
                 * miniOrderAmount : 20
                 */

                public static class CouponDetail {
                    /**
                     * Start of CouponDetail, a plain holder for the couponDetail object in the
                     * sample above. It is not Parcelable, so none of its fields survive when a
                     * CouponBean is parceled.
                     */
                    private String id;

                    private String couponName;
                    private String couponType;
                    private String couponDescription;
                    private String code;
                    /**
                     * discounts and miniOrderAmount are doubles, so the sample values 3 and 20
                     * arrive as 3.0 and 20.0. Binary floating point cannot hold some decimal
                     * amounts such as 0.1 exactly, so sums and comparisons may be slightly off.
                     */
                    private double discounts;
                    private String useStartTime;
                    private String useEndTime;
                    /**
                     * pickupAfterDays is an int, 15 in the sample. It reads as 0 when absent,
                     * which looks the same as a real value of 0.
                     */
                    private int pickupAfterDays;
                    private double miniOrderAmount;

                    public String getCode() {
                        return code;
                    }

                    public String getCouponDescription() {
                        return couponDescription;
                    }

                    public String getCouponName() {
                        return couponName;
                    }

                    public String getCouponType() {
                        return couponType;
                    }

                    public double getDiscounts() {
                        return discounts;
                    }

                    public String getId() {
                        return id;
                    }

                    public double getMiniOrderAmount() {
                        return miniOrderAmount;
                    }

                    public int getPickupAfterDays() {
                        return pickupAfterDays;
                    }

                    public String getUseEndTime() {
                        return useEndTime;
                    }

                    public String getUseStartTime() {
                        return useStartTime;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public void setCouponDescription(String couponDescription) {
                        this.couponDescription = couponDescription;
                    }

                    public void setCouponName(String couponName) {
                        this.couponName = couponName;
                    }

                    public void setCouponType(String couponType) {
                        this.couponType = couponType;
                    }

                    public void setDiscounts(double discounts) {
                        this.discounts = discounts;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setMiniOrderAmount(double miniOrderAmount) {
                        this.miniOrderAmount = miniOrderAmount;
                    }

                    public void setPickupAfterDays(int pickupAfterDays) {
                        this.pickupAfterDays = pickupAfterDays;
                    }

                    public void setUseEndTime(String useEndTime) {
                        this.useEndTime = useEndTime;
                    }

                    public void setUseStartTime(String useStartTime) {
                        this.useStartTime = useStartTime;
                    }

                }

                /**
                 * Parcelable link target with four string fields. The Parcel constructor and
                 * writeToParcel both use the order appType, jumpLink, pageType, app, so adding a
                 * field means changing both in step. Parcel's writeString and readString keep
                 * null, so null fields come back as null.
                 */
                public static class DefinePage implements Parcelable {
                    /**
                     * appType : uiPage
                     * pageType : h5
                     */
                    private String appType;
                    private String jumpLink;
                    private String pageType;
                    private String app;


                    protected DefinePage(Parcel in) {
                        appType = in.readString();
                        jumpLink = in.readString();
                        pageType = in.readString();
                        app = in.readString();
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(appType);
                        dest.writeString(jumpLink);
                        dest.writeString(pageType);
                        dest.writeString(app);
                    }


                    /**
                     * Required because CouponBean reads this class with readParcelable, which
                     * finds DefinePage's CREATOR by name; without it that read would fail at
                     * runtime.
                     */
                    public static final Creator<DefinePage> CREATOR = new Creator<DefinePage>() {
                        @Override
                        public DefinePage createFromParcel(Parcel in) {
                            return new DefinePage(in);
                        }

                        @Override
                        public DefinePage[] newArray(int size) {
                            return new DefinePage[size];
                        }
                    };

                    public String getApp() {
                        return app;
                    }

                    public String getAppType() {
                        return appType;
                    }

                    public String getJumpLink() {
                        return jumpLink;
                    }

                    public String getPageType() {
                        return pageType;
                    }

                    public void setApp(String app) {
                        this.app = app;
                    }

                    public void setAppType(String appType) {
                        this.appType = appType;
                    }

                    public void setJumpLink(String jumpLink) {
                        this.jumpLink = jumpLink;
                    }

                    public void setPageType(String pageType) {
                        this.pageType = pageType;
                    }

                }
            }

        }
    }
}
