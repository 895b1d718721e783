/*
 * A chat extension plugin that lets the user pick a location and send it as a location message.
 * When clicked, it records the conversation type and target id, then either opens
 * SendLocationActivity for a result or shows a toast asking for GPS and network. onActivityResult
 * reads the coordinates, address and map URI from the returned intent. It then sends a
 * LocationMessage to the target recorded earlier, so onClick must run before a result can be used.
 */
package com.ixvafen.helloSchool.rongc;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.SendLocationActivity;
import com.ixvafen.helloSchool.base.BaseApp;
import com.ixvafen.helloSchool.utils.ToolsUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

/**
 * Description：发送当前位置
 */
public class GaoDeLocationPlugin implements IPluginModule {


    private  String targetId;
    private Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ext_plugin_location_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "发送位置";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {

        // The conversation type and target are stored in fields because onActivityResult receives
        // only the intent and must know where to send the message.
        conversationType=extension.getConversationType();
        targetId=extension.getTargetId();//会话目标id

        // Opens the picker only when ToolsUtils.isOPen returns true for the application context,
        // and marks the launch with from=liaotian and request code 5.
        if(ToolsUtils.isOPen(BaseApp.getContext())) {
            extension.startActivityForPluginResult(new Intent(currentFragment.getActivity(), SendLocationActivity.class).putExtra("from", "liaotian"), 5, this);
        }else{
            ToolsUtils.toast(BaseApp.getContext(),"请打开GPS和网络后重试！");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // A null intent, such as one from a cancelled picker, skips sending entirely.
        if(intent!=null) {

            // Missing coordinate extras default to 0, so a result without them sends a location at
            // latitude 0 and longitude 0.
            double latitude = intent.getDoubleExtra("latitude",0);
            double longitude = intent.getDoubleExtra("longitude", 0);
            String address = intent.getStringExtra("address");
            String locuri = intent.getStringExtra("locuri");
            Log.e("TAG", "位置=" + locuri);
            // 构建位置消息实体类
            LocationMessage locationMessage = LocationMessage.obtain(latitude,longitude,address, Uri.parse(locuri));

            // The message is built from the stored target and type, and all three callbacks are
            // empty, so the outcome of the send causes no further action here.
            RongIM.getInstance().sendLocationMessage(Message.obtain(targetId,conversationType,locationMessage), null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {

                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }
            });


            }
        }

    }
