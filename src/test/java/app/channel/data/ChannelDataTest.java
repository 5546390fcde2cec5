/*
 * Robolectric tests of what the app loads after device-id log-in and how it groups that data. The
 * live list goes into ChannelGroupBuilder.groupsById, the VOD list into ChannelManager and the EPG
 * into EpgManager.epgCache; update-check failures and fetch fallbacks are also covered. Each test
 * starts a local test server through AppHarness. setUp clears the static lists and caches the
 * assertions read, and tearDown stops the server and restores the PrefUtils and AuthConfig
 * statics. Load order is checked through the message codes the handler receives, which start()
 * records. The grouping rules are also driven directly, by loading hand-built JSON into the static
 * lists and calling buildGroups.
 */
package app.channel.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.sopcast.android.AppHarness.waitFor;

import android.os.Looper;
import android.os.Message;
import android.widget.TextView;
import app.menu.ChannelFlags;
import app.player.AuthConfig;
import app.player.PlayerMessageHandler;
import app.player.StringDecoder;
import app.util.PrefUtils;
import com.alibaba.fastjson.JSON;
import com.rp.dlplayv1.R;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.sopcast.android.AppHarness;
import org.sopcast.android.SopCast;
import org.sopcast.android.beans.ChannelBean;
import org.sopcast.android.beans.EpgBeans;
import org.sopcast.android.beans.Group;

/** Jobs 5, 6, 7, 14 and the update check of 15: what the app loads after log-in, and the rules it groups by. */
@RunWith(RobolectricTestRunner.class)
public class ChannelDataTest {
    // where the first commit keeps the favourite ids and the cached live list (the placeholder's literals, used the same way)
    private static final String LIVE_FAVOURITES = StringDecoder.decode("NjE9JyRvPC9wNHNtIHlwfSh0eQ==");
    private static final String VOD_FAVOURITES = StringDecoder.decode("NjE9JyRvPDV2JmlxK3B/fSN9");
    private static final String LIVE_CACHE = StringDecoder.decode("BgkDDwtcDw==");
    /**
     * Keeps arrival order, which the indexOf comparisons rely on; duplicates stay in, and indexOf
     * finds the first of each.
     */
    private final List<Integer> messages = new CopyOnWriteArrayList<>();
    private SopCast app;

    @Before
    public void setUp() throws Exception {
        // A fresh temporary directory per test gives the server its own data folder.
        AppHarness.startServer(Files.createTempDirectory("stub-data").toFile());
        // These fields are static, so a list or cache left by an earlier test would otherwise
        // satisfy the null and size checks below.
        ChannelGroupBuilder.channels = null;
        ChannelManager.channels = null;
        EpgManager.epgCache = null;
        UpdateManager.info = null;
        ChannelFlags.resultsMode = false;
    }

    @After
    public void tearDown() {
        AppHarness.server.stop();
        // These statics are changed by some tests, so they are put back to the values the next
        // test expects at its start.
        PrefUtils.timeOffset = 0;
        AuthConfig.notifyEnabled = true;
        AuthConfig.keepSessionAlive = false;
    }

