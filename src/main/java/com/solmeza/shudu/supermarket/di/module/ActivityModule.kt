/*
 * Holds the activity for ActivityComponent but declares no provider methods, so it contributes no
 * bindings.
 */
package com.solmeza.shudu.supermarket.di.module

import android.app.Activity

import dagger.Module

@Module
class ActivityModule(val mActivity: Activity)
