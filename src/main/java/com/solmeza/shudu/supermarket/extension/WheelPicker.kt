/*
 * Turns a list of strings into indexed WheelBean rows and shows a one-wheel picker on several
 * screens, writing the chosen row's text into a given TextView. Every toWheelBeans extension hands
 * off to the private toWheelBeanList, and each showOptionsPicker builds a picker with the shared
 * custom layout. It then stores the picker in a property of its activity, loads the rows and shows
 * it. In that layout, the finish button calls returnData, which runs the select listener, and then
 * dismisses the picker, while cancel only dismisses it. Only the first wheel position is ever
 * read.
 */
package com.solmeza.shudu.supermarket.extension

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.OptionsPickerView
import com.solmeza.shudu.supermarket.R
import com.solmeza.shudu.supermarket.model.bean.WheelBean
import com.solmeza.shudu.supermarket.ui.home.activity.GjjActivity
import com.solmeza.shudu.supermarket.ui.home.activity.LoanListActivity
import com.solmeza.shudu.supermarket.ui.home.activity.RecommendLoanActivity
import com.solmeza.shudu.supermarket.ui.home.activity.SheBaoActivity
import com.solmeza.shudu.supermarket.ui.mine.activity.PersonalInfoActivity

/**
 * 数据转换 条模型
 */
fun GjjActivity.toWheelBeans(list: List<String>?): List<WheelBean> {
    // The receiver is not used, so the five toWheelBeans extensions differ only in which activity
    // may call them.
    return toWheelBeanList(list)
}

fun LoanListActivity.toWheelBeans(list: List<String>?): List<WheelBean> {
    return toWheelBeanList(list)
}

fun RecommendLoanActivity.toWheelBeans(list: List<String>?): List<WheelBean> {
    return toWheelBeanList(list)
}
fun SheBaoActivity.toWheelBeans(list: List<String>?): List<WheelBean> {
    return toWheelBeanList(list)
}


fun PersonalInfoActivity.toWheelBeans(list: List<String>?): List<WheelBean> {
    return toWheelBeanList(list)
}

// 每个字符串按其位置编号
private fun toWheelBeanList(list: List<String>?): List<WheelBean> {
    // A null list gives an empty list, not null. For example, ["3","6","12"] becomes
    // WheelBean(0,"3"), WheelBean(1,"6"), WheelBean(2,"12"), so each bean's number equals its row
    // on the wheel.
    var datas = arrayListOf<WheelBean>()
    list?.forEachIndexed { index, s ->
        datas.add(WheelBean(index,s))
    }
    return datas
}

fun GjjActivity.showOptionsPicker(list: List<String>?, textView: TextView){
    // The select listener captures datas, so options1 indexes the same list that setPicker loads
    // further down.
    val datas = this.toWheelBeans(list)
    // The picker is stored in the activity property before any click can happen, and the finish
    // and cancel handlers read that property when clicked.
    pvCustomOptions = OptionsPickerView.Builder(this, object : OptionsPickerView.OnOptionsSelectListener {
        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, view: View) {
            //返回的分别是三个级别的选中位置
            val tx = datas[options1].getPickerViewText()
            // options1 is the row chosen on the single wheel. options2 and options3 stay unused
            // because setPicker gets only one list.
            textView.text=tx
        }
    })
            .setLayoutRes(R.layout.pickerview_custom_options,
                    object : com.bigkoo.pickerview.listener.CustomListener {

                        override fun customLayout(v: View) {
                            // The custom layout must contain TextViews with ids tv_finish and
                            // tv_cancel, or this cast throws when the layout is inflated.
                            val tv_finish = v.findViewById<View>(R.id.tv_finish) as TextView
                            val tv_cancel = v.findViewById<View>(R.id.tv_cancel) as TextView

                            tv_finish.setOnClickListener {
                                // returnData reports the current wheel position to the select
                                // listener, so the TextView is updated before dismiss closes the
                                // picker.
                                pvCustomOptions.returnData()
                                pvCustomOptions.dismiss()
                            }
                            tv_cancel.setOnClickListener {
                                // Cancel closes the picker without calling returnData, so the
                                // TextView keeps its old text.
                                pvCustomOptions.dismiss()
                            }
                        }

                    })
            .isDialog(false)
            .build()

    // Rows are loaded after build and before show, so the wheel is filled when it first appears.
    pvCustomOptions.setPicker(datas)
    pvCustomOptions.show()
}

