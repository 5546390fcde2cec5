/*
 * Backs one VOD row whose public items list mixes Group and ChannelBean entries; after items
 * changes, the adapter must be notified to rebind. Each entry is a plain single-line TextView made
 * in code and tagged with its item, so the shared clickListener knows which entry was chosen. Key
 * navigation comes from KeyNavAdapter in mode 2.
 */
package app.ui.clicks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rp.dlplayv1.R;

import java.util.ArrayList;
import java.util.List;

import org.sopcast.android.beans.ChannelBean;
import org.sopcast.android.beans.Group;

/** A row of the VOD page, moved along by the remote as a mode-2 list: VOD groups, or a group's items. */
public class VodListAdapter extends KeyNavAdapter<VodListAdapter.Holder> {

    public final List<Object> items = new ArrayList<>();
    /** Told of the item clicked (OK), the item as the view's tag. */
    public final View.OnClickListener clickListener;

    public VodListAdapter(Context context, View.OnClickListener clickListener) {
        super(context, 2);
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // The padding is in raw pixels and is not scaled to the screen.
        view.setPadding(24, 12, 24, 12);
        view.setSingleLine(true);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Anything that isn't a Group is treated as a ChannelBean.
        Object item = items.get(position);
        ((TextView) holder.itemView).setText(item instanceof Group ? ((Group) item).name : ((ChannelBean) item).getName().getInit());
        // The highlight needs both the selected position and list focus, and a focus change shows
        // only once the rows rebind.
        boolean focused = position == selectedPosition && recyclerView != null && recyclerView.hasFocus();
        // 0 removes any highlight that a recycled view still carries.
        holder.itemView.setBackgroundResource(focused ? R.drawable.channel_focus_bg : 0);
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(clickListener);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
