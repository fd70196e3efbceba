/*
 * Adds the live page's play and network view models to the Mavericks component's factory map,
 * keyed by class. Each view model's companion Hilt factory finds its assisted factory here when a
 * screen first requests it.
 */
package com.braradex.app.device.vm

import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.MavericksViewModelComponent
import com.airbnb.mvrx.hilt.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.multibindings.IntoMap

/** The live page's own view models, built by Hilt through their assisted factories. */
@Module
@InstallIn(MavericksViewModelComponent::class)
interface PlayViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(DevicePlayViewModel::class)
    fun devicePlayViewModelFactory(factory: DevicePlayViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(LiveNetworkViewModel::class)
    fun liveNetworkViewModelFactory(factory: LiveNetworkViewModel.Factory): AssistedViewModelFactory<*, *>
}
