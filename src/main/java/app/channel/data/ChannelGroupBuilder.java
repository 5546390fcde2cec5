package app.channel.data;

import app.player.AuthConfig;
import app.player.StringDecoder;
import app.util.PrefUtils;

import com.rp.dlplayv1.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.sopcast.android.SopApplication;
import org.sopcast.android.SopCast;
import org.sopcast.android.beans.ChannelBean;
import org.sopcast.android.beans.Group;

@SuppressWarnings("rawtypes")
public class ChannelGroupBuilder {
    public static final String logTag = StringDecoder.decode("JzIhCQRXDQZV");
    public static volatile List<ChannelBean> channels;
    public static volatile HashMap<Integer, ChannelBean> channelsById;
    public static volatile HashMap<Integer, ChannelBean> channelsBySid;
    public static volatile HashMap<Integer, Group> groupsById;
    public static volatile Set<String> favoriteIds;

    public final void parseChannels(String str2) {
        new ChannelParseThread(this, str2).start();
    }

    public static void parseChannelsOf(ChannelGroupBuilder instance, String str2) {
        instance.parseChannels(str2);
    }

    public synchronized void loadChannels() {
        String str = AuthManager.getSetting(AuthManager.SettingsKey.LIVE_LIST_URL);
        if (!str.equals("")) {
            new ChannelFetchThread(this, str).start();
            return;
        }
        String _msg = logTag;
        String _msg2 = StringDecoder.decode("FQAREkVeBhcZAV5TDV9UX0ZCXFgHVBJbWhNaDFNaDFcJQRcTCRg=");
        SopCast.handler.sendEmptyMessage(20);
    }

    public static void buildGroups() {
        Set<String> mF = PrefUtils.getStringSet(StringDecoder.decode("NjE9JyRvPC9wNHNtIHlwfSh0eQ=="), new HashSet());
        String _msg2 = logTag;
        String _msg3 = StringDecoder.decode("RkJBQkYaQEAaQRURQ1JZUghfUFojQ11ARVpXAxI=") + mF.toString();
        favoriteIds = new HashSet<>(mF);
        channelsById = new HashMap<>();
        groupsById = new HashMap<>();
		channelsBySid = new HashMap<>();		
        if (channels == null || channels.size() == 0) {
            String _msg = logTag;
            StringDecoder.decode("RkJBQkYaQEAaQRURQ1JZUghfUFojQ11ARVpXAxIUAVoEDwwECXUKEE1fC1wWXV0TGk0VVQxQXFtQX3UNQUBMQQwbB0lMBF5T");
            return;
        }
        Group favorites = new Group();
        favorites.name = SopApplication.getContext().getString(R.string.Favorites_live);
        favorites.type = -5;
        favorites.channnels = new ArrayList();
        groupsById.put(-5, favorites);
        if (AuthConfig.backupEnabled) {
            Group backupChannels = new Group();
            backupChannels.name = SopApplication.getContext().getString(R.string.Playback);
            backupChannels.type = -4;
            backupChannels.channnels = new ArrayList();
            groupsById.put(-4, backupChannels);
        }
        Group all = new Group();
        all.name = SopApplication.getContext().getString(R.string.All_A_Z);
        all.type = -3;
        all.channnels = new ArrayList();
        groupsById.put(-3, all);
        for (ChannelBean channel : channels) {
            List<ChannelBean.TagsBean> tags = channel.getTags();
            channelsById.put(channel.getChid(), channel);
			if (channel.getSid() > 0) {
				channelsBySid.put(channel.getSid(), channel);					
			}
            for (ChannelBean.TagsBean tagsBean : tags) {
                // skipped tags are also left out of the favorites check below
                if (groupsById.get(tagsBean.getId()) != null) {
                    if (!groupsById.get(tagsBean.getId()).restrictedAccess && channel.getLevel() == 18
                            || AuthConfig.notifyEnabled && tagsBean.getType() == 104) {
                        continue;
                    }
                    groupsById.get(tagsBean.getId()).channnels.add(channel);
                } else {
                    Group group = new Group();
                    group.name = tagsBean.getName().getInit();
                    group.restrictedAccess = tagsBean.isRestrictedAccess();
                    if (!group.restrictedAccess && channel.getLevel() == 18
                            || AuthConfig.notifyEnabled && tagsBean.getType() == 104) {
                        continue;
                    }
                    group.type = tagsBean.getType();
                    group.channnels = new ArrayList();
                    group.channnels.add(channel);
                    groupsById.put(tagsBean.getId(), group);
                }
                if (favoriteIds.contains("" + channel.getChid()) && groupsById.get(-5).channnels.indexOf(channel) < 0) {
                    groupsById.get(-5).channnels.add(channel);
                }
            }
            if (channel.getLevel() < 18) {
                groupsById.get(-3).channnels.add(channel);
                if (channel.isHasPlayBack() && AuthConfig.backupEnabled) {
                    groupsById.get(-4).channnels.add(channel);
                }
            }
        }
        if (!AuthConfig.keepSessionAlive && groupsById.get(-5) != null && groupsById.get(-5).channnels != null && groupsById.get(-5).channnels.size() == 0) {
            groupsById.remove(-5);
        }
        String _msg4 = logTag;
        String _msg5 = StringDecoder.decode("RkJBQkYaQEAaQRURQ1ZDXBNBdl4FX1xQWX5YFBI=") + groupsById.size();
    }
}
