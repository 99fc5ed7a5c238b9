/*
 * Declares the application-wide Dagger graph that joins the ViewModel, app and network modules and
 * hands their objects to activities, dialogs, fragments and view models. Dagger generates the
 * implementation from this interface. The three properties give direct access to the shared
 * context, preferences helper and API service. Each inject overload fills the @Inject members of
 * one object that Dagger did not construct itself. App-scoped bindings are created once per
 * component instance, so every target injected from the same component receives the same scoped
 * objects, and a target's injected members stay unset until its inject call has run.
 */
package ru.torviza.app.di

import android.content.Context

import dagger.Component

import ru.torviza.app.data.remote.ApiService
import ru.torviza.app.di.scopes.AppScope
import ru.torviza.app.di.viewmodel.ViewModelModule
import ru.torviza.app.helpers.SharedPreferencesHelper
import ru.torviza.app.ui.activities.confirmPay.ConfirmPayActivity
import ru.torviza.app.ui.activities.main.MainActivity
import ru.torviza.app.ui.dialoges.AddedCartDialog
import ru.torviza.app.ui.dialoges.RegisterEventDialog
import ru.torviza.app.ui.fragments.basket.BasketFragment
import ru.torviza.app.ui.fragments.basket.BasketViewModel
import ru.torviza.app.ui.fragments.employment.EmploymentFragment
import ru.torviza.app.ui.fragments.employment.EmploymentViewModel
import ru.torviza.app.ui.fragments.event.EventFragment
import ru.torviza.app.ui.fragments.event.EventViewModel
import ru.torviza.app.ui.fragments.events.EventsFragment
import ru.torviza.app.ui.fragments.events.EventsViewModel
import ru.torviza.app.ui.fragments.home.HomeFragment
import ru.torviza.app.ui.fragments.home.HomeViewModel
import ru.torviza.app.ui.fragments.login.LoginFragment
import ru.torviza.app.ui.fragments.login.LoginViewModel
import ru.torviza.app.ui.fragments.myCourse.MyCourseFragment
import ru.torviza.app.ui.fragments.myCourse.MyCourseViewModel
import ru.torviza.app.ui.fragments.myOnline.MyOnlineFragment
import ru.torviza.app.ui.fragments.myOnline.MyOnlineViewModel
import ru.torviza.app.ui.fragments.myOnlineClass.MyOnlineClassFragment
import ru.torviza.app.ui.fragments.myOnlineClass.MyOnlineClassViewModel
import ru.torviza.app.ui.fragments.mySectionwiseCourse.MySectionwiseCourseFragment
import ru.torviza.app.ui.fragments.mySectionwiseCourse.MySectionwiseCourseViewModel
import ru.torviza.app.ui.fragments.newPass.NewPassFragment
import ru.torviza.app.ui.fragments.newPass.NewPassViewModel
import ru.torviza.app.ui.fragments.onlineClass.OnlineClassFragment
import ru.torviza.app.ui.fragments.onlineClass.OnlineClassViewModel
import ru.torviza.app.ui.fragments.onlineClasses.OnlineClassesFragment
import ru.torviza.app.ui.fragments.onlineClasses.OnlineClassesViewModel
import ru.torviza.app.ui.fragments.onlineCourse.OnlineCourseFragment
import ru.torviza.app.ui.fragments.onlineCourse.OnlineCourseViewModel
import ru.torviza.app.ui.fragments.onlineCourses.OnlineCoursesFragment
import ru.torviza.app.ui.fragments.onlineCourses.OnlineCoursesViewModel
import ru.torviza.app.ui.fragments.onlineCoursesCategories.OnlineCoursesCategoriesFragment
import ru.torviza.app.ui.fragments.onlineCoursesCategories.OnlineCoursesCategoriesViewModel
import ru.torviza.app.ui.fragments.profile.ProfileFragment
import ru.torviza.app.ui.fragments.profile.ProfileViewModel
import ru.torviza.app.ui.fragments.recovery.RecoveryFragment
import ru.torviza.app.ui.fragments.recovery.RecoveryViewModel
import ru.torviza.app.ui.fragments.recoveryDone.RecoveryDoneFragment
import ru.torviza.app.ui.fragments.recoveryDone.RecoveryDoneViewModel
import ru.torviza.app.ui.fragments.reg.RegFragment
import ru.torviza.app.ui.fragments.reg.RegViewModel
import ru.torviza.app.ui.fragments.schedule.ScheduleFragment
import ru.torviza.app.ui.fragments.schedule.ScheduleViewModel
import ru.torviza.app.ui.fragments.scheduleFilter.ScheduleFilterFragment
import ru.torviza.app.ui.fragments.scheduleFilter.ScheduleFilterViewModel
import ru.torviza.app.ui.fragments.scheduleFilter.filterActivities.FilterActivitiesFragment
import ru.torviza.app.ui.fragments.scheduleFilter.filterTrainers.FilterTrainersFragment

