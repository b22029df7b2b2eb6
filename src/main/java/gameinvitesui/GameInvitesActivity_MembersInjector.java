/*
 * Static helper with a private constructor that gives the activity its view-model factory through
 * setViewModelFactory; the activity holds that factory only after this call has run.
 */
package gameinvitesui;

import app.cranberry.core.inject.viewmodel.ViewModelFactory;
import app.cranberry.main.game_invites.GameInvitesActivity;
import app.cranberry.main.game_invites.GameInvitesViewModel;

/**
 * Sets GameInvitesActivity's injected view-model factory.
 */
public final class GameInvitesActivity_MembersInjector {
  private GameInvitesActivity_MembersInjector() {
  }

  public static void injectViewModelFactory(GameInvitesActivity instance,
      ViewModelFactory<GameInvitesViewModel> viewModelFactory) {
    instance.setViewModelFactory(viewModelFactory);
  }
}
