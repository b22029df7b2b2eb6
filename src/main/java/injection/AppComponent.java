/*
 * Wires the app's object graph in three tiers: an application tier built from the Application, a
 * session tier created on demand from it, and one small per-screen component for each activity
 * type created from the session tier. Each tier keeps javax.inject Provider fields, assigns them
 * in its constructor in dependency order, and reads its parents' providers through direct field
 * access. Providers wrapped in DoubleCheck or SingleCheck cache one instance per owning tier; the
 * rest build a new object on every get(). Callers go through factory(), create(application),
 * newMainSubcomponentBuilder().buildAppSubcomponent(), then a feature factory's create(module) and
 * inject(activity).
 */
package injection;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.cranberry.core.activity.ActivityModule;
import app.cranberry.core.addons.AppAddOnsInstallerImpl;
import app.cranberry.core.addons.api.AppAddOnsInstaller;
import app.cranberry.core.addons.api.MandatoryAppAddOn;
import app.cranberry.core.addons.di.AddOnModule_MandatoryAppAddOnListFactory;
import app.cranberry.core.app.ApplicationModule_ProvideAppConfigFactory;
import app.cranberry.core.app.ApplicationModule_ProvideContextFactory;
import app.cranberry.core.app_config.AppConfig;
import app.cranberry.core.build_config.QuizAppBuildConfigProvider;
import app.cranberry.core.build_config.QuizAppBuildConfigProvider_Factory;
import app.cranberry.core.coroutines.DefaultCoroutineDispatcherProvider_Factory;
import app.cranberry.core.crossfeature.CrossFeatureEventBus;
import app.cranberry.core.crossfeature.CrossFeatureEventBus_Factory;
import app.cranberry.core.inject.fragment.CompositeFragmentFactory;
import app.cranberry.core.inject.fragment.FragmentFactoryModule_GetFragmentFactory;
import app.cranberry.core.inject.viewmodel.CompositeViewModelFactory;
import app.cranberry.core.inject.viewmodel.ViewModelFactory;
import app.cranberry.core.inject.viewmodel.ViewModelFactoryModule_GetViewModelFactory;
import app.cranberry.core.inject.viewmodel.ViewModelFactory_Factory;
import app.cranberry.core.navigation.CurrentActivityProvider;
import app.cranberry.core.navigation.CurrentActivityProvider_Factory;
import app.cranberry.core.network.coroutines.CoroutineCallAdapterFactory_Factory;
import app.cranberry.core.network.injection.AuthorizedRetrofitModule_ProvideAuthorisedRetrofitFactory;
import app.cranberry.core.network.injection.RetrofitBuilderModule_ProvideEnvironmentUrl$core_releaseFactory;
import app.cranberry.core.network.injection.RetrofitBuilderModule_ProvideRetrofitBuilder$core_releaseFactory;
import app.cranberry.core.network.injection.UnauthorisedRetrofitModule_ProvideUnauthorisedRetrofitFactory;
import app.cranberry.core.network.okHttp.AuthorizedOkHttpBuilderModule_ProvideAuthServiceFactory;
import app.cranberry.core.network.okHttp.AuthorizedOkHttpBuilderModule_ProvideCookieJar$core_releaseFactory;
import app.cranberry.core.network.okHttp.AuthorizedOkHttpBuilderModule_ProvideOkHttpClient$core_releaseFactory;
import app.cranberry.core.network.okHttp.AuthorizedOkHttpBuilderModule_ProvideOkHttpClientBuilder$core_releaseFactory;
import app.cranberry.core.network.okHttp.OkHttpBuilderModule_ProvideAppCheckInterceptorFactory;
import app.cranberry.core.network.okHttp.OkHttpBuilderModule_ProvideCacheFactory;
import app.cranberry.core.network.okHttp.OkHttpBuilderModule_ProvideLanguageInterceptorFactory;
import app.cranberry.core.network.okHttp.OkHttpBuilderModule_ProvideLocaleInterceptorFactory;
import app.cranberry.core.network.okHttp.OkHttpBuilderModule_ProvideOkHttpClientBuilderFactory;
import app.cranberry.core.network.okHttp.OkHttpBuilderModule_ProvideOkHttpDispatcherFactory;
import app.cranberry.core.network.okHttp.OkHttpBuilderModule_ProvideTimeZoneIdentifierInterceptorFactory;
import app.cranberry.core.network.okHttp.OkHttpBuilderModule_ProvideTimeZoneInterceptorFactory;
import app.cranberry.core.network.okHttp.QuizAppAuthenticator;
import app.cranberry.core.network.okHttp.QuizAppAuthenticator_Factory;
import app.cranberry.core.network.okHttp.auth.AuthService;
import app.cranberry.core.network.okHttp.interceptor.AppCheckInterceptor;
import app.cranberry.core.network.okHttp.interceptor.AuthorizedCallsInterceptor;
import app.cranberry.core.network.okHttp.interceptor.AuthorizedCallsInterceptor_Factory;
import app.cranberry.core.network.okHttp.interceptor.LanguageInterceptor;
import app.cranberry.core.network.okHttp.interceptor.LocaleInterceptor;
import app.cranberry.core.network.okHttp.interceptor.PlatformInterceptor;
import app.cranberry.core.network.okHttp.interceptor.PlatformInterceptor_Factory;
import app.cranberry.core.network.okHttp.interceptor.TimeZoneIdentifierInterceptor;
import app.cranberry.core.network.okHttp.interceptor.TimeZoneInterceptor;
import app.cranberry.core.network.okHttp.interceptor.TimeZoneProvider_Factory;
import app.cranberry.core.network.session.AppCheckProvider;
import app.cranberry.core.network.session.AppCheckProvider_Factory;
import app.cranberry.core.network.session.SessionManager;
import app.cranberry.core.network.session.SessionManager_Factory;
import app.cranberry.core.providers.ApplicationLifecycleProvider;
import app.cranberry.core.providers.ApplicationLifecycleProvider_Factory;
import app.cranberry.core.text.StringsProvider;
import app.cranberry.core.text.StringsProvider_Factory;
import app.cranberry.deeplink.DeepLinkParser;
import app.cranberry.dev_panel.DevPanelActivity;
import app.cranberry.dev_panel.DevPanelComponent;
import app.cranberry.dev_panel.DevPanelViewModel;
import app.cranberry.forgot_password.ForgotPasswordFragment;
import app.cranberry.forgot_password.ForgotPasswordViewModel;
import app.cranberry.forgot_password.api.ForgotPasswordRepository;
import app.cranberry.login_signup.LoginSignupActivity;
import app.cranberry.login_signup.LoginSignupActivity_MembersInjector;
import app.cranberry.login_signup.LoginSignupComponent;
import app.cranberry.login_signup.LoginSignupViewModel;
import app.cranberry.login_signup.LoginSignupViewModel_Factory_Impl;
import app.cranberry.login_signup.api.LoginSignupRepository;
import app.cranberry.main.MainActivity;
import app.cranberry.main.MainComponent;
import app.cranberry.main.MainViewModel;
import app.cranberry.main.confirmation_bottomsheet.ConfirmationBottomSheetFragment;
import app.cranberry.main.confirmation_bottomsheet.ConfirmationBottomSheetFragment_Factory;
import app.cranberry.main.confirmation_bottomsheet.ConfirmationBottomSheetViewModel;
import app.cranberry.main.confirmation_bottomsheet.ConfirmationBottomSheetViewModel_Factory_Impl;
import app.cranberry.main.confirmation_bottomsheet.api.ConfirmationBottomSheetRepository;
import app.cranberry.main.edit_profile.EditProfileActivity;
import app.cranberry.main.edit_profile.EditProfileComponent;
import app.cranberry.main.edit_profile.EditProfileViewModel;
import app.cranberry.main.edit_profile.api.EditProfileRepository;
import app.cranberry.main.edit_profile.edit.EditChildViewModel;
import app.cranberry.main.edit_profile.profile.ProfileChildViewModel;
import app.cranberry.main.email_verify.EmailVerifyActivity;
import app.cranberry.main.email_verify.EmailVerifyActivity_MembersInjector;
import app.cranberry.main.email_verify.EmailVerifyComponent;
import app.cranberry.main.email_verify.EmailVerifyViewModel;
import app.cranberry.main.email_verify.EmailVerifyViewModel_Factory_Impl;
import app.cranberry.main.email_verify.api.EmailVerifyRepository;
import app.cranberry.main.game.GameActivity;
import app.cranberry.main.game.GameActivity_MembersInjector;
import app.cranberry.main.game.GameComponent;
import app.cranberry.main.game.GameViewModel;
import app.cranberry.main.game.GameViewModel_Factory_Impl;
import app.cranberry.main.game.api.GameRepository;
import app.cranberry.main.game.category.CategoryChildViewModel;
import app.cranberry.main.game.overview.OverviewChildViewModel;
import app.cranberry.main.game.overview.mappers.OverviewViewEntityMapper;
import app.cranberry.main.game.round.RoundChildViewModel;
import app.cranberry.main.game_invites.GameInvitesActivity;
import app.cranberry.main.game_invites.GameInvitesComponent;
import app.cranberry.main.game_invites.GameInvitesViewModel;
import app.cranberry.main.game_invites.api.GameInvitesRepository;
import app.cranberry.main.game_invites.mappers.GameInvitesViewEntityMapper;
import app.cranberry.main.game_poke.GamePokeFragment;
import app.cranberry.main.game_poke.GamePokeFragment_Factory;
import app.cranberry.main.game_poke.GamePokeViewModel;
import app.cranberry.main.game_poke.GamePokeViewModel_Factory_Impl;
import app.cranberry.main.game_poke.api.GamePokeRepository;
import app.cranberry.main.game_summary.GameSummaryFragment;
import app.cranberry.main.game_summary.GameSummaryFragment_Factory;
import app.cranberry.main.game_summary.GameSummaryViewModel;
import app.cranberry.main.game_summary.GameSummaryViewModel_Factory_Impl;
import app.cranberry.main.game_summary.api.GameSummaryRepository;
import app.cranberry.main.home.HomeFragment;
import app.cranberry.main.home.HomeViewModel;
import app.cranberry.main.home.api.HomeRepository;
import app.cranberry.main.home.mappers.FeedViewEntityMapper;
import app.cranberry.main.home.mappers.SectionViewEntityMapper;
import app.cranberry.main.leaderboard.LeaderboardActivity;
import app.cranberry.main.leaderboard.LeaderboardActivity_MembersInjector;
import app.cranberry.main.leaderboard.LeaderboardComponent;
import app.cranberry.main.leaderboard.LeaderboardViewModel;
import app.cranberry.main.leaderboard.LeaderboardViewModel_Factory_Impl;
import app.cranberry.main.leaderboard.api.LeaderboardRepository;
import app.cranberry.main.medal.MedalActivity;
import app.cranberry.main.medal.MedalActivity_MembersInjector;
import app.cranberry.main.medal.MedalComponent;
import app.cranberry.main.medal.MedalViewModel;
import app.cranberry.main.medal.MedalViewModel_Factory_Impl;
import app.cranberry.main.new_game_bottomsheet.NewGameFragment;
import app.cranberry.main.new_game_bottomsheet.NewGameViewModel;
import app.cranberry.main.new_game_bottomsheet.api.NewGameRepository;
import app.cranberry.main.profile.ProfileFragment;
import app.cranberry.main.profile.ProfileFragment_Factory;
import app.cranberry.main.profile.ProfileViewModel;
import app.cranberry.main.profile.ProfileViewModel_Factory_Impl;
import app.cranberry.main.profile.PublicProfileActivity;
import app.cranberry.main.profile.PublicProfileActivity_MembersInjector;
import app.cranberry.main.profile.PublicProfileComponent;
import app.cranberry.main.profile.PublicProfileViewModel;
import app.cranberry.main.profile.PublicProfileViewModel_Factory_Impl;
import app.cranberry.main.profile.api.ProfileRepository;
import app.cranberry.main.profile.mappers.ProfileViewEntityMapper;
import app.cranberry.main.profile_code.ProfileCodeActivity;
import app.cranberry.main.profile_code.ProfileCodeActivity_MembersInjector;
import app.cranberry.main.profile_code.ProfileCodeComponent;
import app.cranberry.main.profile_code.ProfileCodeViewModel;
import app.cranberry.main.profile_code.ProfileCodeViewModel_Factory_Impl;
import app.cranberry.main.profile_code.api.ProfileCodeRepository;
import app.cranberry.main.report.api.ReportRepository;
import app.cranberry.main.report.game.ReportGameFragment;
import app.cranberry.main.report.game.ReportGameFragment_Factory;
import app.cranberry.main.report.game.ReportGameViewModel;
import app.cranberry.main.report.game.ReportGameViewModel_Factory_Impl;
import app.cranberry.main.report.player.ReportPlayerFragment;
import app.cranberry.main.report.player.ReportPlayerFragment_Factory;
import app.cranberry.main.report.player.ReportPlayerViewModel;
import app.cranberry.main.report.player.ReportPlayerViewModel_Factory_Impl;
import app.cranberry.main.report.question.ReportQuestionFragment;
import app.cranberry.main.report.question.ReportQuestionFragment_Factory;
import app.cranberry.main.report.question.ReportQuestionViewModel;
import app.cranberry.main.report.question.ReportQuestionViewModel_Factory_Impl;
import app.cranberry.main.reset_password.ResetPasswordActivity;
import app.cranberry.main.reset_password.ResetPasswordActivity_MembersInjector;
import app.cranberry.main.reset_password.ResetPasswordComponent;
import app.cranberry.main.reset_password.ResetPasswordViewModel;
import app.cranberry.main.reset_password.ResetPasswordViewModel_Factory_Impl;
import app.cranberry.main.reset_password.api.ResetPasswordRepository;
import app.cranberry.main.settings.SettingsActivity;
import app.cranberry.main.settings.SettingsComponent;
import app.cranberry.main.settings.SettingsViewModel;
import app.cranberry.main.settings.account.AccountChildViewModel;
import app.cranberry.main.settings.api.SettingsRepository;
import app.cranberry.main.settings.app_icon.AppIconChildViewModel;
import app.cranberry.main.settings.edit.SettingsEditChildViewModel;
import app.cranberry.main.settings.general.GeneralChildViewModel;
import app.cranberry.main.settings.notifications.NotificationsChildViewModel;
import app.cranberry.main.settings.premium.PremiumChildViewModel;
import app.cranberry.main.settings.privacy.PrivacyChildViewModel;
import app.cranberry.main.social.SocialFragment;
import app.cranberry.main.social.SocialViewModel;
import app.cranberry.main.social.api.SocialRepository;
import app.cranberry.main.social.mappers.SocialComponentViewEntityMapper;
import app.cranberry.medals.MedalsRepository;
import app.cranberry.navigation.core.NavigationController;
import app.cranberry.navigation.landing_redirection.LandingScreenNavigatorImpl;
import app.cranberry.quizapp.StartActivity;
import app.cranberry.quizapp.StartComponent;
import app.cranberry.quizapp.StartViewModel;
import app.cranberry.quizapp.api.StartRepository;
import app.cranberry.quizapp.app.QuizAppApplication;
import app.cranberry.quizapp.app.QuizAppApplicationViewModel;
import app.cranberry.remote_messages.CustomFirebaseMessagingService;
import app.cranberry.remote_messages.RemoteMessagesDelegate;
import app.cranberry.remote_messages.api.RemoteMessagesRepository;
import app.cranberry.reviews.api.ReviewsRepository;
import app.cranberry.reviews.bottomsheet.ReviewsBottomSheetFragment;
import app.cranberry.reviews.bottomsheet.ReviewsBottomSheetViewModel;

