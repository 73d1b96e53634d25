/*
 * Supplies Validator objects to the injection graph with no dependencies; every get,
 * provideInstance or newValidator call builds a new Validator.
 */
package com.rendatix.driver.base;

import dagger.internal.Factory;

public final class Validator_Factory implements Factory<Validator> {
  /**
   * One stateless factory, returned by every create call.
   */
  private static final Validator_Factory INSTANCE = new Validator_Factory();

  @Override
  public Validator get() {
    return provideInstance();
  }

  public static Validator provideInstance() {
    return new Validator();
  }

  public static Validator_Factory create() {
    return INSTANCE;
  }

  public static Validator newValidator() {
    return new Validator();
  }
}
