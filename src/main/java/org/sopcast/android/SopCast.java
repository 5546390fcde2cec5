package org.sopcast.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import app.auth.session.LoginFragment;
import app.auth.session.LoginSuccessFragment;
import app.channel.data.AuthManager;
import app.channel.data.ChannelGroupBuilder;
import app.channel.data.ChannelManager;
import app.channel.data.EpgManager;
import app.channel.data.HistoryManager;
import app.channel.data.MessagePopup;
import app.channel.data.UpdateManager;
import app.menu.HistoryFragment;
import app.menu.LiveMenuFragment;
import app.menu.MainMenu;
import app.menu.MenuPager;
import app.menu.UpdateFragment;
import app.menu.VodMenuFragment;
import app.player.CompletionListener;
import app.player.DeviceInfo;
import app.player.ErrorListener;
import app.player.ExoPlayerEventListener;
import app.player.FocusChangeHandler;
import app.player.InfoListener;
import app.player.PlayerConstants;
import app.player.PlayerEventListener;
import app.player.PlayerMessageHandler;
import app.player.PreparedListener;
import app.player.ProgressTimerTask;
import app.player.PrefKeys;
import app.player.StringDecoder;
import app.player.TabFocusListener;
import app.player.TvEventListener;
import app.player.menu.FocusHelper;
import app.player.util.TimeUtils;
import app.ui.clicks.HistoryAdapter;
import app.util.ACache;
import app.util.PrefUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.rp.dlplayv1.R;
import com.tvbus.engine.TVCore;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.sopcast.android.beans.ChannelBean;
import org.sopcast.android.beans.HistoryBean;

/** The app's one activity: splash, the user and channel pages, and the player. */
public class SopCast extends Activity {
    public static SopCast instance;
    public static PlayerMessageHandler handler;
    public static ACache cache;
    public static Dialog accountDialog;
    /** Restricted (level 18) groups and channels are shown once unlocked. */
    public static boolean adultUnlocked;
    public static String playUrl;
    public static String alternatePlayUrl;
    public static EpgManager epgScheduleManager;
    public static SimpleExoPlayer exoPlayer;
    public static VideoView videoView;
    public static int focusArea;
    /** 0: Android's VideoView, else ExoPlayer. */
    public static int playerType;
    public static boolean hasPlayCompleted;
    public static boolean loadOnlyLive;
    public static boolean menuReady;
    public static boolean menuShown;
    public static boolean playerStarted;
    public static boolean sidePanelOpen;
    public static Timer timer;
    /** How far LEFT and RIGHT seek, with the video in front. */
    public static final int SEEK_SECONDS = 10;

    public MenuPager mainPager;
    public MainMenu mainMenu;
    public LiveMenuFragment channelPanel;
    public VodMenuFragment vodPanel;
    public FocusHelper focusHelper = new FocusHelper();
    public SubtitlePanel subtitlePanel = new SubtitlePanel();
    public RadioButton liveButton, vodButton, userTab, extraTabButton, optionalTabButton;
    public TextView watermarkView;
    public int currentPosition, duration, lastPosition;
    public int pendingChannelId;

