/*
 * Starts analytics and ad SDKs when the process starts, before any activity runs. Each SDK is set
 * up in its own try block, so a failure in one is logged and the others still start. The Avidly
 * SDK is reached only through reflection. Adjust is started with an app id read from a string
 * resource and is then fed resume and pause events by the lifecycle callbacks. Flurry is built
 * with a key read the same way.
 */
package org.cocos2dx.bole;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bolegames.AdjustLoader;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;

import java.lang.reflect.Method;

public class BoleApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		
		//查记sdk 没有代码依赖，所以必须想办法让它在app启动时初始化
        try {
            // Reflection lets the app start with or without this class on the classpath; a missing
            // class or method ends up in the catch below.
            Class<?> sdkClass = Class.forName("com.avidly.ads.AvidlyAdsSdk");
            Method initMethod = sdkClass.getMethod("init", Context.class);
            // The receiver is null, so init must be a static method that takes a Context.
            initMethod.invoke(null, getApplicationContext());

        } catch (Throwable e) {
            Log.e("BoleApplication", "no avidly sdk found");
        }

        // Adjust Logger
        try {
            // Loading the class first means a missing Adjust library throws here, inside the try,
            // before the direct calls below run.
            Class.forName("com.bolegames.AdjustLoader");
            AdjustLoader.onApplicationCreate(this, getStringForKey(getApplicationContext(), "adjust_app_id"), false, false);
            // The callbacks are registered only after Adjust has started, because they call
            // AdjustLoader directly.
            registerActivityLifecycleCallbacks(new BoleLifecycleCallbacks());
        } catch (Throwable e) {
            Log.e("BoleApplication", "com.bolegames.AdjustLoader found");
        }

        // Flurry
        try {
            // If the resource is absent, an empty key is passed to Flurry.
            String apiKey = getStringForKey(getApplicationContext(), "flurry_appkey");

            new FlurryAgent.Builder()
                    .withLogEnabled(true)
                    .withCaptureUncaughtExceptions(true)
                    .withContinueSessionMillis(10)
                    .withListener(new FlurryAgentListener() {
                        @Override
                        public void onSessionStarted() {

                        }
                    })
                    .build(getApplicationContext(), apiKey);

        } catch (Throwable e) {
            Log.e("flurry", e.getMessage());
            e.printStackTrace();
        }
	}

    /**
     * Looks up a string resource by name at run time. getIdentifier returns 0 when this package
     * has no such resource, so the method returns an empty string instead of throwing.
     */
    private String getStringForKey(Context context, String name)
    {
        String result = "";
        int res_id = context.getResources().getIdentifier(name, "string", context.getPackageName());

        if (res_id > 0) {
            result = context.getResources().getString(res_id);
        }

        return result;
    }

    /**
     * Passes only the resume and pause of each activity on to Adjust; every other lifecycle event
     * is ignored.
     */
    public final static class BoleLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            AdjustLoader.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            AdjustLoader.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
