package mapping;

import app.mapping.ButtonMapper;

import dagger.internal.Factory;

/**
 * The graph's name for the server-driven button mapper's factory: a new ButtonMapper on every get().
 */
public final class ButtonMapper_Factory implements Factory<ButtonMapper> {
  private static final ButtonMapper_Factory INSTANCE = new ButtonMapper_Factory();

  @Override
  public ButtonMapper get() {
    return newInstance();
  }

  /**
   * One shared factory is handed out, but each get() still builds a separate ButtonMapper.
   */
  public static ButtonMapper_Factory create() {
    return INSTANCE;
  }

  public static ButtonMapper newInstance() {
    return new ButtonMapper();
  }
}
