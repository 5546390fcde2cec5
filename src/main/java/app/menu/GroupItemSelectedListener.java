package app.menu;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import app.player.PrefKeys.FocusState;

import com.rp.dlplayv1.R;

/**
 * 分组选中: 高亮分组并加载它的频道
 */
public class GroupItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final LiveMenuFragment lmf;

    public GroupItemSelectedListener(LiveMenuFragment lmf) {
        this.lmf = lmf;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (lmf.groupFocusedView != null)
            lmf.groupFocusedView.setBackgroundResource(0);
        lmf.groupFocusedView = view;
        if (view != null && lmf.groupListView.hasFocus()) {
            view.setBackgroundResource(R.drawable.group_focus_bg);
            lmf.focusState = FocusState.GROUP;
        }

        int index = lmf.groupAdapter.sortedKeys[position];
        LiveMenuFragment.mainHandler.removeMessages(2);
        Message msg = Message.obtain(LiveMenuFragment.mainHandler, 2, index, 0);
        LiveMenuFragment.mainHandler.sendMessage(msg);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
