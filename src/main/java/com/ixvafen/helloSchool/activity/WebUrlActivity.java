/*
 * Web page screen driven by its launching Intent: "title" sets the toolbar title, the int "type"
 * picks what is shown, and "path" gives the address for some types. initAllMembersView turns on
 * JavaScript, turns off zoom, installs a default bridge handler and a bridge client, then branches
 * on type. The back key steps back through the page history before leaving the screen.
 */
package com.ixvafen.helloSchool.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;

import butterknife.Bind;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.BridgeBean;
import com.ixvafen.helloSchool.beans.UserBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.presenter.WebUrlPresenter;

import java.util.HashMap;
import java.util.Map;

public class WebUrlActivity extends ToolBarActivity<WebUrlPresenter> {
    @Bind(R.id.wv_recharge)
    BridgeWebView wv_recharge;
    public String url;
    private AlertDialog dialog;
    @Override
    protected String provideTitle() {
        // Read from the Intent each time the title is asked for; a missing extra gives a null
        // title.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_webview;
    }

    @Override
    public WebUrlPresenter createPresenter() {
        return new WebUrlPresenter();
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        // Messages from page JavaScript that no registered handler takes are passed to
        // myHadlerCallBack.
        wv_recharge.setDefaultHandler(new myHadlerCallBack());
        MyWebViewClient client = new MyWebViewClient(wv_recharge);
        wv_recharge.setWebViewClient(client);
        WebSettings settings = wv_recharge.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        String path = getIntent().getStringExtra("path");
        Log.e("TAG","进入H5加载页");
        // A missing type defaults to 0, which calls getXieYi and loads no page. Type 1 loads a
        // fixed address; types 2 and 8 load the path extra, and the settings screen's agreement
        // row sends 8. Type 3 and any other value load nothing.
        if (getIntent().getIntExtra("type",0)==0){
            getXieYi();
        }else if (getIntent().getIntExtra("type",0)==1){
            url = "http://api-two.example/public/index.php/api.php/Index/guanyuwm";
            wv_recharge.loadUrl(url);
        }else if (getIntent().getIntExtra("type",0)==2){
            wv_recharge.loadUrl(path);
        }else if (getIntent().getIntExtra("type",0)==3){

        }else if (getIntent().getIntExtra("type",0)==8){
            wv_recharge.loadUrl(path);
        }
    }
    /**
     * Sends the xieyi request with userId fixed at 0; the success callback leaves the web view as
     * it is.
     */
    public void getXieYi(){
        Map<String,Object> map = new HashMap<>();
        map.put("userId",0);
        new SubscriberRes<UserBean>(Net.getServices().xieyi(HttpUtils.getMap(map))){
            @Override
            public void onSuccess(UserBean userBean) {

            }

            @Override
            public void completeDialog() {

            }
        };
    }
    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the web view has history, back goes to the previous page and the key is consumed.
        // Only when no history is left does the default handling close the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_recharge.canGoBack()) {
            wv_recharge.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class myHadlerCallBack  extends DefaultHandler{
        @Override
        public void handler(String data, CallBackFunction function) {
            // The JSON payload is parsed into a BridgeBean only when the page supplied a callback,
            // and nothing is sent back through that callback.
            if (function != null) {
                Gson gson = new Gson();
                BridgeBean bridgeBean = gson.fromJson(data,BridgeBean.class);
            }
        }
    }
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }
}
