package mainui;

import selvoto.ComponentProvider;

/**
 * The graph's name for the main screen's tracker factory (selvoto.ComponentProvider).
 */
public final class MainNavigator_Factory {
  private MainNavigator_Factory() {
  }

  /**
   * Every call returns whatever ComponentProvider.getInstance() gives, and builds nothing new
   * here.
   */
  public static ComponentProvider create() {
    return ComponentProvider.getInstance();
  }
}
