// Stand-in for RongCloud IMLib (not available here): connect succeeds for any non-empty token.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class RongIMClient {
    private static String token;

    public enum ErrorCode {
        RC_CONN_USER_OR_PASSWD_ERROR
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public abstract static class ConnectCallbackEx {
        public abstract void OnDatabaseOpened(DatabaseOpenStatus status);

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    /** Answers on the main thread: onTokenIncorrect for an empty token, else database opened and onSuccess. */
    public static void connect(final String newToken, final ConnectCallbackEx callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(newToken)) {
                    token = null;
                    if (callback != null) callback.onTokenIncorrect();
                    return;
                }
                token = newToken;
                // Never answers onError, unlike the IM client, which reports connection failures
                // there.
                if (callback != null) {
                    callback.OnDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                    // The stand-in has no token-to-user table, so it reports the token as the user id.
                    callback.onSuccess(newToken);
                }
            }
        });
    }

    /** Test hook: the token of the current connection, or null when not connected. */
    public static String getConnectedToken() {
        return token;
    }
}
