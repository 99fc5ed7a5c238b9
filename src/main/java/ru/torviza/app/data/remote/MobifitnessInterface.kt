/*
 * Declares the schedule API calls as plain Retrofit Call objects, which the caller runs with
 * execute or enqueue. getAccessToken sends its three query values as given. Each of the other
 * calls needs an Authorization header value from the caller, sent unchanged. The club id is fixed
 * in each path or query string.
 */
package ru.torviza.app.data.remote

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import ru.torviza.app.data.remote.models.mobifitness.accessToken.AccessTokenResponse
import ru.torviza.app.data.remote.models.mobifitness.activityGroups.ActivityGroupsResponse
import ru.torviza.app.data.remote.models.mobifitness.employment.EmploymentResponse
import ru.torviza.app.data.remote.models.mobifitness.schedule.ScheduleResponse

interface MobifitnessInterface {

    @Headers("Accept-Encoding: identity")
    @GET("v8/oauth/access_token")
    fun getAccessToken(
        @Query("response_type") response_type: String,
        @Query("client_type") client_type: String,
        @Query("client_id") client_id: String
    ): Call<AccessTokenResponse>

    @Headers("Accept-Encoding: identity")
    @GET("v8/franchise/activity-groups.json?club=571")
    fun getActivityGroups(
        @Header("Authorization") access_token: String
    ): Call<ActivityGroupsResponse>

    /**
     * Retrofit appends year and week as query parameters after the fixed path; nothing here checks
     * their range.
     */
    @Headers("Accept-Encoding: identity")
    @GET("v8/club/571/schedule.json")
    fun getSchedule(
        @Header("Authorization") access_token: String,
        @Query("year") year: Int,
        @Query("week") week: Int
    ): Call<ScheduleResponse>

    @Headers("Accept-Encoding: identity")
    @GET("v8/schedule/{id}/item.json?clubId=571")
    fun getEmployment(
        @Header("Authorization") access_token: String,
        @Path("id") id: String
    ): Call<EmploymentResponse>
}
