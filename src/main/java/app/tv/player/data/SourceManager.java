package app.tv.player.data;

import app.channel.data.ChannelManager;

/**
 * The VOD list (ChannelManager), under the name the history code uses for SOURCE entries:
 * SourceManager.channelsById is ChannelManager.channelsById.
 */
public class SourceManager extends ChannelManager {
}
