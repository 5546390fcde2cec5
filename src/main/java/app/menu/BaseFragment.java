package app.menu;

import android.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

/** A page of the app's pagers: told when it is shown, and asked about the keys its views don't take. */
public class BaseFragment extends Fragment {
    public void onShow() {
    }

    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return false;
    }
}
