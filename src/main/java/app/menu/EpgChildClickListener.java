package app.menu;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;

import app.channel.data.ChannelGroupBuilder;
import app.player.PrefKeys.FocusState;
import app.player.PrefKeys.ListType;
import app.player.StringDecoder;
import app.util.PrefUtils;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.ChannelBean;
import org.sopcast.android.beans.EpgBeans;

/**
 * EPG 节目点击: 正在播出的节目播放直播, 已播出且有回看地址的节目播放回看
 */
public class EpgChildClickListener implements ExpandableListView.OnChildClickListener {

    public final LiveMenuFragment lmf;
    public final int chid;

    public EpgChildClickListener(LiveMenuFragment lmf, int chid) {
        this.lmf = lmf;
        this.chid = chid;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        EpgBeans.EpgBean epg = (EpgBeans.EpgBean) lmf.epgAdapter.getChild(groupPosition, childPosition);
        ChannelBean channel = ChannelGroupBuilder.channelsById.get(chid);
        long now = System.currentTimeMillis() + PrefUtils.timeOffset;
        if (channel == null || epg.getTime() > now) {
            return true;
        }

        if (now <= epg.getEndTime()) {
            lmf.playChannel(channel);
        } else if (epg.getPlaybackUrl() != null && !epg.getPlaybackUrl().equals("")) {
            Message msg = new Message();
            msg.what = 80;

            Bundle bd = new Bundle();
            bd.putInt(StringDecoder.decode("BgkLBQ=="), chid);
            bd.putString(StringDecoder.decode("FhQAKAE="), epg.getId());
            bd.putString(StringDecoder.decode("EBMO"), epg.getPlaybackUrl());
            bd.putString(StringDecoder.decode("CwAPBA=="), channel.getName().getInit());
            bd.putString(StringDecoder.decode("FhQANQxNDwY="), epg.getName());
            bd.putString(StringDecoder.decode("ERgSBA=="), ListType.EPG.name());
            bd.putString(StringDecoder.decode("CAQMFDFAEwY="), FocusState.EPG.name());
            msg.setData(bd);
            SopCast.handler.sendMessage(msg);
        }
        return true;
    }
}
