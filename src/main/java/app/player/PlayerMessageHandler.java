package app.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageButton;
import android.widget.RadioButton;

import app.channel.data.AuthManager;
import app.channel.data.ChannelGroupBuilder;
import app.player.menu.FocusHelper;
import app.util.PrefUtils;
import app.common.Logger;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.AuthInfo;
import org.sopcast.android.beans.ChannelBean;

public class PlayerMessageHandler extends Handler {
  public final SopCast sopCast;

  public PlayerMessageHandler(SopCast sopCast, Looper looper) {
    super(looper);
    this.sopCast = sopCast;
  }

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case 7:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVucC50dn07f3dhYnxrLw==");
        this.sopCast.showHome();
        break;
      case 8:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVucC50dn07f3dhYnxrL21wLXwg");
        SopCast.hideProgress(this.sopCast);
        SopCast.showLoginScreen(this.sopCast);
        SopCast.cancelTimers();
        break;
      case 9:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuYSN2fGUwdGBqcXZvLXFx");
        if (SopCast.authManager(this.sopCast) == null) {
          SopCast.setAuthManager(this.sopCast, new AuthManager(this.sopCast));
        }
        SopCast.authManager(this.sopCast).start();
        break;
      case 10:
        SopCast.menuReady = true;
        SopCast.splashLayout(this.sopCast).setVisibility(0);
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVudCllemkxeG15enRwKg==");
        this.sopCast.mainPager.setCurrentItem(PrefKeys.PAGE_LIVE);
        RadioButton livePageButton = this.sopCast.userTab;
        if (livePageButton != null) {
          livePageButton.setChecked(true);
        }
        Logger.builder("JzIvAAxX").append(StringDecoder.decode("EBIHEyNLAgRUB1hGTURCVhRnXFMTYVNSUEEYWVxBDl5FTFxB")).append(SopCast.contentFragment(this.sopCast).innerPager != null).toString();
        if (SopCast.contentFragment(this.sopCast).innerPager != null) {
          if ((PrefUtils.getInt(PrefKeys.PREF_KEY, Integer.valueOf(-65535))).intValue() == -12) {
            SopCast.contentFragment(this.sopCast).innerPager.setCurrentItem(1);
            livePageButton.requestFocus();
          } else if ((PrefUtils.getInt(PrefKeys.PREF_KEY, Integer.valueOf(-65535))).intValue() != 0) {
            SopCast.contentFragment(this.sopCast).innerPager.setCurrentItem(0);
            SopCast.contentFragment(this.sopCast).loginFragment.handleLoginResult();
            SopCast.contentFragment(this.sopCast).loginFragment.updateLoginViews();
          }
        }
        break;
      case 11:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuYSN2fGUwdGBqcXZvLXFxK3Y6JS0vIA==");
        SopCast.hideProgress(this.sopCast);
        break;
      case 12:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuYSN2fGUwdGBqcXZvLXFxK3Y6JDAz");
        break;
      case 13:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuYDNzeH8wbmdmcGF3JX9xPWIkMjE2Kmsn");
        SopCast.hideProgress(this.sopCast);
        break;
      case 15:
        SopCast.menuReady = false;
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVufyl2fHg7dX17cA==");
        SopCast.initViews(this.sopCast);
        if (AppConfig.onDemandEnabled) {
          this.sopCast.prepareVod();
        }
        StringDecoder.decode("JzIvAAxX");
        new StringBuilder().append("").append(AppConfig.showMenuOnStart).append(" ").append(SopCast.contentFragment(this.sopCast).innerPager != null).toString();
        if (AppConfig.showMenuOnStart) {
          SopCast.splashLayout(this.sopCast).setVisibility(0);
          this.sopCast.mainPager.setCurrentItem(PrefKeys.PAGE_LIVE);
          if (SopCast.contentFragment(this.sopCast).innerPager != null) {
            StringDecoder.decode("JzIvAAxX");
            StringDecoder.decode("EBIHEzNQBhRpA1FXER9CVhJyQEQWVFxBfEdcCRphMXc3PiQzJH4uJnc2aX4sdnh9OWNwZTF9Zhw=");
            SopCast.contentFragment(this.sopCast).innerPager.setCurrentItem(1);
            SopCast.contentFragment(this.sopCast).successFragment.showUserInfo();
          }
        }
        AuthInfo authInfo = AuthManager.authInfo;
        if (authInfo != null) {
          AuthInfo.ServiceBean service = authInfo.service;
          if (service != null) {
            if (!service.enabledLive) {
              this.sopCast.liveButton.setVisibility(8);
            }
            if (!AuthManager.authInfo.service.enabledVoD) {
              this.sopCast.vodButton.setVisibility(8);
            }
            if (AppConfig.hideOptionalTab) {
              this.sopCast.optionalTabButton.setVisibility(8);
            }
            String wm = AuthManager.authInfo.service.wm;
            if (wm != null && !wm.equals("")) {
              int wmsize = AuthManager.authInfo.service.wmsize;
              if (wmsize > 5) {
                this.sopCast.watermarkView.setTextSize(wmsize);
              }
              this.sopCast.watermarkView.setText(AuthManager.authInfo.service.wm);
              SopCast.toggleWatermark(this.sopCast, false);
            }
          }
        }
        SopCast.contentLayout(this.sopCast).setVisibility(0);
        SopCast.showMainMenu(this.sopCast);
        break;
      case 18:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVucC5we3ghfW1ycGc=");
        SopCast.showMainMenu(this.sopCast);
        break;
      case 19:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuZSl1anUscHx7cH9mI3dg");
        if (AppConfig.onDemandEnabled) {
          AuthInfo currentAuth = AuthManager.authInfo;
          if (currentAuth != null) {
            AuthInfo.ServiceBean currentService = currentAuth.service;
            if (currentService != null && currentService.enabledVoD) {
              SopCast.loadVodChannels(this.sopCast);
              break;
            }
          }
        }
        if (!SopCast.loadOnlyLive)
          SopCast.loadChannels(this.sopCast);
        break;
      case 20:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVucC5we3ghfW1xen18");
        SopCast.loadOnlyLive = false;
        SopCast.loadLiveChannels(this.sopCast);
        SopCast.handler.sendEmptyMessageDelayed(19, 2000L);
        SopCast.cancelTimers();
        break;
      case 21:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVucC5we3ghfW1wZ2E=");
        this.sopCast.showToast(StringDecoder.decode("IgQWQQZRAg1XB1oSD1hCR0ZUR0QLQxM="), 0);
        break;
      case 22:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuZSl1anUscHx7cH9mIH16Jw==");
        SopCast.cancelTimers();
        this.sopCast.focusHelper.resetFocus();
        FocusHelper.focusMode = PrefKeys.FocusMode.NONE;
        SopCast.loadChannels(this.sopCast);
        break;
      case 30:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVudjZ2anIrf3c=");
        SopCast.cancelTimers();
        SopCast.splashLayout(this.sopCast).setVisibility(0);
        this.sopCast.channelPanel.loadGroups();
        if (!SopCast.menuReady) {
          SopCast.handler.sendEmptyMessageDelayed(110, 500L);
        }
        break;
      case 32:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVudjZ2amQhdndh");
        SopCast.loadOnlyLive = true;
        SopCast.loadLiveChannels(this.sopCast);
        break;
      case 50:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVufiNiZncjdG1xen18");
        SopCast.refreshChannelList(this.sopCast);
        break;
      case 60:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuZjZ1dGIhbnZ6e3Y=");
        SopCast.reloadGroups(this.sopCast);
        if (SopCast.contentFragment(this.sopCast).successFragment != null)
          SopCast.contentFragment(this.sopCast).successFragment.setLogoutVisible(true);
        break;
      case 61:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuZjZ1dGIhbndnZw==");
        if (SopCast.contentFragment(this.sopCast).successFragment != null)
          SopCast.contentFragment(this.sopCast).successFragment.setLogoutVisible(true);
        break;
      case 71:
        SopCast.bufferProgressBar(this.sopCast).setProgress(SopCast.bufferPercent(this.sopCast));
        SopCast.bufferTextView(this.sopCast).setText(SopCast.bufferPercent(this.sopCast) + StringDecoder.decode("SlBSUQ=="));
        SopCast.setSpeedText(this.sopCast, PrefUtils.formatSpeed((long) SopCast.downloadSpeed(this.sopCast)));
        break;
      case 72:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuZjZ1dGIhbnZ6Yn11K3NwPWAkNSc=");
        int title_id = message.arg1;
        break;
      case 75:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuYSN9encgbmFsZmd8KW12O20wMicz");
        SopCast.openSidePanel(this.sopCast);
        SopCast.toggleControls(this.sopCast, true);
        SopCast.menuReady = false;
        this.sopCast.showHome();
        break;
      case 80:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuYypwbGkyeHZweg==");
        SopCast.handlePlayRequest(this.sopCast, message.getData());
        break;
      case 81:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuYCNlamAtdXd6amN4MHprNn06MS4gPHwx");
        SopCast.setPendingAddress(this.sopCast, message.getData().getString(StringDecoder.decode("EwgGBAppAhdR")));
        StringDecoder.decode("JzIvAAxX");
        String addressText = StringDecoder.decode("BhQQEwBXFzVQBlNdM1BFW1w=") + SopCast.pendingAddress(this.sopCast);
        SopCast.openAddress(this.sopCast, SopCast.pendingAddress(this.sopCast));
        break;
      case 83:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuYDJ+ZWk0cH5scGE=");
        SopCast.openSidePanel(this.sopCast);
        if (SopCast.menuReady) {
          SopCast.toggleControls(this.sopCast, true);
        }

