package app.crash.anr;

import app.player.StringDecoder;

import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.x;

import java.util.HashMap;

public final class TraceFileFilter implements TraceFileHelper.b_2 {
	public TraceFileHelper.a_2 traceInfo;
	public String traceFile;
	public boolean keepMatched;

	public TraceFileFilter(final TraceFileHelper.a_2 traceInfo, final String traceFile, final boolean keepMatched) {
		this.traceInfo = traceInfo;
		this.traceFile = traceFile;
		this.keepMatched = keepMatched;
	}

	@Override
	public final boolean a(final String s, final int i, final String s2, final String s3) {
		x.c(StringDecoder.decode("CwQVQRFREQZYBhYXEA=="), s);
		if (this.traceInfo.a > 0L && this.traceInfo.c > 0L && this.traceInfo.b != null) {
			if (this.traceInfo.d == null) {
				this.traceInfo.d = new HashMap();
			}
			this.traceInfo.d.put(s, new String[] { s2, s3, i + "" });
		}
		return true;
	}

	@Override
	public final boolean a(final long a, final long c, final String b) {
		x.c(StringDecoder.decode("CwQVQRVLDABcEUUSRkI="), b);
		if (!b.equals(this.traceFile)) {
			return true;
		}
		this.traceInfo.a = a;
		this.traceInfo.b = b;
		this.traceInfo.c = c;
		return this.keepMatched ^ true;
	}

	@Override
	public final boolean a(final long n) {
		x.c(StringDecoder.decode("FRMNAgBKEENcDFISRlU="), n);
		return this.traceInfo.a <= 0L || this.traceInfo.c <= 0L || this.traceInfo.b == null;
	}
}
