/*
 * Binds the helper interfaces to their concrete classes and assembles DataManager from them.
 * Dagger itself must be able to build RetrofitHelper, RealmHelper and ImplPreferencesHelper,
 * through @Inject constructors or other bindings. provideDataManager is unscoped, so every request
 * runs it again and returns a new DataManager around whatever helpers Dagger supplies.
 */
package com.solmeza.shudu.supermarket.di.module

import com.solmeza.shudu.supermarket.app.App
import com.solmeza.shudu.supermarket.model.DataManager
import com.solmeza.shudu.supermarket.model.db.DBHelper
import com.solmeza.shudu.supermarket.model.db.RealmHelper
import com.solmeza.shudu.supermarket.model.http.HttpHelper
import com.solmeza.shudu.supermarket.model.http.RetrofitHelper
import com.solmeza.shudu.supermarket.model.prefs.ImplPreferencesHelper
import com.solmeza.shudu.supermarket.model.prefs.PreferencesHelper

import dagger.Module
import dagger.Provides

@Module
class ApplicationModule(val application: App) {
    @Provides
    fun provideDataManager(httpHelper: HttpHelper, dbHelper: DBHelper,
                           preferencesHelper: PreferencesHelper): DataManager {
        return DataManager(httpHelper, dbHelper, preferencesHelper)
    }

    @Provides
    fun provideHttpHelper(retrofitHelper: RetrofitHelper): HttpHelper{
        return retrofitHelper
    }

    @Provides
    fun provideDBHelper(realmHelper: RealmHelper): DBHelper{
        return realmHelper
    }

    @Provides
    fun providePreferencesHelper(implPreferencesHelper: ImplPreferencesHelper): PreferencesHelper{
        return implPreferencesHelper
    }
}
