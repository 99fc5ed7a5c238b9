/*
 * Loads one online class's info and adds a class to the cart through the API, publishing results
 * and errors as LiveData for a screen to observe. Both requests read the saved token, and both
 * failure handlers map errors into one shared error stream. The API and preferences are
 * field-injected, so injection must happen before either request method is called. Only the latest
 * subscription is kept, and onCleared disposes it.
 */
package ru.torviza.app.ui.fragments.myOnlineClass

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
import ru.torviza.app.data.remote.models.CartResponse
import ru.torviza.app.data.remote.models.ErrorResponse
import ru.torviza.app.data.remote.models.OnlineClassInfoResponse
import ru.torviza.app.helpers.APP_PREFERENCES_EMAIL
import ru.torviza.app.helpers.APP_PREFERENCES_ID
import ru.torviza.app.helpers.APP_PREFERENCES_TOKEN
import ru.torviza.app.helpers.SharedPreferencesHelper

import timber.log.Timber

class MyOnlineClassViewModel: ViewModel() {
    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var shPrefs: SharedPreferencesHelper

    /**
     * Only the most recent request is held here; starting another one overwrites it, so onCleared
     * can dispose only that last subscription.
     */
    var disposable: Disposable?=null

    //ошибка
    private val _error = MutableLiveData<String?>()
    /**
     * Shared by both requests, so an observer cannot tell which call failed from the value alone.
     */
    var error: LiveData<String?> = _error

    //информация об онлайн уроке
    private val _successGetClass = MutableLiveData<OnlineClassInfoResponse>()
    var successGetClass: LiveData<OnlineClassInfoResponse> = _successGetClass

    //добавление в корзину
    private val _successAddToCart = MutableLiveData<CartResponse>()
    var successAddToCart: LiveData<CartResponse> = _successAddToCart

    fun loadClassInfo(id: Int) {
        // A null or empty token selects the overload without an Authorization header; otherwise
        // the token is sent as "Bearer <token>".
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)
        //запрос для авторизованных или нет
        val observable= if (token.isNullOrEmpty()) apiService.getOnlineClassInfo(id)
        else  apiService.getOnlineClassInfo("Bearer $token", id)

        disposable=observable
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                _successGetClass.value=it //если успешно, то все записываем
            },{
                // Non-HTTP failures post their exception text to error.
                assert(it != null)
                Timber.e(it)
                if(it is HttpException) {//ошибка
                    if(it.code()==403) {
                        // Posted as the bare code string so the observer can tell it apart from
                        // server message texts.
                        _error.value="403"
                    } else _error.value= when(it.code()) {
                        // For 500 and 400 the body is parsed as ErrorResponse and its message
                        // shown; a body that is not such JSON shows the exception text.
                        500, 400 ->{//ошибка с сообщением
                            // string() consumes the error body, so it can be read only once per
                            // response.
                            val jsonInString = it.response()!!.errorBody()!!.string()
                            val mJsonObject = runCatching { Gson().fromJson(jsonInString, ErrorResponse::class.java) }.getOrNull()
                            // A JSON body whose message is null also falls back to the exception
                            // text.
                            mJsonObject?.message ?: it.toString()
                        }else ->  {
                        it.toString()
                    }
                    }
                } else _error.value = it.toString()
            })
    }

    fun addToCart(id: Int) {
        val token = shPrefs.getStringData(APP_PREFERENCES_TOKEN)

        // Without a token no request is sent and no LiveData changes, so the caller gets no
        // feedback.
        if (!token.isNullOrEmpty()) {
            disposable=apiService.addToCart("Bearer $token", id)//отправ запрос на добавление в корзину для авторизованного
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    _successAddToCart.value=it//если успешно, то наблюдатель обновится
                },{
                    assert(it != null)
                    Timber.e(it)
                    if(it is HttpException) {
                        if(it.code()==403) {
                            _error.value="403"
                        } else _error.value= when(it.code()) {
                            // The same mapping as in loadClassInfo: 400 and 500 show the parsed
                            // message; other codes show the exception text.
                            500, 400 -> {
                                val jsonInString = it.response()!!.errorBody()!!.string()
                                val mJsonObject = runCatching { Gson().fromJson(jsonInString, ErrorResponse::class.java) }.getOrNull()
                                mJsonObject?.message ?: it.toString()
                            }else -> {
                            it.toString()
                        }
                        }
                    } else _error.value = it.toString()
                })
        }
    }

    /**
     * Empty values make the token checks in both requests treat the user as logged out, so
     * loadClassInfo then uses the unauthenticated call and addToCart does nothing.
     */
    fun clearAuthData() {
        shPrefs.putStringData(APP_PREFERENCES_ID, "")
        shPrefs.putStringData(APP_PREFERENCES_TOKEN, "")
        shPrefs.putStringData(APP_PREFERENCES_EMAIL, "")
    }

    override fun onCleared() {
        // Disposing cancels a pending request, so its callbacks do not post to LiveData after the
        // ViewModel is cleared.
        disposable?.dispose()
        super.onCleared()
    }
}
