/*
 * Declares the Retrofit endpoints of the app's backend: sign-in, registration and password reset,
 * the profile, the user's own courses and classes, cart, checkout and payment checks, promo codes,
 * public lists of courses, classes and events, and event registration. Each method returns an
 * RxJava Observable, so the Retrofit that builds this service needs an RxJava call adapter as well
 * as a converter for the response models. Every request sets Accept-Encoding to identity, which
 * also stops OkHttp from asking for gzip on its own.
 */
package ru.torviza.app.data.remote

import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import ru.torviza.app.data.remote.models.BaseResponse
import ru.torviza.app.data.remote.models.CartResponse
import ru.torviza.app.data.remote.models.ConfirmPayResponse
import ru.torviza.app.data.remote.models.EventResponse
import ru.torviza.app.data.remote.models.LoginResponse
import ru.torviza.app.data.remote.models.MyCourseOpenResponse
import ru.torviza.app.data.remote.models.MyCourseResponse
import ru.torviza.app.data.remote.models.MyOnlineResponse
import ru.torviza.app.data.remote.models.MySectionwiseResponse
import ru.torviza.app.data.remote.models.OnlineClassInfoResponse
import ru.torviza.app.data.remote.models.OnlineClassResponse
import ru.torviza.app.data.remote.models.OnlineCourseInfoResponse
import ru.torviza.app.data.remote.models.OnlineCourseResponse
import ru.torviza.app.data.remote.models.OnlineCoursesCategoryResponse
import ru.torviza.app.data.remote.models.ProfileResponse
import ru.torviza.app.data.remote.models.RegResponse
import ru.torviza.app.data.remote.models.RegisterToEventResponse
import ru.torviza.app.data.remote.models.ResetResponse
import ru.torviza.app.data.remote.models.eventInfo.EventInfoResponse
import ru.torviza.app.data.remote.models.registerEvent.EventFormResponse

interface ApiService {



    /**
     * Both credentials go as multipart form parts, so callers wrap each string in a RequestBody,
     * and the media type they choose is sent with each part.
     */
    @Headers("Accept-Encoding: identity")
    @Multipart
    @POST("jwt-auth/v1/token")
    fun login(@Part("username") email: RequestBody,
              @Part("password") password: RequestBody): Observable<LoginResponse>

    /**
     * The three parts are sent as given; nothing here compares pass with password_confirm.
     */
    @Headers("Accept-Encoding: identity")
    @Multipart
    @POST("app/v1/register")
    fun register(@Part("email") email: RequestBody,
                 @Part("password") pass: RequestBody,
                 @Part("password_confirmation") password_confirm: RequestBody): Observable<RegResponse>


    /**
     * Only the email part is sent, with no Authorization header, so this call works before
     * sign-in.
     */
    @Headers("Accept-Encoding: identity")
    @Multipart
    @POST("app/v1/reset_password")
    fun resetPassword(@Part("email") email: RequestBody): Observable<ResetResponse>


    /**
     * The converter writes the JsonObject as the JSON body, so its field names are whatever the
     * caller put in; no Authorization header is sent.
     */
    @Headers("Accept-Encoding: identity")
    @POST("app/v1/check_reset_code")
    fun checkResetCode(@Body body: JsonObject): Observable<BaseResponse>


    /**
     * Like checkResetCode, this takes a caller-built JsonObject and no token, but it uses PATCH
     * and decodes a ResetResponse.
     */
    @Headers("Accept-Encoding: identity")
    @PATCH("app/v1/password")
    fun newPassFromCode(@Body body: JsonObject): Observable<ResetResponse>


    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/profile")
    fun getProfile(@Header("Authorization") token: String): Observable<ProfileResponse>


    /**
     * Both profile updates send a caller-built JsonObject with PATCH. The token goes into the
     * Authorization header exactly as passed, so any scheme prefix must already be in it.
     */
    @Headers("Accept-Encoding: identity")
    @PATCH("app/v1/profile")
    fun saveProfile(@Header("Authorization") token: String, @Body body: JsonObject): Observable<BaseResponse>


    @Headers("Accept-Encoding: identity")
    @PATCH("app/v1/profile/password")
    fun saveNewPass(@Header("Authorization") token: String, @Body body: JsonObject): Observable<BaseResponse>


    /**
     * The Int id goes into the path, and the reply is read as a JSON array; an empty array gives
     * an empty list.
     */
    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/my/sectionwise_course/{id}")
    fun getMySectionwiseCourse(@Header("Authorization") token: String, @Path("id") id: Int): Observable<List<MySectionwiseResponse>>


    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/my/courses/{id}")
    fun getMyCourse(@Header("Authorization") token: String, @Path("id") id: Int): Observable<List<MyCourseResponse>>


    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/my/classes")
    fun getMyClasses(@Header("Authorization") token: String): Observable<List<MyOnlineResponse>>


    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/my/courses")
    fun getMyCourses(@Header("Authorization") token: String): Observable<List<MyOnlineResponse>>


