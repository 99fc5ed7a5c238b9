/*
 * Fetches an access token and then a weekly schedule over Retrofit, and exposes the results as
 * LiveData for a screen to observe. The service is built once in init. getToken stores and
 * publishes the returned token, and getSchedule sends that stored token with the requested year
 * and week, then publishes the schedule list. Both calls are asynchronous and only log failures.
 * clearAuthData separately overwrites the saved id, token and email in preferences.
 */
package ru.torviza.app.ui.fragments.scheduleFilter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import ru.torviza.app.data.remote.ApiService
import ru.torviza.app.data.remote.MobifitnessClientAPI
import ru.torviza.app.data.remote.MobifitnessInterface
import ru.torviza.app.data.remote.models.mobifitness.accessToken.AccessTokenResponse
import ru.torviza.app.data.remote.models.mobifitness.schedule.Schedule
import ru.torviza.app.data.remote.models.mobifitness.schedule.ScheduleResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper
import timber.log.Timber

class ScheduleFilterViewModel: ViewModel() {

    /**
     * Field injection: apiService and shPrefs are set only when the component's inject method runs
     * on this instance, so clearAuthData throws before then.
     */
    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    private val _error = MutableLiveData<String>()
    /**
     * Public LiveData views over the private mutable holders, so only this class sets values.
     */
    var error: LiveData<String> = _error

    private val _successGetSchedule = MutableLiveData<List<Schedule?>>()
    var successGetSchedule: LiveData<List<Schedule?>> = _successGetSchedule

    private val _successGetToken = MutableLiveData<String>()
    var successGetToken: LiveData<String> = _successGetToken

    /**
     * Empty until getToken succeeds; getSchedule sends whatever is here, so a request made
     * earlier sends "Bearer null".
     */
    var token: String? = null


    var disposable: Disposable? = null

    private var apiMobifitness: MobifitnessInterface? = null

    init {
        // Runs once per view model instance, so every later call reuses this client and service.
        val retrofit: Retrofit = MobifitnessClientAPI().getClient()
        apiMobifitness = retrofit.create(MobifitnessInterface::class.java)
    }

    fun getToken() {
        apiMobifitness?.getAccessToken("token", "2", "YOUR_CLIENT_SECRET")
            ?.enqueue(object : Callback<AccessTokenResponse> {
                override fun onResponse(
                    call: Call<AccessTokenResponse>,
                    response: Response<AccessTokenResponse>
                ) {
                    // Retrofit on Android delivers callbacks on the main thread, which allows
                    // setting value directly; an unsuccessful response or a null body publishes
                    // nothing.
                    if (response.isSuccessful && response.body() != null) {
                        token = response.body()!!.access_token
                        _successGetToken.value = token
                    }
                }

                override fun onFailure(call: Call<AccessTokenResponse>, t: Throwable) {
                    Timber.e(t)
                }
            })
    }

    /**
     * Callers should wait for successGetToken before calling this; year and week are passed
     * through unchanged.
     */
    fun getSchedule(year: Int, week: Int) {
        apiMobifitness?.getSchedule("Bearer $token", year, week)
            ?.enqueue(object : Callback<ScheduleResponse?> {
                override fun onResponse(call: Call<ScheduleResponse?>, response: Response<ScheduleResponse?>) {
                    if(response.isSuccessful && response.body()!=null) {
                        _successGetSchedule.value = response.body()!!.schedule
                    }
                }

                override fun onFailure(call: Call<ScheduleResponse?>, t: Throwable) {
                    Timber.e(t)
                }
            })
    }

    /**
     * Overwrites the three stored auth entries with empty strings.
     */
    fun clearAuthData() {
        shPrefs.putStringData(APP_PREFERENCES_ID, "")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN, "")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL, "")
    }


    /**
     * Disposes any subscription held in disposable when the view model is discarded.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

}
