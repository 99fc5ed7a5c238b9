// The shop and content API of the server stand-in (see StubServer.kt): accounts and password reset,
// the course catalogue, a cart per user with coupons, payments through the billing gateway
// stand-in, the user's purchased courses and classes, and events.
package stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

class ShopApi internal constructor(private val server: StubServer, data: JsonObject) {

    private class User(val id: Int, var email: String, var password: String) {
        var firstName = ""
        var lastName = ""
        var phone = ""
        val cart = ArrayList<Pair<String, Int>>() // cart key to product id
        var coupon: String? = null
        val purchases = ArrayList<Purchase>()
    }

    private class Purchase(val orderId: Int, val productId: Int, val date: LocalDateTime)

    private class Payment(val id: String, val user: User, val productIds: List<Int>, var fulfilled: Boolean = false)

    /** The mail stand-in: the last password reset code sent to each e-mail. */
    val mail = ConcurrentHashMap<String, String>()

    /** The billing gateway stand-in: it answers unpaid unless a test marks the payment paid. */
    val paidByGateway: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Ends every session, as the real server does when tokens expire; only a test calls it. */
    fun expireSessions() = tokens.clear()

    /** The form answers sent for each event. */
    val registrations = ConcurrentHashMap<Int, MutableList<JsonObject>>()

    private val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, User>()
    private val payments = ConcurrentHashMap<String, Payment>()
    private val ids = AtomicInteger(100)
    private val categories = data.getAsJsonArray("categories").map { it.asJsonObject }
    private val courses = data.getAsJsonArray("courses").map { it.asJsonObject }.associateBy { it.int("id") }
    private val classes = data.getAsJsonArray("classes").map { it.asJsonObject }.associateBy { it.int("id") }
    private val events = data.getAsJsonArray("events").map { it.asJsonObject }.associateBy { it.int("id") }
    private val coupons = data.getAsJsonArray("coupons").map { it.asJsonObject }
        .associate { it.str("code") to it.int("percent") }
    private val day = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    private val dateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    init {
        val api = "/wp-json/"
        server.route("POST", "${api}jwt-auth/v1/token") { r, _ -> login(r.parts()) }
        server.route("POST", "${api}app/v1/register") { r, _ -> register(r.parts()) }
        server.route("POST", "${api}app/v1/reset_password") { r, _ -> sendResetCode(r.parts().getValue("email")) }
        server.route("POST", "${api}app/v1/check_reset_code") { r, _ -> checkResetCode(r.json()) }
        server.route("PATCH", "${api}app/v1/password") { r, _ -> setPasswordFromCode(r.json()) }
        server.route("GET", "${api}app/v1/profile") { r, _ -> ok(profile(user(r))) }
        server.route("PATCH", "${api}app/v1/profile") { r, _ -> saveProfile(user(r), r.json()) }
        server.route("PATCH", "${api}app/v1/profile/password") { r, _ -> changePassword(user(r), r.json()) }
        server.route("GET", "${api}app/v1/courses/categories") { r, _ -> optionalUser(r); ok(categories) }
        server.route("GET", "${api}app/v1/courses/categories/(\\d+)") { r, p ->
            val user = optionalUser(r)
            ok(courses.values.filter { it.int("category_id") == p[0].toInt() }.map { courseCard(it, user) })
        }
        server.route("GET", "${api}app/v1/courses/(\\d+)") { r, p -> ok(courseInfo(course(p[0].toInt()), optionalUser(r))) }
        server.route("GET", "${api}app/v1/classes") { r, _ -> optionalUser(r).let { u -> ok(classes.values.map { classCard(it, u) }) } }
        server.route("GET", "${api}app/v1/classes/(\\d+)") { r, p -> ok(classInfo(p[0].toInt(), optionalUser(r))) }
        server.route("GET", "${api}app/v1/cart") { r, _ -> ok(cart(user(r))) }
        server.route("POST", "${api}app/v1/cart/(\\d+)") { r, p -> ok(addToCart(user(r), p[0].toInt())) }
        server.route("DELETE", "${api}app/v1/cart/remove") { r, _ -> ok(removeFromCart(user(r), r.json().str("cart_id"))) }
        server.route("POST", "${api}app/v1/promocode") { r, _ -> ok(applyCoupon(user(r), r.parts().getValue("promocode"))) }
        server.route("POST", "${api}app/v1/promocode/clear") { r, _ -> user(r).coupon = null; ok(mapOf("message" to "Купон удалён")) }
        server.route("GET", "${api}app/v1/checkout") { r, _ -> ok(checkout(user(r), r.queryParam("payment_token"))) }
        server.route("GET", "${api}app/v1/payment/check") { r, _ -> ok(checkPayment(user(r), r.queryParam("payment_id"))) }
        server.route("GET", "/payments/([\\w-]+)/confirm") { _, _ ->
            Reply(200, "<html><body><a href=\"checkoutsdk://success\">Подтвердить оплату</a></body></html>", "text/html; charset=utf-8")
        }
        server.route("GET", "${api}app/v1/my/classes") { r, _ -> ok(myProducts(user(r), classes.keys)) }
        server.route("GET", "${api}app/v1/my/courses") { r, _ -> ok(myProducts(user(r), courses.keys)) }
        server.route("GET", "${api}app/v1/my/courses/(\\d+)") { r, p ->
            val (course, opened) = ownedCourse(user(r), p[0].toInt())
            ok(sections(course).flatMap { it.getAsJsonArray("lessons").map { l -> lesson(course, l.asJsonObject, opened) } })
        }
        server.route("GET", "${api}app/v1/my/sectionwise_course/(\\d+)") { r, p ->
            val (course, opened) = ownedCourse(user(r), p[0].toInt())
            ok(sections(course).map { s ->
                mapOf("section_name" to s.str("section_name"),
                    "lessons" to s.getAsJsonArray("lessons").map { lesson(course, it.asJsonObject, opened) })
            })
        }
        server.route("GET", "${api}app/v1/events") { r, _ ->
            optionalUser(r)
            ok(events.values.map { e -> withImages(e).apply { keySet().retainAll(LIST_FIELDS) } })
        }
        server.route("GET", "${api}app/v1/events/(\\d+)") { _, p -> ok(withImages(event(p[0])).apply { remove("form") }) }
        server.route("GET", "${api}app/v1/events/(\\d+)/form") { _, p -> ok(event(p[0]).get("form")) }
        server.route("POST", "${api}app/v1/events/(\\d+)/formp") { r, p ->
            if (event(p[0]).get("hide_registrations_button").asBoolean) throw HttpError(400, "Регистрация закрыта")
            registrations.computeIfAbsent(p[0].toInt()) { ArrayList() }.add(r.json())
            ok(mapOf("message" to "Вы зарегистрированы"))
        }
    }

