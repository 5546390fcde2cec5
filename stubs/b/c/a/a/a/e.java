// Stand-in for BaseRecyclerViewAdapterHelper's view holder under its obfuscated name b.c.a.a.a.e,
// written from the callers (KeyboardAdapter and the key listeners in app.ui.keyboard.listener).
package b.c.a.a.a;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class e extends RecyclerView.ViewHolder {
    /** The item's view type (set by a_2 when it creates and binds the holder). */
    public int g;

    private final SparseArray<View> views = new SparseArray<>();

    public e(View view) {
        super(view);
    }

    /** The item's root view. */
    public View o() {
        return itemView;
    }

    /** The holder's position in the list (layout position; a_2 has no headers). */
    public int c() {
        return getLayoutPosition();
    }

    /** The view with this id inside the item (the root itself when it has the id). */
    public View c(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }
        return v;
    }

    /** setText on the TextView with this id. */
    public e a(int viewId, CharSequence text) {
        ((TextView) c(viewId)).setText(text);
        return this;
    }

    /** setBackgroundResource (drawable or colour resource) on the view with this id. */
    public e b(int viewId, int res) {
        c(viewId).setBackgroundResource(res);
        return this;
    }

    /** setImageResource on the ImageView with this id. */
    public e c(int viewId, int drawableRes) {
        ((ImageView) c(viewId)).setImageResource(drawableRes);
        return this;
    }
}
