/*
 * Robolectric test of the VOD page on the TV configuration, driven only by remote keys. Before the
 * activity starts, it writes five items into the server's vod.json. They span three tags, one of
 * them restricted, and two of them are level 18. The test then logs in and walks the groups, the
 * restricted-group prompt and the item list until a play request is made. item() builds each entry
 * as single-quoted JSON with sid equal to chid and one source, and adult() raises the level to 18.
 */
package app.menu;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.sopcast.android.AppHarness.focusedId;
import static org.sopcast.android.AppHarness.waitFor;

import android.app.AlertDialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.channel.data.ChannelManager;
import app.player.PrefKeys.ListType;
import app.tv.player.menu.MenuState;
import com.rp.dlplayv1.R;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.sopcast.android.AppHarness;
import org.sopcast.android.SopCast;

/** Job 6 on screen: the VOD tab's page, its groups and a group's items, moved through with the remote. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = LiveMenuTest.TV)
public class VodPageTest {
    private SopCast app;

    @After
    public void tearDown() {
        AppHarness.server.stop();
    }

    private void press(int keyCode) {
        AppHarness.press(app, keyCode);
    }

    /**
     * For example, item(201, 21, "Drama", "First Light") gives a level-0 item with sid 201, tagged
     * 21 Drama, whose one source is {base}/stream/201.mp4.
     */
    private static String item(int chid, int tag, String group, String name) {
        return "{'chid':" + chid + ",'sid':" + chid + ",'level':0,'name':{'init':'" + name + "'},"
                + "'tags':[{'id':" + tag + ",'type':2,'name':{'init':'" + group + "'},'restrictedAccess':false}],"
                + "'sources':[{'id':" + chid + ",'address':'{base}/stream/" + chid + ".mp4','subTitle':''}]}";
    }

    /** A level-18 item. */
    private static String adult(String item) {
        // Each item string holds 'level':0 exactly once, so only the level changes.
        return item.replace("'level':0", "'level':18");
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child of the list is read as a TextView; only laid-out children are included.
            out.add(((android.widget.TextView) list.getChildAt(i)).getText().toString());
        }
        return out;
    }

    @Test
    public void theVodTabShowsTheGroupsAndOkOnAGroupItsItemsAndOnAnItemPlaysIt() throws Exception {
        File data = Files.createTempDirectory("stub-data").toFile();
        AppHarness.startServer(data);
        // For item 204, replace("false", "true") flips restrictedAccess, the only "false" in its
        // string, so After Hours is both restricted and holds a level-18 item. Item 205 is level
        // 18 inside unrestricted Drama.
        Files.writeString(new File(data, "vod.json").toPath(), "[" + item(201, 21, "Drama", "First Light") + ","
                + item(202, 21, "Drama", "Second Wind") + "," + item(203, 22, "Kids", "Cartoon Hour") + ","
                + adult(item(204, 23, "After Hours", "Late Show")).replace("false", "true") + ","
                + adult(item(205, 21, "Drama", "Midnight Cut")) + "]");
        // Statics reset so that the log-in wait and the play checks see only this run's state.
        ChannelManager.groupsById = null;
        MenuState.activeList = null;
        SopCast.adultUnlocked = false;
        app = Robolectric.buildActivity(SopCast.class).setup().get();
        // The app opens on the user tab; RIGHT and then CENTER log in with the device.
        assertTrue(waitFor(() -> focusedId(app) == R.id.user_tab));
        press(KEYCODE_DPAD_RIGHT);
        press(KEYCODE_DPAD_CENTER); // log in with this device
        assertTrue(waitFor(() -> ChannelManager.groupsById != null && focusedId(app) == R.id.live_button));

        // DOWN from the live tab reaches the VOD tab and makes vodPanel the pager's current page.
        press(KEYCODE_DPAD_DOWN);
        VodMenuFragment page = app.vodPanel;
        assertSame(page, app.mainPager.currentFragment);
        // Favorites is listed first even while it is empty.
        assertEquals(asList("Favorites", "Drama", "Kids", "After Hours"), names(page.groupList));
        press(KEYCODE_DPAD_RIGHT);
        assertEquals(R.id.vod_group_list, focusedId(app));
        press(KEYCODE_DPAD_CENTER); // Favorites: none yet, so down stays on the groups
        assertEquals(View.GONE, page.itemList.getVisibility());
        press(KEYCODE_DPAD_DOWN);
        assertEquals(R.id.vod_group_list, focusedId(app));

        // Three RIGHTs from Favorites reach the fourth group, After Hours.
        press(KEYCODE_DPAD_RIGHT);
        press(KEYCODE_DPAD_RIGHT);
        press(KEYCODE_DPAD_RIGHT);
        press(KEYCODE_DPAD_CENTER); // After Hours, restricted: it asks first
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        AppHarness.press(ask.getWindow(), KEYCODE_DPAD_DOWN); // the buttons: Unlock, then Cancel
        AppHarness.press(ask.getWindow(), KEYCODE_DPAD_RIGHT);
        AppHarness.press(ask.getWindow(), KEYCODE_DPAD_CENTER); // Cancel: still locked, no items
        assertFalse(ask.isShowing());
        assertFalse(SopCast.adultUnlocked);
        assertEquals(View.GONE, page.itemList.getVisibility());
        press(KEYCODE_DPAD_CENTER);
        ask = ShadowAlertDialog.getLatestAlertDialog();
        AppHarness.press(ask.getWindow(), KEYCODE_DPAD_DOWN);
        AppHarness.press(ask.getWindow(), KEYCODE_DPAD_CENTER); // Unlock: the level-18 item shows
        assertTrue(SopCast.adultUnlocked);
        assertEquals(asList("Late Show"), names(page.itemList));
        // Two LEFTs move from After Hours back to Drama.
        press(KEYCODE_DPAD_LEFT);
        press(KEYCODE_DPAD_LEFT);
        press(KEYCODE_DPAD_CENTER); // Drama: its level-18 item stays out of the open group
        // Drama has three items, but level-18 Midnight Cut stays out even after unlocking, leaving
        // 201 and 202.
        assertEquals(asList("First Light", "Second Wind"), names(page.itemList));
        // DOWN from the groups enters the item list, and RIGHT then moves to the second item.
        press(KEYCODE_DPAD_DOWN);
        assertEquals(R.id.vod_item_list, focusedId(app));
        press(KEYCODE_DPAD_RIGHT);
        press(KEYCODE_DPAD_CENTER); // Second Wind: a SOURCE play request (message 80), whose keys the placeholder collapses
        assertNotNull(app.playRequest);
        // Choosing an item also sets MenuState.activeList to SOURCE.
        assertEquals(ListType.SOURCE, MenuState.activeList);

        press(KEYCODE_DPAD_LEFT);
        press(KEYCODE_DPAD_LEFT); // left of the first item: the VOD tab (message 105)
        assertEquals(R.id.vod_button, focusedId(app));
    }
}
