package app.player;

import android.view.View;

import app.common.Logger;
import app.player.PlayerConstants.ListType;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.ArrayList;
import java.util.HashMap;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.ChannelBean;

public class ExoPlayerEventListener implements Player.EventListener {

    // 所属的 SopCast 实例
    public final SopCast host;

    // 構造方法
    public ExoPlayerEventListener(SopCast sopCast) {
        host = sopCast;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Logger.newBuilder("JzIvAAxX").append(StringDecoder.decode("ABkNMQlYGgZLQllcN1hcVgpYW1MnWVNbUlZdREBRA0EKD1hB")).append(reason).toString();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Logger.newBuilder("JzIvAAxX").append(StringDecoder.decode("ABkNMQlYGgZLQllcMFlEVQBdUHsLVVdwW1JbCFdQIVoEDwUEAQM=")).append(isLoading).toString();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Logger.newBuilder("JzIvAAxX").append(StringDecoder.decode("ABkNMQlYGgZLQllcMVRBVgdFeFkAVHFdVF1eAVYO")).append(repeatMode).toString();
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Logger.newBuilder("JzIvAAxX").append(StringDecoder.decode("SExPTEgUQwZBDWZeAkhUQUZeW2IWUFFeRnBRBVxTB1ZF")).append(trackSelections.length).toString();
        HashMap<String, Boolean> hashMap = new HashMap<>();
        for (int i = 0; i < trackGroups.length; i++) {
            String s = trackGroups.get(i).getFormat(0).sampleMimeType;
            String s1 = trackGroups.get(i).getFormat(0).language;
            String s2 = trackGroups.get(i).getFormat(0).id;
            if (s.contains(StringDecoder.decode("BBQGCAo=")) && s2 != null && s1 != null) {
                hashMap.put(s1, true);
            }
        }
        if (hashMap.size() > 1) {
            for (String key : hashMap.keySet()) {
                if (SopCast.getSubtitles(host) == null) {
                    SopCast.setSubtitles(host, new ArrayList<>());
                }
                boolean found = false;
                for (Object item : SopCast.getSubtitles(host)) {
                    ChannelBean.SourcesBean.SubtitlesBean bean = (ChannelBean.SourcesBean.SubtitlesBean) item;
                    if (bean.getType().equals(StringDecoder.decode("BBQGCAo="))) {
                        if (bean.getCode().equals(key)) {
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    Logger.newBuilder("JzIvAAxX").append(StringDecoder.decode("SExPTEgUQwJdBgw=")).append(key).toString();
                    ChannelBean.SourcesBean.SubtitlesBean sb = new ChannelBean.SourcesBean.SubtitlesBean();
                    sb.setCode(key);
                    sb.setType(StringDecoder.decode("BBQGCAo="));
                    sb.setUrl("");
                    SopCast.getSubtitles(host).add(sb);
                }
            }
            SopCast.refreshSubtitles(host);
            host.subtitlePanel.adapter.refresh();
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Logger.newBuilder("JzIvAAxX").append(StringDecoder.decode("ABkNMQlYGgZLQllcM15CWhJYWlggWEFWWl1NDVxBC0YcWw==")).append(reason).toString();
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {
        Logger.newBuilder("JzIvAAxX").append(StringDecoder.decode("ABkNMQlYGgZLQllcL15QVw9fUnUMUFxSUFcZDUF4DVMBCAwGXxk=")).append(enabled).toString();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Logger.newBuilder("JzIvAAxX").append(StringDecoder.decode("ABkNMQlYGgZLQllcM11QSgNDZkIFRVd2XVJXA1dQQkIJABs2DVwNMVwDUktZEQ==")).append(playWhenReady).append(StringDecoder.decode("RREOABxbAgBSMUJTF1QL")).append(playbackState).toString();
        // 4 表示播放结束
        if (playbackState == 4) {
            StringDecoder.decode("JzIvAAxX");
            StringDecoder.decode("ABkNMQlYGgZLQllcIF5cQwpUQV8LXxIbGx0X");
            SopCast.setLastPlayUpdateTime(host, System.nanoTime());
            if (SopCast.getListType(host) == ListType.vod) {
                SopCast.setLastPlayUpdateTime(host, System.nanoTime());
            }
            // 直播和时移播放完成
            else if (SopCast.getListType(host) == ListType.live || SopCast.getListType(host) == ListType.timeshift) {
                Logger.newBuilder("JzIvAAxX").append(StringDecoder.decode("FhUNETVVAhpbA1VZQ2d4dyN+amI9YXcV")).append(SopCast.getListType(host)).toString();
                SopCast.hasPlayCompleted = true;
                SopCast.exoPlayer.stop(true);
                host.onPlaybackFinished();
                SopCast.reload(host, true);
            }
        }
        if (playWhenReady) {
            host.hideControlsDelayed(5000);
            SopCast.getLoadingView(host).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Logger.newBuilder("JzIvAAxX").append(StringDecoder.decode("ABkNMQlYGgZLQllcM11QSgNDcEQWXkAP")).append(error).toString();
        SopCast.setLastPlayUpdateTime(host, System.nanoTime());
    }

    @Override
    public void onSeekProcessed() {
        StringDecoder.decode("JzIvAAxX");
        StringDecoder.decode("ABkNMQlYGgZLQllcMFRUWDZDWlUBQkFQUQ==");
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int value) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(value);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {}

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onIsPlayingChanged(boolean enabled) {
        Player.EventListener.super.onIsPlayingChanged(enabled);
    }

}
