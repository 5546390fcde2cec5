package app.menu;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import app.channel.data.ChannelGroupBuilder;
import app.player.PrefKeys.FocusState;

import com.rp.dlplayv1.R;

import org.sopcast.android.beans.ChannelBean;

/**
 * 频道选中: 高亮频道并加载它的 EPG
 */
public class ChannelItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final LiveMenuFragment lmf;

    public ChannelItemSelectedListener(LiveMenuFragment lmf) {
        this.lmf = lmf;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (lmf.extraView != null)
            lmf.extraView.setBackgroundResource(0);
        lmf.extraView = view;
        if (view != null && lmf.channelListView.hasFocus()) {
            view.setBackgroundResource(R.drawable.epg_focus_bg);
            lmf.focusState = FocusState.CHANNEL;
        }

        ChannelBean channelBean = (ChannelBean) parent.getItemAtPosition(position);
        int selectedCh = channelBean.getChid();
        int epgsameas = channelBean.getEpgSameAs();
        if (epgsameas > 0 && ChannelGroupBuilder.channelsById.get(epgsameas) != null) {
            selectedCh = epgsameas;
        }
        LiveMenuFragment.mainHandler.removeMessages(3);
        Message msg = Message.obtain(LiveMenuFragment.mainHandler, 3, selectedCh, 0);
        LiveMenuFragment.mainHandler.sendMessage(msg);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
