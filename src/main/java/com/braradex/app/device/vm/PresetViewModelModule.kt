/*
 * Adds PresetPointViewModel's assisted factory to the Mavericks component's factory map under its
 * class. The view model's companion Hilt factory looks up this entry when a screen first asks for
 * it.
 */
package com.braradex.app.device.vm

import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.MavericksViewModelComponent
import com.airbnb.mvrx.hilt.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.multibindings.IntoMap

/** The preset view model, built by Hilt through its assisted factory. */
@Module
@InstallIn(MavericksViewModelComponent::class)
interface PresetViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(PresetPointViewModel::class)
    fun presetPointViewModelFactory(factory: PresetPointViewModel.Factory): AssistedViewModelFactory<*, *>
}
