package app.ui.clicks;

import android.view.View;

import app.player.StringDecoder;

public class ForwardClickListener implements View.OnClickListener {

    public final ChannelNavAdapter manager;

    public ForwardClickListener(ChannelNavAdapter forwardClickListener) {
        this.manager = forwardClickListener;
    }

    @Override
    public void onClick(View view) {
        StringDecoder.decode("WFxfXFgEXl4EXwsAUQMRXAhyWV8HWg==");
        if (ChannelNavAdapter.getItemList(manager).getItem(ChannelNavAdapter.getCurrentIndex(manager)) == null || ChannelNavAdapter.getItemList(manager).getItem(ChannelNavAdapter.getCurrentIndex(manager)).clickView == null) {
            return;
        }
        ChannelNavAdapter.getItemList(manager).getItem(ChannelNavAdapter.getCurrentIndex(manager)).clickView.performClick();
    }
}
