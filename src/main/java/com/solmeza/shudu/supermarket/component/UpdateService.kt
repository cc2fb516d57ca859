/*
 * Downloads a new app version with the system DownloadManager and opens the package installer when
 * the download finishes. onStartCommand reads a VersionBean from the intent, registers a
 * completion receiver, then enqueues the download. The receiver unregisters itself on the first
 * completion broadcast, launches the installer on a fixed file in the public Downloads folder, and
 * stops the service. The download and the install both depend on the same name, chaoshi.apk.
 */
package com.solmeza.shudu.supermarket.component

import android.app.DownloadManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.support.v4.content.FileProvider
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.model.bean.VersionBean
import com.solmeza.shudu.supermarket.util.LogUtil
import com.solmeza.shudu.supermarket.util.ToastUtil
import java.io.File

class UpdateService : Service() {

    /**
     * Holds the receiver registered by the latest onStartCommand, and each call to onStartCommand
     * registers a new one.
     */
    private var downloadReceiver: BroadcastReceiver? = null

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    // A restart after the process was killed has no intent: the download already under way is
    // waited for, and none is started.
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val versionBean = intent?.getParcelableExtra<VersionBean>(AppConfig.versionKey)
        LogUtil.log(versionBean.toString())

        // 下载完成后启动安装界面
        downloadReceiver = object : BroadcastReceiver() {
            // The receiver does not check the broadcast's download id, so the first completion it
            // receives triggers the install.
            override fun onReceive(context: Context, intent: Intent) {
                unregisterReceiver(this)

                // From Android N on, handing a file URI to another app throws, so the file is
                // shared through FileProvider as a content URI with a read grant. The authority
                // string must match the declared provider.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val updateFile = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/chaoshi.apk")
                    val intent = Intent(Intent.ACTION_VIEW)
                    // NEW_TASK is required because the activity is started from a Service context
                    // rather than an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val apkUri = FileProvider.getUriForFile(context, "com.solmeza.shudu.supermarket", updateFile)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
                    startActivity(intent)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.setDataAndType(Uri.fromFile(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/chaoshi.apk")), "application/vnd.android.package-archive")
                    startActivity(intent)
                }

                // The service ends after the first completion, whatever the outcome of the
                // install.
                stopSelf()
            }
        }
        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

        versionBean?.let { startDownload(it) }

        return START_STICKY
    }

    private fun startDownload(bean: VersionBean) {
        val downloadManager: DownloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(bean.downloadUrl))
        request.setTitle("chaoshi")
        request.setDescription("新版本下载中")
        request.setMimeType("application/vnd.android.package-archive")
        // An apk left by an earlier update goes first, so the new one gets the name the installer opens.
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "chaoshi.apk").delete()
        // This is the same public Downloads path that the receiver rebuilds when it opens the
        // installer.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "chaoshi.apk")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner()
            // The notification stays visible after the download finishes, so the user can still
            // open the file from it.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }
        downloadManager.enqueue(request)
        // The toast appears as soon as the download is queued, before any progress is reported.
        ToastUtil.showToast("后台下载中，请稍候...")
    }
}
