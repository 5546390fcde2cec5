package org.sopcast.android.beans;

import java.util.List;

/** A channel of the live or VOD list, as the service's JSON gives it. */
public class ChannelBean {
    public int chid;
    public int sid;
    public int level;
    public int epgSameAs;
    public boolean hasPlayBack;
    public long dlEver;
    public NameBean name;
    public List<TagsBean> tags;
    public List<SourcesBean> sources;

    public int getChid() { return chid; }
    public int getSid() { return sid; }
    public int getLevel() { return level; }
    public int getEpgSameAs() { return epgSameAs; }
    public boolean isHasPlayBack() { return hasPlayBack; }
    public long getDlEver() { return dlEver; }
    public NameBean getName() { return name; }
    public List<TagsBean> getTags() { return tags; }
    public List<SourcesBean> getSources() { return sources; }

    /** A text in the service's default language. */
    public static class NameBean {
        public String init;

        public String getInit() { return init; }
    }

    public static class TagsBean {
        public int id;
        public int type;
        public NameBean name;
        public boolean restrictedAccess;

        public int getId() { return id; }
        public int getType() { return type; }
        public NameBean getName() { return name; }
        public boolean isRestrictedAccess() { return restrictedAccess; }
    }

    public static class SourcesBean {
        public int id;
        public String address;
        public String subTitle;

        public int getId() { return id; }
        public String getAddress() { return address; }
        public String getSubTitle() { return subTitle; }

        public static class SubtitlesBean {
            public String type;
            public String code;
            public String url;

            public String getType() { return type; }
            public String getCode() { return code; }
            public void setType(String type) { this.type = type; }
            public void setCode(String code) { this.code = code; }
            public void setUrl(String url) { this.url = url; }
        }
    }
}
