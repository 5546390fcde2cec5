package bugly.glue;

import app.player.StringDecoder;

import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.t;
import com.tencent.bugly.proguard.x;

import java.util.List;

public final class UserInfoCallback implements t {

    public com.tencent.bugly.crashreport.biz.a_2 manager;
    public List list;

    public UserInfoCallback(com.tencent.bugly.crashreport.biz.a_2 instance, List list) {
        this.manager = instance;
        this.list = list;
    }

    @Override
    public void a(boolean flag) {
        if (flag) {

            x.c(StringDecoder.decode("PjQRBBdwDQVWPxZhFlJSVhVCU0MIXUsVQENVC1NQB1ZFFBEEFxkKDV8NGA=="));
            long time = System.currentTimeMillis();
            for (UserInfoBean userInfoBean : (List<UserInfoBean>) this.list) {
                userInfoBean.f = time;
                com.tencent.bugly.crashreport.biz.a_2.a(this.manager, userInfoBean, true);
            }
        }
    }
}
