// The video API of the server stand-in (see StubServer.kt): a video's files by its id.
package stubserver

import com.google.gson.JsonObject

class VideoApi internal constructor(server: StubServer, private val videos: JsonObject) {
    init {
        server.route("GET", "/videos/(\\w+)") { _, p ->
            val files = videos.get(p[0]) ?: throw HttpError(404, "Video not found")
            ok(mapOf("files" to files, "pictures" to mapOf("base_link" to "", "uri" to "/videos/${p[0]}/pictures")))
        }
    }
}
