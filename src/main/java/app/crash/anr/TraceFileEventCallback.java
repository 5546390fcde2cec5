package app.crash.anr;

import app.player.StringDecoder;

import com.tencent.bugly.crashreport.crash.anr.TraceFileHelper;
import com.tencent.bugly.proguard.x;

import java.util.HashMap;

public final class TraceFileEventCallback implements TraceFileHelper.b_2 {
	public TraceFileHelper.a_2 traceInfo;
	public boolean keepAll;

	public TraceFileEventCallback(final TraceFileHelper.a_2 traceInfo, final boolean keepAll) {
		this.traceInfo = traceInfo;
		this.keepAll = keepAll;
	}

	@Override
	public final boolean a(final String s, final int i, final String s2, final String s3) {
		x.c(StringDecoder.decode("CwQVQRFREQZYBhYXEA=="), s);
		if (this.traceInfo.d == null) {
			this.traceInfo.d = new HashMap();
		}
		this.traceInfo.d.put(s, new String[] { s2, s3, i + "" });
		return true;
	}

	@Override
	public final boolean a(final long n, final long n2, final String b) {
		x.c(StringDecoder.decode("CwQVQRVLDABcEUUSRkI="), b);
		this.traceInfo.a = n;
		this.traceInfo.b = b;
		this.traceInfo.c = n2;
		return this.keepAll ^ true;
	}

	@Override
	public final boolean a(final long n) {
		x.c(StringDecoder.decode("FRMNAgBKEENcDFISRlU="), n);
		return false;
	}
}
