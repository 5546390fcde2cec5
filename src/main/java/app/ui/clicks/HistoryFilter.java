package app.ui.clicks;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.player.PrefKeys;
import app.player.StringDecoder;
import app.channel.data.ChannelGroupBuilder;
import app.channel.data.EpgManager;
import app.tv.player.data.SourceManager;
import org.sopcast.android.SopCast;
import org.sopcast.android.beans.ChannelBean;
import org.sopcast.android.beans.EpgBeans;
import org.sopcast.android.beans.HistoryBean;

public class HistoryFilter extends Filter {

    public final HistoryAdapter adapter;

    public HistoryFilter(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        List<HistoryBean> filteredHistory = new ArrayList<>();

        String TAG = StringDecoder.decode("LQgRFQpLGiJdA0ZGBkM=");

            String s = StringDecoder.decode("REBDQEQBW0IYQxcTQ1lYQBJeR09EQltPUAk=")
                +adapter.history.size() + " " + adapter.listType.name();


        if (adapter.history != null) {
            for (int i = 0; i < adapter.history.size(); i++) {
                HistoryBean bean = adapter.history.get(i);

                 // channels rated 18 or higher stay hidden until adult content is unlocked
                 if (!SopCast.adultUnlocked) {
                    if (bean.type == PrefKeys.ListType.CHANNEL || bean.type == PrefKeys.ListType.EPG) {
                        if (ChannelGroupBuilder.channelsById != null && ChannelGroupBuilder.channelsById.get(bean.chid) != null
                                && ChannelGroupBuilder.channelsById.get(bean.chid).getLevel() >= 18) {
                            StringDecoder.decode("LQgRFQpLGiJdA0ZGBkM=");
                            StringDecoder.decode("CQgUBC1QEBdWEE8SD1RHVgoRCwtEAAoZFUBSDUJEC1wCQUxPSw==");
                            continue;
                        }
                    } else if (bean.type == PrefKeys.ListType.SOURCE && SourceManager.channelsById != null
                            && SourceManager.channelsById.get(bean.chid) != null
                            && SourceManager.channelsById.get(bean.chid).getLevel() >= 18) {
                        StringDecoder.decode("LQgRFQpLGiJdA0ZGBkM=");
                        StringDecoder.decode("Ew4GKQxKFwxLGxZeBkdUX0YPCBZVCR4VRlhQFEJdDFVFT0xP");
                        continue;
                    }
                 }

                if (bean.type == PrefKeys.ListType.CHANNEL) {
                    if (ChannelGroupBuilder.channelsById != null && ChannelGroupBuilder.channelsById.get(bean.chid) != null) {
                        filteredHistory.add(bean);
                    }
                } else if (bean.type == PrefKeys.ListType.EPG) {
                    if (ChannelGroupBuilder.channelsById != null) {
                        ChannelBean channelBean = ChannelGroupBuilder.channelsById.get(bean.chid);
                        List<EpgBeans.EpgBean> plotItems = EpgManager.epgCache.get(bean.chid);
                        if (channelBean != null && plotItems != null) {
                            EpgBeans.EpgBean bean1 = null;
                            Iterator<EpgBeans.EpgBean> list = plotItems.iterator();
                            while (true) {
                                if (list.hasNext()) {
                                    EpgBeans.EpgBean next = list.next();
                                    if (next.getId().equals(bean.subId)) {
                                        bean1 = next;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            if (bean1 != null) {
                                filteredHistory.add(bean);
                            }
                        }
                    }
                } else if (bean.type == PrefKeys.ListType.SOURCE) {
                    if (SourceManager.channelsById != null) {
                        ChannelBean bean1 = SourceManager.channelsById.get(bean.chid);
                        if (bean1 == null || bean1.getSources() == null) continue;

                        ChannelBean.SourcesBean source = null;
                        for (ChannelBean.SourcesBean sourcesBean : bean1.getSources()) {
                            if (sourcesBean.getId() == Integer.parseInt(bean.subId)) {
                                source = sourcesBean;
                                break;
                            }
                        }

                        if (source != null) {
                            filteredHistory.add(bean);
                        }
                    }
                }
            }
        }


        results.count = filteredHistory.size();
        results.values = filteredHistory;

        String TAG2 = StringDecoder.decode("LQgRFQpLGiJdA0ZGBkM=");
       (TAG2 + StringDecoder.decode("REBDQEQBW0IYQxcTQ0NUQBNdQUVKUl1AW0cDRA==")
                +results.count + " " + adapter.listType.name()).toString();

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.history = (List<HistoryBean>) results.values;

       (StringDecoder.decode("LQgRFQpLGiJdA0ZGBkM=") + StringDecoder.decode("REBDQEQBW0IYQxcTQ0FEUQpYRl42VEFAWUdKRA==")
                +adapter.listType.name()).toString();

        adapter.notifyDataSetChanged();
    }

}
