// The club schedule API of the server stand-in (see StubServer.kt): access tokens for known
// clients, the club's activity groups, and the sessions of a week worked out from the weekly
// timetable in the data file.
package stubserver

import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.IsoFields
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ScheduleApi internal constructor(server: StubServer, private val data: JsonObject) {

    private val tokens: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val club = data.int("club_id")
    private val offset = ZoneOffset.of(data.str("utc_offset"))
    private val timetable = data.getAsJsonArray("timetable").map { it.asJsonObject }
    private val activities = data.getAsJsonArray("groups").flatMap { g ->
        g.asJsonObject.getAsJsonArray("activityTypes").flatMap { t ->
            t.asJsonObject.getAsJsonArray("activities").map { it.asJsonObject to t.asJsonObject }
        }
    }.associateBy { it.first.int("id") }
    private val trainers = data.getAsJsonArray("trainers").map { it.asJsonObject }.associateBy { it.str("id") }

    init {
        server.route("GET", "/api/v8/oauth/access_token") { r, _ ->
            val known = data.getAsJsonArray("client_ids").any { it.asString == r.queryParam("client_id") }
            if (r.queryParam("response_type") != "token" || !known) throw HttpError(400, "Unknown client")
            val token = UUID.randomUUID().toString().also { tokens.add(it) }
            ok(mapOf("access_token" to token, "scope" to "", "state" to ""))
        }
        server.route("GET", "/api/v8/franchise/activity-groups.json") { r, _ ->
            authorize(r)
            if (r.queryParam("club").toInt() != club) throw HttpError(404, "Unknown club")
            ok(mapOf("groups" to data.get("groups")))
        }
        server.route("GET", "/api/v8/club/(\\d+)/schedule.json") { r, p ->
            authorize(r)
            if (p[0].toInt() != club) throw HttpError(404, "Unknown club")
            val monday = LocalDate.of(r.queryParam("year").toInt(), 1, 4)
                .with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, r.queryParam("week").toLong()).with(DayOfWeek.MONDAY)
            val sessions = (0L until 7L).flatMap { d ->
                val date = monday.plusDays(d)
                timetable.indices.filter { timetable[it].int("weekday") == date.dayOfWeek.value }.map { session(date, it) }
            }
            ok(mapOf("club" to mapOf("id" to club), "dateSince" to monday.toString(), "dateTo" to monday.plusDays(6).toString(),
                "entryEnabled" to false, "isNew" to false, "needSlots" to false, "schedule" to sessions))
        }
        server.route("GET", "/api/v8/schedule/(\\d+)/item.json") { r, p ->
            authorize(r)
            if (r.queryParam("clubId").toInt() != club) throw HttpError(404, "Unknown club")
            val id = p[0].toLong()
            val date = LocalDate.ofEpochDay(id / 100)
            val index = (id % 100).toInt()
            if (index >= timetable.size || timetable[index].int("weekday") != date.dayOfWeek.value) {
                throw HttpError(404, "No such session")
            }
            ok(session(date, index) + mapOf("clubId" to club, "bookingOpened" to false, "bookingStatus" to "closed"))
        }
    }

    private fun authorize(r: Request) {
        val token = r.header("Authorization")?.removePrefix("Bearer ")?.trim()
        if (token == null || token !in tokens) throw HttpError(401, "Invalid access token")
    }

    /** The session of timetable entry [index] on [date]; its id encodes both. */
    private fun session(date: LocalDate, index: Int): Map<String, Any?> {
        val entry = timetable[index]
        val (activity, type) = activities.getValue(entry.int("activity_id"))
        val start = date.atTime(LocalTime.parse(entry.str("time"))).atOffset(offset)
        return mapOf(
            "id" to date.toEpochDay() * 100 + index,
            "datetime" to start.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            "endDate" to start.plusMinutes(entry.int("length").toLong()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            "length" to entry.int("length"),
            "activity" to mapOf("id" to activity.int("id"), "title" to activity.str("title"),
                "description" to activity.str("description"), "color" to type.str("color"), "type" to type.str("title"),
                "typeId" to type.int("id"), "length" to entry.int("length")),
            "room" to mapOf("id" to index, "title" to entry.str("room"), "sortOrder" to index),
            "trainers" to entry.getAsJsonArray("trainer_ids").map { trainers.getValue(it.asString) },
            "change" to if (entry.get("cancelled")?.asBoolean == true) mapOf("type" to "canceled", "title" to "Отменено") else null,
            "group" to mapOf("id" to type.int("id"), "title" to type.str("title"), "sortOrder" to 0),
            "type" to "group",
            "relations" to emptyList<Any>()
        )
    }
}
