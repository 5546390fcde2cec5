// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport.crash;

import android.os.Parcel;
import android.os.Parcelable;

import app.crash.handler.CrashDetailBeanCreator;

import java.util.HashMap;

/** One recorded crash; ordered by time (app.crash.handler.CrashListUploadThread sorts them). */
public class CrashDetailBean implements Parcelable, Comparable<CrashDetailBean> {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<CrashDetailBean> CREATOR = new CrashDetailBeanCreator();

    public static final int TYPE_UNCAUGHT = 0;
    public static final int TYPE_CAUGHT = 1;
    public static final int TYPE_ANR = 3;

    /** TYPE_*, or the category an extra report (d_2) gave. */
    public int type;
    public long time;
    public String threadName;
    public String exceptionName;
    public String message;
    public String stack;
    public String tag;
    public byte[] extraData;
    public HashMap<String, String> userData = new HashMap<>();
    public boolean uploaded;

    public CrashDetailBean() {
        time = System.currentTimeMillis();
    }

    @SuppressWarnings("deprecation")
    public CrashDetailBean(Parcel in) {
        type = in.readInt();
        time = in.readLong();
        threadName = in.readString();
        exceptionName = in.readString();
        message = in.readString();
        stack = in.readString();
        tag = in.readString();
        extraData = in.createByteArray();
        in.readMap(userData, String.class.getClassLoader());
        uploaded = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeLong(time);
        out.writeString(threadName);
        out.writeString(exceptionName);
        out.writeString(message);
        out.writeString(stack);
        out.writeString(tag);
        out.writeByteArray(extraData);
        out.writeMap(userData);
        out.writeInt(uploaded ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(CrashDetailBean other) {
        return Long.compare(time, other.time);
    }
}
