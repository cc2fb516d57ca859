package com.solmeza.shudu.supermarket.util

import android.content.ActivityNotFoundException
import android.content.Intent
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.model.bean.ShareContentModel

/**
 * Start-up work for sharing: which app each share platform is, and handing content to it.
 */
object StartupTasks {
    private val platforms = HashMap<String, String>()

    fun init() {
        platforms["wechat"] = "com.tencent.mm"
        platforms["wechatMoments"] = "com.tencent.mm"
        platforms["sina"] = "com.sina.weibo"
        platforms["qzone"] = "com.qzone"
    }

    fun shareToWechat(model: ShareContentModel) = share("wechat", model)

    fun shareToWechatMoments(model: ShareContentModel) = share("wechatMoments", model)

    fun shareToSina(model: ShareContentModel) = share("sina", model)

    fun shareToQzone(model: ShareContentModel) = share("qzone", model)

    /**
     * Sends the title, text and link to the platform's app; a platform that is not installed
     * gets a toast instead.
     */
    private fun share(platform: String, model: ShareContentModel) {
        val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(platforms[platform])
                .putExtra(Intent.EXTRA_SUBJECT, model.title)
                .putExtra(Intent.EXTRA_TEXT, listOfNotNull(model.content, model.url).joinToString(" "))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            App.instance.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showToast("未安装该应用")
        }
    }
}
