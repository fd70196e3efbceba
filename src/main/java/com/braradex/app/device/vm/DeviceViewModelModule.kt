/*
 * Registers the assisted factories of seven device-screen view models in the multibound factory
 * map of the Mavericks view-model component, keyed by each view model's class. When a screen first
 * asks Mavericks for one of these view models, the Hilt Mavericks factory looks up this map by
 * that class and calls the bound factory's create with the initial state.
 */
package com.braradex.app.device.vm

import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.MavericksViewModelComponent
import com.airbnb.mvrx.hilt.ViewModelKey
import com.braradex.app.device.activity.binding.BindingDeviceViewModel
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.multibindings.IntoMap

/** The device screens' view models, built by Hilt through their assisted factories. */
@Module
@InstallIn(MavericksViewModelComponent::class)
interface DeviceViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(DeviceBoundViewModel::class)
    fun deviceBoundViewModelFactory(factory: DeviceBoundViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(ConnectViewModel::class)
    fun connectViewModelFactory(factory: ConnectViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(WifiConfigureViewModel::class)
    fun wifiConfigureViewModelFactory(factory: WifiConfigureViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(DeviceControlViewModel::class)
    fun deviceControlViewModelFactory(factory: DeviceControlViewModel.Factory): AssistedViewModelFactory<*, *>

    /**
     * If the same class is bound twice into this map by modules installed in the same component,
     * Dagger reports a duplicate key and the build fails.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BindingDeviceViewModel::class)
    fun bindingDeviceViewModelFactory(factory: BindingDeviceViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(NameConfigureViewModel::class)
    fun nameConfigureViewModelFactory(factory: NameConfigureViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(DeviceSettingsViewModel::class)
    fun deviceSettingsViewModelFactory(factory: DeviceSettingsViewModel.Factory): AssistedViewModelFactory<*, *>
}
