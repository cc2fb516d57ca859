/*
 * Wires shared behaviour into every activity through the Android lifecycle callbacks that App
 * registers. On creation, an activity whose layout contains the title bar gets its title text
 * copied from the activity title, and its left button becomes a throttled close action handled by
 * FinishNonMainAction. On resume and pause, four specific screens report paired entering and
 * leaving page events to CreditXAgent, and every activity reports resume and pause to
 * MobclickAgent. The remaining callbacks do nothing.
 */
package com.solmeza.shudu.supermarket.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.creditx.xbehavior.sdk.CreditXAgent
import com.creditx.xbehavior.sdk.PageName
import com.jakewharton.rxbinding2.view.RxView
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.umeng.analytics.MobclickAgent
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.ui.home.activity.LoanDetailActivity
import com.solmeza.shudu.supermarket.ui.main.MainActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.LoginActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.PersonalInfoActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.YysLoginActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class ActivityLifecycleTracker internal constructor() : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        // The title bar acts as the signal; when it is present, tv_title and ll_left are expected
        // in the same layout, since both lookups are used without null checks.
        if (activity?.findViewById<View>(R.id.title_bar) != null) {
            val textView = activity.findViewById<TextView>(R.id.tv_title)
            textView.text = activity.title
            //左边返回的点击事件
            RxView.clicks(activity.findViewById<LinearLayout>(R.id.ll_left))
                    .bindToLifecycle(activity.findViewById<View>(android.R.id.content))
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())//主线程执行
                    .subscribe(FinishNonMainAction(activity))
        }
    }

    override fun onActivityStarted(activity: Activity?) {

    }

    override fun onActivityResumed(activity: Activity?) {
        // Each enter event here has a matching leave event in onActivityPaused; adding a screen to
        // one branch needs the same page name in the other.
        when (activity) {
            is LoginActivity -> CreditXAgent.onEnteringPage(PageName.LOGIN)
            is YysLoginActivity -> CreditXAgent.onEnteringPage(PageName.OPERATOR)
            is PersonalInfoActivity -> CreditXAgent.onEnteringPage(PageName.ID_VERIFY)
            is LoanDetailActivity -> CreditXAgent.onEnteringPage(PageName.LOAN_INDEX)
        }
        // Runs for every activity, not only the four above, always with the application as
        // context.
        MobclickAgent.onResume(App.instance)
    }

    override fun onActivityPaused(activity: Activity?) {
        when (activity) {
            is LoginActivity -> CreditXAgent.onLeavingPage(PageName.LOGIN)
            is YysLoginActivity -> CreditXAgent.onLeavingPage(PageName.OPERATOR)
            is PersonalInfoActivity -> CreditXAgent.onLeavingPage(PageName.ID_VERIFY)
            is LoanDetailActivity -> CreditXAgent.onLeavingPage(PageName.LOAN_INDEX)
        }
        MobclickAgent.onPause(App.instance)
    }

    override fun onActivityStopped(activity: Activity?) {

    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity?) {

    }

    /**
     * Consumer for the left button: the main activity ignores it so the root screen stays open,
     * and any other activity finishes itself.
     */
    internal class FinishNonMainAction(private val activity: Activity) : Consumer<Any> {
        @Throws(Exception::class)
        override fun accept(o: Any?) {
            if (activity !is MainActivity) {
                activity.finish()
            }
        }
    }
}
