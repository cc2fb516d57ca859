package com.solmeza.shudu.supermarket.base.contract.query

import com.solmeza.shudu.supermarket.base.BaseView

/**
 * Empty marker; the stub and credit packages each declare another StubViewA.
 */
interface StubViewA : BaseView {
}
