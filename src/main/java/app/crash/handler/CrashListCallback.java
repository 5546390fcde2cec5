package app.crash.handler;

import com.tencent.bugly.proguard.t;

import java.util.List;

public final class CrashListCallback implements t {
	public com.tencent.bugly.crashreport.crash.b_2 crashHandler;
	public List crashList;

	public CrashListCallback(final com.tencent.bugly.crashreport.crash.b_2 crashHandler, final List crashList) {
		this.crashHandler = crashHandler;
		this.crashList = crashList;
	}

	@Override
	public final void a(final boolean result) {
		com.tencent.bugly.crashreport.crash.b_2.a(result, this.crashList);
	}
}
