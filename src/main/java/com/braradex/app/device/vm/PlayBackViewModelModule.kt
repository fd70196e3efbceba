package com.braradex.app.device.vm

import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.MavericksViewModelComponent
import com.airbnb.mvrx.hilt.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.multibindings.IntoMap

/** The live page's playback view models (card and cloud), built by Hilt through their assisted factories. */
@Module
@InstallIn(MavericksViewModelComponent::class)
interface PlayBackViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(CloudPlayBackViewModel::class)
    fun cloudPlayBackViewModelFactory(factory: CloudPlayBackViewModel.Factory): AssistedViewModelFactory<*, *>

    @Binds
    @IntoMap
    @ViewModelKey(CardPlayBackViewModel::class)
    fun cardPlayBackViewModelFactory(factory: CardPlayBackViewModel.Factory): AssistedViewModelFactory<*, *>
}
