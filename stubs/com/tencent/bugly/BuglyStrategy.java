// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly;

/** Start-up options read by biz.b_2.c (bugly.glue.BuglyInitTask). */
public class BuglyStrategy {
    /** Only this activity's lifecycle events are recorded (null: every activity); becomes biz.b_2.l. */
    public Class<?> userInfoActivity;
    /** Whether user-info (launch and session) records are handed over; becomes biz.b_2.m. */
    public boolean enableUserInfo = true;
}
