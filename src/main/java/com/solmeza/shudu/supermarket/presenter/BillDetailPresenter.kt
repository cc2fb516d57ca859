/*
 * Loads bill detail data and shapes it into the two-part list the detail screen shows.
 * loadBillDetail fetches a BillDataBean and passes it to the view. buildDetailList turns such a
 * bean into a TOP entry and a BOT entry. TOP carries the bank list cached by the other presenters.
 * BOT carries one expandable item per bill, with that bill's detail rows as its sub-items.
 */
package com.solmeza.shudu.supermarket.presenter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.query.BillDataContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.BankBean
import com.solmeza.shudu.supermarket.model.bean.BillDataBean
import com.solmeza.shudu.supermarket.model.bean.BillDetailBean0
import com.solmeza.shudu.supermarket.model.bean.BillDetailBean1
import com.solmeza.shudu.supermarket.model.bean.MultipleBillDetailBean
import javax.inject.Inject

class BillDetailPresenter @Inject internal constructor(private val mDataManager: DataManager) : BasePresenter2<BillDataContract.View>(), BillDataContract.Presenter {

    /**
     * Always returns exactly two entries, TOP first and then BOT. A null bean still yields both,
     * with an empty bill item list in BOT.
     */
    override fun buildDetailList(bean: BillDataBean?): ArrayList<MultipleBillDetailBean> {
        val bankTypeToken = BillDetailBankTypeToken()

        // Reads the JSON cached by BankPresenter or BillListPresenter.loadBankListThenShowBills. The TypeToken
        // keeps the List<BankBean> element type for Gson.
        val bankBeans: List<BankBean> = Gson().fromJson<List<BankBean>>(mDataManager.getBankList(), bankTypeToken.type)

        val resultBeans = arrayListOf<MultipleBillDetailBean>()

        val top = MultipleBillDetailBean(MultipleBillDetailBean.TOP, bean)
        top?.let { it.bankList = bankBeans }
        resultBeans.add(top)

        val bot = MultipleBillDetailBean(MultipleBillDetailBean.BOT, bean)
        bot?.let { it.list = buildBillItems(bean) }
        resultBeans.add(bot)
        return resultBeans
    }

    /**
     * Turns each bill in bean.data.cards.bills into a BillDetailBean0, keeping their order. A null
     * bean, or a null anywhere in that chain, gives an empty list because billCount is 0 and the
     * range 0..-1 is empty. Example: two bills give two BillDetailBean0 entries.
     */
    private fun buildBillItems(bean: BillDataBean?): MutableList<MultiItemEntity> {
        val bills = bean?.data?.cards?.bills
        val multiItemEntityList = mutableListOf<MultiItemEntity>()
        val billCount = if (bills == null) 0 else bills.size
        for (billIndex in 0 .. billCount - 1) {
            val billBean = if (bills == null) null else bills[billIndex]
            val billBean0 = BillDetailBean0(billBean)
            val arrayList = mutableListOf<BillDetailBean1>()
            // Only the first billByUnit entry's details become sub-items; a null anywhere in the
            // chain, or an empty billByUnit, gives 0. Example: 3 details there give one
            // BillDetailBean0 with 3 BillDetailBean1 children.
            val len = if (billBean0.bean0?.billByUnit?.getOrNull(0)?.billDetail?.size != null) billBean0.bean0?.billByUnit?.getOrNull(0)?.billDetail!!.size else 0
            for (i in 0 until len) {
                val billDetailBean = billBean0.bean0?.billByUnit?.getOrNull(0)?.billDetail?.get(i)
                arrayList.add(BillDetailBean1(billDetailBean))
            }
            // Children are collected first and then added in index order, so sub-item order
            // matches billDetail order.
            arrayList.forEach { billBean1: BillDetailBean1 ->
                billBean0.addSubItem(billBean1)
            }
            multiItemEntityList.add(billBean0)
        }
        return multiItemEntityList
    }

    /**
     * showLoading runs before the request, and hideLoading runs only in onNext. Any other outcome
     * is left to ApiResultSubscriber.
     */
    override fun loadBillDetail(type: String?, id: Int?) {
        view?.showLoading()
        val disposable = mDataManager.getBillDetail(type, id)
                .applyIoMainSchedulers()
                .handleMarketResponse()
                .subscribeWith(object : ApiResultSubscriber<BillDataBean>(view) {
                    // Each view call is null-safe, so a detached view skips display without ending
                    // the subscription.
                    override fun onNext(billDataBean: BillDataBean?) {
                        view?.hideLoading()
                        view?.showBillData(billDataBean)
                    }
                })
        addDisposable(disposable)
    }
}
