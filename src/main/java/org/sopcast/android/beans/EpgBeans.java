package org.sopcast.android.beans;

import java.util.List;

/** The programme guide of one channel. */
public class EpgBeans {
    public int id;
    public boolean hasPlayBack;
    public List<EpgBean> epg;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public void setHasPlayBack(boolean hasPlayBack) { this.hasPlayBack = hasPlayBack; }
    public List<EpgBean> getEpg() { return epg; }
    public void setEpg(List<EpgBean> epg) { this.epg = epg; }

    public static class EpgBean {
        public String id;
        public String name;
        public long time;
        public long endTime;
        public String playbackUrl;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public long getTime() { return time; }
        public void setTime(long time) { this.time = time; }
        public long getEndTime() { return endTime; }
        public void setEndTime(long endTime) { this.endTime = endTime; }
        public String getPlaybackUrl() { return playbackUrl; }
        public void setPlaybackUrl(String playbackUrl) { this.playbackUrl = playbackUrl; }
    }
}
