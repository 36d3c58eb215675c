/*
 * One release-notes entry made Parcelable so it can be passed in a Bundle. writeToParcel writes
 * title, time and content in that order, and the Parcel constructor reads them back in the same
 * order.
 */
package com.prisalin.app.function.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One release-notes entry: title, date and content.
 */
public class VersionUpdateContent implements Parcelable {
    private String title;
    private String time;
    private String content;

    public VersionUpdateContent() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; swapping two reads would, for example,
     * put the time into title.
     */
    protected VersionUpdateContent(Parcel in) {
        title = in.readString();
        time = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(time);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The public static field Android looks up to rebuild entries, and arrays of entries, from a
     * Parcel.
     */
    public static final Creator<VersionUpdateContent> CREATOR = new Creator<VersionUpdateContent>() {
        @Override
        public VersionUpdateContent createFromParcel(Parcel in) {
            return new VersionUpdateContent(in);
        }

        @Override
        public VersionUpdateContent[] newArray(int size) {
            return new VersionUpdateContent[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
