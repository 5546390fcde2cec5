package bugly.glue;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

public final class BuglyInitTask implements Runnable {
  public Context context;
  public BuglyStrategy strategy;

  public BuglyInitTask(Context context, BuglyStrategy strategy) {
    this.context = context;
    this.strategy = strategy;
  }

  @Override
  public void run() {
    com.tencent.bugly.crashreport.biz.b_2.c(this.context, this.strategy);
  }
}
