package org.sopcast.android.beans;

import app.player.PrefKeys;
import java.io.Serializable;

/** One entry of the watch history. */
public class HistoryBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public PrefKeys.ListType type;
    public int chid;
    public String subId;
    public String name;
    public String subTitle;
    public long lastPosition;
    public long date;
}
