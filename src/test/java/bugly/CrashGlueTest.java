/*
 * Checks the crash-report glue by driving SopCast's lifecycle through ActivityController and then
 * reading static records from the report library's classes. sopCastEvents counts the lines in
 * a_2.b().C that carry SopCast's class name between double spaces. lastSession returns the latest
 * type-4 record in b_2.a. Tests set b_2.f, b_2.g and b_2.h directly.
 */
package bugly;

import static org.junit.Assert.*;
import static org.sopcast.android.AppHarness.waitFor;

import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.crashreport.biz.b_2;
import com.tencent.bugly.crashreport.common.info.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.sopcast.android.SopCast;

/** Job 17: the crash-reporting glue (bugly.glue, app.crash) against the Bugly stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CrashGlueTest {
    private static long sopCastEvents() {
        return a_2.b().C.stream().filter(line -> line.contains("  " + SopCast.class.getName() + "  ")).count();
    }

    private static UserInfoBean lastSession() {
        return b_2.a.records().stream().filter(r -> r.type == 4).reduce((a, b) -> b).orElse(null);
    }

    /** Resumes after a pause of 31 s. */
    private static void resumeLater(ActivityController<SopCast> controller) {
        controller.pause();
        // Lowering b_2.h by 31000 between pause and resume gives the 31 s gap without sleeping.
        b_2.h -= 31000;
        controller.resume();
    }

    @Test
    public void theLaunchStartsReportingAndSopCastsLifecycleIsRecorded() {
        assertTrue(waitFor(() -> b_2.a != null && b_2.a.records().stream().anyMatch(r -> r.type == 1)));
        long before = sopCastEvents();
        ActivityController<SopCast> controller = Robolectric.buildActivity(SopCast.class).setup();
        // setup() adds two SopCast lines and pause, stop and destroy add two more.
        assertEquals(before + 2, sopCastEvents());
        assertEquals(SopCast.class.getName(), a_2.b().p);
        controller.pause().stop().destroy();
        assertEquals(before + 4, sopCastEvents());
        assertFalse(a_2.b().foreground);
    }

    @Test
    public void aResumeAfterALongPauseStartsASessionAndEveryTenthHandsTheRecordsOver() {
        ActivityController<SopCast> controller = Robolectric.buildActivity(SopCast.class).setup();
        int sessions = b_2.g;
        // A pause followed at once by a resume leaves b_2.g unchanged.
        controller.pause().resume();
        assertEquals(sessions, b_2.g);
        // With b_2.g at 9, the long pause takes it to 10 and the new type-4 record has f above 0;
        // the next record has f equal to 0.
        b_2.g = 9;
        UserInfoBean ninth = lastSession();
        resumeLater(controller);
        assertEquals(10, b_2.g);
        assertTrue(waitFor(() -> lastSession() != ninth && lastSession().f > 0));
        UserInfoBean tenth = lastSession();
        resumeLater(controller);
        assertTrue(waitFor(() -> lastSession() != tenth));
        assertEquals(0, lastSession().f);
        b_2.f = 60000; // a configured interval replaces the default 30 s
        resumeLater(controller);
        b_2.f = 0;
        // b_2.g reached 11 on the second long resume and stays at 11 for the 31 s gap while b_2.f
        // is 60000.
        assertEquals(11, b_2.g);
    }
}