    /**
     * On the same id as getMyCourse, this adds /open and reads a single object instead of a list.
     */
    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/my/courses/{id}/open")
    fun OpenMyCourse(@Header("Authorization") token: String, @Path("id") id: Int): Observable<MyCourseOpenResponse>


    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/cart")
    fun getCart(@Header("Authorization") token: String): Observable<CartResponse>


    /**
     * The id goes only in the path; because POST needs a body, Retrofit sends an empty one, and
     * the updated cart comes back.
     */
    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @POST("app/v1/cart/{id}")
    fun addToCart(@Header("Authorization") token: String, @Path("id") id: Int): Observable<CartResponse>


    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @HTTP(method = "DELETE", path = "app/v1/cart/remove", hasBody = true)
    fun removeItemFromCart(@Header("Authorization") token: String, @Body body: JsonObject): Observable<CartResponse>


    /**
     * The value passed as payment_id is sent as the payment_token query parameter, URL-encoded by
     * Retrofit.
     */
    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/checkout")
    fun checkoutPay(@Header("Authorization") token: String, @Query("payment_token") payment_id: String): Observable<ConfirmPayResponse>


    /**
     * Here the id goes out as payment_id, and only the nested Payment part is decoded.
     */
    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/payment/check")
    fun checkPayment(@Header("Authorization") token: String, @Query("payment_id") payment_id: String): Observable<ConfirmPayResponse.Payment>

    /**
     * The value passed as email fills the promocode part, and the reply is decoded straight to a
     * String instead of a model.
     */
    @Headers("Accept-Encoding: identity")
    @Multipart
    @POST("app/v1/promocode")
    fun applyCoupon(@Header("Authorization") token: String,
                 @Part("promocode") email: RequestBody): Observable<String>


    /**
     * No converter is applied: the raw ResponseBody is handed over, and the subscriber must read
     * or close it to free the connection.
     */
    @Headers("Accept-Encoding: identity")
    @POST("app/v1/promocode/clear")
    fun removeCoupon(@Header("Authorization") token: String): Observable<ResponseBody>



    /**
     * Retrofit treats each overload as its own method. This one sends no Authorization header, and
     * the next sends the given token on the same path. Courses, course info, classes, class info
     * and events repeat this pairing.
     */
    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/courses/categories")
    fun getOnlineCoursesCategories(): Observable<List<OnlineCoursesCategoryResponse>>

    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/courses/categories")
    fun getOnlineCoursesCategories(@Header("Authorization") token: String): Observable<List<OnlineCoursesCategoryResponse>>


    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/courses/categories/{id}")
    fun getOnlineCourses(@Path("id") category_id: Int): Observable<List<OnlineCourseResponse>>

    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/courses/categories/{id}")
    fun getOnlineCourses(@Header("Authorization") token: String,
                         @Path("id") category_id: Int): Observable<List<OnlineCourseResponse>>


    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/courses/{id}")
    fun getOnlineCourseInfo(@Path("id") course_id: Int): Observable<OnlineCourseInfoResponse>

    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/courses/{id}")
    fun getOnlineCourseInfo(@Header("Authorization") token: String,
                            @Path("id") course_id: Int): Observable<OnlineCourseInfoResponse>


    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/classes")
    fun getOnlineClasses(): Observable<List<OnlineClassResponse>>

    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/classes")
    fun getOnlineClasses(@Header("Authorization") token: String): Observable<List<OnlineClassResponse>>


    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/classes/{id}")
    fun getOnlineClassInfo(@Path("id") id: Int): Observable<OnlineClassInfoResponse>

    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/classes/{id}")
    fun getOnlineClassInfo(@Header("Authorization") token: String,
                           @Path("id") id: Int): Observable<OnlineClassInfoResponse>


    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/events")
    fun getEvents(): Observable<List<EventResponse>>

    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/events")
    fun getEvents(@Header("Authorization") token: String): Observable<List<EventResponse>>


    /**
     * Event details, the event form and registration exist only without a token, so these requests
     * carry no Authorization header.
     */
    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/events/{id}")
    fun getEventInfo(@Path("id") id: Int): Observable<EventInfoResponse>


    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @GET("app/v1/events/{id}/form")
    fun getEventForm(@Path("id") id: Int): Observable<EventFormResponse>


    /**
     * The converter writes the map as a flat JSON object of strings, and the declared Content-Type
     * replaces the converter's own. The request goes to formp, not to the form path that
     * getEventForm reads.
     */
    @Headers("Content-Type: application/json", "Accept-Encoding: identity")
    @POST("app/v1/events/{id}/formp")
    fun registerToEvent(@Path("id") id: Int, @Body params: Map<String, String>): Observable<RegisterToEventResponse>
}
