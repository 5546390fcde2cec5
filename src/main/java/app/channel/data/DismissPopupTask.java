package app.channel.data;

public class DismissPopupTask implements Runnable {
    public final MessageCallback callback;

    public DismissPopupTask(MessageCallback loginRequest) {
        this.callback = loginRequest;
    }

    @Override
    public void run() {
        MessagePopup.getPopup(callback.fetcher.popup).dismiss();
    }
}
