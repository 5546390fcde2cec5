package app.ui.clicks;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rp.dlplayv1.R;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import app.ui.util.ViewUtils;
import org.sopcast.android.SopCast;
import org.sopcast.android.beans.Group;

public class GroupListAdapter extends BaseAdapter {

    public Map<Integer, Group> groups;
    public final Integer[] sortedKeys;

    public GroupListAdapter(Context context, Map<Integer, Group> groups, ListView groupListView) {
        this.groups = groups;
        Set<Integer> groupKeySet = groups.keySet();
        sortedKeys = groupKeySet.toArray(new Integer[groupKeySet.size()]);
        Arrays.sort(sortedKeys);
    }

    @Override
    public int getCount() {
        return this.groups.size();
    }

    @Override
    public Object getItem(int i) {
        return this.groups.get(this.sortedKeys[i]);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.group_item, null);
            ViewUtils.scaleView(view, 3, 3);
        }
        TextView textView = (TextView) view.findViewById(R.id.group_name);
        ImageView groupIcon = (ImageView) view.findViewById(R.id.group_type_icon);
        groupIcon.setVisibility(0);
        int sortedKey = this.sortedKeys[position];
        textView.setText(this.groups.get(sortedKey).name);

        // the icon depends on the group's access and its type
        if (this.groups.get(sortedKey).restrictedAccess) {

            if (SopCast.adultUnlocked) {
                groupIcon.setImageResource(R.mipmap.group_type_lock_0);
            } else {
                groupIcon.setImageResource(R.mipmap.group_type_lock_1);
            }
        } else if (this.groups.get(sortedKey).type == -5) {
            groupIcon.setImageResource(R.mipmap.group_type_favorite);
        } else if (this.groups.get(sortedKey).type == -4 || this.groups.get(sortedKey).type == 104) {
            groupIcon.setImageResource(R.mipmap.group_type_playback);
        } else if (this.groups.get(sortedKey).type == -3) {
            groupIcon.setImageResource(R.mipmap.group_type_all);
        } else {
            groupIcon.setVisibility(View.GONE);
        }
        view.setTag(sortedKey);
        return view;
    }
}
