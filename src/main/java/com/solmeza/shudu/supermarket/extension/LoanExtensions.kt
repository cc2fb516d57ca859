/*
 * Helpers shared by several screens: they pull numbers out of text, pair string arrays with icon
 * arrays, split service-detail text into text and image parts, build parameter maps, guard clicks,
 * route icon and banner taps, and show the floating "bee" widget. Taps on icons, whether they come
 * through an adapter or through ServiceFragment, all reach handleIconClick. It picks a target
 * activity by subtype, then by type and data, and logs the tap through whichever presenter
 * subclass was passed in. Each screen's bee wrapper hands its views to bindBeeIcon unchanged.
 * bindBeeIcon shows or hides the widget, places it, and on a tap logs the event and opens either a
 * web page or the login screen. The token, the city and the cached config are read from the shared
 * preferences file when the tap happens, not when the widget is bound.
 */
package com.solmeza.shudu.supermarket.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.SimpleActivity
import com.solmeza.shudu.supermarket.base.SimpleFragment
import com.solmeza.shudu.supermarket.model.bean.ConfigBean
import com.solmeza.shudu.supermarket.model.bean.ExtenBean
import com.solmeza.shudu.supermarket.model.bean.IconBean
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.IndexMiddleBannerBean
import com.solmeza.shudu.supermarket.model.bean.PartitionImgTextBean
import com.solmeza.shudu.supermarket.model.bean.TextIconBean
import com.solmeza.shudu.supermarket.model.prefs.ImplPreferencesHelper
import com.solmeza.shudu.supermarket.presenter.HomePresenter
import com.solmeza.shudu.supermarket.presenter.HomePresenter2
import com.solmeza.shudu.supermarket.presenter.LoanDetailPresenter
import com.solmeza.shudu.supermarket.presenter.loan.LoanPresenter
import com.solmeza.shudu.supermarket.operatorlogin.MinePresenter
import com.solmeza.shudu.supermarket.home.ServiceListPresenter
import com.solmeza.shudu.supermarket.ui.home.activity.GjjActivity
import com.solmeza.shudu.supermarket.ui.home.activity.LoanDetailActivity
import com.solmeza.shudu.supermarket.ui.home.activity.LoanListActivity
import com.solmeza.shudu.supermarket.ui.home.activity.RecommendLoanActivity
import com.solmeza.shudu.supermarket.ui.home.activity.SearchMoreActivity
import com.solmeza.shudu.supermarket.ui.home.activity.SheBaoActivity
import com.solmeza.shudu.supermarket.ui.home.adapter2.MultipleHomeAdapter
import com.solmeza.shudu.supermarket.ui.home.fragment.HomeFragment
import com.solmeza.shudu.supermarket.ui.loan.activity.WebViewActivity
import com.solmeza.shudu.supermarket.ui.loan.fragment.LoanFragment
import com.solmeza.shudu.supermarket.ui.mine.activity.BankListActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.LoginActivity
import com.solmeza.shudu.supermarket.ui.mine.fragment.MineFragment
import com.solmeza.shudu.supermarket.ui.service.activity.LoanAllActivity
import com.solmeza.shudu.supermarket.ui.service.activity.ServiceDetailActivity
import com.solmeza.shudu.supermarket.ui.service.adapter.MultipleServiceDetailAdapter
import com.solmeza.shudu.supermarket.ui.service.fragment.ServiceFragment
import com.solmeza.shudu.supermarket.util.ChannelUtil
import com.solmeza.shudu.supermarket.util.ClickGuard
import com.solmeza.shudu.supermarket.util.DensityUtil
import com.solmeza.shudu.supermarket.util.VisitorIdUtil
import java.util.regex.Pattern

/**
 * 把非数字字符替换为空格，再去掉首尾空白。
 */
fun extractDigits(activity: LoanListActivity, input: String?): String = Pattern.compile("[^0-9]").matcher(input)
    .replaceAll(" ")
    .trim()

/**
 * 取内容中的第一段数字，没有则返回空串。
 */
fun RecommendLoanActivity.extractFirstNumber(content: String): String {
    // Only the first run of consecutive digits is returned, so "rate 12.5%" gives "12". The
    // pattern does not take the decimal part or a sign.
    val matcher = Pattern.compile("\\d+").matcher(content)
    // group(0) is the whole match; when no digits are found the result is the empty string, not
    // null.
    return if (matcher.find()) matcher.group(0) else ""
}

