/*
 * Declares the version-check pair: loadAppVersion takes a nullable channel id and handleUpgrade a
 * nullable VersionBean, while the view gets showVersion and a no-argument startUpdateDownload
 * signal.
 */
package com.solmeza.shudu.supermarket.base.contract.app

import com.solmeza.shudu.supermarket.base.BasePresenter
import com.solmeza.shudu.supermarket.base.BaseView
import com.solmeza.shudu.supermarket.model.bean.ConfigBean
import com.solmeza.shudu.supermarket.model.bean.VersionBean

interface VersionContract {
    interface Presenter : BasePresenter {
        fun loadAppVersion(channelId: String?)
        fun handleUpgrade(response: VersionBean?)
        fun reportDeviceClick(clickType: String?, clickId: String?)
        fun bury(key: String?, topic: String?, entity: String?, event: String, extenInfo: Map<String, String>)
        fun reportEmptyUuid()
        /**
         * Returns a nullable ConfigBean, unlike the String getConfig of the startup contract.
         */
        fun getConfig(): ConfigBean?
    }

    interface View : BaseView {
        fun showVersion(bean: VersionBean?)
        fun startUpdateDownload()
    }
}
