package app.player;

import java.util.TimerTask;

import org.sopcast.android.SopCast;

public class ProgressTimerTask extends TimerTask {

    // 所属的 SopCast 实例
    public final SopCast host;

    // 构造方法
    public ProgressTimerTask(SopCast sopCast) {
        host = sopCast;
    }

    @Override
    public void run() {
        // 条件满足时重新发送刷新消息
        if (!SopCast.hasPlayCompleted && !SopCast.isSeeking(host) && !SopCast.isPlaybackPaused()) {
            StringDecoder.decode("JzIvAAxX");
            StringDecoder.decode("FwQRFQRLF0NcGlliD1BIVhQRV09EXF1bXEdWFhwaTA==");
            SopCast.handler.removeMessages(84);
            SopCast.handler.sendEmptyMessage(84);
        }
    }

}
