/*
 * Singleton-scoped root component built from ApplicationModule and NetModule. Its only exposed
 * binding, dataManager, is all that dependent components can draw on.
 */
package com.solmeza.shudu.supermarket.di.component

import com.solmeza.shudu.supermarket.di.module.ApplicationModule
import com.solmeza.shudu.supermarket.di.module.NetModule
import com.solmeza.shudu.supermarket.model.DataManager

import dagger.Component
import javax.inject.Singleton

/**
 * 提供全部单例实例
 */
@Singleton
@Component(modules = arrayOf(ApplicationModule::class,NetModule::class))
interface AppComponent {
    fun dataManager(): DataManager
}
