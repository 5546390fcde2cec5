package app.player;

import android.media.MediaPlayer;

import app.common.Logger;
import app.player.PlayerConstants.ListType;
import app.player.util.TimeUtils;

import org.sopcast.android.SopCast;

/**
 * 系统播放器缓冲更新回调
 */
public class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {

    // 创建本监听器的准备监听器
    public final PreparedListener owner;

    // 构造方法
    public BufferingUpdateListener(PreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        Logger.newBuilder("JzIvAAxX").append(StringDecoder.decode("EwgGBApvCgZOQllcIURXVQNDXFgDZEJRVEdcRERdBlcKNRsRAAND")).append(SopCast.getListType(owner.host)).append(StringDecoder.decode("RRcLBQBWNQpcFRhVBkV1RhRQQV8LXxoc")).append(SopCast.videoView.getDuration()).toString();
        if (SopCast.getListType(owner.host) == ListType.live || SopCast.getListType(owner.host) == ListType.timeshift) {
            owner.host.currentPosition = SopCast.videoView.getCurrentPosition();
            owner.host.lastPosition = owner.host.currentPosition;
            owner.host.duration = SopCast.videoView.getDuration();
            StringBuilder builder = Logger.newBuilder("JzIvAAxX");
            builder.append(StringDecoder.decode("EwgGBApvCgZOQlVHEUNUXRJhWkUNRVtaWxM="));
            Logger.appendValue(builder, owner.host.currentPosition, "RQUXEwRNCgxXQg==");
            builder.append(owner.host.duration).append(StringDecoder.decode("RQMXBwNcETNcEFVXDUUR")).append(percent).toString();
            if (owner.host.duration > 0) {
                int progress = owner.host.currentPosition * 100 / owner.host.duration;
                SopCast.getPositionView(owner.host).setText(TimeUtils.formatSeconds(owner.host.currentPosition / 1000));
                SopCast.getDurationView(owner.host).setText(TimeUtils.formatSeconds(owner.host.duration / 1000));
                SopCast.getProgressBar(owner.host).setProgress(progress);
                SopCast.getProgressBar(owner.host).setSecondaryProgress(percent);
                StringDecoder.decode("JzIvAAxX");
                String s = StringDecoder.decode("BxQEBwBLWUM=") + percent;
            }
        }
    }

}
