package app.menu;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import java.util.TreeMap;

/** The app's pagers: pages (fragments) in one container, the current one shown. */
public class MenuPager {
    public final FragmentManager fragmentManager;
    public final int containerId;
    public final TreeMap<Integer, Fragment> pages = new TreeMap<>();
    public Fragment currentFragment;

    public MenuPager(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void add(int index, Fragment page) {
        pages.put(index, page);
        fragmentManager.beginTransaction().add(containerId, page).hide(page).commitAllowingStateLoss();
    }

    public void setCurrentItem(int index) {
        Fragment page = pages.get(index);
        if (page == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment other : pages.values()) {
            if (other != page) {
                transaction.hide(other);
            }
        }
        transaction.show(page).commitAllowingStateLoss();
        currentFragment = page;
        if (page instanceof BaseFragment) {
            ((BaseFragment) page).onShow();
        }
    }
}
