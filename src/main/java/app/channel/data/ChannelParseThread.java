package app.channel.data;

import app.player.StringDecoder;

import com.alibaba.fastjson.JSON;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.ChannelBean;

public class ChannelParseThread extends Thread {

    public final String json;

    public ChannelParseThread(ChannelGroupBuilder where, String json) {
        this.json = json;
    }

    @Override
    public void run() {
        try {
			ChannelGroupBuilder.channels = JSON.parseArray(this.json, ChannelBean.class);
            ChannelGroupBuilder.buildGroups();
        } catch (Exception ex) {
            String _msg3 = StringDecoder.decode("JzIhCQRXDQZV");
            String _msg4 = StringDecoder.decode("FQAQEgAZAAtYDFhXDxFVUhJQFVMWQ11HFA==") + ex.toString();
        } finally {
            SopCast.handler.sendEmptyMessage(20);
        }
    }

}
