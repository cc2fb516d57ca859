/*
 * Loads bill results and makes sure a bank list is cached before showing them. loadBillList
 * fetches the results. If the bank cache is empty, it first fetches banks through
 * loadBankListThenShowBills, caches them as JSON and only then shows the results; otherwise it
 * shows them at once. getCachedBanks parses that cached JSON back into BankBean objects.
 */
package com.solmeza.shudu.supermarket.presenter

import com.google.gson.Gson
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.query.BillResultListContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.BankBean
import com.solmeza.shudu.supermarket.model.bean.BillResultBean
import javax.inject.Inject

class BillListPresenter @Inject internal constructor(private val mDataManager: DataManager) : BasePresenter2<BillResultListContract.View>(), BillResultListContract.Presenter {

    /**
     * Each success branch pairs showLoading with a hideLoading. With an empty cache, the second
     * request calls showLoading again before its own hideLoading.
     */
    override fun loadBillList(type: String?, status : Int?, ticketId: String?, loginTarget: Int?, loanType: Int?) {
        view?.showLoading()
        val disposable = mDataManager.getBillList(type, status, ticketId, loginTarget, loanType)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<List<BillResultBean>>(view){

                    // Example: a first call with nothing cached makes two requests, and later
                    // calls with a cached list make one.
                    override fun onNext(t: List<BillResultBean>?) {
                        // 银行列表尚未缓存时，先加载银行列表再显示账单
                        if (mDataManager.getBankList() == "") {
                            // The bill results are held in the loadBankListThenShowBills closure until the banks
                            // arrive. If the bank request fails, they are never shown.
                            loadBankListThenShowBills(0, t)
                        }else {
                            view?.hideLoading()
                            view?.showBillResults(t)
                        }

                    }
                })
        addDisposable(disposable)
    }

    /**
     * Returns whatever list setBankList last stored, whether it was written here or by
     * BankPresenter.
     */
    fun getCachedBanks(): List<BankBean> {
        val bankTypeToken = BillListBankTypeToken()

        return Gson().fromJson<List<BankBean>>(mDataManager.getBankList(), bankTypeToken.type)
    }

    /**
     * 加载并缓存银行列表，然后显示账单结果
     * @param loanType
     */
    private fun loadBankListThenShowBills(loanType: Int, results: List<BillResultBean>?) {
        view?.showLoading()
        // The loanType given to loadBillList is not forwarded here; the only caller passes 0.
        val disposable = mDataManager.getBankList(loanType)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<List<BankBean>>(view!!) {
                    override fun onNext(bankBeans: List<BankBean>?) {
                        view?.hideLoading()
                        // The banks are cached before the results are shown, so getCachedBanks
                        // called while showing them finds this list.
                        mDataManager.setBankList(Gson().toJson(bankBeans))
                        view?.showBillResults(results)
                    }
                })
        addDisposable(disposable)
    }
}
