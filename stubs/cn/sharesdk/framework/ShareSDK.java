// Stand-in for ShareSDK (not available here): hands out platforms; a run or test sets who signs in.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static final Map<String, String[]> IDENTITIES = new HashMap<>();

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        if (QQ.NAME.equals(name)) return new QQ();
        if (Wechat.NAME.equals(name)) return new Wechat();
        return new Platform(name);
    }

    /** Test hook: the account that signs in on platform name (QQ.NAME, Wechat.NAME); a null id removes it. */
    public static void setIdentity(String platformName, String userId, String userName, String userIcon) {
        if (userId == null) IDENTITIES.remove(platformName);
        else IDENTITIES.put(platformName, new String[]{userId, userName, userIcon});
    }

    /** Test hook: no account signs in anywhere. */
    public static void clearIdentities() {
        IDENTITIES.clear();
    }

    static String[] getIdentity(String platformName) {
        return IDENTITIES.get(platformName);
    }
}
