/*
 * Reads the stored config string from DataManager and parses it with Gson into a ConfigBean on the
 * calling thread.
 */
package com.solmeza.shudu.supermarket.presenter

import com.google.gson.Gson
import com.solmeza.shudu.supermarket.base.BasePresenter2
import com.solmeza.shudu.supermarket.base.contract.account.ConfigContractPresenter
import com.solmeza.shudu.supermarket.base.contract.account.ConfigContractView
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.bean.ConfigBean
import javax.inject.Inject

class ConfigPresenter @Inject constructor(private val mDataManager: DataManager)
    : BasePresenter2<ConfigContractView>(),ConfigContractPresenter {

    fun getConfig(): ConfigBean {
        val data = mDataManager.getConfig()
        // A new Gson is built on each call; malformed JSON makes it throw, and nothing here
        // catches that.
        return Gson().fromJson(data, ConfigBean::class.java)
    }

}
