// Stand-in for RongCloud IMKit (not available here): IM entry point. Conversations open by an Intent that
// names them (the chat screen itself is the host's); sent messages and user info are kept for reading.
package io.rong.imkit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final List<Message> SENT = new ArrayList<>();
    private static final Map<String, UserInfo> USERS = new HashMap<>();
    private static UserInfo currentUser;

    public static void init(Context context) {
        init(context, null);
    }

    /** Registers the default extension module once, as the IM kit does at start. */
    public static void init(Context context, String key) {
        // The key is ignored here, whereas the IM kit initializes its client with this app key.
        RongExtensionManager manager = RongExtensionManager.getInstance();
        for (IExtensionModule module : manager.getExtensionModules()) {
            if (module instanceof DefaultExtensionModule) return;
        }
        manager.registerExtensionModule(new DefaultExtensionModule());
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUser = userInfo;
        if (userInfo != null) USERS.put(userInfo.getUserId(), userInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) USERS.put(userInfo.getUserId(), userInfo);
    }

    /** Starts ACTION_VIEW rong://<package>/conversation/<type>?targetId=..&title=.. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("RongIM", "no chat screen for " + uri);
        }
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    /** Keeps the message, reports onAttached at once and onSuccess on the main thread. */
    public void sendLocationMessage(final Message message, String pushContent, String pushData,
                                    final IRongCallback.ISendMessageCallback callback) {
        SENT.add(message);
        // Never answers onError, whereas the IM kit reports a failed send there.
        if (callback == null) return;
        callback.onAttached(message);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(message);
            }
        });
    }

    /** Test hook: every message sent so far, oldest first. */
    public static List<Message> getSentMessages() {
        return SENT;
    }

    /** Test hook: the user set by setCurrentUserInfo. */
    public static UserInfo getCurrentUserInfo() {
        return currentUser;
    }

    /** Test hook: the cached info of a user, from setCurrentUserInfo or refreshUserInfoCache. */
    public static UserInfo getUserInfo(String userId) {
        return USERS.get(userId);
    }
}
