package app.ui.clicks;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rp.dlplayv1.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.ui.util.ViewUtils;
import app.player.PrefKeys;
import app.player.StringDecoder;
import app.channel.data.ChannelGroupBuilder;
import app.channel.data.EpgManager;
import app.util.PrefUtils;
import org.sopcast.android.beans.HistoryBean;

public class HistoryAdapter extends ChannelNavAdapter implements Filterable {

    public static final String TAG = StringDecoder.decode("LQgRFQpLGiJdA0ZGBkM=");

    public Context context;
    public List<HistoryBean> history;
    public SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("AUEvLCgZKysDD1s="), Locale.getDefault());
    public PrefKeys.ListType listType;

    public HistoryAdapter(List<HistoryBean> history, PrefKeys.ListType listType, Context context) {
        super(context, listType);
        this.context = context;
        this.listType = listType;
        this.history = history;
        new HistoryFilter(this).filter(null);
    }


    // get total count
    @Override
    public int getItemCount() {
        return history == null ? 0 : history.size();
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView programView;
        public TextView timeView;

        public HistoryViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.history_name);
            this.programView = view.findViewById(R.id.program_now);
            this.timeView = view.findViewById(R.id.visit_at);
            ViewUtils.scaleView(view, 3, 3);
        }
    }

    // bind records to ViewHolder

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HistoryViewHolder mHolder = (HistoryViewHolder) holder;

       (StringDecoder.decode("FQ4RCBFQDA0DQg==") + position + StringDecoder.decode("RRIHDQBaFwZdK0JXDgsR") + focusedPosition + StringDecoder.decode("RQ8HGRFqBg9cAUJ7F1RcCUY=") + getActivePosition()).toString();
        boolean isFocused = position == focusedPosition;

        boolean bg_mType = isFocused && getActivePosition() >= 0;

        mHolder.itemView.setSelected(isFocused);

        HistoryBean bean = history.get(position);

        mHolder.timeView.setText(this.dateFormat.format(bean.date));
        mHolder.nameView.setText(bean.name);

        if (bean.type == PrefKeys.ListType.CHANNEL && ChannelGroupBuilder.channelsById != null
                && ChannelGroupBuilder.channelsById.get(bean.chid) != null) {

                int epgChid = ChannelGroupBuilder.channelsById.get(bean.chid).getEpgSameAs() > 0 ?
                        ChannelGroupBuilder.channelsById.get(bean.chid).getEpgSameAs() : bean.chid;

                        mHolder.programView.setText(EpgManager.currentProgram(epgChid));

        } else {
            mHolder.programView.setText(PrefUtils.formatTime(bean.lastPosition) + " " + bean.subTitle);
        }

        if (bg_mType) {
            mHolder.nameView.setTextColor(Color.WHITE);
            mHolder.itemView.setBackgroundResource(R.drawable.history_focus_bg);
        } else {
            mHolder.nameView.setTextColor(0xafffffff);
            mHolder.itemView.setBackgroundResource(R.drawable.history_unfocus_bg);
        }

        mHolder.itemView.setOnClickListener(new HistoryClickListener(this, bean));
    }

    // add filter
    @Override
    public Filter getFilter() {
        return new HistoryFilter(this);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.history_item, parent, false);
        return new HistoryViewHolder(view);
    }
}
