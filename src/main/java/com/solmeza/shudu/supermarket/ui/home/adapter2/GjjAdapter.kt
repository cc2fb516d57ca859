/*
 * Builds the rows of a form from field descriptions. Each row shows the field's display name on
 * the left and either an editable box or a read-only text with a right-side image. A list of
 * exactly one item is drawn as a single gray hint line instead. In the form case, each bind also
 * sets masking and a focus-loss format check, replacing what a recycled row carried.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.model.bean.DescBean
import com.solmeza.shudu.supermarket.util.RegexUtils
import com.solmeza.shudu.supermarket.util.ToastUtil

class GjjAdapter(layoutResId: Int, data: MutableList<DescBean>?) :
        BaseQuickAdapter<DescBean, BaseViewHolder>(layoutResId, data) {

  override fun convert(holder: BaseViewHolder?, item: DescBean?) {
    renderDesc(holder, item)
  }


  protected fun renderDesc(holder: BaseViewHolder?, bean: DescBean?) {
    holder?.setText(R.id.tv_left, bean?.showName)

    val editText = holder?.getView<EditText>(R.id.et_mid)
    val textView = holder?.getView<TextView>(R.id.tv_mid)
    val imageView = holder?.getView<ImageView>(R.id.iv_right)

    // With one item, only the hint text and its gray color are set. The image, input type and
    // focus listener are left as the row last had them.
    if (data.size == 1) {
      editText?.visibility = View.GONE
      textView?.visibility = View.VISIBLE
      textView?.text = bean?.hint
      textView?.setTextColor(App.instance.resources.getColor(R.color.gray_text_hint))
    } else {

      textView?.setTextColor(App.instance.resources.getColor(R.color.black_title))
      // bean and isTextView must be non-null here, or this line throws.
      val tvFlag = bean!!.isTextView!!

      // True means a read-only text with the image shown; false means the editable box alone.
      if (tvFlag) {
        editText?.visibility = View.GONE
        textView?.visibility = View.VISIBLE
        imageView?.visibility = View.VISIBLE
      } else {
        editText?.visibility = View.VISIBLE
        textView?.visibility = View.GONE
        imageView?.visibility = View.GONE
      }

      // content is written only when it is non-null, so a null content leaves the text view as it
      // was.
      if (bean.content != null) {
        textView?.text = bean.content ?: ""
      }

      // The hint goes to the edit box only for editable rows.
      if (bean.hint != null && !tvFlag) {
        editText?.hint = bean.hint
      }

      // A recycled row that masked a password is set back to plain text.
      if (bean.name == "password") {
        editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        editText?.transformationMethod = PasswordTransformationMethod.getInstance()
      } else {
        editText?.inputType = InputType.TYPE_CLASS_TEXT
      }

      // The regex is checked only when focus leaves the field. Leading and trailing spaces are
      // trimmed before matching. A failed match shows a toast and empties the field. A field
      // without a regex drops the check that a recycled row had.
      if (!TextUtils.isEmpty(bean.regex) && editText != null) {
        // 失去焦点时校验输入格式，不符合则清空
        editText.onFocusChangeListener = object : View.OnFocusChangeListener {
          override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (!hasFocus) {
              val showName = bean.showName
              val input = editText.text.toString()
              if (!RegexUtils.isMatch(bean.regex, input.trim())) {
                ToastUtil.showToast("$showName 格式错误，请重新输入")
                editText.setText("")
              }
            }

          }
        }
      } else {
        editText?.onFocusChangeListener = null
      }

    }
  }
}
