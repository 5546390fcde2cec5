package app.menu;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.player.StringDecoder;
import app.player.AuthConfig;
import app.channel.data.ChannelGroupBuilder;
import app.channel.data.EpgManager;
import app.dialog.lock.MenuDialogBuilder;
import app.player.PrefKeys.FocusState;
import app.player.PrefKeys.ListType;
import app.ui.clicks.ChannelListAdapter;
import app.ui.clicks.EpgListAdapter;
import app.ui.clicks.GroupListAdapter;

import com.rp.dlplayv1.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.ChannelBean;
import org.sopcast.android.beans.Group;

public class LiveMenuFragment extends BaseFragment implements  View.OnKeyListener {
    public static final String TAG = StringDecoder.decode("JzIvBAtM");
    public RelativeLayout liveMenuLayout;
    public FocusState focusState;
    public ListView groupListView;
    public GroupListAdapter groupAdapter;
    public ListView channelListView;
    public ChannelListAdapter channelAdapter;
    public ExpandableListView epgListView;
    public EpgListAdapter epgAdapter;
    public HashMap<Integer, Group> groupMap;

    public View rootView;
    public static Handler mainHandler;
    public View groupFocusedView = null;
    public boolean useEpgSort = AuthConfig.retryOnFailure;
    public View epgFocusedView = null;

    public boolean keyEnabled = true;
    public boolean focusEnabled = true;

    public boolean resumed = false;

    public static int favHintCount = 0;
    public static int restrictedHintCount = 0;
    public static int hintCount = 0;
    public static boolean pendingFlag = false;


    public View extraView;

    public LiveMenuFragment() {
        mainHandler = new MenuHandler(this, Looper.getMainLooper());
    }

    @Override
    public void onStart() {
        StringDecoder.decode("KAQMFCNLAgQ=");
        StringDecoder.decode("Cg8wBBZMDgY=");
        super.onStart();
    }

    @Override
    public void onResume() {
        StringDecoder.decode("KAQMFCNLAgQ=");
        StringDecoder.decode("Cg8xFQRLFw==");
        super.onResume();

        resumed = true;
    }


    /**
     * 加载分组列表，并请求最小分组id的频道
     * **/
    public void loadGroups(){
        if(!resumed) {
            StringDecoder.decode("DA8LFQBdQwVYDkVXTxFDVhJER1g=");
            return ;
        }

        groupMap = ChannelGroupBuilder.groupsById;
        if (groupMap == null || groupMap.size()==0){
            StringDecoder.decode("SExPTEgUTk4UTxZVEV5EQyVZVFgKVF54VEMZCkdYDhIKE0JRSRkRBk0XRFw=");
            return ;
        }

        StringDecoder.decode("SExPTEgUTk4UTxZVEV5EQyVZVFgKVF54VEMZF1tOBwg=");
        try{
            groupAdapter = new GroupListAdapter(getContext(), groupMap, groupListView);
        }catch (Exception e){
            e.printStackTrace();
        }


        groupListView.setAdapter(groupAdapter);
        if(groupListView.getVisibility()== View.GONE)
            groupListView.setVisibility(View.VISIBLE);

        groupListView.setOnItemSelectedListener(new GroupItemSelectedListener(this));

        groupListView.setOnItemClickListener(new GroupItemClickListener(this));

        groupListView.setVerticalScrollBarEnabled(false);

        Set<Integer> keySet = groupMap.keySet();

        Integer [] keys = keySet.toArray(new Integer[keySet.size()]);
        if(keys!=null && keys.length>0){
            Arrays.sort(keys);
            int index = keys[0];//取最小的分组id

            mainHandler.removeMessages(2);
            Message msg = Message.obtain(mainHandler, 2, index,0);
            mainHandler.sendMessage(msg);
        }


    }

    /**
     * 键盘响应，需要切换各个列表焦点
     * **/

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        int selected = -1;
        int focusId = v.getId();
        boolean down = event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if(!down)
            return super.onKey(v, keyCode, event);


