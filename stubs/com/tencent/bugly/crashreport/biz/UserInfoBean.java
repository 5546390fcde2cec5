// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport.biz;

import android.os.Parcel;
import android.os.Parcelable;

import bugly.glue.UserInfoCreator;

/** One user-info record: a launch (type 1) or a session start (type 4). */
public class UserInfoBean implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<UserInfoBean> CREATOR = new UserInfoCreator();

    public int type;
    public long recordTime;
    public String process;
    /** When it was handed over; 0 until then (set by bugly.glue.UserInfoCallback). */
    public long f;

    public UserInfoBean() {
    }

    public UserInfoBean(Parcel in) {
        type = in.readInt();
        recordTime = in.readLong();
        process = in.readString();
        f = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeLong(recordTime);
        out.writeString(process);
        out.writeLong(f);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
