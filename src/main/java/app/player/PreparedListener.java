package app.player;

import android.media.MediaPlayer;
import android.view.View;

import app.common.Logger;

import org.sopcast.android.SopCast;

/**
 * 系统播放器准备完毕处理
 */
public class PreparedListener implements MediaPlayer.OnPreparedListener {

    // 所属的 SopCast 实例
    public final SopCast host;

    // 构造方法
    public PreparedListener(SopCast sopCast) {
        host = sopCast;
    }

    // 准备就绪，监听器
    @Override
    public void onPrepared(MediaPlayer mp) {
        Logger.newBuilder("JzIvAAxX").append(StringDecoder.decode("EwgGBApvCgZOQllcM0NUQwdDUFJER1tRUFxtHUJRWBI=")).append(SopCast.getListType(host))
                .append(StringDecoder.decode("RRcLBQBWNQpcFRhVBkV1RhRQQV8LXxoc")).append(SopCast.videoView.getDuration()).toString();
        mp.start();
        mp.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
        host.hideControlsDelayed(5000);
        SopCast.getLoadingView(host).setVisibility(View.GONE);// 隐藏加载
    }

}
