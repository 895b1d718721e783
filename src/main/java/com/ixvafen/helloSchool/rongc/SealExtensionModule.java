/*
 * Supplies the chat input extension's plugin list, replacing the default set with image, file and
 * the custom location plugin.
 */
package com.ixvafen.helloSchool.rongc;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.DestructPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：我的模块扩展
 */

public class SealExtensionModule extends DefaultExtensionModule {

    @Override
    public List getPluginModules(Conversation.ConversationType conversationType) {
        // A new list and new plugin instances are built on each call, and the conversation type is
        // not consulted, so every conversation gets the same set.
        List pluginModuleList = new ArrayList();
        IPluginModule imagePlugin = new ImagePlugin();
        IPluginModule destructPlugin = new DestructPlugin();
        IPluginModule locationPlugin = new GaoDeLocationPlugin();
        IPluginModule filePlugin = new FilePlugin();

        // The add order fixes the list order: image, then file, then location.
        pluginModuleList.add(imagePlugin);
        pluginModuleList.add(filePlugin);
        pluginModuleList.add(locationPlugin);
        return pluginModuleList;
    }
}
