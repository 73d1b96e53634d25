/*
 * Wires up the transfer payment screen's view model with Dagger. It reads the chosen transfer
 * method from the activity's intent and builds the view model from it plus the injected coroutine
 * context, error parser and use case. The new view model goes into a ViewModel map keyed by its
 * class. The activity then gets its instance through ViewModelProviders, so one instance stays
 * tied to that activity.
 */
package com.rendatix.driverapp.ui.screen.transferpaymentmethod

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders

import com.rendatix.driverapp.data.usecase.transferpayment.TransferPaymentUseCase
import com.rendatix.driverapp.di.ViewModelFactory
import com.rendatix.driver.base.di.ViewModelKey
import com.rendatix.driverapp.ui.screen.ErrorAssetsParser
import com.rendatix.driver.base.thread.CoroutineContextProvider

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(
    includes = [
        ViewModelFactory::class
    ]
)
class TransferPaymentModule {

    @Provides
    fun provideViewModelProviders(
        factory: ViewModelProvider.Factory,
        target: TransferPaymentMethodActivity
    ): TransferPaymentViewModel {
        // If this activity already has a TransferPaymentViewModel, that instance is returned;
        // otherwise the factory creates one.
        return ViewModelProviders.of(target, factory)
            .get(TransferPaymentViewModel::class.java)
    }

    @Provides
    fun provideTransferMethod(activity: TransferPaymentMethodActivity): TransferMethod {
        // The activity must be started with a Serializable extra under "transfer_method" holding a
        // TransferMethod.
        return activity.intent.extras!!.getSerializable("transfer_method") as TransferMethod
    }

    /**
     * Each call builds a fresh instance, so reuse depends on the ViewModelProviders lookup above.
     */
    @Provides
    @IntoMap
    @ViewModelKey(TransferPaymentViewModel::class)
    fun provideViewModel(
        contextProvider: CoroutineContextProvider,
        errorAssetsParser: ErrorAssetsParser,
        useCase: TransferPaymentUseCase,
        transferMethod: TransferMethod
    ): ViewModel {
        return TransferPaymentViewModel(
            contextProvider,
            errorAssetsParser,
            useCase,
            transferMethod
        )
    }
}
