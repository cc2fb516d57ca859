package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BaseView

/**
 * Empty marker over BaseView; stub.StubViewC is a different type.
 */
interface StubViewC : BaseView {
}
