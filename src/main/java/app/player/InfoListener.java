package app.player;

import android.media.MediaPlayer;

import org.sopcast.android.SopCast;

/**
 * 媒体播放出现信息
 */
public class InfoListener implements MediaPlayer.OnInfoListener {

    // 所属的 SopCast 实例
    public final SopCast host;

    // 构造方法
    public InfoListener(SopCast sopCast) {
        this.host = sopCast;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {

        switch (what) {
            // 视频开始渲染
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                StringDecoder.decode("JzIvAAxX");
                StringDecoder.decode("KAQGCARpDwJAB0QSEVRfVwNDXFgDEVxaQhMXShwa");
                SopCast.setLastPlayUpdateTime(host, System.nanoTime());
                break;
        }
        return false;
    }

}
