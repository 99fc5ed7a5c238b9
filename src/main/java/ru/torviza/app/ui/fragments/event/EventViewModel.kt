/*
 * Loads an event's details and then, unless the response hides the registration button, its
 * registration form, and publishes each result or failure through LiveData for the UI to observe.
 * Both requests run on the IO scheduler and deliver on the main thread. Each one stores its
 * subscription in the shared disposable field, which onCleared disposes. apiService and shPrefs
 * are field-injected, so injection must happen before any method here is called.
 */
package ru.torviza.app.ui.fragments.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import retrofit2.HttpException

import ru.torviza.app.data.remote.ApiService
import ru.torviza.app.data.remote.models.ErrorResponse
import ru.torviza.app.data.remote.models.eventInfo.EventInfoResponse
import ru.torviza.app.data.remote.models.registerEvent.EventFormResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper

import timber.log.Timber

class EventViewModel : ViewModel() {

    @Inject
    lateinit var  apiService: ApiService

    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    /**
     * Holds the subscription of whichever request started last; loadForm overwrites the one set by
     * loadEvent.
     */
    var disposable: Disposable? = null
    private val _error = MutableLiveData<String?>()
    /**
     * Read-only views of the private mutable LiveData, so only this class can post values.
     */
    var error: LiveData<String?> = _error
    private val _successGetEvent = MutableLiveData<EventInfoResponse>()
    var successGetEvent: LiveData<EventInfoResponse> = _successGetEvent
    private val _successGetEventForm = MutableLiveData<EventFormResponse>()
    var successGetEventForm: LiveData<EventFormResponse> = _successGetEventForm

    /**
     * On success it posts the event and may start the form request; on failure it maps the error
     * to a single string on error.
     */
    fun loadEvent(id: Int) {
        disposable = apiService.getEventInfo(id)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    _successGetEvent.value = result
                    // The form is fetched only when registration is possible, so
                    // successGetEventForm stays empty for events with a hidden button.
                    if (!result.hide_registrations_button) {
                        loadForm(id)
                    }
                },
                { e ->
                    assert(e != null)
                    Timber.e(e)
                    // A failure with no HTTP status, such as a lost connection, posts its exception
                    // text.
                    if (e is HttpException) {
                        // For example, a 400 whose body parses into ErrorResponse posts its
                        // message; if the body is missing or unparsable, runCatching yields null
                        // and the exception text is posted instead.
                        when {
                            e.code() == 403 -> _error.value = "403"
                            e.code() == 500 || e.code() == 400 -> _error.value =
                                (runCatching { Gson().fromJson(e.response()!!.errorBody()!!.string(),
                                    ErrorResponse::class.java) }.getOrNull()?.message ?: e.toString())
                            else -> _error.value = e.toString()
                        }
                    } else _error.value = e.toString()
                }
            )
    }

    /**
     * Called by loadEvent after a successful event load, and uses the same error mapping: 403
     * becomes "403" and 400 or 500 use the server's message.
     */
    fun loadForm(id: Int) {
        disposable = apiService.getEventForm(id)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    _successGetEventForm.value = result
                },
                { e ->
                    assert(e != null)
                    Timber.e(e)
                    if (e is HttpException) {
                        when {
                            e.code() == 403 -> _error.value = "403"
                            e.code() == 500 || e.code() == 400 -> _error.value =
                                (runCatching { Gson().fromJson(e.response()!!.errorBody()!!.string(),
                                    ErrorResponse::class.java) }.getOrNull()?.message ?: e.toString())
                            else -> _error.value = e.toString()
                        }
                    } else _error.value = e.toString()
                }
            )
    }

    /**
     * Overwrites the stored id, token and email with empty strings rather than removing the keys.
     */
    fun clearAuthData() {
        shPrefs.putStringData(APP_PREFERENCES_ID, "")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN, "")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL, "")
    }

    /**
     * Disposes the pending request so its callbacks do not write LiveData after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
