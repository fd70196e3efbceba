/*
 * Backs the bound-device list screen. It pages device data from the server, adds online status,
 * thumbnails, battery and SIM service data for each device, and writes the merged rows to the
 * local device table. The list itself reaches the UI through `deviceListState`, which re-emits
 * whenever that table changes, while `setState` only carries paging and loading flags. Up to three
 * per-device facades sit in an LRU cache: after each query the online devices are connected, and
 * any facade that leaves the cache is disconnected and its instruction entries are cleared.
 * Actions come in through `handle`, and the database and network work runs on the injected `io`
 * dispatcher.
 */
package com.braradex.app.device.vm

import android.content.Context
import android.util.LruCache
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.braradex.app.device.domain.DeviceBatteryQueryUseCase
import com.braradex.app.device.domain.DeviceInfoListQueryUseCase
import com.braradex.app.device.domain.DeviceOnlineStatusUseCase
import com.braradex.app.device.domain.DeviceServiceQueryUseCase
import com.braradex.app.device.domain.DeviceSimpleInfoUseCase
import com.braradex.app.device.domain.DeviceThumbnailUseCase
import com.braradex.app.device.domain.PresetInstructionCache
import com.braradex.app.device.domain.ServiceUrlUseCase
import com.braradex.app.device.manager.DeviceFacadeDelegate
import com.braradex.app.device.manager.DeviceGlobalManager
import com.braradex.core.ai.instructions.CruiseInstructionCache
import com.braradex.core.common.dispatcher.Dispatcher
import com.braradex.core.common.dispatcher.LatteDispatchers
import com.braradex.core.common.platform.LatteViewModel
import com.braradex.core.common.utils.AccountPreference
import com.braradex.core.common.utils.toAnyMap
import com.braradex.core.data.database.DaoWrapper
import com.braradex.core.data.database.model.DeviceEntity
import com.braradex.core.data.result.LatteResult
import com.tange.core.device.manage.DeviceThumbnail
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * Built by the assisted `Factory` below. `io` is field-injected after the constructor runs, so
 * property initialisers and `init` must not use it; only coroutines launched later do.
 */
