/*
 * Loads one social-insurance detail record for the view and turns such a record into rows for a
 * multi-type list. loadSheBaoDetail shows loading, asks the DataManager for the record with IO and
 * main-thread schedulers and the market response handling applied, then passes the result to the
 * view and registers the subscription with the presenter's disposables. buildDetailList is
 * independent of that request: it takes a record and builds label/value rows for the personal
 * details and for the last entry of each of the three insurance lists. It wraps these rows in four
 * list items.
 */
package com.solmeza.shudu.supermarket.presenter

import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.query.SheBaoDetailContract
import com.solmeza.shudu.supermarket.component.ApiResultSubscriber
import com.solmeza.shudu.supermarket.extension.applyIoMainSchedulers
import com.solmeza.shudu.supermarket.extension.handleMarketResponse
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.GjjSheBaoAdapterBean
import com.solmeza.shudu.supermarket.model.bean.MultipleSheBaoDetailBean
import com.solmeza.shudu.supermarket.model.bean.SheBaoDetailBean

class SheBaoDetailPresenterImpl(private val mDataManager: DataManager) : BasePresenter2<SheBaoDetailContract.View>(), SheBaoDetailContract.Presenter {
    override fun loadSheBaoDetail(type: String?, id: Int?) {
        // The view is nullable, so when it is detached no loading indicator is shown, but the
        // request below is still made.
        view?.apply {
            showLoading()
        }
        val detailFlowable = mDataManager.getSheBaoDetail(type, id).applyIoMainSchedulers().handleMarketResponse()
        // hideLoading runs only in onNext, so a failed request depends on ApiResultSubscriber,
        // which is given the view, to finish the loading state; the subscriber is added to the
        // disposables so it can be cleared with the presenter.
        detailFlowable.subscribeWith(object : ApiResultSubscriber<SheBaoDetailBean>(view) {
            override fun onNext(t: SheBaoDetailBean?) {
                view?.showSheBaoDetail(t)
                view?.hideLoading()
            }
        }).also { addDisposable(it) }
    }

