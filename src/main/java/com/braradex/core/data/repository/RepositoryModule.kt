/*
 * Binds AccountRepository to one TGAccountRepository built with an injected Context and shared
 * app-wide.
 */
package com.braradex.core.data.repository

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {
    @Provides
    @Singleton
    fun provideAccountRepository(context: Context): AccountRepository = TGAccountRepository(context)
}
