package com.braradex.app.device.activity.play.fragment

import android.content.Intent
import com.braradex.app.device.R
import com.braradex.app.device.activity.play.PSPListActivity
import com.braradex.app.device.utils.getPtzIndex
import com.braradex.core.ai.instructions.CruiseInstructionCache
import com.braradex.core.common.ktx.showFailedToast
import com.braradex.core.data.result.LatteResult
import com.tange.core.device.facade.DeviceFacade
import com.tange.core.universal.instructions.CruiseInstruction.Track
import kotlinx.coroutines.flow.first

/** The preset popup's add: stores the current position at the chosen index. */
internal fun setPspHandler(fragment: YunFragment): (Int) -> Unit = { fragment.setPsp(it) }

/** The preset popup's list button. */
internal fun showListHandler(fragment: YunFragment): () -> Unit = { fragment.openPspList() }

/** A tap on a cruise track, with the track the camera cruises now. */
internal fun showCruiseItemClick(fragment: YunFragment): (Track, Short) -> Unit =
    { track, active -> fragment.checkTrackState(track, active) }

/** Stops the camera's cruise; the popup then marks no track. */
internal fun stopCruiseAction(fragment: YunFragment): (ICameraPlayView) -> Unit = { camera ->
    camera.withDeviceFacade { facade ->
        CruiseInstructionCache.get(facade).stop { ret ->
            if (ret.success) fragment.customCruisePopup.setSelected(0)
            else showFailedToast(fragment.requireActivity(), R.string.control_failed)
        }
    }
}

/** Opens the camera's preset list. */
internal val YunFragment.pspListAction: (DeviceFacade) -> Unit
    get() = { facade ->
        startActivity(Intent(requireContext(), PSPListActivity::class.java).putExtra("deviceId", facade.deviceId))
    }

/** The pan view's zoom buttons: 3 zooms in, 4 out, 0 (released) stops, on the camera's PTZ picture. */
internal suspend fun handleClickEvent(position: Int, fragment: YunFragment) {
    val delegate = fragment.rootVM.deviceFacadeDelegate ?: return
    val attr = fragment.rootVM.getDeviceAttr(delegate.deviceId).first() as? LatteResult.Success ?: return
    val index = attr.data.getPtzIndex()
    when (position) {
        3 -> fragment.controlViewModel.updateZoomIn(delegate.deviceFacade, index)
        4 -> fragment.controlViewModel.updateZoomOut(delegate.deviceFacade, index)
        0 -> fragment.controlViewModel.updateZoomStop(delegate.deviceFacade, index)
    }
}

/** Runs [block] with the camera's connection that the page hands over. */
internal fun deviceFacadeAction(block: (DeviceFacade) -> Unit): (DeviceFacade) -> Unit = block
