// Stand-in for ShareSDK (not available here): a sign-in platform (QQ, WeChat). showUser signs in the
// identity set with ShareSDK.setIdentity, else answers onCancel.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount(boolean removeCookie) {
        db.set(null, null, null);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here, while ShareSDK uses it to turn client sign-in off.
     */
    public void SSOSetting(boolean disable) {
    }

    /** Answers on the main thread, as the user's sign-in returns later. */
    public void showUser(String account) {
        final String[] identity = ShareSDK.getIdentity(name);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (identity == null) {
                    listener.onCancel(Platform.this, ACTION_USER_INFOR);
                    return;
                }
                db.set(identity[0], identity[1], identity[2]);
                HashMap<String, Object> res = new HashMap<>();
                res.put("id", identity[0]);
                res.put("nickname", identity[1]);
                res.put("icon", identity[2]);
                listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
            }
        });
    }
}
