/*
 * Plain fields parsed from the update check's answer: the offered release's download URL and
 * version, plus incompatibleVersion.
 */
package org.sopcast.android.beans;

/** The update check's answer. */
public class UpdateInfo {
    public int incompatibleVersion;
    public ReleaseBean release;

    public static class ReleaseBean {
        public String url;
        public int version;
    }
}
