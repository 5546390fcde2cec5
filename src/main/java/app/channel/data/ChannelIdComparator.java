package app.channel.data;

import java.util.Comparator;

import org.sopcast.android.beans.ChannelBean;

public final class ChannelIdComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        ChannelBean chA = (ChannelBean) a;
        ChannelBean chB = (ChannelBean) b;
        int orderA = chA.getSid();
        int orderB = chB.getSid();
        int chidA = chA.getChid();
        int chidB = chB.getChid();
        if (orderA - orderB == 0){
            chidB = (-(chidA - chidB));
            return chidB;
        } else {
            return orderA - orderB ;
        }
    }
}
