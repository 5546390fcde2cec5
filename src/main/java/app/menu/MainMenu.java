package app.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import app.auth.session.LoginFragment;
import app.auth.session.LoginSuccessFragment;
import com.rp.dlplayv1.R;

/** The user page: log in, and the account once logged in. */
public class MainMenu extends BaseFragment {
    public MenuPager innerPager;
    public LoginFragment loginFragment;
    public LoginSuccessFragment successFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        innerPager = new MenuPager(getChildFragmentManager(), R.id.inner_pager);
        loginFragment = new LoginFragment();
        successFragment = new LoginSuccessFragment();
        innerPager.add(0, loginFragment);
        innerPager.add(1, successFragment);
        innerPager.setCurrentItem(0);
    }
}
