/*
 * Provides IncidentStatusUpdateHandler instances that need no dependencies. create returns one
 * shared factory held in a nested class, while each get() still constructs a new handler.
 */
package com.rendatix.driver.incident.data;

import dagger.internal.Factory;

public final class IncidentStatusUpdateHandler_Factory implements Factory<IncidentStatusUpdateHandler> {
  @Override
  public IncidentStatusUpdateHandler get() {
    return newInstance();
  }

  public static IncidentStatusUpdateHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IncidentStatusUpdateHandler newInstance() {
    return new IncidentStatusUpdateHandler();
  }

  /**
   * The JVM initializes this holder class on first access to INSTANCE, so the single factory is
   * made once, lazily, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final IncidentStatusUpdateHandler_Factory INSTANCE = new IncidentStatusUpdateHandler_Factory();
  }
}
