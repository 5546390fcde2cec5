package app.player;

import android.media.MediaPlayer;

import app.common.Logger;
import app.player.PlayerConstants.ListType;

import org.sopcast.android.SopCast;

/**
 * 系统播放器播放结束
 */
public class CompletionListener implements MediaPlayer.OnCompletionListener {

    // 所属的 SopCast 实例
    public final SopCast host;

    // 构造方法
    public CompletionListener(SopCast sopCast) {
        host = sopCast;
    }

    // 播放结束监听器
    @Override
    public void onCompletion(MediaPlayer mp) {
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("EwgGBApvCgZOQllcIF5cQwpUQV8LXxIbGx0X");
        StringDecoder.decode("JzIvAAxX");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("EwgGBApvCgZOQllcIF5cQwpUQV8LXxJFWkBQEFtbDN3Z7gYUF1gXClYMDBI="));
        Logger.appendValue(sb, host.currentPosition, "it3t");
        sb.append(host.duration).toString();
        SopCast.setLastPlayUpdateTime(host, System.nanoTime());
        if (SopCast.getListType(host) == ListType.vod) {
            SopCast.setLastPlayUpdateTime(host, System.nanoTime());
        }
        // 直播和时移播放完成
        else if (SopCast.getListType(host) == ListType.live
                || SopCast.getListType(host) == ListType.timeshift) {
            Logger.newBuilder("JzIvAAxX").append(StringDecoder.decode("EwgGBApvCgZOQkVGDEFhXwdIV1cHWhJjfHd8K21gO2IgQQ=="))
                    .append(SopCast.getListType(host)).toString();
            SopCast.hasPlayCompleted = true;
            SopCast.videoView.stopPlayback();
            host.onPlaybackFinished();
            SopCast.reload(host, true);
        }
        else if (host.currentPosition != 0 && host.duration != host.currentPosition) {
            SopCast.setLastPlayUpdateTime(host, System.nanoTime());
            host.lastPosition = host.currentPosition;
            SopCast.videoView.pause();
        }

    }
}
