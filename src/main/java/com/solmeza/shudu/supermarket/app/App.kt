/*
 * Application entry point that sets up process-wide state before any activity runs. onCreate first
 * stores the instance in the companion, which other code reads through App.instance and
 * appContext, then measures the screen, starts analytics, push, database and SDK services, and
 * finally registers ActivityLifecycleTracker. The Dagger AppComponent is built lazily on first
 * access to appComponent using the stored instance, so it must not be read before onCreate has
 * assigned it. Screen metrics stay at -1 until initScreenMetrics runs.
 */
package com.solmeza.shudu.supermarket.app

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import com.growingio.android.sdk.collection.Configuration
import com.growingio.android.sdk.collection.GrowingIO
import com.mob.MobSDK
import com.umeng.analytics.MobclickAgent
import com.solmeza.shudu.supermarket.component.InitializeService
import com.solmeza.shudu.supermarket.di.component.AppComponent
import com.solmeza.shudu.supermarket.di.component.DaggerAppComponent
import com.solmeza.shudu.supermarket.di.module.ApplicationModule
import com.solmeza.shudu.supermarket.di.module.NetModule
import com.solmeza.shudu.supermarket.util.ChannelUtil
import com.solmeza.shudu.supermarket.util.PushUtil
import com.solmeza.shudu.supermarket.util.StartupTasks
import io.realm.Realm

class App : Application() {

    companion object {
        lateinit var instance: App

        private lateinit var component: AppComponent

        /**
         * Builds the component once, on the first read of appComponent, and returns the same
         * object on later reads; it throws if instance is not yet set.
         */
        private val appComponentLazy: Lazy<AppComponent> = lazy {
            component = DaggerAppComponent.builder()
                    .appModule(ApplicationModule(instance))
                    .networkModule(NetModule())
                    .build()
            component
        }
        val appComponent: AppComponent
            get() = appComponentLazy.value

        /**
         * -1 marks a value not yet measured; onCreate fills all four through initScreenMetrics.
         */
        var density = -1f
        var screenWidth = -1
        var screenHeight = -1
        var densityDpi = -1

        val appContext: Context
            get() = instance
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate, so classes from secondary dex files can
        // load.
        MultiDex.install(this)
    }

    fun exitApp() {
        // The analytics agent is told first, because killProcess ends the current process.
        MobclickAgent.onKillProcess(instance)
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(0)
    }

    fun initScreenMetrics() {
        //获取屏幕宽高
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        density = dm.density / 1.0f      //屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        densityDpi = dm.densityDpi       //屏幕密度（DPI：120/160/240/320）
        screenWidth = dm.widthPixels     //屏幕宽（像素，如：480px）
        screenHeight = dm.heightPixels   //屏幕高（像素，如：800p）

        //保证宽度为较短的一边
        if (screenWidth > screenHeight) {
            // A landscape reading of 1920x1080 becomes width 1080 and height 1920, so both fields
            // do not depend on orientation.
            val result = screenHeight
            screenHeight = screenWidth
            screenWidth = result
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else, since the calls below and every later user of
        // App.instance or appContext depend on it.
        instance = this
        initScreenMetrics()
        val channel = ChannelUtil.getChannel(applicationContext)
        // With an empty channel the MobclickAgent configuration is skipped, while GrowingIO below
        // still receives the channel value as it is.
        if (!TextUtils.isEmpty(channel)) {
            val info = MobclickAgent.UMAnalyticsConfig(applicationContext, AppConfig.appKey, channel)
            MobclickAgent.startWithConfigure(info)
        }
        Realm.init(applicationContext)
        //推送服务
        PushUtil.initPush(applicationContext)
        //growingIo初始化
        val configuration = Configuration()
                .useID()
                .trackAllFragments()
                .setChannel(channel)
                .setDebugMode(true)
        GrowingIO.startWithConfiguration(this, configuration)
        //mobTech 服务
        MobSDK.init(applicationContext, AppConfig.appCode)
        StartupTasks.init()
        InitializeService.start(this)
        // Registered last, so the tracker only sees activities created after this point.
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

}
