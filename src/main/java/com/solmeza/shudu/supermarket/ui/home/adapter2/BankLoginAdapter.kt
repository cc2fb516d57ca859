/*
 * Builds the input rows of a bank login form from a list of field descriptions. For each row, the
 * field's display name becomes the hint of the edit text. The field's name decides whether the
 * input is masked and which of two icons is shown on the left. Rows are recycled, so both branches
 * set the input type and the icon on every bind.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.model.bean.DescriptionBean

class BankLoginAdapter(
    layoutResId: Int,
    data: MutableList<DescriptionBean>?
) : BaseQuickAdapter<DescriptionBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder?, item: DescriptionBean?) {
        renderField(holder, item)
    }

    protected fun renderField(holder: BaseViewHolder?, bean: DescriptionBean?) {

        // The hint is set on every bind, so a recycled row never keeps the previous field's hint.
        val editText: EditText? = holder?.getView(R.id.et_bill)
        editText?.hint = bean?.showName

        // Only the field named "password" gets masked input and the second icon. Every other field
        // gets the first icon and, on a recycled row, plain text again.
        if (bean?.name == "password") {
            editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            editText?.transformationMethod = PasswordTransformationMethod.getInstance()
            Glide.with(mContext).load(R.mipmap.icon_bank_left2).dontAnimate()
                .into(holder?.getView<ImageView>(R.id.iv_left))
        } else {
            editText?.inputType = InputType.TYPE_CLASS_TEXT
            Glide.with(mContext).load(R.mipmap.icon_bank_left1).dontAnimate()
                .into(holder?.getView<ImageView>(R.id.iv_left))
        }
    }

}