/** 将 string-array 转成可复用列表 */
fun stringArrayToList(textId: Int, context: Context): List<String> {
    // The resource array is copied into a new ArrayList, so callers get a list that holds its own
    // elements.
    val list = ArrayList<String>()
    list.addAll(context.resources.getStringArray(textId))
    return list
}

/** Activity 级：text-icon 组合构建 */
fun SimpleActivity.buildTextIconList(textArrayId: Int, iconArrayId: Int): List<TextIconBean> {
    val texts = resources.getStringArray(textArrayId)
    // A TypedArray must be recycled after use. Here that happens only after the loop, once every
    // icon id has been read.
    val iconTypedArray = resources.obtainTypedArray(iconArrayId)
    val result = ArrayList<TextIconBean>()
    // iconIndex moves one step with textIndex, so the nth text pairs with the nth icon. The output
    // length follows the text array, and an entry that holds no resource reference gives the
    // default id 0.
    var iconIndex = 0
    for (textIndex in texts.indices) {
        val text = texts[textIndex]
        val iconResId = iconTypedArray.getResourceId(iconIndex, 0)
        result.add(TextIconBean(text, iconResId))
        iconIndex += 1
    }
    iconTypedArray.recycle()
    return result
}

/** Fragment 级：text-icon 组合构建（复用上下文） */
fun buildTextIconListFromFragment(fragment: SimpleFragment, mContext: Context, textArrayId: Int, iconArrayId: Int): List<TextIconBean> {
    // Pairs text n with icon n just as buildTextIconList does, but reads the resources through
    // mContext rather than an Activity receiver.
    val texts = mContext.resources.getStringArray(textArrayId)
    val iconTypedArray = mContext.resources.obtainTypedArray(iconArrayId)
    val result = ArrayList<TextIconBean>()
    var iconIndex = 0
    for (textIndex in texts.indices) {
        val text = texts[textIndex]
        val iconResId = iconTypedArray.getResourceId(iconIndex, 0)
        result.add(TextIconBean(text, iconResId))
        iconIndex += 1
    }
    iconTypedArray.recycle()
    return result
}

/** 服务详情段落图文拆分：正则解析 [img:...] 并生成段落数据（type 0 为文本，1 为图片） */
fun MultipleServiceDetailAdapter.splitImageParts(msg: String?): List<PartitionImgTextBean> {
    // The lazy pattern captures the text before each [img:...] tag and the URL inside it. For
    // "abc[img:u1]def[img: u2 ]tail", the matches are ("abc","u1") and then ("def"," u2 ").
    val pImage = Pattern.compile("([\\s\\S]*?)\\[img:(.*?)\\]")
    // The leading [\s\S]* is greedy, so it backs up only as far as the last [img: tag, and group 1
    // becomes the text after it; for the example above that is "tail". The .* inside a tag does
    // not cross a line break, so a tag must sit on one line.
    val pMatch = Pattern.compile("[\\s\\S]*\\[img:.*\\]([\\s\\S]*)")
    val m = pImage.matcher(msg)
    val mTxt = pMatch.matcher(msg)
    var isFind = false
    val list = mutableListOf<PartitionImgTextBean>()
    // Each find() resumes after the previous match, so the parts are added in document order, each
    // as a text part (if any) followed by an image part.
    while (m.find()) {
        val txt = m.group(1)
        val imgUrl = m.group(2)
        // Text made only of whitespace and control characters between tags adds no text part. The
        // image part is still added.
        if (txt.trim { it <= ' ' } != "") {
            val textPart = PartitionImgTextBean(null, null, null)
            textPart.type = 0
            textPart.content = txt
            list.add(textPart)
        }
        val imagePart = PartitionImgTextBean(null, null, null)
        imagePart.type = 1
        // The URL is trimmed, so " u2 " is stored as "u2".
        imagePart.url = imgUrl.trim { it <= ' ' }
        list.add(imagePart)
        isFind = true
    }
    // When no tag is present the whole message becomes one text part, and the tail pattern is not
    // consulted.
    if (isFind) {
        if (mTxt.find()) {
            val tailPart = PartitionImgTextBean(null, null, null)
            tailPart.type = 0
            tailPart.content = mTxt.group(1)
            list.add(tailPart)
        }
    } else {
        val whole = PartitionImgTextBean(null, null, null)
        whole.type = 0
        whole.content = msg
        list.add(whole)
    }
    return list
}

