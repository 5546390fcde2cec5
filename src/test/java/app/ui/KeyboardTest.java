/*
 * Checks the on-screen keyboard on the VOD page. Each test builds a fresh activity, switches the
 * pager to the VOD page and idles the main looper for 100 ms, then finds keys by adapter position
 * in the keyboard's RecyclerView. Clicks and touches on a key's tv_kb view edit the search
 * EditText. idle() advances the main looper by virtual time, which drives both the preview timeout
 * and the repeating delete.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.menu.ChannelFlags;
import app.player.PrefKeys;
import app.player.PrefKeys.FocusState;
import com.rp.dlplayv1.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.sopcast.android.AppHarness;
import org.sopcast.android.SopCast;
import org.sopcast.android.keyboard.custom.MyKeyBoardView;

/** Job 13: the VOD page's on-screen keyboard edits its search field. Keys: A-Z 0-25, case 26, delete 27, 1-0 28-37, space 38. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    /**
     * JUnit makes a new instance for each test, so these initialisers give each test its own
     * activity; keyboard and search are looked up after the VOD page is shown.
     */
    private final SopCast app = showVodPage();
    private final MyKeyBoardView keyboard = app.findViewById(R.id.keyboard);
    private final EditText search = app.findViewById(R.id.search_text);

    /** The keyboard is on the VOD page. */
    private static SopCast showVodPage() {
        SopCast app = Robolectric.buildActivity(SopCast.class).setup().get();
        app.mainPager.setCurrentItem(PrefKeys.PAGE_VOD);
        idle(100);
        return app;
    }

    private View key(int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only keys visible on screen can be reached this way.
        return keyboard.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_kb);
    }

    /** The word on an image key. */
    private String word(int position) {
        // The word sits in a kb_word TextView next to the key, under the key's parent.
        return ((TextView) ((View) key(position).getParent()).findViewById(R.id.kb_word)).getText().toString();
    }

    private static void idle(long ms) {
        // Runs tasks due within ms of virtual time without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static MotionEvent touch(int action) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0);
    }

    @Test
    public void keysTypeWithCaseDeleteAndPreview() {
        // Position 7 is H (A = 0), typed in lowercase by default.
        key(7).performClick();
        assertEquals("h", search.getText().toString());
        assertEquals(View.VISIBLE, keyboard.preview.getVisibility());
        assertEquals("h", keyboard.preview.getText().toString());
        // The preview shows the typed letter and hides again once PREVIEW_MS has passed.
        idle(MyKeyBoardView.PREVIEW_MS);
        assertEquals(View.GONE, keyboard.preview.getVisibility());
        assertEquals(app.getString(R.string.kb_lowercase), word(26));
        assertTrue(key(26).requestFocus());
        // Center on the focused case key switches to capitals and changes its word from the
        // lowercase label to the capital one.
        AppHarness.press(app, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(app.getString(R.string.kb_capital), word(26));
        assertTrue("the case key keeps the focus", key(26).isFocused());
        // 8 is I, now a capital, 28 is the digit 1 and 38 is a space, giving "hI1 ".
        for (int position : new int[] {8, 28, 38}) {
            key(position).performClick();
        }
        assertEquals("hI1 ", search.getText().toString());
        // Each delete removes the last character: first the space, then the 1.
        key(27).performClick();
        key(27).performClick();
        assertEquals("hI", search.getText().toString());
        // digits show their labels; letters' labels wait on the hidden letter check (placeholder)
        assertEquals("1", ((TextView) key(28)).getText().toString());
    }

    @Test
    public void holdingDeleteRepeatsUntilReleased() {
        search.setText("abcdefghij");
        // Held for 400 ms, nothing is deleted yet. By 800 ms at least two characters are gone, and
        // after release another second of idling deletes no more.
        key(27).dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        idle(400);
        assertEquals(10, search.length());
        idle(400);
        int left = search.length();
        assertTrue("deleted while held: " + left, left <= 8);
        key(27).dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        idle(1000);
        assertEquals(left, search.length());
    }

    @Test
    public void leftFromTheFirstOfSevenColumnsHandsTheFocusBackAndBackAsksToExit() {
        // Key 8 is in the second column (8 mod 7 = 1), so left is not consumed here.
        assertFalse(key(8).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        // focusState is set to LIST_DOWN first so that the change to LIST can be seen.
        ChannelFlags.focusState = FocusState.LIST_DOWN;
        // Key 7 starts the second row (7 mod 7 = 0), so left is consumed and the focus goes back
        // to the tabs.
        assertTrue(key(7).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT)));
        // Idling for zero time runs the tasks already posted.
        idle(0);
        assertTrue(app.vodButton.isChecked());
        assertEquals(FocusState.LIST, ChannelFlags.focusState);
        assertTrue(key(8).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(app.getString(R.string.exit_confirm), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
