package app.ui.clicks;

import android.content.Context;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.player.PrefKeys;
import app.player.StringDecoder;
import app.menu.ChannelFlags;
import org.sopcast.android.SopCast;

public abstract class KeyNavAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {


    public static final String TAG = StringDecoder.decode("LTMHAhxaDwZLNF9XFHBVUhZFUEQ=");

    public Context context;
    public int selectedPosition = 0;
    public int focusedPosition = -1;
    public RecyclerView recyclerView;
    public int mode;

    public KeyNavAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public static Context getContext(KeyNavAdapter owner) {
        return owner.context;
    }

    public static int getSelectedPosition(KeyNavAdapter owner) {
        return owner.selectedPosition;
    }

    public static RecyclerView getRecyclerView(KeyNavAdapter owner) {
        return owner.recyclerView;
    }

    public static int setFocusedPosition(KeyNavAdapter owner, int position) {
        return owner.focusedPosition = position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        recyclerView.setOnKeyListener(new ChannelKeyListener(this, recyclerView));
        recyclerView.setOnFocusChangeListener(new ListFocusListener(this));
    }

    public static boolean moveFocus(KeyNavAdapter owner, RecyclerView.LayoutManager layoutManager, int i) {

        owner.focusedPosition = owner.selectedPosition + i;

        (StringDecoder.decode("CDIHDQBaFwZdK0JXDgsR") + owner.selectedPosition + StringDecoder.decode("RQ8HGRFqBg9cAUJ7F1RcCUY=") + owner.focusedPosition + "").toString();

        if (owner.focusedPosition >= 0 && owner.focusedPosition < owner.getItemCount()) {
            owner.notifyItemChanged(owner.selectedPosition);
            owner.selectedPosition = owner.focusedPosition;
            owner.notifyItemChanged(owner.selectedPosition);
            owner.recyclerView.scrollToPosition(owner.selectedPosition);
            return true;
        }
        // one past the last item still consumes the key
        if (owner.focusedPosition == owner.getItemCount()) {
            return true;
        } else {
            if (owner.focusedPosition == -1) {
                ChannelFlags.focusState = PrefKeys.FocusState.LIST_LEFT;
                owner.notifyItemChanged(0);
                if (owner.mode == 2) {
                    SopCast.handler.sendEmptyMessage(105);
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isConfirmKey(KeyEvent event) {
        int keyCode = event.getKeyCode();
        return keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                keyCode == KeyEvent.KEYCODE_ENTER ||
                keyCode == KeyEvent.KEYCODE_BUTTON_A;
    }
}