    fun buildDetailList(bean: SheBaoDetailBean?): List<MultipleSheBaoDetailBean> {
        val list = ArrayList<MultipleSheBaoDetailBean>()
        var personal = ArrayList<GjjSheBaoAdapterBean>()
        var medical = ArrayList<GjjSheBaoAdapterBean>()
        var endowment = ArrayList<GjjSheBaoAdapterBean>()
        var unemployment = ArrayList<GjjSheBaoAdapterBean>()
        //-个人基本信息
        bean?.data?.userInfo.let {
            // `let` is called without a safe call, so this block runs even when userInfo is null;
            // personal then always gets six rows, with null values for every field read from it.
            personal.add(GjjSheBaoAdapterBean("姓名", it?.name))
            personal.add(GjjSheBaoAdapterBean("性别", it?.gender))
            // The certificate type is a fixed literal, not a field of the record.
            personal.add(GjjSheBaoAdapterBean("证件类型", "身份证"))
            personal.add(GjjSheBaoAdapterBean("证件号码", it?.certificateNumber))
            personal.add(GjjSheBaoAdapterBean("单位名称", it?.companyName))
            personal.add(GjjSheBaoAdapterBean("起缴日", it?.beginDate))
        }

        //-医疗保险缴费记录
        val medicalInsurances = bean?.data?.medicalInsurances
        // The index points at the last element, so only the final record is shown: a size of 3
        // gives index 2. A null list gives -1 through the elvis, and an empty list gives 0 - 1 =
        // -1, so both skip the section and leave medical empty.
        val medicalIndex = medicalInsurances?.let { it.size - 1 } ?: -1
        if (medicalIndex != -1) {
            // The first row acts as the section title and has an empty value.
            medical.add(GjjSheBaoAdapterBean("医疗保险缴费记录", ""))
            medical.add(GjjSheBaoAdapterBean("月份", medicalInsurances?.get(medicalIndex)?.month))
            medical.add(GjjSheBaoAdapterBean("公司名称", medicalInsurances?.get(medicalIndex)?.companyName))
            medical.add(GjjSheBaoAdapterBean("缴费基数", medicalInsurances?.get(medicalIndex)?.baseNumber))
            medical.add(GjjSheBaoAdapterBean("个人缴存", medicalInsurances?.get(medicalIndex)?.monthlyPersonalIncome))
            medical.add(GjjSheBaoAdapterBean("缴费状态", medicalInsurances?.get(medicalIndex)?.type))
            medical.add(GjjSheBaoAdapterBean("缴费日期", medicalInsurances?.get(medicalIndex)?.lastPayDate))
        }
        //-养老保险缴费记录
        val endowmentInsurances = bean?.data?.endowmentInsurances
        // Same rule as for medical: null or empty gives -1, otherwise the last entry is used.
        val endowmentIndex = endowmentInsurances?.let { it.size - 1 } ?: -1
        if (endowmentIndex != -1) {
            endowment.add(GjjSheBaoAdapterBean("养老保险缴费记录", ""))
            endowment.add(GjjSheBaoAdapterBean("月份", endowmentInsurances?.get(endowmentIndex)?.month))
            endowment.add(GjjSheBaoAdapterBean("公司名称", endowmentInsurances?.get(endowmentIndex)?.companyName))
            endowment.add(GjjSheBaoAdapterBean("缴费基数", endowmentInsurances?.get(endowmentIndex)?.baseNumber))
            endowment.add(GjjSheBaoAdapterBean("个人缴存", endowmentInsurances?.get(endowmentIndex)?.monthlyPersonalIncome))
            endowment.add(GjjSheBaoAdapterBean("缴费状态", endowmentInsurances?.get(endowmentIndex)?.type))
            endowment.add(GjjSheBaoAdapterBean("缴费日期", endowmentInsurances?.get(endowmentIndex)?.lastPayDate))
        }
        //-失业保险缴费记录
        val unemploymentInsurances = bean?.data?.unemploymentInsurances
        // Same rule again for unemployment; a missing list leaves this section with no rows.
        val unemploymentIndex = unemploymentInsurances?.let { it.size - 1 } ?: -1
        if (unemploymentIndex != -1) {
            unemployment.add(GjjSheBaoAdapterBean("失业保险缴费记录", ""))
            unemployment.add(GjjSheBaoAdapterBean("月份", unemploymentInsurances?.get(unemploymentIndex)?.month))
            unemployment.add(GjjSheBaoAdapterBean("公司名称", unemploymentInsurances?.get(unemploymentIndex)?.companyName))
            unemployment.add(GjjSheBaoAdapterBean("缴费基数", unemploymentInsurances?.get(unemploymentIndex)?.baseNumber))
            unemployment.add(GjjSheBaoAdapterBean("个人缴存", unemploymentInsurances?.get(unemploymentIndex)?.monthlyPersonalIncome))
            unemployment.add(GjjSheBaoAdapterBean("缴费状态", unemploymentInsurances?.get(unemploymentIndex)?.type))
            unemployment.add(GjjSheBaoAdapterBean("缴费日期", unemploymentInsurances?.get(unemploymentIndex)?.lastPayDate))
        }

        // Each of the four items carries all four row lists and differs only in item type, set
        // through the data-class copy. The order of the adds fixes the display order: personal,
        // medical, endowment, unemployment.
        MultipleSheBaoDetailBean(MultipleSheBaoDetailBean.USER_INFO, personal, medical, endowment, unemployment).let {
            list.add(it)
            list.add(it.copy(mItemType = MultipleSheBaoDetailBean.MEDICAL_INSURANCE))
            list.add(it.copy(mItemType = MultipleSheBaoDetailBean.ENDOWMENT_INSURANCE))
            list.add(it.copy(mItemType = MultipleSheBaoDetailBean.UNEMPLOYMENT_INSURANCE))
        }
        // The result always has four items, even when some row lists are empty.
        return list
    }
}
