package app.menu;

import android.text.Editable;
import android.widget.EditText;

import app.ui.keyboard.listener.KeyboardAdapter;
import app.ui.keyboard.util.KeyUtils;

import org.sopcast.android.keyboard.custom.MyKeyBoardView;

/** Types the keys of a MyKeyBoardView into the EditText it serves. */
public class KeyInputHandler implements MyKeyBoardView.OnKeyInputListener {
    public final MyKeyBoardView keyboardView;
    public final EditText editText;

    public KeyInputHandler(MyKeyBoardView keyboardView, EditText editText) {
        this.keyboardView = keyboardView;
        this.editText = editText;
    }

    /** The delete key deletes the last character, the case key switches the letters' case, any other key is typed. */
    public void handleKey(String keyText) {
        if (KeyUtils.DELETE.equals(keyText)) {
            Editable text = editText.getText();
            if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
        } else if (KeyUtils.CASE.equals(keyText)) {
            KeyboardAdapter adapter = keyboardView.adapter;
            adapter.uppercase = !adapter.uppercase;
            // a ranged change keeps the focused key's position, so RecyclerView gives its new view the focus back
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        } else {
            editText.append(keyText);
        }
    }
}
