package bugly.glue;

import com.tencent.bugly.proguard.x;

public final class UserInfoSaveTask implements Runnable{

    public com.tencent.bugly.crashreport.biz.a_2 userInfoManager;
    public UserInfoSaveTask(com.tencent.bugly.crashreport.biz.a_2 manager) {
        this.userInfoManager = manager;
    }

    @Override
    public void run() {
        try {
            com.tencent.bugly.crashreport.biz.a_2.a(this.userInfoManager);
        } catch (Throwable th) {
            x.a(th);
        }
    }
}
