package com.rendatix.driverapp.di;

import android.app.Activity;

import com.rendatix.driver.base.di.PerActivity;
import com.rendatix.driverapp.legacy.activity.OrderOfferActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_BindOrderOffer$app_release.OrderOfferActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindOrderOffer$app_release {
  private ActivityBindingModule_BindOrderOffer$app_release() {
  }

  @Binds
  @IntoMap
  @ActivityKey(OrderOfferActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(OrderOfferActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent
  public interface OrderOfferActivitySubcomponent extends AndroidInjector<OrderOfferActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OrderOfferActivity> {
    }
  }
}
