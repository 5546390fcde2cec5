package bugly.glue;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.crashreport.biz.UserInfoBean;

public final class UserInfoCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return new UserInfoBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new UserInfoBean[size];
    }
}
