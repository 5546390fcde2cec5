package org.sopcast.android.beans;

/** The log-in answer: the account's service and user. */
public class AuthInfo {
    public ServiceBean service;
    public UserBean user;

    public static class ServiceBean {
        public String name;
        public String reseller;
        /** 1: a demo service. */
        public int type;
        public boolean enabledLive;
        public boolean enabledVoD;
        /** Watermark text and size. */
        public String wm;
        public int wmsize;
    }

    public static class UserBean {
        public String user_name;
        /** -1 registered, 0 disabled. */
        public int user_status;
        /** Expiry, ms. */
        public long EndTime;
    }
}
