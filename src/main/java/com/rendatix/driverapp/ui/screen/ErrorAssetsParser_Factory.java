/*
 * Dagger factory for ErrorAssetsParser. create hands out one shared factory, while get,
 * provideInstance and newErrorAssetsParser each build a new parser, so no parser is shared.
 */
package com.rendatix.driverapp.ui.screen;

import dagger.internal.Factory;

public final class ErrorAssetsParser_Factory implements Factory<ErrorAssetsParser> {
  private static final ErrorAssetsParser_Factory INSTANCE = new ErrorAssetsParser_Factory();

  @Override
  public ErrorAssetsParser get() {
    return provideInstance();
  }

  public static ErrorAssetsParser provideInstance() {
    return new ErrorAssetsParser();
  }

  public static ErrorAssetsParser_Factory create() {
    return INSTANCE;
  }

  public static ErrorAssetsParser newErrorAssetsParser() {
    return new ErrorAssetsParser();
  }
}
