package app.menu;

import android.content.DialogInterface;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.ChannelBean;

/**
 * 受限频道解锁确认: 解锁受限内容并播放频道
 */
public class LockedChannelListener implements DialogInterface.OnClickListener {

    public final LiveMenuFragment lmf;
    public final ChannelBean channel;

    public LockedChannelListener(LiveMenuFragment lmf, ChannelBean channel) {
        this.lmf = lmf;
        this.channel = channel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SopCast.adultUnlocked = true;
        dialog.dismiss();
        if (lmf.groupAdapter != null)
            lmf.groupAdapter.notifyDataSetChanged();
        lmf.playChannel(channel);
    }
}
