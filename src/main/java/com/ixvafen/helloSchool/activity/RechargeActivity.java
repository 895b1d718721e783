/*
 * Recharge screen where the user picks one of four preset amounts or types one, chooses a payment
 * channel, then submits. message is the one click entry point: tile taps call change to restyle
 * the tiles and fill cz_shuru, channel taps set paytype, and the submit tap validates and calls
 * pay. pay sends the amount, channel and stored user identifiers through
 * Net.getServices().recharge. Depending on which fields the response carries, it passes an order
 * string to the Alipay SDK on a worker thread or builds a WeChat PayReq. Alipay results come back
 * through mHandler on the main thread, which closes the screen on success.
 */
package com.ixvafen.helloSchool.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.RechargeBean;
import com.ixvafen.helloSchool.beans.ZaixianzhifuBean;
import com.ixvafen.helloSchool.network.HttpUtils;
import com.ixvafen.helloSchool.network.Net;
import com.ixvafen.helloSchool.network.SubscriberRes;
import com.ixvafen.helloSchool.presenter.OnPaySuccessListener;
import com.ixvafen.helloSchool.presenter.PaySuccessListenerManager;
import com.ixvafen.helloSchool.presenter.RechargePresenter;
import com.ixvafen.helloSchool.utils.AuthResult;
import com.ixvafen.helloSchool.utils.PayResult;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class RechargeActivity extends ToolBarActivity<RechargePresenter> implements EntityView<RechargeBean> {
	
	/**
	 * Empty until a channel is tapped, and the submit check treats empty as no channel chosen; it
	 * then holds "1" or "2" and is sent as the paytype parameter.
	 */
	String paytype="";
	/**
	 * Written only in the submit branch, with the untrimmed amount text that is passed to pay.
	 */
	String moneys="";
	
	@Override
	protected String provideTitle() {
		return "充值";
	}

	@Override
	protected String provideButton() {
		return null;
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.ui_activity_chongzhi;
	}

	@Override
	public RechargePresenter createPresenter() {
		return new RechargePresenter();
	}

	@OnClick({ R.id.cz_head, R.id.cz_fanhui, R.id.cz_jineone, R.id.cz_jinetwo, R.id.cz_jinethree, R.id.cz_jinefour,
			R.id.cz_weixin, R.id.cz_zhifubao, R.id.cz_lijichongzhi })
	protected void message(View v) {
		// Every branch except default hides the soft keyboard, so tapping a tile, a channel or the
		// back arrow while typing an amount closes the keyboard.
		switch ( v.getId() ) {
		case R.id.cz_head://点击背景隐藏键盘
			softKeyboard();
			break;
		case R.id.cz_fanhui://返回
			softKeyboard();
			finishActivity();
			break;
		case R.id.cz_jineone://点击充值金额
			change(cz_jineone,cz_jineonefu,cz_jineoneshu);
			cz_shuru.setText("10");
			softKeyboard();
			break;
		// Example: tapping cz_jinetwo resets all four tiles, highlights the second one and writes
		// 50 into cz_shuru, replacing anything the user typed.
		case R.id.cz_jinetwo://点击充值金额
			change(cz_jinetwo,cz_jinetwofu,cz_jinetwoshu);
			cz_shuru.setText("50");
			softKeyboard();
			break;
		case R.id.cz_jinethree://点击充值金额
			change(cz_jinethree,cz_jinethreefu,cz_jinethreeshu);
			cz_shuru.setText("100");
			softKeyboard();
			break;
		case R.id.cz_jinefour://点击充值金额
			change(cz_jinefour,cz_jinefourfu,cz_jinefourshu);
			cz_shuru.setText("200");
			softKeyboard();
			break;
		case R.id.cz_weixin://点击微信充值
			// The two check images are swapped so only the chosen channel shows the selected
			// image; "2" is sent for this channel and "1" for cz_zhifubao.
			cz_zhifubaoqueren.setImageResource(R.mipmap.pay_xuanzhong0);
			cz_weixinqueding.setImageResource(R.mipmap.pay_xuanzhong1);
			softKeyboard();
			paytype="2";
			break;
		case R.id.cz_zhifubao://点击支付宝充值
			cz_zhifubaoqueren.setImageResource(R.mipmap.pay_xuanzhong1);
			cz_weixinqueding.setImageResource(R.mipmap.pay_xuanzhong0);
			softKeyboard();
			paytype="1";
			break;
		case R.id.cz_lijichongzhi://点击直接充值
			// The amount is checked before the channel, so with both missing only the amount
			// prompt shows; whitespace-only text counts as empty, but the text handed to pay below
			// is not trimmed.
			if ( StringUtil.isEmpty(cz_shuru.getText().toString().trim()) ) {
				ToolsUtils.toast(getContext(), "请输入充值的金额");
			}else if ( StringUtil.isEmpty(paytype) ) {
				ToolsUtils.toast(getContext(), "请选择充值方式");
			}else{
				moneys = cz_shuru.getText().toString();
				pay(moneys,paytype);
			}
			break;
		default:
			break;
		}
	}
	
	public void softKeyboard() {  //获取inputmanager
		// Asks the input method service to hide the keyboard for the window that holds cz_shuru;
		// the null check skips this when the service lookup returns nothing.
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);  
		if (imm != null) {  
			imm.hideSoftInputFromWindow(cz_shuru.getWindowToken(), 0); //强制隐藏键盘  
		}  
	}

	/**
	 * 控件切换
	 */
	private void change(LinearLayout tile,TextView currencySign,TextView amountText){
		//初始化布局背景色
		cz_jineonefu.setTextColor(getResources().getColor(R.color.theme_blue1));
		cz_jineoneshu.setTextColor(getResources().getColor(R.color.theme_blue1));
		cz_jineone.setBackground(getResources().getDrawable(R.drawable.radius_solid_lgarys5));
		
		cz_jinetwofu.setTextColor(getResources().getColor(R.color.theme_blue1));
		cz_jinetwoshu.setTextColor(getResources().getColor(R.color.theme_blue1));
		cz_jinetwo.setBackground(getResources().getDrawable(R.drawable.radius_solid_lgarys5));
		
		cz_jinethreefu.setTextColor(getResources().getColor(R.color.theme_blue1));
		cz_jinethreeshu.setTextColor(getResources().getColor(R.color.theme_blue1));
		cz_jinethree.setBackground(getResources().getDrawable(R.drawable.radius_solid_lgarys5));

		cz_jinefourfu.setTextColor(getResources().getColor(R.color.theme_blue1));
		cz_jinefourshu.setTextColor(getResources().getColor(R.color.theme_blue1));
		cz_jinefour.setBackground(getResources().getDrawable(R.drawable.radius_solid_lgarys5));
		
		// All four tiles are reset above first, so after a tap at most one stays highlighted; with
		// any argument null the reset stands and no tile is highlighted.
		if (tile != null && currencySign != null && amountText != null) {
			currencySign.setTextColor(getResources().getColor(R.color.white));
			amountText.setTextColor(getResources().getColor(R.color.white));
			tile.setBackgroundResource(R.drawable.radius_solid_blue5);
		}
	}
	
	public static Object mActivity;
	@Override
	protected void initAllMembersView() {
		super.initAllMembersView();
		// The amount starts at 10 without calling change, so no tile looks selected until the user
		// taps one.
		cz_shuru.setText("10");
		// The balance shown comes from the launching Intent's "money" extra.
		tv_yue.setText(getIntent().getStringExtra("money"));
		
		// Registers a callback that finishes this screen when paySuccess fires; mHandler only
		// closes the screen for Alipay results.
		PaySuccessListenerManager paySuccessListenerManager = new PaySuccessListenerManager(this);
		paySuccessListenerManager.getInstance(this).setOnPaySuccessListener(new OnPaySuccessListener() {

			@Override
			public void paySuccess() {
				RechargeActivity.this.finishActivity();
			}
		});

	}
	
	/**
	 * Left empty: RechargeBean data is not rendered here, and recharge responses are handled by
	 * the subscriber in pay.
	 */
	@Override
	public void model(RechargeBean datas) {

	}
	
	//充值
	public void pay(String money, String paytype){
		// memberId and code are read from the stored user at call time; all four values travel as
		// strings through HttpUtils.getMap.
		Map<String, String>map=new HashMap<>();
		map.put("moneys", money);
		map.put("paytype", paytype);
		map.put("memberId", UserUtil.getUser().memberId);
		map.put("code", UserUtil.getUser().logincode);

		new SubscriberRes<ZaixianzhifuBean>(Net.getServices().recharge(HttpUtils.getMap(map))) {
			
			// The response chooses the channel: a non-empty orderString goes to Alipay, otherwise
			// a non-null appid goes to WeChat, and with neither field set no payment starts and
			// nothing is shown.
			@Override
			public void onSuccess(ZaixianzhifuBean t) {
				
				//支付宝
				if(!StringUtil.isEmpty(t.orderString)){
					final String orderInfo=t.orderString;
					Log.e("TAG", t.orderString);
					
					Runnable payRunnable = new Runnable() {

						@Override
						public void run() {
							// payV2 returns only once the Alipay flow ends, so it runs on
							// payThread; its result map reaches the main thread as an SDK_PAY_FLAG
							// message on mHandler.
							PayTask alipay = new PayTask(RechargeActivity.this);
							Map<String, String> result = alipay.payV2(orderInfo, true);
							Message msg = new Message();
							msg.what = SDK_PAY_FLAG;
							msg.obj = result;
							mHandler.sendMessage(msg);
						}
					};

					// 在子线程中发起支付
					Thread payThread = new Thread(payRunnable);
					payThread.start();
					
				}else{
					
					//微信
					if(t.appid!=null){
						// The app is registered under the appid from the response before the
						// request is sent, and every PayReq field is copied unchanged from the
						// same response.
						IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
						// 将该app注册到微信
						msgApi.registerApp(t.appid);

						PayReq request = new PayReq();

						request.appId = t.appid;
						request.partnerId = t.partnerid;
						request.prepayId= t.prepayid;
						request.packageValue = t.packages;
						request.nonceStr= t.noncestr;
						request.timeStamp= t.timestamp;
						request.sign= t.sign;
						
						// The outcome does not come back here; only the listener registered in
						// initAllMembersView closes the screen after a WeChat payment. A request
						// that can't reach WeChat is a failed payment.
						if (!msgApi.sendReq(request)) Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void completeDialog() {

			}
		};
	}
	
	/**
	 * Message codes that mHandler switches on in its what field.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_AUTH_FLAG = 2;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				@SuppressWarnings("unchecked")
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				String resultInfo = payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					finishActivity();
					Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
				}
				break;
			}
			case SDK_AUTH_FLAG: {
				@SuppressWarnings("unchecked")
				AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
				String resultStatus = authResult.getResultStatus();

				// 判断resultStatus 为“9000”且result_code
				// 为“200”则代表授权成功
				if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
					Toast.makeText(RechargeActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()),
							Toast.LENGTH_SHORT).show();
				} else {
					// 其他状态值则为授权失败
					Toast.makeText(RechargeActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()),
							Toast.LENGTH_SHORT).show();

				}
				break;
			}
			default:
				break;
			}
		};
	};

	/**
	 * Filled by RechargeActivity$$ViewBinder.bind and set back to null by its unbind; they are
	 * package-visible so the binder can assign them.
	 */
	@Bind( R.id.cz_jineone ) LinearLayout cz_jineone;
	@Bind( R.id.cz_jineonefu ) TextView cz_jineonefu;
	@Bind( R.id.cz_jineoneshu ) TextView cz_jineoneshu;
	@Bind( R.id.cz_jinetwo ) LinearLayout cz_jinetwo;
	@Bind( R.id.cz_jinetwofu ) TextView cz_jinetwofu;
	@Bind( R.id.cz_jinetwoshu ) TextView cz_jinetwoshu;
	@Bind( R.id.cz_jinethree ) LinearLayout cz_jinethree;
	@Bind( R.id.cz_jinethreefu ) TextView cz_jinethreefu;
	@Bind( R.id.cz_jinethreeshu ) TextView cz_jinethreeshu;
	@Bind( R.id.cz_jinefour ) LinearLayout cz_jinefour;
	@Bind( R.id.cz_jinefourfu ) TextView cz_jinefourfu;
	@Bind( R.id.cz_jinefourshu ) TextView cz_jinefourshu;
	@Bind( R.id.tv_yue ) TextView tv_yue;
	@Bind( R.id.cz_zhifubao ) LinearLayout cz_zhifubao;
	@Bind( R.id.cz_zhifubaoqueren ) ImageView cz_zhifubaoqueren;
	@Bind( R.id.cz_weixin ) LinearLayout cz_weixin;
	@Bind( R.id.cz_weixinqueding ) ImageView cz_weixinqueding;
	@Bind( R.id.cz_shuru ) EditText cz_shuru;//充值金额
	@Bind( R.id.cz_head ) LinearLayout cz_head;
	@Bind( R.id.cz_fanhui ) ImageView cz_fanhui;
	@Bind( R.id.cz_lijichongzhi ) TextView cz_lijichongzhi;
}
