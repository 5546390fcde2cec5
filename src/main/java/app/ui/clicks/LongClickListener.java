package app.ui.clicks;

import android.view.View;

import app.player.StringDecoder;

public class LongClickListener implements View.OnLongClickListener {

    public final ChannelNavAdapter owner;

    public LongClickListener(ChannelNavAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {

        if (ChannelNavAdapter.getRecyclerView(owner).findViewHolderForAdapterPosition(ChannelNavAdapter.getSelectedPosition(owner)) != null
                && ChannelNavAdapter.getRecyclerView(owner).findViewHolderForAdapterPosition(ChannelNavAdapter.getSelectedPosition(owner)).itemView != null) {
            ChannelNavAdapter.getRecyclerView(owner).findViewHolderForAdapterPosition(ChannelNavAdapter.getSelectedPosition(owner)).itemView.performLongClick();
        }

        String TAG = ChannelNavAdapter.TAG;
        StringDecoder.decode("WFxfXFgEXl4EXwsDUgARXAh9WlgDcl5cVlgD");
        return true;
    }

}
