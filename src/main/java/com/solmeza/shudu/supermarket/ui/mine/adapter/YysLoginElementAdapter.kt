/*
 * Renders one labeled input row per login element. The label and hint come from showName, and the
 * element's name decides whether input is masked.
 */
package com.solmeza.shudu.supermarket.ui.mine.adapter

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.model.bean.YysLoginElementDiscription

class YysLoginElementAdapter(layoutResId: Int,
                             data: List<YysLoginElementDiscription>?
) : BaseQuickAdapter<YysLoginElementDiscription, BaseViewHolder>(layoutResId, data) {
    /**
     * A null helper leaves both views null, so every later call is skipped through the safe calls.
     */
    override fun convert(helper: BaseViewHolder?, item: YysLoginElementDiscription?) {
        val et_dynamic_input = helper?.getView<EditText>(R.id.et_dynamic_input)
        val tv_dynamic_label = helper?.getView<TextView>(R.id.tv_dynamic_label)
        tv_dynamic_label?.text = item?.showName
        // With a null item, string concatenation makes the hint end in the text "null".
        et_dynamic_input?.hint = "请输入" + item?.showName
        // Only an element whose name is exactly "password" gets masked input. All other elements
        // get the layout's input type, plain text, back.
        if (item?.name == "password") {
            et_dynamic_input?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            et_dynamic_input?.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            et_dynamic_input?.inputType = InputType.TYPE_CLASS_TEXT
        }
    }
}
