package app.crash.strategy;

import app.player.StringDecoder;

import com.tencent.bugly.proguard.p;
import com.tencent.bugly.proguard.x;
import com.tencent.bugly.proguard.z;

import java.util.Map;

public final class StrategyUpdateThread extends Thread {
	public com.tencent.bugly.crashreport.common.strategy.a_2 strategyManager;

	public StrategyUpdateThread(final com.tencent.bugly.crashreport.common.strategy.a_2 strategyManager) {
		this.strategyManager = strategyManager;
	}

	@Override
	public final void run() {
		try {
			final Map map = p.a().a(com.tencent.bugly.crashreport.common.strategy.a_2.a, null, true);
			if (map != null) {
				final byte[] value = (byte[]) map.get(StringDecoder.decode("AQQUCAZc"));
				final byte[] array = (byte[]) map.get(StringDecoder.decode("AgAWBBJYGg=="));
				if (value != null) {
					com.tencent.bugly.crashreport.common.info.a_2.a(strategyManager.g).e(new String(value));
				}
				if (array != null) {
					com.tencent.bugly.crashreport.common.info.a_2.a(strategyManager.g).d(new String(array));
				}
			}
			this.strategyManager.f = com.tencent.bugly.crashreport.common.strategy.a_2.d();
			if (this.strategyManager.f != null && !z.a((String) null) && z.c((String) null)) {
				this.strategyManager.f.r = null;
				this.strategyManager.f.s = null;
			}
		}
		catch (final Throwable t) {
			if (!x.a(t)) {
				t.printStackTrace();
			}
		}
		this.strategyManager.a(this.strategyManager.f, false);
	}
}
