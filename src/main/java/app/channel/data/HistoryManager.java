package app.channel.data;

import android.content.Context;

import app.player.StringDecoder;
import app.channel.player.util.BoundedQueue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.HistoryBean;

public class HistoryManager {
    public static final String TAG = StringDecoder.decode("JzIqCBZNDBFA");

    public static BoundedQueue<HistoryBean> channelHistory;
    public static BoundedQueue<HistoryBean> playHistory;

    public HistoryManager(Context context){
        Object obj = SopCast.cache.getAsObject(StringDecoder.decode("CQgUBC1QEBdWEE8="));
        if (obj != null){
            playHistory = (BoundedQueue<HistoryBean>) obj;
        } else {
            playHistory = new BoundedQueue<HistoryBean>(100);
        }
        obj = SopCast.cache.getAsObject(StringDecoder.decode("Ew4GKQxKFwxLGw=="));
        if (obj != null){
            channelHistory = (BoundedQueue<HistoryBean>) obj;
        } else {
            channelHistory = new BoundedQueue<HistoryBean>(1000);
        }
    }


    public static HistoryBean findHistory(int chid, String subTitle) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("IgQWLQRKFytQEUJdEUgR"))
                .append(chid)
                .append(" ")
                .append(subTitle);
        sb.toString();

        if(HistoryManager.channelHistory == null){
            return null;
        }
        List<HistoryBean> hist = reverseToList(HistoryManager.channelHistory.toArray());
        for(HistoryBean chHist : hist){
            if(chHist.chid == chid && chHist.subId.equals(subTitle)){
                sb = new StringBuilder();
                sb.append(StringDecoder.decode("IgQWLQRKFytQEUJdEUgRQQNFQEQKEQ=="))
                        .append(chHist.lastPosition);
                sb.toString();
                return chHist;
            }
        }
        return null;
    }

    public void addChannelHistory(HistoryBean chInfo){
        channelHistory.offer(chInfo);
        SopCast.cache.put(StringDecoder.decode("Ew4GKQxKFwxLGw=="), channelHistory, 315360000);
    }

    public void saveAll(){
        StringDecoder.decode("FgAUBDBJBwJNBxYcTR8=");
        SopCast.cache.put(StringDecoder.decode("CQgUBC1QEBdWEE8="), playHistory, 315360000);
        SopCast.cache.put(StringDecoder.decode("Ew4GKQxKFwxLGw=="), channelHistory, 315360000);
    }

    public List<HistoryBean> getChannelHistory(){
        return reverseToList(channelHistory.toArray());
    }

    public static <T> List<T> reverseToList(Object[] elements) {
        List<T> list = (List<T>) Arrays.asList(elements);
        Collections.reverse(list);
        return list;
    }

    public void addHistory(HistoryBean chInfo){
        playHistory.offer(chInfo);
        SopCast.cache.put(StringDecoder.decode("CQgUBC1QEBdWEE8="), playHistory, 315360000);
    }


    public List<HistoryBean> getPlayHistory(){
        return reverseToList(playHistory.toArray());
    }

}
