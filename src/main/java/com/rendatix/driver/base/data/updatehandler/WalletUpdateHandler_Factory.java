/*
 * Keeps no state: create always returns the one factory held by InstanceHolder, which the JVM
 * builds on first access, while get and newInstance make a new WalletUpdateHandler on each call.
 */
package com.rendatix.driver.base.data.updatehandler;

import dagger.internal.Factory;

public final class WalletUpdateHandler_Factory implements Factory<WalletUpdateHandler> {
  @Override
  public WalletUpdateHandler get() {
    return newInstance();
  }

  public static WalletUpdateHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletUpdateHandler newInstance() {
    return new WalletUpdateHandler();
  }

  private static final class InstanceHolder {
    private static final WalletUpdateHandler_Factory INSTANCE = new WalletUpdateHandler_Factory();
  }
}
