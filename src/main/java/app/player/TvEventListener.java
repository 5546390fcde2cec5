package app.player;

import android.os.Bundle;
import android.os.Message;

import app.common.Logger;
import app.player.PlayerConstants.PlayMode;

import com.tvbus.engine.TVListener;

import org.sopcast.android.SopCast;

/**
 * 回调事件接口类
 * 各种状态通知回调
 */
public class TvEventListener implements TVListener {

    // 所属的 SopCast 实例
    public final SopCast host;

    // 构造函数
    public TvEventListener(SopCast sopCast) {
        host = sopCast;
    }

    /**
     * TVEngine运行过程会有一些消息信息，在这个回调中返回
     *
     * @param info 通知信息的字符格式
     */
    @Override
    public void onInfo(String info) {


        if (SopCast.handleEngineEvent(host, StringDecoder.decode("Cg8rDwNW"), info)) {

            Logger.format("MTchDhdcQwxXK1hUDBEfHUgR", Logger.newBuilder("JzIvAAxX"), info);

            SopCast.handler.sendEmptyMessage(71);
            SopCast.onEngineInfo(host);
        }

        SopCast.handler.sendEmptyMessage(201);
    }

    /**
     * TVEngine引擎初始化完毕或者初始化发生错误，在这个回调中返回
     *
     * @param info 初始化的字符信息
     */
    @Override
    public void onInited(String info) {
        if (SopCast.handleEngineEvent(host, StringDecoder.decode("Cg8rDwxNBgc="), info)) {
            SopCast.getStatusView(host).setText(StringDecoder.decode("NwQDBRw="));
        } else {
            SopCast.getStatusView(host).setText(StringDecoder.decode("IBMQQQ==") + info);
        }
        Logger.format("MTchDhdcQwpKQl9cCkVUV0YfGxhE", Logger.newBuilder("JzIvAAxX"), info);
    }

    /**
     * TVEngine准备好播放时回调
     *
     * @param info 准备播放的字符串
     */
    @Override
    public void onPrepared(String info) {
        if (SopCast.handleEngineEvent(host, StringDecoder.decode("Cg8yEwBJAhFcBg=="), info)) {
            // 按播放模式选择传给播放器的地址
            Message msg = new Message();
            Bundle mBundle = new Bundle();
            if (DeviceInfo.playMode == PlayMode.useTls) {
                mBundle.putString(StringDecoder.decode("EwgGBAppAhdR"), SopCast.alternatePlayUrl);
            } else {
                mBundle.putString(StringDecoder.decode("EwgGBAppAhdR"), SopCast.playUrl);
            }
            msg.what = 81;
            msg.setData(mBundle);
            // 发送消息
            SopCast.handler.sendMessage(msg);
            SopCast.hasPlayCompleted = false;
            SopCast.onEnginePrepared(host);
        }
        Logger.format("MTchDhdcQwxXMkRXE1BDVgIRGxhKEQ==", Logger.newBuilder("JzIvAAxX"), info);
    }

    /**
     * 引擎退出的时候会调用这个回调函数。
     *
     * @param info 退出提示信息
     */
    @Override
    public void onQuit(String info) {
        Logger.format("MTchDhdcQwxXM0NbFxEfHUgR", Logger.newBuilder("JzIvAAxX"), info);
    }

    /**
     * TVEngine开始时回调
     *
     * @param info 开始信息
     */
    @Override
    public void onStart(String info) {
        SopCast.handleEngineEvent(host, StringDecoder.decode("Cg8xFQRLFw=="), info);
        StringDecoder.decode("JzIvAAxX");
        Logger.format("MTchDhdcQwxXMUJTEUURHUgfFQ==", new StringBuilder(), info);
    }

    /**
     * TVEngine停止时回调
     *
     * @param info 结束信息
     */
    @Override
    public void onStop(String info) {
        SopCast.handleEngineEvent(host, StringDecoder.decode("Cg8xFQpJ"), info);
        StringDecoder.decode("JzIvAAxX");
        Logger.format("MTchDhdcQwxXMUJdExEfHUgR", new StringBuilder(), info);
    }

}
