/*
 * Checks the history tab's horizontal row of past plays. setUp starts the harness server on an
 * empty temp directory and clears the static channel, EPG, adult and active-list state. It then
 * builds the activity, logs in by device id, waits for channels and EPG to load, and presses down
 * three times to reach the history tab. show() feeds entries to historyManager, hands the full
 * list to the adapter and runs its filter. replayed() runs an action and waits for a new
 * playRequest bundle with the row count unchanged, returning that bundle for inspection.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.sopcast.android.AppHarness.waitFor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.channel.data.*;
import app.menu.ChannelFlags;
import app.menu.HistoryFragment;
import app.player.PrefKeys.FocusState;
import app.player.PrefKeys.ListType;
import app.player.StringDecoder;
import app.tv.player.menu.MenuState;
import com.rp.dlplayv1.R;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.sopcast.android.AppHarness;
import org.sopcast.android.SopCast;
import org.sopcast.android.beans.EpgBeans;
import org.sopcast.android.beans.HistoryBean;

/** Jobs 11 and 12: the history tab's watch history row, its filter, its replays and its keys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp") // a TV screen: the row shows every entry
public class HistoryNavTest {
    private SopCast app;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own empty data directory on the harness server.
        AppHarness.startServer(Files.createTempDirectory("stub-data").toFile());
        // These static fields are nulled so that the wait below sees this activity's load, not
        // values left over from an earlier test.
        ChannelManager.channelsById = null;
        EpgManager.epgCache = null;
        SopCast.adultUnlocked = false;
        MenuState.activeList = null;
        app = Robolectric.buildActivity(SopCast.class).setup().get();
        list = app.findViewById(R.id.history_list);
        app.mainMenu.loginFragment.deviceIdLoginButton.performClick();
        // Channels, EPG and the focus on the live tab must all be ready before the key presses, or
        // the presses would land on the wrong view.
        assertTrue(waitFor(() -> ChannelManager.channelsById != null && EpgManager.epgCache != null
                && AppHarness.focusedId(app) == R.id.live_button));
        for (int i = 0; i < 3; i++) {
            AppHarness.press(app, KeyEvent.KEYCODE_DPAD_DOWN); // VOD, the tab without a page, then history's
        }
        assertEquals(R.id.optional_tab, AppHarness.focusedId(app));
        assertTrue(app.mainPager.currentFragment instanceof HistoryFragment);
    }

    @After
    public void tearDown() {
        AppHarness.server.stop();
    }

    /**
     * Builds a HistoryBean with only type, chid, subId and name set; every other field keeps its
     * default.
     */
    private static HistoryBean entry(ListType type, int chid, String subId, String name) {
        HistoryBean bean = new HistoryBean();
        bean.type = type;
        bean.chid = chid;
        bean.subId = subId;
        bean.name = name;
        return bean;
    }

    /** Adds the entries (oldest first) and refilters the row as a play request does: the names shown. */
    private List<String> show(HistoryBean... entries) {
        for (HistoryBean bean : entries) {
            app.historyManager.addHistory(bean);
        }
        List<HistoryBean> all = app.historyManager.getPlayHistory();
        // The adapter is handed the unfiltered list first, so the filter starts from every entry.
        app.historyAdapter.history = all;
        app.historyAdapter.getFilter().filter(null);
        // The filter publishes a new list into history, so history != all means filtering is done;
        // the child count check waits for layout to catch up.
        assertTrue(waitFor(() -> app.historyAdapter.history != all && list.getChildCount() == app.historyAdapter.getItemCount()));
        // Returns the names in the order the row shows them.
        return app.historyAdapter.history.stream().map(bean -> bean.name).collect(Collectors.toList());
    }

    private boolean press(int code) {
        // Sends only ACTION_DOWN straight to the RecyclerView; the return value tells whether the
        // row consumed the key.
        return list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    /** The play request (message 80) the action sends, once the row is refiltered. */
    private Bundle replayed(Runnable action) {
        Bundle before = app.playRequest;
        int rows = app.historyAdapter.getItemCount();
        action.run();
        // Checking both the new bundle and the unchanged count ensures the returned request came
        // from this action and the row has been refiltered to the same size.
        assertTrue(waitFor(() -> app.playRequest != before && app.historyAdapter.getItemCount() == rows && list.getChildCount() == rows));
        return app.playRequest;
    }

    @Test
    public void aPlayedChannelIsRecordedAndKeptInTheCache() {
        app.channelPanel.playChannel(ChannelGroupBuilder.channelsById.get(1));
        assertTrue(waitFor(() -> app.historyManager.getPlayHistory().size() == 1));
        // A fresh HistoryManager over the same activity reads the one entry too, so the history is
        // not held only by the first instance.
        assertEquals(1, new HistoryManager(app).getPlayHistory().size());
        // the request's keys are all the placeholder: the entry loses its type and channel, and the row drops it
        assertEquals(List.of(), show());
    }

    @Test
    public void theFilterHidesAdultChannelsUntilUnlockedDropsGoneEntriesAndAClickReplaysAnEntry() {
        EpgBeans.EpgBean programme = new EpgBeans.EpgBean();
        programme.setId("e1");
        // Programme e1 is cached under channel 2, so the EPG entry for e1 can be shown and the one
        // for e9 cannot.
        EpgManager.epgCache.put(2, List.of(programme));
        // Entries are added oldest first and shown newest first: past, vod, live. The locked adult
        // entry is hidden, and channel 99, source 101/7 and programme e9 do not appear.
        assertEquals(List.of("past", "vod", "live"), show(entry(ListType.CHANNEL, 1, "", "live"),
                entry(ListType.CHANNEL, 6, "", "adult"), entry(ListType.CHANNEL, 99, "", "gone"),
                entry(ListType.SOURCE, 101, "101", "vod"), entry(ListType.SOURCE, 101, "7", "gone source"),
                entry(ListType.EPG, 2, "e1", "past"), entry(ListType.EPG, 2, "e9", "gone programme")));
        SopCast.adultUnlocked = true;
        // After unlocking, adult takes its place by age, between vod and live.
        assertEquals(List.of("past", "vod", "adult", "live"), show());
        // the CHANNEL, SOURCE and EPG rows replay through message 80
        for (int row : new int[] {3, 1, 0}) {
            Bundle request = replayed(() -> list.findViewHolderForAdapterPosition(row).itemView.performClick());
            assertEquals(FocusState.HISTORY.name(), request.getString(StringDecoder.decode("CAQMFDFAEwY=")));
            assertEquals(row == 3 ? ListType.CHANNEL : ListType.SOURCE, MenuState.activeList);
        }
    }

    @Test
    public void keysMoveAlongTheRowAndItsEdgesHandTheFocusOn() {
        // Added c, b, a, so the row shows a, b, c at positions 0 to 2.
        show(entry(ListType.CHANNEL, 3, "", "c"), entry(ListType.CHANNEL, 2, "", "b"), entry(ListType.CHANNEL, 1, "", "a"));
        AppHarness.press(app, KeyEvent.KEYCODE_DPAD_RIGHT); // from the history tab to its row
        assertTrue(list.hasFocus());
        // Polls for the first row's name to turn white (0xffffffff) once the row has the focus.
        assertTrue(waitFor(() -> ((TextView) list.getChildAt(0).findViewById(R.id.history_name)).getCurrentTextColor() == 0xffffffff));
        // From position 0 two presses reach position 2; the third, at the last row, is still
        // consumed and the position stays at 2.
        for (int i = 0; i < 3; i++) {
            assertTrue(press(KeyEvent.KEYCODE_DPAD_RIGHT)); // the third, past the last row, is kept
        }
        assertEquals(2, app.historyAdapter.selectedPosition);
        // Up is consumed without changing the selection, then left moves it back to 1.
        assertTrue(press(KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(press(KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(1, app.historyAdapter.selectedPosition);
        // Center is sent as down then up; the replay fires and the row keeps its count.
        replayed(() -> {
            press(KeyEvent.KEYCODE_DPAD_CENTER);
            list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        });
        // Left moves to position 0; a long click is accepted, and a plain click on the list
        // replays as well.
        assertTrue(press(KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(list.performLongClick());
        replayed(list::performClick);
        // BACK inside the row is consumed and opens the exit confirmation.
        assertTrue(press(KeyEvent.KEYCODE_BACK));
        assertEquals(app.getString(R.string.exit_confirm), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // down leaves the row; left of the first row goes to the tabs (message 112)
        assertFalse(press(KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(FocusState.LIST_LEFT, ChannelFlags.focusState);
        // Left at position 0 is consumed, checks the optional tab and leaves activeList at
        // CHANNEL.
        assertTrue(press(KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(waitFor(() -> app.optionalTabButton.isChecked()));
        assertEquals(ListType.CHANNEL, MenuState.activeList);
    }
}
