/*
 * Splash screen that asks for camera, storage, phone-state and coarse-location permissions and
 * then, while a network is available, fades in its layout, waits TIME ms and moves on to the
 * intro, a silent re-login or the login screen. A denied permission closes it. With no network,
 * into() shows a dialog that can open the wireless settings; that click sets toSettings, and
 * onResume reads it to run into() again once. Every exit path goes through startActivityForAnim,
 * which also finishes this activity so it never stays on the back stack.
 */
package com.ixvafen.helloSchool.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.BaseApp;
import com.ixvafen.helloSchool.beans.UserBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.utils.NetManager;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 *  欢迎页面
 */
public class WelcomeActivity extends Activity{

    private Context context;		                                        //上下文
    /**
     * Milliseconds handed to Handler.postDelayed after the fade animation ends.
     */
    private static int TIME = 1500;	                                        //欢迎界面的时间1.5s
    private NetManager netManager;	                                        //网络管理
    private View view;                                                      //加载页面
    /**
     * Set only after the settings screen was actually launched, and cleared in onResume before
     * calling into(), so each trip to settings re-runs the check exactly once.
     */
    private boolean toSettings;                                             //去了网络设置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept in a field because into() starts the fade animation on this root view.
        view = View.inflate(this, R.layout.ui_activity_welcome, null);
        setContentView(view);

        //初始化数据
        context = this;
        netManager = new NetManager(context);
        // Nothing moves forward until onGrant runs into(); onDenied finishes the activity, so a
        // refused permission ends the app start here.
        PermissionCompat.create(this)
                .permissions(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION}
                ).retry(true).callBack(new OnRequestPermissionsCallBack() {
            @Override
            public void onGrant() {//同意了
                into();
            }
            @Override
            public void onDenied(String permission, boolean retry) {//禁止了
                finish();
            }
        }).build().request();
    }

    /**
     * Back from the network settings that the no-network dialog opened: the network is checked
     * again, so the start goes on (or the dialog comes back).
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (toSettings) {
            toSettings = false;
            into();
        }
    }

    /**
     * 动画结束后延时1.5秒，进入下一界面
     */
    private void into(){
        // The network check happens on every call, including the repeat from onResume, so the
        // dialog reappears if settings were left without a connection.
        if(netManager.isOpenNetwork()){//有网络
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
            view.startAnimation(anim);
            // The listener only acts in onAnimationEnd; the other two callbacks are intentionally
            // empty.
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The Handler is created on the main thread inside the animation callback, so
                    // run() also executes on it, TIME ms after the fade finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Routing: an empty intro flag in the app model opens IntroActivity;
                            // otherwise a stored user with a non-empty memberId triggers
                            // againLogin(), and anything else opens LoginActivity.
                            if(StringUtil.isEmpty(BaseApp.getModel().getIsIntro()))
                                startActivityForAnim(IntroActivity.class);
                            else{
                                if((UserUtil.getUser()!=null&&!StringUtil.isEmpty(UserUtil.getUser().memberId)))
                                    againLogin();
                                else
                                    startActivityForAnim(LoginActivity.class);
                            }
                        }
                    }, TIME);
                }
                @Override
                public void onAnimationRepeat(Animation animation) { }
                @Override
                public void onAnimationStart(Animation animation) { }
            });
        }else{//没有网络	
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("没有可用的网络");
            builder.setMessage("是否对网络进行设置?");		
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {				
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent intent = null;
                        // Levels above 10 use the standard wireless-settings action; older ones
                        // name the settings component directly. The SDK string is parsed, so any
                        // failure here lands in the catch block.
                        if(Integer.valueOf(Build.VERSION.SDK)>10)
                            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        else{
                            intent = new Intent();
                            ComponentName component = new  ComponentName("com.android.settings","com.android.settings.WirelessSettings");
                            intent.setComponent(component);
                            intent.setAction("android.intent.action.VIEW");						
                        }						
                        startActivity(intent);
                        // Set after startActivity, so if the launch throws the flag stays false
                        // and onResume will not re-run into().
                        toSettings = true;
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });	
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {				
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling the dialog ends the splash screen without navigating anywhere.
                    finish();
                }
            });		
            // The start now waits until one of the two buttons is pressed.
            builder.show();
        }
    }

    /**
     * Refreshes the stored session by sending the saved memberId and logincode through
     * HttpUtils.getMap to the my service; constructing the SubscriberRes is the whole call.
     * Precondition: UserUtil.getUser() is non-null, which the caller in into() checks.
     */
    public void againLogin(){
        Map<String, String> map =new HashMap<>();
        map.put("memberId",UserUtil.getUser().memberId);
        map.put("code",UserUtil.getUser().logincode);
        new SubscriberRes<UserBean>(Net.getServices().my(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean userBean) {
                // The returned user replaces the stored one before MainActivity opens, so the main
                // screen reads fresh data.
                UserUtil.putUser(userBean);
                startActivityForAnim(MainActivity.class);
                finish();
            }

            @Override
            public void completeDialog() {
                // When completeDialog is called the user is sent back to the login screen instead
                // of the main screen.
                startActivityForAnim(LoginActivity.class);
                finish();
            }
        };
    }

    /**
     * 获取Android ID
     */
    public String getAndroid() {
        // Returns the ANDROID_ID value from the secure settings table.
        return Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

    }

    /**
     * 获取imei
     */
    public static  synchronized String getDeviceId(Context context) {
        // Reads the IMEI through TelephonyManager; it needs the READ_PHONE_STATE permission that
        // onCreate requests.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
    /**
     * Starts the target activity, applies the right-to-left slide (overridePendingTransition must
     * follow startActivity), then finishes this screen so Back does not return to the splash.
     */
    private void startActivityForAnim(Class clazz){
        startActivity(new Intent(this,clazz));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        finish();
    }

}
