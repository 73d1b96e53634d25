package com.rendatix.driver.base.data.updatehandler;

import dagger.internal.Factory;

public final class WalletUpdateHandler_Factory implements Factory<WalletUpdateHandler> {
  private static final WalletUpdateHandler_Factory INSTANCE = new WalletUpdateHandler_Factory();

  @Override
  public WalletUpdateHandler get() {
    return newInstance();
  }

  public static WalletUpdateHandler_Factory create() {
    return INSTANCE;
  }

  public static WalletUpdateHandler newInstance() {
    return new WalletUpdateHandler();
  }
}