        switch (focusId){
            //GroupListView:
            case R.id.group_listview:

                //向右键=channel_list
                if(keyCode==KeyEvent.KEYCODE_DPAD_RIGHT  ){
                    //焦点移动
                    StringDecoder.decode("AhMNFBVmDwpKFkBbBkYReCNodnkgdG1xZXJ9O2B9JXox");
                    if(channelListView!=null && channelListView.getVisibility()==View.VISIBLE) {
                        StringDecoder.decode("BgkDDwtcDy9QEUJkClRGEwheQRYKRF5Z");
                        channelListView.requestFocus();
                        focusState = FocusState.CHANNEL;

                        if(groupFocusedView!=null)
                            groupFocusedView.setBackgroundResource(R.drawable.channel_focus_bg);

                        if(groupListView!=null)
                            groupListView.clearFocus();

                        if(groupListView.getSelectedView()!=null)
                            groupListView.getSelectedView().setBackgroundResource(R.color.menu_item_bg_hint);
                    }
                    else if(  channelListView!=null || channelListView.getVisibility()== View.GONE ){
                        StringDecoder.decode("BgkDDwtcDy9QEUJkClRGEwhEWVo=");

                        if (groupListView.getSelectedView() != null && groupListView.getSelectedView().getTag() != null) {
                            selected = (int) groupListView.getSelectedView().getTag();

                            if (selected == -5) {
                                if (favHintCount < AuthConfig.retryLimit ) {
                                    favHintCount++;
                                    SopCast.showHint(R.string.Fav_channel);
                                }
                            }
                        }
                    }


                    return true;
                }

                //向左键=menu main
                if(keyCode==KeyEvent.KEYCODE_DPAD_LEFT  ){
                    if(groupListView!=null){
                        groupListView.clearFocus();
                        if(groupListView.getSelectedView()!=null){
                            groupListView.getSelectedView().setBackgroundResource(0);
                        }
                    }
                    SopCast activity = (SopCast) getActivity();
                    activity.liveButton.requestFocus();
                    activity.liveButton.setChecked(true);
                    focusState = null;
                    return true;
                }
                break;

            //ChannelListView:
            case  R.id.channel_listview:
                //向右键=epg_list
                if(keyCode==KeyEvent.KEYCODE_DPAD_RIGHT  ){
                    if(epgListView!=null && epgListView.getVisibility()!=View.GONE){
                        if(channelListView!=null)
                            channelListView.clearFocus();
                        if(channelListView.getSelectedView()!=null)
                            channelListView.getSelectedView().setBackgroundResource(R.color.menu_item_bg_hint);
                        epgListView.requestFocus();
                        focusState = FocusState.EPG;

                        if(epgFocusedView!=null)
                            epgFocusedView.setBackgroundResource(R.drawable.epg_focus_bg);
                    }
                    return true;
                }

                //向左键=group
                if(keyCode==KeyEvent.KEYCODE_DPAD_LEFT  ){
                    if(channelListView!=null)
                        channelListView.clearFocus();
                    if(groupFocusedView!=null)
                        groupFocusedView.setBackgroundResource(0);
                    if(groupListView!=null){
                        groupListView.requestFocus();
                        if(groupListView.getSelectedView()!=null){
                            groupListView.getSelectedView().setBackgroundResource(R.drawable.group_focus_bg);
                        }
                        focusState = FocusState.GROUP;
                    }
                    return true;
                }
                break;

            //EpgListView:
            case  R.id.epg_listview:
                if(keyCode==KeyEvent.KEYCODE_DPAD_RIGHT  ){
                    return true;
                }

                //向左键= channel_list
                if(keyCode==KeyEvent.KEYCODE_DPAD_LEFT  ){
                    if(epgListView!=null)
                        epgListView.clearFocus();
                    if(epgFocusedView!=null)
                        epgFocusedView.setBackgroundResource(0);

                    if(channelListView!=null){
                        channelListView.requestFocus();
                        if(channelListView.getSelectedView()!=null)
                            channelListView.getSelectedView().setBackgroundResource(R.drawable.epg_focus_bg);
                        focusState = FocusState.CHANNEL;
                    }
                    return true;
                }
                break;

            default:
                break;
        }

