// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport.crash.anr;

import app.crash.anr.TraceFileEventCallback;
import app.crash.anr.TraceFileFilter;

import com.tencent.bugly.proguard.x;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads Android ANR trace files ("----- pid N at DATE -----" ... "----- end N -----" blocks). */
public final class TraceFileHelper {
    private static final Pattern PROCESS_START = Pattern.compile("^----- pid (\\d+) at (\\S+ \\S+) -----");
    private static final Pattern PROCESS_END = Pattern.compile("^----- end (\\d+) -----");
    private static final Pattern THREAD = Pattern.compile("^\"(.*?)\".*\\btid=(\\d+)\\s+(\\S+).*");
    private static final String CMD_LINE = "Cmd line: ";

    private TraceFileHelper() {
    }

    /** What was read of one process's dump. */
    public static class a_2 {
        /** Dump time (ms). */
        public long a;
        /** Process name. */
        public String b;
        /** Process id. */
        public long c;
        /** Thread name -> { state, stack, tid }. */
        public Map<String, String[]> d;
    }

    /** Told what is read; each answer says whether to go on (see readTraceFile). */
    public interface b_2 {
        /** A thread of a process whose threads are wanted; false stops the reading. */
        boolean a(String threadName, int tid, String state, String stack);

        /** A process's dump starts; false skips its threads. */
        boolean a(long time, long pid, String processName);

        /** A process's dump ends; false stops the reading. */
        boolean a(long pid);
    }

    /** The first dump in path (its threads too, unless headerOnly), or null. */
    public static a_2 readFirstDumpInfo(String path, boolean headerOnly) {
        a_2 info = new a_2();
        readTraceFile(path, new TraceFileEventCallback(info, headerOnly));
        return info.a > 0L && info.c > 0L && info.b != null ? info : null;
    }

    /** The first dump of processName in path (its threads too, unless headerOnly), or null. */
    public static a_2 readTargetDumpInfo(String processName, String path, boolean headerOnly) {
        a_2 info = new a_2();
        readTraceFile(path, new TraceFileFilter(info, processName, headerOnly));
        return info.a > 0L && info.c > 0L && info.b != null ? info : null;
    }

    /** Reads path, telling callback each process start, thread and process end. */
    public static void readTraceFile(String path, b_2 callback) {
        if (path == null || callback == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            boolean inProcess = false;
            boolean wantThreads = false;
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher start = PROCESS_START.matcher(line);
                if (start.find()) {
                    long pid = Long.parseLong(start.group(1));
                    long time = parseTime(start.group(2));
                    String name = null;
                    while ((line = reader.readLine()) != null && !line.trim().isEmpty()) {
                        if (line.startsWith(CMD_LINE)) {
                            name = line.substring(CMD_LINE.length()).trim();
                            break;
                        }
                    }
                    inProcess = true;
                    wantThreads = callback.a(time, pid, name);
                    continue;
                }
                Matcher end = PROCESS_END.matcher(line);
                if (end.find()) {
                    inProcess = false;
                    if (!callback.a(Long.parseLong(end.group(1)))) {
                        return;
                    }
                    continue;
                }
                Matcher thread = THREAD.matcher(line);
                if (inProcess && wantThreads && thread.matches()) {
                    StringBuilder stack = new StringBuilder();
                    while ((line = reader.readLine()) != null && !line.trim().isEmpty()) {
                        stack.append(line).append('\n');
                    }
                    if (!callback.a(thread.group(1), Integer.parseInt(thread.group(2)), thread.group(3),
                            stack.toString())) {
                        return;
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            x.a(e);
        }
    }

    private static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }
}
