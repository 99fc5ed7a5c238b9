/*
 * Fetches one video's data by id, appended to the base URL, with the caller's Authorization value.
 */
package ru.torviza.app.data.remote

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import ru.torviza.app.data.remote.models.vimeo.VimeoResponse

interface VimeoInterface {

    @GET("{video_id}")
    fun getVimeoUrlResponse(
        @Path("video_id") video_id: String,
        @Header("Authorization") auth: String
    ): Call<VimeoResponse?>

}