    // Accounts

    private fun login(parts: Map<String, String>): Reply {
        val user = users[parts["username"]]
        if (user == null || user.password != parts["password"]) throw HttpError(403, "Неверный e-mail или пароль")
        val token = issueToken(user)
        // The user_nicename and user_display_name fields both echo the e-mail here. WordPress
        // fills them from the account's nice name and display name instead.
        return ok(mapOf("token" to token, "user_email" to user.email, "user_nicename" to user.email,
            "user_display_name" to user.email))
    }

    private fun register(parts: Map<String, String>): Reply {
        val email = parts.getValue("email")
        if (parts["password"] != parts["password_confirmation"]) throw HttpError(400, "Пароли не совпадают")
        val user = User(ids.incrementAndGet(), email, parts.getValue("password"))
        if (users.putIfAbsent(email, user) != null) throw HttpError(400, "Этот e-mail уже зарегистрирован")
        return ok(mapOf("id" to user.id.toString(), "email" to email, "jwt" to mapOf("token" to issueToken(user))))
    }

    /**
     * Each token is a random UUID held in the tokens map. It is not a signed JWT with claims, as
     * the WordPress jwt-auth plugin issues, so it is known only to this server object while the
     * map holds it.
     */
    private fun issueToken(user: User) = UUID.randomUUID().toString().also { tokens[it] = user }

    private fun user(r: Request): User = optionalUser(r) ?: throw HttpError(403, "Требуется авторизация")

    /** The signed-in user, or null for a call without a token; an unknown token is refused. */
    private fun optionalUser(r: Request): User? {
        val token = r.header("Authorization")?.removePrefix("Bearer ")?.trim() ?: return null
        return tokens[token] ?: throw HttpError(403, "Сессия истекла")
    }

    private fun profile(user: User) = mapOf("id" to user.id.toString(), "email" to user.email,
        "first_name" to user.firstName, "last_name" to user.lastName, "phone" to user.phone)

