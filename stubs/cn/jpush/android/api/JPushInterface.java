// Stand-in for JPush (not available here): keeps the alias and answers gotResult(0, alias, tags).
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    private static boolean initialized;
    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        initialized = true;
    }

    /** Keeps the alias and answers code 0 on the main thread. */
    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        alias = newAlias;
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always answers code 0 here, while JPush itself can report failure codes.
                callback.gotResult(0, newAlias, tags);
            }
        });
    }

    /** Test hook: whether init was called. */
    public static boolean isInitialized() {
        return initialized;
    }

    /** Test hook: the alias last set. */
    public static String getAlias() {
        return alias;
    }
}
