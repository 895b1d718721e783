// Stand-in for RongCloud IMKit (not available here): the chat input bar of one conversation, reduced to
// what plugins use. The chat screen is the host's: it makes one, and hands activity results to onActivityResult.
package io.rong.imkit;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class RongExtension {
    private final Fragment fragment;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private IPluginModule pendingPlugin;
    private int pendingRequestCode = -1;

    public RongExtension(Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /** The plugins of all registered extension modules for this conversation, in registration order. */
    public List<IPluginModule> getPluginModules() {
        List<IPluginModule> plugins = new ArrayList<>();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> list = module.getPluginModules(conversationType);
            if (list != null) plugins.addAll(list);
        }
        return plugins;
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        pendingPlugin = plugin;
        pendingRequestCode = requestCode;
        // The code goes out unchanged, without the IM kit's below-256 check or added plugin index;
        // only the latest plugin awaits a result.
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Hands the result of the activity a plugin started back to that plugin. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IPluginModule plugin = pendingPlugin;
        if (plugin != null && requestCode == pendingRequestCode) {
            pendingPlugin = null;
            pendingRequestCode = -1;
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
