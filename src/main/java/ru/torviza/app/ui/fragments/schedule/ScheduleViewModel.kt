/*
 * Fetches an access token from the fitness API, then uses it to fetch a week's schedule and the
 * activity groups, and publishes each result through LiveData. getToken stores the token in the
 * shared token field, and getSchedule and getActivities read that field to build a Bearer header.
 * This means they should run only after successGetToken emits. Each request is an asynchronous
 * Retrofit enqueue. A failed call is only logged, and an unsuccessful or empty response is dropped
 * without changing any LiveData. clearAuthData works on stored preferences instead and does not
 * touch the token field.
 */
package ru.torviza.app.ui.fragments.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.torviza.app.data.remote.ApiService
import ru.torviza.app.data.remote.MobifitnessClientAPI
import ru.torviza.app.data.remote.MobifitnessInterface
import ru.torviza.app.data.remote.models.mobifitness.accessToken.AccessTokenResponse
import ru.torviza.app.data.remote.models.mobifitness.activityGroups.ActivityGroupsResponse
import ru.torviza.app.data.remote.models.mobifitness.activityGroups.Group
import ru.torviza.app.data.remote.models.mobifitness.schedule.Schedule
import ru.torviza.app.data.remote.models.mobifitness.schedule.ScheduleResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper

import timber.log.Timber

class ScheduleViewModel : ViewModel() {

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    /**
     * Set once in init. Calls go through safe calls, so a null client would silently skip every
     * request.
     */
    private var apiMobifitness: MobifitnessInterface? = null
    /**
     * Disposed in onCleared if something has assigned it.
     */
    var disposable: Disposable? = null

    /**
     * Holds the last token received. Empty or null keeps getSchedule and getActivities from
     * sending anything.
     */
    var token: String? = null

    private val _error = MutableLiveData<String>()
    var error: LiveData<String> = _error

    private val _successGetSchedule = MutableLiveData<List<Schedule>>()
    var successGetSchedule: LiveData<List<Schedule>> = _successGetSchedule

    private val _successGetActivities = MutableLiveData<List<Group>>()
    var successGetActivities: LiveData<List<Group>> = _successGetActivities

    private val _successGetToken = MutableLiveData<String>()
    var successGetToken: LiveData<String> = _successGetToken

    init {
        // One client and interface instance per ViewModel, reused by all three requests.
        apiMobifitness = MobifitnessClientAPI().getClient().create(MobifitnessInterface::class.java)
    }

    fun getToken() {
        // The literal arguments are sent exactly as written.
        apiMobifitness
            ?.getAccessToken("token", "2", "759037")
            ?.enqueue(object : Callback<AccessTokenResponse> {
                override fun onResponse(
                    call: Call<AccessTokenResponse>,
                    response: Response<AccessTokenResponse>
                ) {
                    // A non-2xx response or a missing body leaves the previous token in place and
                    // emits nothing.
                    if (response.isSuccessful && response.body() != null) {
                        token = response.body()!!.access_token
                        // Setting value directly relies on Retrofit on Android delivering
                        // callbacks on the main thread.
                        _successGetToken.value = token
                    }
                }

                override fun onFailure(call: Call<AccessTokenResponse>, t: Throwable) {
                    Timber.e(t)
                }
            })
    }

    /**
     * Does nothing until a non-empty token is stored, so call getToken and wait for
     * successGetToken first. Calling earlier loses the request and reports nothing.
     */
    fun getSchedule(year: Int, week: Int) {
        if (!token.isNullOrEmpty()) {
            apiMobifitness
                ?.getSchedule("Bearer $token", year, week)
                ?.enqueue(object : Callback<ScheduleResponse> {
                    override fun onResponse(
                        call: Call<ScheduleResponse>,
                        response: Response<ScheduleResponse>
                    ) {
                        if (response.isSuccessful && response.body() != null) {
                            // Replaces the whole published list with this week's entries. Each new
                            // year and week pair overwrites the last.
                            _successGetSchedule.value = response.body()!!.schedule
                        }
                    }

                    override fun onFailure(call: Call<ScheduleResponse>, t: Throwable) {
                        Timber.e(t)
                    }
                })
        }
    }

    /**
     * Uses the same token guard and Bearer header as getSchedule. Without a token, nothing is
     * requested or reported.
     */
    fun getActivities() {
        if (!token.isNullOrEmpty()) {
            apiMobifitness
                ?.getActivityGroups("Bearer $token")
                ?.enqueue(object : Callback<ActivityGroupsResponse> {
                    override fun onResponse(
                        call: Call<ActivityGroupsResponse>,
                        response: Response<ActivityGroupsResponse>
                    ) {
                        if (response.isSuccessful && response.body() != null) {
                            // Observers receive the groups list as returned, replacing any earlier
                            // one.
                            _successGetActivities.value = response.body()!!.groups
                        }
                    }

                    override fun onFailure(call: Call<ActivityGroupsResponse>, t: Throwable) {
                        Timber.e(t)
                    }
                })
        }
    }

    /**
     * Stores empty strings under the ID, token and email keys rather than removing them, so
     * readers must treat empty as absent.
     */
    fun clearAuthData(){
        shPrefs.putStringData(APP_PREFERENCES_ID, "")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN, "")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL, "")
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

}
