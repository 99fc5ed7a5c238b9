/*
 * Fetches employment data from a Retrofit service and exposes it to the UI as LiveData. The init
 * block builds the service client before any call can run. getEmployment then enqueues an
 * asynchronous request, and its callback publishes only successful, non-empty responses to
 * successGetEmployment while failures are only logged.
 */
package ru.torviza.app.ui.fragments.employment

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
import ru.torviza.app.data.remote.models.mobifitness.employment.EmploymentResponse
import ru.torviza.app.helpers.SharedPreferencesHelper

import timber.log.Timber

class EmploymentViewModel : ViewModel() {

    @Inject
    lateinit var apiService: ApiService

    var disposable: Disposable? = null

    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    private val _successGetEmployment = MutableLiveData<EmploymentResponse?>()
    /**
     * Observers read the same object that getEmployment writes, so it holds the last successful
     * response and keeps it through later failed calls.
     */
    var successGetEmployment: LiveData<EmploymentResponse?> = _successGetEmployment

    private var apiMobifitness: MobifitnessInterface? = null

    init {
        val retrofit = MobifitnessClientAPI().getClient()
        apiMobifitness = retrofit.create(MobifitnessInterface::class.java)
    }

    fun getEmployment(
        token: String, id: String
    ) {
        // The raw token is prefixed with "Bearer " here, so callers must pass it without that
        // scheme.
        apiMobifitness?.getEmployment("Bearer $token", id)?.enqueue(object :
            Callback<EmploymentResponse> {

            override fun onResponse(
                call: Call<EmploymentResponse?>, response: Response<EmploymentResponse?>
            ) {
                val result: EmploymentResponse? = response.body()
                // Both checks matter: a 2xx reply can still have a null body, and any rejected
                // reply leaves the previous value untouched.
                if (response.isSuccessful && result != null) {
                    _successGetEmployment.value = result
                }
            }

            override fun onFailure(call: Call<EmploymentResponse?>, t: Throwable) {
                // Errors only reach the log, and observers get no signal, so the UI cannot tell a
                // failure from a pending request.
                Timber.e(t.message ?: t.toString())
            }
        })
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
