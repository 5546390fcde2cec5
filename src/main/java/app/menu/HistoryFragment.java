package app.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rp.dlplayv1.R;

import org.sopcast.android.SopCast;

/** The history tab's page: SopCast's watch history in a row. */
public class HistoryFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView historyList = (RecyclerView) inflater.inflate(R.layout.fragment_history, container, false);
        historyList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        historyList.setAdapter(((SopCast) getActivity()).historyAdapter);
        return historyList;
    }
}
