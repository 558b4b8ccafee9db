package com.welvano.mitrapengepul;

import android.app.Application;
import android.content.Context;

import com.orhanobut.hawk.Hawk;

/**
 * The application: keeps itself for getContext() and opens the Hawk storage that Preferences uses.
 */
public class BGRAccessApp extends Application {

    private static BGRAccessApp instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
    }
}
