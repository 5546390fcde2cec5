package app.menu;

import android.view.View;
import android.widget.AdapterView;

import app.player.StringDecoder;
import app.util.PrefUtils;

import java.util.HashSet;
import java.util.Set;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.ChannelBean;

/**
 * 频道长按: 加入或移出收藏 (then message 32 groups the live list again, so the Favorites group shows it at once)
 */
public class ChannelItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public final LiveMenuFragment lmf;
    public final int groupIndex;

    public ChannelItemLongClickListener(LiveMenuFragment lmf, int groupIndex) {
        this.lmf = lmf;
        this.groupIndex = groupIndex;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ChannelBean channel = (ChannelBean) parent.getItemAtPosition(position);
        String chid = "" + channel.getChid();
        Set<String> favorites = new HashSet<>(PrefUtils.getStringSet(StringDecoder.decode("NjE9JyRvPC9wNHNtIHlwfSh0eQ=="), new HashSet<String>()));

        if (favorites.contains(chid)) {
            favorites.remove(chid);
            if (groupIndex == -5) {
                lmf.channelAdapter.channels.remove(channel);
                LiveMenuFragment.requestChannels(lmf, groupIndex);
            }
        } else {
            favorites.add(chid);
        }
        PrefUtils.putStringSet(StringDecoder.decode("NjE9JyRvPC9wNHNtIHlwfSh0eQ=="), favorites);
        // the live list grouped again: the Favorites group shows the change at once
        SopCast.handler.sendEmptyMessage(32);
        return true;
    }
}
