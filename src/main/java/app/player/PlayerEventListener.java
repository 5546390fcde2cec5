package app.player;

import org.sopcast.android.SopCast;

public class PlayerEventListener implements b.f.a.a.p.s {

    // 所属的 SopCast 实例
    public final SopCast host;

    // 构造函数
    public PlayerEventListener(SopCast sopCast) {
        this.host = sopCast;
    }

    @Override
    public void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    @Override
    public void a(int width, int height) {
        b.f.a.a.p.r.a(this, width, height);
    }

    @Override
    public void b() {
        SopCast.setLastPlayUpdateTime(host, System.nanoTime());
    }
}
