package app.crash.handler;

import app.player.StringDecoder;

import com.tencent.bugly.proguard.x;

import java.util.Map;

public final class CrashReportTask implements Runnable {
	public String message;
	public String tag;
	public Map extraInfo;
	public String stack;
	public Thread thread;
	public int level;

	@Override
	public final void run() {
		try {
			if (com.tencent.bugly.crashreport.crash.d_2.a == null) {
				x.e(StringDecoder.decode("PiQaFRdYIBFYEV5/Al9QVANDaBYhSUZHVBNaFlNHChIIAAwAAlwRQ1EDRRINXkUTBFRQWERYXFxBWlgIW04HVks="));
				return;
			}
			com.tencent.bugly.crashreport.crash.d_2.a(com.tencent.bugly.crashreport.crash.d_2.a, this.thread,
					this.level, this.tag, this.message, this.stack, this.extraInfo);
		} catch (final Throwable t) {
			if (!x.b(t)) {
				t.printStackTrace();
			}
			x.e(
					StringDecoder.decode("PiQaFRdYIBFYEV5/Al9QVANDaBYnQ1NGXRNcFkBbEBJAEkJEFhlGEA=="),
					this.tag,
					this.message,
					this.stack
			);
		}
	}

	public CrashReportTask(final Thread thread, final int level, final String tag, final String message,
			final String stack, final Map extraInfo) {
		this.thread = thread;
		this.level = level;
		this.tag = tag;
		this.message = message;
		this.stack = stack;
		this.extraInfo = extraInfo;
	}
}
