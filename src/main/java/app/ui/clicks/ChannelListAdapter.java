/*
 * Adapts one group's ChannelBean list to ListView rows, each showing the channel's sid and name,
 * with the chid as row id. Rows read the public channels list directly, so after the list is
 * replaced or changed the adapter must be notified before the ListView shows it.
 */
package app.ui.clicks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rp.dlplayv1.R;

import java.util.List;

import org.sopcast.android.beans.ChannelBean;

/**
 * 分组的频道列表
 */
public class ChannelListAdapter extends BaseAdapter {

    public final int groupIndex;
    public List<ChannelBean> channels;
    public final Context context;

    public ChannelListAdapter(int groupIndex, List<ChannelBean> channels, Context context, ListView channelListView) {
        this.groupIndex = groupIndex;
        this.channels = channels;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.channels.size();
    }

    @Override
    public Object getItem(int i) {
        return this.channels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The int chid widens to a long id, and BaseAdapter's hasStableIds stays false.
        return (long) this.channels.get(i).getChid();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated only when no recycled row is passed in.
            view = View.inflate(viewGroup.getContext(), R.layout.channel_item, null);
        }
        TextView numberView = (TextView) view.findViewById(R.id.channel_number);
        TextView nameView = (TextView) view.findViewById(R.id.channel_name);
        ChannelBean channel = this.channels.get(position);
        // A sid of 7 shows "7"; a zero or negative sid leaves the number blank.
        numberView.setText(channel.getSid() > 0 ? "" + channel.getSid() : "");
        nameView.setText(channel.getName().getInit());
        return view;
    }
}
