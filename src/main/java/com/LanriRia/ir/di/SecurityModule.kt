/*
 * Gives Hilt's singleton component one AppIntegrityManager built from the injected Context, so
 * every class that asks for it receives that same instance.
 */
package com.LanriRia.ir.di

import android.content.Context
import com.LanriRia.ir.security.AppIntegrityManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SecurityModule {
    @Provides
    @Singleton
    fun provideAppIntegrityManager(context: Context): AppIntegrityManager {
        return AppIntegrityManager(context)
    }
}
