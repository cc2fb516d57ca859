/*
 * Class with no fields, so an instance carries nothing beyond its type.
 */
package com.solmeza.shudu.supermarket.model.event

class BillReLeadEvent {
    //贷款领取成功重新领取（申请成功后弹出的窗口）
}
