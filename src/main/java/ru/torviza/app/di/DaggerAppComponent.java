/*
 * Assembles the app's object graph with Dagger providers. A Builder collects an AppModule and an
 * optional NetworkModule, and the private constructor runs initialize to chain provider objects
 * from those modules. The getters and inject overloads then draw from those providers. Network
 * objects flow from OkHttpClient and Gson into Retrofit and then into ApiService, and the memoized
 * ApiService and SharedPreferencesHelper are shared by every view model injected here. Only
 * MainViewModel and ConfirmPayViewModel are reachable through the ViewModelFactory map; the other
 * view models get their two dependencies through inject(viewModel) overloads.
 */
package ru.torviza.app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.torviza.app.data.remote.ApiService;
import ru.torviza.app.di.viewmodel.ViewModelFactory;
import ru.torviza.app.di.viewmodel.ViewModelFactory_Factory;
import ru.torviza.app.helpers.SharedPreferencesHelper;
import ru.torviza.app.ui.activities.confirmPay.ConfirmPayActivity;
import ru.torviza.app.ui.activities.confirmPay.ConfirmPayActivity_MembersInjector;
import ru.torviza.app.ui.activities.confirmPay.ConfirmPayViewModel;
import ru.torviza.app.ui.activities.confirmPay.ConfirmPayViewModel_Factory;
import ru.torviza.app.ui.activities.main.MainActivity;
import ru.torviza.app.ui.activities.main.MainActivity_MembersInjector;
import ru.torviza.app.ui.activities.main.MainViewModel;
import ru.torviza.app.ui.activities.main.MainViewModel_Factory;
import ru.torviza.app.ui.dialoges.AddedCartDialog;
import ru.torviza.app.ui.dialoges.RegisterEventDialog;
import ru.torviza.app.ui.fragments.basket.BasketFragment;
import ru.torviza.app.ui.fragments.basket.BasketViewModel;
import ru.torviza.app.ui.fragments.basket.BasketViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.employment.EmploymentFragment;
import ru.torviza.app.ui.fragments.employment.EmploymentViewModel;
import ru.torviza.app.ui.fragments.employment.EmploymentViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.event.EventFragment;
import ru.torviza.app.ui.fragments.event.EventViewModel;
import ru.torviza.app.ui.fragments.event.EventViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.events.EventsFragment;
import ru.torviza.app.ui.fragments.events.EventsViewModel;
import ru.torviza.app.ui.fragments.events.EventsViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.home.HomeFragment;
import ru.torviza.app.ui.fragments.home.HomeViewModel;
import ru.torviza.app.ui.fragments.home.HomeViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.login.LoginFragment;
import ru.torviza.app.ui.fragments.login.LoginViewModel;
import ru.torviza.app.ui.fragments.login.LoginViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.myCourse.MyCourseFragment;
import ru.torviza.app.ui.fragments.myCourse.MyCourseViewModel;
import ru.torviza.app.ui.fragments.myCourse.MyCourseViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.myOnline.MyOnlineFragment;
import ru.torviza.app.ui.fragments.myOnline.MyOnlineViewModel;
import ru.torviza.app.ui.fragments.myOnline.MyOnlineViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.myOnlineClass.MyOnlineClassFragment;
import ru.torviza.app.ui.fragments.myOnlineClass.MyOnlineClassViewModel;
import ru.torviza.app.ui.fragments.myOnlineClass.MyOnlineClassViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.mySectionwiseCourse.MySectionwiseCourseFragment;
import ru.torviza.app.ui.fragments.mySectionwiseCourse.MySectionwiseCourseViewModel;
import ru.torviza.app.ui.fragments.mySectionwiseCourse.MySectionwiseCourseViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.newPass.NewPassFragment;
import ru.torviza.app.ui.fragments.newPass.NewPassViewModel;
import ru.torviza.app.ui.fragments.newPass.NewPassViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.onlineClass.OnlineClassFragment;
import ru.torviza.app.ui.fragments.onlineClass.OnlineClassViewModel;
import ru.torviza.app.ui.fragments.onlineClass.OnlineClassViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.onlineClasses.OnlineClassesFragment;
import ru.torviza.app.ui.fragments.onlineClasses.OnlineClassesViewModel;
import ru.torviza.app.ui.fragments.onlineClasses.OnlineClassesViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.onlineCourse.OnlineCourseFragment;
import ru.torviza.app.ui.fragments.onlineCourse.OnlineCourseViewModel;
import ru.torviza.app.ui.fragments.onlineCourse.OnlineCourseViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.onlineCourses.OnlineCoursesFragment;
import ru.torviza.app.ui.fragments.onlineCourses.OnlineCoursesViewModel;
import ru.torviza.app.ui.fragments.onlineCourses.OnlineCoursesViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.onlineCoursesCategories.OnlineCoursesCategoriesFragment;
import ru.torviza.app.ui.fragments.onlineCoursesCategories.OnlineCoursesCategoriesViewModel;
import ru.torviza.app.ui.fragments.onlineCoursesCategories.OnlineCoursesCategoriesViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.profile.ProfileFragment;
import ru.torviza.app.ui.fragments.profile.ProfileViewModel;
import ru.torviza.app.ui.fragments.profile.ProfileViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.recovery.RecoveryFragment;
import ru.torviza.app.ui.fragments.recovery.RecoveryViewModel;
import ru.torviza.app.ui.fragments.recovery.RecoveryViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.recoveryDone.RecoveryDoneFragment;
import ru.torviza.app.ui.fragments.recoveryDone.RecoveryDoneViewModel;
import ru.torviza.app.ui.fragments.recoveryDone.RecoveryDoneViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.reg.RegFragment;
import ru.torviza.app.ui.fragments.reg.RegViewModel;
import ru.torviza.app.ui.fragments.reg.RegViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.schedule.ScheduleFragment;
import ru.torviza.app.ui.fragments.schedule.ScheduleViewModel;
import ru.torviza.app.ui.fragments.schedule.ScheduleViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.scheduleFilter.ScheduleFilterFragment;
import ru.torviza.app.ui.fragments.scheduleFilter.ScheduleFilterViewModel;
import ru.torviza.app.ui.fragments.scheduleFilter.ScheduleFilterViewModel_MembersInjector;
import ru.torviza.app.ui.fragments.scheduleFilter.filterActivities.FilterActivitiesFragment;
import ru.torviza.app.ui.fragments.scheduleFilter.filterTrainers.FilterTrainersFragment;

