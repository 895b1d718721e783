// Stand-in for RongCloud IMKit (not available here): the burn-after-reading plugin (the app never adds it).
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

/**
 * IMKit's burn-after-reading plugin is shown here as a plain gray square with a fixed title.
 */
public class DestructPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return new ColorDrawable(Color.GRAY);
    }

    @Override
    public String obtainTitle(Context context) {
        return "阅后即焚";
    }

    /**
     * This stub ignores a tap, unlike IMKit, whose plugin switches the chat bar into
     * burn-after-reading mode.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
