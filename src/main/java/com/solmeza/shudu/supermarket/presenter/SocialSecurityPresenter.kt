/*
 * Turns a fund and social-security detail response into label-value rows and loads that detail for
 * a GjjDetailContract.View. loadGjjDetail fetches by type and id, using the shared scheduler and
 * response handling. It then passes the raw bean to showGjjDetail before hiding progress.
 * buildGjjItems is separate and keeps no state, reading only its argument, so it can be called
 * with any bean the view holds.
 */
package com.solmeza.shudu.supermarket.presenter

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.query.GjjDetailContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.GjjDetailBean
import com.solmeza.shudu.supermarket.model.bean.GjjSheBaoAdapterBean

class SocialSecurityPresenter(private val mDataManager: DataManager) : BasePresenter2<GjjDetailContract.View>(), GjjDetailContract.Presenter {

    /**
     * Always returns 13 rows in the same fixed order. A null data or userInfo still yields all 13
     * rows, with null values, card type "-" and an empty pay status.
     */
    fun buildGjjItems(data: GjjDetailBean?): List<GjjSheBaoAdapterBean> {
        val newData: MutableList<GjjSheBaoAdapterBean> = mutableListOf()
        //姓名
        newData.add(GjjSheBaoAdapterBean("姓名", data?.data?.userInfo?.realName))
        //性别
        newData.add(GjjSheBaoAdapterBean("性别", data?.data?.userInfo?.gender))
        //证件类型
        val cardType = when (data?.data?.userInfo?.cardType) {
            "ID_CARD" -> "身份证"
            "PASSPORT" -> "护照"
            else -> "-"
        }
        // The card type above maps "ID_CARD" and "PASSPORT" to display text; any other code or
        // null becomes "-".
        newData.add(GjjSheBaoAdapterBean("证件类型", cardType))
        //证件号码
        newData.add(GjjSheBaoAdapterBean("证件号码", data?.data?.userInfo?.cardNo))
        //开户日期
        newData.add(GjjSheBaoAdapterBean("开户日期", data?.data?.userInfo?.beginDate))
        //存缴状态
        val payStatus = when (data?.data?.userInfo?.payStatus) {
            "NORMAL" -> "正常"
            "SUSPENSE" -> "停缴"
            "NONE" -> "未缴纳"
            "CLOSED" -> "注销"
            else -> ""
        }
        // Unlike the card type, an unknown or null payStatus becomes an empty string, so "OTHER"
        // shows a blank value rather than "-".
        newData.add(GjjSheBaoAdapterBean("存缴状态", payStatus))
        //单位名称
        newData.add(GjjSheBaoAdapterBean("单位名称", data?.data?.userInfo?.corporationName))
        //单位缴存
        newData.add(GjjSheBaoAdapterBean("单位缴存", "${data?.data?.userInfo?.monthlyCorporationIncome}元"))
        //个人缴存
        newData.add(GjjSheBaoAdapterBean("个人缴存", "${data?.data?.userInfo?.monthlyCustomerIncome}元"))
        //月缴额度
        newData.add(GjjSheBaoAdapterBean("月缴额度", "${data?.data?.userInfo?.monthlyTotalIncome}元"))
        //基数
        newData.add(GjjSheBaoAdapterBean("基数", data?.data?.userInfo?.baseNumber))
        //公积金余额
        newData.add(GjjSheBaoAdapterBean("公积金余额", data?.data?.userInfo?.fundBalance))
        //最后缴费日期
        newData.add(GjjSheBaoAdapterBean("最后缴费日期", data?.data?.userInfo?.lastPayDate))
        // A missing income renders as "null元" in its amount row.
        return newData
    }

    override fun loadGjjDetail(type: String?, id: Int?) {
        getView()?.showProgress()
        val disposable = mDataManager.getGjjDetail(type, id).applyIoMainSchedulers().handleMarketResponse().subscribeWith(object : ApiResultSubscriber<GjjDetailBean>(getView()) {
            override fun onNext(t: GjjDetailBean?) {
                // The view receives the unconverted bean, and progress is hidden only after
                // showGjjDetail returns.
                getView()?.showGjjDetail(t)
                getView()?.hideProgress()
            }
        })
        addSubscribe(disposable)
    }
}
