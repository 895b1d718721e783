// Stand-in for Mob SMSSDK (not available here): generates a code per phone, keeps it as the phone's inbox
// would (getLastCode), logs it, and checks submitted codes, answering the registered EventHandlers.
package cn.smssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> HANDLERS = new ArrayList<>();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    public static void registerEventHandler(EventHandler handler) {
        synchronized (HANDLERS) {
            HANDLERS.add(handler);
        }
    }

    public static void unregisterAllEventHandler() {
        synchronized (HANDLERS) {
            HANDLERS.clear();
        }
    }

    public static void getVerificationCode(String country, String phone) {
        if (TextUtils.isEmpty(phone)) {
            fire(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error(603, "请填写正确的手机号码"));
            return;
        }
        // Unlike the real SMSSDK, whose servers text the code to the phone, a random four-digit
        // code is made here and only logged; getLastCode reads it back.
        String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
        synchronized (CODES) {
            CODES.put(phone, code);
        }
        Log.i("SMSSDK", "verification code for +" + country + " " + phone + ": " + code);
        fire(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        if (TextUtils.isEmpty(code)) {
            fire(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(466, "验证码不能为空"));
        } else if (!code.equals(getLastCode(phone))) {
            fire(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(468, "验证码错误"));
        } else {
            HashMap<String, Object> res = new HashMap<>();
            res.put("country", country);
            res.put("phone", phone);
            fire(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, res);
        }
    }

    /** Test hook: the last code sent to phone, or null if none was requested. */
    public static String getLastCode(String phone) {
        synchronized (CODES) {
            return CODES.get(phone);
        }
    }

    private static Throwable error(int status, String detail) {
        return new Throwable("{\"status\":" + status + ",\"detail\":\"" + detail + "\"}");
    }

    /** Answers, on the main thread, every handler registered by then. */
    private static void fire(final int event, final int result, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<EventHandler> handlers;
                synchronized (HANDLERS) {
                    handlers = new ArrayList<>(HANDLERS);
                }
                for (EventHandler handler : handlers) handler.afterEvent(event, result, data);
            }
        });
    }
}