import application.ActivityListener;
import application.ActivityListener_Factory;
import application.QuizAppApplicationRemoteMessages_MembersInjector;
import application.QuizAppApplicationViewModel_Factory;
import application.UserSessionObserver;
import application.UserSessionObserver_Factory;

import appicon.AppIconSwitcher;
import appicon.AppIconSwitcher_Factory;

import appviewmodel.QuizAppApplication_MembersInjector;

import com.google.common.collect.ImmutableMap;

import common.CroutonHost;
import common.CroutonHost_Factory;
import common.SessionCroutonHost;
import common.SessionCroutonHost_Factory;

import confirmationdata.ConfirmationBottomSheetRepositoryFactory;
import confirmationdata.ConfirmationService;
import confirmationnetwork.ConfirmationNetworkModule_ProvideConverterFactory;
import confirmationnetwork.ConfirmationNetworkModule_ProvideServiceFactory;
import confirmationui.ConfirmationBottomSheetViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import deeplinks.DeepLinkModule_Companion_ProvideDeepLinkParserFactory;
import deeplinks.DeepLinkModule_ProvideDeepLinkParserFactory;

import devpanelui.DevPanelActivity_MembersInjector;
import devpanelui.DevPanelViewModel_Factory;

import editprofiledata.EditProfileRepositoryFactory;
import editprofiledata.EditProfileService;
import editprofileeditui.EditChildViewModel_Factory;
import editprofilenetwork.EditProfileNetworkModule_ProvideConverterFactory;
import editprofilenetwork.EditProfileNetworkModule_ProvideServiceFactory;
import editprofileprofileui.ProfileChildViewModel_Factory;
import editprofileui.EditProfileActivity_MembersInjector;
import editprofileui.EditProfileNavigator_Factory;
import editprofileui.EditProfileViewModel_Factory;

import emailverifydata.EmailVerifyRepositoryFactory;
import emailverifydata.EmailVerifyService;
import emailverifynetwork.EmailVerifyNetworkModule_ProvideConverterFactory;
import emailverifynetwork.EmailVerifyNetworkModule_ProvideServiceFactory;
import emailverifyui.EmailVerifyAnalytics_Factory;
import emailverifyui.EmailVerifyViewModel_Factory;

import forgotpassworddata.ForgotPasswordRepositoryFactory;
import forgotpassworddata.ForgotPasswordService;
import forgotpasswordnetwork.ForgotPasswordNetworkModule_ProvideConverterFactory;
import forgotpasswordnetwork.ForgotPasswordNetworkModule_ProvideServiceFactory;
import forgotpasswordui.ForgotPasswordFragment_Factory;
import forgotpasswordui.ForgotPasswordAnalytics_Factory;
import forgotpasswordui.ForgotPasswordViewModel_Factory;

import gamecategoryui.CategoryChildViewModel_Factory;
import gamedata.GameRepositoryFactory;
import gamedata.GameService;
import gameinvitesdata.GameInvitesRepositoryFactory;
import gameinvitesdata.GameInvitesService;
import gameinvitesmapping.GameInvitesViewEntityMapper_Factory;
import gameinvitesnetwork.GameInvitesNetworkModule_ProvideConverterFactory;
import gameinvitesnetwork.GameInvitesNetworkModule_ProvideServiceFactory;
import gameinvitesui.GameInvitesActivity_MembersInjector;
import gameinvitesui.GameInvitesNavigator_Factory;
import gameinvitesui.GameInvitesViewModel_Factory;
import gamenetwork.GameNetworkModule_ProvideConverterFactory;
import gamenetwork.GameNetworkModule_ProvideServiceFactory;
import gameoverviewmapping.OverviewViewEntityMapper_Factory;
import gameoverviewui.OverviewChildViewModel_Factory;
import gamepokedata.GamePokeRepositoryFactory;
import gamepokedata.GamePokeService;
import gamepokemapping.GamePokeViewEntityMapper;
import gamepokemapping.GamePokeViewEntityMapper_Factory;
import gamepokenetwork.GamePokeNetworkModule_ProvideConverterFactory;
import gamepokenetwork.GamePokeNetworkModule_ProvideServiceFactory;
import gamepokeui.GamePokeNavigator_Factory;
import gamepokeui.GamePokeViewModel_Factory;
import gameroundmapping.RoundViewEntityMapper;
import gameroundmapping.RoundViewEntityMapper_Factory;
import gameroundtimer.RoundTimer_Factory;
import gameroundui.RoundChildViewModel_Factory;
import gamesummarydata.GameSummaryRepositoryFactory;
import gamesummarydata.GameSummaryService;
import gamesummarymapping.GameSummaryViewEntityMapper;
import gamesummarymapping.GameSummaryViewEntityMapper_Factory;
import gamesummarynetwork.GameSummaryNetworkModule_ProvideConverterFactory;
import gamesummarynetwork.GameSummaryNetworkModule_ProvideServiceFactory;
import gamesummaryui.GameSummaryNavigator_Factory;
import gamesummaryui.GameSummaryViewModel_Factory;
import gameui.GameNavigator_Factory;
import gameui.GameViewModel_Factory;

import homedata.HomeRepositoryFactory;
import homedata.HomeService;
import homemapping.FeedViewEntityMapper_Factory;
import homemapping.SectionViewEntityMapper_Factory;
import homenetwork.HomeNetworkModule_ProvideConverterFactory;
import homenetwork.HomeNetworkModule_ProvideServiceFactory;
import homeui.HomeFragment_Factory;
import homeui.HomeNavigator_Factory;
import homeui.HomeViewModel_Factory;
import homeui.MedalNavigator_Factory;
import homeui.ProfileNavigator_Factory;

import images.ImageProvider;
import images.ImageProvider_Factory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import landing.LandingScreenNavigatorImpl_Factory;

import leaderboarddata.LeaderboardRepositoryFactory;
import leaderboarddata.LeaderboardService;
import valvanex.LeaderboardViewEntityMapper_Factory;
import leaderboardnetwork.LeaderboardNetworkModule_ProvideConverterFactory;
import leaderboardnetwork.LeaderboardNetworkModule_ProvideServiceFactory;
import leaderboardui.LeaderboardNavigator_Factory;
import leaderboardui.LeaderboardViewModel_Factory;

import loginsignupdata.AuthorisedLoginSignupService;
import loginsignupdata.LoginSignupRepositoryFactory;
import loginsignupdata.UnauthorisedLoginSignupService;
import loginsignupnetwork.LoginSignupNetworkModule_ProvideAuthorisedServiceFactory;
import loginsignupnetwork.LoginSignupNetworkModule_ProvideUnauthorisedServiceFactory;
import loginsignupui.LoginSignupTracking_Factory;
import loginsignupui.LoginSignupViewModel_Factory;

import mainui.MainActivity_MembersInjector;
import mainui.MainNavigator_Factory;
import mainui.MainViewModel_Factory;

import mapping.ButtonMapper_Factory;
import mapping.UserViewEntityMapper;
import mapping.UserViewEntityMapper_Factory;

import medalsdata.MedalsRepositoryFactory;
import medalsdata.MedalsService;
import medalsmapping.MedalViewEntityMapper;
import medalsmapping.MedalViewEntityMapper_Factory;
import medalsnetwork.MedalsNetworkModule_ProvideServiceFactory;
import medalui.MedalViewModel_Factory;

import messaging.CustomFirebaseMessagingService_MembersInjector;
import messaging.FirebaseTokenHandler;
import messaging.FirebaseTokenHandler_Factory;
import messaging.PushNotificationHandler;
import messaging.PushNotificationHandler_Factory;
import messaging.RemoteMessagesDelegate_Factory;

import navigation.NavigationControllerFactory;
import navigation.NavigationInterceptors;
import navigationsetup.NavigationInterceptors_Factory;
import navigationsetup.NavigationModule_ProvideNavigationStoreFactory;

import newgamedata.NewGameRepositoryFactory;
import newgamedata.NewGameService;
import newgamemapping.NewGameViewEntityMapper;
import newgamemapping.NewGameViewEntityMapper_Factory;
import newgamenetwork.NewGameNetworkModule_ProvideConverterFactory;
import newgamenetwork.NewGameNetworkModule_ProvideServiceFactory;
import newgameui.NewGameFragment_Factory;
import newgameui.NewGameNavigator_Factory;
import newgameui.NewGameViewModel_Factory;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import platform.PreferencesStorage;
import platform.PreferencesStorage_Factory;
import platform.SessionAppRepository;
import platform.SessionAppRepository_Factory;

import profilecodedata.ProfileCodeRepositoryFactory;
import profilecodedata.ProfileCodeService;
import profilecodemapping.ProfileCodeViewEntityMapper_Factory;
import profilecodenetwork.ProfileCodeNetworkModule_ProvideConverterFactory;
import profilecodenetwork.ProfileCodeNetworkModule_ProvideServiceFactory;
import profilecodeui.ProfileCodeNavigator_Factory;
import profilecodeui.ProfileCodeViewModel_Factory;
import profiledata.ProfileRepositoryFactory;
import profiledata.ProfileService;
import profilemapping.ProfileViewEntityMapper_Factory;
import profilenetwork.ProfileNetworkModule_ProvideConverterFactory;
import profilenetwork.ProfileNetworkModule_ProvideServiceFactory;
import profileui.ProfileViewModel_Factory;
import profileui.PublicProfileViewModel_Factory;

import purchases.PurchasesWrapper;
import purchases.PurchasesWrapper_Factory;

import remotemessagesdata.RemoteMessagesRepositoryFactory;
import remotemessagesdata.RemoteMessagesService;
import remotemessagesnetwork.RemoteMessagesNetworkModule_ProvideServiceFactory;

import reportdata.ReportRepositoryFactory;
import reportdata.ReportService;
import reportgamereasons.ReportGameReasonsProvider_Factory;
import reportgameui.ReportGameNavigator_Factory;
import reportgameui.ReportGameViewModel_Factory;
import reportnetwork.ReportNetworkModule_ProvideConverterFactory;
import reportnetwork.ReportNetworkModule_ProvideServiceFactory;
import reportplayerreasons.ReportPlayerReasonsProvider_Factory;
import reportplayerui.ReportPlayerNavigator_Factory;
import reportplayerui.ReportPlayerViewModel_Factory;
import reportquestionreasons.ReportQuestionReasonsProvider_Factory;
import reportquestionui.ReportQuestionNavigator_Factory;
import reportquestionui.ReportQuestionViewModel_Factory;

import resetpassworddata.ResetPasswordRepositoryFactory;
import resetpassworddata.ResetPasswordService;
import resetpasswordnetwork.ResetPasswordNetworkModule_ProvideConverterFactory;
import resetpasswordnetwork.ResetPasswordNetworkModule_ProvideServiceFactory;
import resetpasswordui.ResetPasswordAnalytics_Factory;
import resetpasswordui.ResetPasswordViewModel_Factory;

import retrofit2.Converter;
import retrofit2.Retrofit;

import reviewlaunch.ReviewLauncher;
import reviewlaunch.ReviewLauncher_Factory;
import reviewsdata.ReviewsRepositoryFactory;
import reviewsdata.ReviewsService;
import reviewsnetwork.ReviewsNetworkModule_ProvideConverterFactory;
import reviewsnetwork.ReviewsNetworkModule_ProvideServiceFactory;
import reviewsui.ReviewsBottomSheetFragment_Factory;
import reviewsui.ReviewsBottomSheetViewModel_Factory;

import session.AppSubcomponent;

import settingsaccountui.AccountChildViewModel_Factory;
import settingsappiconui.AppIconChildViewModel_Factory;
import settingsdata.SettingsRepositoryFactory;
import settingsdata.SettingsService;
import settingseditui.SettingsEditChildViewModel_Factory;
import settingsgeneralui.GeneralChildViewModel_Factory;
import settingsnetwork.SettingsNetworkModule_ProvideConverterFactory;
import settingsnetwork.SettingsNetworkModule_ProvideServiceFactory;
import settingsnotificationsui.NotificationsChildViewModel_Factory;
import settingspremiumui.PremiumChildViewModel_Factory;
import settingsprivacyui.PrivacyChildViewModel_Factory;
import settingsui.SettingsActivity_MembersInjector;
import settingsui.SettingsNavigator_Factory;
import settingsui.SettingsViewModel_Factory;

import sharing.ShareHelper;
import sharing.ShareHelper_Factory;

import socialdata.SocialRepositoryFactory;
import socialdata.SocialService;
import socialmapping.SocialComponentViewEntityMapper_Factory;
import socialmapping.SocialViewEntityMapper;
import socialmapping.SocialViewEntityMapper_Factory;
import socialnetwork.SocialNetworkModule_ProvideConverterFactory;
import socialnetwork.SocialNetworkModule_ProvideServiceFactory;
import socialui.SocialFragment_Factory;
import socialui.SocialNavigator_Factory;
import socialui.SocialViewModel_Factory;

import startdata.StartRepositoryFactory;
import startdata.StartService;
import startnetwork.StartNetworkModule_ProvideServiceFactory;
import startui.StartActivity_MembersInjector;
import startui.StartViewModel_Factory;

