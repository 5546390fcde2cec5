package app.menu;

import android.view.View;
import android.widget.AdapterView;

import app.player.PrefKeys.FocusState;

import com.rp.dlplayv1.R;

/**
 * EPG 选中: 高亮节目
 */
public class EpgItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final LiveMenuFragment lmf;

    public EpgItemSelectedListener(LiveMenuFragment lmf) {
        this.lmf = lmf;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (lmf.epgFocusedView != null)
            lmf.epgFocusedView.setBackgroundResource(0);
        lmf.epgFocusedView = view;
        if (view != null && lmf.epgListView.hasFocus()) {
            view.setBackgroundResource(R.drawable.epg_focus_bg);
            lmf.focusState = FocusState.EPG;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
