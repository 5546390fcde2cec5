/*
 * Robolectric tests of the live channel menu on a TV-sized landscape configuration: its group,
 * channel and EPG lists, D-pad movement between them, restricted groups and long-press favourites.
 * startLoggedIn resets the statics the menu reads, starts the local server and logs in by device
 * id. It then waits until the EPG day cache and the menu are ready and the channel list has rows.
 * VodPageTest reuses it and the TV qualifiers. Tests drive the activity with key events, idle the
 * main looper after each step so posted work runs, and read ListView rows back through column.
 */
package app.menu;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.sopcast.android.AppHarness.waitFor;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import app.channel.data.EpgManager;
import app.player.PrefKeys.FocusState;
import app.player.StringDecoder;
import app.util.PrefUtils;
import com.rp.dlplayv1.R;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.sopcast.android.AppHarness;
import org.sopcast.android.SopCast;
import org.sopcast.android.beans.EpgBeans.EpgBean;

/** Jobs 8 and 10: the live menu's lists and keys, restricted groups, favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = LiveMenuTest.TV)
public class LiveMenuTest {
    /** A TV's screen, where the three lists fit side by side. */
    public static final String TV = "w960dp-h540dp-land-television-xhdpi";
    private SopCast app;
    private LiveMenuFragment menu;

    /** Starts the app, logs in by device id as SignInTest does and opens the channel page (the live tab focused). */
    public static SopCast startLoggedIn() throws Exception {
        AppHarness.startServer(Files.createTempDirectory("stub-data").toFile());
        // Cleared so the wait below sees this log-in's EPG rather than a cache from a previous
        // test.
        EpgManager.epgDayCache = null;
        SopCast.adultUnlocked = false;
        SopCast.playerType = 0;
        SopCast.playerStarted = false;
        SopCast.exoPlayer = null;
        // Both hint counters are static, so they are zeroed to make each test start with no hints
        // counted.
        LiveMenuFragment.favHintCount = LiveMenuFragment.restrictedHintCount = 0;
        SopCast app = Robolectric.buildActivity(SopCast.class).setup().get();
        app.mainMenu.loginFragment.deviceIdLoginButton.performClick();
        assertTrue(waitFor(() -> EpgManager.epgDayCache != null && SopCast.menuReady));
        // waitFor is used here only to let wall-clock time pass; its result is ignored.
        long quiet = System.currentTimeMillis() + 1500; // message 30 after the EPG, and the 110 it may send
        waitFor(() -> System.currentTimeMillis() > quiet);
        app.liveButton.requestFocus();
        assertTrue(waitFor(() -> app.channelPanel.channelListView.getChildCount() > 0));
        return app;
    }

    public static void settle() {
        // Advances the paused main looper 200 ms so that posted and delayed UI work runs before
        // the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Before
    public void setUp() throws Exception {
        app = startLoggedIn();
        menu = app.channelPanel;
    }

    @After
    public void tearDown() {
        SopCast.cancelTimers();
        AppHarness.server.stop();
    }

    private void press(int keyCode) {
        // A full press is a down event followed by an up event; settle then runs the work they
        // posted.
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        settle();
    }

    private static List<Object> column(ListView list, int id) {
        List<Object> out = new ArrayList<>();
        // One cell per laid-out row: a TextView gives its text, and an ImageView gives the
        // resource id it was made from when visible, or 0 when not. Only rows currently laid out
        // are children, so a long list yields just its visible part.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            out.add(v instanceof TextView ? ((TextView) v).getText().toString()
                    : v.getVisibility() == View.VISIBLE ? shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() : 0);
        }
        return out;
    }

    /** Holds OK on the selected channel, as a remote's long press does: the saved favourites then. */
    private Object holdOk() {
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KEYCODE_DPAD_CENTER));
        // Holds the key past the long-press timeout plus 100 ms, so the up event ends a long press
        // rather than a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KEYCODE_DPAD_CENTER));
        settle();
        // Reads the saved live favourite ids back from preferences, or an empty set when none are
        // saved.
        return PrefUtils.getStringSet(StringDecoder.decode("NjE9JyRvPC9wNHNtIHlwfSh0eQ=="), new HashSet<>());
    }

    @Test
    public void groupsAreListedInKeyOrderWithIconsAndTheFirstGroupsChannelsBeside() {
        // Playback -4, All -3, News 1, Adult 3 (no Favorites yet; Sport's type 104 is left out)
        assertEquals(asList("Playback", "All A-Z", "News", "Adult"), column(menu.groupListView, R.id.group_name));
        // Expected icons: News has none (0), and the restricted Adult group shows lock_1 while
        // locked.
        assertEquals(asList(R.mipmap.group_type_playback, R.mipmap.group_type_all, 0, R.mipmap.group_type_lock_1),
                column(menu.groupListView, R.id.group_type_icon));
        // The first group, Playback, fills the channel list, in this order and with these numbers.
        assertEquals(asList("News 1", "News 2", "News 1 HD"), column(menu.channelListView, R.id.channel_name));
        assertEquals(asList("101", "102", "105"), column(menu.channelListView, R.id.channel_number));
    }

    @Test
    public void dpadRightAndLeftMoveBetweenTheGroupChannelAndEpgLists() {
        // programmes for News 2 where EpgCacheTask keeps them (the hidden keys stop its parsing)
        EpgBean show = new EpgBean();
        show.setName("Morning news");
        show.setTime(System.currentTimeMillis());
        HashMap<Long, List<EpgBean>> days = new HashMap<>();
        // Stored under channel 2 and keyed by the programme's day start, which is where the menu
        // finds News 2's programmes.
        days.put(PrefUtils.dayStart(show.getTime()), new ArrayList<>(asList(show)));
        EpgManager.epgDayCache.put(2, days);

        menu.groupListView.requestFocus();
        press(KEYCODE_DPAD_RIGHT);
        assertTrue(menu.channelListView.hasFocus());
        // focusState follows the focused list: CHANNEL here, EPG and GROUP below, and null once
        // focus leaves for the tabs.
        assertEquals(FocusState.CHANNEL, menu.focusState);
        press(KEYCODE_DPAD_RIGHT); // News 1 has no EPG: its list is hidden, the focus stays
        assertEquals(View.GONE, menu.epgListView.getVisibility());
        assertTrue(menu.channelListView.hasFocus());
        press(KEYCODE_DPAD_DOWN); // News 2: its EPG is shown
        assertEquals(View.VISIBLE, menu.epgListView.getVisibility());
        press(KEYCODE_DPAD_RIGHT);
        assertTrue(menu.epgListView.hasFocus());
        assertEquals(FocusState.EPG, menu.focusState);
        press(KEYCODE_DPAD_LEFT);
        assertTrue(menu.channelListView.hasFocus());
        press(KEYCODE_DPAD_LEFT);
        assertTrue(menu.groupListView.hasFocus());
        assertEquals(FocusState.GROUP, menu.focusState);
        press(KEYCODE_DPAD_LEFT); // back to the tabs
        assertTrue(app.liveButton.isFocused());
        assertNull(menu.focusState);
    }

    @Test
    public void aRestrictedGroupHidesItsChannelsWithItsHintUntilUnlocked() {
        menu.groupListView.requestFocus();
        menu.groupListView.setSelection(3); // Adult
        settle();
        // Selecting the group without clicking it hides the channel list and shows the
        // restricted-group toast.
        assertEquals(View.GONE, menu.channelListView.getVisibility());
        assertEquals(app.getString(R.string.Click_Restricted_Group), ShadowToast.getTextOfLatestToast());

        // Clicking the group asks first. The positive button unlocks it, showing its one channel
        // and switching the icon to lock_0.
        menu.groupListView.performItemClick(menu.groupListView.getSelectedView(), 3, 3);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(View.VISIBLE, menu.channelListView.getVisibility());
        assertEquals(asList("Late Night"), column(menu.channelListView, R.id.channel_name));
        assertEquals(R.mipmap.group_type_lock_0, column(menu.groupListView, R.id.group_type_icon).get(3));
    }

    @Test
    public void aLongPressOfOkAddsChannelsToFavouritesAndRemovesOneThereEachShownAtOnce() {
        menu.groupListView.requestFocus();
        press(KEYCODE_DPAD_RIGHT); // Playback's first channel, News 1
        // The first long press saves chid 1. Favorites then appears at index 0 with its icon, and
        // its single channel fills the list.
        assertEquals(new HashSet<>(asList("1")), holdOk());
        assertEquals("Favorites", column(menu.groupListView, R.id.group_name).get(0));
        assertEquals(R.mipmap.group_type_favorite, column(menu.groupListView, R.id.group_type_icon).get(0));
        assertEquals(asList("News 1"), column(menu.channelListView, R.id.channel_name));

        // Favorites now sits at index 0, so DOWN from it reaches Playback.
        press(KEYCODE_DPAD_LEFT);
        press(KEYCODE_DPAD_DOWN); // Playback
        press(KEYCODE_DPAD_RIGHT);
        press(KEYCODE_DPAD_DOWN); // News 2
        assertEquals(new HashSet<>(asList("1", "2")), holdOk());
        assertEquals(asList("News 1", "News 2"), column(menu.channelListView, R.id.channel_name));

        press(KEYCODE_DPAD_LEFT);
        press(KEYCODE_DPAD_RIGHT); // in Favorites: News 1
        // A long press on a channel already in favourites removes it, turning {1,2} into {2}.
        // Favorites stays with News 2 alone.
        assertEquals(new HashSet<>(asList("2")), holdOk());
        assertEquals(asList("News 2"), column(menu.channelListView, R.id.channel_name));
        assertEquals(asList("Favorites", "Playback", "All A-Z", "News", "Adult"), column(menu.groupListView, R.id.group_name));
        // nothing was played: the long presses only changed the favourites
        assertNull(app.playRequest);
    }
}