class DeviceBoundViewModel @AssistedInject constructor(
    @Assisted initialState: DeviceBoundState,
    private val deviceInfoQueryUseCase: DeviceInfoListQueryUseCase,
    private val deviceOnlineStatusUseCase: DeviceOnlineStatusUseCase,
    private val deviceThumbnailUseCase: DeviceThumbnailUseCase,
    private val deviceBatteryQueryUseCase: DeviceBatteryQueryUseCase,
    private val serviceUrlUseCase: ServiceUrlUseCase,
    private val deviceSimpleInfoUseCase: DeviceSimpleInfoUseCase,
    private val deviceServiceQueryUseCase: DeviceServiceQueryUseCase,
    val deviceFacadeManager: DeviceGlobalManager,
    var daoWrapper: DaoWrapper,
    private val context: Context
) : LatteViewModel<DeviceBoundState, DeviceBoundAction, DeviceBoundEvent>(initialState) {

    // 默认 io 调度器
    @Inject
    @Dispatcher(LatteDispatchers.IO)
    lateinit var io: CoroutineDispatcher

    /**
     * Each entry counts as one, so at most `MAX_CACHE_COUNT` facades are held. A `get` miss calls
     * `create`, so indexing by a new id builds and caches a facade rather than returning null.
     */
    private val deviceFacadeCache = object : LruCache<String, DeviceFacadeDelegate>(MAX_CACHE_COUNT) {

        // Runs only on a `get` miss. Its result is stored under `key`, and storing it can trim the
        // least recently used facade.
        override fun create(key: String): DeviceFacadeDelegate {
            LogUtils.e("device facade add to cache [${key}]")
            // Returning a facade object
            return DeviceFacadeDelegate(key, daoWrapper)
        }

        // Size trims, `evictAll()` and `remove()` (no new value) all drop the facade: it is
        // disconnected and its cruise and preset instruction entries leave their caches.
        override fun entryRemoved(
            evicted: Boolean, key: String?,
            oldValue: DeviceFacadeDelegate?, newValue: DeviceFacadeDelegate?
        ) {
            super.entryRemoved(evicted, key, oldValue, newValue)
            // A `put` that replaces an entry arrives with `evicted` false and a non-null
            // `newValue`, so the replaced facade is not disconnected here.
            if (evicted || newValue == null) {
                LogUtils.e("device facade will disconnect [${oldValue?.deviceId}]")
                if (oldValue != null) {
                    oldValue.disconnect()
                    CruiseInstructionCache.remove(oldValue.deviceId)
                    PresetInstructionCache.remove(oldValue.deviceId)
                }
            }
        }
    }

    // 响应式 可以随着数据库变动
    val deviceListState: StateFlow<LatteResult<List<DeviceEntity>>> =
        daoWrapper.deviceDao.getDeviceListFlow(AccountPreference.accountName)
            .map<List<DeviceEntity>, LatteResult<List<DeviceEntity>>> { LatteResult.Success(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LatteResult.Loading)


    init {
        // Starts each bound-list screen with the cruise and preset instruction caches empty.
        deviceFacadeManager.clear()
    }

    private fun removeAllDeviceAttr() {
        // The caller does not wait for this coroutine, so the delete can finish after later steps
        // of `queryDeviceList` have already started.
        viewModelScope.launch(io) {
            LogUtils.e("====  清除所有设备能力  ====")
            daoWrapper.deviceAttributeDao.deleteAll()
        }
    }

    private fun loadServiceUrl() {
        viewModelScope.launch {
            // Any failure, including one from the push service, is only logged; nothing reaches
            // state.
            try {
                val deviceId = PushServiceFactory.getCloudPushService().deviceId

                val result = serviceUrlUseCase.invoke(deviceId)

                LogUtils.e("result", result)

            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
    }

    override fun handle(action: DeviceBoundAction) {

        // Every action goes through here. Both branches return at once and do their work in
        // coroutines.
        when (action) {
            is DeviceBoundAction.QueryListAction -> queryDeviceList(action.loadMore)
            is DeviceBoundAction.RefreshThumbnailAction -> refreshThumbnail(action)
        }
    }

    private fun refreshThumbnail(action: DeviceBoundAction.RefreshThumbnailAction) {
        viewModelScope.launch(io) {
            // Only `action.ids` are asked for, but every saved device of the account is rewritten
            // below. A device missing from the result gets a null thumbnail, because
            // `checkThumbnailPath` uses a local file only when a server thumbnail exists.
            val deviceThumbnails = deviceThumbnailUseCase.invoke(action.ids)
            val deviceEntityList = daoWrapper.deviceDao.getDeviceList(AccountPreference.accountName).map {
                val thumbnailPath = checkThumbnailPath(it.deviceId, deviceThumbnails[it.deviceId])
                it.copy(thumbnail = thumbnailPath)
            }
            // This tests whether the account has saved rows, not whether any thumbnail changed.
            if (deviceEntityList.isNotEmpty()) {
                daoWrapper.deviceDao.updateDevices(deviceEntityList)
            } else {
                LogUtils.e("没有新的截图")
            }
        }
    }

    // 本地截图的文件名带有保存时间，比服务端截图新时使用本地的
    private fun checkThumbnailPath(deviceId: String, deviceThumbnail: DeviceThumbnail?): String? {
        // A local file wins only if it exists as an image, the server returned a thumbnail, and
        // the file's timestamp is newer.
        val localThumbnailUrl = AccountPreference.getSaveThumbnailPath(deviceId)
        if (localThumbnailUrl != null && ImageUtils.isImage(localThumbnailUrl) && deviceThumbnail != null) {
            val fileName = FileUtils.getFileName(localThumbnailUrl)
            try {
                // Takes the text before the first dot, strips the device id and reads the rest as
                // milliseconds. For example, id `d1` with file `d1123456.jpg` gives 123456. If
                // server `updateAt` is 100 seconds, then 100000 < 123456 and the local path is
                // returned. A null `updateAt` counts as 0, and a name that fails to parse falls
                // back to the server URL.
                val localTime = fileName.split(".")[0].replace(deviceId, "").toLong()
                val netTime = deviceThumbnail.updateAt ?: 0L
                if (localTime > netTime * 1000) {
                    LogUtils.e("[$deviceId]本地图片最新...")
                    return localThumbnailUrl
                }
            } catch (ignore: Exception) {
            }
        }
        return deviceThumbnail?.url
    }

    private fun queryDeviceList(loadMore: Boolean) {
        // Flags are reset synchronously, before the background work starts.
        setState {
            resetQueryState()
        }
        viewModelScope.launch(io) {
            try {
                LogUtils.e(">>>>>>>>> queryDeviceList loading <<<<<<<<<< " + Thread.currentThread())

                if (deviceFacadeCache.size() == -1) {
                    deviceFacadeCache.resize(MAX_CACHE_COUNT)
                }

                var offset = 0
                if (loadMore) {
                    // `offset` is a page index, not an item count: load-more asks for the page
                    // after the one stored in state, and a refresh always asks for page 0.
                    offset = awaitState().offset + 1
                }
                // A refresh wipes all stored device attributes, for every device.
                if (offset == 0) {
                    removeAllDeviceAttr()
                }

                // 设备列表返回值
                val deviceInfoPagination = deviceInfoQueryUseCase.invoke(offset)
                // A null list is treated as an empty page and a null total as 0 devices.
                val deviceInfoList = deviceInfoPagination.list ?: mutableListOf()
                val deviceCount = deviceInfoPagination.total ?: 0

                val combinedList = mutableListOf<DeviceEntity>()

                val pushAttributeMap = mutableMapOf<String, Any?>()

                LogUtils.d("queryDeviceList deviceInfo size:${deviceInfoList.size}")
                // Ids that are null or empty are left out of the status, thumbnail and battery
                // queries.
                val deviceIds = deviceInfoList.filter { !it.deviceId.isNullOrEmpty() }.map { it.deviceId!! }
                // 如果 offset == 0 释放所有 deviceFacadeCache 缓存对象
                if (offset == 0 || deviceCount == 0 || deviceIds.isEmpty()) {
                    deviceFacadeCache.evictAll()
                    deviceFacadeManager.clear()
                }

                // 设备在线状态
                val deviceOnlineStatusMap = deviceOnlineStatusUseCase.invoke(deviceIds)
                LogUtils.e("查询设备在线状态结果：：" + GsonUtils.toJson(deviceOnlineStatusMap))

                // 设备 截图
                val deviceThumbnailMap = deviceThumbnailUseCase.invoke(deviceIds)
                val deviceBatteryMap = deviceBatteryQueryUseCase.invoke(deviceIds)
                LogUtils.e("查询设备电量：" + GsonUtils.toJson(deviceBatteryMap))

                //更新设备数量
                AccountPreference.setDeviceCount(deviceCount)
                // This filter drops only null ids, so an empty-string id still gets a row even
                // though it was not queried above.
                deviceInfoList.filter { it.deviceId != null }.forEach { deviceInfo ->
                    val deviceId = deviceInfo.deviceId!!
                    val status = deviceOnlineStatusMap[deviceId]
                    val isOnline = status?.isOnline ?: false
                    var connectionMode = deviceInfo.connectionMode
                    val properties = deviceInfo.deviceAttributes?.toAnyMap()
                    val networkValue = properties?.get("network") as? String
                    // A non-empty `network` attribute overrides the reported mode. For example,
                    // mode `wifi` with network `sim` becomes `sim`.
                    if (!networkValue.isNullOrEmpty() && networkValue != deviceInfo.connectionMode) connectionMode = networkValue
                    // Starts as expired. Only a `sim` device whose service list has some non-null
                    // `traffic` entry is marked not expired, so every other device is stored as
                    // expired.
                    var isFlowExpired = true
                    // 流量卡单独判断
                    if ("sim" == connectionMode) {
                        LogUtils.d("设备 deviceId:${deviceInfo.deviceId} connectionMode:$connectionMode network:$networkValue")
                        // One service query per SIM device, run one after another inside the loop.
                        val serviceList = deviceServiceQueryUseCase.invoke(deviceId).services
                        serviceList?.forEach {
                            it.abilities?.traffic?.let { traffic ->
                                LogUtils.d("service deviceId:${it.deviceId} traffic:${traffic}")
                                isFlowExpired = false
                            }
                        }
                    }

                    val abilities = deviceInfo.deviceAbilities

                    // 获取新增属性 model，为空时使用 category
                    val extra = deviceInfo.extraDeviceAttributes?.toAnyMap()
                    // Prefers `model` from the extra attributes and falls back to the `category`
                    // attribute when `model` is missing or empty.
                    var attributeModel = extra?.get("model") as? String
                    if (attributeModel.isNullOrEmpty()) {
                        attributeModel = properties?.get("category") as? String
                    }
                    // 私有属性，存放所有预留处理字段
                    val extraInfo = deviceInfo.deviceAbilities + "$#$" + deviceInfo.deviceAttributes + "$#$" + System.currentTimeMillis()
                    LogUtils.e(deviceInfo.deviceName + " :: extra >>", extraInfo)

                    // 画面通道数
                    val channelCount = when {
                        abilities?.contains("3-composed") == true -> {
                            3
                        }
                        deviceInfo.deviceAttributes?.contains("-2ch") == true -> {
                            2
                        }
                        abilities?.contains("2-composed") == true -> {
                            2
                        }
                        else -> {
                            1
                        }
                    }
                    // The stored row, looked up by device id, decides between a partial copy and a
                    // new row. On either path a missing battery entry becomes qoe -1, not low and
                    // not charging; a new row also defaults `networkMode` to `lan`.
                    val localEntity = daoWrapper.deviceDao.getDevice(deviceId)

                    // The existing row keeps its stored `networkMode` and `productName`; only the
                    // fields listed below are refreshed.
                    val entity = if (localEntity != null) {
                        // 局部更新
                        localEntity.copy(
                            userId = AccountPreference.accountName,
                            isOwner = deviceInfo.isOwner ?: false,
                            name = deviceInfo.deviceName ?: "",
                            thumbnail = checkThumbnailPath(deviceId, deviceThumbnailMap[deviceId]),
                            online = isOnline,
                            categoryKey = attributeModel,
                            channelCount = channelCount,
                            extra = extraInfo,
                            qoe = deviceBatteryMap[deviceId]?.qoe ?: -1,
                            low = deviceBatteryMap[deviceId]?.low ?: false,
                            charging = deviceBatteryMap[deviceId]?.charging ?: false,
                            flowExpired = isFlowExpired
                        )
                    } else {
                        // 新增
                        DeviceEntity(
                            deviceId = deviceId,
                            userId = AccountPreference.accountName,
                            isOwner = deviceInfo.isOwner ?: false,
                            name = deviceInfo.deviceName ?: "",
                            thumbnail = checkThumbnailPath(deviceId, deviceThumbnailMap[deviceId]),
                            online = isOnline,
                            networkMode = connectionMode ?: "lan",
                            categoryKey = attributeModel,
                            qoe = deviceBatteryMap[deviceId]?.qoe ?: -1,
                            low = deviceBatteryMap[deviceId]?.low ?: false,
                            charging = deviceBatteryMap[deviceId]?.charging ?: false,
                            productName = deviceInfo.productName,
                            channelCount = channelCount,
                            extra = extraInfo,
                            flowExpired = isFlowExpired
                        )
                    }
                    combinedList.add(entity)
                }

                // Read before this page is upserted, so the list shows what was stored before this
                // query.
                val allSavedDevices = daoWrapper.deviceDao.getDeviceList(AccountPreference.accountName)
                // For example, on load-more a page of 10 with 20 rows already stored gives 30. On
                // a refresh the total is just the page size.
                var totalSize = combinedList.size.toLong()
                // A refresh deletes every saved row whose id is not in this first page and drops
                // its facade, which disconnects it.
                if (offset == 0) {
                    // 下拉刷新，移除不存在的
                    val idsToDelete = allSavedDevices.filter { savedDevices ->
                        // 保存的集合中不包含当前保存的设备
                        !combinedList.any { it.deviceId == savedDevices.deviceId }
                    }.map { it.deviceId }
                    LogUtils.e("will delete devices count : " + idsToDelete.size)
                    if (idsToDelete.isNotEmpty()) {
                        daoWrapper.deviceDao.deleteDevices(idsToDelete)
                        idsToDelete.forEach {
                            deviceFacadeCache.remove(it)
                        }
                    }
                } else {
                    totalSize += daoWrapper.deviceDao.deviceListCount(AccountPreference.accountName)
                }
                // State is published before the insert, while the database flow updates the list
                // only after `upsertDevices` commits.
                setState {
                    // Hands the server total, the running size and the page index to state, which
                    // load-more reads back as `offset` on the next call.
                    queryResultState(deviceCount, totalSize, offset)
                }
                LogUtils.e("插入数据：：" + combinedList.size + "条")
                // The database flow behind `deviceListState` re-emits once this write commits.
                daoWrapper.deviceDao.upsertDevices(combinedList)

                // Only devices present in the status map are visited. A null or false `isOnline`
                // removes that device's facade.
                deviceOnlineStatusMap.forEach { entry ->
                    val deviceId = entry.key
                    val isOnline = entry.value.isOnline
                    if (isOnline == true) {
                        LogUtils.e("设备[" + deviceId + "]在线，预加载 。。。。")
                        // Preloads while fewer than three facades are cached; a refresh's
                        // `evictAll()` empties the cache first.
                        if (deviceFacadeCache.size() < MAX_CACHE_COUNT) {
                            // A cached facade is fetched, or a missing one is created here.
                            val deviceDelegate = deviceFacadeCache[deviceId]
                            if (deviceDelegate != null) {
                                // A new or disconnected facade is connected; one already connected
                                // just refreshes its switch state.
                                if (!deviceDelegate.isConnected()) {
                                    deviceDelegate.connect()
                                } else {
                                    deviceDelegate.queryDeviceSwitch()
                                }
                            }
                        } else {
                            LogUtils.e("超过了最大值")
                        }
                    } else {
                        LogUtils.e("设备[" + deviceId + "]不在线，移除 。。。。")
                        deviceFacadeCache.remove(deviceId)
                    }
                }
                LogUtils.e(">>>>>>>>> queryDeviceList finish <<<<<<<<<< count = $totalSize")
                // Battery values are only logged here; they were already written into the entities
                // above.
                deviceBatteryMap.forEach { entry ->
                    val deviceId = entry.key
                    val isLowBattery = entry.value.low
                    val batteryLevel = entry.value.qoe
                    val isCharging = entry.value.charging
                    LogUtils.e("battery 设备电量: [" + deviceId + "] low:" + isLowBattery + " qoe:" + batteryLevel + " charging:" + isCharging)
                }
            } catch (ex: Exception) {
                // Any exception ends paging (`hasMore` false) and stops load-more. Rows and
                // facades changed before the failure stay changed.
                LogUtils.e("queryDeviceList error", ex)
                setState {
                    copy(isLoadingMore = false, hasMore = false)
                }
            }
        }
    }

    fun removeCache(deviceId: String) {
        // An empty id is ignored. Removing a cached facade disconnects it through `entryRemoved`.
        if (deviceId.isNotEmpty()) {
            deviceFacadeCache.remove(deviceId)
        }
    }

    // 从点击消息通知进入时，打开待打开设备的播放页
    fun openNotifyClick() {
        viewModelScope.launch(io) {
            // Does nothing if no device is pending.
            if (AccountPreference.willOpenNotifyDeviceId.isEmpty()) return@launch
            // Navigates only if the pending device still has a saved row. In either case the
            // pending id is then cleared, so it is used at most once.
            val willOpenDevice = daoWrapper.deviceDao.getDevice(AccountPreference.willOpenNotifyDeviceId)

            willOpenDevice?.let { device ->
                ARouter.getInstance().build("/device/cam_player")
                    .withString("deviceId", device.deviceId)
                    .navigation()
            }
            AccountPreference.willOpenNotifyDeviceId = ""
        }
    }

    fun openDevice(deviceId: String) {
        // A device without a cached facade gets one created here, which can push out the least
        // recently used facade and disconnect it. The returned flow runs upstream on `io` and is
        // collected in `viewModelScope` until the view model is cleared.
        deviceFacadeCache[deviceId]
            .updateDeviceSwitch(true)
            .onEach { LogUtils.d(it) }
            // Flow In
            .flowOn(io)
            // collect
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        // Evicting every facade disconnects each one and clears its instruction entries, so no
        // connection outlives the screen.
        deviceFacadeCache.evictAll()
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<DeviceBoundViewModel, DeviceBoundState> {
        override fun create(initialState: DeviceBoundState): DeviceBoundViewModel
    }

    /**
     * Mavericks looks up this companion to build the view model, and it hands the work to the Hilt
     * factory for this class.
     */
    companion object : MavericksViewModelFactory<DeviceBoundViewModel, DeviceBoundState> by HiltMavericksViewModelFactory(DeviceBoundViewModel::class.java) {

        // 最多只会缓存三个设备详情
        private const val MAX_CACHE_COUNT = 3
    }
}
