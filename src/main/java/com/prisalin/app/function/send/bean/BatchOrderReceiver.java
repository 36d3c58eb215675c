/*
 * Holds one batch-order receiver together with the choices made for it: remark, the no-fee flag
 * and the goods type position. It is Parcelable so it can pass between Android components.
 * writeToParcel and the Parcel constructor must handle the six fields in the same order.
 */
package com.prisalin.app.function.send.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prisalin.app.model.BatchSendData;

/**
 * Description: 预下单返回联系人对象
 */
public class BatchOrderReceiver implements Parcelable {
    //是否是真实地址
    private boolean isTrueAdr;
    //联系人ID
    private String id;
    //联系人(新下单对象）
    private BatchSendData.Contact.Receiver receiver;
    //寄件人备注
    private String remark;
    //是否选中免费
    private boolean selectNoFee;
    //货物类型
    private int goodsTypePosition = -1;

    public int getGoodsTypePosition() {
        return goodsTypePosition;
    }

    public String getId() {
        return id;
    }

    public BatchSendData.Contact.Receiver getReceiver() {
        return receiver;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isSelectNoFee() {
        return selectNoFee;
    }

    public boolean isTrueAdr() {
        return isTrueAdr;
    }

    public void setGoodsTypePosition(int goodsTypePosition) {
        this.goodsTypePosition = goodsTypePosition;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReceiver(BatchSendData.Contact.Receiver receiver) {
        this.receiver = receiver;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelectNoFee(boolean selectNoFee) {
        this.selectNoFee = selectNoFee;
    }

    public void setTrueAdr(boolean trueAdr) {
        isTrueAdr = trueAdr;
    }

    public BatchOrderReceiver() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 or 0, and the reader turns any non-zero byte back
        // into true.
        dest.writeByte(this.isTrueAdr ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        // receiver is written as a nested Parcelable, so its type must implement Parcelable and
        // the reader must supply that type's class loader.
        dest.writeParcelable(this.receiver, flags);
        dest.writeString(this.remark);
        dest.writeByte(this.selectNoFee ? (byte) 1 : (byte) 0);
        dest.writeInt(this.goodsTypePosition);
    }

    protected BatchOrderReceiver(Parcel in) {
        this.isTrueAdr = in.readByte() != 0;
        this.id = in.readString();
        // A receiver written as null comes back as null.
        this.receiver = in.readParcelable(BatchSendData.Contact.Receiver.class.getClassLoader());
        this.remark = in.readString();
        this.selectNoFee = in.readByte() != 0;
        this.goodsTypePosition = in.readInt();
    }

    public static final Parcelable.Creator<BatchOrderReceiver> CREATOR = new Parcelable.Creator<BatchOrderReceiver>() {
        @Override
        public BatchOrderReceiver createFromParcel(Parcel source) {
            return new BatchOrderReceiver(source);
        }

        @Override
        public BatchOrderReceiver[] newArray(int size) {
            return new BatchOrderReceiver[size];
        }
    };
}
