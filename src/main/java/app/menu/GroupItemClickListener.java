package app.menu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import app.dialog.lock.MenuDialogBuilder;
import app.player.PrefKeys.FocusState;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.Group;

/**
 * 分组点击: 受限分组先询问解锁, 其余分组加载频道并把焦点移到频道列表
 */
public class GroupItemClickListener implements AdapterView.OnItemClickListener, DialogInterface.OnClickListener {

    public final LiveMenuFragment lmf;
    public int index;

    public GroupItemClickListener(LiveMenuFragment lmf) {
        this.lmf = lmf;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        index = lmf.groupAdapter.sortedKeys[position];
        Group group = lmf.groupMap.get(index);

        if (!SopCast.adultUnlocked && group != null && group.restrictedAccess) {
            MenuDialogBuilder builder = new MenuDialogBuilder(lmf.getContext());
            builder.listener = this;
            Dialog d = builder.create();
            d.show();
            return;
        }

        LiveMenuFragment.requestChannels(lmf, index);
        if (lmf.channelListView.getVisibility() == View.VISIBLE) {
            lmf.channelListView.requestFocus();
            lmf.focusState = FocusState.CHANNEL;
        }
    }

    /**
     * 解锁后显示受限分组的频道
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SopCast.adultUnlocked = true;
        dialog.dismiss();
        lmf.groupAdapter.notifyDataSetChanged();
        LiveMenuFragment.requestChannels(lmf, index);
    }
}
