package app.channel.data;

import java.util.Comparator;

import org.sopcast.android.beans.ChannelBean;

public final class ChannelDlComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        ChannelBean chA = (ChannelBean) a;
        ChannelBean chB = (ChannelBean) b;
        // descending by download count, equal counts compare as equal
        return chA.getDlEver() < chB.getDlEver() ? 1 : (chA.getDlEver() > chB.getDlEver() ? -1 : 0);
    }
}
