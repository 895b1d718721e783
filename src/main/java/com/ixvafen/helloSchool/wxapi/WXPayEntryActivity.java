package com.ixvafen.helloSchool.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ixvafen.helloSchool.presenter.PaySuccessListenerManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果
 * WeChat delivers the pay result here. A successful payment is handed to
 * PaySuccessListenerManager, whose listener was set by RechargeActivity or ZaixianzhifuActivity.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from the server with each order, so none is given here.
        api = WXAPIFactory.createWXAPI(this, null);
        // An intent that is not a WeChat result has nothing to show.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current when a second result is delivered to this instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are not handled; this screen only receives pay results.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * errCode 0 is success; -1 is an error and -2 a cancel by the user.
     */
    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are ignored apart from closing the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                // Only a success reaches the listener; an error or a cancel only shows a toast.
                PaySuccessListenerManager.getInstance(getApplicationContext()).paySuccess();
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        // Finishes after every response, paid or not, so this screen never stays open.
        finish();
    }
}
