package app.crash.handler;

import app.player.StringDecoder;

import com.tencent.bugly.proguard.x;

public final class CrashHandleTask implements Runnable {
	public com.tencent.bugly.crashreport.crash.c_2 crashHandler;
	public boolean isSync;
	public Thread thread;
	public Throwable throwable;
	public String tag;
	public byte[] data;
	public boolean upload;

	public CrashHandleTask(
			final com.tencent.bugly.crashreport.crash.c_2 crashHandler,
			final boolean isSync,
			final Thread thread,
			final Throwable throwable,
			final String tag,
			final byte[] data,
			final boolean upload
	) {
		this.crashHandler = crashHandler;
		this.isSync = isSync;
		this.thread = thread;
		this.throwable = throwable;
		this.tag = tag;
		this.data = data;
		this.upload = upload;
	}

	@Override
	public final void run() {
		try {
			x.c(StringDecoder.decode("FQ4RFUVYQxdREFlFAlNdVkYUVw=="), this.isSync);
			crashHandler.s.a(this.thread, this.throwable, false, this.tag, this.data);
			if (this.upload) {
				x.a(StringDecoder.decode("Bg0HABcZFhBcEBZWAkVQQA=="));
				com.tencent.bugly.crashreport.common.info.a_2.a(crashHandler.q).C();
			}
		} catch (final Throwable t) {
			if (!x.b(t)) {
				t.printStackTrace();
			}
			x.e(
					StringDecoder.decode("DwAUAEVaAhdaChZXEUNeQVwREEU="),
					throwable.toString()
			);
		}
	}
}