fun LoanListActivity.showOptionsPicker(item: List<String>,textView: TextView?){
    val datas = this.toWheelBeans(item)
    pvOptions = OptionsPickerView.Builder(this, object : OptionsPickerView.OnOptionsSelectListener {

        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, view: View) {
            //返回的分别是三个级别的选中位置
            val tx = datas[options1].getPickerViewText()
            // The months suffix is added here: choosing row "12" shows "12个月". A null textView
            // means the choice is dropped.
            textView?.text = "${tx}个月"

        }
    })
            .setLayoutRes(R.layout.pickerview_custom_options,
                    object : com.bigkoo.pickerview.listener.CustomListener {
                        override fun customLayout(v: View) {
                            val tv_finish = v.findViewById<View>(R.id.tv_finish) as TextView
                            val tv_cancel = v.findViewById<View>(R.id.tv_cancel) as TextView
                            tv_finish.setOnClickListener {
                                // Same finish sequence as above: write the selection through the
                                // listener first, then close.
                                pvOptions.returnData()
                                pvOptions.dismiss()
                            }
                            tv_cancel.setOnClickListener {
                                pvOptions.dismiss()
                            }
                        }
                    })
            .isDialog(false)
            .build()

    pvOptions.setPicker(datas)
    pvOptions.show()
}
fun RecommendLoanActivity.showOptionsPicker(item: List<String>,textView: TextView?){
    val datas = this.toWheelBeans(item)
    // RecommendLoanActivity keeps its picker in pickerOptions, which the click handlers below
    // read.
    pickerOptions = OptionsPickerView.Builder(this, object : OptionsPickerView.OnOptionsSelectListener {

        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, view: View) {
            //返回的分别是三个级别的选中位置
            val tx = datas[options1].getPickerViewText()
            // This compares view references. Only the view returned for R.id.tv_date gets the
            // months suffix, so "6" shows as "6个月" there and as "6" in any other TextView.
            if (textView == getViewById(R.id.tv_date)){
                textView?.text = "${tx}个月"
            }else{
                textView?.text = tx
            }

        }
    })
            .setLayoutRes(R.layout.pickerview_custom_options,
                    object : com.bigkoo.pickerview.listener.CustomListener {
                        override fun customLayout(v: View) {
                            val tv_finish = v.findViewById<View>(R.id.tv_finish) as TextView
                            val tv_cancel = v.findViewById<View>(R.id.tv_cancel) as TextView
                            tv_finish.setOnClickListener {
                                pickerOptions.returnData()
                                pickerOptions.dismiss()
                            }
                            tv_cancel.setOnClickListener {
                                pickerOptions.dismiss()
                            }
                        }
                    })
            .isDialog(false)
            .build()

    pickerOptions.setPicker(datas)
    pickerOptions.show()
}
fun SheBaoActivity.showOptionsPicker(list: List<String>?, textView: TextView){
    val datas = this.toWheelBeans(list)
    // SheBaoActivity also stores its picker in a property named pickerOptions, but on its own
    // activity.
    pickerOptions = OptionsPickerView.Builder(this, object : OptionsPickerView.OnOptionsSelectListener {
        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, view: View) {
            //返回的分别是三个级别的选中位置
            val tx = datas[options1].getPickerViewText()
            // textView is non-null here, so the chosen text is always written.
            textView.text = tx
        }
    })
            .setLayoutRes(R.layout.pickerview_custom_options,
                    object : com.bigkoo.pickerview.listener.CustomListener {

                        override fun customLayout(v: View) {
                            val tv_finish = v.findViewById<View>(R.id.tv_finish) as TextView
                            val tv_cancel = v.findViewById<View>(R.id.tv_cancel) as TextView
                            tv_finish.setOnClickListener {
                                pickerOptions.returnData()
                                pickerOptions.dismiss()
                            }
                            tv_cancel.setOnClickListener {
                                pickerOptions.dismiss()
                            }
                        }

                    })

            .isDialog(false)
            .build()

    // Loading the rows and showing the picker follow the same order as the other screens.
    pickerOptions.setPicker(datas)
    pickerOptions.show()

}
fun PersonalInfoActivity.showOptionsPicker(item: List<String>,textView: TextView?){

    val datas = this.toWheelBeans(item)
    // PersonalInfoActivity reuses a property named pvCustomOptions, like GjjActivity, each on its
    // own activity.
    pvCustomOptions= OptionsPickerView.Builder(this, object : OptionsPickerView.OnOptionsSelectListener {
        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, view: View) {
            //返回的分别是三个级别的选中位置
            val tx = datas[options1].getPickerViewText()
            // With a null textView the choice is dropped without any error.
            textView?.text = tx
        }
    })
            .setLayoutRes(R.layout.pickerview_custom_options,
                    object : com.bigkoo.pickerview.listener.CustomListener {
                        override fun customLayout(v: View) {
                            val tv_finish = v.findViewById<View>(R.id.tv_finish) as TextView
                            val tv_cancel = v.findViewById<View>(R.id.tv_cancel) as TextView
                            tv_finish.setOnClickListener {
                                pvCustomOptions.returnData()
                                pvCustomOptions.dismiss()
                            }
                            tv_cancel.setOnClickListener {
                                pvCustomOptions.dismiss()
                            }
                        }
                    })
            .isDialog(false)
            .build()

    pvCustomOptions.setPicker(datas)
    // Each call builds and shows a new picker and replaces the one stored in pvCustomOptions.
    pvCustomOptions.show()
}
