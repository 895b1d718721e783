/*
 * Wraps a Retrofit call whose body is a BaseEntityRes envelope. Constructing a subclass enqueues
 * the call at once, and the callback sends the outcome to one of two hooks. An envelope code of
 * 200 passes its datas to onSuccess. Any other code, an HTTP response with no parsed body, or a
 * transport failure calls completeDialog instead, which subclasses override to reset their UI. The
 * one-argument constructor also handles code 999 and toasts error messages, while the View
 * constructor only logs them.
 */
package com.ixvafen.helloSchool.network;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ixvafen.helloSchool.activity.LoginActivity;
import com.ixvafen.helloSchool.activity.MainActivity;
import com.ixvafen.helloSchool.base.BaseApp;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class SubscriberRes<T> {
    protected int recordCount = 0;
    public Context context;

    protected View rootView;

    /**
     * Called only when the envelope's code is 200, with its datas field as delivered.
     */
    public abstract void onSuccess(T res);

    /**
     * Does nothing by default. It runs on every error path except code 999 in the one-argument
     * constructor, so presenters override it to hide progress or reset input.
     */
    public void completeDialog(){

    }


    /**
     * On this path, errors are only logged. No toast is shown, and code 999 gets no special
     * handling.
     */
    public  SubscriberRes(View rootView, Call<BaseEntityRes<T>> request) {

        request.enqueue(new Callback<BaseEntityRes<T>>() {
            @Override
            public void onResponse(Call<BaseEntityRes<T>> call, Response<BaseEntityRes<T>> response) {
                // A non-null body means the response parsed into the envelope, so the server's own
                // code decides success, not the HTTP status.
                if(response.body()!=null){
                    if (response.body().code != 200) {
                        completeDialog();
                        Log.e("%", response.body().message);
                    }else{
                        onSuccess(response.body().datas);
                    }
                }else if(response.raw()!=null){
                        // There is no parsed body, as with a non-2xx HTTP status whose error body
                        // Retrofit does not decode, so the HTTP status and reason are logged
                        // instead.
                        completeDialog();
                        Log.e("%", "code"+response.raw().code()+"message"+response.raw().message());
                    }
                }

            @Override
            public void onFailure(Call<BaseEntityRes<T>> call, Throwable t) {

                // t.getMessage() may be null, which Log.e rejects, so t itself is logged; the
                // catch keeps the callback from crashing.
                try {
                    Log.e("%", t.toString());
                    completeDialog();
                }catch (Exception e){
                    Log.e("%", e.getMessage());
                }
            }
        });

    }

    /**
     * Used by the presenters. It adds toasts for errors and a forced return to login when the
     * envelope code is 999.
     */
    public  SubscriberRes(Call<BaseEntityRes<T>> request) {
        request.enqueue(new Callback<BaseEntityRes<T>>() {
            @Override
            public void onResponse(Call<BaseEntityRes<T>> call, Response<BaseEntityRes<T>> response) {
                if(response.body() != null){
                    if (response.body().code != 200) {
                        // 999: clear the stored user and return to the login screen
                        if(response.body().code == 999){
                            UserUtil.removeUserInfo();
                            // completeDialog is skipped on this path.
                            if (MainActivity.mMainActivity != null) MainActivity.mMainActivity.finish();
                            // The application context is not an Activity, so Android requires
                            // FLAG_ACTIVITY_NEW_TASK to start LoginActivity from it.
                            Intent intent = new Intent(BaseApp.getContext(), LoginActivity.class);
                            BaseApp.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }else{
                            // For any other non-200 code, the hook runs first, then the server
                            // message is logged and toasted.
                            completeDialog();
                            Log.e("%", response.body().message);
                            ToolsUtils.toast(BaseApp.getContext(),response.body().message);
                        }

                    }else{
                        onSuccess(response.body().datas);
                    }
                }else if(response.raw()!=null){
                        completeDialog();
                        Log.e("%", "code"+response.raw().code()+"message"+response.raw().message());
                    }
                }

            @Override
            public void onFailure(Call<BaseEntityRes<T>> call, Throwable t) {

                try {
                    Log.e("%", t.toString());
                    completeDialog();
                    // The toast shows t.getMessage(). If logging, the hook or the toast throws,
                    // the catch logs the exception and keeps it inside the callback.
                    ToolsUtils.toast(BaseApp.getContext(),t.getMessage());
                }catch (Exception e){
                    Log.e("%", e.getMessage());
                }
            }
        });

    }

}
