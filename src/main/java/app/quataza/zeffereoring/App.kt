/*
 * Starts AppMetrica analytics in every process and gives each non-main process its own WebView
 * data directory. In the main process it also registers itself for activity callbacks, initializes
 * Mobile Ads, attaches a process-lifecycle observer and preloads the app-open ad, the interstitial
 * ad and the ad config. The activity callbacks keep currentActivity pointing at the latest started
 * or resumed activity. The observer reads that field whenever the process comes to the foreground
 * and shows an app-open ad, unless one of the three mutable companion flags is set.
 */
package app.quataza.zeffereoring

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.MobileAds
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import peldero.ActivityRetryCallback
import adconfig.AdConfigHolder
import ads.AdHolder
import ads.AppOpenAdCallback
import ads.AppOpenAdManager

class App : Application(), Application.ActivityLifecycleCallbacks {
    
    /**
     * Only onActivityStarted and onActivityResumed assign this, and this class never clears it, so
     * it can still refer to an activity that has since stopped. It stays null in any process that
     * never registers the callbacks.
     */
    @JvmField
    var currentActivity: Activity? = null
    
    @JvmField
    val lifecycleHelper = AppLifecycleHelper(this)

    @JvmField
    val appLifecycleObserver = object : DefaultLifecycleObserver {
        // ProcessLifecycleOwner sends onStart once when the whole process moves to the foreground,
        // not once for every activity start.
        override fun onStart(owner: LifecycleOwner) {
            // Show Ad when moved to foreground unless one of the blocking flags is set
            if (App.isFullScreenAdShowing || App.isSubscribed || App.isPaywallShown) return
            // Show Ad
            val currentActivity = currentActivity ?: return
            val appOpenAdManager: AppOpenAdManager = AdHolder.appOpenAdManagerHolder.value
            val callback = ActivityRetryCallback(currentActivity, null)
            // While an ad is on screen, another foreground event does nothing.
            if (!appOpenAdManager.isShowing) {
                // With no ad ready, the callback gets onError first, and then a new load starts so
                // that a later foreground event can show an ad.
                if (!appOpenAdManager.isAdAvailable) {
                    callback.onError()
                    appOpenAdManager.loadAd(currentActivity)
                } else {
                    appOpenAdManager.ad?.setFullScreenContentCallback(
                        AppOpenAdCallback(appOpenAdManager, callback, currentActivity)
                    )
                    // The flag is set before show() so that a foreground event arriving during
                    // display falls through the isShowing check.
                    appOpenAdManager.isShowing = true
                    appOpenAdManager.ad?.show(currentActivity)
                }
            }
        }
    }

    companion object {
        @JvmField
        var isFullScreenAdShowing = false

        @JvmField
        var isSubscribed = false

        @JvmField
        var isPaywallShown = false
    }

    /**
     * Matches this process's pid against the running app processes and returns null when no entry
     * matches.
     */
    fun findProcessName(): String? {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onCreate() {
        super.onCreate()

        // Create a YandexMetrica configuration.
        val config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        // Other processes need their own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = findProcessName()
            if (processName != null && processName != packageName) {
                // Since Android P a WebView data directory can't be shared between processes, so
                // each secondary process uses its own name as a suffix.
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // Only the main process sets up ads and lifecycle tracking
        if (packageName == findProcessName()) {
            registerActivityLifecycleCallbacks(this)
            MobileAds.initialize(this)
            ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
            AdHolder.appOpenAdManagerHolder.value.loadAd(applicationContext)
            AdHolder.interstitialAdManager.loadAd(applicationContext)
            AdConfigHolder.getAdConfig().load(applicationContext)
        }
    }
}
