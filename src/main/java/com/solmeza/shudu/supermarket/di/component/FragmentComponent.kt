/*
 * Dagger component for the listed fragments, built by BaseFragment.fragmentComponent from the app
 * component and a FragmentModule. The module supplies the Activity binding, and the rest comes
 * from what AppComponent exposes.
 */
package com.solmeza.shudu.supermarket.di.component

import com.solmeza.shudu.supermarket.di.module.FragmentModule
import com.solmeza.shudu.supermarket.di.scope.ActivityScope
import com.solmeza.shudu.supermarket.ui.deprecated.fragment.ChaoHaoDaiFragment
import com.solmeza.shudu.supermarket.ui.home.fragment.ConcreteBankFragment
import com.solmeza.shudu.supermarket.ui.home.fragment.HomeFragment
import com.solmeza.shudu.supermarket.ui.loan.fragment.LoanFragment
import com.solmeza.shudu.supermarket.ui.mine.fragment.MineFragment
import com.solmeza.shudu.supermarket.ui.service.fragment.ServiceFragment

import dagger.Component

@ActivityScope//和注入Activity的scope一致
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(FragmentModule::class))
interface FragmentComponent {
    fun inject(fragment: HomeFragment)
    fun inject(fragment: MineFragment)
    fun inject(fragment: ConcreteBankFragment)
    fun inject(fragment: ServiceFragment)
    fun inject(fragment: ChaoHaoDaiFragment)
    fun inject(fragment: LoanFragment)
}
