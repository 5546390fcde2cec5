/*
 * Shows one channel's programme guide as an expandable list: each group is a day key of epgByDay,
 * and its children are that day's entries. The constructor copies and orders the keys into days,
 * and every callback maps a group position through days into the map. Group headers format the day
 * key, and child rows show the entry's start time and name.
 */
package app.ui.clicks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.rp.dlplayv1.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.sopcast.android.beans.EpgBeans;

/**
 * 频道的 EPG: 日期为分组, 节目为子项 (useSort 时日期倒序)
 */
public class EpgListAdapter extends BaseExpandableListAdapter {

    public final HashMap<Long, List<EpgBeans.EpgBean>> epgByDay;
    /**
     * Sorted day keys; a group position indexes this list, not the map.
     */
    public final List<Long> days;
    public final int chid;
    /**
     * Both formatters use the default locale, so weekday names follow the device language.
     */
    public SimpleDateFormat dayFormat = new SimpleDateFormat("EEE MM-dd", Locale.getDefault());
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public EpgListAdapter(HashMap<Long, List<EpgBeans.EpgBean>> epgByDay, ExpandableListView epgListView,
                          boolean useSort, int chid) throws ParseException {
        this.epgByDay = epgByDay;
        this.chid = chid;
        // The keys are copied once, so days added to epgByDay afterwards don't become groups.
        days = new ArrayList<>(epgByDay.keySet());
        Collections.sort(days);
        // useSort reverses the ascending order to put the latest day first; e.g. keys 1, 3, 2 sort
        // to 1, 2, 3 and then become 3, 2, 1.
        if (useSort)
            Collections.reverse(days);
    }

    @Override
    public int getGroupCount() {
        return days.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return epgByDay.get(days.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return epgByDay.get(days.get(groupPosition));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return epgByDay.get(days.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and hasStableIds is false, so the ids change whenever the order does.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.epg_day_item, null);
        }
        TextView dayView = (TextView) view.findViewById(R.id.epg_day);
        // SimpleDateFormat formats a Long as epoch milliseconds, so each day key must be a
        // millisecond timestamp.
        dayView.setText(dayFormat.format(days.get(groupPosition)));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.epg_item, null);
        }
        TextView timeView = (TextView) view.findViewById(R.id.epg_time);
        TextView nameView = (TextView) view.findViewById(R.id.epg_name);
        EpgBeans.EpgBean epg = (EpgBeans.EpgBean) getChild(groupPosition, childPosition);
        timeView.setText(timeFormat.format(epg.getTime()));
        nameView.setText(epg.getName());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