/** Presenter2 级：参数映射简化 */
fun BasePresenter2<*>.toParamMap(vararg pairs: ExtenBean): Map<String, String> {
    // mutableMapOf keeps insertion order, so parameters come out in the order they were passed.
    // For example, ExtenBean("pos","3") gives {pos=3}.
    val map = mutableMapOf<String, String>()
    for (pairIndex in pairs.indices) {
        val pair = pairs[pairIndex]
        // If a key appears twice, the later value wins. A null value is left out, as a query map
        // takes no null values.
        pair.value?.let { map[pair.key] = it }
    }
    return map
}

/** 防抖点击（View 级） */
fun View.setDebouncedClickListener(click: (View) -> Unit) {
    // The callback runs only when ClickGuard.isIntervalElapsed() returns true; a tap rejected by
    // the guard is dropped, not delayed. The view passed to the callback is the receiver.
    setOnClickListener { if (ClickGuard.isIntervalElapsed()) click(this) }
}

/** RecyclerView 图标点击统一处理 */
fun BaseQuickAdapter<*, *>.onIconItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int, mContext: Context, presenter: BasePresenter2<*>) {
    // The item at position must be an IconBean, or the cast throws ClassCastException. The adapter
    // argument is used here, not the receiver.
    val bean = adapter.data[position] as IconBean
    handleIconClick(bean, mContext, presenter, position)
}

/** Adapter 级：统一点击防抖处理 */
fun BaseQuickAdapter<*, *>.setItemClickHandler(click: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) {
    // Uses the same guard as setDebouncedClickListener, so a tap the guard rejects never reaches
    // the caller's handler.
    setOnItemClickListener { adapter, view, position ->
        if (ClickGuard.isIntervalElapsed()) click(adapter, view, position)
    }
}

