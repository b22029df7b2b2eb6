package homeui;

import feed.HomeDependencyFactory;

/**
 * The graph's name for the Home screen's tracker factory (feed.HomeDependencyFactory).
 */
public final class HomeNavigator_Factory {
  private HomeNavigator_Factory() {
  }

  public static HomeDependencyFactory create() {
    return HomeDependencyFactory.create();
  }
}
