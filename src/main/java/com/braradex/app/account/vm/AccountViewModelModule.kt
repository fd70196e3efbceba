/*
 * Registers each account view model's assisted factory in Hilt's map under the view model's class,
 * inside Mavericks' view model component, where each view model's companion factory looks it up by
 * class.
 */
package com.braradex.app.account.vm

import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.MavericksViewModelComponent
import com.airbnb.mvrx.hilt.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.multibindings.IntoMap

/** The account view models, built by Hilt through their assisted factories. */
@Module
@InstallIn(MavericksViewModelComponent::class)
interface AccountViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    fun loginViewModelFactory(factory: LoginViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(SendCodeViewModel::class)
    fun sendCodeViewModelFactory(factory: SendCodeViewModel.Factory): AssistedViewModelFactory<*, *>
}
