/*
 * Contact screen. Tapping either contact row copies that row's text to the clipboard and shows a
 * toast. A hidden tap sequence on the title opens a picker that switches the API host. The chosen
 * host is written to the shared preferences under AppConfig.hostKey, and then
 * App.instance.exitApp() is called, so the new host only takes effect once the app is opened
 * again. The two click counters are used only by the title listener.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity

import android.content.ClipboardManager
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.flyco.dialog.widget.ActionSheetDialog
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.SimpleActivity
import com.solmeza.shudu.supermarket.model.http.api.MarketApi
import com.solmeza.shudu.supermarket.model.prefs.ImplPreferencesHelper
import com.solmeza.shudu.supermarket.util.ToastUtil

class ContactUsActivity : SimpleActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_contact_us
    }

    /**
     * Start of the current 10-second tap window, in milliseconds. 0 means no window is open, so
     * the next title tap starts one.
     */
    private var lastClickTime: Long = 0

    //点击次数
    private var clickCount = 0

    /**
     * The six labels are in the same order as the when branches below, so an item's position
     * decides which MarketApi host is saved. Reordering one list without the other saves the wrong
     * host.
     */
    private fun showHostSwitchDialog() {
        val hosts = ArrayList<String>()
        hosts.add(0, "生产站")
        hosts.add(1, "sit站")
        hosts.add(2, "UAT站")
        hosts.add(3, "SIT1站")
        hosts.add(4, "SIT2站")
        hosts.add(5, "预生产站")
        val dialog = ActionSheetDialog(activity,
                hosts.toTypedArray(), null)
        dialog.title("选择API站点\r\n切换站点后，请重新启动应用")
                .titleTextSize_SP(14.5f)
                .layoutAnimation(null)
                .cancelText("cancel")
                .show()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnOperItemClickL { parent, view, position, id ->
            try {
                when (position) {
                    0 ->
                        saveApiHost(MarketApi.HOST_PROD)
                    1 ->
                        saveApiHost(MarketApi.HOST_SIT)
                    2 ->
                        saveApiHost(MarketApi.HOST_UAT)
                    3 ->
                        saveApiHost(MarketApi.HOST_SIT1)
                    4 ->
                        saveApiHost(MarketApi.HOST_SIT2)
                    5 ->
                        saveApiHost(MarketApi.HOST_PRE)
                }
                // This runs after every branch, including when the write fails, so the sheet
                // closes even if the app does not exit.
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 切换站点
     */
    private fun saveApiHost(apiHost: String) {
        val preferences = App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        // commit writes synchronously and returns whether it succeeded, so the result is known
        // before the app exits.
        val isSuccess = editor.putString(AppConfig.hostKey, apiHost).commit()
        // If the write fails, no toast is shown and the app stays open.
        if (isSuccess) {
            //提示用户重新打开，并退出APP
            ToastUtil.showToast("请重新打开app进行查看")
            App.instance.exitApp()
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "联系我们"
    }

    override fun initListeners() {
        //快速点击连续7次，显示弹出框
        findViewById<TextView>(R.id.tv_title).setOnClickListener {
            //对比时间差是否大于点击时间间隔
            if ((lastClickTime + 10000) > System.currentTimeMillis()) {
                clickCount++
                if (clickCount == 7) {
                    // Clearing both values makes the next tap start a fresh window.
                    lastClickTime = 0
                    clickCount = 0
                    showHostSwitchDialog()
                }
            } else {
                clickCount = 0
                lastClickTime = System.currentTimeMillis()
            }
        }

        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_mine_contactus_cooperation).setOnClickListener {
            copyToClipboard("cooperation")
        }

        findViewById<TextView>(R.id.tv_mine_contactus_qqcommunication).setOnClickListener {
            copyToClipboard("qqcommunication")
        }
    }

    private fun copyToClipboard(type: String) {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Any type other than "cooperation" copies the QQ row.
        if ("cooperation" == type) {
            val text = findViewById<TextView>(R.id.tv_mine_contactus_cooperation).text
            clipboardManager.setText(text)
            text.trim()
        } else {
            val text = findViewById<TextView>(R.id.tv_mine_contactus_qqcommunication).text
            clipboardManager.setText(text)
            text.trim()
        }
        val toast = Toast.makeText(this, "已经复制到剪切板", Toast.LENGTH_LONG)
        toast.show()
    }

}
