package app.crash.handler;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.crashreport.crash.CrashDetailBean;

public final class CrashDetailBeanCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel parcel) {
		return new CrashDetailBean(parcel);
	}

	@Override
	public final Object[] newArray(final int n) {
		return new CrashDetailBean[n];
	}
}
