/*
 * Hosts the three bottom tabs of the main screen and sets up chat and push for the stored user.
 * onCreate binds the views, picks up any restored tab fragments, shows tab 0, queues the push
 * alias and connects the chat client with the stored token. Taps reach tab, which recolours the
 * labels and icons and calls setSelect, the one place that creates, shows and hides the tab
 * fragments under the tags "0", "1" and "2". The alias is set through mHandler, which re-posts it
 * for as long as the push service reports a timeout. Back opens a confirm dialog whose positive
 * button finishes the activity.
 */
package com.ixvafen.helloSchool.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.fragment.HomeFragment;
import com.ixvafen.helloSchool.fragment.IssueBillment;
import com.ixvafen.helloSchool.fragment.MyFragment;
import com.ixvafen.helloSchool.utils.ActivityUtil;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.UserUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.Set;

public class MainActivity extends AppCompatActivity {
    // 首页
    @Bind(R.id.m_shouye)
    LinearLayout m_shouye;
    @Bind(R.id.m_shouyetu)
    ImageView m_shouyetu;
    @Bind(R.id.m_shouyezi)
    TextView m_shouyezi;
    // 发单
    @Bind(R.id.m_fadan)
    LinearLayout m_fadan;
    @Bind(R.id.m_fadantu)
    ImageView m_fadantu;
    @Bind(R.id.m_fadanzi)
    TextView m_fadanzi;
    // 我的
    @Bind(R.id.m_wode)
    LinearLayout m_wode;
    @Bind(R.id.m_wodetu)
    ImageView m_wodetu;
    @Bind(R.id.m_wodezi)
    TextView m_wodezi;
    /**
     * Set in onCreate to the most recently created instance; as a static field it keeps that
     * instance reachable for the life of the process.
     */
    public static Activity mMainActivity;
    String username = "";
    String avatar = "";
  /**
   * The what code that mHandler matches to run the alias call; the first request and each retry
   * both use it.
   */
  private static final int MSG_SET_ALIAS = 1001;
    public static String hads = "0";
    /**
     * Each tab fragment stays null until its tab is first shown or a restored one is found by tag,
     * which is what hideFragment and setSelect test.
     */
    private Fragment mTab01;
    private Fragment mTab02;
    private Fragment mTab03;
    public static String pwdhad = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_main);
        // Must follow setContentView, because binding looks the annotated views up in the layout
        // that call installs.
        ButterKnife.bind(this);
        ActivityUtil.addActivity(this);
        mMainActivity = this;
        // Tabs restored from saved state (rotation, process restore) are taken up again, so they
        // are shown or hidden rather than covered by new ones.
        FragmentManager fm = getSupportFragmentManager();
        mTab01 = fm.findFragmentByTag("0");
        mTab02 = fm.findFragmentByTag("1");
        mTab03 = fm.findFragmentByTag("2");
        // Shows the tab 0 fragment; the tab bar colours and icons are not changed here, only in
        // tab.
        setSelect(0);
        // Goes through mHandler, the same path the timeout retry uses.
        setAlias();
        // Connects with the stored token; every callback is empty, so a failed or rejected
        // connection is neither reported nor retried here.
        RongIMClient.connect(UserUtil.getToken(), new RongIMClient.ConnectCallbackEx() {
            @Override
            public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }

            @Override
            public void onSuccess(String s) {  }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
            @Override
            public void onTokenIncorrect() {

            }
        });
        // Builds the chat profile from the stored user's member id, name and avatar, the avatar
        // passed through TextUtil.getImagePaths before it is parsed as a Uri.
        UserInfo userInfo = new UserInfo(UserUtil.getUser().memberId, UserUtil.getUser().username, Uri.parse(TextUtil.getImagePaths(UserUtil.getUser().avatar)));
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(getBaseContext());
    }
    private void setAlias() {
        // The member id is the alias sent to JPush.
        String alias = UserUtil.getUser().memberId;
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 is success and 6002 a timeout, as the log lines state; only the timeout is
            // retried, and any other code is logged and dropped.
            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success");
                    break;
                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // Re-posts the same alias after 1000 * 60 = 60000 ms; this repeats without
                    // limit while each attempt times out, and onDestroy clears any retry still
                    // pending.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS,alias), 1000 * 60);
                    break;
                default:
                    Log.e("TAG", "Failed with errorCode = " + code);
            }
        }

    };
    /**
     * Created with no Looper argument, so it uses the looper of the thread that builds the
     * activity, the main thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // msg.obj carries the alias string posted by setAlias or by the retry; tags are
                // passed as null.
                case MSG_SET_ALIAS:
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),(String)msg.obj,null, mAliasCallback);
                    break;
                default:
                    Log.e("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * m_fadantu is listed as well as m_fadan, and both cases below set the same state, so a tap on
     * either selects tab 1.
     */
    @OnClick({R.id.m_shouye, R.id.m_fadan, R.id.m_fadantu, R.id.m_wode})
    public void tab(View view){
        // Each case gives the chosen tab the theme_blue1 label and its variant 1 icon, resets the
        // other two to theme_font and variant 0, then switches fragments.
        switch (view.getId()){
            case R.id.m_shouye:
                m_shouyezi.setTextColor(getResources().getColor(R.color.theme_blue1));
                m_fadanzi.setTextColor(getResources().getColor(R.color.theme_font));
                m_wodezi.setTextColor(getResources().getColor(R.color.theme_font));
                m_shouyetu.setImageResource(R.mipmap.home_home1);
                m_fadantu.setImageResource(R.mipmap.home_fadan0);
                m_wodetu.setImageResource(R.mipmap.home_my0);
                setSelect(0);
                break;
            case R.id.m_fadan://发单
                m_shouyezi.setTextColor(getResources().getColor(R.color.theme_font));
                m_fadanzi.setTextColor(getResources().getColor(R.color.theme_blue1));
                m_wodezi.setTextColor(getResources().getColor(R.color.theme_font));
                m_shouyetu.setImageResource(R.mipmap.home_home0);
                m_fadantu.setImageResource(R.mipmap.home_fadan1);
                m_wodetu.setImageResource(R.mipmap.home_my0);
                setSelect(1);

                break;
            case R.id.m_fadantu://发单
                m_shouyezi.setTextColor(getResources().getColor(R.color.theme_font));
                m_fadanzi.setTextColor(getResources().getColor(R.color.theme_blue1));
                m_wodezi.setTextColor(getResources().getColor(R.color.theme_font));
                m_shouyetu.setImageResource(R.mipmap.home_home0);
                m_fadantu.setImageResource(R.mipmap.home_fadan1);
                m_wodetu.setImageResource(R.mipmap.home_my0);
                setSelect(1);
                break;
            case R.id.m_wode:
                m_shouyezi.setTextColor(getResources().getColor(R.color.theme_font));
                m_fadanzi.setTextColor(getResources().getColor(R.color.theme_font));
                m_wodezi.setTextColor(getResources().getColor(R.color.theme_blue1));
                m_shouyetu.setImageResource(R.mipmap.home_home0);
                m_fadantu.setImageResource(R.mipmap.home_fadan0);
                m_wodetu.setImageResource(R.mipmap.home_my1);
                setSelect(2);
                break;
        }
    }
    /**
     * Hides every tab created so far, then adds the chosen one on first use or shows it again, all
     * in one transaction; for example, going to tab 1 for the first time from tab 0 hides mTab01
     * and adds a new IssueBillment tagged "1". An index other than 0, 1 or 2 only hides, leaving
     * the container empty.
     */
    private void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (mTab01 == null) {
                    mTab01 = new HomeFragment();
                    // The tag matches the lookup in onCreate, so this fragment is found again
                    // after a restore.
                    transaction.add(R.id.fl_content, mTab01, "0");
                } else {
                    transaction.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new IssueBillment();
                    transaction.add(R.id.fl_content, mTab02, "1");
                } else {
                    transaction.show(mTab02);
                }
                break;
            case 2:
                if (mTab03 == null) {
                    mTab03 = new MyFragment();
                    transaction.add(R.id.fl_content, mTab03, "2");
                } else {
                    transaction.show(mTab03);
                }
                break;
        }
        // commit schedules the changes on the main thread; they are not applied before this method
        // returns.
        transaction.commit();
    }

    /**
     * A tab that was never opened has no fragment yet, so each hide is guarded by a null check.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
        if (mTab03 != null) {
            transaction.hide(mTab03);
        }
    }
    @Override
    protected void onDestroy() {
        // Drops pending alias retries, which would otherwise hold this screen after it is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key opens the exit dialog; the method never calls super and returns false
        // for every key.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // A new dialog is built on each back press, and both buttons share listener.
            AlertDialog isExit = new AlertDialog.Builder(this).create();
            isExit.setTitle("系统提示");
            isExit.setMessage("确定要退出吗？");
            // 监听, 处理dialog点击事件
            isExit.setButton("确定",listener);
            isExit.setButton2("取消",listener);
            isExit.show();
        }
        return false;
    }
    /**
     * Only the positive button acts; a tap on either button also dismisses the dialog.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE://确定button的id
                    finish();//关闭当前页面
                    break;
                case AlertDialog.BUTTON_NEGATIVE://取消button的id
                    break;
            }//BUTTON1与BUTTON2没有专门的id，顺序是BUTTON_POSITIVE、BUTTON_NEGATIVE、BUTTON_NEUTRAL。
        }
    };
    //获取androidid
    public String getAndroid(){
        // Reads the Settings.Secure ANDROID_ID through this activity's content resolver.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    //需要权限
    public static synchronized String getDeviceId(Context context) {
        // Uses the caller's context rather than this activity; getDeviceId needs the phone-state
        // permission.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
    }
}
