package org.sopcast.android.beans;

import java.util.List;

/** A group of channels in the menus. */
public class Group {
    public int id;
    public String name;
    public int type;
    public boolean restrictedAccess;
    public List<ChannelBean> channnels;
}
