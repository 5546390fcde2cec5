/*
 * Drives the activity under Robolectric to check playback. Each test starts a logged-in activity
 * against the local harness server. It then feeds the player in one of three ways: through the UI,
 * through tvCore.start with a stream address, or by posting numbered messages to SopCast.handler
 * and settling. Assertions read the shadowed VideoView's URI and state, the status, loading,
 * progress and control views, and the play history. tearDown cancels SopCast's timers, releases
 * any ExoPlayer and stops the server, because handler, videoView, exoPlayer and the flags checked
 * here are static members of SopCast.
 */
package app.player;

import static app.menu.LiveMenuTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.sopcast.android.AppHarness.waitFor;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import app.channel.data.ChannelGroupBuilder;
import app.menu.LiveMenuTest;
import com.rp.dlplayv1.R;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.sopcast.android.AppHarness;
import org.sopcast.android.SopCast;
import org.sopcast.android.beans.HistoryBean;

/** Job 9: playing a channel, the player's messages, listeners and remote keys, and their error paths. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = LiveMenuTest.TV)
public class PlayerTest {
    private SopCast app;
    /**
     * Address of 1.mp4 on the harness server's loopback port, so every player in these tests reads
     * from the test server.
     */
    private String stream;
    private ShadowVideoView video;

    @Before
    public void setUp() throws Exception {
        app = LiveMenuTest.startLoggedIn();
        stream = "http://127.0.0.1:" + AppHarness.server.port() + "/stream/1.mp4";
        // Shadow of the static VideoView, used to read the URI it was given and whether it is
        // started, paused or stopped.
        video = shadowOf(SopCast.videoView);
    }

    @After
    public void tearDown() {
        // Stops the periodic timers that playback starts, so they post nothing after this test has
        // ended.
        SopCast.cancelTimers();
        // exoPlayer can be null when no step in the test created it.
        if (SopCast.exoPlayer != null) {
            SopCast.exoPlayer.release();
        }
        AppHarness.server.stop();
    }

    /**
     * Posts message what with arg1 to the activity's handler, then settles before returning so the
     * next assertion sees the handled message.
     */
    private void send(int what, int arg1) {
        Message.obtain(SopCast.handler, what, arg1, 0).sendToTarget();
        settle();
    }

    /** Message 81 with the stream's address under its one key, as TvEventListener.onPrepared sends it. */
    private void open() {
        Message msg = Message.obtain(SopCast.handler, 81);
        Bundle data = new Bundle();
        data.putString(StringDecoder.decode("EwgGBAppAhdR"), stream);
        msg.setData(data);
        msg.sendToTarget();
        settle();
    }

    /**
     * Reads the history from historyManager on every call, so each assertion sees the current list
     * rather than a copy taken earlier.
     */
    private List<HistoryBean> history() {
        return app.historyManager.getPlayHistory();
    }

    @Test
    public void choosingAChannelGoesThroughMessage80IntoTheHistoryAndToTheEngine() {
        ListView channels = app.channelPanel.channelListView;
        // Clicks the first visible row of the channel list at position 0 with id 1.
        channels.performItemClick(channels.getChildAt(0), 0, 1); // News 1
        // The status view gets text only once the engine has answered, so the test polls for any
        // text before checking the history.
        assertTrue(waitFor(() -> app.statusView.getText().length() > 0));
        assertEquals(1, history().size());
        // A play started from the channel list is recorded with type CHANNEL.
        assertEquals(PrefKeys.ListType.CHANNEL, history().get(0).type);
        assertTrue(SopCast.playerStarted);
        assertEquals(View.VISIBLE, app.loadingView.getVisibility());
        // the Bundle's keys are one (hidden strings): the engine gets no address, stops, and nothing plays
        assertEquals("{\"errno\":-1}", app.statusView.getText().toString());
        assertNull(video.getVideoURIString());
    }

    @Test
    public void theEnginesAddressPlaysInTheVideoViewWithItsStatsAndControls() throws Exception {
        app.tvCore.start(stream); // as handlePlayRequest does with a channel's address
        assertTrue(waitFor(() -> stream.equals(video.getVideoURIString())));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(100, app.bufferProgressBar.getProgress()); // the engine's report, message 71
        assertEquals("0 KB/s", app.speedView.getText().toString());

        // Registers a 60000 ms media info with no preparation delay for this address, so the
        // shadowed MediaPlayer accepts it as a data source and prepare() succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(stream);
        mp.prepare();
        // Calls the app's own prepared listener directly with the prepared player; the app is
        // expected to start it and hide the loading view.
        video.getOnPreparedListener().onPrepared(mp);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(mp).getState());
        assertEquals(View.GONE, app.loadingView.getVisibility());

        video.setDuration(60000);
        SopCast.videoView.seekTo(15000);
        // The app's buffering listener is read from the MediaPlayer's private field because
        // MediaPlayer has no getter for it.
        MediaPlayer.OnBufferingUpdateListener buffering = ReflectionHelpers.getField(mp, "mOnBufferingUpdateListener");
        buffering.onBufferingUpdate(mp, 50);
        // With a duration of 60000 ms and a position of 15000 ms, the views read 00:15 and 01:00,
        // and progress is 15000 / 60000 = 25 percent; the buffering value of 50 becomes the
        // secondary progress.
        assertEquals("00:15", app.positionView.getText().toString());
        assertEquals("01:00", app.durationView.getText().toString());
        assertEquals(25, app.progressBar.getProgress());
        assertEquals(50, app.progressBar.getSecondaryProgress());
        // ProgressTimerTask shows the controls each second while playing (message 84)
        app.controlsLayout.setVisibility(View.GONE);
        // Polling covers at least one tick of the one-second progress timer.
        assertTrue(waitFor(() -> app.controlsLayout.getVisibility() == View.VISIBLE));
    }

    @Test
    public void whileAChannelPlaysBackPutsTheMenuAwayAndTheRemoteSeeksPausesAndBringsItBack() {
        AppHarness.press(app, KeyEvent.KEYCODE_BACK); // nothing plays: asks before exit
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.exit_confirm), shadowOf(exit).getMessage().toString());
        exit.dismiss();
        app.tvCore.start(stream);
        assertTrue(waitFor(() -> stream.equals(video.getVideoURIString())));
        video.setDuration(60000);
        // Starting the stream leaves the focus on the live tab of the menu.
        assertEquals(R.id.live_button, AppHarness.focusedId(app));

        AppHarness.press(app, KeyEvent.KEYCODE_BACK); // the menu away (message 100), the video in front
        assertEquals(View.GONE, app.menuLayout.getVisibility());
        long later = System.currentTimeMillis() + 2500; // the progress of each second (84) shows the controls, not the menu
        // The result of waitFor is not asserted; the call only lets 2.5 s of wall-clock time pass
        // so that several one-second ticks run.
        waitFor(() -> System.currentTimeMillis() > later);
        assertEquals(View.VISIBLE, app.controlsLayout.getVisibility());
        assertEquals(View.GONE, app.menuLayout.getVisibility());
        AppHarness.press(app, KeyEvent.KEYCODE_DPAD_RIGHT);
        AppHarness.press(app, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Each right press seeks forward SEEK_SECONDS from the current position, so two presses
        // from 0 land on 2 × SEEK_SECONDS × 1000 ms, and one left press brings it back to
        // SEEK_SECONDS × 1000.
        assertEquals(2 * SopCast.SEEK_SECONDS * 1000, SopCast.videoView.getCurrentPosition());
        AppHarness.press(app, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(SopCast.SEEK_SECONDS * 1000, SopCast.videoView.getCurrentPosition());
        AppHarness.press(app, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        // PLAY_PAUSE toggles the state: the first press pauses and the second resumes.
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        AppHarness.press(app, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        AppHarness.press(app, KeyEvent.KEYCODE_DPAD_CENTER); // the menu back (message 83), its focus where it was
        assertEquals(View.VISIBLE, app.menuLayout.getVisibility());
        assertEquals(R.id.live_button, AppHarness.focusedId(app));
        AppHarness.press(app, KeyEvent.KEYCODE_MENU); // the menu shown: MENU leaves it as it is
        AppHarness.press(app, KeyEvent.KEYCODE_DPAD_RIGHT); // into the live lists: no seek while the menu is shown
        // The position is the same as before the right press, so the key went to the menu and not
        // to the player.
        assertEquals(SopCast.SEEK_SECONDS * 1000, SopCast.videoView.getCurrentPosition());
        AppHarness.press(app, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, app.menuLayout.getVisibility());
        // The latest dialog is still the first one, so BACK with the menu shown only hid the menu
        // and raised no new exit prompt.
        assertSame(exit, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void seekPauseAndTheWatermarkFollowTheirMessages() {
        // Gives the VideoView a stream so there is something to seek and pause.
        open();
        video.setDuration(60000);
        // arg1 of message 93 is in seconds: 10 gives 10000 ms, while -30 would go before the start
        // and lands on 0.
        send(93, 10);
        assertEquals(10000, SopCast.videoView.getCurrentPosition());
        send(93, -30); // not before the start
        assertEquals(0, SopCast.videoView.getCurrentPosition());
        // Message 94 toggles play: the first one pauses and the second resumes.
        send(94, 0);
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        send(94, 0);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Message 290 shows the watermark and 291 hides it.
        send(290, 0);
        assertEquals(View.VISIBLE, app.watermarkView.getVisibility());
        send(291, 0);
        assertEquals(View.GONE, app.watermarkView.getVisibility());
    }

    @Test
    public void aLevel18ChannelAsksFirstAndPlaysOnceUnlocked() {
        // Channel 6 must raise a confirmation dialog before anything plays, so the history is
        // still empty while the dialog shows.
        app.channelPanel.playChannel(ChannelGroupBuilder.channelsById.get(6));
        settle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertEquals(0, history().size());
        // Pressing the positive button sets the static adultUnlocked flag, closes the dialog and
        // records the play.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(SopCast.adultUnlocked);
        assertFalse(ask.isShowing());
        assertEquals(1, history().size());
    }

    @Test
    public void playerErrorsAndTheEndOfALiveStream() {
        open();
        long before = app.lastPlayUpdateTime;
        // onError is called with no player and the platform's MEDIA_ERROR_IO extra (-1004). It
        // returns true, marking the error as handled; the view stops and lastPlayUpdateTime
        // changes.
        assertTrue(video.getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, -1004));
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        assertTrue(app.lastPlayUpdateTime != before);
        before = app.lastPlayUpdateTime;
        // The info listener comes from the VideoView's private field. For rendering start it
        // returns false, reporting the event as not consumed, and it still refreshes
        // lastPlayUpdateTime.
        MediaPlayer.OnInfoListener info = ReflectionHelpers.getField(SopCast.videoView, "mOnInfoListener");
        assertFalse(info.onInfo(null, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0));
        assertTrue(app.lastPlayUpdateTime != before);

        // a live stream that ends: back to the menu, and the stream opened again
        video.getOnCompletionListener().onCompletion(null);
        assertFalse(SopCast.hasPlayCompleted); // opened again: the progress timer goes on
        assertSame(app.mainMenu, app.mainPager.currentFragment);
        // The stream was opened again, so the VideoView is back in START.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // ExoPlayer: the stand-in's stream is no real video, its error reaches ExoPlayerEventListener
        SopCast.playerType = 1;
        long exoBefore = app.lastPlayUpdateTime;
        open();
        assertEquals(View.VISIBLE, app.exoView.getVisibility());
        assertEquals(View.GONE, SopCast.videoView.getVisibility());
        // ExoPlayer reports back on its own schedule rather than within open(), so the test polls
        // for lastPlayUpdateTime to change.
        assertTrue(waitFor(() -> app.lastPlayUpdateTime != exoBefore));
    }
}
