package com.solmeza.shudu.supermarket.base.contract.credit

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.BillResultBean
import com.solmeza.shudu.supermarket.model.bean.CreditLevelBean
import com.solmeza.shudu.supermarket.model.bean.IconShowBee
import com.solmeza.shudu.supermarket.model.bean.MultipleMineBean
import com.solmeza.shudu.supermarket.model.bean.TextIconBean

interface CreditReportContract {
    interface Presenter : BasePresenter {
        fun getToken(): String
        fun getPhoneNumber(): String
        fun buildMineItems(textIcons: List<TextIconBean>): List<MultipleMineBean>
        fun getConfig(): String
        fun loadBillList(type: String?, status: Int?, ticketId: String?, loginTarget: Int?, loanType: Int?)
        fun loadShowBee(page: String?)
        fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
        fun loadUserCreditLevel()
    }

    interface View2 : BaseView {
        /**
         * showBillResult and showBillDetail share BillResultBean, so swapping them compiles
         * without warning.
         */
        fun showBillResult(bean: BillResultBean?)
        fun showCreditLevel(bean: CreditLevelBean?)
        fun showIcon(bean: IconShowBee?)
        fun showBillDetail(bean: BillResultBean?)
        /**
         * The four callbacks that open a screen carry no data.
         */
        fun openSheBao()
        fun openGjj()
        fun openBankList()
        fun openBillList()
    }

}
