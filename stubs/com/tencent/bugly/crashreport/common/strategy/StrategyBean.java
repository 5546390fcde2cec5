// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport.common.strategy;

import android.os.Parcel;
import android.os.Parcelable;

import app.crash.strategy.StrategyBeanCreator;

/** Report settings: the two report addresses (none in the stand-in: nothing is sent). */
public class StrategyBean implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<StrategyBean> CREATOR = new StrategyBeanCreator();

    /** Crash report address. */
    public String r;
    /** User-info report address. */
    public String s;

    public StrategyBean() {
    }

    public StrategyBean(Parcel in) {
        r = in.readString();
        s = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(r);
        out.writeString(s);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
