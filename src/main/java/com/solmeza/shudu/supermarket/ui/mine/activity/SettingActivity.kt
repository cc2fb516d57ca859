/*
 * Settings screen that shows the cache size and lets the user clear it after a confirmation. Its
 * one button switches between login and logout, depending on whether a token is stored in the
 * shared preferences. The button is rebound in onResume, so coming back from the login screen
 * turns it into logout without recreating the activity. Logout reports to CreditXAgent, sends
 * reset events over RxBus, and writes empty values over the token and phone number.
 */
package com.solmeza.shudu.supermarket.ui.mine.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.creditx.xbehavior.sdk.CreditXAgent
import com.michaelflisar.rxbus2.RxBus
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.SimpleActivity
import com.solmeza.shudu.supermarket.extension.setDebouncedClickListener
import com.solmeza.shudu.supermarket.model.event.CreditLevelEvent
import com.solmeza.shudu.supermarket.model.event.PhoneEvent
import com.solmeza.shudu.supermarket.model.prefs.ImplPreferencesHelper
import com.solmeza.shudu.supermarket.util.CacheUtils
import kotlinx.android.synthetic.main.setting.*

class SettingActivity : SimpleActivity() {
    override fun initTitle() {
        tv_title.text = "设置"
    }
    override fun initViews(){
        val cache = CacheUtils.getTotalCacheSize(this.activity)
        tv_mine_cache.text = cache
    }
    override fun getLayoutId(): Int =
        R.layout.setting

    override fun onResume() {
        super.onResume()
        // A missing token falls back to the default, and TextUtils.isEmpty treats that as logged
        // out, just like the token blanked on logout.
        val token = App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.tokenKey, "")
        if (TextUtils.isEmpty(token)) {
            bt_mine_setting.text = "登录"
            bt_mine_setting.setOnClickListener {
                startActivity(Intent(this, LoginActivity::class.java))
            }


        } else {
            bt_mine_setting.text = "安全退出"
                bt_mine_setting.setDebouncedClickListener {
                    CreditXAgent.onUserLogout()//上报用户的登出信息
                    // Sends placeholder phone text and a null credit level to RxBus subscribers.
                    RxBus.get().send(PhoneEvent("未登录"))
                    RxBus.get().send(CreditLevelEvent(null))
                    // Empty strings are written rather than the keys removed, so the check in
                    // onResume sees the user as logged out next time.
                    App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(AppConfig.tokenKey, "").apply()
                    App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(AppConfig.phoneNumberKey, "").apply()

                    finish()
                    //用户点击退出登录
                }

        }
        // Only the positive button clears the cache. The label is then set directly, without
        // measuring the size again.
        tv_mine_cache.setDebouncedClickListener {
            AlertDialog.Builder(this).setTitle("确认").setMessage("确定清除缓存？")
                    .setPositiveButton("是", { _, _ ->
                        CacheUtils.clearAllCache(this)
                        tv_mine_cache.text = "暂无缓存"
                    }).setNegativeButton("否", { _, _ -> }).show()

        }
        ll_left.setDebouncedClickListener {
            finish()
        }


    }
}
