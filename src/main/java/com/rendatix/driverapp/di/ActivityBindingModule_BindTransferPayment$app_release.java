/*
 * Makes TransferPaymentMethodActivity injectable by class, backed by a @PerActivity subcomponent
 * that installs TransferPaymentModule.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentMethodActivity;
import com.rendatix.driverapp.ui.screen.transferpayment.TransferPaymentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindTransferPayment$app_release.TransferPaymentMethodActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindTransferPayment$app_release {
  private ActivityBindingModule_BindTransferPayment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(TransferPaymentMethodActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TransferPaymentMethodActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = {
    TransferPaymentModule.class
  }
  )
  @PerActivity
  public interface TransferPaymentMethodActivitySubcomponent extends AndroidInjector<TransferPaymentMethodActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TransferPaymentMethodActivity> {}
  }
}