private fun handleIconClick(bean: IconBean, context: Context, presenter: BasePresenter2<*>, position: Int) {
    // Subtype is checked first. Subtypes "1" and "2" navigate and return, so their type and data
    // are never looked at.
    val subtype = bean.subtype
    when (subtype) {
        "1" -> {
            context.startActivity(Intent(context, RecommendLoanActivity::class.java))
            // Only HomePresenter and ServiceListPresenter log the tap, and only the HomePresenter
            // event carries the item position ("pos"). Other presenters open the screen without
            // logging.
            if (presenter is HomePresenter) {
                presenter.bury("loan_main", "btn_sec", "recommend", "clk", presenter.toParamMap(ExtenBean("pos", position.toString())))
            } else if (presenter is ServiceListPresenter) {
                presenter.trackEvent("discover", "btn_sec", "recommend", "clk", mutableMapOf())
            }
            return
        }
        "2" -> {
            // bean.data is passed as the list id for the all-loans screen.
            context.startActivity(Intent(context, LoanAllActivity::class.java).putExtra(AppConfig.listIdKey, bean.data))
            if (presenter is ServiceListPresenter) presenter.trackEvent("discover", "btn_sec", "loan_full", "clk", mutableMapOf())
            return
        }
    }
    val type = bean.type
    when (type) {
        "list" -> {
            // A "list" icon opens the list screen with bean.data as its id and bean.name as its
            // title. Extra logging is chosen by matching the display name exactly.
            context.startActivity(Intent(context, LoanListActivity::class.java)
                .putExtra(AppConfig.listIdKey, bean.data)
                .putExtra(AppConfig.listTitleNameKey, bean.name))
            when (bean.name) {
                "代还信用卡" -> {
                    if (presenter is HomePresenter) {
                        presenter.bury("loan_main", "btn_sec", "crd_payoff", "clk", presenter.toParamMap(ExtenBean("pos", position.toString())))
                    } else if (presenter is ServiceListPresenter) {
                        presenter.trackEvent("discover", "btn_sec", "crd_payoff", "clk", mutableMapOf())
                    }
                }
                "新品推荐" -> {
                    if (presenter is ServiceListPresenter) presenter.trackEvent("discover", "btn_sec", "new_rec", "clk", mutableMapOf())
                }
            }
        }
        "link" -> {
            context.startActivity(Intent(context, WebViewActivity::class.java)
                .putExtra(AppConfig.urlKey, bean.data)
                .putExtra(AppConfig.listTitleNameKey, bean.name))
        }
        "act" -> {
            // For "act" icons, bean.data is an action code. Codes "1" to "4" need a stored token,
            // and an empty token opens LoginActivity instead. Codes "5" and "99" need no token,
            // and any other code does nothing.
            when (bean.data) {
                "1" -> {
                    if (App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE)
                            .getString(AppConfig.tokenKey, "") != "") {
                        // The token is read again from preferences on every tap, so a login made
                        // in the meantime takes effect on the next tap.
                        val jsdConfig = App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE)
                            .getString(AppConfig.jsdConfigKey, "")
                        // The link opened is read from the JSON config cached in preferences, not
                        // from the icon bean; none is cached before the config first arrives.
                        val configBean: ConfigBean? = Gson().fromJson(jsdConfig, ConfigBean::class.java)
                        // If the config is missing or has no link, configBean?.link?.zx is null
                        // and WebViewActivity gets a null URL extra.
                        context.startActivity(Intent(context, WebViewActivity::class.java)
                            .putExtra(AppConfig.urlKey, configBean?.link?.zx))
                    } else {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
                "2" -> {
                    if (App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE)
                            .getString(AppConfig.tokenKey, "") != "") {
                        context.startActivity(Intent(context, BankListActivity::class.java))
                    } else {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
                "3" -> {
                    if (App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE)
                            .getString(AppConfig.tokenKey, "") != "") {
                        context.startActivity(Intent(context, GjjActivity::class.java))
                    } else {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
                "4" -> {
                    if (App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE)
                            .getString(AppConfig.tokenKey, "") != "") {
                        context.startActivity(Intent(context, SheBaoActivity::class.java))
                    } else {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                }
                "5" -> {
                    // Unlike the "list" type, this opens the list screen with only a title and no
                    // list id.
                    context.startActivity(Intent(context, LoanListActivity::class.java).putExtra(AppConfig.listTitleNameKey, bean.name))
                    if (bean.name == "极速贷款") {
                        if (presenter is HomePresenter) {
                            presenter.bury("loan_main", "btn_sec", "fast_loan", "clk", presenter.toParamMap(ExtenBean("pos", position.toString())))
                        } else if (presenter is ServiceListPresenter) {
                            presenter.trackEvent("discover", "btn_sec", "fast_loan", "clk", mutableMapOf())
                        }
                    }
                }
                "99" -> {
                    context.startActivity(Intent(context, SearchMoreActivity::class.java))
                    // Only HomePresenter logs this action; no ServiceListPresenter event exists
                    // for it.
                    if (presenter is HomePresenter) presenter.bury("loan_main", "btn_sec", "credit_report", "clk", presenter.toParamMap(ExtenBean("pos", position.toString())))
                }
            }
        }
    }
}

// 统一处理各页面的 bee 浮标逻辑
private fun bindBeeIcon(
    bee: IconShowBee?,
    context: Context,
    beeIcon: LinearLayout?,
    beeImage: android.widget.ImageView,
    marqueeViewBee: com.sunfusheng.marqueeview.MarqueeView,
    title: String?,
    mPresenter: BasePresenter2<*>
) {
    // A null bee compares unequal to 1, so it hides the widget just as showBee != 1 does.
    if (bee?.showBee == 1) {
        beeIcon?.visibility = View.VISIBLE
        Glide.with(context).load(bee?.picUrl).into(beeImage)
        marqueeViewBee.startWithList(bee?.title)
        // The params are built for a RelativeLayout, so the widget's parent must be a
        // RelativeLayout. The widget is pinned to the bottom-right corner and offset by the
        // margins below.
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        // The four listed presenters use bottomPx as given. Any other presenter adds
        // App.screenWidth / 13 with integer division, so bottomPx 200 on a width of 1080 gives 200
        // + 83 = 283 px. If bottomPx is null, either branch falls back to
        // DensityUtil.dp2px(context, 100f).
        layoutParams.bottomMargin = when (mPresenter) {
            is HomePresenter, is LoanPresenter, is ServiceListPresenter, is MinePresenter ->
                (bee?.bottomPx ?: DensityUtil.dp2px(context, 100f))
            else -> bee?.bottomPx?.plus((App.screenWidth / 13)) ?: DensityUtil.dp2px(context, 100f)
        }
        // rightMargin takes rightPx when present, otherwise 25dp converted by DensityUtil.
        layoutParams.rightMargin = bee?.rightPx ?: DensityUtil.dp2px(context, 25f)
        beeIcon?.layoutParams = layoutParams
        // setOnClickListener replaces any earlier listener, so binding the widget again leaves
        // only one handler. The presenter and title captured here are the ones from the latest
        // bind.
        beeIcon?.setDebouncedClickListener {
            // The event logged depends on the presenter's runtime type. For HomePresenter2 it also
            // depends on the page title; a title not listed logs nothing, as does any presenter
            // not listed.
            when (mPresenter) {
                is HomePresenter -> mPresenter.bury("loan_main", "", "bee", "clk", mutableMapOf())
                is LoanPresenter -> mPresenter.bury("fast_loan", "", "bee", "clk", mutableMapOf())
                is HomePresenter2 -> when (title) {
                    "代还信用卡" -> mPresenter.bury("crd_payoff", "", "bee", "clk", mutableMapOf())
                    "推荐贷款" -> mPresenter.bury("recommend_loan", "", "bee", "clk", mutableMapOf())
                    "新品推荐" -> mPresenter.bury("new_rec", "", "bee", "clk", mutableMapOf())
                    "极速贷款" -> mPresenter.bury("fast_loan", "", "bee", "clk", mutableMapOf())
                    "额度任选" -> mPresenter.bury("amount", "", "bee", "clk", mPresenter.toParamMap(ExtenBean("type", bee?.type)))
                }
                is LoanDetailPresenter -> mPresenter.track("loan", "product_detail", "bee", "clk", mPresenter.toParamMap(ExtenBean("title", title)))
            }
            // The token is read when the tap happens; a blank token, not just an empty one, sends
            // the user to login.
            val token = App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.tokenKey, "")
            if (token.isNotBlank()) {
                // The city and the title are URL-encoded, so "&" or non-ASCII text stays one value.
                val url = bee?.showBeeUrl + "?token=" + token + "&visitor_id=" + VisitorIdUtil.getVisitorId(App.instance) + "&channel_id=" + ChannelUtil.getChannel(App.instance) + "&city=" + Uri.encode(App.instance.getSharedPreferences(ImplPreferencesHelper.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(AppConfig.cityKey, "")) + "&title=" + Uri.encode(title)
                context.startActivity(
                    Intent(context, WebViewActivity::class.java)
                        .putExtra(AppConfig.urlKey, url)
                        .putExtra(AppConfig.webKey, "bee")
                        .putExtra(AppConfig.webTopicKey, "product_detail")
                        .putExtra(AppConfig.listTitleNameKey, title)
                )
            } else {
                // Without a token, the bare showBeeUrl, without query parameters, is passed to
                // login as a redirect, together with the title.
                context.startActivity(Intent(context, LoginActivity::class.java).putExtra(AppConfig.redirectUrlKey, bee?.showBeeUrl).putExtra(AppConfig.listTitleNameKey, title))
            }
        }
    } else {
        // Hiding uses GONE, so the widget takes no layout space; the click listener from an
        // earlier bind stays attached.
        beeIcon?.visibility = View.GONE
    }
}

/**
 * This is one of several per-screen wrappers that differ only in their receiver type. Each
 * forwards every argument unchanged to bindBeeIcon, which does not use the receiver.
 */
fun LoanDetailActivity.bindLoanDetailBeeIcon(
    bee: IconShowBee?,
    context: Context,
    beeIcon: LinearLayout,
    beeImage: android.widget.ImageView,
    marqueeViewBee: com.sunfusheng.marqueeview.MarqueeView,
    title: String?,
    mPresenter: BasePresenter2<*>
) = bindBeeIcon(bee, context, beeIcon, beeImage, marqueeViewBee, title, mPresenter)

/**
 * Same forwarding as the other wrappers; the presenter passed in decides the margin rule and the
 * tap event.
 */
fun LoanListActivity.bindLoanListBeeIcon(
    bee: IconShowBee?,
    context: Context,
    beeIcon: LinearLayout,
    beeImage: android.widget.ImageView,
    marqueeViewBee: com.sunfusheng.marqueeview.MarqueeView,
    title: String?,
    mPresenter: BasePresenter2<*>
) = bindBeeIcon(bee, context, beeIcon, beeImage, marqueeViewBee, title, mPresenter)

/**
 * A null bean or an unknown type matches no branch, so nothing opens.
 */
fun MultipleHomeAdapter.handleBannerClick(bean: IndexMiddleBannerBean?, context: Context) {
    when (bean?.type) {
        "list" -> {
            // Only banners of type "list" set fromHomeKey to true; the other types leave it unset.
            context.startActivity(
                Intent(context, LoanListActivity::class.java)
                    .putExtra(AppConfig.listTitleNameKey, bean?.bannerTitle)
                    .putExtra(AppConfig.listIdKey, bean?.data)
                    .putExtra(AppConfig.fromHomeKey, true)
            )
        }
        "amount_list" -> {
            context.startActivity(
                Intent(context, LoanListActivity::class.java)
                    .putExtra(AppConfig.listTitleNameKey, bean?.bannerTitle)
                    .putExtra(AppConfig.amountTypeKey, bean?.data?.toInt())
            )
        }
        "url" -> {
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra(AppConfig.urlKey, bean?.data)
            )
        }
    }
}

/**
 * Forwards to bindBeeIcon; with a HomePresenter the bottom margin uses bottomPx without the added
 * screen-width offset.
 */
fun HomeFragment.bindHomeBeeIcon(
    bee: IconShowBee?,
    context: Context,
    beeIcon: LinearLayout,
    beeImage: android.widget.ImageView,
    marqueeViewBee: com.sunfusheng.marqueeview.MarqueeView,
    title: String?,
    mPresenter: BasePresenter2<*>
) = bindBeeIcon(bee, context, beeIcon, beeImage, marqueeViewBee, title, mPresenter)

/**
 * Forwards to bindBeeIcon; with a LoanPresenter the tap logs under "fast_loan".
 */
fun LoanFragment.bindLoanFragmentBeeIcon(
    bee: IconShowBee?,
    context: Context,
    beeIcon: LinearLayout,
    beeImage: android.widget.ImageView,
    marqueeViewBee: com.sunfusheng.marqueeview.MarqueeView,
    title: String?,
    mPresenter: BasePresenter2<*>
) = bindBeeIcon(bee, context, beeIcon, beeImage, marqueeViewBee, title, mPresenter)

/**
 * Forwards to bindBeeIcon; MinePresenter is in the group that uses bottomPx as given, and it logs
 * no tap event.
 */
fun MineFragment.bindMineBeeIcon(
    bee: IconShowBee?,
    context: Context,
    beeIcon: LinearLayout,
    beeImage: android.widget.ImageView,
    marqueeViewBee: com.sunfusheng.marqueeview.MarqueeView,
    title: String?,
    mPresenter: BasePresenter2<*>
) = bindBeeIcon(bee, context, beeIcon, beeImage, marqueeViewBee, title, mPresenter)

/**
 * Forwards to bindBeeIcon; the presenter passed in decides the margin rule and the tap event.
 */
fun LoanAllActivity.bindLoanAllBeeIcon(
    bee: IconShowBee?,
    context: Context,
    beeIcon: LinearLayout,
    beeImage: android.widget.ImageView,
    marqueeViewBee: com.sunfusheng.marqueeview.MarqueeView,
    title: String?,
    mPresenter: BasePresenter2<*>
) = bindBeeIcon(bee, context, beeIcon, beeImage, marqueeViewBee, title, mPresenter)

/**
 * Forwards to bindBeeIcon; a presenter outside the first group of four also gets the screen-width
 * offset.
 */
fun ServiceDetailActivity.bindServiceDetailBeeIcon(
    bee: IconShowBee?,
    context: Context,
    beeIcon: LinearLayout,
    beeImage: android.widget.ImageView,
    marqueeViewBee: com.sunfusheng.marqueeview.MarqueeView,
    title: String?,
    mPresenter: BasePresenter2<*>
) = bindBeeIcon(bee, context, beeIcon, beeImage, marqueeViewBee, title, mPresenter)

fun ServiceFragment.handleServiceIconClick(iconBean: IconBean, mContext: Context, presenter: BasePresenter2<*>, position: Int) {
    // The service screen shares the same routing as adapter icon clicks. A ServiceListPresenter
    // gives the "discover" events, and with any other presenter only HomePresenter-specific
    // logging would apply.
    handleIconClick(iconBean, mContext, presenter, position)
}

/**
 * Forwards to bindBeeIcon; with a ServiceListPresenter the margin uses bottomPx as given, and no
 * tap event is logged.
 */
fun ServiceFragment.bindServiceBeeIcon(
    bee: IconShowBee?,
    context: Context,
    beeIcon: LinearLayout,
    beeImage: android.widget.ImageView,
    marqueeViewBee: com.sunfusheng.marqueeview.MarqueeView,
    title: String?,
    mPresenter: BasePresenter2<*>
) = bindBeeIcon(bee, context, beeIcon, beeImage, marqueeViewBee, title, mPresenter)

/** Adapter 级：子控件点击防抖处理 */
fun BaseQuickAdapter<*, *>.setItemChildClickHandler(click: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) {
    // Applies the same ClickGuard check to taps on child views of an item, so item taps and child
    // taps are guarded alike.
    setOnItemChildClickListener { adapter, view, position ->
        if (ClickGuard.isIntervalElapsed()) click(adapter, view, position)
    }
}