    private fun saveProfile(user: User, body: JsonObject): Reply {
        val email = body.str("email")
        if (email != user.email) {
            if (users.putIfAbsent(email, user) != null) throw HttpError(400, "Этот e-mail уже зарегистрирован")
            users.remove(user.email)
            user.email = email
        }
        user.firstName = body.str("first_name")
        user.lastName = body.str("last_name")
        user.phone = body.str("phone")
        return ok(mapOf("message" to "Профиль сохранён"))
    }

    private fun changePassword(user: User, body: JsonObject): Reply {
        if (body.str("current_password") != user.password) throw HttpError(400, "Неверный текущий пароль")
        if (body.str("password") != body.str("password_confirmation")) throw HttpError(400, "Пароли не совпадают")
        user.password = body.str("password")
        return ok(mapOf("message" to "Пароль изменён"))
    }

    private fun sendResetCode(email: String): Reply {
        if (!users.containsKey(email)) throw HttpError(400, "Пользователь с таким e-mail не найден")
        mail[email] = (100000 + Math.floorMod(UUID.randomUUID().hashCode(), 900000)).toString()
        return ok(mapOf("success" to true, "data" to mapOf("status" to "200", "message" to "Код отправлен на $email")))
    }

    private fun checkResetCode(body: JsonObject): Reply {
        if (mail[body.str("email")] != body.str("code")) throw HttpError(400, "Неверный код")
        return ok(mapOf("message" to "Код верный"))
    }

    private fun setPasswordFromCode(body: JsonObject): Reply {
        val email = body.str("email")
        if (mail[email] == null || mail[email] != body.str("code")) throw HttpError(400, "Неверный код")
        users.getValue(email).password = body.str("password")
        mail.remove(email)
        return ok(mapOf("success" to true, "data" to mapOf("status" to "200", "message" to "Пароль изменён")))
    }

    // Catalogue

    private fun course(id: Int) = courses[id] ?: throw HttpError(404, "Курс не найден")

    private fun sections(course: JsonObject): List<JsonObject> = course.getAsJsonArray("sections").map { it.asJsonObject }

    private fun lessonCount(course: JsonObject) = sections(course).sumOf { it.getAsJsonArray("lessons").size() }

    private fun buyers(productId: Int) = users.values.count { u -> u.purchases.any { it.productId == productId } }

    /** When the user came to own the course, directly or through a class that holds it; null if not. */
    private fun ownedSince(user: User?, courseId: Int): LocalDateTime? = user?.purchases?.filter {
        it.productId == courseId || classes[it.productId]?.ints("course_ids")?.contains(courseId) == true
    }?.minOfOrNull { it.date }

    private fun owns(user: User?, productId: Int) =
        if (classes.containsKey(productId)) user?.purchases?.any { it.productId == productId } == true
        else ownedSince(user, productId) != null

    private fun image(product: JsonObject) = server.baseUrl + product.str("image")

    private fun courseCard(c: JsonObject, user: User?) = mapOf("id" to c.int("id"), "image" to image(c),
        "price" to c.str("price"), "title" to c.str("title"), "duration" to c.get("duration"),
        "count_objects" to lessonCount(c), "started_users" to c.int("started_users") + buyers(c.int("id")),
        "has_purchased" to owns(user, c.int("id")))

    private fun courseInfo(c: JsonObject, user: User?) = courseCard(c, user) +
        mapOf("description" to c.str("description"), "instructor" to c.get("instructor"))

    private fun classCard(c: JsonObject, user: User?) = mapOf("id" to c.int("id"), "image" to image(c),
        "price" to c.str("price"), "title" to c.str("title"), "count_objects" to c.ints("course_ids").size,
        "started_users" to c.int("started_users") + buyers(c.int("id")), "has_purchased" to owns(user, c.int("id")))

    private fun classInfo(id: Int, user: User?): Map<String, Any?> {
        val c = classes[id] ?: throw HttpError(404, "Класс не найден")
        return classCard(c, user) + mapOf("regular_price" to c.str("price"), "sale_price" to c.str("price"),
            "duration" to null, "description" to c.str("description"), "instructor" to c.get("instructor"),
            "courses" to c.ints("course_ids").map { mapOf("id" to it.toString(), "title" to course(it).str("title")) })
    }

    // Cart and payment

    private fun product(id: Int) = courses[id] ?: classes[id] ?: throw HttpError(400, "Товар не найден")

