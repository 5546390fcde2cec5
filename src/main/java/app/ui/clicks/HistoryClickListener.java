package app.ui.clicks;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import java.util.List;

import app.player.PrefKeys;
import app.player.StringDecoder;
import app.channel.data.ChannelGroupBuilder;
import app.channel.data.EpgManager;
import app.tv.player.data.SourceManager;
import app.tv.player.menu.MenuState;
import org.sopcast.android.SopCast;
import org.sopcast.android.beans.ChannelBean;
import org.sopcast.android.beans.EpgBeans;
import org.sopcast.android.beans.HistoryBean;

public class HistoryClickListener implements View.OnClickListener {
    public final HistoryAdapter owner;
    public final HistoryBean bean;

    public HistoryClickListener(HistoryAdapter owner, HistoryBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {

        owner.notifyItemChanged(owner.focusedPosition);
        owner.selectedPosition = owner.recyclerView.getChildAdapterPosition(view);
        owner.focusedPosition = owner.recyclerView.getChildAdapterPosition(view);
        owner.notifyItemChanged(owner.focusedPosition);

        if (bean.type == PrefKeys.ListType.CHANNEL && ChannelGroupBuilder.channelsById != null) {
            ChannelBean bean1 = ChannelGroupBuilder.channelsById.get(bean.chid);
            if (bean1 != null) {
                Message msg = new Message();
                msg.what = 80;
                Bundle data = new Bundle();
                data.putInt(StringDecoder.decode("BgkLBQ=="), bean1.getChid());
                data.putString(StringDecoder.decode("EBMO"), bean1.getSources().get(0).getAddress());

                if (bean1.getSid() > 0) {
                    data.putString(StringDecoder.decode("CwAPBA=="), bean1.getSid() + StringDecoder.decode("Sw==") + bean1.getName().getInit());
                } else {
                    data.putString(StringDecoder.decode("CwAPBA=="), bean1.getName().getInit());
                }
                data.putString(StringDecoder.decode("FhQAKAE="), "");
                data.putString(StringDecoder.decode("FhQANQxNDwY="), "");
                data.putString(StringDecoder.decode("ERgSBA=="), PrefKeys.ListType.CHANNEL.name());
                data.putString(StringDecoder.decode("CAQMFDFAEwY="), PrefKeys.FocusState.HISTORY.name());
                msg.setData(data);
                SopCast.handler.sendMessage(msg);

                MenuState.activeList = PrefKeys.ListType.CHANNEL;
            }
        } else if (bean.type == PrefKeys.ListType.EPG && ChannelGroupBuilder.channelsById != null) {
            ChannelBean bean1 = ChannelGroupBuilder.channelsById.get(bean.chid);
            EpgBeans.EpgBean bean2 = null;
            List<EpgBeans.EpgBean> list = EpgManager.epgCache.get(bean.chid);

            for (EpgBeans.EpgBean epgBean : list) {
                if (epgBean.getId().equals(bean.subId)) {
                    bean2 = epgBean;
                    break;
                }
            }
            if (bean1 != null && bean2 != null) {
                Message msg = new Message();
                msg.what = 80;
                Bundle data = new Bundle();
                data.putInt(StringDecoder.decode("BgkLBQ=="), bean1.getChid());
                data.putString(StringDecoder.decode("FhQAKAE="), bean.subId);
                data.putString(StringDecoder.decode("EBMO"), bean2.getPlaybackUrl());
                data.putString(StringDecoder.decode("CwAPBA=="), bean1.getName().getInit());
                data.putString(StringDecoder.decode("FhQANQxNDwY="), bean2.getName());
                data.putString(StringDecoder.decode("ERgSBA=="), PrefKeys.ListType.EPG.name());
                data.putString(StringDecoder.decode("CAQMFDFAEwY="), PrefKeys.FocusState.HISTORY.name());
                msg.setData(data);
                SopCast.handler.sendMessage(msg);

                MenuState.activeList = PrefKeys.ListType.SOURCE;
            }
        } else if (bean.type == PrefKeys.ListType.SOURCE && SourceManager.channelsById != null) {
            ChannelBean bean1 = SourceManager.channelsById.get(bean.chid);

            ChannelBean.SourcesBean source = null;
            for (ChannelBean.SourcesBean sourcesBean : bean1.getSources()) {
                if (sourcesBean.getId() == Integer.parseInt(bean.subId)) {
                    source = sourcesBean;
                    break;
                }
            }

            if (source != null) {
                Message msg = new Message();
                msg.what = 80;
                Bundle data = new Bundle();
                data.putString(StringDecoder.decode("EBMO"), source.getAddress());
                data.putInt(StringDecoder.decode("BgkLBQ=="), bean1.getChid());
                data.putString(StringDecoder.decode("CwAPBA=="), bean1.getName().getInit());
                data.putString(StringDecoder.decode("FhQAKAE="), bean.subId);
                data.putString(StringDecoder.decode("FhQANQxNDwY="), source.getSubTitle());
                data.putString(StringDecoder.decode("ERgSBA=="), PrefKeys.ListType.SOURCE.name());
                data.putString(StringDecoder.decode("CAQMFDFAEwY="), PrefKeys.FocusState.HISTORY.name());
                msg.setData(data);
                SopCast.handler.sendMessage(msg);

                MenuState.activeList = PrefKeys.ListType.SOURCE;
            }
        }
    }
}
