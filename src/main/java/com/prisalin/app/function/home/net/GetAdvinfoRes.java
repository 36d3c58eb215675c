/*
 * Response shape for the ad lookup. GetAdvinfoRes nests BodyBean<DataBean> inside BaseVerifyRes.
 * DataBean holds one list of DetailAdBean per ad place in the app, and each DetailAdBean describes
 * one ad with its image, jump target, time window and size. DetailAdBean also provides isSameAd,
 * which compares only id, image, time window and business type and is narrower than full equality,
 * plus a toString that prints every field for logs. Both nested types are Serializable and
 * validate nothing, so any part missing from a payload stays null or at its default.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.send.bean.BaseVerifyRes;
import com.prisalin.app.model.BodyBean;

import java.io.Serializable;
import java.util.List;

public class GetAdvinfoRes extends BaseVerifyRes<BodyBean<GetAdvinfoRes.DataBean>> {
    /**
     * No list field has an initializer, so each stays null until its setter or a deserializer
     * assigns it. Read them with a null check: getYdapp_start_page_adv().get(0) throws
     * NullPointerException when that list is null and IndexOutOfBoundsException when it is empty.
     * Serializing a DataBean also requires each assigned List to be Serializable, as ArrayList is.
     */
    public static class DataBean implements Serializable {

        /** 首页顶部条*/
        private List<DetailAdBean> ydapp_home_header_bg;

        /** 菜单下小广告*/
        private List<DetailAdBean> ydapp_home_header_widget;

        /** 首页轮播广告*/
        private List<DetailAdBean> ydapp_home_center_banner;

        /** 首页下部左侧广告位*/
        private List<DetailAdBean> ydapp_home_down_left_one_left;

        /** 首页下部右侧广告位一*/
        private List<DetailAdBean> ydapp_home_down_right_one_ad;

        /** 首页下部右侧广告位二*/
        private List<DetailAdBean> ydapp_home_down_right_two_ad;

        /** 首页图文ICON_新*/
        private List<DetailAdBean> ydapp_home_fuli_itg_new;

        /** 寄件码位置底部主题挂件*/
        private List<DetailAdBean> ydapp_home_down;

        /** 优惠券位置顶部条*/
        private List<DetailAdBean> ydapp_coupon_top_banner;

        /** 优惠券位置底部条*/
        private List<DetailAdBean> ydapp_coupon_bottom_bar;

        /** 物流位置底部寄件主题挂件*/
        private List<DetailAdBean> ydapp_query_right_guajian;

        /** 我的位置中间轮播广告*/
        private List<DetailAdBean> ydapp_home_centre_banner_ad;

        /** 我的位置底部主题挂件*/
        private List<DetailAdBean> ydapp_my_bottom;

        /**
         * 我的位置-会员中心底部广告条
         */
        private List<DetailAdBean> ydapp_my_membercenter;

        /** 寄件提交成功主页返回广告条*/
        private List<DetailAdBean> ydapp_send_banner_ad;

        /** 启动页广告*/
        private List<DetailAdBean> ydapp_start_page_adv;

        /** 订单详情广告*/
        private List<DetailAdBean> ydapp_order_detail_ad;

        public List<DetailAdBean> getYdapp_coupon_bottom_bar() {
            return ydapp_coupon_bottom_bar;
        }

        public List<DetailAdBean> getYdapp_coupon_top_banner() {
            return ydapp_coupon_top_banner;
        }

        /**
         * Reads the home center banner list. This is a separate field from
         * ydapp_home_centre_banner_ad, and the two names differ only by the centre spelling and
         * the _ad suffix.
         */
        public List<DetailAdBean> getYdapp_home_center_banner() {
            return ydapp_home_center_banner;
        }

        /**
         * Despite the home in its name, the field comment places this list in the middle carousel
         * of the My section; keep it apart from ydapp_home_center_banner.
         */
        public List<DetailAdBean> getYdapp_home_centre_banner_ad() {
            return ydapp_home_centre_banner_ad;
        }

        public List<DetailAdBean> getYdapp_home_down() {
            return ydapp_home_down;
        }

        public List<DetailAdBean> getYdapp_home_down_left_one_left() {
            return ydapp_home_down_left_one_left;
        }

        public List<DetailAdBean> getYdapp_home_down_right_one_ad() {
            return ydapp_home_down_right_one_ad;
        }

        public List<DetailAdBean> getYdapp_home_down_right_two_ad() {
            return ydapp_home_down_right_two_ad;
        }

        public List<DetailAdBean> getYdapp_home_fuli_itg_new() {
            return ydapp_home_fuli_itg_new;
        }

        public List<DetailAdBean> getYdapp_home_header_bg() {
            return ydapp_home_header_bg;
        }

        public List<DetailAdBean> getYdapp_home_header_widget() {
            return ydapp_home_header_widget;
        }

        public List<DetailAdBean> getYdapp_my_bottom() {
            return ydapp_my_bottom;
        }

        /**
         * Returns the ydapp_my_membercenter field. The accessor pair is named my_centre rather
         * than my_membercenter, so a search by the field name will not find these methods.
         */
        public List<DetailAdBean> getYdapp_my_centre() {
            return ydapp_my_membercenter;
        }

        public List<DetailAdBean> getYdapp_order_detail_ad() {
            return ydapp_order_detail_ad;
        }

        public List<DetailAdBean> getYdapp_query_right_guajian() {
            return ydapp_query_right_guajian;
        }

        public List<DetailAdBean> getYdapp_send_banner_ad() {
            return ydapp_send_banner_ad;
        }

        public List<DetailAdBean> getYdapp_start_page_adv() {
            return ydapp_start_page_adv;
        }

        public void setYdapp_coupon_bottom_bar(List<DetailAdBean> ydapp_coupon_bottom_bar) {
            this.ydapp_coupon_bottom_bar = ydapp_coupon_bottom_bar;
        }

        public void setYdapp_coupon_top_banner(List<DetailAdBean> ydapp_coupon_top_banner) {
            this.ydapp_coupon_top_banner = ydapp_coupon_top_banner;
        }

        public void setYdapp_home_center_banner(List<DetailAdBean> ydapp_home_center_banner) {
            this.ydapp_home_center_banner = ydapp_home_center_banner;
        }

        public void setYdapp_home_centre_banner_ad(List<DetailAdBean> ydapp_home_centre_banner_ad) {
            this.ydapp_home_centre_banner_ad = ydapp_home_centre_banner_ad;
        }

        public void setYdapp_home_down(List<DetailAdBean> ydapp_home_down) {
            this.ydapp_home_down = ydapp_home_down;
        }

        public void setYdapp_home_down_left_one_left(List<DetailAdBean> ydapp_home_down_left_one_left) {
            this.ydapp_home_down_left_one_left = ydapp_home_down_left_one_left;
        }

        public void setYdapp_home_down_right_one_ad(List<DetailAdBean> ydapp_home_down_right_one_ad) {
            this.ydapp_home_down_right_one_ad = ydapp_home_down_right_one_ad;
        }

        public void setYdapp_home_down_right_two_ad(List<DetailAdBean> ydapp_home_down_right_two_ad) {
            this.ydapp_home_down_right_two_ad = ydapp_home_down_right_two_ad;
        }

        public void setYdapp_home_fuli_itg_new(List<DetailAdBean> ydapp_home_fuli_itg_new) {
            this.ydapp_home_fuli_itg_new = ydapp_home_fuli_itg_new;
        }

        public void setYdapp_home_header_bg(List<DetailAdBean> ydapp_home_header_bg) {
            this.ydapp_home_header_bg = ydapp_home_header_bg;
        }

        public void setYdapp_home_header_widget(List<DetailAdBean> ydapp_home_header_widget) {
            this.ydapp_home_header_widget = ydapp_home_header_widget;
        }

        public void setYdapp_my_bottom(List<DetailAdBean> ydapp_my_bottom) {
            this.ydapp_my_bottom = ydapp_my_bottom;
        }

        /**
         * Writes ydapp_my_membercenter and pairs with getYdapp_my_centre under the same differing
         * name.
         */
        public void setYdapp_my_centre(List<DetailAdBean> ydapp_my_membercenter) {
            this.ydapp_my_membercenter = ydapp_my_membercenter;
        }

        public void setYdapp_order_detail_ad(List<DetailAdBean> ydapp_order_detail_ad) {
            this.ydapp_order_detail_ad = ydapp_order_detail_ad;
        }

        public void setYdapp_query_right_guajian(List<DetailAdBean> ydapp_query_right_guajian) {
            this.ydapp_query_right_guajian = ydapp_query_right_guajian;
        }

        public void setYdapp_send_banner_ad(List<DetailAdBean> ydapp_send_banner_ad) {
            this.ydapp_send_banner_ad = ydapp_send_banner_ad;
        }

        public void setYdapp_start_page_adv(List<DetailAdBean> ydapp_start_page_adv) {
            this.ydapp_start_page_adv = ydapp_start_page_adv;
        }

        /**
         * Implements Serializable without a serialVersionUID, so the JVM derives one from the
         * class shape. Adding or removing a field changes that value, and copies serialized before
         * the change can no longer be read.
         */
        public static class DetailAdBean implements Serializable {

            /**
             * A primitive long, so an entry without an id reads 0, and two such entries pass the
             * id part of isSameAd.
             */
            private long id;
            private String placeCode;
            private String placeName;
            private String title;
            private String alt;
            /**
             * Starts as an empty string rather than null. Until it is set, isSameAd compares this
             * entry's image as an empty string and toString prints imgSrc=''.
             */
            private String imgSrc = "";
            private String jumpUrl;
            private String miniAppId;
            private String miniAppUserName;
            private String appPackage;
            /**
             * One of the five inputs to isSameAd, so a changed business type makes an entry with
             * the same id count as a different ad.
             */
            private String busineType;
            private String remark;
            /**
             * startTime and endTime are raw strings compared as text in isSameAd, so the same
             * instant written two different ways counts as a change.
             */
            private String startTime;
            private String endTime;
            /**
             * A primitive long that defaults to 0. It is not part of isSameAd, so a size change
             * alone does not make two entries differ.
             */
            private long imgSize;

            public String getAlt() {
                return alt;
            }

            public String getAppPackage() {
                return appPackage;
            }

            public String getBusineType() {
                return busineType;
            }

            public String getEndTime() {
                return endTime;
            }

            public long getId() {
                return id;
            }

            public long getImgSize() {
                return imgSize;
            }

            public String getImgSrc() {
                return imgSrc;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getMiniAppId() {
                return miniAppId;
            }

            public String getMiniAppUserName() {
                return miniAppUserName;
            }

            public String getPlaceCode() {
                return placeCode;
            }

            public String getPlaceName() {
                return placeName;
            }

            public String getRemark() {
                return remark;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Returns false for null. Otherwise two entries match only when their ids are equal
             * and imgSrc, startTime, endTime and busineType all pass StringUtils.equals. Title,
             * jumpUrl, placeCode and the other fields are ignored, so an entry with id 7 and a new
             * title but the same image and dates gives true, while the same fields with id 8 give
             * false. The class does not override equals or hashCode, so List.contains and HashSet
             * use object identity and not this check.
             */
            public boolean isSameAd(DetailAdBean other) {
                if (other == null) {
                    return false;
                }
                // The long comparison runs first, and because && short-circuits, the string
                // comparisons run only when the ids match.
                return this.id == other.id &&
                        StringUtils.equals(imgSrc, other.imgSrc) &&
                        StringUtils.equals(startTime, other.startTime) &&
                        StringUtils.equals(endTime, other.endTime) &&
                        StringUtils.equals(busineType, other.busineType);
            }

            public void setAlt(String alt) {
                this.alt = alt;
            }

            public void setAppPackage(String appPackage) {
                this.appPackage = appPackage;
            }

            public void setBusineType(String busineType) {
                this.busineType = busineType;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setImgSize(long imgSize) {
                this.imgSize = imgSize;
            }

            /**
             * Stores the argument as given, null included, so an explicit null replaces the
             * empty-string default that the other string fields do not have.
             */
            public void setImgSrc(String imgSrc) {
                this.imgSrc = imgSrc;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setMiniAppId(String miniAppId) {
                this.miniAppId = miniAppId;
            }

            public void setMiniAppUserName(String miniAppUserName) {
                this.miniAppUserName = miniAppUserName;
            }

            public void setPlaceCode(String placeCode) {
                this.placeCode = placeCode;
            }

            public void setPlaceName(String placeName) {
                this.placeName = placeName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Prints every field in declaration order for logging. An unset string field prints as
             * null inside the quotes, because string concatenation turns a null reference into the
             * text null.
             */
            @Override
            public String toString() {
                return "DetailAdBean{" +
                        "id=" + id +
                        ", placeCode='" + placeCode + '\'' +
                        ", placeName='" + placeName + '\'' +
                        ", title='" + title + '\'' +
                        ", alt='" + alt + '\'' +
                        ", imgSrc='" + imgSrc + '\'' +
                        ", jumpUrl='" + jumpUrl + '\'' +
                        ", miniAppId='" + miniAppId + '\'' +
                        ", miniAppUserName='" + miniAppUserName + '\'' +
                        ", appPackage='" + appPackage + '\'' +
                        ", busineType='" + busineType + '\'' +
                        ", remark='" + remark + '\'' +
                        ", startTime='" + startTime + '\'' +
                        ", endTime='" + endTime + '\'' +
                        ", imgSize=" + imgSize +
                        '}';
            }
        }
    }
}
