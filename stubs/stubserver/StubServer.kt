// Small working replacement for the app's three servers, which cannot be had here: its shop and
// content API (ShopApi), the club schedule API (ScheduleApi) and the video API (VideoApi). It runs
// on 127.0.0.1 on a free port with the JDK's HttpServer, keeps its state in memory and reads its
// catalogue, events, timetable and videos from stubs/resources/stubserver/data.json.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class StubServer private constructor(data: JsonObject) {

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = ArrayList<Route>()

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"
    val shop = ShopApi(this, data)
    val schedule = ScheduleApi(this, data.getAsJsonObject("schedule"))
    val videos = VideoApi(this, data.getAsJsonObject("videos"))

    init {
        http.createContext("/") { exchange -> exchange.use { answer(it) } }
        http.start()
    }

    fun stop() = http.stop(0)

    internal fun route(method: String, path: String, handler: (Request, List<String>) -> Reply) {
        routes.add(Route(method, Regex(path), handler))
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val request = Request(exchange.requestMethod, path, query(exchange.requestURI.rawQuery),
            exchange.requestHeaders, exchange.requestBody.readBytes())
        val reply = try {
            routes.firstNotNullOfOrNull { route ->
                route.path.matchEntire(path)?.takeIf { route.method == request.method }
                    ?.let { route.handler(request, it.groupValues.drop(1)) }
            } ?: throw HttpError(404, "Not found: ${request.method} $path")
        } catch (e: HttpError) {
            Reply(e.status, gson.toJson(mapOf("message" to e.message, "data" to mapOf("status" to e.status))))
        }
        val bytes = reply.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private class Route(val method: String, val path: Regex, val handler: (Request, List<String>) -> Reply)

    companion object {
        internal val gson = Gson()

        fun start(): StubServer {
            val data = StubServer::class.java.getResourceAsStream("/stubserver/data.json")!!
                .reader().use { JsonParser.parseReader(it).asJsonObject }
            return StubServer(data)
        }

        /** Starts a server and points the app's three clients at it (the settings they read). */
        fun startForApp(): StubServer = start().apply {
            System.setProperty("app.api.url", baseUrl + "wp-json/")
            System.setProperty("app.schedule.url", baseUrl + "api/")
            System.setProperty("app.video.url", baseUrl + "videos/")
        }
    }
}

internal class Request(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    private val headers: Headers,
    private val body: ByteArray
) {
    fun json(): JsonObject = JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject

    fun header(name: String): String? = headers.getFirst(name)

    /** The fields of a multipart/form-data body. */
    fun parts(): Map<String, String> {
        val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            ?: throw HttpError(400, "Multipart body expected")
        return String(body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val name = Regex("name=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1)
            name?.let {
                it to String(part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            }
        }.toMap()
    }

    fun queryParam(name: String) = query[name] ?: throw HttpError(400, "Parameter $name is required")
}

internal class Reply(val status: Int, val body: String, val type: String = "application/json; charset=utf-8")

internal class HttpError(val status: Int, message: String) : Exception(message)

internal fun ok(value: Any?) = Reply(200, StubServer.gson.toJson(value))
