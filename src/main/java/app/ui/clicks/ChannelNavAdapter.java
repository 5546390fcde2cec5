package app.ui.clicks;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.player.PrefKeys;

/**
 * KeyNavAdapter keyed by the list's PrefKeys.ListType instead of an int mode. The fields and the
 * static helpers its listeners call (getContext, getSelectedPosition, getRecyclerView,
 * setFocusedPosition, moveFocus, isConfirmKey, TAG) are KeyNavAdapter's own; this class adds the
 * list type and installs NavKeyListener, which moves through a CHANNEL row or a SOURCE grid.
 */
public abstract class ChannelNavAdapter extends KeyNavAdapter<RecyclerView.ViewHolder> {

    public PrefKeys.ListType listType;

    public ChannelNavAdapter(Context context, PrefKeys.ListType listType) {
        // Passes mode 0 to KeyNavAdapter; NavKeyListener moves by listType instead.
        super(context, 0);
        this.listType = listType;
    }

    public static PrefKeys.ListType getListType(ChannelNavAdapter owner) {
        return owner.listType;
    }

    public static int getCurrentIndex(ChannelNavAdapter owner) {
        return owner.selectedPosition;
    }

    /**
     * Returns the adapter it is given, which the listeners use as the item list.
     */
    public static ChannelNavAdapter getItemList(ChannelNavAdapter owner) {
        return owner;
    }

    // the selected row while the list holds the focus, else -1
    public int getActivePosition() {
        // -1 when unattached or unfocused, so a leftover selection is never taken for an active
        // one.
        return recyclerView != null && recyclerView.hasFocus() ? selectedPosition : -1;
    }

    // the row shown at this position, or null when it isn't laid out
    public NavItem getItem(int position) {
        // Only laid-out rows have a holder; off-screen positions give null, so callers must check.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : new NavItem(holder.itemView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        // All four listeners go on the RecyclerView itself and replace any set there before;
        // attaching to another view points recyclerView at it.
        recyclerView.setOnKeyListener(new NavKeyListener(this, recyclerView));
        recyclerView.setOnFocusChangeListener(new ListFocusListener(this));
        recyclerView.setOnClickListener(new ForwardClickListener(this));
        recyclerView.setOnLongClickListener(new LongClickListener(this));
    }

    public static class NavItem {
        public final View clickView;

        public NavItem(View clickView) {
            this.clickView = clickView;
        }
    }
}
