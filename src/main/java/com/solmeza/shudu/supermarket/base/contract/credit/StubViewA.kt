package com.solmeza.shudu.supermarket.base.contract.credit

import com.solmeza.shudu.supermarket.base.BaseView

/**
 * Empty marker; the stub and query packages declare unrelated StubViewA types.
 */
interface StubViewA : BaseView {
}
