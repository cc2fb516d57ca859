/*
 * Loads the blacklist configuration and expands it into the rows the result screen shows, and also
 * sends tracking events. The config response goes through applyIoMainSchedulers and
 * handleMarketResponse, then through BlackListMapper, and finally reaches the view through
 * ApiResultSubscriber. Each subscription is registered with addDisposable.
 */
package com.solmeza.shudu.supermarket.operatorlogin

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.credit.BlackListResultContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.BlackListConfigBean
import com.solmeza.shudu.supermarket.model.bean.MultipleBlackResultBean
import io.reactivex.functions.Function

class BlackListPresenter(private val dataManager: DataManager) : BasePresenter2<BlackListResultContract.View>(),
        BlackListResultContract.Presenter {

    /**
     * type is not sent with the request; it is only carried into each row by BlackListMapper.
     * Unlike the other loaders, this one calls showContent before showBlackResults. The view must
     * be attached because of view!!.
     */
    override fun loadBlackList(type: Int?) {
        view?.showLoading()
        val disposable = dataManager.getBlackListConfig()
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .map(BlackListMapper(type))
                .subscribeWith(object : ApiResultSubscriber<List<MultipleBlackResultBean>>(view!!) {

                    override fun onNext(multipleBlackResultBean: List<MultipleBlackResultBean>?) {
                        view?.showContent()
                        view?.showBlackResults(multipleBlackResultBean)
                    }
                })

        addDisposable(disposable)

    }

    override fun buryEvent(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        val disposable = dataManager
                .bury(key, topic, entity, event, extenInfo)
                .applyIoMainSchedulers()
                .subscribeWith(BlackListSubscriber())

        addDisposable(disposable)
    }

    class BlackListSubscriber : ErrorIgnoringSubscriber()

    /**
     * Turns one config into exactly two rows. The first is a TOP row holding type and data, and
     * the second is a copy made with BOT as its first argument, so both rows hold the same type
     * and data. For example, type 3 gives (TOP, 3, data) followed by (BOT, 3, data).
     */
    private class BlackListMapper(private val type: Int?) : Function<BlackListConfigBean, List<MultipleBlackResultBean>> {

        override fun apply(data: BlackListConfigBean): List<MultipleBlackResultBean> {
            val multipleBlackResultBean = MultipleBlackResultBean(MultipleBlackResultBean.TOP, type, data)

            return mutableListOf(multipleBlackResultBean,
                    multipleBlackResultBean.copy(MultipleBlackResultBean.BOT))
        }
    }
}
