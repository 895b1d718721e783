// Stand-in for the xiaosu permission helper (not available here): checks runtime permissions; when all are
// granted answers onGrant at once, else asks the user through a headless fragment of the Activity and
// answers onGrant, or onDenied with the first refused permission, when the user's answer comes back.
// Without an Activity to ask from, answers onDenied at once.
package com.xiaosu.lib.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionCompat {
    private static final int REQUEST_CODE = 0x5e;

    private final Context context;
    private final String[] permissions;
    private final boolean retry;
    private final OnRequestPermissionsCallBack callBack;

    private PermissionCompat(Builder builder) {
        context = builder.context;
        permissions = builder.permissions;
        retry = builder.retry;
        callBack = builder.callBack;
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callBack != null) callBack.onGrant();
        } else if (context instanceof Activity) {
            RequestFragment fragment = new RequestFragment();
            fragment.owner = this;
            fragment.asked = missing.toArray(new String[0]);
            ((Activity) context).getFragmentManager().beginTransaction()
                    .add(fragment, "PermissionCompat").commitAllowingStateLoss();
        } else if (callBack != null) {
            callBack.onDenied(missing.get(0), retry);
        }
    }

    void answer(String[] asked, String[] permissions, int[] results) {
        if (callBack == null) return;
        for (String permission : asked) {
            int i = permissions.length - 1;
            while (i >= 0 && !permission.equals(permissions[i])) i--;
            if (i < 0 || i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                callBack.onDenied(permission, retry);
                return;
            }
        }
        callBack.onGrant();
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private boolean retry;
        private OnRequestPermissionsCallBack callBack;

        Builder(Context context) {
            this.context = context;
        }

        public Builder permissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder retry(boolean retry) {
            this.retry = retry;
            return this;
        }

        public Builder callBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionCompat build() {
            return new PermissionCompat(this);
        }
    }

    /** Asks for the permissions once it is attached, hands the answer to its request and leaves. */
    public static class RequestFragment extends Fragment {
        PermissionCompat owner;
        String[] asked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) {
                leave();
            } else {
                requestPermissions(asked, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            PermissionCompat request = owner;
            owner = null;
            leave();
            if (request != null) request.answer(asked, permissions, grantResults);
        }

        private void leave() {
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
