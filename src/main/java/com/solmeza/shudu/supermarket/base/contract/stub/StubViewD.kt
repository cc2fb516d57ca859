package com.solmeza.shudu.supermarket.base.contract.stub

import com.solmeza.shudu.supermarket.base.BaseView

/**
 * Empty marker over BaseView; query.StubViewD is a separate type.
 */
interface StubViewD : BaseView {
}
