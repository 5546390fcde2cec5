package org.sopcast.android.beans;

/** A service message. */
public class MessageInfo {
    /**
     * The message text, in the same name shape a channel bean uses.
     */
    public ChannelBean.NameBean content;
}