@AppScope
@Component(modules = [
    (ViewModelModule::class),
    (AppModule::class),
    (NetworkModule::class)])
/**
 * Scoped instances live as long as the component instance does, so building a second component
 * yields a second HTTP client, Gson, Retrofit and preferences helper.
 */
interface AppComponent {

    /**
     * All three bindings behind these properties are app-scoped in AppModule and NetworkModule, so
     * each read returns the same instance for a given component. Code that holds the component can
     * fetch them without an inject target.
     */
    val appContext: Context
    val sharedPreferencesHelper: SharedPreferencesHelper
    val apiService: ApiService
    fun inject(mainActivity: MainActivity)
    fun inject(confirmPayActivity: ConfirmPayActivity)

    fun inject(addedCartDialog: AddedCartDialog)
    fun inject(registerEventDialog: RegisterEventDialog)
    fun inject(basketFragment: BasketFragment)
    /**
     * A view model passed here receives its dependencies only when inject runs, after it has been
     * constructed. Any code that touches an injected field earlier, such as in an initializer,
     * finds it unset.
     */
    fun inject(basketViewModel: BasketViewModel)
    fun inject(employmentFragment: EmploymentFragment)
    fun inject(employmentViewModel: EmploymentViewModel)
    fun inject(eventFragment: EventFragment)
    fun inject(eventViewModel: EventViewModel)
    fun inject(eventsFragment: EventsFragment)
    fun inject(eventsViewModel: EventsViewModel)
    fun inject(homeFragment: HomeFragment)
    fun inject(homeViewModel: HomeViewModel)
    fun inject(loginFragment: LoginFragment)
    fun inject(loginViewModel: LoginViewModel)
    fun inject(myCourseFragment: MyCourseFragment)
    fun inject(myCourseViewModel: MyCourseViewModel)
    fun inject(myOnlineFragment: MyOnlineFragment)
    fun inject(myOnlineViewModel: MyOnlineViewModel)
    fun inject(myOnlineClassFragment: MyOnlineClassFragment)
    fun inject(myOnlineClassViewModel: MyOnlineClassViewModel)
    fun inject(mySectionwiseCourseFragment: MySectionwiseCourseFragment)
    fun inject(mySectionwiseCourseViewModel: MySectionwiseCourseViewModel)
    fun inject(newPassFragment: NewPassFragment)
    fun inject(newPassViewModel: NewPassViewModel)
    fun inject(onlineClassFragment: OnlineClassFragment)
    fun inject(onlineClassViewModel: OnlineClassViewModel)
    fun inject(onlineClassesFragment: OnlineClassesFragment)
    fun inject(onlineClassesViewModel: OnlineClassesViewModel)
    fun inject(onlineCourseFragment: OnlineCourseFragment)
    fun inject(onlineCourseViewModel: OnlineCourseViewModel)
    fun inject(onlineCoursesFragment: OnlineCoursesFragment)
    fun inject(onlineCoursesViewModel: OnlineCoursesViewModel)
    fun inject(onlineCoursesCategoriesFragment: OnlineCoursesCategoriesFragment)
    fun inject(onlineCoursesCategoriesViewModel: OnlineCoursesCategoriesViewModel)
    fun inject(profileFragment: ProfileFragment)
    fun inject(profileViewModel: ProfileViewModel)
    fun inject(recoveryFragment: RecoveryFragment)
    fun inject(recoveryViewModel: RecoveryViewModel)
    fun inject(recoveryDoneFragment: RecoveryDoneFragment)
    fun inject(recoveryDoneViewModel: RecoveryDoneViewModel)
    fun inject(regFragment: RegFragment)
    fun inject(regViewModel: RegViewModel)
    fun inject(scheduleFragment: ScheduleFragment)
    fun inject(scheduleViewModel: ScheduleViewModel)
    fun inject(scheduleFilterFragment: ScheduleFilterFragment)
    fun inject(scheduleFilterViewModel: ScheduleFilterViewModel)
    fun inject(filterActivitiesFragment: FilterActivitiesFragment)
    fun inject(filterTrainersFragment: FilterTrainersFragment)

}
