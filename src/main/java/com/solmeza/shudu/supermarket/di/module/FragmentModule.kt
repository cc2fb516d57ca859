/*
 * Supplies the fragment's host activity as the Activity binding. It is cached per
 * FragmentComponent and read on first request, so the fragment must be attached by then.
 */
package com.solmeza.shudu.supermarket.di.module

import android.app.Activity
import android.support.v4.app.Fragment

import com.solmeza.shudu.supermarket.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class FragmentModule(private val fragment: Fragment) {
    @ActivityScope
    @Provides
    fun provideActivity(): Activity {
        return fragment.activity
    }
}