    private fun cart(user: User): Map<String, Any?> {
        val items = user.cart.map { (key, id) ->
            val p = product(id)
            val isCourse = courses.containsKey(id)
            mapOf("key" to key, "product_id" to id, "product" to mapOf("image" to image(p), "price" to p.str("price"),
                "title" to p.str("title"), "type" to if (isCourse) "course" else "class",
                "duration" to if (isCourse) p.get("duration") else null,
                "count_objects" to if (isCourse) lessonCount(p) else p.ints("course_ids").size))
        }
        val sum = user.cart.sumOf { product(it.second).str("price").toInt() }
        val discount = (sum * (coupons[user.coupon] ?: 0) / 100.0).roundToInt()
        return mapOf("items" to items, "total" to (sum - discount).toDouble(), "discount" to discount,
            "total_without_discount" to sum.toDouble(), "promocodes" to listOfNotNull(user.coupon))
    }

    private fun addToCart(user: User, id: Int): Map<String, Any?> {
        product(id)
        synchronized(user) {
            if (user.cart.none { it.second == id }) user.cart.add(UUID.randomUUID().toString().take(12) to id)
        }
        return cart(user)
    }

    private fun removeFromCart(user: User, key: String): Map<String, Any?> {
        synchronized(user) { if (!user.cart.removeIf { it.first == key }) throw HttpError(400, "Нет такого товара в корзине") }
        return cart(user)
    }

    private fun applyCoupon(user: User, code: String): Boolean =
        coupons.containsKey(code).also { if (it) user.coupon = code }

    private fun checkout(user: User, paymentToken: String): Map<String, Any?> {
        if (paymentToken.isBlank()) throw HttpError(400, "Нет платёжного токена")
        if (user.cart.isEmpty()) throw HttpError(400, "Корзина пуста")
        val payment = Payment(UUID.randomUUID().toString(), user, user.cart.map { it.second })
        payments[payment.id] = payment
        return mapOf("payment" to mapOf("id" to payment.id, "paid" to false,
            "confirmation" to mapOf("confirmation_url" to "${server.baseUrl}payments/${payment.id}/confirm")))
    }

    private fun checkPayment(user: User, id: String): Map<String, Any?> {
        val payment = payments[id]?.takeIf { it.user == user } ?: throw HttpError(400, "Платёж не найден")
        val paid = id in paidByGateway
        synchronized(user) {
            if (paid && !payment.fulfilled) {
                val now = LocalDateTime.now()
                payment.productIds.forEach { user.purchases.add(Purchase(ids.incrementAndGet(), it, now)) }
                user.cart.removeIf { it.second in payment.productIds }
                user.coupon = null
                payment.fulfilled = true
            }
        }
        return mapOf("id" to id, "paid" to paid)
    }

    // My learning

    private fun myProducts(user: User, kind: Set<Int>) = user.purchases.filter { it.productId in kind }.map {
        val p = product(it.productId)
        mapOf("name" to p.str("title"), "order_product_id" to it.orderId, "real_product_id" to it.productId.toString(),
            "order_id" to it.orderId, "order_date" to it.date.format(day),
            "drip_feed" to (p.get("drip_feed")?.asBoolean ?: false), "sectionwise" to (p.get("sectionwise")?.asBoolean ?: false))
    }

    private fun ownedCourse(user: User, id: Int): Pair<JsonObject, LocalDateTime> =
        course(id) to (ownedSince(user, id) ?: throw HttpError(400, "Курс не куплен"))

    /** A lesson of a drip-fed course opens its open_after_days after the course was bought. */
    private fun lesson(course: JsonObject, l: JsonObject, ownedSince: LocalDateTime): Map<String, Any?> {
        val opens = if (course.get("drip_feed")?.asBoolean == true) ownedSince.plusDays(l.int("open_after_days").toLong())
        else ownedSince
        return mapOf("id" to l.int("id"), "title" to l.str("title"), "video" to l.str("video"),
            "duration" to l.str("duration"), "content" to mapOf("rendered" to l.str("content"), "clean" to l.str("content")),
            "is_opened" to !opens.isAfter(LocalDateTime.now()), "date_open" to opens.format(dateTime))
    }

    private fun withImages(event: JsonObject) = event.deepCopy().apply {
        listOf("banner", "image").forEach { addProperty(it, server.baseUrl + event.str(it)) }
    }

    private fun event(id: String) = events[id.toInt()] ?: throw HttpError(404, "Мероприятие не найдено")

    private companion object {
        val LIST_FIELDS = listOf("id", "title", "banner", "image", "geo", "date", "price")
    }
}

internal fun JsonObject.str(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""
internal fun JsonObject.int(name: String): Int = get(name).asInt
internal fun JsonObject.ints(name: String): List<Int> = getAsJsonArray(name).map(JsonElement::getAsInt)
