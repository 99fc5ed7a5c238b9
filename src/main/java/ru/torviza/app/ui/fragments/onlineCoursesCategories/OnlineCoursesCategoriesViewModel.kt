/*
 * Loads online course categories through ApiService and hands the outcome to the fragment through
 * two LiveData streams: a list on success, or a message string on failure. Failures are turned
 * into text, and a 403 is reduced to the marker "403" so the screen can sign the user out.
 * clearAuthData erases the stored id, token and email. Fields are injected after construction, so
 * apiService and shPrefs must be set before loadCategories runs.
 */
package ru.torviza.app.ui.fragments.onlineCoursesCategories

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
import ru.torviza.app.data.remote.models.OnlineCoursesCategoryResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper
import timber.log.Timber

class OnlineCoursesCategoriesViewModel : ViewModel() {

    /**
     * Holds only the latest subscription, which onCleared disposes.
     */
    var disposable: Disposable? = null

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    private val _error = MutableLiveData<String>()
    var error: LiveData<String> = _error

    private val _successGetCategories = MutableLiveData<List<OnlineCoursesCategoryResponse>>()
    var successGetCategories: LiveData<List<OnlineCoursesCategoryResponse>> = _successGetCategories

    fun loadCategories() {
        // The request runs on an IO thread and results are delivered on the main thread, which
        // value assignment on MutableLiveData requires.
        disposable = apiService.getOnlineCoursesCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                _successGetCategories.value = result
            }, { error ->
                assert(error != null)
                Timber.e(error)
                // Errors other than HttpException reach observers as their exception text.
                if (error is HttpException) {
                    if (error.code() == 403) {
                        _error.value = "403"
                    } else {
                        // For 400 and 500 the body is parsed as ErrorResponse JSON, and the
                        // exception text is used if parsing fails or message is null. For example,
                        // a 404 skips parsing and yields error.toString().
                        val err = if (error.code() == 400 || error.code() == 500) {
                            val response = error.response()!!
                            val errorResponse = response.errorBody()!!.string()
                            val gson = Gson()
                            val errorMessage: ErrorResponse? =
                                runCatching { gson.fromJson(errorResponse, ErrorResponse::class.java) }.getOrNull()
                            errorMessage?.message ?: error.toString()
                        } else {
                            error.toString()
                        }
                        _error.value = err
                    }
                } else _error.value = error.toString()
            })
    }

    /**
     * Overwrites the stored id, token and email with empty strings rather than removing the keys.
     */
    fun clearAuthData() {
        shPrefs.putStringData(APP_PREFERENCES_ID, "")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN, "")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL, "")
    }

    override fun onCleared() {
        // Cancels a pending request so its callbacks no longer set the LiveData after the view
        // model is gone.
        disposable?.dispose()
        super.onCleared()
    }

}
