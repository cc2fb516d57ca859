/*
 * Pairs an int id with a string that the pickerview library shows as the row's text.
 */
package com.solmeza.shudu.supermarket.model.bean

import com.bigkoo.pickerview.model.IPickerViewData

data class WheelBean(var id: Int, var wheelStr: String):IPickerViewData {
    override fun getPickerViewText(): String {
        return wheelStr
    }
}
