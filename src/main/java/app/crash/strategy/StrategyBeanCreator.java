package app.crash.strategy;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.crashreport.common.strategy.StrategyBean;

public final class StrategyBeanCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel parcel) {
		return new StrategyBean(parcel);
	}

	@Override
	public final Object[] newArray(final int n) {
		return new StrategyBean[n];
	}
}
