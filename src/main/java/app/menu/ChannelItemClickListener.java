package app.menu;

import android.view.View;
import android.widget.AdapterView;

import org.sopcast.android.beans.ChannelBean;

/**
 * 频道点击: 播放频道
 */
public class ChannelItemClickListener implements AdapterView.OnItemClickListener {

    public final LiveMenuFragment lmf;

    public ChannelItemClickListener(LiveMenuFragment lmf) {
        this.lmf = lmf;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        lmf.playChannel((ChannelBean) parent.getItemAtPosition(position));
    }
}
