/*
 * Makes StatementItemActivity injectable by class through an unscoped subcomponent that installs
 * StatementItemModule.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.wallet.ui.statementitem.StatementItemActivity;
import com.rendatix.driver.wallet.ui.statementitem.StatementItemModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindStatementItemActivity$app_release.StatementItemActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindStatementItemActivity$app_release {
  /**
   * Nothing creates instances of this abstract module, since only binding declarations live here.
   */
  private ActivityBindingModule_BindStatementItemActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(StatementItemActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatementItemActivitySubcomponent.Factory builder);

  /**
   * No scope, so each unscoped binding from StatementItemModule yields a new object at every
   * injection point.
   */
  @Subcomponent(
    modules = {
    StatementItemModule.class
  }
  )
  public interface StatementItemActivitySubcomponent extends AndroidInjector<StatementItemActivity> {
    // create takes the activity and returns the subcomponent that injects it.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StatementItemActivity> {}
  }
}
