package com.solmeza.shudu.supermarket.di.scope

import javax.inject.Scope

/**
 * One instance per activity or fragment component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
