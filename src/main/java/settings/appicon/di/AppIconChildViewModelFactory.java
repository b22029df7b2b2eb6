/*
 * Dagger factory for AppIconChildViewModel built from a preferences repository, a settings
 * repository, a purchases wrapper and a rights repository. get resolves the four providers on
 * every call and hands them to provideViewModel, which invokes the view model constructor, so each
 * call yields a new view model.
 */
package settings.appicon.di;

import app.cranberry.main.settings.api.SettingsRepository;
import app.cranberry.main.settings.app_icon.AppIconChildViewModel;

import dagger.internal.Factory;

import app.cranberry.prefs.PreferencesRepository;

import javax.inject.Provider;

import purchases.PurchasesWrapper;

import rights.RightsRepository;

public final class AppIconChildViewModelFactory implements Factory<AppIconChildViewModel> {
    /**
     * Fields are matched by type, not name: iconManagerProvider supplies the
     * PreferencesRepository, trackerProvider the PurchasesWrapper and resourceProvider the
     * RightsRepository.
     */
    private final Provider<PreferencesRepository> iconManagerProvider;

    private final Provider<SettingsRepository> repositoryProvider;

    private final Provider<PurchasesWrapper> trackerProvider;

    private final Provider<RightsRepository> resourceProvider;

    public AppIconChildViewModelFactory(Provider<PreferencesRepository> iconManagerProvider,
                                        Provider<SettingsRepository> repositoryProvider,
                                        Provider<PurchasesWrapper> trackerProvider,
                                        Provider<RightsRepository> resourceProvider) {
        this.iconManagerProvider = iconManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
        this.resourceProvider = resourceProvider;
    }

    public static AppIconChildViewModelFactory create(Provider<PreferencesRepository> iconManagerProvider,
                                                            Provider<SettingsRepository> repositoryProvider,
                                                            Provider<PurchasesWrapper> trackerProvider,
                                                            Provider<RightsRepository> resourceProvider) {
        return new AppIconChildViewModelFactory(iconManagerProvider, repositoryProvider, trackerProvider, resourceProvider);
    }

    /**
     * Argument order must match the AppIconChildViewModel constructor: preferences, settings,
     * purchases, then rights; tabNavigator here is the PurchasesWrapper.
     */
    public static AppIconChildViewModel provideViewModel(PreferencesRepository iconManager,
                                                                         SettingsRepository repository,
                                                                         PurchasesWrapper tabNavigator,
                                                                         RightsRepository resources) {
        return new AppIconChildViewModel(iconManager, repository, tabNavigator, resources);
    }

    @Override
    public AppIconChildViewModel get() {
        // Each provider is queried exactly once per call, in the constructor's parameter order.
        return provideViewModel(this.iconManagerProvider.get(), this.repositoryProvider.get(), this.trackerProvider.get(), this.resourceProvider.get());
    }
}
