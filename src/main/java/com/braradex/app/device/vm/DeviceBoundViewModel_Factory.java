/*
 * Builds DeviceBoundViewModel objects from a caller-supplied DeviceBoundState plus dependencies
 * held as one Provider each. The constructor or create only stores the providers. Each call to get
 * pulls a value from every provider, passes ten of them with the state to newInstance, and then
 * sets the coroutine dispatcher through the members injector. So the dispatcher is not yet set
 * while the view model's constructor runs.
 */
package com.braradex.app.device.vm;

import android.content.Context;

import com.braradex.app.device.domain.DeviceBatteryQueryUseCase;
import com.braradex.app.device.domain.DeviceInfoListQueryUseCase;
import com.braradex.app.device.domain.DeviceOnlineStatusUseCase;
import com.braradex.app.device.domain.DeviceServiceQueryUseCase;
import com.braradex.app.device.domain.DeviceSimpleInfoUseCase;
import com.braradex.app.device.domain.DeviceThumbnailUseCase;
import com.braradex.app.device.domain.ServiceUrlUseCase;
import com.braradex.app.device.manager.DeviceGlobalManager;
import com.braradex.core.data.database.DaoWrapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The state is a per-call argument to get rather than a provider, so one factory can build view
 * models for different states.
 */
public final class DeviceBoundViewModel_Factory {
  private final Provider<DeviceInfoListQueryUseCase> deviceInfoQueryUseCaseProvider;

  private final Provider<DeviceOnlineStatusUseCase> deviceOnlineStatusUseCaseProvider;

  private final Provider<DeviceThumbnailUseCase> deviceThumbnailUseCaseProvider;

  private final Provider<DeviceBatteryQueryUseCase> deviceBatteryQueryUseCaseProvider;

  private final Provider<ServiceUrlUseCase> serviceUrlUseCaseProvider;

  private final Provider<DeviceSimpleInfoUseCase> deviceSimpleInfoUseCaseProvider;

  private final Provider<DeviceServiceQueryUseCase> deviceServiceQueryUseCaseProvider;

  private final Provider<DeviceGlobalManager> deviceFacadeManagerProvider;

  private final Provider<DaoWrapper> daoWrapperProvider;

  private final Provider<Context> contextProvider;

  /**
   * This is the only provider whose value is not passed to the constructor; get hands it to the
   * view model after construction.
   */
  private final Provider<CoroutineDispatcher> ioProvider;

  /**
   * Stores the providers without calling get on any of them, so no dependency is resolved until a
   * view model is requested.
   */
  public DeviceBoundViewModel_Factory(
      Provider<DeviceInfoListQueryUseCase> deviceInfoQueryUseCaseProvider,
      Provider<DeviceOnlineStatusUseCase> deviceOnlineStatusUseCaseProvider,
      Provider<DeviceThumbnailUseCase> deviceThumbnailUseCaseProvider,
      Provider<DeviceBatteryQueryUseCase> deviceBatteryQueryUseCaseProvider,
      Provider<ServiceUrlUseCase> serviceUrlUseCaseProvider,
      Provider<DeviceSimpleInfoUseCase> deviceSimpleInfoUseCaseProvider,
      Provider<DeviceServiceQueryUseCase> deviceServiceQueryUseCaseProvider,
      Provider<DeviceGlobalManager> deviceFacadeManagerProvider,
      Provider<DaoWrapper> daoWrapperProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioProvider) {
    this.deviceInfoQueryUseCaseProvider = deviceInfoQueryUseCaseProvider;
    this.deviceOnlineStatusUseCaseProvider = deviceOnlineStatusUseCaseProvider;
    this.deviceThumbnailUseCaseProvider = deviceThumbnailUseCaseProvider;
    this.deviceBatteryQueryUseCaseProvider = deviceBatteryQueryUseCaseProvider;
    this.serviceUrlUseCaseProvider = serviceUrlUseCaseProvider;
    this.deviceSimpleInfoUseCaseProvider = deviceSimpleInfoUseCaseProvider;
    this.deviceServiceQueryUseCaseProvider = deviceServiceQueryUseCaseProvider;
    this.deviceFacadeManagerProvider = deviceFacadeManagerProvider;
    this.daoWrapperProvider = daoWrapperProvider;
    this.contextProvider = contextProvider;
    this.ioProvider = ioProvider;
  }