        break;
      case 84:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuYSNiYHshbmJ0eWp8Ng==");
        SopCast.setHideDeadline(this.sopCast, System.nanoTime() + 4000000000L);
        SopCast.showOverlay(this.sopCast);

        break;
      case 93:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuYCN0fmIrbnZweWd4");
        if (SopCast.playerType == 0) {
          int cur = SopCast.videoView.getCurrentPosition();
          cur += message.arg1 * 1000;
          if (cur < 0) {
            cur = 0;
          }
          SopCast.videoView.seekTo(cur);
        } else {
          long cur = SopCast.exoPlayer.getCurrentPosition();
          cur += message.arg1 * 1000;
          if (cur < 0) {
            cur = 0;
          }
          SopCast.exoPlayer.seekTo(cur);
        }
        SopCast.updateSeekBar(this.sopCast, 0);

        break;
      case 94:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVudSd1cHkxZW18e3V2");
        SopCast.togglePause(this.sopCast);
        break;
      case 96:

        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuey91cGk0Y312cGBqO3B1MA==");
        sopCast.updateInfo();
        break;
      case 97:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuYypwbHM2bmFhdGdsN213KnMrJicl");
        break;
      case 98:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuYypwbHM2bnF6eGN1IWZ9LXw=");
        break;
      case 99:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuYC5+YmkhY2B6Zw==");
        SopCast.handleError(this.sopCast, message.arg1);
        break;
      case 100:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuey91cGkpdHxg");
        SopCast.toggleControls(this.sopCast, false);
        break;
      case 101:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuYC5+YmkpdHxg");
        SopCast.toggleControls(this.sopCast, true);
        break;