    /** Starts the app, noting each message its handler gets. */
    private void start() {
        app = Robolectric.buildActivity(SopCast.class).setup().get();
        // Replaces the handler after setup, so each later message is recorded before normal
        // handling; messages sent during setup are not recorded.
        SopCast.handler = new PlayerMessageHandler(app, Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                messages.add(message.what);
                super.handleMessage(message);
            }
        };
    }

    /** Logs in by device id; message 15 starts the loads. */
    private void logIn() {
        start();
        app.mainMenu.loginFragment.deviceIdLoginButton.performClick();
        // waitFor's boolean is asserted, so a log-in that never sends message 15 fails here.
        assertTrue(waitFor(() -> messages.contains(15)));
    }

    private static String channelIds(Group group) {
        StringBuilder ids = new StringBuilder();
        for (ChannelBean channel : group.channnels) {
            // Joins chids with commas and no spaces; for example, chids 1, 2 and 5 give "1,2,5",
            // and an empty group gives "".
            ids.append(ids.length() > 0 ? "," : "").append(channel.getChid());
        }
        return ids.toString();
    }

    private static List<ChannelBean> channels(String json) {
        // Single quotes in the test JSON become double quotes before fastjson parses it. The copy
        // gives buildGroups a mutable ArrayList.
        return new ArrayList<>(JSON.parseArray(json.replace('\'', '"'), ChannelBean.class));
    }

    private static String tag(int id, int type, String name, boolean restricted) {
        // For example, tag(1, 1, "News", false) gives
        // {'id':1,'type':1,'name':{'init':'News'},'restrictedAccess':false}.
        return "{'id':" + id + ",'type':" + type + ",'name':{'init':'" + name + "'},'restrictedAccess':" + restricted + "}";
    }

    @Test
    public void job5LiveListIsGroupedAfterLogIn() {
        // Saving favourite id "2" makes chid 2 the only member expected in group -5.
        PrefUtils.putStringSet(LIVE_FAVOURITES, new HashSet<>(Arrays.asList("2")));
        logIn();
        assertTrue(waitFor(() -> messages.contains(20)));
        // Negative ids are the built groups (-5 favourites, -4 playback, -3 all); positive ids are
        // tag ids such as 1 and 3.
        assertEquals("2", channelIds(ChannelGroupBuilder.groupsById.get(-5)));
        assertEquals("1,2,5", channelIds(ChannelGroupBuilder.groupsById.get(-4)));
        assertEquals("1,2,3,4,5", channelIds(ChannelGroupBuilder.groupsById.get(-3)));
        assertEquals("1,2,5", channelIds(ChannelGroupBuilder.groupsById.get(1)));
        assertEquals("6", channelIds(ChannelGroupBuilder.groupsById.get(3)));
        // the list is kept in the cache (its payload is the placeholder: encode gives "-")
        assertNotNull(SopCast.cache.getAsString(LIVE_CACHE));
    }

    @Test
    public void job6VodListIsSortedAndGroupedAfterTheLiveList() {
        logIn();
        assertTrue(waitFor(() -> messages.contains(20)));
        assertTrue(waitFor(() -> messages.contains(22)));
        // Both codes must arrive, with 20 (live list) before 22 (VOD list).
        assertTrue(messages.indexOf(20) < messages.indexOf(22));
        // Four VOD items, with chid 101 first after sorting.
        assertEquals(4, ChannelManager.channels.size());
        assertEquals(101, ChannelManager.channels.get(0).getChid());
        assertEquals("101,104", channelIds(ChannelManager.groupsById.get(11)));
        assertEquals("103", channelIds(ChannelManager.groupsById.get(13)));
        // ChannelManager also builds its own -5 group.
        assertNotNull(ChannelManager.groupsById.get(-5));
    }

    @Test
    public void job7EpgIsFetchedAndCachedAfterTheVodList() {
        logIn();
        assertTrue(waitFor(() -> messages.contains(22)));
        assertTrue(waitFor(() -> messages.contains(30)));
        assertTrue(messages.indexOf(22) < messages.indexOf(30));
        // EpgCacheTask ran; the placeholder keys stop the parse, so no programme is cached
        assertNotNull(EpgManager.epgCache);
        // With nothing cached, currentProgram gives an empty string for channel 1.
        assertEquals(0, EpgManager.epgCache.size());
        assertEquals("", EpgManager.currentProgram(1));
    }

    @Test
    public void job14MessagesArePoppedUpAndDismissedAfter20Seconds() {
        logIn();
        // The popup field stays null until the message handling after log-in creates it.
        assertTrue(waitFor(() -> app.messagePopup.popupWindow != null));
        assertTrue(app.messagePopup.popupWindow.isShowing());
        TextView body = app.messagePopup.popupWindow.getContentView().findViewById(R.id.message_body);
        assertEquals("Welcome to the stub IPTV service.\nMaintenance tonight from 02:00 to 03:00.", body.getText().toString());
        assertTrue(messages.contains(50));
        // Idling 19 s and then 1 s brackets the 20-second dismissal: the popup still shows at 19 s
        // and is gone at 20 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertTrue(app.messagePopup.popupWindow.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(app.messagePopup.popupWindow.isShowing());
    }

    @Test
    public void updateCheckFailuresGiveMessage61() {
        start();
        // The server's own port, so the URLs below reach it.
        String base = "http://127.0.0.1:" + AppHarness.server.port();
        // an answer that is not an update offer
        AuthManager.settings.put(AuthManager.SettingsKey.secondaryKey, base + "/live");
        app.updateManager.checkUpdate();
        assertTrue(waitFor(() -> messages.contains(61)));
        assertNull(UpdateManager.info);
        // no answer
        messages.clear();
        AuthManager.settings.put(AuthManager.SettingsKey.secondaryKey, base + "/none");
        app.updateManager.checkUpdate();
        assertTrue(waitFor(() -> messages.contains(61)));
    }

    @Test
    public void liveGroupsFollowTheFavouriteLevel18AndType104Rules() {
        PrefUtils.putStringSet(LIVE_FAVOURITES, new HashSet<>(Arrays.asList("1", "3", "7")));
        // The expected groups: favourites {1,3,7} yield only 1, since 7 is level 18 and 3 carries
        // a type-104 tag. All holds 1 and 3 but not level-18 chids 7 and 2. News drops its
        // level-18 members. Restricted Adult (id 3) holds level-18 chid 2. Sport (id 2, type 104)
        // is absent while notifyEnabled is true.
        String news = tag(1, 1, "News", false);
        ChannelGroupBuilder.channels = channels("["
                + "{'chid':7,'level':18,'tags':[" + news + "]},"
                + "{'chid':1,'level':0,'hasPlayBack':true,'tags':[" + news + "]},"
                + "{'chid':2,'level':18,'tags':[" + news + "," + tag(3, 1, "Adult", true) + "]},"
                + "{'chid':3,'level':0,'tags':[" + tag(2, 104, "Sport", false) + "]}]");
        ChannelGroupBuilder.buildGroups();
        assertEquals("1", channelIds(ChannelGroupBuilder.groupsById.get(-5)));
        assertEquals("1", channelIds(ChannelGroupBuilder.groupsById.get(-4)));
        assertEquals("1,3", channelIds(ChannelGroupBuilder.groupsById.get(-3)));
        assertEquals("1", channelIds(ChannelGroupBuilder.groupsById.get(1)));
        assertEquals("2", channelIds(ChannelGroupBuilder.groupsById.get(3)));
        assertNull(ChannelGroupBuilder.groupsById.get(2));
        // without the type-104 rule the Sport group shows; an empty Favorites group is dropped
        PrefUtils.putStringSet(LIVE_FAVOURITES, new HashSet<>());
        // With notifyEnabled false the type-104 rule is off, so Sport (id 2) appears with chid 3.
        AuthConfig.notifyEnabled = false;
        ChannelGroupBuilder.buildGroups();
        assertEquals("3", channelIds(ChannelGroupBuilder.groupsById.get(2)));
        assertNull(ChannelGroupBuilder.groupsById.get(-5));
    }

    @Test
    public void vodListSortsBySidThenChidOrByDownloadsInResultsMode() {
        PrefUtils.putStringSet(VOD_FAVOURITES, new HashSet<>(Arrays.asList("4", "5")));
        String movies = tag(11, 2, "Movies", false);
        String vodJson = "["
                + "{'chid':1,'sid':2,'dlEver':5,'level':0,'tags':[" + movies + "]},"
                + "{'chid':4,'sid':1,'dlEver':9,'level':0,'tags':[" + movies + "]},"
                + "{'chid':5,'sid':1,'dlEver':1,'level':18,'tags':[" + movies + "," + tag(12, 2, "Late", true) + "]},"
                + "{'chid':3,'sid':1,'dlEver':7,'level':0,'tags':[" + movies + "]}]";
        ChannelManager.channels = channels(vodJson);
        ChannelManager.buildGroups();
        // sid ascending; equal sids: the higher chid first
        assertEquals("5,4,3,1", channelIds(group(ChannelManager.channels)));
        // Movies drops level-18 chid 5, which shows only in the restricted Late group (12).
        // Favourites {4,5} likewise yield just 4.
        assertEquals("4,3,1", channelIds(ChannelManager.groupsById.get(11)));
        assertEquals("5", channelIds(ChannelManager.groupsById.get(12)));
        assertEquals("4", channelIds(ChannelManager.groupsById.get(-5)));
        // In resultsMode the order follows dlEver descending: 9, 7, 5 and 1 give chids 4,3,1,5.
        // Group -10 then replaces the tag groups, again without level-18 chid 5.
        ChannelFlags.resultsMode = true;
        ChannelManager.channels = channels(vodJson);
        ChannelManager.buildGroups();
        assertEquals("4,3,1,5", channelIds(group(ChannelManager.channels)));
        assertEquals("4,3,1", channelIds(ChannelManager.groupsById.get(-10)));
        assertNull(ChannelManager.groupsById.get(11));
    }

    private static Group group(List<ChannelBean> list) {
        // Wraps a bare list in a Group so that channelIds can print its order.
        Group group = new Group();
        group.channnels = list;
        return group;
    }

    @Test
    public void currentProgramIsTheOneOnAirAtServerTime() {
        long now = System.currentTimeMillis();
        List<EpgBeans.EpgBean> programmes = new ArrayList<>();
        String[] names = {"Before", "Now", "Next"};
        for (int i = 0; i < 3; i++) {
            EpgBeans.EpgBean programme = new EpgBeans.EpgBean();
            programme.setName(names[i]);
            // Programme i runs from now+(i-1)h-30min to now+i·h-30min. That gives Before from -1.5
            // h to -0.5 h, Now from -0.5 h to +0.5 h and Next from +0.5 h to +1.5 h.
            programme.setTime(now + (i - 1) * 3600_000L - 1800_000L);
            programme.setEndTime(now + i * 3600_000L - 1800_000L);
            programmes.add(programme);
        }
        EpgManager.epgCache = new dns.lru.LruCache<>(8);
        EpgManager.epgCache.put(1, programmes);
        assertEquals("Now", EpgManager.currentProgram(1));
        assertEquals("", EpgManager.currentProgram(2));
        // Shifts the server time currentProgram uses by one hour, so now+1h falls inside Next's
        // span.
        PrefUtils.timeOffset = 3600_000L;
        assertEquals("Next", EpgManager.currentProgram(1));
    }

    @Test
    public void failedFetchesFallBackToTheCachedCopyElseSayTheyFailed() {
        start();
        String base = "http://127.0.0.1:" + AppHarness.server.port();
        // All three sources point at /none, which gives no usable answer, as in the update-check
        // test.
        AuthManager.settings.put(AuthManager.SettingsKey.LIVE_LIST_URL, base + "/none");
        AuthManager.settings.put(AuthManager.SettingsKey.CHANNEL_LIST_URL, base + "/none");
        AuthManager.settings.put(AuthManager.SettingsKey.primaryKey, base + "/none");
        app.channelGroupBuilder.loadChannels();
        // With no cached copy yet, the live load reports 21 and never 20.
        assertTrue(waitFor(() -> messages.contains(21)));
        assertFalse(messages.contains(20));
        app.channelManager.loadChannels();
        assertTrue(waitFor(() -> messages.contains(22)));
        // A failed VOD load still sends 22 but leaves the list null; a failed EPG refresh sends 30
        // and leaves the cache null.
        assertNull(ChannelManager.channels);
        SopCast.epgScheduleManager.refreshEpg();
        assertTrue(waitFor(() -> messages.contains(30)));
        assertNull(EpgManager.epgCache);
        // a good fetch caches the live list; a failed one after it parses the cached copy: message 20, not 21
        AuthManager.settings.put(AuthManager.SettingsKey.LIVE_LIST_URL, base + "/live");
        app.channelGroupBuilder.loadChannels();
        assertTrue(waitFor(() -> messages.contains(20)));
        AuthManager.settings.put(AuthManager.SettingsKey.LIVE_LIST_URL, base + "/none");
        // Cleared so the next 20 can only come from the fallback after the failed fetch.
        messages.clear();
        app.channelGroupBuilder.loadChannels();
        assertTrue(waitFor(() -> messages.contains(20)));
        assertFalse(messages.contains(21));
        // the copy reads back as the placeholder, which doesn't parse: the list is still the good fetch's
        assertEquals(6, ChannelGroupBuilder.channels.size());
    }
}
