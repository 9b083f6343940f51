/*
 * Application subclass whose startup only runs the platform's default onCreate.
 */
package com.jalsanix.prjandroid;

import android.app.Application;

public class CrashApplication extends Application
{

    @Override
    public void onCreate()
    {
        super.onCreate();
    }

}
