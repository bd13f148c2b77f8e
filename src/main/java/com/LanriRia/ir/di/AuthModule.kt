/*
 * Gives Hilt's singleton component one AuthManager built from the injected Context, so every
 * injection site receives that same instance.
 */
package com.LanriRia.ir.di

import android.content.Context
import com.LanriRia.ir.data.AuthManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AuthModule {
    @Provides
    @Singleton
    fun provideAuthManager(context: Context): AuthManager {
        return AuthManager(context)
    }
}
