package app.menu;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 直播菜单的消息处理: 2 = 加载分组 arg1 的频道, 3 = 加载频道 arg1 的 EPG
 */
public class MenuHandler extends Handler {

    public final LiveMenuFragment lmf;

    public MenuHandler(LiveMenuFragment lmf, Looper looper) {
        super(looper);
        this.lmf = lmf;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                LiveMenuFragment.requestChannels(lmf, msg.arg1);
                break;
            case 3:
                LiveMenuFragment.loadEpgFor(lmf, msg.arg1);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
