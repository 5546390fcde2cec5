package app.channel.data;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.player.DeviceInfo;
import app.player.StringDecoder;
import app.ui.util.ViewUtils;

import com.rp.dlplayv1.R;

@SuppressWarnings("rawtypes")
public class MessagePopup {
    public static final String LOG_TAG = StringDecoder.decode("JzIvEgI=");	
    public PopupWindow popupWindow;
    public FrameLayout anchorLayout;

    public MessagePopup(FrameLayout layout) {
        this.anchorLayout = layout;
    }

    public static PopupWindow getPopup(MessagePopup instance) {
        return instance.popupWindow;
    }

    public static void showMessage(MessagePopup instance, String message, Context context) {
        instance.showPopup(message, context);
    }

    public void loadMessage(Context context) {
        String popupClient = AuthManager.getSetting(AuthManager.SettingsKey.MESSAGE_URL);
        if (!popupClient.equals("")) {
            new MessageFetchThread(this, popupClient, context).start();
        }
    }

    public final void showPopup(String message, Context context) {
        View popupContentView = View.inflate(context, R.layout.layout_bsmessage1, null);
        int width = DeviceInfo.screenWidth * 530 / 1920;
        StringDecoder.decode("FgkNFjVWEw==");
        String _msg = StringDecoder.decode("AQgPBAthWUM=") + width;
        ViewUtils.scaleView(popupContentView, 3, 2);
        this.popupWindow = new PopupWindow(popupContentView, width, -2);
        TextView messageView = this.popupWindow.getContentView().findViewById(R.id.message_body);
        TextView headView = this.popupWindow.getContentView().findViewById(R.id.message_title);
        headView.setTextSize(0, ViewUtils.scaleSize(30));
        messageView.setTextSize(0, ViewUtils.scaleSize(28));
        messageView.setText(message);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        int[] loc = new int[2];
        this.anchorLayout.getLocationOnScreen(loc);
        this.popupWindow.showAtLocation(this.anchorLayout, Gravity.TOP | Gravity.RIGHT, 20, 60);
    }
}
