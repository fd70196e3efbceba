/*
 * Reads, stores and deletes a camera's preset points through returned flows; the action handler
 * does nothing. Each public call passes its change to thenAll. The change runs first, and only if
 * it did not fail are all presets read again. A successful read also replaces points in state, and
 * the flow emits either that read's result or the change's error. The flows are cold, so nothing
 * happens until the caller collects, and each collection repeats the change.
 */
package com.braradex.app.device.vm

import android.graphics.Bitmap
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.braradex.app.device.domain.AllPresetInstructionUseCase
import com.braradex.app.device.domain.DeletePresetPointUseCase
import com.braradex.app.device.domain.PresetInstructionCache
import com.braradex.app.device.domain.model.PSPoint
import com.braradex.core.ai.utils.asResult
import com.braradex.core.common.dispatcher.Dispatcher
import com.braradex.core.common.dispatcher.LatteDispatchers
import com.braradex.core.common.platform.LatteViewEvents
import com.braradex.core.common.platform.LatteViewModel
import com.braradex.core.data.result.LatteResult
import com.braradex.core.data.utils.resumeSafe
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.universal.instructions.Coordinate
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine

/** The presets last read. */
data class PresetPointState(val points: List<PSPoint> = emptyList()) : MavericksState

/**
 * The view model shown here posts no events of this type; the class only fills its event type
 * parameter.
 */
sealed class PresetPointEvents : LatteViewEvents

/** The current frame and where the camera looks, for a preset added here. */
data class PresetPointScreen(val picture: Bitmap?, val coordinate: Coordinate?)

/** A camera's presets: read, stored and deleted on the camera; each change answers the new list. */
class PresetPointViewModel @AssistedInject constructor(
    @Assisted initialState: PresetPointState,
    private val allPresetInstructionUseCase: AllPresetInstructionUseCase,
    private val deletePresetPointUseCase: DeletePresetPointUseCase,
    @Dispatcher(LatteDispatchers.IO) private val io: CoroutineDispatcher,
) : LatteViewModel<PresetPointState, Unit, PresetPointEvents>(initialState) {

    companion object : MavericksViewModelFactory<PresetPointViewModel, PresetPointState> by HiltMavericksViewModelFactory<PresetPointViewModel, PresetPointState>(
        PresetPointViewModel::class.java
    )

    /**
     * Actions are Unit and nothing is dispatched through handle; screens call queryAll, updatePsp
     * and deletePsp instead.
     */
    override fun handle(action: Unit) {}

    /**
     * The change here is an immediate SuccessNone, so the flow simply reads all presets.
     */
    fun queryAll(facade: DeviceFacade): Flow<LatteResult<List<PSPoint>>> = thenAll(facade) { LatteResult.SuccessNone }

    fun updatePsp(facade: DeviceFacade, point: PSPoint): Flow<LatteResult<List<PSPoint>>> = thenAll(facade) {
        // The instruction comes from PresetInstructionCache for this facade. set writes the
        // point's index, name and coordinate to the camera, and its callback answer resumes the
        // coroutine as a LatteResult.
        suspendCancellableCoroutine { c ->
            PresetInstructionCache.get(facade).set(point.pspIndex, point.name, point.sendCoordinate) {
                c.resumeSafe(it.asResult())
            }
        }
    }

    fun deletePsp(facade: DeviceFacade, point: PSPoint): Flow<LatteResult<List<PSPoint>>> =
        thenAll(facade) { deletePresetPointUseCase(facade, point) }

    /** Runs [change]; on success emits the presets read anew, else its error. */
    private fun thenAll(facade: DeviceFacade, change: suspend () -> LatteResult<*>) = flow {
        // Because of flowOn(io), both the change and the read run on the IO dispatcher, not on the
        // collector's thread.
        val result = change()
        // Example: if set returns Error, that Error is emitted unchanged and no read happens. If
        // set returns SuccessNone, allPresetInstructionUseCase runs.
        val all = if (result is LatteResult.Error) result else allPresetInstructionUseCase(facade)
        // A read that ends in an Error or SuccessNone leaves the old points in state, but is still
        // emitted.
        if (all is LatteResult.Success) setState { copy(points = all.data) }
        emit(all)
    }.flowOn(io)

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<PresetPointViewModel, PresetPointState> {
        override fun create(state: PresetPointState): PresetPointViewModel
    }
}
