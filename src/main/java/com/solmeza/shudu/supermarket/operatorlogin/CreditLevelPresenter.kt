/*
 * Gathers four credit-level responses into one bean for the credit level screen, and splits such a
 * bean into that screen's rows. loadCreditLevel starts the four requests, zips them through
 * CreditLevelCombiner and delivers the result to showCreditLevel. buildCreditLevels adds the text
 * and icon list that the combiner leaves null, then makes three rows. buryEvent and getConfig pass
 * straight through to DataManager.
 */
package com.solmeza.shudu.supermarket.operatorlogin

import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.credit.CreditLevelContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.buildTextIconList
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.BlackListCheckIsFreeBean
import com.solmeza.shudu.supermarket.model.bean.CreditLevelBean
import com.solmeza.shudu.supermarket.model.bean.CreditLevelDetailBean
import com.solmeza.shudu.supermarket.model.bean.MultipleCreditLevelBean
import com.solmeza.shudu.supermarket.model.bean.UserCreditLevelConfigProductsBean
import com.solmeza.shudu.supermarket.ui.mine.activity.CreditLevelActivity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

class CreditLevelPresenter(private val dataManager: DataManager) : BasePresenter2<CreditLevelContract.View>(),
        CreditLevelContract.Presenter {

    override fun buryEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        val disposable = dataManager
                .bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(CreditLevelSubscriber())

        addDisposable(disposable)
    }


    /**
     * Each source gets its own subscribeOn(Schedulers.io()), so the four requests do not wait for
     * each other, and observeOn moves only the combined result to the main thread. zip emits only
     * after all four have produced a value, and it fails as a whole if any one of them fails. So a
     * single failed request means no credit level reaches showCreditLevel.
     */
    override fun loadCreditLevel() {
        view?.showLoading()

        val userCreditLevelConfig = dataManager.getUserCreditLevel().subscribeOn(Schedulers.io())
                .handleMarketResponse()
        val userCreditLevelDetails = dataManager.getUserCreditLevelDetails().subscribeOn(Schedulers.io())
                .handleMarketResponse()
        val userCreditLevelConfigProducts = dataManager.getUserCreditLevelConfigProducts().subscribeOn(Schedulers.io())
                .handleMarketResponse()
        val blackListCheckIsFree = dataManager.getBlackListCheckIsFree().subscribeOn(Schedulers.io()).handleMarketResponse()

        val disposable = Flowable.zip(userCreditLevelConfig, userCreditLevelDetails, userCreditLevelConfigProducts, blackListCheckIsFree, CreditLevelCombiner.instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ApiResultSubscriber<MultipleCreditLevelBean>(view) {

                    override fun onNext(multipleCreditLevelBean: MultipleCreditLevelBean?) {
                        view?.showCreditLevel(multipleCreditLevelBean)
                        view?.showContent()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * The view must be a CreditLevelActivity, because it is cast to one to build the text and icon
     * list from the two array resources. The method returns three rows that share every other
     * value and differ only in their first argument: TOP, MID and BOT. A null bean still gives
     * three rows, each with the bean-derived fields set to null.
     */
    override fun buildCreditLevels(bean: MultipleCreditLevelBean?): List<MultipleCreditLevelBean> {
        val textIconBeanList = (view as CreditLevelActivity).buildTextIconList(R.array.credit_level_text, R.array.credit_level_icon)
        val multipleCreditLevelBeanTop = MultipleCreditLevelBean(MultipleCreditLevelBean.TOP, bean?.creditLevel, bean?.creditLevelDetailBean,
                bean?.userCreditLevelConfigProductsBean, bean?.blackListCheckIsFreeBean, textIconBeanList)

        return mutableListOf(multipleCreditLevelBeanTop, multipleCreditLevelBeanTop.copy(MultipleCreditLevelBean.MID),
                multipleCreditLevelBeanTop.copy(MultipleCreditLevelBean.BOT))
    }

    override fun getConfig(): String {
        return dataManager.getConfig()
    }

    class CreditLevelSubscriber : ErrorIgnoringSubscriber()

    /**
     * Function4 that zip uses to merge the four responses. It holds no state, so the one companion
     * instance serves every load. It always builds a TOP bean from the first component of
     * creditLevelBean and the other three responses, and sets the text and icon list to null.
     */
    class CreditLevelCombiner
        : Function4<CreditLevelBean, CreditLevelDetailBean, UserCreditLevelConfigProductsBean, BlackListCheckIsFreeBean, MultipleCreditLevelBean> {

        override fun apply(t1: CreditLevelBean, t2: CreditLevelDetailBean, t3: UserCreditLevelConfigProductsBean, t4: BlackListCheckIsFreeBean): MultipleCreditLevelBean {
            return combineCreditLevel(t1, t2, t3, t4)
        }

        private fun combineCreditLevel(creditLevelBean: CreditLevelBean, creditLevelDetailBean: CreditLevelDetailBean, userCreditLevelConfigProductsBean: UserCreditLevelConfigProductsBean, blackListCheckIsFreeBean: BlackListCheckIsFreeBean): MultipleCreditLevelBean {
            return MultipleCreditLevelBean(MultipleCreditLevelBean.TOP, creditLevelBean.component1(), creditLevelDetailBean, userCreditLevelConfigProductsBean, blackListCheckIsFreeBean, null)
        }

        companion object {
            val instance = CreditLevelCombiner()
        }
    }

}
