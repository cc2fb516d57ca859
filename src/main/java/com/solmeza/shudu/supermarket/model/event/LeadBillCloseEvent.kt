/*
 * Class with no fields; its empty constructor takes nothing and sets nothing.
 */
package com.solmeza.shudu.supermarket.model.event

class LeadBillCloseEvent() {
    //贷款领取失败关闭窗口
}
