/*
 * Loads the native game library once per process, then on each creation hands the activity to
 * AdMobController and starts its ads.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

public class AppActivity extends Activity {
    static {
        System.loadLibrary("MyGame");
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdMobController.setActivity(this);
        AdMobController.init();
    }
}
