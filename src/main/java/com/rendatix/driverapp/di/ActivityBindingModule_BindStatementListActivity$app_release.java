/*
 * Makes StatementListActivity injectable by class, pairing its class key with an unscoped
 * subcomponent that installs StatementListModule.
 */
package com.rendatix.driverapp.di;

import com.rendatix.driver.wallet.ui.statementlist.StatementListActivity;
import com.rendatix.driver.wallet.ui.statementlist.StatementListModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ActivityBindingModule_BindStatementListActivity$app_release.StatementListActivitySubcomponent.class
)
public abstract class ActivityBindingModule_BindStatementListActivity$app_release {
  private ActivityBindingModule_BindStatementListActivity$app_release() {}

  /**
   * Returns the wildcard factory type so this entry can share the map with the factories of other
   * activity classes; a duplicate StatementListActivity key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(StatementListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatementListActivitySubcomponent.Factory builder);

  /**
   * StatementListModule's bindings are visible only inside this subcomponent and its children.
   */
  @Subcomponent(
    modules = {
    StatementListModule.class
  }
  )
  public interface StatementListActivitySubcomponent extends AndroidInjector<StatementListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StatementListActivity> {}
  }
}
