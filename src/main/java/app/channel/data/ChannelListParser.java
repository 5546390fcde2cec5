package app.channel.data;

import app.player.StringDecoder;

import com.alibaba.fastjson.JSON;

import java.util.Date;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.ChannelBean;

public class ChannelListParser extends Thread {


    public final String json;

    public ChannelListParser(ChannelManager how, String response) {
        this.json = response;
    }


    @Override
    public void run() {
        try {
            long startTime = new Date().getTime();
            String _msg = StringDecoder.decode("JzI0DgF6CwJXDFNe");
            String _msg1 = StringDecoder.decode("FQAQEgAZFQxdQkVGAkNFE0gfGxY=") + startTime;
            ChannelManager.channels = JSON.parseArray(this.json, ChannelBean.class);
            long endtime = new Date().getTime() - startTime;
            String _msg3 = StringDecoder.decode("JzI0DgF6CwJXDFNe");
            String _msg4 = StringDecoder.decode("FQAQEgAZFQxdQlJdDVQRHUgfFQ==") + endtime;
            if (ChannelManager.channels != null) {
                ChannelManager.buildGroups();
            }
            long endtime2 = new Date().getTime() - startTime;
            String _msg5 = StringDecoder.decode("JzI0DgF6CwJXDFNe");
            String _msg6 = StringDecoder.decode("AQQDDUVOChdRQkBdBxFVXAhUFRhKHxI=") + endtime2;
        } catch (Exception ex) {
            String _msg9 = StringDecoder.decode("JzI0DgF6CwJXDFNe");
            String _msg10 = StringDecoder.decode("FQAQEgAZFQxdIV5TDV9UX0ZVVEIFEVdHR1xLRQ==");
        } finally {
            SopCast.handler.sendEmptyMessage(22);
        }
    }
}
