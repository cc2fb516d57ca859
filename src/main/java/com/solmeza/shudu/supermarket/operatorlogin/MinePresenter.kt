/*
 * Supplies the mine page. It builds the page's two-section list, reads the stored token, phone
 * number and config from DataManager, and chooses which screen the view opens after a bill query.
 * loadBillList branches on type and on whether any bills came back: it opens a detail screen with
 * the first bill, or an entry screen when there are none. For the bank type it may first go
 * through loadBankList, which fetches the bank list, caches it as JSON and then opens the bill
 * list. Every request's disposable is passed to addDisposable.
 */
package com.solmeza.shudu.supermarket.operatorlogin

import com.google.gson.Gson
import com.solmeza.shudu.supermarket.app.AppConfig
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.credit.CreditReportContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.component.ErrorIgnoringSubscriber as BurySubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.BankBean
import com.solmeza.shudu.supermarket.model.bean.BillResultBean
import com.solmeza.shudu.supermarket.model.bean.CreditLevelBean
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.MultipleMineBean
import com.solmeza.shudu.supermarket.model.bean.TextIconBean
import io.reactivex.functions.Consumer

/**
 * Presenter for the mine page
 */
class MinePresenter(private val mDataManager: DataManager) : BasePresenter2<CreditReportContract.View>(), CreditReportContract.Presenter {

    override fun getToken(): String {
        return mDataManager.getToken()
    }

    override fun getPhoneNumber(): String {
        return mDataManager.getPhoneNumber()
    }

    /**
     * Always returns two entries in this order: the user-info header, then one list entry holding
     * all of textIcons. For example, three icons give a list of size 2 whose second entry carries
     * the three.
     */
    override fun buildMineItems(textIcons: List<TextIconBean>): List<MultipleMineBean> {
        val data = ArrayList<MultipleMineBean>()
        data.add(MultipleMineBean(MultipleMineBean.TOP_USER_INFO))
        val item = MultipleMineBean(MultipleMineBean.BOTTOM_ITEM_LIST)
        item.mTextIconBeans = textIcons
        data.add(item)
        return data
    }

    override fun getConfig(): String {
        return mDataManager.getConfig()
    }

    private fun loadBankList(loanType: Int, list: List<BillResultBean>?) {
        view?.showLoading()
        mDataManager.getBankList(loanType).applyIoMainSchedulers().handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<List<BankBean>>(view!!) {
                    override fun onNext(t: List<BankBean>?) {
                        view?.hideLoading()
                        // Any non-empty stored text makes loadBillList open the bill list directly
                        // next time. Gson writes a null list as the text null, which also counts
                        // as stored.
                        mDataManager.setBankList(Gson().toJson(t))
                        view?.openBillList()
                    }

                }).let { addDisposable(it) }
    }

    override fun loadBillList(type: String?, status: Int?, ticketId: String?, loginTarget: Int?, loanType: Int?) {
        mDataManager.getBillList(type, status, ticketId, loginTarget, loanType).applyIoMainSchedulers().handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<List<BillResultBean>>(view) {
                    override fun onNext(t: List<BillResultBean>?) {
                        // type is compared with equals against the three AppConfig types. A type
                        // that matches none of them leads to no view call.
                        if (type == AppConfig.bankType) {
                            if (!t.isNullOrEmpty()) {
                                // bank list is fetched once and cached
                                if (mDataManager.getBankList() == "")
                                    // Fetched with type 0. Its success path ends in
                                    // openBillList, the same screen the cached branch opens
                                    // directly.
                                    loadBankList(0, t)
                                else
                                    view?.openBillList()
                            } else {
                                view?.openBankList()
                            }
                        } else if (type == AppConfig.gjjType) {
                            if (!t.isNullOrEmpty()) {
                                // Only the first bill is handed to the detail screen, and the
                                // isNullOrEmpty check above guarantees that it exists.
                                view?.openGjjDetail(t?.get(0))
                            } else {
                                view?.openGjj()
                            }
                        } else if (type == AppConfig.sheBaoType) {
                            if (!t.isNullOrEmpty()) {
                                view?.openSheBaoDetail(t?.get(0))
                            } else {
                                view?.openSheBao()
                            }
                        }
                    }
                }).let { addDisposable(it) }
    }


    override fun loadShowBee(page: String?) {
        mDataManager.getIsShowBee(page).applyIoMainSchedulers().handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<IconShowBee>(view!!) {
                    override fun onNext(t: IconShowBee?) {
                        view?.showIcon(t)
                    }
                }).let { addDisposable(it) }
    }

    override fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>) {
        // The result is discarded: there is no handleMarketResponse step, and the subscriber is an
        // empty ErrorIgnoringSubscriber subclass.
        mDataManager.bury(key, topic, entity, event, extenInfo).applyIoMainSchedulers()
                .subscribeWith(object : BurySubscriber() {}).let { addDisposable(it) }
    }

    override fun loadUserCreditLevel() {
        mDataManager.getUserCreditLevel().applyIoMainSchedulers().handleMarketResponse()
                .subscribe(Consumer<CreditLevelBean> {
                    view?.showCreditLevel(it)
                }, Consumer<Throwable> {
                    it.printStackTrace()
                }).let { addDisposable(it) }
    }
}
