package com.braradex.xcam

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.MavericksViewModelComponent
import dagger.Module
import dagger.hilt.InstallIn
import dagger.multibindings.Multibinds

/**
 * The Mavericks view model factories that Hilt builds, keyed by view model class.
 */
@Module
@InstallIn(MavericksViewModelComponent::class)
interface ViewModelModule {
    @Multibinds
    fun viewModelFactories(): Map<Class<out MavericksViewModel<*>>, AssistedViewModelFactory<*, *>>
}
