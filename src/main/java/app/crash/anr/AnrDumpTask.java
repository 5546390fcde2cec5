package app.crash.anr;

public final class AnrDumpTask implements Runnable {
	public com.tencent.bugly.crashreport.crash.anr.b_2 listener;

	public AnrDumpTask(final com.tencent.bugly.crashreport.crash.anr.b_2 listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		this.listener.b();
	}
}