/**
 * Unchecked and raw-type warnings are silenced for the whole class because providers are passed
 * through raw (Provider) casts. Examples are a Provider<HomeFragment> stored under
 * Provider<Fragment> in the fragment map, and the default coroutine dispatcher factory passed
 * where a differently typed provider is declared. Generic types are erased at runtime, so such a
 * cast never fails by itself; a mismatched type would surface only as a ClassCastException where
 * the provided object is finally used.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppComponent {
  // Not instantiable; all access goes through the static factory() method and the nested
  // implementation classes.
  private AppComponent() {
  }

  // Each call returns a new anonymous factory, and each create() on it builds a separate
  // AppComponentImpl with its own DoubleCheck caches. Two graphs built this way share no
  // instances, so app-wide singletons only hold within one created graph.
  public static AppGraph.Factory factory() {
    return new AppGraph.Factory() {
      @Override
      public AppGraph create(Application application) {
        // Rejects a null application with NullPointerException before the implementation is
        // constructed, so no graph ever exists with a null application behind applicationProvider.
        Preconditions.checkNotNull(application);
        return new AppComponentImpl(application);
      }
    };
  }

  // Application tier. Its constructor runs initialize once, so every Provider field below is
  // assigned before any getter, injector or session tier can read it. The session and per-screen
  // classes read these private fields directly, which Java allows because all of them are nested
  // in AppComponent. Providers that AppSubcomponentImpl reads from here, such as builderProvider2,
  // builderProvider, crossFeatureEventBusProvider and purchasesWrapperProvider, are therefore
  // shared by every session built from this graph.
  private static final class AppComponentImpl implements AppGraph {
    /**
     * Self reference handed to AppSubcomponentBuilder, which passes it on so that session and
     * per-screen tiers can reach application-level providers.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The raw Application, kept next to applicationProvider for code that needs the object itself
     * rather than a Provider, such as the session tier's createStringsProvider.
     */
    private final Application application;

    /**
     * Memoized with SingleCheck instead of DoubleCheck: after the first get() the stored parser is
     * returned, but SingleCheck takes no lock, so concurrent first calls can each run the
     * underlying factory and those callers may receive different parsers.
     */
    private Provider<DeepLinkParser> deepLinkParserProvider;

    private Provider<FirebaseTokenHandler> firebaseTokenHandlerProvider;

    /**
     * Cached once per graph; the application view model and the app-check interceptor both receive
     * this same AppCheckProvider.
     */
    private Provider<AppCheckProvider> appCheckProvider;

    private Provider<Application> applicationProvider;

    private Provider<CurrentActivityProvider> currentActivityProvider;

    private Provider<ActivityListener> activityListenerProvider;

    private Provider<QuizAppApplicationViewModel> quizAppApplicationViewModelProvider;

    private Provider<SessionCroutonHost> sessionCroutonHostProvider;

    /**
     * The event bus is cached at the application tier, so the remote messages delegate and the
     * feature view models of every session post to and read from one bus.
     */
    private Provider<CrossFeatureEventBus> crossFeatureEventBusProvider;

    private Provider<RemoteMessagesDelegate> remoteMessagesDelegateProvider;

    private Provider<NavigationInterceptors> navigationInterceptorsProvider;

    private Provider<NavigationController> navigationControllerProvider;

    /**
     * Cached once per graph and handed out by getApplicationLifecycleProvider; no other provider
     * in this class takes it as an input.
     */
    private Provider<ApplicationLifecycleProvider> applicationLifecycleProvider;

    private Provider<Context> contextProvider;

    private Provider<AppConfig> appConfigProvider;

    /**
     * Not cached: each get() recomputes the environment string from the AppConfig and Context
     * providers, and every Retrofit builder request triggers that recomputation. The forgot
     * password and new game view models also take this provider directly.
     */
    private Provider<String> environmentProvider;

    /**
     * Retrofit builder source; not cached, so each service provider that asks for it triggers a
     * fresh call of the builder method rather than receiving one builder reference held here.
     */
    private Provider<Retrofit.Builder> builderProvider2;

    private Provider<Dispatcher> dispatcherProvider;

    private Provider<Cache> cacheProvider;

    private Provider<AppCheckInterceptor> appCheckInterceptorProvider;

    private Provider<LanguageInterceptor> languageInterceptorProvider;

    private Provider<LocaleInterceptor> localeInterceptorProvider;

    private Provider<TimeZoneInterceptor> timeZoneInterceptorProvider;

    private Provider<TimeZoneIdentifierInterceptor> timeZoneIdentifierInterceptorProvider;

    private Provider<QuizAppBuildConfigProvider> quizAppBuildConfigProvider;

    private Provider<PlatformInterceptor> platformInterceptorProvider;

    /**
     * Plain OkHttp builder source, also not cached. The unauthorised Retrofit, the session tier's
     * AuthService and the session tier's authenticated builder all start from it, which is how
     * every client receives the same dispatcher, cache and cached interceptors.
     */
    private Provider<OkHttpClient.Builder> builderProvider;

    private Provider<LandingScreenNavigatorImpl> landingScreenNavigatorImplProvider;

    private Provider<PurchasesWrapper> purchasesWrapperProvider;

    private Provider<PushNotificationHandler> pushNotificationHandlerProvider;

    /**
     * Unauthorised Retrofit, built from the plain OkHttp builder without session authentication.
     * The session tier declares a field with the same name for its authorised Retrofit, so code
     * there must write appComponentImpl.retrofitProvider to reach this one.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * The application is stored before initialize so both the raw field and applicationProvider
     * hold the same object. Because initialize completes inside the constructor, a session tier
     * created afterwards never finds an unassigned provider field here.
     */
    private AppComponentImpl(Application applicationParam) {
      this.application = applicationParam;
      initialize(applicationParam);

    }

    /**
     * Contains only the Fragment.class entry, so a CompositeFragmentFactory built at this tier
     * carries no feature fragment providers; the session tier overrides
     * getCompositeFragmentFactory with its own larger map. A new ImmutableMap is built on every
     * call.
     */
    private Map<Class<? extends Fragment>, Provider<Fragment>> mapOfClassOfAndProviderOfFragment20() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<Fragment>>of(Fragment.class, FragmentFactoryModule_GetFragmentFactory.create());
    }

    /**
     * Contains only the ViewModel.class entry. The session tier's getCompositeViewModelFactory
     * delegates to this tier, so the composite view model factory never holds feature view models;
     * features receive their view model factories through fragment constructors or activity
     * injectors instead.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel20() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(ViewModel.class, ViewModelFactoryModule_GetViewModelFactory.create());
    }

    /**
     * Assigns the provider fields in dependency order. Each create call captures the Provider
     * objects passed to it at that moment, so a field must be assigned before any later line
     * passes it along; moving a line above one of its inputs would hand a factory a null reference
     * that fails only on the first get(). Apart from wrapping the application, these lines build
     * provider objects only, and the objects they stand for are created lazily on get().
     */
    private void initialize(final Application applicationParam) {
      // The companion module's factory is the input of the outer module factory, so the outer
      // provide method receives whatever the companion method returns; the SingleCheck wrapper
      // then keeps the first resulting parser.
      this.deepLinkParserProvider = SingleCheck.provider(DeepLinkModule_ProvideDeepLinkParserFactory.create(DeepLinkModule_Companion_ProvideDeepLinkParserFactory.create()));
      // Cached once per graph and also injected into CustomFirebaseMessagingService, so the
      // messaging service and the remote messages delegate work with the same token handler
      // instance.
      this.firebaseTokenHandlerProvider = DoubleCheck.provider(FirebaseTokenHandler_Factory.create());
      this.appCheckProvider = DoubleCheck.provider(AppCheckProvider_Factory.create());
      // Wraps the already checked application so it can be passed wherever a Provider<Application>
      // is needed; get() returns that same object every time.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // One CurrentActivityProvider per graph. ActivityListener, the landing navigator, every
      // CroutonHost and getCurrentActivityProvider all receive this same instance, so they agree
      // on which activity is current.
      this.currentActivityProvider = DoubleCheck.provider(CurrentActivityProvider_Factory.create(applicationProvider));
      this.activityListenerProvider = DoubleCheck.provider(ActivityListener_Factory.create(currentActivityProvider));
      // The application view model depends on the cached AppCheckProvider and ActivityListener;
      // since all three are DoubleCheck, injecting the application more than once reuses one view
      // model and one listener.
      this.quizAppApplicationViewModelProvider = DoubleCheck.provider(QuizAppApplicationViewModel_Factory.create(appCheckProvider, activityListenerProvider));
      this.sessionCroutonHostProvider = DoubleCheck.provider(SessionCroutonHost_Factory.create());
      // The bus factory takes no inputs, so it can be created at any point; it must still precede
      // the delegate on the next line, which captures this field.
      this.crossFeatureEventBusProvider = DoubleCheck.provider(CrossFeatureEventBus_Factory.create());
      // The delegate combines three cached objects: the token handler, the session crouton host
      // and the cross-feature event bus. The bus is the same instance that feature view models in
      // every session receive, so events posted through the delegate's bus reach those screens.
      this.remoteMessagesDelegateProvider = DoubleCheck.provider(RemoteMessagesDelegate_Factory.create(firebaseTokenHandlerProvider, sessionCroutonHostProvider, crossFeatureEventBusProvider));
      // The interceptors are not cached by themselves; only the controller built from them on the
      // next line is, so getNavigationController returns one controller per graph.
      this.navigationInterceptorsProvider = NavigationInterceptors_Factory.create(NavigationModule_ProvideNavigationStoreFactory.create());
      this.navigationControllerProvider = DoubleCheck.provider(NavigationControllerFactory.create(navigationInterceptorsProvider));
      this.applicationLifecycleProvider = DoubleCheck.provider(ApplicationLifecycleProvider_Factory.create());
      // Context, AppConfig, environment string and Retrofit builder form an uncached chain: one
      // builderProvider2.get() re-runs the context lookup, the config lookup and the environment
      // method before producing a builder.
      this.contextProvider = ApplicationModule_ProvideContextFactory.create(applicationProvider);
      this.appConfigProvider = ApplicationModule_ProvideAppConfigFactory.create(contextProvider);
      this.environmentProvider = RetrofitBuilderModule_ProvideEnvironmentUrl$core_releaseFactory.create(appConfigProvider, contextProvider);
      this.builderProvider2 = RetrofitBuilderModule_ProvideRetrofitBuilder$core_releaseFactory.create(environmentProvider);
      // The dispatcher, the cache and the five interceptors that follow are cached, so every
      // OkHttp builder produced by builderProvider receives the same Dispatcher, Cache and
      // interceptor objects even though the builder method itself runs again on each get().
      this.dispatcherProvider = DoubleCheck.provider(OkHttpBuilderModule_ProvideOkHttpDispatcherFactory.create());
      // The cache is derived from the context provider and created once, on the first OkHttp
      // builder request of this graph.
      this.cacheProvider = DoubleCheck.provider(OkHttpBuilderModule_ProvideCacheFactory.create(contextProvider));
      this.appCheckInterceptorProvider = DoubleCheck.provider(OkHttpBuilderModule_ProvideAppCheckInterceptorFactory.create(appCheckProvider));
      this.languageInterceptorProvider = DoubleCheck.provider(OkHttpBuilderModule_ProvideLanguageInterceptorFactory.create());
      this.localeInterceptorProvider = DoubleCheck.provider(OkHttpBuilderModule_ProvideLocaleInterceptorFactory.create());
      // TimeZoneProvider_Factory.create() is called separately for each time-zone interceptor, so
      // the two interceptors are built from separate unscoped time zone sources.
      this.timeZoneInterceptorProvider = DoubleCheck.provider(OkHttpBuilderModule_ProvideTimeZoneInterceptorFactory.create(TimeZoneProvider_Factory.create()));
      this.timeZoneIdentifierInterceptorProvider = DoubleCheck.provider(OkHttpBuilderModule_ProvideTimeZoneIdentifierInterceptorFactory.create(TimeZoneProvider_Factory.create()));
      // The build config provider and the platform interceptor are left uncached, so the platform
      // interceptor is the one interceptor that is a new object for each OkHttp builder.
      this.quizAppBuildConfigProvider = QuizAppBuildConfigProvider_Factory.create(contextProvider);
      this.platformInterceptorProvider = PlatformInterceptor_Factory.create(quizAppBuildConfigProvider);
      // Nine inputs: context, dispatcher, cache and six interceptors. The result is not cached, so
      // each consumer that asks for a builder, such as the unauthorised Retrofit, AuthService or a
      // session's authenticated builder, triggers its own call of the builder method.
      this.builderProvider = OkHttpBuilderModule_ProvideOkHttpClientBuilderFactory.create(contextProvider, dispatcherProvider, cacheProvider, appCheckInterceptorProvider, languageInterceptorProvider, localeInterceptorProvider, timeZoneInterceptorProvider, timeZoneIdentifierInterceptorProvider, platformInterceptorProvider);
      // Unscoped; the session tier's QuizAppAuthenticator takes this provider, and each navigator
      // it yields is built over the shared CurrentActivityProvider.
      this.landingScreenNavigatorImplProvider = LandingScreenNavigatorImpl_Factory.create(currentActivityProvider);
      // Cached at the application tier, so the settings, login/signup and start screens of every
      // session share one PurchasesWrapper, unlike the session tier's repositories, which are
      // rebuilt per session.
      this.purchasesWrapperProvider = DoubleCheck.provider(PurchasesWrapper_Factory.create(applicationProvider));
      // Cached once per graph; MainActivity injection reads it, so every MainActivity in every
      // session receives the same handler.
      this.pushNotificationHandlerProvider = DoubleCheck.provider(PushNotificationHandler_Factory.create());
      // Cached unauthorised Retrofit made from the Retrofit builder, the plain OkHttp builder and
      // a new coroutine call adapter factory. In this class only the session tier's unauthorised
      // login/signup service reads it, and it is never handed the session's authenticator,
      // authorized-calls interceptor or cookie jar.
      this.retrofitProvider = DoubleCheck.provider(UnauthorisedRetrofitModule_ProvideUnauthorisedRetrofitFactory.create(builderProvider2, builderProvider, CoroutineCallAdapterFactory_Factory.create()));
    }

    @Override
    public AppSubcomponent.Factory newMainSubcomponentBuilder() {
      // Each call returns a new builder bound to this graph; each buildAppSubcomponent() on it
      // creates a new session tier with a fresh SessionManager, authenticated client, services and
      // repositories, while the application-level caches stay shared.
      return new AppSubcomponentBuilder(appComponentImpl);
    }

    @Override
    public void injectApplication(QuizAppApplication quizAppApplication) {
      injectQuizAppApplication(quizAppApplication);
    }

    @Override
    public void injectMessagingService(CustomFirebaseMessagingService customFirebaseMessagingService) {
      injectCustomFirebaseMessagingService(customFirebaseMessagingService);
    }

    /**
     * Sets the view model and then the remote messages delegate. Both come from DoubleCheck
     * providers, so repeated injection of the same application sets the same two instances again
     * rather than new ones.
     */
    private QuizAppApplication injectQuizAppApplication(QuizAppApplication instance) {
      QuizAppApplication_MembersInjector.injectViewModel(instance, quizAppApplicationViewModelProvider.get());
      QuizAppApplicationRemoteMessages_MembersInjector.injectRemoteMessagesDelegate(instance, remoteMessagesDelegateProvider.get());
      return instance;
    }

    private CustomFirebaseMessagingService injectCustomFirebaseMessagingService(
        CustomFirebaseMessagingService instance) {
      // The token handler is the cached instance that the remote messages delegate also holds.
      CustomFirebaseMessagingService_MembersInjector.injectFirebaseTokenHandler(instance, firebaseTokenHandlerProvider.get());
      return instance;
    }

    @Override
    public DeepLinkParser getDeepLinkParser() {
      // Returns the SingleCheck-memoized parser; the first call builds it through both deep link
      // module methods.
      return deepLinkParserProvider.get();
    }

    @Override
    public AppAddOnsInstaller getAppAddOnsInstaller() {
      // Not cached: every call returns a new AppAddOnsInstallerImpl.
      return new AppAddOnsInstallerImpl();
    }

    @Override
    public ApplicationLifecycleProvider getApplicationLifecycleProvider() {
      // Returns the one lifecycle provider cached for this graph.
      return applicationLifecycleProvider.get();
    }

    @Override
    public NavigationController getNavigationController() {
      // One controller per graph, built on the first call from the navigation interceptors.
      return navigationControllerProvider.get();
    }

    @Override
    public CompositeViewModelFactory getCompositeViewModelFactory() {
      // Builds a new composite around a new single-entry map on each call; the session tier calls
      // this same method for its own getCompositeViewModelFactory.
      return new CompositeViewModelFactory(mapOfClassOfAndProviderOfViewModel20());
    }

    @Override
    public CompositeFragmentFactory getCompositeFragmentFactory() {
      // Also rebuilt per call; this tier's map holds only the Fragment.class entry, unlike the
      // session tier's.
      return new CompositeFragmentFactory(mapOfClassOfAndProviderOfFragment20());
    }

    @Override
    public CurrentActivityProvider getCurrentActivityProvider() {
      // Returns the cached instance shared with ActivityListener, the landing navigator and every
      // CroutonHost of every session.
      return currentActivityProvider.get();
    }

    @Override
    public List<MandatoryAppAddOn> getMandatoryAppAddOnList() {
      // Delegates straight to the module's static list method on each call; this class adds no
      // caching around it.
      return AddOnModule_MandatoryAppAddOnListFactory.mandatoryAppAddOnList();
    }
  }

  // Session tier. It holds the authenticated network stack and every feature service and
  // repository, most of them cached once per instance. Per-screen factories receive both this
  // instance and the app tier, so every screen built from one session shares its SessionManager,
  // OkHttpClient and repositories, while a second session built from the same graph gets new ones.
  private static final class AppSubcomponentImpl implements AppSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl = this;

    /**
     * One SessionManager per session; the authorized-calls interceptor, the authenticator, the
     * remote messages repository and several view models all read this provider.
     */
    private Provider<SessionManager> sessionManagerProvider;

    private Provider<AuthorizedCallsInterceptor> authorizedCallsInterceptorProvider;

    private Provider<CookieJar> cookieJarProvider;

    private Provider<AuthService> authServiceProvider;

    private Provider<QuizAppAuthenticator> quizAppAuthenticatorProvider;

    private Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Authorised Retrofit over the authenticated OkHttpClient; it shadows the app tier's field of
     * the same name.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<RemoteMessagesService> remoteMessagesServiceProvider;

    private Provider<RemoteMessagesRepository> remoteMessagesRepositoryProvider;

    private Provider<SessionAppRepository> sessionAppRepositoryProvider;

    private Provider<Converter.Factory> forgotPasswordConverterFactoryProvider;

    private Provider<ForgotPasswordService> forgotPasswordServiceProvider;

    private Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

    private Provider<CroutonHost> croutonHostProvider;

    private Provider<StringsProvider> stringsProviderProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<ViewModelFactory<ForgotPasswordViewModel>> forgotPasswordViewModelFactoryProvider;

    private Provider<ForgotPasswordFragment> forgotPasswordFragmentProvider;

    private Provider<Converter.Factory> reviewsConverterFactoryProvider;

    private Provider<ReviewsService> reviewsServiceProvider;

    private Provider<ReviewsRepository> reviewsRepositoryProvider;

    private Provider<ReviewsBottomSheetViewModel> reviewsBottomSheetViewModelProvider;

    private Provider<ViewModelFactory<ReviewsBottomSheetViewModel>> reviewsBottomSheetViewModelFactoryProvider;

    private Provider<ReviewLauncher> reviewLauncherProvider;

    private Provider<ReviewsBottomSheetFragment> reviewsBottomSheetFragmentProvider;

    private Provider<Converter.Factory> gameSummaryConverterFactoryProvider;

    private Provider<GameSummaryService> gameSummaryServiceProvider;

    private Provider<GameSummaryRepository> gameSummaryRepositoryProvider;

    private Provider<GameSummaryViewEntityMapper> gameSummaryViewEntityMapperProvider;

    /**
     * Held with its concrete factory type because GameSummaryViewModel_Factory_Impl.create is
     * given this object; the same concrete typing recurs for every view model that is exposed
     * through a nested Factory interface.
     */
    private GameSummaryViewModel_Factory gameSummaryViewModelProvider;

    private Provider<GameSummaryViewModel.Factory> gameSummaryViewModelFactoryProvider;

    private Provider<GameSummaryFragment> gameSummaryFragmentProvider;

    private Provider<Converter.Factory> newGameConverterFactoryProvider;

    private Provider<NewGameService> newGameServiceProvider;

    private Provider<NewGameRepository> newGameRepositoryProvider;

    private Provider<ShareHelper> shareHelperProvider;

    private Provider<NewGameViewEntityMapper> newGameViewEntityMapperProvider;

    private Provider<NewGameViewModel> newGameViewModelProvider;

    private Provider<ViewModelFactory<NewGameViewModel>> newGameViewModelFactoryProvider;

    private Provider<NewGameFragment> newGameFragmentProvider;

    private Provider<Converter.Factory> homeConverterFactoryProvider;

    private Provider<HomeService> homeServiceProvider;

    private Provider<HomeRepository> homeRepositoryProvider;

    private Provider<UserViewEntityMapper> userViewEntityMapperProvider;

    private Provider<SectionViewEntityMapper> sectionViewEntityMapperProvider;

    private Provider<FeedViewEntityMapper> feedViewEntityMapperProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<ViewModelFactory<HomeViewModel>> homeViewModelFactoryProvider;

    private Provider<HomeFragment> homeFragmentProvider;

    private Provider<Converter.Factory> gamePokeConverterFactoryProvider;

    private Provider<GamePokeService> gamePokeServiceProvider;

    private Provider<GamePokeRepository> gamePokeRepositoryProvider;

    private Provider<GamePokeViewEntityMapper> gamePokeViewEntityMapperProvider;

    private GamePokeViewModel_Factory gamePokeViewModelProvider;

    private Provider<GamePokeViewModel.Factory> gamePokeViewModelFactoryProvider;

    private Provider<GamePokeFragment> gamePokeFragmentProvider;

    private Provider<Converter.Factory> socialConverterFactoryProvider;

    private Provider<SocialService> socialServiceProvider;

    private Provider<SocialRepository> socialRepositoryProvider;

    private Provider<SocialComponentViewEntityMapper> socialComponentViewEntityMapperProvider;

    private Provider<SocialViewEntityMapper> socialViewEntityMapperProvider;

    private Provider<SocialViewModel> socialViewModelProvider;

    private Provider<ViewModelFactory<SocialViewModel>> socialViewModelFactoryProvider;

    private Provider<SocialFragment> socialFragmentProvider;

    private Provider<MedalsService> medalsServiceProvider;

    private Provider<MedalsRepository> medalsRepositoryProvider;

    private Provider<Converter.Factory> profileConverterFactoryProvider;

    private Provider<ProfileService> profileServiceProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<MedalViewEntityMapper> medalViewEntityMapperProvider;

    private Provider<ProfileViewEntityMapper> profileViewEntityMapperProvider;

    private ProfileViewModel_Factory profileViewModelProvider;

    private Provider<ProfileViewModel.Factory> profileViewModelFactoryProvider;

    private Provider<ProfileFragment> profileFragmentProvider;

    private Provider<Converter.Factory> confirmationConverterFactoryProvider;

    private Provider<ConfirmationService> confirmationServiceProvider;

    private Provider<ConfirmationBottomSheetRepository> confirmationBottomSheetRepositoryProvider;

    private Provider<PreferencesStorage> preferencesStorageProvider;

    private ConfirmationBottomSheetViewModel_Factory confirmationBottomSheetViewModelProvider;

    private Provider<ConfirmationBottomSheetViewModel.Factory> confirmationBottomSheetViewModelFactoryProvider;

    private Provider<ConfirmationBottomSheetFragment> confirmationBottomSheetFragmentProvider;

    private Provider<Converter.Factory> reportConverterFactoryProvider;

    private Provider<ReportService> reportServiceProvider;

    private Provider<ReportRepository> reportRepositoryProvider;

    private ReportPlayerViewModel_Factory reportPlayerViewModelProvider;

    private Provider<ReportPlayerViewModel.Factory> reportPlayerViewModelFactoryProvider;

    private Provider<ReportPlayerFragment> reportPlayerFragmentProvider;

    private ReportGameViewModel_Factory reportGameViewModelProvider;

    private Provider<ReportGameViewModel.Factory> reportGameViewModelFactoryProvider;

    private Provider<ReportGameFragment> reportGameFragmentProvider;

    private ReportQuestionViewModel_Factory reportQuestionViewModelProvider;

    private Provider<ReportQuestionViewModel.Factory> reportQuestionViewModelFactoryProvider;

    private Provider<ReportQuestionFragment> reportQuestionFragmentProvider;

    private Provider<UserSessionObserver> userSessionObserverProvider;

    private Provider<StartService> startServiceProvider;

    private Provider<StartRepository> startRepositoryProvider;

    private Provider<UnauthorisedLoginSignupService> unauthorisedLoginSignupServiceProvider;

    private Provider<AuthorisedLoginSignupService> authorisedLoginSignupServiceProvider;

    private Provider<LoginSignupRepository> loginSignupRepositoryProvider;

    private Provider<Converter.Factory> gameConverterFactoryProvider;

    private Provider<GameService> gameServiceProvider;

    private Provider<GameRepository> gameRepositoryProvider;

    private Provider<Converter.Factory> leaderboardConverterFactoryProvider;

    private Provider<LeaderboardService> leaderboardServiceProvider;

    private Provider<LeaderboardRepository> leaderboardRepositoryProvider;

    private Provider<Converter.Factory> gameInvitesConverterFactoryProvider;

    private Provider<GameInvitesService> gameInvitesServiceProvider;

    private Provider<GameInvitesRepository> gameInvitesRepositoryProvider;

    private Provider<Converter.Factory> editProfileConverterFactoryProvider;

    private Provider<EditProfileService> editProfileServiceProvider;

    private Provider<EditProfileRepository> editProfileRepositoryProvider;

    private Provider<Converter.Factory> resetPasswordConverterFactoryProvider;

    private Provider<ResetPasswordService> resetPasswordServiceProvider;

    private Provider<ResetPasswordRepository> resetPasswordRepositoryProvider;

    private Provider<Converter.Factory> settingsConverterFactoryProvider;

    private Provider<SettingsService> settingsServiceProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<AppIconSwitcher> appIconSwitcherProvider;

    private Provider<Converter.Factory> emailVerifyConverterFactoryProvider;

    private Provider<EmailVerifyService> emailVerifyServiceProvider;

    private Provider<EmailVerifyRepository> emailVerifyRepositoryProvider;

    private Provider<Converter.Factory> profileCodeConverterFactoryProvider;

    private Provider<ProfileCodeService> profileCodeServiceProvider;

    private Provider<ProfileCodeRepository> profileCodeRepositoryProvider;

    /**
     * Both initialization passes run in the constructor and in this order: initialize2 passes
     * okHttpClientProvider, which initialize assigns, into every service it builds, so swapping
     * the calls would give those service factories null.
     */
    private AppSubcomponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();
      initialize2();

    }

    private void initialize() {
      // Reads the app tier's applicationProvider, which is already assigned because
      // AppComponentImpl runs its initialize inside its own constructor before any session can be
      // built.
      this.sessionManagerProvider = DoubleCheck.provider(SessionManager_Factory.create(appComponentImpl.applicationProvider));
      // Uncached, so AuthService and the authenticated builder each receive their own
      // AuthorizedCallsInterceptor, both wrapping this session's single SessionManager.
      this.authorizedCallsInterceptorProvider = AuthorizedCallsInterceptor_Factory.create(sessionManagerProvider);
      this.cookieJarProvider = DoubleCheck.provider(AuthorizedOkHttpBuilderModule_ProvideCookieJar$core_releaseFactory.create());
      // AuthService is built from the plain OkHttp builder and not from okHttpClientProvider: the
      // authenticator below depends on AuthService and the authenticated client depends on the
      // authenticator, so using the authenticated client here would close a dependency cycle.
      this.authServiceProvider = DoubleCheck.provider(AuthorizedOkHttpBuilderModule_ProvideAuthServiceFactory.create(appComponentImpl.builderProvider2, appComponentImpl.builderProvider, authorizedCallsInterceptorProvider, cookieJarProvider, CoroutineCallAdapterFactory_Factory.create()));
      // The raw (Provider) cast passes the default coroutine dispatcher factory where the
      // authenticator declares a different provider type; the same cast precedes each repository
      // factory in this class. The landing navigator provider comes from the app tier.
      this.quizAppAuthenticatorProvider = DoubleCheck.provider(QuizAppAuthenticator_Factory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), appComponentImpl.landingScreenNavigatorImplProvider, sessionManagerProvider, authServiceProvider));
      // The authenticated builder starts from the app tier's plain builder and is given this
      // session's authenticator, authorized-calls interceptor and cookie jar; the client on the
      // next line and every authenticated service depend on it.
      this.okHttpClientBuilderProvider = DoubleCheck.provider(AuthorizedOkHttpBuilderModule_ProvideOkHttpClientBuilder$core_releaseFactory.create(appComponentImpl.builderProvider, quizAppAuthenticatorProvider, authorizedCallsInterceptorProvider, cookieJarProvider));
      this.okHttpClientProvider = DoubleCheck.provider(AuthorizedOkHttpBuilderModule_ProvideOkHttpClient$core_releaseFactory.create(okHttpClientBuilderProvider));
      // Authorised Retrofit: the app tier's Retrofit builder with this session's authenticated
      // client and a new coroutine call adapter factory. The remote messages, start and authorised
      // login/signup services read it; most feature services instead take the builder and client
      // separately along with their own converter factory.
      this.retrofitProvider = DoubleCheck.provider(AuthorizedRetrofitModule_ProvideAuthorisedRetrofitFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create()));
      this.remoteMessagesServiceProvider = DoubleCheck.provider(RemoteMessagesNetworkModule_ProvideServiceFactory.create(retrofitProvider));
      // The remote messages repository also takes the SessionManager; getRemoteMessagesRepository
      // and the confirmation, notifications, login/signup and start view models all share this
      // cached instance within a session.
      this.remoteMessagesRepositoryProvider = DoubleCheck.provider(RemoteMessagesRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), remoteMessagesServiceProvider, sessionManagerProvider));
      // One session repository per session; nearly every feature mapper and view model in this
      // file takes this provider.
      this.sessionAppRepositoryProvider = DoubleCheck.provider(SessionAppRepository_Factory.create(appComponentImpl.applicationProvider));
      // Start of the chain repeated for most features: a cached converter factory, a cached
      // service built from the app tier's Retrofit builder, this session's authenticated client, a
      // new coroutine call adapter factory and that converter, then a cached repository over the
      // service on the default dispatcher.
      this.forgotPasswordConverterFactoryProvider = DoubleCheck.provider(ForgotPasswordNetworkModule_ProvideConverterFactory.create());
      this.forgotPasswordServiceProvider = DoubleCheck.provider(ForgotPasswordNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), forgotPasswordConverterFactoryProvider));
      this.forgotPasswordRepositoryProvider = DoubleCheck.provider(ForgotPasswordRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), forgotPasswordServiceProvider));
      // Uncached: each view model that asks for a CroutonHost gets a new one built around the app
      // tier's shared CurrentActivityProvider.
      this.croutonHostProvider = CroutonHost_Factory.create(appComponentImpl.currentActivityProvider);
      // Uncached: each consumer gets a new StringsProvider over the application.
      this.stringsProviderProvider = StringsProvider_Factory.create(appComponentImpl.applicationProvider);
      // The view model is uncached, and so are the ViewModelFactory wrapping it and the fragment
      // factory, so each ForgotPasswordFragment built through this chain receives a new
      // ViewModelFactory over the same view model provider.
      this.forgotPasswordViewModelProvider = ForgotPasswordViewModel_Factory.create(appComponentImpl.environmentProvider, sessionAppRepositoryProvider, forgotPasswordRepositoryProvider, croutonHostProvider, stringsProviderProvider, ForgotPasswordAnalytics_Factory.create());
      this.forgotPasswordViewModelFactoryProvider = ViewModelFactory_Factory.create(forgotPasswordViewModelProvider);
      // Registered in the fragment map under ForgotPasswordFragment.class, which is how the
      // composite fragment factory reaches this chain.
      this.forgotPasswordFragmentProvider = ForgotPasswordFragment_Factory.create(forgotPasswordViewModelFactoryProvider);
      this.reviewsConverterFactoryProvider = DoubleCheck.provider(ReviewsNetworkModule_ProvideConverterFactory.create());
      this.reviewsServiceProvider = DoubleCheck.provider(ReviewsNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), reviewsConverterFactoryProvider));
      // The ReviewsRepository needs the application in addition to the dispatcher and service;
      // being cached per session, the same instance backs the bottom sheet view model,
      // ReviewLauncher, the game summary view model and the start view model.
      this.reviewsRepositoryProvider = DoubleCheck.provider(ReviewsRepositoryFactory.create(appComponentImpl.applicationProvider, (Provider) DefaultCoroutineDispatcherProvider_Factory.create(), reviewsServiceProvider));
      this.reviewsBottomSheetViewModelProvider = ReviewsBottomSheetViewModel_Factory.create(reviewsRepositoryProvider, stringsProviderProvider, croutonHostProvider);
      this.reviewsBottomSheetViewModelFactoryProvider = ViewModelFactory_Factory.create(reviewsBottomSheetViewModelProvider);
      this.reviewLauncherProvider = ReviewLauncher_Factory.create(reviewsRepositoryProvider);
      // The bottom sheet fragment is the one fragment here built with an extra collaborator
      // besides its view model factory, apart from NewGameFragment's ShareHelper.
      this.reviewsBottomSheetFragmentProvider = ReviewsBottomSheetFragment_Factory.create(reviewsBottomSheetViewModelFactoryProvider, reviewLauncherProvider);
      this.gameSummaryConverterFactoryProvider = DoubleCheck.provider(GameSummaryNetworkModule_ProvideConverterFactory.create());
      this.gameSummaryServiceProvider = DoubleCheck.provider(GameSummaryNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), gameSummaryConverterFactoryProvider));
      this.gameSummaryRepositoryProvider = DoubleCheck.provider(GameSummaryRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), gameSummaryServiceProvider));
      this.gameSummaryViewEntityMapperProvider = GameSummaryViewEntityMapper_Factory.create(sessionAppRepositoryProvider, stringsProviderProvider);
      // The game summary view model is exposed through GameSummaryViewModel.Factory: the concrete
      // factory built here is wrapped by the _Factory_Impl on the next line, and the fragment
      // receives that Factory rather than a ViewModelFactory. Game poke, profile, confirmation and
      // the three report screens follow the same route.
      this.gameSummaryViewModelProvider = GameSummaryViewModel_Factory.create(sessionAppRepositoryProvider, gameSummaryRepositoryProvider, reviewsRepositoryProvider, gameSummaryViewEntityMapperProvider, croutonHostProvider, GameSummaryNavigator_Factory.create());
      this.gameSummaryViewModelFactoryProvider = GameSummaryViewModel_Factory_Impl.create(gameSummaryViewModelProvider);
      this.gameSummaryFragmentProvider = GameSummaryFragment_Factory.create(gameSummaryViewModelFactoryProvider);
      this.newGameConverterFactoryProvider = DoubleCheck.provider(NewGameNetworkModule_ProvideConverterFactory.create());
      this.newGameServiceProvider = DoubleCheck.provider(NewGameNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), newGameConverterFactoryProvider));
      this.newGameRepositoryProvider = DoubleCheck.provider(NewGameRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), newGameServiceProvider));
      // ShareHelper is uncached and both the mapper and the fragment take this provider, so a
      // fragment and the mapper behind its view model hold separate ShareHelper instances.
      this.shareHelperProvider = ShareHelper_Factory.create(appComponentImpl.contextProvider);
      this.newGameViewEntityMapperProvider = NewGameViewEntityMapper_Factory.create(shareHelperProvider);
      // Like the forgot password view model, this one takes the app tier's uncached environment
      // string provider, so the value comes from whatever AppConfig reports when the view model is
      // built.
      this.newGameViewModelProvider = NewGameViewModel_Factory.create(appComponentImpl.environmentProvider, sessionAppRepositoryProvider, newGameRepositoryProvider, newGameViewEntityMapperProvider, appComponentImpl.crossFeatureEventBusProvider, stringsProviderProvider, croutonHostProvider, NewGameNavigator_Factory.create());
      this.newGameViewModelFactoryProvider = ViewModelFactory_Factory.create(newGameViewModelProvider);
      this.newGameFragmentProvider = NewGameFragment_Factory.create(newGameViewModelFactoryProvider, shareHelperProvider);
      this.homeConverterFactoryProvider = DoubleCheck.provider(HomeNetworkModule_ProvideConverterFactory.create());
      this.homeServiceProvider = DoubleCheck.provider(HomeNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), homeConverterFactoryProvider));
      this.homeRepositoryProvider = DoubleCheck.provider(HomeRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), homeServiceProvider));
      // Uncached mapper over the session repository; the home section mapper uses it, and the game
      // invites component reuses this same provider.
      this.userViewEntityMapperProvider = UserViewEntityMapper_Factory.create(sessionAppRepositoryProvider);
      // Two separate ButtonMapper_Factory.create() calls are made here and below. The mapper
      // is unscoped, so each mapper gets its own.
      this.sectionViewEntityMapperProvider = SectionViewEntityMapper_Factory.create(sessionAppRepositoryProvider, userViewEntityMapperProvider, ButtonMapper_Factory.create());
      this.feedViewEntityMapperProvider = FeedViewEntityMapper_Factory.create(sectionViewEntityMapperProvider, ButtonMapper_Factory.create(), stringsProviderProvider);
      // Home keeps no cached mapper: the feed mapper wraps the uncached section mapper, which
      // wraps the uncached user mapper, so every request for a feed mapper builds the section and
      // user mappers anew.
      this.homeViewModelProvider = HomeViewModel_Factory.create(appComponentImpl.crossFeatureEventBusProvider, homeRepositoryProvider, feedViewEntityMapperProvider, croutonHostProvider, stringsProviderProvider, HomeNavigator_Factory.create());
      this.homeViewModelFactoryProvider = ViewModelFactory_Factory.create(homeViewModelProvider);
      this.homeFragmentProvider = HomeFragment_Factory.create(homeViewModelFactoryProvider);
      this.gamePokeConverterFactoryProvider = DoubleCheck.provider(GamePokeNetworkModule_ProvideConverterFactory.create());
      this.gamePokeServiceProvider = DoubleCheck.provider(GamePokeNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), gamePokeConverterFactoryProvider));
      this.gamePokeRepositoryProvider = DoubleCheck.provider(GamePokeRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), gamePokeServiceProvider));
      // Game poke mapping needs the session repository and strings; the repository provider is
      // cached, the strings one is not.
      this.gamePokeViewEntityMapperProvider = GamePokeViewEntityMapper_Factory.create(sessionAppRepositoryProvider, stringsProviderProvider);
      this.gamePokeViewModelProvider = GamePokeViewModel_Factory.create(gamePokeRepositoryProvider, gamePokeViewEntityMapperProvider, appComponentImpl.crossFeatureEventBusProvider, stringsProviderProvider, croutonHostProvider, GamePokeNavigator_Factory.create());
      this.gamePokeViewModelFactoryProvider = GamePokeViewModel_Factory_Impl.create(gamePokeViewModelProvider);
      this.gamePokeFragmentProvider = GamePokeFragment_Factory.create(gamePokeViewModelFactoryProvider);
      this.socialConverterFactoryProvider = DoubleCheck.provider(SocialNetworkModule_ProvideConverterFactory.create());
      this.socialServiceProvider = DoubleCheck.provider(SocialNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), socialConverterFactoryProvider));
      this.socialRepositoryProvider = DoubleCheck.provider(SocialRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), socialServiceProvider));
      // As in the home chain, two ButtonMapper_Factory.create() calls give the component mapper
      // and the social mapper separate button mapper sources.
      this.socialComponentViewEntityMapperProvider = SocialComponentViewEntityMapper_Factory.create(sessionAppRepositoryProvider, ButtonMapper_Factory.create());
      this.socialViewEntityMapperProvider = SocialViewEntityMapper_Factory.create(socialComponentViewEntityMapperProvider, ButtonMapper_Factory.create(), stringsProviderProvider);
      this.socialViewModelProvider = SocialViewModel_Factory.create(appComponentImpl.crossFeatureEventBusProvider, socialRepositoryProvider, socialViewEntityMapperProvider, SocialNavigator_Factory.create());
      this.socialViewModelFactoryProvider = ViewModelFactory_Factory.create(socialViewModelProvider);
      this.socialFragmentProvider = SocialFragment_Factory.create(socialViewModelFactoryProvider);
      // Medals skip the feature converter factory: the service gets only the Retrofit builder,
      // authenticated client and call adapter factory, and the repository additionally takes the
      // app tier's context.
      this.medalsServiceProvider = DoubleCheck.provider(MedalsNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create()));
      this.medalsRepositoryProvider = DoubleCheck.provider(MedalsRepositoryFactory.create(appComponentImpl.contextProvider, (Provider) DefaultCoroutineDispatcherProvider_Factory.create(), medalsServiceProvider));
      this.profileConverterFactoryProvider = DoubleCheck.provider(ProfileNetworkModule_ProvideConverterFactory.create());
      this.profileServiceProvider = DoubleCheck.provider(ProfileNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), profileConverterFactoryProvider));
      this.profileRepositoryProvider = DoubleCheck.provider(ProfileRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), profileServiceProvider));
      // Profile mapping is layered: the medal mapper reads the cached medals repository and the
      // profile mapper combines it with a button mapper; the profile view model also receives the
      // medals repository directly.
      this.medalViewEntityMapperProvider = MedalViewEntityMapper_Factory.create(medalsRepositoryProvider);
      this.profileViewEntityMapperProvider = ProfileViewEntityMapper_Factory.create(ButtonMapper_Factory.create(), medalViewEntityMapperProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(appComponentImpl.crossFeatureEventBusProvider, sessionAppRepositoryProvider, medalsRepositoryProvider, profileRepositoryProvider, profileViewEntityMapperProvider, stringsProviderProvider, croutonHostProvider, ProfileNavigator_Factory.create());
      this.profileViewModelFactoryProvider = ProfileViewModel_Factory_Impl.create(profileViewModelProvider);
      this.profileFragmentProvider = ProfileFragment_Factory.create(profileViewModelFactoryProvider);
      this.confirmationConverterFactoryProvider = DoubleCheck.provider(ConfirmationNetworkModule_ProvideConverterFactory.create());
      this.confirmationServiceProvider = DoubleCheck.provider(ConfirmationNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), confirmationConverterFactoryProvider));
      this.confirmationBottomSheetRepositoryProvider = DoubleCheck.provider(ConfirmationBottomSheetRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), confirmationServiceProvider));
      // PreferencesStorage is cached per session; getPreferencesStorage and the confirmation,
      // settings, edit-free main, dev-free start and other screens read this one provider.
      this.preferencesStorageProvider = DoubleCheck.provider(PreferencesStorage_Factory.create(appComponentImpl.applicationProvider));
      // The confirmation view model spans more of the session than most: besides its own
      // repository it takes the remote messages repository, the SessionManager, the session
      // repository and preferences storage.
      this.confirmationBottomSheetViewModelProvider = ConfirmationBottomSheetViewModel_Factory.create(confirmationBottomSheetRepositoryProvider, remoteMessagesRepositoryProvider, sessionManagerProvider, sessionAppRepositoryProvider, preferencesStorageProvider, stringsProviderProvider, croutonHostProvider);
      this.confirmationBottomSheetViewModelFactoryProvider = ConfirmationBottomSheetViewModel_Factory_Impl.create(confirmationBottomSheetViewModelProvider);
      this.confirmationBottomSheetFragmentProvider = ConfirmationBottomSheetFragment_Factory.create(confirmationBottomSheetViewModelFactoryProvider);
      this.reportConverterFactoryProvider = DoubleCheck.provider(ReportNetworkModule_ProvideConverterFactory.create());
      this.reportServiceProvider = DoubleCheck.provider(ReportNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), reportConverterFactoryProvider));
      // One cached report repository serves the player, game and question report view models; each
      // of those gets its own reasons provider and navigator factory.
      this.reportRepositoryProvider = DoubleCheck.provider(ReportRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), reportServiceProvider));
      this.reportPlayerViewModelProvider = ReportPlayerViewModel_Factory.create(sessionAppRepositoryProvider, reportRepositoryProvider, ReportPlayerReasonsProvider_Factory.create(), appComponentImpl.crossFeatureEventBusProvider, stringsProviderProvider, croutonHostProvider, ReportPlayerNavigator_Factory.create());
      this.reportPlayerViewModelFactoryProvider = ReportPlayerViewModel_Factory_Impl.create(reportPlayerViewModelProvider);
      this.reportPlayerFragmentProvider = ReportPlayerFragment_Factory.create(reportPlayerViewModelFactoryProvider);
      this.reportGameViewModelProvider = ReportGameViewModel_Factory.create(sessionAppRepositoryProvider, reportRepositoryProvider, ReportGameReasonsProvider_Factory.create(), appComponentImpl.crossFeatureEventBusProvider, stringsProviderProvider, croutonHostProvider, ReportGameNavigator_Factory.create());
      this.reportGameViewModelFactoryProvider = ReportGameViewModel_Factory_Impl.create(reportGameViewModelProvider);
      this.reportGameFragmentProvider = ReportGameFragment_Factory.create(reportGameViewModelFactoryProvider);
      this.reportQuestionViewModelProvider = ReportQuestionViewModel_Factory.create(sessionAppRepositoryProvider, reportRepositoryProvider, ReportQuestionReasonsProvider_Factory.create(), appComponentImpl.crossFeatureEventBusProvider, stringsProviderProvider, croutonHostProvider, ReportQuestionNavigator_Factory.create());
      this.reportQuestionViewModelFactoryProvider = ReportQuestionViewModel_Factory_Impl.create(reportQuestionViewModelProvider);
      this.reportQuestionFragmentProvider = ReportQuestionFragment_Factory.create(reportQuestionViewModelFactoryProvider);
      this.userSessionObserverProvider = DoubleCheck.provider(UserSessionObserver_Factory.create());
      // The start service is created from the authorised Retrofit alone, without a feature
      // converter factory.
      this.startServiceProvider = DoubleCheck.provider(StartNetworkModule_ProvideServiceFactory.create(retrofitProvider));
      this.startRepositoryProvider = DoubleCheck.provider(StartRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), startServiceProvider));
      // Login/signup uses both Retrofit flavours: the unauthorised service comes from the app
      // tier's retrofitProvider, named explicitly, and the authorised one from this session's, and
      // the repository on the next lines receives both.
      this.unauthorisedLoginSignupServiceProvider = DoubleCheck.provider(LoginSignupNetworkModule_ProvideUnauthorisedServiceFactory.create(appComponentImpl.retrofitProvider));
      this.authorisedLoginSignupServiceProvider = DoubleCheck.provider(LoginSignupNetworkModule_ProvideAuthorisedServiceFactory.create(retrofitProvider));
      this.loginSignupRepositoryProvider = DoubleCheck.provider(LoginSignupRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), unauthorisedLoginSignupServiceProvider, authorisedLoginSignupServiceProvider));
    }

    /**
     * Second half of the session wiring, run after initialize. Every feature here follows the same
     * converter, service and repository chain, and every service line depends on
     * okHttpClientProvider from the first half.
     */
    private void initialize2() {
      this.gameConverterFactoryProvider = DoubleCheck.provider(GameNetworkModule_ProvideConverterFactory.create());
      this.gameServiceProvider = DoubleCheck.provider(GameNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), gameConverterFactoryProvider));
      this.gameRepositoryProvider = DoubleCheck.provider(GameRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), gameServiceProvider));
      this.leaderboardConverterFactoryProvider = DoubleCheck.provider(LeaderboardNetworkModule_ProvideConverterFactory.create());
      this.leaderboardServiceProvider = DoubleCheck.provider(LeaderboardNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), leaderboardConverterFactoryProvider));
      this.leaderboardRepositoryProvider = DoubleCheck.provider(LeaderboardRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), leaderboardServiceProvider));
      this.gameInvitesConverterFactoryProvider = DoubleCheck.provider(GameInvitesNetworkModule_ProvideConverterFactory.create());
      this.gameInvitesServiceProvider = DoubleCheck.provider(GameInvitesNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), gameInvitesConverterFactoryProvider));
      this.gameInvitesRepositoryProvider = DoubleCheck.provider(GameInvitesRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), gameInvitesServiceProvider));
      this.editProfileConverterFactoryProvider = DoubleCheck.provider(EditProfileNetworkModule_ProvideConverterFactory.create());
      this.editProfileServiceProvider = DoubleCheck.provider(EditProfileNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), editProfileConverterFactoryProvider));
      this.editProfileRepositoryProvider = DoubleCheck.provider(EditProfileRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), editProfileServiceProvider));
      this.resetPasswordConverterFactoryProvider = DoubleCheck.provider(ResetPasswordNetworkModule_ProvideConverterFactory.create());
      this.resetPasswordServiceProvider = DoubleCheck.provider(ResetPasswordNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), resetPasswordConverterFactoryProvider));
      this.resetPasswordRepositoryProvider = DoubleCheck.provider(ResetPasswordRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), resetPasswordServiceProvider));
      this.settingsConverterFactoryProvider = DoubleCheck.provider(SettingsNetworkModule_ProvideConverterFactory.create());
      this.settingsServiceProvider = DoubleCheck.provider(SettingsNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), settingsConverterFactoryProvider));
      this.settingsRepositoryProvider = DoubleCheck.provider(SettingsRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), settingsServiceProvider));
      // Cached per session; the settings app-icon child view model is its one consumer.
      this.appIconSwitcherProvider = DoubleCheck.provider(AppIconSwitcher_Factory.create());
      this.emailVerifyConverterFactoryProvider = DoubleCheck.provider(EmailVerifyNetworkModule_ProvideConverterFactory.create());
      this.emailVerifyServiceProvider = DoubleCheck.provider(EmailVerifyNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), emailVerifyConverterFactoryProvider));
      this.emailVerifyRepositoryProvider = DoubleCheck.provider(EmailVerifyRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), emailVerifyServiceProvider));
      this.profileCodeConverterFactoryProvider = DoubleCheck.provider(ProfileCodeNetworkModule_ProvideConverterFactory.create());
      this.profileCodeServiceProvider = DoubleCheck.provider(ProfileCodeNetworkModule_ProvideServiceFactory.create(appComponentImpl.builderProvider2, okHttpClientProvider, CoroutineCallAdapterFactory_Factory.create(), profileCodeConverterFactoryProvider));
      this.profileCodeRepositoryProvider = DoubleCheck.provider(ProfileCodeRepositoryFactory.create((Provider) DefaultCoroutineDispatcherProvider_Factory.create(), profileCodeServiceProvider));
    }

    /**
     * Builds a new map on each call with the Fragment.class fallback entry plus the twelve feature
     * fragment providers assigned in initialize, thirteen in all, matching the expected size. The
     * raw casts store each Provider of a concrete fragment as Provider<Fragment>.
     * ImmutableMap.Builder.build throws IllegalArgumentException when two entries share a key, so
     * registering a fragment class twice would fail on the first call.
     */
    private Map<Class<? extends Fragment>, Provider<Fragment>> mapOfClassOfAndProviderOfFragment20() {
      return ImmutableMap.<Class<? extends Fragment>, Provider<Fragment>>builderWithExpectedSize(13).put(Fragment.class, FragmentFactoryModule_GetFragmentFactory.create()).put(ForgotPasswordFragment.class, (Provider) forgotPasswordFragmentProvider).put(ReviewsBottomSheetFragment.class, (Provider) reviewsBottomSheetFragmentProvider).put(GameSummaryFragment.class, (Provider) gameSummaryFragmentProvider).put(NewGameFragment.class, (Provider) newGameFragmentProvider).put(HomeFragment.class, (Provider) homeFragmentProvider).put(GamePokeFragment.class, (Provider) gamePokeFragmentProvider).put(SocialFragment.class, (Provider) socialFragmentProvider).put(ProfileFragment.class, (Provider) profileFragmentProvider).put(ConfirmationBottomSheetFragment.class, (Provider) confirmationBottomSheetFragmentProvider).put(ReportPlayerFragment.class, (Provider) reportPlayerFragmentProvider).put(ReportGameFragment.class, (Provider) reportGameFragmentProvider).put(ReportQuestionFragment.class, (Provider) reportQuestionFragmentProvider).build();
    }

    /**
     * Builds a StringsProvider directly from the application, with the same input as
     * stringsProviderProvider; each call yields a new one, and MainComponentImpl is its only
     * caller.
     */
    private StringsProvider createStringsProvider() {
      return new StringsProvider(appComponentImpl.application);
    }

    /**
     * Each feature factory method here returns a new factory bound to this session and the app
     * tier; every component it creates reads this session's cached providers, so two email verify
     * screens opened in one session share one EmailVerifyRepository.
     */
    @Override
    public EmailVerifyComponent.Factory emailVerifyComponentFactory() {
      return new EmailVerifyComponentFactory(appComponentImpl, appSubcomponentImpl);
    }

    @Override
    public PreferencesStorage getPreferencesStorage() {
      // Returns this session's cached storage, the same instance the settings, main, confirmation
      // and start view models read.
      return preferencesStorageProvider.get();
    }

    @Override
    public ResetPasswordComponent.Factory resetPasswordComponentFactory() {
      return new ResetPasswordComponentFactory(appComponentImpl, appSubcomponentImpl);
    }

    @Override
    public DevPanelComponent.Factory devPanelComponentFactory() {
      return new DevPanelComponentFactory(appComponentImpl, appSubcomponentImpl);
    }

    @Override
    public ProfileCodeComponent.Factory profileCodeComponentFactory() {
      return new ProfileCodeComponentFactory(appComponentImpl, appSubcomponentImpl);
    }

    @Override
    public CroutonHost getCroutonHost() {
      // Not cached: each call builds a new CroutonHost around the app tier's single
      // CurrentActivityProvider, the same construction croutonHostProvider performs for view
      // models.
      return CroutonHost_Factory.newInstance(appComponentImpl.currentActivityProvider.get());
    }

    @Override
    public CompositeFragmentFactory getCompositeFragmentFactory() {
      // Overrides the app tier's version with the full feature fragment map; a new composite and a
      // new map are built per call.
      return new CompositeFragmentFactory(mapOfClassOfAndProviderOfFragment20());
    }

    @Override
    public CompositeViewModelFactory getCompositeViewModelFactory() {
      // Reuses the app tier's method, so in every session the view model composite holds only the
      // ViewModel.class entry.
      return appComponentImpl.getCompositeViewModelFactory();
    }

    @Override
    public GameInvitesComponent.Factory gameInvitesComponentFactory() {
      return new GameInvitesComponentFactory(appComponentImpl, appSubcomponentImpl);
    }

    @Override
    public RemoteMessagesRepository getRemoteMessagesRepository() {
      // Returns this session's cached remote messages repository, the same instance its view
      // models receive.
      return remoteMessagesRepositoryProvider.get();
    }

    @Override
    public EditProfileComponent.Factory editProfileComponentFactory() {
      return new EditProfileComponentFactory(appComponentImpl, appSubcomponentImpl);
    }

    @Override
    public GameComponent.Factory gameComponentFactory() {
      return new GameComponentFactory(appComponentImpl, appSubcomponentImpl);
    }

    @Override
    public LoginSignupComponent.Factory loginSignupComponentFactory() {
      return new LoginSignupComponentFactory(appComponentImpl, appSubcomponentImpl);
    }

    @Override
    public LeaderboardComponent.Factory leaderboardComponentFactory() {
      return new LeaderboardComponentFactory(appComponentImpl, appSubcomponentImpl);
    }

    @Override
    public StartComponent.Factory startComponentFactory() {
      return new StartComponentFactory(appComponentImpl, appSubcomponentImpl);
    }

    @Override
    public SettingsComponent.Factory settingsComponentFactory() {
      return new SettingsComponentFactory(appComponentImpl, appSubcomponentImpl);
    }

    @Override
    public MedalComponent.Factory medalComponentFactory() {
      return new MedalComponentFactory(appComponentImpl, appSubcomponentImpl);
    }

    @Override
    public PublicProfileComponent.Factory publicProfileComponentFactory() {
      return new PublicProfileComponentFactory(appComponentImpl, appSubcomponentImpl);
    }

    @Override
    public MainComponent.Factory mainComponentFactory() {
      return new MainComponentFactory(appComponentImpl, appSubcomponentImpl);
    }
  }

  // Per-screen component for ProfileCodeActivity. It keeps no cache of its own: the view model
  // source reads the session's cached session and profile code repositories and the app tier's
  // event bus, while the mapper and navigator come from new factories.
  private static final class ProfileCodeComponentImpl implements ProfileCodeComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private final ProfileCodeComponentImpl profileCodeComponentImpl = this;

    private ProfileCodeViewModel_Factory profileCodeViewModelProvider;

    private Provider<ProfileCodeViewModel.Factory> factoryProvider;

    private ProfileCodeComponentImpl(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;

      initialize();

    }

    private void initialize() {
      this.profileCodeViewModelProvider = ProfileCodeViewModel_Factory.create(appSubcomponentImpl.sessionAppRepositoryProvider, appSubcomponentImpl.profileCodeRepositoryProvider, ProfileCodeViewEntityMapper_Factory.create(), appComponentImpl.crossFeatureEventBusProvider, appSubcomponentImpl.stringsProviderProvider, ProfileCodeNavigator_Factory.create());
      // The activity receives a ProfileCodeViewModel.Factory, obtained through this _Factory_Impl
      // wrapper around the concrete factory above, rather than a ViewModelFactory; the public
      // profile, email verify, medal, reset password, leaderboard, game and login/signup
      // components inject the same way.
      this.factoryProvider = ProfileCodeViewModel_Factory_Impl.create(profileCodeViewModelProvider);
    }

    private ProfileCodeActivity injectProfileCodeActivity(ProfileCodeActivity instance) {
      // Reads factoryProvider at injection time, so the activity holds the Factory object it had
      // then; the view model is only built when the activity calls that Factory.
      ProfileCodeActivity_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfileCodeActivity activity) {
      injectProfileCodeActivity(activity);
    }
  }

  // Per-screen component for PublicProfileActivity; its view model factory is created with no
  // inputs.
  private static final class PublicProfileComponentImpl implements PublicProfileComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private final PublicProfileComponentImpl publicProfileComponentImpl = this;

    private PublicProfileViewModel_Factory publicProfileViewModelProvider;

    private Provider<PublicProfileViewModel.Factory> factoryProvider;

    private PublicProfileComponentImpl(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;

      initialize();

    }

    private void initialize() {
      this.publicProfileViewModelProvider = PublicProfileViewModel_Factory.create();
      this.factoryProvider = PublicProfileViewModel_Factory_Impl.create(publicProfileViewModelProvider);
    }

    private PublicProfileActivity injectPublicProfileActivity(PublicProfileActivity instance) {
      PublicProfileActivity_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    @Override
    public void inject(PublicProfileActivity activity) {
      injectPublicProfileActivity(activity);
    }
  }

  // Per-screen component for EmailVerifyActivity; its view model draws on the app tier's event
  // bus, the session's email verify repository and strings provider, and a new analytics object.
  private static final class EmailVerifyComponentImpl implements EmailVerifyComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private final EmailVerifyComponentImpl emailVerifyComponentImpl = this;

    private EmailVerifyViewModel_Factory emailVerifyViewModelProvider;

    private Provider<EmailVerifyViewModel.Factory> factoryProvider;

    private EmailVerifyComponentImpl(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;

      initialize();

    }

    private void initialize() {
      this.emailVerifyViewModelProvider = EmailVerifyViewModel_Factory.create(appComponentImpl.crossFeatureEventBusProvider, appSubcomponentImpl.emailVerifyRepositoryProvider, appSubcomponentImpl.stringsProviderProvider, EmailVerifyAnalytics_Factory.create());
      this.factoryProvider = EmailVerifyViewModel_Factory_Impl.create(emailVerifyViewModelProvider);
    }

    private EmailVerifyActivity injectEmailVerifyActivity(EmailVerifyActivity instance) {
      EmailVerifyActivity_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    @Override
    public void inject(EmailVerifyActivity activity) {
      injectEmailVerifyActivity(activity);
    }
  }

  // Per-screen component for MedalActivity, whose view model needs only the shared event bus and a
  // medal navigator.
  private static final class MedalComponentImpl implements MedalComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private final MedalComponentImpl medalComponentImpl = this;

    private MedalViewModel_Factory medalViewModelProvider;

    private Provider<MedalViewModel.Factory> factoryProvider;

    private MedalComponentImpl(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;

      initialize();

    }

    private void initialize() {
      this.medalViewModelProvider = MedalViewModel_Factory.create(appComponentImpl.crossFeatureEventBusProvider, MedalNavigator_Factory.create());
      this.factoryProvider = MedalViewModel_Factory_Impl.create(medalViewModelProvider);
    }

    private MedalActivity injectMedalActivity(MedalActivity instance) {
      MedalActivity_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MedalActivity activity) {
      injectMedalActivity(activity);
    }
  }

  // Per-screen component for SettingsActivity. SettingsViewModel is assembled from seven child
  // view model providers, which draw on session caches such as preferences storage, the settings
  // repository, the remote messages repository and the SessionManager, and on app-tier providers
  // such as PurchasesWrapper and AppConfig.
  private static final class SettingsComponentImpl implements SettingsComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private final SettingsComponentImpl settingsComponentImpl = this;

    private Provider<ImageProvider> imageProvider;

    private Provider<GeneralChildViewModel> generalChildViewModelProvider;

    private Provider<PremiumChildViewModel> premiumChildViewModelProvider;

    private Provider<AppIconChildViewModel> appIconChildViewModelProvider;

    private Provider<NotificationsChildViewModel> notificationsChildViewModelProvider;

    private Provider<AccountChildViewModel> accountChildViewModelProvider;

    private Provider<SettingsEditChildViewModel> settingsEditChildViewModelProvider;

    private Provider<PrivacyChildViewModel> privacyChildViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private SettingsComponentImpl(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;

      initialize();

    }

    private void initialize() {
      // Uncached ImageProvider source, passed as a provider to both the general and the account
      // children, so each child gets its own ImageProvider object.
      this.imageProvider = ImageProvider_Factory.create(appComponentImpl.applicationProvider);
      // The general child reads AppConfig and the build config provider directly from the app
      // tier; SettingsNavigator_Factory.create() is called separately for this child, the edit
      // child and the parent.
      this.generalChildViewModelProvider = GeneralChildViewModel_Factory.create(appComponentImpl.appConfigProvider, appComponentImpl.quizAppBuildConfigProvider, appSubcomponentImpl.preferencesStorageProvider, imageProvider, appSubcomponentImpl.stringsProviderProvider, SettingsNavigator_Factory.create());
      this.premiumChildViewModelProvider = PremiumChildViewModel_Factory.create(appSubcomponentImpl.settingsRepositoryProvider, appComponentImpl.purchasesWrapperProvider);
      // The app-icon child is the one consumer of the session's AppIconSwitcher and shares the app
      // tier's PurchasesWrapper with the premium child.
      this.appIconChildViewModelProvider = AppIconChildViewModel_Factory.create(appSubcomponentImpl.preferencesStorageProvider, appSubcomponentImpl.settingsRepositoryProvider, appComponentImpl.purchasesWrapperProvider, appSubcomponentImpl.appIconSwitcherProvider);
      this.notificationsChildViewModelProvider = NotificationsChildViewModel_Factory.create(appSubcomponentImpl.sessionAppRepositoryProvider, appSubcomponentImpl.remoteMessagesRepositoryProvider, appSubcomponentImpl.stringsProviderProvider, appSubcomponentImpl.croutonHostProvider);
      this.accountChildViewModelProvider = AccountChildViewModel_Factory.create(appSubcomponentImpl.sessionAppRepositoryProvider, appSubcomponentImpl.sessionManagerProvider, appSubcomponentImpl.preferencesStorageProvider, imageProvider, appSubcomponentImpl.stringsProviderProvider);
      this.settingsEditChildViewModelProvider = SettingsEditChildViewModel_Factory.create(appSubcomponentImpl.settingsRepositoryProvider, appSubcomponentImpl.stringsProviderProvider, appSubcomponentImpl.croutonHostProvider, SettingsNavigator_Factory.create());
      this.privacyChildViewModelProvider = PrivacyChildViewModel_Factory.create(appSubcomponentImpl.preferencesStorageProvider, appSubcomponentImpl.settingsRepositoryProvider, appSubcomponentImpl.stringsProviderProvider);
      // The child view model providers are uncached, so any two get() calls on one of them produce
      // two distinct children.
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appSubcomponentImpl.preferencesStorageProvider, generalChildViewModelProvider, premiumChildViewModelProvider, appIconChildViewModelProvider, notificationsChildViewModelProvider, accountChildViewModelProvider, settingsEditChildViewModelProvider, privacyChildViewModelProvider, SettingsNavigator_Factory.create());
    }

    /**
     * Built anew on each injection; the activity receives a ViewModelFactory constructed directly
     * around the settings view model provider, without a _Factory_Impl wrapper. Edit profile, game
     * invites, main, dev panel and start follow this route.
     */
    private ViewModelFactory<SettingsViewModel> viewModelFactory() {
      return new ViewModelFactory<>(settingsViewModelProvider);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }
  }

  // Per-screen component for ResetPasswordActivity: the shared event bus, the session's reset
  // password repository, strings and crouton host, and a new analytics object.
  private static final class ResetPasswordComponentImpl implements ResetPasswordComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private final ResetPasswordComponentImpl resetPasswordComponentImpl = this;

    private ResetPasswordViewModel_Factory resetPasswordViewModelProvider;

    private Provider<ResetPasswordViewModel.Factory> factoryProvider;

    private ResetPasswordComponentImpl(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;

      initialize();

    }

    private void initialize() {
      this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(appComponentImpl.crossFeatureEventBusProvider, appSubcomponentImpl.resetPasswordRepositoryProvider, appSubcomponentImpl.stringsProviderProvider, appSubcomponentImpl.croutonHostProvider, ResetPasswordAnalytics_Factory.create());
      this.factoryProvider = ResetPasswordViewModel_Factory_Impl.create(resetPasswordViewModelProvider);
    }

    private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
      ResetPasswordActivity_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ResetPasswordActivity activity) {
      injectResetPasswordActivity(activity);
    }
  }

  // Per-screen component for EditProfileActivity, composed like settings: a parent view model over
  // a profile child and an edit child, both using the session's edit profile repository and the
  // shared event bus.
  private static final class EditProfileComponentImpl implements EditProfileComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private final EditProfileComponentImpl editProfileComponentImpl = this;

    private Provider<ImageProvider> imageProvider;

    private Provider<ProfileChildViewModel> profileChildViewModelProvider;

    private Provider<EditChildViewModel> editChildViewModelProvider;

    private Provider<EditProfileViewModel> editProfileViewModelProvider;

    private EditProfileComponentImpl(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;

      initialize();

    }

    private void initialize() {
      // This component's own ImageProvider source, separate from the one in the settings
      // component; only the profile child takes it.
      this.imageProvider = ImageProvider_Factory.create(appComponentImpl.applicationProvider);
      this.profileChildViewModelProvider = ProfileChildViewModel_Factory.create(appSubcomponentImpl.editProfileRepositoryProvider, appComponentImpl.crossFeatureEventBusProvider, appSubcomponentImpl.croutonHostProvider, imageProvider);
      this.editChildViewModelProvider = EditChildViewModel_Factory.create(appSubcomponentImpl.sessionAppRepositoryProvider, appSubcomponentImpl.editProfileRepositoryProvider, appSubcomponentImpl.stringsProviderProvider, appComponentImpl.crossFeatureEventBusProvider, appSubcomponentImpl.croutonHostProvider, EditProfileNavigator_Factory.create());
      // EditProfileNavigator_Factory.create() is called once for the edit child and once more for
      // the parent view model.
      this.editProfileViewModelProvider = EditProfileViewModel_Factory.create(profileChildViewModelProvider, editChildViewModelProvider, EditProfileNavigator_Factory.create());
    }

    private ViewModelFactory<EditProfileViewModel> viewModelFactory() {
      return new ViewModelFactory<>(editProfileViewModelProvider);
    }

    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
      EditProfileActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(EditProfileActivity activity) {
      injectEditProfileActivity(activity);
    }
  }

  // Per-screen component for GameInvitesActivity; the view model pairs the session's cached
  // invites repository with a component-local mapper.
  private static final class GameInvitesComponentImpl implements GameInvitesComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private final GameInvitesComponentImpl gameInvitesComponentImpl = this;

    private Provider<GameInvitesViewEntityMapper> gameInvitesViewEntityMapperProvider;

    private Provider<GameInvitesViewModel> gameInvitesViewModelProvider;

    private GameInvitesComponentImpl(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;

      initialize();

    }

    private void initialize() {
      // The invites mapper takes the session's userViewEntityMapperProvider, the same uncached
      // source the home section mapper uses, so both build users through the same mapping class.
      this.gameInvitesViewEntityMapperProvider = GameInvitesViewEntityMapper_Factory.create(appSubcomponentImpl.sessionAppRepositoryProvider, appSubcomponentImpl.userViewEntityMapperProvider, appSubcomponentImpl.stringsProviderProvider);
      this.gameInvitesViewModelProvider = GameInvitesViewModel_Factory.create(appComponentImpl.crossFeatureEventBusProvider, appSubcomponentImpl.gameInvitesRepositoryProvider, gameInvitesViewEntityMapperProvider, appSubcomponentImpl.croutonHostProvider, GameInvitesNavigator_Factory.create());
    }

    private ViewModelFactory<GameInvitesViewModel> viewModelFactory() {
      return new ViewModelFactory<>(gameInvitesViewModelProvider);
    }

    private GameInvitesActivity injectGameInvitesActivity(GameInvitesActivity instance) {
      GameInvitesActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(GameInvitesActivity activity) {
      injectGameInvitesActivity(activity);
    }
  }

  // Per-screen component for LeaderboardActivity; its mapper factory takes no inputs.
  private static final class LeaderboardComponentImpl implements LeaderboardComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private final LeaderboardComponentImpl leaderboardComponentImpl = this;

    private LeaderboardViewModel_Factory leaderboardViewModelProvider;

    private Provider<LeaderboardViewModel.Factory> factoryProvider;

    private LeaderboardComponentImpl(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;

      initialize();

    }

    private void initialize() {
      this.leaderboardViewModelProvider = LeaderboardViewModel_Factory.create(appComponentImpl.crossFeatureEventBusProvider, appSubcomponentImpl.sessionAppRepositoryProvider, appSubcomponentImpl.leaderboardRepositoryProvider, LeaderboardViewEntityMapper_Factory.create(), appSubcomponentImpl.stringsProviderProvider, LeaderboardNavigator_Factory.create());
      this.factoryProvider = LeaderboardViewModel_Factory_Impl.create(leaderboardViewModelProvider);
    }

    private LeaderboardActivity injectLeaderboardActivity(LeaderboardActivity instance) {
      LeaderboardActivity_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    @Override
    public void inject(LeaderboardActivity activity) {
      injectLeaderboardActivity(activity);
    }
  }

  // Per-screen component for GameActivity. The game view model is built from overview, category
  // and round children, each reading the session's cached game repository, so the parent and its
  // children all talk to one GameRepository.
  private static final class GameComponentImpl implements GameComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private final GameComponentImpl gameComponentImpl = this;

    private Provider<OverviewViewEntityMapper> overviewViewEntityMapperProvider;

    private Provider<OverviewChildViewModel> overviewChildViewModelProvider;

    private Provider<CategoryChildViewModel> categoryChildViewModelProvider;

    private Provider<RoundViewEntityMapper> roundViewEntityMapperProvider;

    private Provider<RoundChildViewModel> roundChildViewModelProvider;

    private GameViewModel_Factory gameViewModelProvider;

    private Provider<GameViewModel.Factory> factoryProvider;

    private GameComponentImpl(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;

      initialize();

    }

    private void initialize() {
      // Overview mapping needs the session repository and strings; round mapping, two lines below,
      // needs only the session repository.
      this.overviewViewEntityMapperProvider = OverviewViewEntityMapper_Factory.create(appSubcomponentImpl.sessionAppRepositoryProvider, appSubcomponentImpl.stringsProviderProvider);
      this.overviewChildViewModelProvider = OverviewChildViewModel_Factory.create(appSubcomponentImpl.gameRepositoryProvider, overviewViewEntityMapperProvider, appComponentImpl.crossFeatureEventBusProvider, appSubcomponentImpl.stringsProviderProvider, appSubcomponentImpl.croutonHostProvider, GameNavigator_Factory.create());
      this.categoryChildViewModelProvider = CategoryChildViewModel_Factory.create(appSubcomponentImpl.gameRepositoryProvider, appSubcomponentImpl.croutonHostProvider, GameNavigator_Factory.create());
      this.roundViewEntityMapperProvider = RoundViewEntityMapper_Factory.create(appSubcomponentImpl.sessionAppRepositoryProvider);
      // The round child gets a new RoundTimer per construction through an uncached factory.
      this.roundChildViewModelProvider = RoundChildViewModel_Factory.create(appComponentImpl.crossFeatureEventBusProvider, appSubcomponentImpl.gameRepositoryProvider, roundViewEntityMapperProvider, appSubcomponentImpl.stringsProviderProvider, RoundTimer_Factory.create(), appSubcomponentImpl.croutonHostProvider, GameNavigator_Factory.create());
      // GameNavigator_Factory.create() is called separately for each of the three children and for
      // the parent.
      this.gameViewModelProvider = GameViewModel_Factory.create(appSubcomponentImpl.gameRepositoryProvider, overviewChildViewModelProvider, categoryChildViewModelProvider, roundChildViewModelProvider, appComponentImpl.crossFeatureEventBusProvider, appSubcomponentImpl.croutonHostProvider, GameNavigator_Factory.create());
      this.factoryProvider = GameViewModel_Factory_Impl.create(gameViewModelProvider);
    }

    private GameActivity injectGameActivity(GameActivity instance) {
      GameActivity_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    @Override
    public void inject(GameActivity activity) {
      injectGameActivity(activity);
    }
  }

  // Per-screen component for LoginSignupActivity.
  private static final class LoginSignupComponentImpl implements LoginSignupComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private final LoginSignupComponentImpl loginSignupComponentImpl = this;

    private LoginSignupViewModel_Factory loginSignupViewModelProvider;

    private Provider<LoginSignupViewModel.Factory> factoryProvider;

    private LoginSignupComponentImpl(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;

      initialize();

    }

    private void initialize() {
      // Login/signup spans both tiers: AppConfig and PurchasesWrapper from the app tier, and the
      // SessionManager, session repository, login/signup repository with its two Retrofit
      // flavours, and remote messages repository from the session.
      this.loginSignupViewModelProvider = LoginSignupViewModel_Factory.create(appComponentImpl.appConfigProvider, appSubcomponentImpl.sessionManagerProvider, appSubcomponentImpl.stringsProviderProvider, appSubcomponentImpl.sessionAppRepositoryProvider, appSubcomponentImpl.loginSignupRepositoryProvider, appSubcomponentImpl.remoteMessagesRepositoryProvider, appComponentImpl.purchasesWrapperProvider, appSubcomponentImpl.croutonHostProvider, LoginSignupTracking_Factory.create());
      this.factoryProvider = LoginSignupViewModel_Factory_Impl.create(loginSignupViewModelProvider);
    }

    private LoginSignupActivity injectLoginSignupActivity(LoginSignupActivity instance) {
      LoginSignupActivity_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginSignupActivity activity) {
      injectLoginSignupActivity(activity);
    }
  }

  // Per-screen component for MainActivity; it is the one per-screen component that injects more
  // than a view model factory.
  private static final class MainComponentImpl implements MainComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private final MainComponentImpl mainComponentImpl = this;

    private Provider<MainViewModel> mainViewModelProvider;

    private MainComponentImpl(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;

      initialize();

    }

    private void initialize() {
      this.mainViewModelProvider = MainViewModel_Factory.create(appSubcomponentImpl.preferencesStorageProvider, MainNavigator_Factory.create());
    }

    private ViewModelFactory<MainViewModel> viewModelFactory() {
      return new ViewModelFactory<>(mainViewModelProvider);
    }

    /**
     * Three members from three sources: a new ViewModelFactory around the main view model, the app
     * tier's cached PushNotificationHandler, and a new StringsProvider from the session tier's
     * createStringsProvider.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      MainActivity_MembersInjector.injectPushNotificationHandler(instance, appComponentImpl.pushNotificationHandlerProvider.get());
      MainActivity_MembersInjector.injectStringsProvider(instance, appSubcomponentImpl.createStringsProvider());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }
  }

  // Per-screen component for DevPanelActivity, whose view model reads AppConfig, the session
  // repository and the SessionManager.
  private static final class DevPanelComponentImpl implements DevPanelComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private final DevPanelComponentImpl devPanelComponentImpl = this;

    private Provider<DevPanelViewModel> devPanelViewModelProvider;

    private DevPanelComponentImpl(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;

      initialize();

    }

    private void initialize() {
      this.devPanelViewModelProvider = DevPanelViewModel_Factory.create(appComponentImpl.appConfigProvider, appSubcomponentImpl.sessionAppRepositoryProvider, appSubcomponentImpl.sessionManagerProvider);
    }

    private ViewModelFactory<DevPanelViewModel> viewModelFactory() {
      return new ViewModelFactory<>(devPanelViewModelProvider);
    }

    private DevPanelActivity injectDevPanelActivity(DevPanelActivity instance) {
      DevPanelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(DevPanelActivity activity) {
      injectDevPanelActivity(activity);
    }
  }

  // Per-screen component for StartActivity.
  private static final class StartComponentImpl implements StartComponent {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private final StartComponentImpl startComponentImpl = this;

    private Provider<StartViewModel> startViewModelProvider;

    private StartComponentImpl(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;

      initialize();

    }

    private void initialize() {
      // The start view model reads eight inputs: the start, session, reviews and remote messages
      // repositories, preferences storage, the SessionManager and the strings provider from the
      // session, and PurchasesWrapper from the app tier.
      this.startViewModelProvider = StartViewModel_Factory.create(appSubcomponentImpl.startRepositoryProvider, appSubcomponentImpl.sessionAppRepositoryProvider, appSubcomponentImpl.preferencesStorageProvider, appSubcomponentImpl.reviewsRepositoryProvider, appSubcomponentImpl.sessionManagerProvider, appSubcomponentImpl.stringsProviderProvider, appComponentImpl.purchasesWrapperProvider, appSubcomponentImpl.remoteMessagesRepositoryProvider);
    }

    private ViewModelFactory<StartViewModel> viewModelFactory() {
      return new ViewModelFactory<>(startViewModelProvider);
    }

    private StartActivity injectStartActivity(StartActivity instance) {
      StartActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    @Override
    public void inject(StartActivity activity) {
      injectStartActivity(activity);
    }
  }

  // Every per-screen factory in this file has this shape: it holds both parent tiers and returns a
  // new component on each create call.
  private static final class ProfileCodeComponentFactory implements ProfileCodeComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private ProfileCodeComponentFactory(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;
    }

    @Override
    public ProfileCodeComponent create(ActivityModule module) {
      // A null module fails here with NullPointerException; otherwise a new component is built
      // from the two parent tiers alone, and the module object is not passed on.
      Preconditions.checkNotNull(module);
      return new ProfileCodeComponentImpl(appComponentImpl, appSubcomponentImpl);
    }
  }

  private static final class PublicProfileComponentFactory implements PublicProfileComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private PublicProfileComponentFactory(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;
    }

    @Override
    public PublicProfileComponent create(ActivityModule module) {
      Preconditions.checkNotNull(module);
      return new PublicProfileComponentImpl(appComponentImpl, appSubcomponentImpl);
    }
  }

  private static final class EmailVerifyComponentFactory implements EmailVerifyComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private EmailVerifyComponentFactory(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;
    }

    @Override
    public EmailVerifyComponent create(ActivityModule module) {
      Preconditions.checkNotNull(module);
      return new EmailVerifyComponentImpl(appComponentImpl, appSubcomponentImpl);
    }
  }

  private static final class MedalComponentFactory implements MedalComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private MedalComponentFactory(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;
    }

    @Override
    public MedalComponent create(ActivityModule module) {
      Preconditions.checkNotNull(module);
      return new MedalComponentImpl(appComponentImpl, appSubcomponentImpl);
    }
  }

  // Each settings component built here assembles new child view models but reuses the session's
  // settings repository and the app tier's PurchasesWrapper.
  private static final class SettingsComponentFactory implements SettingsComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private SettingsComponentFactory(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;
    }

    @Override
    public SettingsComponent create(ActivityModule module) {
      Preconditions.checkNotNull(module);
      return new SettingsComponentImpl(appComponentImpl, appSubcomponentImpl);
    }
  }

  private static final class ResetPasswordComponentFactory implements ResetPasswordComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private ResetPasswordComponentFactory(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;
    }

    @Override
    public ResetPasswordComponent create(ActivityModule module) {
      Preconditions.checkNotNull(module);
      return new ResetPasswordComponentImpl(appComponentImpl, appSubcomponentImpl);
    }
  }

  private static final class EditProfileComponentFactory implements EditProfileComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private EditProfileComponentFactory(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;
    }

    @Override
    public EditProfileComponent create(ActivityModule module) {
      Preconditions.checkNotNull(module);
      return new EditProfileComponentImpl(appComponentImpl, appSubcomponentImpl);
    }
  }

  private static final class GameInvitesComponentFactory implements GameInvitesComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private GameInvitesComponentFactory(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;
    }

    @Override
    public GameInvitesComponent create(ActivityModule module) {
      Preconditions.checkNotNull(module);
      return new GameInvitesComponentImpl(appComponentImpl, appSubcomponentImpl);
    }
  }

  private static final class LeaderboardComponentFactory implements LeaderboardComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private LeaderboardComponentFactory(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;
    }

    @Override
    public LeaderboardComponent create(ActivityModule module) {
      Preconditions.checkNotNull(module);
      return new LeaderboardComponentImpl(appComponentImpl, appSubcomponentImpl);
    }
  }

  // Game components created by this factory in one session all share that session's
  // GameRepository.
  private static final class GameComponentFactory implements GameComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private GameComponentFactory(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;
    }

    @Override
    public GameComponent create(ActivityModule module) {
      Preconditions.checkNotNull(module);
      return new GameComponentImpl(appComponentImpl, appSubcomponentImpl);
    }
  }

  private static final class LoginSignupComponentFactory implements LoginSignupComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private LoginSignupComponentFactory(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;
    }

    @Override
    public LoginSignupComponent create(ActivityModule module) {
      Preconditions.checkNotNull(module);
      return new LoginSignupComponentImpl(appComponentImpl, appSubcomponentImpl);
    }
  }

  // The main component it creates also reaches the app tier's cached PushNotificationHandler.
  private static final class MainComponentFactory implements MainComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private MainComponentFactory(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;
    }

    @Override
    public MainComponent create(ActivityModule module) {
      Preconditions.checkNotNull(module);
      return new MainComponentImpl(appComponentImpl, appSubcomponentImpl);
    }
  }

  private static final class DevPanelComponentFactory implements DevPanelComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private DevPanelComponentFactory(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;
    }

    @Override
    public DevPanelComponent create(ActivityModule module) {
      Preconditions.checkNotNull(module);
      return new DevPanelComponentImpl(appComponentImpl, appSubcomponentImpl);
    }
  }

  // Start components created here read the session's repositories, so a new session yields start
  // screens over new repositories.
  private static final class StartComponentFactory implements StartComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final AppSubcomponentImpl appSubcomponentImpl;

    private StartComponentFactory(AppComponentImpl appComponentImpl,
        AppSubcomponentImpl appSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.appSubcomponentImpl = appSubcomponentImpl;
    }

    @Override
    public StartComponent create(ActivityModule module) {
      Preconditions.checkNotNull(module);
      return new StartComponentImpl(appComponentImpl, appSubcomponentImpl);
    }
  }

  // Despite implementing a Factory interface it holds only the app tier; every
  // buildAppSubcomponent() call constructs a new session tier, running both initialize passes, so
  // code that wants one shared session has to keep the returned instance.
  private static final class AppSubcomponentBuilder implements AppSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AppSubcomponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AppSubcomponent buildAppSubcomponent() {
      return new AppSubcomponentImpl(appComponentImpl);
    }
  }
}
