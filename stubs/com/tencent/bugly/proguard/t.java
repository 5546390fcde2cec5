// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.proguard;

/** Told whether a hand-over to the in-memory store p finished (CrashListCallback, UserInfoCallback). */
public interface t {
    void a(boolean success);
}
