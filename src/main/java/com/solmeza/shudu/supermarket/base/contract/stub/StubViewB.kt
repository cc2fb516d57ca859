package com.solmeza.shudu.supermarket.base.contract.stub

import com.solmeza.shudu.supermarket.base.BaseView

/**
 * Adds nothing to BaseView; query.StubViewB is a different, incompatible type.
 */
interface StubViewB : BaseView {
}
