package app.player;

import com.google.android.exoplayer2.video.VideoListener;

import org.sopcast.android.SopCast;

public class PlayerEventListener implements VideoListener {

    // 所属的 SopCast 实例
    public final SopCast host;

    // 构造函数
    public PlayerEventListener(SopCast sopCast) {
        this.host = sopCast;
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        VideoListener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onRenderedFirstFrame() {
        SopCast.setLastPlayUpdateTime(host, System.nanoTime());
    }
}
