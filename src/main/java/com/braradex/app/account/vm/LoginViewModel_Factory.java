/*
 * Builds LoginViewModel instances from a caller-supplied LoginState plus a repository and a
 * Context taken from injected providers. The factory keeps only the two providers. get pulls one
 * value from each on every call and passes everything through newInstance, so construction happens
 * in one place.
 */
package com.braradex.app.account.vm;

import android.content.Context;

import com.braradex.core.data.repository.AccountRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoginViewModel_Factory {
    private final Provider<AccountRepository> customAccountRepositoryProvider;

    private final Provider<Context> contextProvider;

    public LoginViewModel_Factory(
            Provider<AccountRepository> customAccountRepositoryProvider,
            Provider<Context> contextProvider) {
        this.customAccountRepositoryProvider = customAccountRepositoryProvider;
        this.contextProvider = contextProvider;
    }

    // Both providers are queried on each call, so whether a call gets a new or a shared repository
    // or Context is decided by the provider, not by this factory.
    public LoginViewModel get(LoginState state) {
        return newInstance(state, customAccountRepositoryProvider.get(), contextProvider.get());
    }

    public static LoginViewModel_Factory create(
            Provider<AccountRepository> customAccountRepositoryProvider,
            Provider<Context> contextProvider) {
        return new LoginViewModel_Factory(customAccountRepositoryProvider, contextProvider);
    }

    public static LoginViewModel newInstance(LoginState state,
            AccountRepository customAccountRepository, Context context) {
        return new LoginViewModel(state, customAccountRepository, context);
    }
}
