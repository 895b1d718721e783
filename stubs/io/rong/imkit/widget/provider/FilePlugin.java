// Stand-in for RongCloud IMKit (not available here): the file plugin; opens the system file picker.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class FilePlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return new ColorDrawable(Color.GRAY);
    }

    @Override
    public String obtainTitle(Context context) {
        return "文件";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The IM kit opens its own file manager screen here.
        extension.startActivityForPluginResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), 2, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Sending files is the chat screen's part, which is not rebuilt here.
    }
}
