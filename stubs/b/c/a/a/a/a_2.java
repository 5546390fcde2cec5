// Stand-in for BaseRecyclerViewAdapterHelper's multi-type adapter under its obfuscated name
// b.c.a.a.a.a_2, written from its one subclass (app.ui.keyboard.listener.KeyboardAdapter):
// a(viewType, layoutRes) registers a layout per view type, items give their type through
// TypedItem (else 0), holders (e) are created by inflating that layout, and the subclass's
// a(e, item) binds each one. No header views, so d() is 0.
package b.c.a.a.a;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class a_2 extends RecyclerView.Adapter<e> {
    /** Context of the RecyclerView, known once the first holder is created. */
    public Context t;

    protected final List<?> data;
    private final SparseIntArray layouts = new SparseIntArray();

    public a_2(List<?> data) {
        this.data = data;
    }

    /** Registers the layout inflated for items of this view type. */
    public void a(int viewType, int layoutResId) {
        layouts.put(viewType, layoutResId);
    }

    /** Binds one item to its holder (convert). */
    public abstract void a(e helper, Object item);

    /** Number of header views before the items: none. */
    public int d() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        return item instanceof TypedItem ? ((TypedItem) item).getItemType() : 0;
    }

    @Override
    public e onCreateViewHolder(ViewGroup parent, int viewType) {
        t = parent.getContext();
        View view = LayoutInflater.from(t).inflate(layouts.get(viewType), parent, false);
        e holder = new e(view);
        holder.g = viewType;
        return holder;
    }

    @Override
    public void onBindViewHolder(e holder, int position) {
        holder.g = holder.getItemViewType();
        a(holder, data.get(position));
    }
}
