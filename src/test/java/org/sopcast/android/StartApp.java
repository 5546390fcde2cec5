package org.sopcast.android;

import static org.robolectric.Shadows.shadowOf;
import static org.sopcast.android.AppHarness.focusedId;
import static org.sopcast.android.AppHarness.press;
import static org.sopcast.android.AppHarness.screen;
import static org.sopcast.android.AppHarness.waitFor;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import app.channel.data.ChannelGroupBuilder;
import app.channel.data.ChannelManager;
import com.rp.dlplayv1.R;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start (README): the stand-in server, then SopCast under Robolectric pointed at it; prints
 * what the screen shows at the splash, on the user page, after logging in by device id (the
 * remote's keys), on the VOD tab, and playing a channel's stream.
 * Not one of the tests: run it with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppHarness.startServer(Files.createTempDirectory("stub-data").toFile());
        SopCast app = Robolectric.buildActivity(SopCast.class).setup().get();
        View root = app.findViewById(R.id.root);
        System.out.println("== splash\n" + screen(app.splashView));
        waitFor(() -> app.splashView.getVisibility() == View.GONE);
        System.out.println("== user page\n" + screen(root));
        // the remote: right to "Log in with this device", OK
        press(app, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(app, KeyEvent.KEYCODE_DPAD_CENTER);
        // Waits until the channel groups have loaded and the live tab holds focus, as it does
        // after a device-id login.
        waitFor(() -> ChannelManager.groupsById != null && focusedId(app) == R.id.live_button);
        System.out.println("== logged in by device id\n" + screen(root));
        press(app, KeyEvent.KEYCODE_DPAD_DOWN);
        press(app, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(app, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(app, KeyEvent.KEYCODE_DPAD_CENTER);
        System.out.println("== the VOD tab, its second group chosen\n" + screen(app.vodPanel.getView()));
        // News 1's stream, played as the engine hands it over; the host's media player knows its length, as a device's would
        String stream = ChannelGroupBuilder.channelsById.get(1).getSources().get(0).getAddress();
        // Robolectric's media player fails to prepare a data source it has no MediaInfo for. Here
        // 60000 is the length in ms and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(60000, 0));
        app.tvCore.start(stream);
        // Waits until the app has handed the stream to the video view.
        waitFor(() -> stream.equals(shadowOf(SopCast.videoView).getVideoURIString()));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(stream);
        player.prepare();
        // The shadow video view never prepares on its own, so a prepared player is handed to its
        // listener here.
        shadowOf(SopCast.videoView).getOnPreparedListener().onPrepared(player);
        SopCast.handler.sendEmptyMessage(84);
        waitFor(() -> app.controlsLayout.isShown());
        System.out.println("== playing " + stream + "\n" + screen(root));
        // This class has no @After, so the server is stopped here.
        AppHarness.server.stop();
    }
}
