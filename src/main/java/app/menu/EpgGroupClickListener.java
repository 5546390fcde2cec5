package app.menu;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * EPG 日期点击: 展开或收起当天的节目
 */
public class EpgGroupClickListener implements ExpandableListView.OnGroupClickListener {

    public final LiveMenuFragment lmf;

    public EpgGroupClickListener(LiveMenuFragment lmf) {
        this.lmf = lmf;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (parent.isGroupExpanded(groupPosition)) {
            parent.collapseGroup(groupPosition);
        } else {
            parent.expandGroup(groupPosition);
        }
        return true;
    }
}
