/*
 * Carries one detail row with four non-null GjjSheBaoAdapterBean lists, and getItemType returns
 * mItemType so the adapter can pick that row's section layout.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MultipleSheBaoDetailBean(val mItemType: Int,
                                    var userInfo: List<GjjSheBaoAdapterBean>,
                                    var medicalInsurance: List<GjjSheBaoAdapterBean>,
                                    var endowmentInsurance: List<GjjSheBaoAdapterBean>,
                                    var unemploymentInsurance: List<GjjSheBaoAdapterBean>) :
    MultiItemEntity {

    companion object {
        /**
         * Codes 1 to 4, each named after one of the four list fields.
         */
        val USER_INFO = 1
        val MEDICAL_INSURANCE = 2
        val ENDOWMENT_INSURANCE = 3
        val UNEMPLOYMENT_INSURANCE = 4
    }

    override fun getItemType(): Int {
        return mItemType
    }
}
