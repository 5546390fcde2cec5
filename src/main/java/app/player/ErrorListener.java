package app.player;

import android.media.MediaPlayer;

import app.common.Logger;

import org.sopcast.android.SopCast;

public class ErrorListener implements MediaPlayer.OnErrorListener {

    // 所属的 SopCast 实例
    public final SopCast host;

    //构造函数
    public ErrorListener(SopCast sopCast) {
        this.host = sopCast;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.newBuilder("JzIvAAxX").append(StringDecoder.decode("EwgGBApvCgZOQlNAEV5DCQ==")).append(what)
                .append(StringDecoder.decode("RQQaFRdYWUM=")).append(extra).append(StringDecoder.decode("RQwgFANfBhEDQg==")).append(SopCast.getCurrentSource(host)).toString();
        // 视频播放错误
        SopCast.videoView.stopPlayback();
        SopCast.setLastPlayUpdateTime(host, System.nanoTime());
        return true;
    }
}
