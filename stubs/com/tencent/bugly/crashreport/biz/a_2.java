// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport.biz;

import android.content.Context;

import bugly.glue.UserInfoCallback;
import bugly.glue.UserInfoSaveTask;

import com.tencent.bugly.proguard.p;
import com.tencent.bugly.proguard.w;

import java.util.ArrayList;
import java.util.List;

/** User-info records (launches, sessions), kept in memory and handed over to proguard.p. */
public final class a_2 {
    /** Module id of user-info records in proguard.p. */
    public static final int MODULE = 1001;
    private static final int KEEP = 100;

    private final Context context;
    private final List<UserInfoBean> records = new ArrayList<>();

    public a_2(Context context) {
        this.context = context;
    }

    /** Records a user-info bean of type; if upload, hands the records over after delayMs. */
    public void a(int type, boolean upload, long delayMs) {
        UserInfoBean bean = new UserInfoBean();
        bean.type = type;
        bean.recordTime = System.currentTimeMillis();
        bean.process = context == null ? null : context.getApplicationInfo().processName;
        w.a().a(new a_3(bean, upload), delayMs);
    }

    /** Hands the records over on the worker (a bugly.glue.UserInfoSaveTask). */
    public void uploadLater() {
        w.a().a(new UserInfoSaveTask(this));
    }

    /** The records kept (a copy). */
    public List<UserInfoBean> records() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }

    /** Hands the records not yet handed over to proguard.p; a bugly.glue.UserInfoCallback marks them. */
    public static void a(a_2 manager) {
        List<UserInfoBean> pending = new ArrayList<>();
        synchronized (manager.records) {
            for (UserInfoBean bean : manager.records) {
                if (bean.f == 0L) {
                    pending.add(bean);
                }
            }
        }
        if (!pending.isEmpty()) {
            p.a().handOver(MODULE, pending, new UserInfoCallback(manager, pending));
        }
    }

    /** Keeps bean (update: it is a kept bean whose state changed; in memory both come to the same). */
    public static void a(a_2 manager, UserInfoBean bean, boolean update) {
        synchronized (manager.records) {
            if (!manager.records.contains(bean)) {
                manager.records.add(bean);
            }
            while (manager.records.size() > KEEP) {
                manager.records.remove(0);
            }
        }
    }

    /** Keeps a bean (if any), then hands the records over if asked. */
    public class a_3 implements Runnable {
        private final UserInfoBean bean;
        private final boolean upload;

        public a_3(UserInfoBean bean, boolean upload) {
            this.bean = bean;
            this.upload = upload;
        }

        @Override
        public void run() {
            if (bean != null) {
                a_2.a(a_2.this, bean, false);
            }
            if (upload) {
                a_2.a(a_2.this);
            }
        }
    }
}
