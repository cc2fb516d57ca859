/*
 * Feeds a ViewPager one ConcreteBankFragment per bank login element, with tabs titled by each
 * element's loginTypeName. Titles and count are captured once at construction, so later changes to
 * the list are not reflected.
 */
package com.solmeza.shudu.supermarket.ui.home.adapter2

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.solmeza.shudu.supermarket.model.bean.BankLoginElementsBean
import com.solmeza.shudu.supermarket.ui.home.fragment.ConcreteBankFragment

class BankLoginPagerAdapter(fm: FragmentManager,
          private val context: Context,
          private val loginElements: List<BankLoginElementsBean>?) : FragmentPagerAdapter(fm) {

  private val loginTypeNames: MutableList<String?> = mutableListOf()
  /**
   * A null list gives a null count, which getCount turns into zero pages.
   */
  private val count: Int? = loginElements?.size

  init {
    loginElements?.forEach { loginTypeNames.add(it.loginTypeName) }
  }

  override fun getCount(): Int {
    return count ?: 0
  }

  override fun getItem(position: Int): Fragment {
    return ConcreteBankFragment.newInstance(position, loginElements?.get(position))
  }

  override fun getPageTitle(position: Int): CharSequence {
    // A null type name shows as an empty tab title.
    return loginTypeNames[position] ?: ""
  }
}