        return super.onKey(v, keyCode, event);

    }


    /**
     * 频道填充列表的清除&拆除
     * **/
    public final void loadChannels(int index){

        StringDecoder.decode("CQ4DBSZRAg1XB1p2AkVQH0Y=");
        if(channelListView==null) {
            StringDecoder.decode("CQ4DBSZRAg1XB1p2AkVQH0ZSXVcKX1dZeVpKEGRdB0VFCBFBC0wPDxVCRFcXRENd");
            return;
        }

        List<ChannelBean> channnels = new ArrayList<>();
        if(groupMap!=null && groupMap.get(index) !=null)
            channnels = groupMap.get(index).channnels;

        if(channnels == null || channnels.size()==0) {
            StringDecoder.decode("SExPTEgUTk4UTxsfQ1JZUghfUFooWEFBY1pcExxcA0EjDgEUFhFKTxk=");
            StringDecoder.decode("SExPTEgUTk4UTxsfQ1RBVCpYRkIyWFdCG1tYF3RbAUcWSUtNRQ==");

            if(channelListView.hasFocus() || epgListView.hasFocus()){
                focusState = FocusState.GROUP;
            }
            channelListView.setVisibility(View.GONE);
            epgListView.setVisibility(View.GONE);

            StringDecoder.decode("CQ4DBSZRAg1XB1p2AkVQH0ZSXVcKX1dZeVpKEBJaF14JTUITAE0WEVc=");
            return;
        }


        //受限分组不显示频道
        if(!SopCast.adultUnlocked && groupMap.get(index).restrictedAccess ) {
            StringDecoder.decode("FwQRFRdQABdcBndRAFRCQFwR");
            if(channelListView.hasFocus() || epgListView.hasFocus()){
                focusState = FocusState.GROUP;
            }

            channelListView.setVisibility(View.GONE);
            epgListView.setVisibility(View.GONE);

            if(restrictedHintCount < AuthConfig.sessionLimit ){
                restrictedHintCount++;
                SopCast.showHint(R.string.Click_Restricted_Group);
            }
            StringDecoder.decode("FwQRFRdQABdcBndRAFRCQEZWR1kRQR4VR1ZNEUBa");
            return;
        }


        try{
            channelAdapter = new ChannelListAdapter(index, channnels, getContext(), channelListView);
        }catch (Exception e){
            e.printStackTrace();
        }


        if(channelAdapter==null){
            StringDecoder.decode("CQ4DBSZRAg1XB1p2AkVQH0ZSXVcKX1dZdFdYFEZREBIMEkIPEFUPTxkQU0YWQ18=");
            return;
        }

        channelListView.setAdapter(channelAdapter);
        if(channelListView.getVisibility()== View.GONE)
            channelListView.setVisibility(View.VISIBLE);

        channelListView.setOnItemSelectedListener(new ChannelItemSelectedListener(this));

        channelListView.setOnItemLongClickListener(new ChannelItemLongClickListener(this, index));

        channelListView.setOnItemClickListener(new ChannelItemClickListener(this));


        //触发第一个频道的epg
        ChannelBean channelBean = channnels.get(0);
        int selectedCh = channelBean.getChid();
        int epgsameas = channelBean.getEpgSameAs();
        if (epgsameas > 0) {
            ChannelBean one = ChannelGroupBuilder.channelsById.get(Integer.valueOf(epgsameas));
            if (one != null) {
                selectedCh = epgsameas;
            }
        }
        Message msg = new Message();
        msg.what = 3;
        msg.arg1 = selectedCh;
        mainHandler.sendMessage(msg);
    }

    /**
     * 加载EPG列表
     * **/
    public static void loadEpgFor(LiveMenuFragment lmf , int chid){

        if (lmf.epgListView == null || EpgManager.epgDayCache == null
                || EpgManager.epgDayCache.get(Integer.valueOf(chid)) == null || EpgManager.epgDayCache.get(Integer.valueOf(chid)).size() == 0) 
		{
            lmf.epgListView.setVisibility(View.GONE);
        } 
		else 
		{
            try {
                lmf.epgAdapter = new EpgListAdapter(EpgManager.epgDayCache.get(Integer.valueOf(chid)),
                        lmf.epgListView, lmf.useEpgSort,chid);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if(lmf.epgAdapter!=null) 
			{
                lmf.epgListView.setAdapter(lmf.epgAdapter);
                if (lmf.epgListView.getVisibility() == View.GONE)
                    lmf.epgListView.setVisibility(View.VISIBLE);

                //去掉下拉指示图标

                lmf.epgListView.setGroupIndicator(null);

                lmf.epgListView.setOnItemSelectedListener(new EpgItemSelectedListener(lmf));

                lmf.epgListView.setOnGroupClickListener(new EpgGroupClickListener(lmf));

                lmf.epgListView.setOnChildClickListener(new EpgChildClickListener(lmf, chid));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate( R.layout.fragment_menu, null);

        liveMenuLayout = (RelativeLayout) rootView.findViewById(R.id.live_menu);
        liveMenuLayout.setOnKeyListener(this);

        groupListView = (ListView) rootView.findViewById(R.id.group_listview);
        channelListView = (ListView) rootView.findViewById(R.id.channel_listview);
        epgListView = (ExpandableListView) rootView.findViewById(R.id.epg_listview);

        ImageView groupSplitLine = (ImageView)rootView.findViewById(R.id.group_split_line);
        ImageView channelSplitLine = (ImageView)rootView.findViewById(R.id.channel_split_line);
        ImageView epgSplitLine = (ImageView)rootView.findViewById(R.id.epg_split_line);

        groupListView.setOnKeyListener(this);
        channelListView.setOnKeyListener(this);
        epgListView.setOnKeyListener(this);

        //锁定横屏
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     *设置菜单布局的可见性
     */
    public void setMenuVisibility(int visibility){
        if (liveMenuLayout != null)
            liveMenuLayout.setVisibility(visibility);
    }


    /**
     *切换频道播放
     */
    public void playChannel(ChannelBean channel) {
        // 受限频道弹出对话框
        if(!SopCast.adultUnlocked && channel.getLevel() >= 18){

            MenuDialogBuilder builder = new MenuDialogBuilder(getContext());
            builder.listener = new LockedChannelListener(this, channel);

            Dialog d = builder.create();
            d.show();
        }
        else{
            Message msg = new Message();
            msg.what = 80;

            Bundle bd = new Bundle();
            bd.putInt(StringDecoder.decode("BgkLBQ=="), channel.getChid());
            bd.putString(StringDecoder.decode("EBMO"), channel.getSources().get(0).getAddress());
            if(channel.getSid() > 0) {
                bd.putString(StringDecoder.decode("CwAPBA=="), channel.getSid() +StringDecoder.decode("Sw==")+ channel.getName().getInit());
            } else {
                bd.putString(StringDecoder.decode("CwAPBA=="), channel.getName().getInit());
            }
            bd.putString(StringDecoder.decode("FhQAKAE="), "");
            bd.putString(StringDecoder.decode("FhQANQxNDwY="), "");
            bd.putString(StringDecoder.decode("ERgSBA=="), ListType.CHANNEL.name());
            bd.putString(StringDecoder.decode("CAQMFDFAEwY="), FocusState.CHANNEL.name());
            msg.setData(bd);
            SopCast.handler.sendMessage(msg);
        }
    }

    /**
     * 请求加载指定分组的频道
     */
    public static void requestChannels(LiveMenuFragment lmf, int index){
        lmf.loadChannels(index);
    }

    /**
     * 设置键盘是否可用
     */
    public static boolean setKeyEnabled(LiveMenuFragment lmf, boolean b){
        lmf.keyEnabled = b;
        return b;
    }

    /**
     * 设置焦点是否可用
     */
    public static boolean setFocusEnabled(LiveMenuFragment lmf, boolean b){
        lmf.focusEnabled = b;
        return b;
    }

    /**
     * 获得键盘是否可用的状态
     */
    public static boolean isKeyEnabled(LiveMenuFragment lmf){
        return lmf.keyEnabled;
    }

    /**
     * 获得焦点是否可用的状态
     */
    public static boolean isFocusEnabled(LiveMenuFragment lmf){
        return lmf.focusEnabled;
    }
    /**
     * 获取分类
     */
    public static HashMap getGroupMap(LiveMenuFragment lmf){
        return lmf.groupMap;
    }

    /**
     * 获取分类适配器
     */
    public static GroupListAdapter getGroupAdapter(LiveMenuFragment lmf){
        return lmf.groupAdapter;
    }

    /**
     * 获取EPG适配器
     */
    public static EpgListAdapter getEpgAdapter(LiveMenuFragment lmf){
        return lmf.epgAdapter;
    }
    /**
     * 设置分类数据
     */
    public static HashMap setGroupMap(LiveMenuFragment lmf, HashMap groupMap){
        lmf.groupMap = groupMap;
        return lmf.groupMap;
    }
}
