/*
 * A Dagger module that creates a StatementListViewModel from the injected WalletUseCase.
 */
package com.rendatix.driver.wallet.ui.statementlist

import com.rendatix.driver.wallet.data.WalletUseCase
import dagger.Module
import dagger.Provides

@Module
class StatementListModule {
    @Provides
    fun provideViewModel(useCase: WalletUseCase) =
        StatementListViewModel(useCase)
}