    public AuthManager authManager;
    public ChannelGroupBuilder channelGroupBuilder;
    public ChannelManager channelManager;
    public HistoryManager historyManager;
    public HistoryAdapter historyAdapter;
    public MessagePopup messagePopup;
    public UpdateManager updateManager;
    public TVCore tvCore;
    /** The menu (tabs and pages) and the splash that covers it while the app starts and loads. */
    public View menuLayout, splashView, controlsLayout, loadingView;
    /** What had the focus in the menu when it was put away: it gets it back when the menu returns. */
    public View menuFocus;
    public SurfaceView exoView;
    public ProgressBar progressBar, bufferProgressBar;
    public TextView statusView, positionView, durationView, bufferTextView, speedView;
    public String pendingAddress;
    public int bufferPercent;
    public long downloadSpeed;
    public long hideDeadline;
    public long lastPlayUpdateTime;
    public boolean seeking;
    public boolean paused;
    public List<ChannelBean.SourcesBean.SubtitlesBean> subtitles;
    /** The last play request (message 80). */
    public Bundle playRequest;
    public PrefKeys.ListType listType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        handler = new PlayerMessageHandler(this, Looper.getMainLooper());
        cache = new ACache(getCacheDir());
        DeviceInfo.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            DeviceInfo.versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            DeviceInfo.versionCode = 0;
        }
        LoginSuccessFragment.restoreSession();
        setContentView(R.layout.sopcast);
        menuLayout = findViewById(R.id.menu);
        splashView = findViewById(R.id.splash);
        controlsLayout = findViewById(R.id.controls);
        loadingView = findViewById(R.id.loading);
        liveButton = (RadioButton) findViewById(R.id.live_button);
        vodButton = (RadioButton) findViewById(R.id.vod_button);
        userTab = (RadioButton) findViewById(R.id.user_tab);
        extraTabButton = (RadioButton) findViewById(R.id.extra_tab);
        optionalTabButton = (RadioButton) findViewById(R.id.optional_tab);
        watermarkView = (TextView) findViewById(R.id.watermark);
        statusView = (TextView) findViewById(R.id.status);
        positionView = (TextView) findViewById(R.id.position);
        durationView = (TextView) findViewById(R.id.duration);
        bufferTextView = (TextView) findViewById(R.id.buffer_text);
        speedView = (TextView) findViewById(R.id.speed);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        bufferProgressBar = (ProgressBar) findViewById(R.id.buffer_progress);
        videoView = (VideoView) findViewById(R.id.video_view);
        exoView = (SurfaceView) findViewById(R.id.exo_view);
        videoView.setOnPreparedListener(new PreparedListener(this));
        videoView.setOnCompletionListener(new CompletionListener(this));
        videoView.setOnErrorListener(new ErrorListener(this));
        videoView.setOnInfoListener(new InfoListener(this));
        liveButton.setOnFocusChangeListener(new FocusChangeHandler(this));
        TabFocusListener tabFocusListener = new TabFocusListener(this);
        userTab.setOnFocusChangeListener(tabFocusListener);
        vodButton.setOnFocusChangeListener(tabFocusListener);
        optionalTabButton.setOnFocusChangeListener(tabFocusListener);
        accountDialog = new AlertDialog.Builder(this).setMessage(R.string.no_such_accout_err)
                .setPositiveButton(android.R.string.ok, null).create();

        mainMenu = new MainMenu();
        channelPanel = new LiveMenuFragment();
        mainPager = new MenuPager(getFragmentManager(), R.id.main_pager);
        mainPager.add(PrefKeys.PAGE_LIVE, mainMenu);
        mainPager.add(PrefKeys.PAGE_CHANNELS, channelPanel);
        vodPanel = new VodMenuFragment();
        mainPager.add(PrefKeys.PAGE_VOD, vodPanel);
        mainPager.add(PrefKeys.PAGE_HISTORY, new HistoryFragment());
        mainPager.setCurrentItem(PrefKeys.LOGIN_PAGE);

        epgScheduleManager = new EpgManager();
        channelGroupBuilder = new ChannelGroupBuilder();
        channelManager = new ChannelManager();
        historyManager = new HistoryManager(this);
        historyAdapter = new HistoryAdapter(historyManager.getPlayHistory(), PrefKeys.ListType.CHANNEL, this);
        messagePopup = new MessagePopup((FrameLayout) findViewById(R.id.root));
        updateManager = new UpdateManager();
        tvCore = new TVCore();
        tvCore.setTVListener(new TvEventListener(this));
        tvCore.init(this);
        if (!PrefUtils.getString(PrefKeys.usernameKey, "").isEmpty()) {
            handler.sendEmptyMessage(9);
        }
        handler.sendEmptyMessageDelayed(110, 1500);
    }

    @Override
    protected void onDestroy() {
        cancelTimers();
        if (tvCore != null) {
            tvCore.quit();
        }
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        super.onDestroy();
    }

    // ---- log in and pages

    public static AuthManager authManager(SopCast s) {
        return s.authManager;
    }

    public static void setAuthManager(SopCast s, AuthManager authManager) {
        s.authManager = authManager;
    }

    /** The step before a log-in is over (device registered, or account typed): log in with the saved account. */
    public static void hideProgress(SopCast s) {
        s.loadingView.setVisibility(View.GONE);
        if (!PrefUtils.getString(PrefKeys.usernameKey, "").isEmpty()) {
            if (s.authManager == null) {
                s.authManager = new AuthManager(s);
            }
            s.authManager.start();
        }
    }

    public static void showLoginScreen(SopCast s) {
        s.mainPager.setCurrentItem(PrefKeys.LOGIN_PAGE);
        s.mainMenu.innerPager.setCurrentItem(0);
    }

    public static MainMenu contentFragment(SopCast s) {
        return s.mainMenu;
    }

    /** The splash: shown while the app starts and while the lists load after log-in. */
    public static View contentLayout(SopCast s) {
        return s.splashView;
    }

    /** The menu: the tabs and the pages. */
    public static View splashLayout(SopCast s) {
        return s.menuLayout;
    }

    /** Log-in done: the lists, the messages and the update check start. */
    public static void initViews(SopCast s) {
        s.channelGroupBuilder.loadChannels();
        s.messagePopup.loadMessage(s);
        s.updateManager.checkUpdate();
    }

    public void prepareVod() {
        vodButton.setVisibility(View.VISIBLE);
    }

    public static void showMainMenu(SopCast s) {
        s.menuLayout.setVisibility(View.VISIBLE);
        menuShown = true;
    }

    public void showHome() {
        mainPager.setCurrentItem(PrefKeys.PAGE_LIVE);
        showMainMenu(this);
    }

    public static void focusMenu(SopCast s) {
        s.liveButton.requestFocus();
    }

    public static void openSidePanel(SopCast s) {
        sidePanelOpen = true;
        menuShown = true;
        s.menuLayout.setVisibility(View.VISIBLE);
        if (s.menuFocus != null && !s.menuLayout.hasFocus()) {
            s.menuFocus.requestFocus();
        }
        s.menuFocus = null;
    }

    /** The remote's keys that no view takes. BACK puts the menu away while a channel plays, else asks before
     * exit; with the video in front, OK and MENU bring the menu back, LEFT and RIGHT seek, PLAY_PAUSE pauses. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPlayerShown() && menuShown) {
                handler.sendEmptyMessage(100);
            } else {
                PrefUtils.handleBack(this);
            }
            return true;
        }
        if (isPlayerShown() && !menuShown) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_MENU:
                    handler.sendEmptyMessage(83);
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    handler.obtainMessage(93, keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -SEEK_SECONDS : SEEK_SECONDS, 0).sendToTarget();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    handler.sendEmptyMessage(94);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // ---- lists

    public static void loadChannels(SopCast s) {
        s.epgScheduleManager.refreshEpg();
    }

    public static void loadLiveChannels(SopCast s) {
        ChannelGroupBuilder.buildGroups();
        s.channelPanel.loadGroups();
    }

    public static void loadVodChannels(SopCast s) {
        s.channelManager.loadChannels();
    }

    public static void refreshChannelList(SopCast s) {
        s.channelPanel.loadGroups();
    }

    /** The update check is answered: the update dialog when a newer version is offered. */
    public static void reloadGroups(SopCast s) {
        s.channelPanel.loadGroups();
        UpdateFragment.showIfNewer(s);
    }

    public static void reloadChannels(SopCast s) {
        if (s.pendingChannelId != 0) {
            handler.sendEmptyMessage(202);
        }
    }

    // ---- playing

    public static void handlePlayRequest(SopCast s, Bundle data) {
        s.playRequest = data;
        HistoryBean bean = new HistoryBean();
        bean.chid = data.getInt(StringDecoder.decode("BgkLBQ=="));
        bean.name = data.getString(StringDecoder.decode("CwAPBA=="));
        bean.subId = data.getString(StringDecoder.decode("FhQAKAE="));
        bean.subTitle = data.getString(StringDecoder.decode("FhQANQxNDwY="));
        String type = data.getString(StringDecoder.decode("ERgSBA=="));
        for (PrefKeys.ListType t : PrefKeys.ListType.values()) {
            if (t.name().equals(type)) {
                bean.type = t;
            }
        }
        s.listType = bean.type;
        bean.date = System.currentTimeMillis();
        s.historyManager.addHistory(bean);
        s.historyManager.addChannelHistory(bean);
        s.historyAdapter.history = s.historyManager.getPlayHistory();
        s.historyAdapter.getFilter().filter(null);
        hasPlayCompleted = false;
        playerStarted = true;
        s.loadingView.setVisibility(View.VISIBLE);
        s.tvCore.start(data.getString(StringDecoder.decode("EBMO")));
    }

    /** Reads an engine event's JSON: true when it brings what the event stands for. */
    public static boolean handleEngineEvent(SopCast s, String event, String info) {
        JSONObject json;
        try {
            json = JSON.parseObject(info);
        } catch (Exception e) {
            return false;
        }
        if (json == null) {
            return false;
        }
        if (json.containsKey("http")) {
            playUrl = json.getString("http");
            alternatePlayUrl = json.getString("hls");
            return true;
        }
        if (json.containsKey("buffer")) {
            s.bufferPercent = json.getIntValue("buffer");
            s.downloadSpeed = json.getLongValue("download_rate");
            return true;
        }
        if (json.containsKey("errno")) {
            if (json.getIntValue("errno") != 0) {
                s.statusView.setText(info);
            }
            return json.getIntValue("errno") == 0;
        }
        return json.getIntValue("tvcore") == 0;
    }

    public static void onEngineInfo(SopCast s) {
        s.statusView.setVisibility(View.VISIBLE);
    }

    public static void onEnginePrepared(SopCast s) {
        s.statusView.setText("");
    }

    public static String pendingAddress(SopCast s) {
        return s.pendingAddress;
    }

    public static void setPendingAddress(SopCast s, String address) {
        s.pendingAddress = address;
    }

    public static void openAddress(SopCast s, String address) {
        cancelTimers();
        hasPlayCompleted = false;
        playerStarted = true;
        if (playerType == 0) {
            s.exoView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            videoView.setVideoURI(Uri.parse(address));
            videoView.start();
        } else {
            videoView.setVisibility(View.GONE);
            s.exoView.setVisibility(View.VISIBLE);
            if (exoPlayer == null) {
                exoPlayer = new SimpleExoPlayer.Builder(s).build();
                exoPlayer.addListener(new ExoPlayerEventListener(s));
                exoPlayer.addVideoListener(new PlayerEventListener(s));
                exoPlayer.setVideoSurfaceView(s.exoView);
            }
            exoPlayer.setMediaItem(MediaItem.fromUri(address));
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
        }
        timer = new Timer();
        timer.schedule(new ProgressTimerTask(s), 1000, 1000);
    }

    public static void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public static void reload(SopCast s, boolean restart) {
        if (s.pendingAddress != null) {
            if (restart) {
                s.currentPosition = 0;
            }
            openAddress(s, s.pendingAddress);
        }
    }

    public static void resetPlayer(SopCast s) {
        closePlayer(s);
        s.pendingAddress = null;
    }

    public static void closePlayer(SopCast s) {
        cancelTimers();
        videoView.stopPlayback();
        if (exoPlayer != null) {
            exoPlayer.stop(true);
        }
        s.tvCore.stop();
        playerStarted = false;
    }

    public static void finishPlayback(SopCast s) {
        closePlayer(s);
        s.finish();
    }

    public void onPlaybackFinished() {
        hasPlayCompleted = true;
        cancelTimers();
        showHome();
    }

    public static void switchPlayer(SopCast s, boolean toSystem) {
        playerType = toSystem ? 0 : 1 - playerType;
        reload(s, false);
    }

    public static void togglePause(SopCast s) {
        s.paused = !s.paused;
        if (playerType == 0) {
            if (s.paused) {
                videoView.pause();
            } else {
                videoView.start();
            }
        } else if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(!s.paused);
        }
    }

    public static void updateSeekBar(SopCast s, int delta) {
        long position = playerType == 0 ? videoView.getCurrentPosition()
                : exoPlayer == null ? 0 : exoPlayer.getCurrentPosition();
        long length = playerType == 0 ? videoView.getDuration()
                : exoPlayer == null ? 0 : exoPlayer.getDuration();
        s.currentPosition = (int) position + delta * 1000;
        if (length > 0) {
            s.duration = (int) length;
            s.progressBar.setProgress((int) (s.currentPosition * 100L / s.duration));
        }
        s.positionView.setText(TimeUtils.formatSeconds(s.currentPosition / 1000));
    }

    public static boolean isSeeking(SopCast s) {
        return s.seeking;
    }

    public static boolean isPlaybackPaused() {
        return instance != null && instance.paused;
    }

    /** A channel plays: a stream is open and hasn't finished. */
    public static boolean isPlayerShown() {
        return playerStarted && !hasPlayCompleted;
    }

    /** What is playing: a channel live, a past programme (EPG) or a VOD source. */
    public static PlayerConstants.ListType getListType(SopCast s) {
        if (s.listType == PrefKeys.ListType.EPG) {
            return PlayerConstants.ListType.timeshift;
        }
        return s.listType == PrefKeys.ListType.SOURCE ? PlayerConstants.ListType.vod : PlayerConstants.ListType.live;
    }

    public static Object getCurrentSource(SopCast s) {
        return s.pendingAddress;
    }

    public static void handleError(SopCast s, int what) {
        showToast(s.getString(R.string.server_err), Toast.LENGTH_SHORT);
        closePlayer(s);
    }

    public static void setLastPlayUpdateTime(SopCast s, long nanoTime) {
        s.lastPlayUpdateTime = nanoTime;
    }

    public static void setHideDeadline(SopCast s, long nanoTime) {
        s.hideDeadline = nanoTime;
    }

    /** Shows the player's controls until the hide deadline. */
    public static void showOverlay(SopCast s) {
        toggleControls(s, true);
        updateSeekBar(s, 0);
        s.hideControlsDelayed((int) ((s.hideDeadline - System.nanoTime()) / 1000000));
    }

    public void hideControlsDelayed(int ms) {
        handler.removeCallbacks(hideControls);
        handler.postDelayed(hideControls, Math.max(ms, 0));
    }

    public final Runnable hideControls = () -> controlsLayout.setVisibility(View.GONE);

    /** Shows or hides the player's controls; hiding them (message 100) puts the menu away too, the video in front. */
    public static void toggleControls(SopCast s, boolean show) {
        s.controlsLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        s.loadingView.setVisibility(View.GONE);
        if (!show) {
            s.menuFocus = s.menuLayout.findFocus();
            s.menuLayout.setVisibility(View.GONE);
            menuShown = false;
            sidePanelOpen = false;
        }
    }

    public static void toggleWatermark(SopCast s, boolean hide) {
        s.watermarkView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public static int bufferPercent(SopCast s) {
        return s.bufferPercent;
    }

    public static long downloadSpeed(SopCast s) {
        return s.downloadSpeed;
    }

    public static ProgressBar bufferProgressBar(SopCast s) {
        return s.bufferProgressBar;
    }

    public static TextView bufferTextView(SopCast s) {
        return s.bufferTextView;
    }

    public static void setSpeedText(SopCast s, String text) {
        s.speedView.setText(text);
    }

    public static TextView getStatusView(SopCast s) {
        return s.statusView;
    }

    public static View getLoadingView(SopCast s) {
        return s.loadingView;
    }

    public static TextView getPositionView(SopCast s) {
        return s.positionView;
    }

    public static TextView getDurationView(SopCast s) {
        return s.durationView;
    }

    public static ProgressBar getProgressBar(SopCast s) {
        return s.progressBar;
    }

    public static List getSubtitles(SopCast s) {
        return s.subtitles;
    }

    public static void setSubtitles(SopCast s, List subtitles) {
        s.subtitles = subtitles;
    }

    public static void refreshSubtitles(SopCast s) {
        s.subtitlePanel.adapter.items = s.subtitles;
    }

    public void updateInfo() {
        statusView.setText(pendingAddress);
    }

    public void applyExtras(Bundle extras) {
        if (extras != null) {
            pendingChannelId = extras.getInt(StringDecoder.decode("BgkLBQ=="));
        }
    }

    public static void runPeriodicTask(SopCast s) {
        s.messagePopup.loadMessage(s);
    }

    // ---- messages

    public static void showToast(String text, int duration) {
        Toast.makeText(SopApplication.getContext(), text, duration).show();
    }

    public static void showToast(int stringResId) {
        showToast(SopApplication.getContext().getString(stringResId), Toast.LENGTH_SHORT);
    }

    public static void showMessage(String text, int duration) {
        showToast(text, duration);
    }

    public static void showHint(int stringResId) {
        showToast(stringResId);
    }

    public static boolean isCacheDisabled() {
        return cache == null;
    }

    public static boolean isCacheSkipped() {
        return false;
    }

    public static boolean isCacheBypassed() {
        return false;
    }

    /** The subtitle choices of the playing stream. */
    public static class SubtitlePanel {
        public final SubtitleAdapter adapter = new SubtitleAdapter();
    }

    public static class SubtitleAdapter extends BaseAdapter {
        public List items = new ArrayList();

        public void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            view.setText(((ChannelBean.SourcesBean.SubtitlesBean) items.get(position)).getCode());
            return view;
        }
    }
}
