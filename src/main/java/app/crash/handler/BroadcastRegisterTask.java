package app.crash.handler;

import app.player.StringDecoder;

import com.tencent.bugly.crashreport.crash.BuglyBroadcastReceiver;
import com.tencent.bugly.proguard.x;

public final class BroadcastRegisterTask implements Runnable {
	public BuglyBroadcastReceiver receiver;
	public BuglyBroadcastReceiver lock;

	public BroadcastRegisterTask(final BuglyBroadcastReceiver receiver, final BuglyBroadcastReceiver lock) {
		this.receiver = receiver;
		this.lock = lock;
	}

	@Override
	public final void run() {
		try {
			x.a(BuglyBroadcastReceiver.d.getClass(),
					StringDecoder.decode("NwQFCBZNBhEZAERdAlVSUhVFFUQBUldcQ1ZLRF1SQnAQBg4YSw=="), new Object[0]);
			synchronized (this.lock) {
				BuglyBroadcastReceiver.b(this.receiver).registerReceiver(BuglyBroadcastReceiver.d,
						BuglyBroadcastReceiver.a(this.receiver));
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
