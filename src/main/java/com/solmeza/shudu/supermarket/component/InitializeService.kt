/*
 * Runs app start-up setup on the IntentService worker thread. start() sends an intent with the
 * initApplication action, and onHandleIntent runs the setup only for that action. Crash reporting
 * is initialised before logging. readProcessName reads the current process name from /proc, so
 * crash uploads can be limited to the process named after the package.
 */
package com.solmeza.shudu.supermarket.component

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Process
import android.text.TextUtils
import com.solmeza.shudu.supermarket.app.AppConfig
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.CrashReport
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

/**
 * 启动初始化组件：初始化崩溃上报与日志。
 */
class InitializeService : IntentService("InitializeService") {

    companion object {
        /**
         * start() and onHandleIntent both use this value, so an intent with any other action, or
         * none, does nothing.
         */
        val actionName = "initApplication"

        /**
         * 启动 InitializeService 执行应用初始化。
         */
        fun start(context: Context) {
            val intent = Intent(context, InitializeService::class.java)
            intent.action = actionName
            context.startService(intent)
        }
    }

    private fun performInitApplication() {
        initCrashReport()
        initLogging()
    }

    private fun initLogging() {
        Logger.addLogAdapter(AndroidLogAdapter())
    }

    private fun initCrashReport() {
        val appCtx = applicationContext
        val packageName = appCtx.getPackageName()
        // A process whose name differs from the package name fails the equality check below and
        // does not upload.
        val processName = readProcessName(Process.myPid())

        // 仅在主进程（或无法读取进程名时）上报
        val strategy = CrashReport.UserStrategy(appCtx)
        strategy.setUploadProcess(processName == null || processName == packageName)

        CrashReport.initCrashReport(appCtx, AppConfig.appId, true, strategy)
    }

    /**
     * 从 /proc/<pid>/cmdline 读取进程名，失败时返回 null。
     */
    fun readProcessName(pid: Int): String? {
        val cmdlineFile = "/proc/" + pid + "/cmdline"
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader(cmdlineFile))
            // The cmdline file holds NUL-separated arguments with no newline, so readLine returns
            // the whole content. At end of file it returns null, which is returned as is.
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // NUL is below ' ', so this also strips the trailing NUL padding along with any
                // spaces.
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            return null
        } finally {
            try {
                if (reader != null) {
                    reader.close()
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
            }

        }
    }

    override fun onHandleIntent(intent: Intent?) {
        val action = intent?.action
        if (actionName == action) {
            performInitApplication()
        }
    }

}
