/*
 * Wires the transfer payment screen for Dagger: the transfer method comes from the activity's
 * intent and feeds a content view model and an action view model, each wrapped by its own view.
 * Both view models are PerActivity, so the action model is built from the contentSubscription of
 * the same content model that the content view uses. The method and both views are made anew on
 * each request.
 */
package com.rendatix.driverapp.ui.screen.transferpayment

import com.rendatix.driver.base.data.model.TransferMethod
import com.rendatix.driver.base.data.updatehandler.WalletUpdateHandler
import com.rendatix.driver.base.di.PerActivity
import com.rendatix.driver.base.ui.customview.LoadingLayout
import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.usecase.transferpayment.TransferPaymentUseCase
import com.rendatix.driverapp.ui.screen.transferpayment.arch.action.TransferPaymentView
import com.rendatix.driverapp.ui.screen.transferpayment.arch.action.TransferPaymentViewModel
import com.rendatix.driverapp.ui.screen.transferpayment.arch.loading.TransferPaymentContentView
import com.rendatix.driverapp.ui.screen.transferpayment.arch.loading.TransferPaymentContentViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
class TransferPaymentModule {
    /**
     * Reads back the extra that TransferPaymentMethodActivity.newIntent stores under the same key.
     */
    @Provides fun provideTransferMethod(activity: TransferPaymentMethodActivity)
            = activity.intent.extras!!.getSerializable(TransferPaymentMethodActivity.INTENT_EXTRA_TRANSFER_METHOD) as TransferMethod

    @PerActivity @Provides fun provideContentViewModel(
        useCase: TransferPaymentUseCase,
        transferMethod: TransferMethod
    ) = TransferPaymentContentViewModel(useCase, transferMethod)

    /**
     * Hands the content model's contentSubscription to the action model, tying both to one
     * subscription.
     */
    @PerActivity @Provides fun provideViewModel(
        useCase: TransferPaymentUseCase,
        contentViewModel: TransferPaymentContentViewModel,
        transferMethod: TransferMethod
    ) = TransferPaymentViewModel(
        useCase,
        transferMethod,
        contentViewModel.contentSubscription
    )

    // View

    @Provides
    fun provideActionView(
        activity: TransferPaymentMethodActivity,
        viewModel: TransferPaymentViewModel,
        transferMethod: TransferMethod,
        walletUpdateHandler: WalletUpdateHandler
    ) = TransferPaymentView(activity, viewModel, transferMethod, walletUpdateHandler)

    @Provides
    fun provideContentView(
        activity: TransferPaymentMethodActivity,
        viewModel: TransferPaymentContentViewModel
    ) = TransferPaymentContentView(
        object : Provider<LoadingLayout> {
            // Each get searches the activity's views again, so it finds the layout only once
            // setContentView has run.
            override fun get() = activity.findViewById<LoadingLayout>(R.id.loadingContentLayout)
        },
        viewModel
    )
}