/**
 * Suppresses the unchecked warnings raised by the raw Provider casts in initialize. Each instance
 * built by Builder.build holds its own DoubleCheck-wrapped providers, so two components built
 * separately do not share singletons such as ApiService or OkHttpClient.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() calls the AppModule factory and every later get()
   * on this component returns that same Context.
   */
  private Provider<Context> provideAppContextProvider;

  /**
   * Read only by the Retrofit provider in initialize; nothing else in this class asks for the
   * client directly.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Like the OkHttp provider, consumed only by the Retrofit provider, so one Gson instance backs
   * every Retrofit built here.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Memoized Retrofit whose factory holds the OkHttp and Gson providers and not their values, so
   * those are first created when Retrofit itself is first requested.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Root of most injection in this class: every injectXViewModel method and getApiService read it,
   * and DoubleCheck makes them all receive one ApiService instance.
   */
  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Not wrapped in DoubleCheck, so this component does not memoize it; each get() goes straight to
   * MainViewModel_Factory with the shared ApiService and SharedPreferencesHelper providers.
   */
  private Provider<MainViewModel> mainViewModelProvider;

  /**
   * Memoized like ApiService, so the getter and all view model injections see one
   * SharedPreferencesHelper per component.
   */
  private Provider<SharedPreferencesHelper> provideSharedPreferencesHelperProvider;

  /**
   * Also unmemoized here, matching mainViewModelProvider; caching of view models is left to
   * whatever calls the ViewModelFactory.
   */
  private Provider<ConfirmPayViewModel> confirmPayViewModelProvider;

  /**
   * Maps a ViewModel class to the provider that builds it; it holds exactly two entries,
   * MainViewModel and ConfirmPayViewModel, so those are the only keys the factory can serve from
   * this map.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Memoized, so MainActivity and ConfirmPayActivity are handed the same ViewModelFactory object.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Private, so Builder.build is the only way in, and build has already rejected a missing
   * AppModule and filled in a default NetworkModule.
   */
  private DaggerAppComponent(AppModule appModuleParam, NetworkModule networkModuleParam) {

    initialize(appModuleParam, networkModuleParam);
  }

  /**
   * Entry point for callers; a typical use is builder().appModule(module).build(), with
   * networkModule optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignment matters: each create call receives the current value of a provider field,
   * so a dependency's field must be set before the line that uses it. If Retrofit were created
   * before provideOkHttpClientProvider was assigned, it would capture null and fail on its first
   * get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam) {
    // Does not depend on any other provider, so its position only has to precede getAppContext
    // calls, which cannot happen before the constructor returns.
    this.provideAppContextProvider =
        DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModuleParam));
    // OkHttp and Gson come first because the Retrofit factory below takes both providers as
    // arguments.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam));
    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
    // The factory keeps the two provider references; DoubleCheck makes the Retrofit build happen
    // once, on the first ApiService request.
    this.provideRetrofitProvider =
        DoubleCheck
            .provider(
                NetworkModule_ProvideRetrofitFactory
                    .create(networkModuleParam, provideOkHttpClientProvider, provideGsonProvider));
    // Depends on provideRetrofitProvider being assigned on the line above; wrapping in DoubleCheck
    // yields one ApiService per component.
    this.provideApiServiceProvider =
        DoubleCheck
            .provider(
                NetworkModule_ProvideApiServiceFactory
                    .create(networkModuleParam, provideRetrofitProvider));
    // Depends only on the AppModule, but it must be assigned before the two view model factories
    // below, which receive this provider.
    this.provideSharedPreferencesHelperProvider =
        DoubleCheck
            .provider(AppModule_ProvideSharedPreferencesHelperFactory.create(appModuleParam));
    // Built after both ApiService and SharedPreferencesHelper providers exist, since
    // MainViewModel_Factory.create stores them for later get() calls.
    this.mainViewModelProvider =
        MainViewModel_Factory
            .create(provideApiServiceProvider, provideSharedPreferencesHelperProvider);
    this.confirmPayViewModelProvider =
        ConfirmPayViewModel_Factory
            .create(provideApiServiceProvider, provideSharedPreferencesHelperProvider);
    // The raw (Provider) casts are needed because Java generics do not treat
    // Provider<MainViewModel> as a Provider<ViewModel>; the unchecked warning this raises is what
    // the method-level annotation suppresses. The 2 passed to builder is the count of entries put,
    // one per view model class.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory
            .<Class<? extends ViewModel>, ViewModel>builder(2)
            .put(MainViewModel.class, (Provider) mainViewModelProvider)
            .put(ConfirmPayViewModel.class, (Provider) confirmPayViewModelProvider)
            .build();
    // Last step because it consumes the finished map provider; assigning it earlier would hand
    // ViewModelFactory_Factory a null map provider.
    this.viewModelFactoryProvider =
        DoubleCheck
            .provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Triggers the AppModule context factory only on the first call; later calls return the cached
   * Context.
   */
  @Override
  public Context getAppContext() {
    return provideAppContextProvider.get();
  }

  /**
   * The first call here or in any inject method builds the whole OkHttpClient, Gson, Retrofit and
   * ApiService chain; later calls return the cached ApiService.
   */
  @Override
  public ApiService getApiService() {
    return provideApiServiceProvider.get();
  }

  /**
   * Returns the same SharedPreferencesHelper instance that the view model inject methods set, so
   * changes made through one reference are seen by all.
   */
  @Override
  public SharedPreferencesHelper getSharedPreferencesHelper() {
    return provideSharedPreferencesHelperProvider.get();
  }

  /**
   * Delegates to injectMainActivity, which sets the activity's view model factory; the activity
   * can only use that factory after this call.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Same path as MainActivity, and since the factory is memoized both activities end up holding
   * one ViewModelFactory.
   */
  @Override
  public void inject(ConfirmPayActivity confirmPayActivity) {
    injectConfirmPayActivity(confirmPayActivity);
  }

  /**
   * Empty body: the call returns without changing the fragment.
   */
  @Override
  public void inject(RegFragment regFragment) {
  }

  /**
   * Field injection for a view model that is not in the ViewModelFactory map; it receives the
   * shared SharedPreferencesHelper and ApiService.
   */
  @Override
  public void inject(RegViewModel regViewModel) {
    injectRegViewModel(regViewModel);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
  }

  @Override
  public void inject(ProfileViewModel profileViewModel) {
    injectProfileViewModel(profileViewModel);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
  }

  @Override
  public void inject(LoginViewModel loginViewModel) {
    injectLoginViewModel(loginViewModel);
  }

  @Override
  public void inject(RecoveryFragment recoveryFragment) {
  }

  @Override
  public void inject(RecoveryViewModel recoveryViewModel) {
    injectRecoveryViewModel(recoveryViewModel);
  }

  @Override
  public void inject(RecoveryDoneFragment recoveryDoneFragment) {
  }

  @Override
  public void inject(RecoveryDoneViewModel recoveryDoneViewModel) {
    injectRecoveryDoneViewModel(recoveryDoneViewModel);
  }

  @Override
  public void inject(NewPassFragment newPassFragment) {
  }

  @Override
  public void inject(NewPassViewModel newPassViewModel) {
    injectNewPassViewModel(newPassViewModel);
  }

  /**
   * Empty like the other fragment overloads, so nothing is set on a HomeFragment passed here.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
  }

  /**
   * HomeViewModel is not a key in the factory map, so this overload is the only path in this class
   * that sets its dependencies.
   */
  @Override
  public void inject(HomeViewModel homeViewModel) {
    injectHomeViewModel(homeViewModel);
  }

  @Override
  public void inject(OnlineCoursesCategoriesFragment onlineCoursesCategoriesFragment) {
  }

  @Override
  public void inject(OnlineCoursesCategoriesViewModel onlineCoursesCategoriesViewModel) {
    injectOnlineCoursesCategoriesViewModel(onlineCoursesCategoriesViewModel);
  }

  @Override
  public void inject(OnlineCoursesFragment onlineCoursesFragment) {
  }

  @Override
  public void inject(OnlineCoursesViewModel onlineCoursesViewModel) {
    injectOnlineCoursesViewModel(onlineCoursesViewModel);
  }

  @Override
  public void inject(OnlineCourseFragment onlineCourseFragment) {
  }

  @Override
  public void inject(OnlineCourseViewModel onlineCourseViewModel) {
    injectOnlineCourseViewModel(onlineCourseViewModel);
  }

  @Override
  public void inject(BasketFragment basketFragment) {
  }

  /**
   * Gives the basket view model the same ApiService and SharedPreferencesHelper that every other
   * injected view model holds.
   */
  @Override
  public void inject(BasketViewModel basketViewModel) {
    injectBasketViewModel(basketViewModel);
  }

  @Override
  public void inject(OnlineClassesFragment onlineClassesFragment) {
  }

  @Override
  public void inject(OnlineClassesViewModel onlineClassesViewModel) {
    injectOnlineClassesViewModel(onlineClassesViewModel);
  }

  @Override
  public void inject(OnlineClassFragment onlineClassFragment) {
  }

  @Override
  public void inject(OnlineClassViewModel onlineClassViewModel) {
    injectOnlineClassViewModel(onlineClassViewModel);
  }

  @Override
  public void inject(MyOnlineFragment myOnlineFragment) {
  }

  @Override
  public void inject(MyOnlineViewModel myOnlineViewModel) {
    injectMyOnlineViewModel(myOnlineViewModel);
  }

  @Override
  public void inject(MyCourseFragment myCourseFragment) {
  }

  @Override
  public void inject(MyCourseViewModel myCourseViewModel) {
    injectMyCourseViewModel(myCourseViewModel);
  }

  @Override
  public void inject(EventsFragment eventsFragment) {
  }

  @Override
  public void inject(EventsViewModel eventsViewModel) {
    injectEventsViewModel(eventsViewModel);
  }

  @Override
  public void inject(EventFragment eventFragment) {
  }

  @Override
  public void inject(EventViewModel eventViewModel) {
    injectEventViewModel(eventViewModel);
  }

  @Override
  public void inject(ScheduleFragment scheduleFragment) {
  }

  @Override
  public void inject(ScheduleViewModel scheduleViewModel) {
    injectScheduleViewModel(scheduleViewModel);
  }

  @Override
  public void inject(EmploymentFragment employmentFragment) {
  }

  @Override
  public void inject(EmploymentViewModel employmentViewModel) {
    injectEmploymentViewModel(employmentViewModel);
  }

  @Override
  public void inject(ScheduleFilterFragment scheduleFilterFragment) {
  }

  @Override
  public void inject(ScheduleFilterViewModel scheduleFilterViewModel) {
    injectScheduleFilterViewModel(scheduleFilterViewModel);
  }

  /**
   * Empty body; FilterTrainersFragment has no view model overload in this class.
   */
  @Override
  public void inject(FilterTrainersFragment filterTrainersFragment) {
  }

  @Override
  public void inject(FilterActivitiesFragment filterActivitiesFragment) {
  }

  /**
   * Empty body; the dialog receives nothing from this component.
   */
  @Override
  public void inject(AddedCartDialog addedCartDialog) {
  }

  @Override
  public void inject(RegisterEventDialog registerEventDialog) {
  }

  @Override
  public void inject(MyOnlineClassFragment myOnlineClassFragment) {
  }

  /**
   * Field injection for MyOnlineClassViewModel, following the same two-step pattern as the other
   * view model overloads.
   */
  @Override
  public void inject(MyOnlineClassViewModel myOnlineClassViewModel) {
    injectMyOnlineClassViewModel(myOnlineClassViewModel);
  }

  @Override
  public void inject(MySectionwiseCourseFragment mySectionwiseCourseFragment) {
  }

  /**
   * Last view model overload; it delegates to injectMySectionwiseCourseViewModel.
   */
  @Override
  public void inject(MySectionwiseCourseViewModel mySectionwiseCourseViewModel) {
    injectMySectionwiseCourseViewModel(mySectionwiseCourseViewModel);
  }

  /**
   * Calling get() on the memoized factory provider creates the ViewModelFactory on first use; the
   * returned instance is ignored by the public inject overload.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Uses ConfirmPayActivity_MembersInjector, but the value comes from the same memoized provider
   * as MainActivity's.
   */
  private ConfirmPayActivity injectConfirmPayActivity(ConfirmPayActivity instance) {
    ConfirmPayActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Sets the two fields in order: SharedPreferencesHelper first, then ApiService. The first
   * injection of any view model also triggers the network chain through
   * provideApiServiceProvider.get().
   */
  private RegViewModel injectRegViewModel(RegViewModel instance) {
    RegViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    RegViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  /**
   * Same pattern as the RegViewModel method, so ProfileViewModel shares the component's ApiService
   * and SharedPreferencesHelper.
   */
  private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
    ProfileViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    ProfileViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
    LoginViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    LoginViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  private RecoveryViewModel injectRecoveryViewModel(RecoveryViewModel instance) {
    RecoveryViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    RecoveryViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  private RecoveryDoneViewModel injectRecoveryDoneViewModel(RecoveryDoneViewModel instance) {
    RecoveryDoneViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    RecoveryDoneViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  private NewPassViewModel injectNewPassViewModel(NewPassViewModel instance) {
    NewPassViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    NewPassViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  /**
   * The returned instance is the argument itself; the public inject overload discards it.
   */
  private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
    HomeViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    HomeViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  private OnlineCoursesCategoriesViewModel injectOnlineCoursesCategoriesViewModel(OnlineCoursesCategoriesViewModel instance) {
    OnlineCoursesCategoriesViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    OnlineCoursesCategoriesViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  private OnlineCoursesViewModel injectOnlineCoursesViewModel(OnlineCoursesViewModel instance) {
    OnlineCoursesViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    OnlineCoursesViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  private OnlineCourseViewModel injectOnlineCourseViewModel(OnlineCourseViewModel instance) {
    OnlineCourseViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    OnlineCourseViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  /**
   * Each call fetches both values from memoized providers, so injecting the same BasketViewModel
   * twice sets the same objects again.
   */
  private BasketViewModel injectBasketViewModel(BasketViewModel instance) {
    BasketViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    BasketViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  private OnlineClassesViewModel injectOnlineClassesViewModel(OnlineClassesViewModel instance) {
    OnlineClassesViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    OnlineClassesViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  private OnlineClassViewModel injectOnlineClassViewModel(OnlineClassViewModel instance) {
    OnlineClassViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    OnlineClassViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  private MyOnlineViewModel injectMyOnlineViewModel(MyOnlineViewModel instance) {
    MyOnlineViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    MyOnlineViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  private MyCourseViewModel injectMyCourseViewModel(MyCourseViewModel instance) {
    MyCourseViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    MyCourseViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  private EventsViewModel injectEventsViewModel(EventsViewModel instance) {
    EventsViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    EventsViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  private EventViewModel injectEventViewModel(EventViewModel instance) {
    EventViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    EventViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  /**
   * Matches every other view model method here; a new view model needing these two fields would
   * follow this shape plus a public inject overload.
   */
  private ScheduleViewModel injectScheduleViewModel(ScheduleViewModel instance) {
    ScheduleViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    ScheduleViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  private EmploymentViewModel injectEmploymentViewModel(EmploymentViewModel instance) {
    EmploymentViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    EmploymentViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  private ScheduleFilterViewModel injectScheduleFilterViewModel(ScheduleFilterViewModel instance) {
    ScheduleFilterViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    ScheduleFilterViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  private MyOnlineClassViewModel injectMyOnlineClassViewModel(MyOnlineClassViewModel instance) {
    MyOnlineClassViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    MyOnlineClassViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  /**
   * Final view model injection, identical in shape to the others above.
   */
  private MySectionwiseCourseViewModel injectMySectionwiseCourseViewModel(MySectionwiseCourseViewModel instance) {
    MySectionwiseCourseViewModel_MembersInjector.injectShPrefs(instance, provideSharedPreferencesHelperProvider.get());
    MySectionwiseCourseViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    return instance;
  }

  /**
   * Collects the two modules before the component exists; build is the only exit and returns the
   * AppComponent interface.
   */
  public static final class Builder {
    /**
     * Required: build throws if it is still null.
     */
    private AppModule appModule;

    /**
     * Optional: build falls back to a new NetworkModule when it is left unset.
     */
    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * instead of in build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Lets callers supply their own NetworkModule, which initialize then uses for the OkHttp,
     * Gson, Retrofit and ApiService factories.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Validates before constructing: a missing AppModule makes checkBuilderRequirement throw an
     * IllegalStateException naming AppModule, while a missing NetworkModule is replaced by a
     * default one.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // This null check can only succeed when networkModule(...) was never called, since that
      // setter rejects null.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(appModule, networkModule);
    }
  }
}
