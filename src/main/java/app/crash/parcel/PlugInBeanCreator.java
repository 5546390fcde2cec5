package app.crash.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.crashreport.common.info.PlugInBean;

public final class PlugInBeanCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel parcel) {
		return new PlugInBean(parcel);
	}

	@Override
	public final Object[] newArray(final int n) {
		return new PlugInBean[n];
	}
}
