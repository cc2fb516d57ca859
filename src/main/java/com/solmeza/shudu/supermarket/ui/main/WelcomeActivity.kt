package com.solmeza.shudu.supermarket.ui.main

import android.content.Intent
import android.view.View

import com.bumptech.glide.Glide
import com.creditx.xbehavior.sdk.CreditXAgent
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.RootActivity
import com.solmeza.shudu.supermarket.base.contract.app.StartConfigContract
import com.solmeza.shudu.supermarket.extension.setDebouncedClickListener
import com.solmeza.shudu.supermarket.model.bean.StartConfigBean
import com.solmeza.shudu.supermarket.presenter.update.SplashPresenter
import com.solmeza.shudu.supermarket.ui.loan.activity.WebViewActivity
import com.solmeza.shudu.supermarket.util.ChannelUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_welcome.*

class WelcomeActivity : RootActivity<SplashPresenter>(), StartConfigContract.View2 {

    /** 是否跳入程序主页  */
    private var isTurn = false
    /** 默认倒计时时间  */
    private val countTime:Long = 3

    override fun getLayoutId(): Int = R.layout.activity_welcome

    override fun initInjector() {
        activityComponent.inject(this)
        presenter.attachView(this)
    }

    override fun initViews() {
        super.initViews()
        presenter.buryEvent("user", "open_app", null, "open_app", mutableMapOf())

        presenter.loadJsdConfig()

        if (presenter.getImei().isBlank()){
            presenter.requestImei()
        }


        CreditXAgent.init(application, AppConfig.appSecret, ChannelUtil.getChannel(applicationContext))

        // interval emits 0, 1, 2 at 1 s, 2 s, 3 s, and take(3) stops it. remain = 3 - (aLong + 1)
        // gives 2, 1, 0, so the main page opens after 3 seconds. The stream is tied to the content
        // view's lifecycle.
        Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                .take(countTime)
                .subscribeOn(Schedulers.io())
                .bindToLifecycle(this.findViewById<View>(android.R.id.content))
                .observeOn(AndroidSchedulers.mainThread())
                .map { aLong ->
                    val remain = countTime - (aLong + 1)
                    // This runs on the main thread because observeOn comes before map.
                    tv_skip.text = "跳过 ${remain}秒"
                    remain
                }
                .subscribe {
                    // 倒计时为0时进入主页
                    if (it == 0L) {
                        onConfigFinished()
                    }
                }

        // The skip button only reacts when getConfig is non-blank.
        if (!presenter.getConfig().isBlank()) {
            onConfigStarted()
        }


    }

    override fun showStartConfig(bean: StartConfigBean?) {
        // A .gif pic shows gi_loading instead of loading the image.
        if (bean?.startConfig?.pic?.endsWith(".gif") == true){
            iv_advertisement.visibility = View.GONE
            gi_loading.visibility = View.VISIBLE
        } else {
            iv_advertisement.visibility = View.VISIBLE
            gi_loading.visibility = View.GONE
            //加载图片
            Glide.with(hostActivity)
                    .load(bean?.startConfig?.pic)
                    .centerCrop()
                    .into(iv_advertisement)
        }

        if (!presenter.getConfig().isBlank()) {
            onConfigStarted()
        }

        iv_advertisement.setDebouncedClickListener {
            // 跳转至 主页面
            startActivity(Intent(this, MainActivity::class.java))
            // Makes the pending countdown's onConfigFinished skip opening MainActivity a second
            // time.
            isTurn = true
            // 跳转至 广告详情
            val intent = Intent(hostActivity, WebViewActivity::class.java)
            // MainActivity starts first, so the ad page opens on top of it.
            intent.putExtra(AppConfig.urlKey, bean?.startConfig?.url)
            hostActivity.startActivity(intent)
            finish()
        }

    }

    /**
     * 进入广告回调
     */
    override fun onConfigStarted() {
        tv_skip.setDebouncedClickListener  {
            onConfigFinished()
            return@setDebouncedClickListener
        }
    }

    /**
     * 广告页倒计时结束回调
     */
    override fun onConfigFinished() {
        // The countdown and the skip button both call this.
        if (!isTurn) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
}
