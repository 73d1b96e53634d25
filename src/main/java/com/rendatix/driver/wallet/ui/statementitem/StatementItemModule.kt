/*
 * Dagger module that builds a new StatementItemViewModel from the injected WalletUseCase on each
 * request, since the provider has no scope.
 */
package com.rendatix.driver.wallet.ui.statementitem

import com.rendatix.driver.wallet.data.WalletUseCase

import dagger.Module
import dagger.Provides

@Module
class StatementItemModule {

    @Provides
    fun provideViewModel(
        useCase: WalletUseCase
    ): StatementItemViewModel = StatementItemViewModel(useCase)
}
