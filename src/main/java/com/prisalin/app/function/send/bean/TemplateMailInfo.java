/*
 * Holds one saved mail template as nine strings: the sender's and receiver's name, phone and
 * address, plus a tag, goods details and extra services. It implements Parcelable so the template
 * can travel between Android components. writeToParcel flattens the fields into a Parcel in a
 * fixed order, and CREATOR rebuilds an instance through the protected Parcel constructor, which
 * reads them back in that same order. The public no-argument constructor leaves every field null
 * for filling through the setters.
 */
package com.prisalin.app.function.send.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateMailInfo implements Parcelable {

    /**
     * 寄件人信息
     */

    private String sendName;   // 名字
    private String sendPhone;  // 手机号
    private String sendAddress;// 完整地址信息

    /**
     * 收件人信息
     */
    private String receiveName;
    private String receivePhone;
    private String receiveAddress;

    private String tag;        // 模版标签
    private String goodsInfo;  // 物品信息
    private String extraService;//附加服务

    public TemplateMailInfo() {
    }

    public String getExtraService() {
        return extraService;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getSendName() {
        return sendName;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public String getTag() {
        return tag;
    }

    public void setExtraService(String extraService) {
        this.extraService = extraService;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors that would need
        // flagging.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the Parcel layout and must match the reads in the Parcel constructor
        // one for one, or values land in the wrong fields. For example, swapping sendPhone and
        // sendAddress here would restore the phone as the address. Null strings are written as
        // null and read back as null.
        dest.writeString(this.sendName);
        dest.writeString(this.sendPhone);
        dest.writeString(this.sendAddress);
        dest.writeString(this.receiveName);
        dest.writeString(this.receivePhone);
        dest.writeString(this.receiveAddress);
        dest.writeString(this.tag);
        dest.writeString(this.goodsInfo);
        dest.writeString(this.extraService);
    }


    /**
     * Android looks up this public static final field named CREATOR to unparcel the class, so
     * renaming it breaks reading the object back from an Intent or Bundle.
     */
    public static final Parcelable.Creator<TemplateMailInfo> CREATOR = new Parcelable.Creator<TemplateMailInfo>() {
        @Override
        public TemplateMailInfo createFromParcel(Parcel source) {
            return new TemplateMailInfo(source);
        }

        @Override
        public TemplateMailInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, which Parcel then
            // fills.
            return new TemplateMailInfo[size];
        }
    };

    protected TemplateMailInfo(Parcel in) {
        this.sendName = in.readString();
        this.sendPhone = in.readString();
        this.sendAddress = in.readString();
        this.receiveName = in.readString();
        this.receivePhone = in.readString();
        this.receiveAddress = in.readString();
        this.tag = in.readString();
        this.goodsInfo = in.readString();
        this.extraService = in.readString();
    }
}
