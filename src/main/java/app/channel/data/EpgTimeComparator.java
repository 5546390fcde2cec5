package app.channel.data;

import app.player.AuthConfig;

import java.util.Comparator;
import java.util.Objects;

import org.sopcast.android.beans.EpgBeans;

@SuppressWarnings("rawtypes")
public class EpgTimeComparator implements Comparator {

    public EpgTimeComparator(EpgCacheTask hdl) {
    }

    @Override
    public int compare(Object object, Object object2) {
        int status = 0;
        if (!Objects.equals(((EpgBeans.EpgBean) object).getTime(), ((EpgBeans.EpgBean) object2).getTime())) {
            // loginPending flips the sort direction
            if (AuthConfig.loginPending ? (((EpgBeans.EpgBean) object).getTime() >= ((EpgBeans.EpgBean) object2).getTime()) :
					(((EpgBeans.EpgBean) object).getTime() < ((EpgBeans.EpgBean) object2).getTime())) {
                status = -1;
            } else {
                status = 1;
            }
        }
        return status;
    }
}
