// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport.common.info;

import android.os.Parcel;
import android.os.Parcelable;

import app.crash.parcel.PlugInBeanCreator;

/** A plug-in (name and version) named in reports. */
public class PlugInBean implements Parcelable {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Parcelable.Creator<PlugInBean> CREATOR = new PlugInBeanCreator();

    public String name;
    public String version;

    public PlugInBean(Parcel in) {
        name = in.readString();
        version = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(version);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