      case 105:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVudSlyYGU7Z31xanFsMGZ7LA==");
        this.sopCast.vodButton.requestFocus();
        this.sopCast.vodButton.setChecked(true);
        break;
      case 106:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVudSlyYGU7cGJlZmx7MWZgLXw=");
        this.sopCast.extraTabButton.requestFocus();
        this.sopCast.extraTabButton.setChecked(true);
        break;
      case 107:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVudSlyYGU7Ynd0Z3BxO3dg");

        FocusHelper focusHelper = this.sopCast.focusHelper;
        if (focusHelper.menuView != null && FocusHelper.focusable) {
          focusHelper.menuList.requestFocusFromTouch();
        }
        break;
      case 108:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVudSlyYGU7Ynd0Z3BxO3BgLA==");
        ImageButton menuButtonImage = this.sopCast.focusHelper.menuButtonImage;
        if (menuButtonImage != null) {
          menuButtonImage.requestFocusFromTouch();
        }
        break;
      case 110:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVudSlyYGU7dXdzdGZ1MG15J3ww");
        SopCast.menuReady = true;
        SopCast.contentLayout(this.sopCast).setVisibility(8);
        SopCast.focusMenu(this.sopCast);

        break;
      case 111:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVudSlyYGU7fXtjcGx7MWZgLXw=");
        this.sopCast.liveButton.requestFocus();
        this.sopCast.liveButton.setChecked(true);
        break;
      case 112:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVudSlyYGU7eXtmYXxrPW12N2YxLiw=");
        this.sopCast.optionalTabButton.requestFocus();
        this.sopCast.optionalTabButton.setChecked(true);
        break;
      default:
        break;
      case 201:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVucC50dn07YX50bHZr");
        SopCast.reloadChannels(this.sopCast);
        break;
      case 202:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuZyluZXolaG1mfHdmJ3p1LHwgLQ==");
        StringDecoder.decode("JzIvAAxX");
        String channelText = StringDecoder.decode("EQ5CEQlYGkNKC1II") + this.sopCast.pendingChannelId;
        if (ChannelGroupBuilder.channelsById != null) {
          ChannelBean bean = ChannelGroupBuilder.channelsById.get(this.sopCast.pendingChannelId);
          if (bean != null) {
            Logger.builder("JzIvAAxX")
                .append(StringDecoder.decode("FggGWw==")).append(this.sopCast.pendingChannelId)
                .append(StringDecoder.decode("RUxPX0VfDBZXBhZRC1BfXQNdDw=="))
                .append(bean.getChid()).toString();
            this.sopCast.channelPanel.playChannel(bean);
          }
          this.sopCast.pendingChannelId = 0;
        }
        break;
      case 250:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuZylwZmI7fHdmZnJ+IQ==");
        if ((message.getData() == null) || (message.getData().getString(StringDecoder.decode("EQQaFQ==")).equals(""))) break;
        this.sopCast.showToast(message.getData().getString(StringDecoder.decode("EQQaFQ==")), message.arg2);

        break;
      case 260:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVucCp0dGQ7ZlNcQVpXA3VbFl0/BBAONVYQCk0LWVw=");
        SopCast.switchPlayer(this.sopCast, false);
        break;
      case 270:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuYDF4YXUsbmFgd2dwMH5x");
        this.sopCast.applyExtras(message.getData());
        break;
      case 271:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuey91cGk3ZHBhfGd1IQ==");
        SopCast.closePlayer(this.sopCast);
        break;
      case 290:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuey91cGkzcGZwZ354Nnk=");
        SopCast.toggleWatermark(this.sopCast, false);
        break;
      case 291:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVuYC5+YmkzcGZwZ354Nnk=");
        SopCast.toggleWatermark(this.sopCast, true);
        break;
      case 651:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ2B3LWVufiNiZncjdG1wZ2E=");
        SopCast.refreshChannelList(this.sopCast);
        break;
      case 1000:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZMWJ9M25hfydocGQ7fnxqcGtpLWBx");
        SopCast.runPeriodicTask(this.sopCast);
        break;
      case 9999:
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("KAQREgReBlkZJ257N25iajVlcHs=");
        SopCast.finishPlayback(this.sopCast);


    }

    super.handleMessage(message);
  }
}
