// Stand-in for android.util.Log, whose android-all version is native and fails on a plain JVM:
// only the calls that this library makes, each printing its line. Never in the jar.
package android.util;

public final class Log {
    public static int v(String tag, String msg) {
        return println("V", tag, msg);
    }

    public static int i(String tag, String msg) {
        return println("I", tag, msg);
    }

    public static int e(String tag, String msg) {
        return println("E", tag, msg);
    }

    private static int println(String priority, String tag, String msg) {
        String line = priority + "/" + tag + ": " + msg;
        System.out.println(line);
        // Returns characters printed, unlike android.util.Log, which returns bytes written.
        return line.length();
    }
}
