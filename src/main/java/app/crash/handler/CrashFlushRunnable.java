package app.crash.handler;

public final class CrashFlushRunnable implements Runnable {
	public com.tencent.bugly.crashreport.crash.d_2 crashHandler;

	public CrashFlushRunnable(final com.tencent.bugly.crashreport.crash.d_2 crashHandler) {
		this.crashHandler = crashHandler;
	}

	@Override
	public final void run() {
		com.tencent.bugly.crashreport.crash.d_2.a(this.crashHandler);
	}
}
