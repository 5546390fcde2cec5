package bugly.glue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.player.StringDecoder;

import com.tencent.bugly.crashreport.biz.b_2;
import com.tencent.bugly.proguard.w;
import com.tencent.bugly.proguard.x;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    String activityName = StringDecoder.decode("EA8JDwpODQ==");
    if (activity != null) {
      activityName = activity.getClass().getName();
    }
    if (b_2.l != null && !b_2.l.getName().equals(activityName)) {
      return;
    }
    x.c(StringDecoder.decode("W19cQUBKQwxXIURXAkVUV0YNCQo="), activityName);
    com.tencent.bugly.crashreport.common.info.a_2 info = com.tencent.bugly.crashreport.common.info.a_2.b();
    if (info != null) {
      info.C.add(b_2.a(activityName, StringDecoder.decode("Cg8hEwBYFwZd")));
    }
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    String activityName = StringDecoder.decode("EA8JDwpODQ==");
    if (activity != null) {
      activityName = activity.getClass().getName();
    }
    if (b_2.l != null && !b_2.l.getName().equals(activityName)) {
      return;
    }
    x.c(StringDecoder.decode("W19cQUBKQwxXJlNBF0NeSgNVFQpYDQ=="), activityName);
    com.tencent.bugly.crashreport.common.info.a_2 info = com.tencent.bugly.crashreport.common.info.a_2.b();
    if (info != null) {
      info.C.add(b_2.a(activityName, StringDecoder.decode("Cg8mBBZNEQxAB1I=")));
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    String activityName = StringDecoder.decode("EA8JDwpODQ==");
    if (activity != null) {
      activityName = activity.getClass().getName();
    }
    if (b_2.l != null && !b_2.l.getName().equals(activityName)) {
      return;
    }
    x.c(StringDecoder.decode("W19cQUBKQwxXMldHEFRVE1oNCQ=="), activityName);
    com.tencent.bugly.crashreport.common.info.a_2 info = com.tencent.bugly.crashreport.common.info.a_2.b();
    if (info != null) {
      info.C.add(b_2.a(activityName, StringDecoder.decode("Cg8yABBKBgc=")));
      info.a(false);
      info.r = System.currentTimeMillis();
      info.s = info.r - info.q;
      b_2.h = info.r;
      if (info.s < 0) {
        info.s = 0;
      }
      if (activity != null) {
        info.p = StringDecoder.decode("BwABCgJLDBZXBg==");
      } else {
        info.p = StringDecoder.decode("EA8JDwpODQ==");
      }
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    String activityName = StringDecoder.decode("EA8JDwpODQ==");
    if (activity != null) {
      activityName = activity.getClass().getName();
    }
    if (b_2.l != null && !b_2.l.getName().equals(activityName)) {
      return;
    }
    x.c(StringDecoder.decode("W19cQUBKQwxXMFNBFlxUV0YNCQo="), activityName);
    com.tencent.bugly.crashreport.common.info.a_2 info = com.tencent.bugly.crashreport.common.info.a_2.b();
    if (info != null) {
      info.C.add(b_2.a(activityName, StringDecoder.decode("Cg8wBBZMDgZd")));
      info.a(true);
      info.p = activityName;
      info.q = System.currentTimeMillis();
      info.t = info.q - b_2.i;
      long abs = info.q - b_2.h;
      long configured = b_2.f;
      // a positive configured interval replaces the default one
      if (abs > (configured <= 0 ? b_2.e : configured)) {
        info.d();
        b_2.g();
        x.a(StringDecoder.decode("PhIHEhZQDA1kQlpTFl9SW0ZQRUZEXlxQFUdQCVdHQhoEERJBDFdDAVgBXVURXkRdAhEQUkRCV1ZaXV0XElUMVkUOFAQXGUYHGRFTUQxfVUBP"), Long.valueOf(abs / 1000), Long.valueOf(b_2.e / 1000));
        if (b_2.g % b_2.c_4 == 0) {
          b_2.a.a(4, b_2.m, (long) 0l);
        } else {
          b_2.a.a(4, false, (long) 0l);
          long c = System.currentTimeMillis();
          if (c - b_2.j > b_2.d) {
            b_2.j = c;
            x.a(StringDecoder.decode("BAUGQQQZFwpUB0QSF14RRhZdWlcAEVpaQRNKEFNGFhIQEgcTRVANBVY="));
            if (b_2.m) {
              com.tencent.bugly.crashreport.biz.a_2 manager = b_2.a;
              w.a().a(manager.new a_3(null, true), b_2.d);
            }
          }
        }
      }
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }
}
