package app.crash.handler;

import app.player.StringDecoder;

import com.tencent.bugly.proguard.x;
import com.tencent.bugly.proguard.z;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CrashListUploadThread extends Thread {
	public com.tencent.bugly.crashreport.crash.c_2 crashHandler;

	public CrashListUploadThread(final com.tencent.bugly.crashreport.crash.c_2 crashHandler) {
		this.crashHandler = crashHandler;
	}

	@Override
	public final void run() {
		if (z.a(crashHandler.q, StringDecoder.decode("CQ4BAAlmABFYEV5tD15SWA=="), 10000L)) {
			final List list = crashHandler.p_2.a();
			if (list != null && list.size() > 0) {
				x.c(StringDecoder.decode("NggYBEVWBUNaEFdBCxFdWhVFDxZBQg=="), list.size());
				final int size = list.size();
				Object o;
				if (size > 100L) {
					// keep only the last 100 entries after sorting
					o = new ArrayList();
					Collections.sort(list);
					for (int i = 0; i < 100L; i++) {
						((List) o).add(list.get(size - 1 - i));
					}
				} else {
					o = list;
				}
				crashHandler.p_2.a((List) o, 0L, false, false, false);
			}
			z.b(crashHandler.q, StringDecoder.decode("CQ4BAAlmABFYEV5tD15SWA=="));
		}
	}
}
