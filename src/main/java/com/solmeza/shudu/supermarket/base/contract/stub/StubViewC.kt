package com.solmeza.shudu.supermarket.base.contract.stub

import com.solmeza.shudu.supermarket.base.BaseView

/**
 * Empty marker over BaseView; query.StubViewC shares only the name.
 */
interface StubViewC : BaseView {
}
