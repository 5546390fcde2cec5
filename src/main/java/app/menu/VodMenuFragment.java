package app.menu;

import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.data.ChannelManager;
import app.dialog.lock.MenuDialogBuilder;
import app.player.PrefKeys.FocusState;
import app.player.PrefKeys.ListType;
import app.player.StringDecoder;
import app.tv.player.menu.MenuState;
import app.ui.clicks.VodListAdapter;

import com.rp.dlplayv1.R;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.ChannelBean;
import org.sopcast.android.beans.Group;
import org.sopcast.android.keyboard.custom.MyKeyBoardView;

/** The VOD tab's page: ChannelManager's groups in a row, the chosen group's items under them, and the search field with its keyboard. */
public class VodMenuFragment extends BaseFragment implements View.OnClickListener {
    public RecyclerView groupList, itemList;
    public VodListAdapter groupAdapter, itemAdapter;
    public EditText searchText;
    public MyKeyBoardView keyboard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vod, container, false);
        groupList = (RecyclerView) view.findViewById(R.id.vod_group_list);
        itemList = (RecyclerView) view.findViewById(R.id.vod_item_list);
        searchText = (EditText) view.findViewById(R.id.search_text);
        keyboard = (MyKeyBoardView) view.findViewById(R.id.keyboard);
        keyboard.keyInputListener = new KeyInputHandler(keyboard, searchText);
        groupAdapter = new VodListAdapter(getActivity(), this);
        itemAdapter = new VodListAdapter(getActivity(), this);
        groupList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        itemList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        groupList.setAdapter(groupAdapter);
        itemList.setAdapter(itemAdapter);
        // the item list is the group list's panel: DOWN stays on the groups while it is gone
        ChannelFlags.panelView = itemList;
        return view;
    }

    /** Shown when the VOD tab is focused: ChannelManager's groups, in key order. */
    @Override
    public void onShow() {
        SparseArray<Group> groups = ChannelManager.groupsById;
        groupAdapter.items.clear();
        for (int i = 0; groups != null && i < groups.size(); i++) {
            groupAdapter.items.add(groups.valueAt(i));
        }
        groupAdapter.notifyDataSetChanged();
    }

    /** OK on a group shows its items (a restricted one once unlocked); on an item, plays it as the history replays a SOURCE entry. */
    @Override
    public void onClick(View view) {
        Object item = view.getTag();
        if (item instanceof Group) {
            // a restricted group asks first, as GroupItemClickListener does for live groups
            if (!SopCast.adultUnlocked && ((Group) item).restrictedAccess) {
                MenuDialogBuilder builder = new MenuDialogBuilder(getActivity());
                builder.listener = (dialog, which) -> {
                    SopCast.adultUnlocked = true;
                    dialog.dismiss();
                    onClick(view);
                };
                builder.create().show();
                return;
            }
            itemAdapter.items.clear();
            itemAdapter.items.addAll(((Group) item).channnels);
            itemAdapter.selectedPosition = 0;
            itemAdapter.notifyDataSetChanged();
            itemList.setVisibility(itemAdapter.items.isEmpty() ? View.GONE : View.VISIBLE);
            return;
        }
        ChannelBean bean = (ChannelBean) item;
        ChannelBean.SourcesBean source = bean.getSources().get(0);
        Message msg = new Message();
        msg.what = 80;
        Bundle data = new Bundle();
        data.putString(StringDecoder.decode("EBMO"), source.getAddress());
        data.putInt(StringDecoder.decode("BgkLBQ=="), bean.getChid());
        data.putString(StringDecoder.decode("CwAPBA=="), bean.getName().getInit());
        data.putString(StringDecoder.decode("FhQAKAE="), "" + source.getId());
        data.putString(StringDecoder.decode("FhQANQxNDwY="), source.getSubTitle());
        data.putString(StringDecoder.decode("ERgSBA=="), ListType.SOURCE.name());
        data.putString(StringDecoder.decode("CAQMFDFAEwY="), FocusState.LIST.name());
        msg.setData(data);
        SopCast.handler.sendMessage(msg);

        MenuState.activeList = ListType.SOURCE;
    }
}