  /**
   * Every call asks every provider again, so whether two view models share a use case or manager
   * depends on how each provider is scoped, not on this factory.
   */
  public DeviceBoundViewModel get(DeviceBoundState state) {
    // The argument order must match newInstance's parameter order exactly. Several parameters
    // differ only in type, so a swap of two same-typed values would compile and wire the wrong
    // object.
    DeviceBoundViewModel instance = newInstance(state, deviceInfoQueryUseCaseProvider.get(), deviceOnlineStatusUseCaseProvider.get(), deviceThumbnailUseCaseProvider.get(), deviceBatteryQueryUseCaseProvider.get(), serviceUrlUseCaseProvider.get(), deviceSimpleInfoUseCaseProvider.get(), deviceServiceQueryUseCaseProvider.get(), deviceFacadeManagerProvider.get(), daoWrapperProvider.get(), contextProvider.get());
    // Runs after construction, so the dispatcher replaces nothing set in the constructor; skipping
    // this line leaves the view model without its dispatcher.
    DeviceBoundViewModel_MembersInjector.injectIo(instance, ioProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor directly; the static form lets generated wiring code build the
   * factory in one expression.
   */
  public static DeviceBoundViewModel_Factory create(
      Provider<DeviceInfoListQueryUseCase> deviceInfoQueryUseCaseProvider,
      Provider<DeviceOnlineStatusUseCase> deviceOnlineStatusUseCaseProvider,
      Provider<DeviceThumbnailUseCase> deviceThumbnailUseCaseProvider,
      Provider<DeviceBatteryQueryUseCase> deviceBatteryQueryUseCaseProvider,
      Provider<ServiceUrlUseCase> serviceUrlUseCaseProvider,
      Provider<DeviceSimpleInfoUseCase> deviceSimpleInfoUseCaseProvider,
      Provider<DeviceServiceQueryUseCase> deviceServiceQueryUseCaseProvider,
      Provider<DeviceGlobalManager> deviceFacadeManagerProvider,
      Provider<DaoWrapper> daoWrapperProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioProvider) {
    return new DeviceBoundViewModel_Factory(deviceInfoQueryUseCaseProvider, deviceOnlineStatusUseCaseProvider, deviceThumbnailUseCaseProvider, deviceBatteryQueryUseCaseProvider, serviceUrlUseCaseProvider, deviceSimpleInfoUseCaseProvider, deviceServiceQueryUseCaseProvider, deviceFacadeManagerProvider, daoWrapperProvider, contextProvider, ioProvider);
  }

  /**
   * Takes ready values instead of providers and leaves out the dispatcher. A caller that uses it
   * directly must inject the dispatcher itself, as get does.
   */
  public static DeviceBoundViewModel newInstance(DeviceBoundState state,
      DeviceInfoListQueryUseCase deviceInfoQueryUseCase,
      DeviceOnlineStatusUseCase deviceOnlineStatusUseCase,
      DeviceThumbnailUseCase deviceThumbnailUseCase,
      DeviceBatteryQueryUseCase deviceBatteryQueryUseCase, ServiceUrlUseCase serviceUrlUseCase,
      DeviceSimpleInfoUseCase deviceSimpleInfoUseCase,
      DeviceServiceQueryUseCase deviceServiceQueryUseCase, DeviceGlobalManager deviceFacadeManager,
      DaoWrapper daoWrapper, Context context) {
    return new DeviceBoundViewModel(state, deviceInfoQueryUseCase, deviceOnlineStatusUseCase,
        deviceThumbnailUseCase, deviceBatteryQueryUseCase, serviceUrlUseCase,
        deviceSimpleInfoUseCase, deviceServiceQueryUseCase, deviceFacadeManager, daoWrapper,
        context);
  }
}
