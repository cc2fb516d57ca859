/*
 * Gson type token for List<BankBean>, used by BillListPresenter.getCachedBanks.
 */
package com.solmeza.shudu.supermarket.presenter

import com.google.gson.reflect.TypeToken
import com.solmeza.shudu.supermarket.model.bean.BankBean

class BillListBankTypeToken internal constructor() : TypeToken<List<BankBean>>()
