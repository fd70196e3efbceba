/*
 * Supplies Dispatchers.IO to every CoroutineDispatcher injection qualified with
 * Dispatcher(LatteDispatchers.IO) in the singleton component.
 */
package com.braradex.core.common.dispatcher

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object DispatchersModule {
    @Provides
    @Dispatcher(LatteDispatchers.IO)
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
