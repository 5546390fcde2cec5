package app.channel.data;

import android.util.SparseArray;

import app.menu.ChannelFlags;
import app.player.AuthConfig;
import app.player.StringDecoder;
import app.util.PrefUtils;

import com.rp.dlplayv1.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.sopcast.android.SopApplication;
import org.sopcast.android.SopCast;
import org.sopcast.android.beans.ChannelBean;
import org.sopcast.android.beans.Group;
import org.sopcast.android.beans.GroupL1;

public class ChannelManager {
    public static final String logTag = StringDecoder.decode("JzI0DgF6CwJXDFNe");
    public static volatile List<ChannelBean> channels;
    public static volatile SparseArray<GroupL1> topGroupsById;
    public static volatile HashMap<Integer, ChannelBean> channelsById;
    public static HashMap<String, Integer> groupIdsByName;
    public static volatile SparseArray<Group> groupsById;
    public static volatile Set<String> favoriteIds;
    public final void parseChannels(String str2) {
        new ChannelListParser(this, str2).start();
    }

    public static void parseChannelsOf(ChannelManager instance, String str2) {
        instance.parseChannels(str2);
    }

    public synchronized void loadChannels() {
        String str = AuthManager.getSetting(AuthManager.SettingsKey.CHANNEL_LIST_URL);
        if (!str.equals("")) {
            new ChannelRequestTask(this, str).start();
            return;
        }
        String _msg = logTag;
        String _msg2 = StringDecoder.decode("FQAREkVeBhcZFFlWQ0JYXQVUFVgLEURaURNMFl4V");
        SopCast.handler.sendEmptyMessage(22);
    }
    static {
        StringDecoder.decode("HBgbGEh0Lk5dBhFmRHl5CQtcD0UXH2FmZmk=");
        new SimpleDateFormat(StringDecoder.decode("HBgbGEh0Lk5dBhFmRHl5CQtcD0UXH2FmZmk="), Locale.getDefault());
    }
    public static void buildGroups() {
        if (channels == null) {
            return;
        }
        long root_startTime = new Date().getTime();
        String _msg = logTag;
        String _msg2 = StringDecoder.decode("FhUDExEZAAtYDFhXD3ZDXBNBXFgDHxwbFQ==") + root_startTime;
        Set<String> mF = PrefUtils.getStringSet(StringDecoder.decode("NjE9JyRvPDV2JmlxK3B/fSN9"), new HashSet());
        favoriteIds = new HashSet<>(mF);
        String _msg4 = logTag;
        String _msg5 = StringDecoder.decode("RkJBQkYaQEAaQRURQ0deVwVZVFgKVF5yR1xMFFtaBRI=") + favoriteIds.toString();
        groupsById = new SparseArray<>();
        groupIdsByName = new HashMap<>();
        topGroupsById = new SparseArray<>();
        GroupL1 all = new GroupL1();
        all.id = -1;
        all.name = SopApplication.getContext().getString(R.string.All);
        all.groups = new HashSet<>();
        topGroupsById.put(all.id, all);
        groupIdsByName.put(all.name, all.id);
        String _msg6 = logTag;
        String _msg7 = StringDecoder.decode("RkJBQkYaQEAaQRZkDFV3QQdWWFMKRRx8ZmxqIXNmIXo6MjYgMXxZQw==") + ChannelFlags.resultsMode;
        if (ChannelFlags.resultsMode) {
            AuthConfig.batchSize = 4;
            Collections.sort(channels, new ChannelDlComparator());
            Group searchResults = new Group();
            searchResults.name = SopApplication.getContext().getString(R.string.Results);
            searchResults.type = -10;
            searchResults.channnels = new ArrayList<>();
            groupsById.put(-10, searchResults);
        } else {
            Collections.sort(channels, new ChannelIdComparator());
            AuthConfig.batchSize = 6;
        }
        if (channels.size() > 0) {
            Group favorites = new Group();
            favorites.id = 0;
            favorites.name = SopApplication.getContext().getString(R.string.Favorites);
            favorites.type = -5;
            favorites.channnels = new ArrayList<>();
            groupsById.put(-5, favorites);
            all.groups.add(favorites.id);
        }
        channelsById = new HashMap<>();
        for (ChannelBean channel : channels) {
            channelsById.put(channel.getChid(), channel);
            List<ChannelBean.TagsBean> tags = channel.getTags();
            for (ChannelBean.TagsBean tagsBean : tags) {
                if (ChannelFlags.resultsMode) {
                    if (channel.getLevel() < 18) {
                        if (groupsById.get(-10).channnels.indexOf(channel) < 0) {
                            groupsById.get(-10).channnels.add(channel);
                        }
                    }
                } else if (groupsById.get(tagsBean.getId()) != null) {
                    // level 18 channels only go into restricted groups
                    if (groupsById.get(tagsBean.getId()).restrictedAccess || channel.getLevel() != 18) {
                        groupsById.get(tagsBean.getId()).channnels.add(channel);
                    }
                } else {
                    Group group = new Group();
                    group.id = tagsBean.getId();
                    group.name = tagsBean.getName().getInit();
                    group.restrictedAccess = tagsBean.isRestrictedAccess();
                    if (group.restrictedAccess || channel.getLevel() != 18) {
                        group.type = tagsBean.getType();
                        group.channnels = new ArrayList<>();
                        group.channnels.add(channel);
                        groupsById.put(tagsBean.getId(), group);
                        String name = tagsBean.getName().getInit();
                        String[] sp = name.split(StringDecoder.decode("Sg=="));
                        if (sp.length >= 2) {
                            if (!groupIdsByName.containsKey(sp[0])) {
                                String _msg8 = logTag;
                                String _msg9 = StringDecoder.decode("CwQVQVdVDgZXFw==") + sp[0];
                                GroupL1 group1 = new GroupL1();
                                group1.id = tagsBean.getId();
                                group1.name = sp[0];
                                group1.groups = new HashSet<>();
                                group1.groups.add(group.id);
                                topGroupsById.put(group1.id, group1);
                                groupIdsByName.put(sp[0], group1.id);
                            } else {
                                topGroupsById.get(groupIdsByName.get(sp[0])).groups.add(group.id);
                            }
                        }
                        all.groups.add(group.id);
                    }
                }
                if (channel.getLevel() < 18 && groupsById.get(-5) != null) {
                    if (favoriteIds.contains("" + channel.getChid()) && groupsById.get(-5).channnels.indexOf(channel) < 0) {
                        groupsById.get(-5).channnels.add(channel);
                    }
                }
            }
        }
        long root_endTime2 = new Date().getTime();
        String _msg700 = logTag;
        String _msg701 = StringDecoder.decode("AA8GQQZRAg1XB1p1EV5EQw9fUg==") + (root_endTime2 - root_startTime);
    }
}
