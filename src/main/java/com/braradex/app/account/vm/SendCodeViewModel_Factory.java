/*
 * Creates SendCodeViewModel objects from a per-call SendCodeState and three dependencies held as
 * providers: a Context, an account repository and a CoroutineDispatcher. get fetches one value
 * from each provider at call time and forwards them to newInstance, which calls the constructor.
 * create is a static alternative to the public constructor.
 */
package com.braradex.app.account.vm;

import android.content.Context;

import com.braradex.core.data.repository.AccountRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SendCodeViewModel_Factory {
    private final Provider<Context> contextProvider;

    private final Provider<AccountRepository> customAccountRepositoryProvider;

    private final Provider<CoroutineDispatcher> dispatcherIOProvider;

    public SendCodeViewModel_Factory(Provider<Context> contextProvider,
            Provider<AccountRepository> customAccountRepositoryProvider,
            Provider<CoroutineDispatcher> dispatcherIOProvider) {
        this.contextProvider = contextProvider;
        this.customAccountRepositoryProvider = customAccountRepositoryProvider;
        this.dispatcherIOProvider = dispatcherIOProvider;
    }

    // Arguments go out in the constructor's order (state, context, repository, dispatcher), which
    // differs from the login factory's repository-then-context order. Any reordering here must
    // match newInstance and the constructor.
    public SendCodeViewModel get(SendCodeState state) {
        return newInstance(state, contextProvider.get(), customAccountRepositoryProvider.get(), dispatcherIOProvider.get());
    }

    public static SendCodeViewModel_Factory create(Provider<Context> contextProvider,
            Provider<AccountRepository> customAccountRepositoryProvider,
            Provider<CoroutineDispatcher> dispatcherIOProvider) {
        return new SendCodeViewModel_Factory(contextProvider, customAccountRepositoryProvider, dispatcherIOProvider);
    }

    // Takes every dependency directly, with no provider lookup.
    public static SendCodeViewModel newInstance(SendCodeState state, Context context,
            AccountRepository customAccountRepository, CoroutineDispatcher dispatcherIO) {
        return new SendCodeViewModel(state, context, customAccountRepository, dispatcherIO);
    }
}
