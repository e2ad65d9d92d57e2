/*
 * Sets up the application process: a static initializer hands a JSON configuration string and four
 * Wrapper classes to Framework.init, attachBaseContext installs MultiDex, and onCreate registers
 * activity lifecycle and component callbacks. The static block runs when the class is loaded,
 * which comes before both lifecycle methods. So Framework.init always runs before MultiDex.install
 * and before either callback is registered.
 */
package com.jalvenor.makeyourpettalk;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.eco.amplitude.AmplitudeAdapter;
import com.eco.appgalleryupdatehandler.AppGalleryUpdateManager;
import com.eco.bemetrics.BeMetrics;
import com.eco.framework.Framework;
import com.eco.gdpr.GDPRManager;
import com.eco.rxbase.ActivityCallback;
import com.eco.rxbase.ComponentCallback;
import com.eco.rxbase.Wrapper;

public class SsdApplication extends Application {

    /**
     * JSON configuration passed as-is to Framework.init in the static block below. It holds
     * platform and build settings, analytics and privacy endpoints, and a map of module versions.
     */
    static String appJson = "{\"orientation\":\"portrait\",\"inner_id\":\"android.577910.appgallery\",\"build_name\":\"1.0.0\",\"platform\":\"android\",\"gdpr_support\":\"default\",\"auth_gdpr\":false,\"company_id\":46,\"public_api_key\":\"YOUR_PUBLIC_API_KEY\",\"main_privacy_domain\":\"https://privacy-cn.appmaker.example/api/v3/privacy/\",\"reserve_privacy_domain\":\"https://privacy-cn.appmaker.example/api/v3/privacy/\",\"build_tech_version\":36,\"main_analytics_domain\":\"https://bh-cn.appmaker.example/receiver/api/v2/events\",\"reserve_analytics_domain\":\"https://bh-cn.appmaker.example/receiver/api/v2/events\",\"versions\":{\"rxbase\":\"2.6.1\",\"sadmanager\":\"5.4.10\",\"acsconfig\":\"1.2.7\",\"adfactory\":\"2.4.4\",\"crosspromovideo\":\"2.1.6\",\"crosspromofs\":\"3.3.4\",\"crosspromonative\":\"2.3.0\",\"crosspromohtml\":\"1.0.0\",\"standardbannerbase\":\"2.2.6\",\"crosspromobanner\":\"2.1.5\",\"launchscreen\":\"6.0.8\",\"internalfs\":\"1.2.1\",\"analytic-base\":\"3.4.2\",\"amplitude\":\"1.2.2\",\"bemetrics-nogoogleproduct\":\"3.5.1\",\"framework-full\":\"5.7.13\",\"appgalleryupdatehandler\":\"0.0.4\",\"gdpr\":\"3.3.1\",\"sadpurchase-appgallery\":\"3.3.1\"},\"InnerID\":\"android.577910.appgallery\",\"AmplitudeID\":\"YOUR_AMPLITUDE_API_KEY\",\"project_type\":\"native\"}";

    /**
     * Holds the same array that is given to Framework.init. The assignment sits inside the call's
     * argument, so the field is filled before init runs.
     */
    static Class<? extends Wrapper>[] integrationClass;
    static {
        Framework.init(appJson, integrationClass = new Class[]{

                        AmplitudeAdapter.class
                        ,
                        BeMetrics.class
                        ,
                        AppGalleryUpdateManager.class
                        ,
                        GDPRManager.class
        });
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Both callback objects come from com.eco.rxbase. Registering them on the Application
        // makes them receive lifecycle events for every activity and configuration or memory
        // callbacks for the process.
        registerActivityLifecycleCallbacks(new ActivityCallback());
        registerComponentCallbacks(new ComponentCallback());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This comes after super so the base context exists. It runs before onCreate, so code in
        // onCreate can load classes from secondary dex files.
        MultiDex.install(this);
    }
}
