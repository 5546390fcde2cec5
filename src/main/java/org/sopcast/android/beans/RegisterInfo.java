package org.sopcast.android.beans;

/** The answer to a device registration: 0 new, -20 known device. */
public class RegisterInfo {
    /**
     * Only 0 and -20 have a stated meaning; any other value is neither case.
     */
    public int code;
    public String user_name;
}
