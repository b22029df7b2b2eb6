package mapping;

import app.mapping.ButtonMapper;

import dagger.internal.Factory;

/**
 * The graph's name for the server-driven button mapper's factory: a new ButtonMapper on every get().
 */
public final class TimeFormatter_Factory implements Factory<ButtonMapper> {
  private static final TimeFormatter_Factory INSTANCE = new TimeFormatter_Factory();

  @Override
  public ButtonMapper get() {
    return newInstance();
  }

  public static TimeFormatter_Factory create() {
    return INSTANCE;
  }

  public static ButtonMapper newInstance() {
    return new ButtonMapper();
  }
}
