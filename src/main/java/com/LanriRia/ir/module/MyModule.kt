/*
 * Provides singleton-scoped dependencies for Hilt: the application Context is handed to the Room
 * database builder and to PremiumManager, and the database in turn supplies the DAO.
 */
package com.LanriRia.ir.module

import android.app.Application
import android.content.Context

import androidx.room.Room

import com.LanriRia.ir.data.PremiumManager
import com.LanriRia.ir.room.remotes.AppDatabaseRemotes
import com.LanriRia.ir.room.remotes.DaoRemotes

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class MyModule {
    // محل نگهداری مرجع به Context
    var context: Context? = null
    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        context = application.applicationContext
        return context!!
    }
    @Singleton
    @Provides
    fun provideDB(context: Context): AppDatabaseRemotes {
        // Builds one database file named app_database. With destructive fallback, a schema version
        // change that has no migration wipes and recreates the tables instead of failing to open.
        return Room.databaseBuilder(context.applicationContext, AppDatabaseRemotes::class.java, "app_database").fallbackToDestructiveMigration().build()
    }
    @Provides
    fun provideDao(db: AppDatabaseRemotes): DaoRemotes {
        return db.getDao()
    }
    @Provides
    @Singleton
    fun providePremiumManager(context: Context): PremiumManager {
        return PremiumManager(context)
    }

}
