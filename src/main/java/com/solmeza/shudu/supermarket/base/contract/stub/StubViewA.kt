package com.solmeza.shudu.supermarket.base.contract.stub

import com.solmeza.shudu.supermarket.base.BaseView

/**
 * Adds nothing to BaseView; separate type from query and credit StubViewA.
 */
interface StubViewA : BaseView {
}
