// Stand-in for the xiaosu permission helper (not available here): the answer to a permission request.
package com.xiaosu.lib.permission;

public interface OnRequestPermissionsCallBack {
    void onGrant();

    void onDenied(String permission, boolean retry);
}
