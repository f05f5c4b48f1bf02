// Working replacement for the app's backend (https://backend.example/api/v1/) and for the public
// address look-up: a loopback HTTP server with accounts, codes, tokens and referrals in memory and
// its catalogue in catalogue.json beside it. Codes that would be e-mailed go to an outbox file.
// It grants no paid premium: a purchase it cannot verify with a store is refused.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun main(args: Array<String>) {
    val backend = Backend.start(args.getOrNull(0)?.toInt() ?: 0, File(args.getOrNull(1) ?: "target/backend-outbox.txt"))
    println(backend.baseUrl)
    println("public address look-up: ${backend.ipUrl}, outbox: ${backend.outbox}")
}

class Backend private constructor(private val server: HttpServer, val outbox: File) {
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/api/v1/"
    val ipUrl get() = "http://127.0.0.1:${server.address.port}/ip"

    fun stop() = server.stop(0)

    /** The advertisement `site/advertisements` serves; a test may switch its provider or status. */
    var advertisement: JsonObject
        get() = catalogue.getAsJsonObject("advertisement")
        set(value) = catalogue.add("advertisement", value)

    /** How long each answer waits, in ms: about a network round trip; a test may make the network slow. */
    @Volatile var answerDelay = 20L

    companion object {
        /** Serves on 127.0.0.1:[port] (0 = a free port); e-mailed codes are appended to [outbox]. */
        fun start(port: Int = 0, outbox: File = File("target/backend-outbox.txt")): Backend {
            outbox.absoluteFile.parentFile.mkdirs()
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val backend = Backend(server, outbox)
            // Each answer waits about a network round trip, so replies reach the app as on a phone.
            server.createContext("/") { Thread.sleep(backend.answerDelay); backend.handle(it) }
            server.start()
            return backend
        }
    }

    private class Account(val id: Int, var firstName: String, var lastName: String, var email: String, var password: String?) {
        var phone = ""
        var avatar = ""
        var verified = false
        var provider = ""
        var providerId = ""
        val referCode = (1..8).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[random.nextInt(32)] }.joinToString("")
        var referralCount = 0
        var referStart: Long? = null
        var referTill: Long? = null
    }

    private class Fail(val code: Int, val body: Map<String, Any?>) : Exception()

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val catalogue = JsonParser.parseString(
        Backend::class.java.getResource("catalogue.json")!!.readText()
    ).asJsonObject
    private val secret = ByteArray(32).also { random.nextBytes(it) }
    private val accounts = mutableListOf<Account>()
    private val codes = mutableMapOf<String, String>()
    private val revoked = mutableSetOf<String>()
    /** What was received: install reports, contact messages, transaction requests. */
    val installs = mutableListOf<JsonObject>()
    val messages = mutableListOf<JsonObject>()
    val transactions = mutableListOf<JsonObject>()
    private var lastId = 0

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val (code, answer) = try {
            200 to route(ex)
        } catch (f: Fail) {
            f.code to f.body
        } catch (e: Exception) {
            500 to mapOf("message" to "Server error: $e")
        }
        val bytes = (if (answer is String) answer else gson.toJson(answer)).toByteArray()
        ex.responseHeaders.add("Content-Type", if (answer is String) "text/plain" else "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(ex: HttpExchange): Any {
        val path = ex.requestURI.path.removePrefix("/api/v1/").trimEnd('/')
        val q = (ex.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val raw = ex.requestBody.readBytes()
        val body = if (ex.requestMethod != "POST" || raw.isEmpty() || path == "upload-media") JsonObject()
        else runCatching { JsonParser.parseString(String(raw)).asJsonObject }
            .getOrElse { throw Fail(400, mapOf("message" to "The request body must be a JSON object.")) }
        // GET /ip answers with the caller's address as this loopback server sees it, so it is
        // always a loopback address. A public address look-up service reports the address a
        // request reached it from.
        return when ("${ex.requestMethod} $path") {
            "GET /ip" -> ex.remoteAddress.address.hostAddress
            "POST auth/register" -> register(body)
            "POST auth/register/resend" -> {
                val account = find(body.s("email"))
                check("email" to "This email is already verified.".takeIf { account.verified })
                mail(account.email, "register", "Verify your email")
                ok(null, "A new verification code has been sent to your email.")
            }
            "POST auth/register/verify" -> {
                val account = find(body.s("email"))
                useCode("register", account.email, body.s("code"))
                account.verified = true
                ok(mapOf("token" to token(account, 30)), "Your email has been verified.")
            }
            "POST auth/login" -> login(body)
            "POST auth/oauth/login" -> oauthLogin(body)
            "POST auth/logout" -> {
                user(ex)
                revoked += jwt(ex)
                ok(null, "Logged out successfully.")
            }
            "GET auth/check-authenticate" -> ok(mapOf("token" to token(user(ex), 30), "refresh" to true))
            "POST auth/change-password" -> {
                val account = user(ex)
                check(
                    "current_password" to "The current password is incorrect.".takeIf { account.password != body.s("current_password") },
                    "password" to passwordError(body)
                )
                account.password = body.s("password")
                ok(null, "Your password has been changed.")
            }
            "POST auth/reset/request" -> {
                val account = find(body.s("email"))
                mail(account.email, "reset", "Reset your password")
                ok(mapOf("need_otp_verify" to true), "A password reset code has been sent to your email.")
            }
            "POST auth/reset/verify" -> {
                val account = find(body.s("email"))
                if (codes["reset:${account.email}"] != body.s("code")) check("code" to "The code is invalid.")
                ok(null, "The code is valid.")
            }
            "POST auth/reset/confirm" -> {
                val account = find(body.s("email"))
                check("password" to passwordError(body))
                useCode("reset", account.email, body.s("code"))
                account.password = body.s("password")
                account.verified = true
                ok(null, "Your password has been reset.")
            }
            "POST auth/update" -> {
                val account = user(ex)
                check(
                    "first_name" to "The first name field is required.".takeIf { body.s("first_name").isBlank() },
                    "last_name" to "The last name field is required.".takeIf { body.s("last_name").isBlank() }
                )
                account.firstName = body.s("first_name")
                account.lastName = body.s("last_name")
                if (body.has("phone")) account.phone = body.s("phone")
                body.getAsJsonArray("avatars")?.firstOrNull()?.let { account.avatar = it.asString }
                ok(token(account, 30), "Your profile has been updated.")
            }
            "POST auth/delete-account" -> {
                val account = accounts.find { it.id.toString() == body.s("user_id") }
                    ?: throw Fail(404, mapOf("message" to "Account not found."))
                accounts.remove(account)
                ok(null, "Your account has been deleted.")
            }
            "POST install-app" -> {
                check("device_id" to "The device id field is required.".takeIf { body.s("device_id").isBlank() })
                installs += body
                ok(null, "Installation recorded.")
            }
            "POST upload-media" -> upload(ex, raw)
            "GET my-referral" -> user(ex).let { ok(mapOf("refer_code" to it.referCode, "referral_count" to it.referralCount)) }
            "POST use-referral" -> useReferral(user(ex), body.s("code"))
            "GET connect-virtual-networks" -> ok(page(servers(q), q))
            "GET connect-random-virtual-networks" ->
                ok(listed(networks().filter { it.s("server_type") == "free" }.random()))
            "POST connect-virtual-networks" -> {
                val network = networks().find { it.s("id") == body.s("virtual_network_id") }
                    ?: throw Fail(404, mapOf("message" to "Virtual network not found."))
                if (network.s("server_type") == "paid" && account(ex)?.let { premium(it) } != true)
                    throw Fail(403, mapOf("message" to "This server is for premium users only. Please upgrade your plan."))
                ok(mapOf("need_redirect" to false, "configuration" to network["configuration"]), "Connected.")
            }
            "GET site/advertisements" -> ok(catalogue["advertisement"])
            "GET site/general-settings", "GET site/payment-modes", "GET site/legal-information", "GET site/social-accounts",
            "GET site/faqs", "GET site/one-signals", "GET site/mail-subjects", "GET site/pricing-packages",
            "GET site/promotional-popups" ->
                ok(page(catalogue.getAsJsonArray(path.removePrefix("site/").replace('-', '_')).toList(), q))
            "POST site/contact-us" -> {
                check(
                    "name" to "The name field is required.".takeIf { body.s("name").isBlank() },
                    "email" to "The email must be a valid email address.".takeIf { !isEmail(body.s("email")) },
                    "message" to "The message field is required.".takeIf { body.s("message").isBlank() }
                )
                messages += body
                ok(null, "Thank you for contacting us. We will get back to you soon.")
            }
            "POST transaction/request" -> {
                val account = user(ex)
                check("product_details" to "The product details field is required.".takeIf { body["product_details"]?.isJsonObject != true })
                val id = transactions.size + 1
                transactions += body.deepCopy().apply {
                    addProperty("id", id); addProperty("user_id", account.id); addProperty("state", "pending")
                }
                ok(mapOf("transaction_id" to id.toString()), "Transaction created.")
            }
            "POST transaction/confirm" -> {
                user(ex)
                throw Fail(422, mapOf("message" to "The purchase could not be verified with the store, so no premium was granted."))
            }
            "GET transaction/subscriptions" -> user(ex).let { ok(mapOf("data" to emptyList<Any>())) }
            else -> throw Fail(404, mapOf("message" to "Not found."))
        }
    }

    private fun register(body: JsonObject): Any {
        val email = body.s("email").lowercase()
        check(
            "first_name" to "The first name field is required.".takeIf { body.s("first_name").isBlank() },
            "last_name" to "The last name field is required.".takeIf { body.s("last_name").isBlank() },
            "email" to when {
                !isEmail(email) -> "The email must be a valid email address."
                accounts.any { it.email == email } -> "The email has already been taken."
                else -> null
            },
            "password" to passwordError(body)
        )
        val account = Account(++lastId, body.s("first_name"), body.s("last_name"), email, body.s("password"))
        account.phone = body.s("phone")
        accounts += account
        mail(email, "register", "Verify your email")
        return ok(null, "Registration successful. A verification code has been sent to your email.")
    }

    private fun login(body: JsonObject): Any {
        val account = accounts.find { it.email == body.s("email").lowercase() }
        check("email" to "These credentials do not match our records.".takeIf { account?.password != body.s("password") })
        if (!account!!.verified) {
            mail(account.email, "register", "Verify your email")
            throw Fail(403, mapOf(
                "message" to "Your email is not verified. A verification code has been sent to it.",
                "need_otp_verify" to true,
                "email" to account.email
            ))
        }
        val days = if (body["remember_me"]?.asBoolean == true) 30 else 1
        return ok(mapOf("token" to token(account, days)), "Logged in successfully.")
    }

    private fun oauthLogin(body: JsonObject): Any {
        val provider = body.s("provider")
        val user = body.getAsJsonObject("provider_user") ?: JsonObject()
        check("provider_user" to "The provider user id is required.".takeIf { user.s("id").isBlank() })
        val email = user.s("email").lowercase()
        val account = accounts.find { it.provider == provider && it.providerId == user.s("id") }
            ?: accounts.find { email.isNotBlank() && it.email == email }
            ?: Account(++lastId, user.s("name").substringBefore(" "), user.s("name").substringAfter(" ", ""), email, null)
                .also { accounts += it; it.avatar = user.s("avatar") }
        account.provider = provider
        account.providerId = user.s("id")
        account.verified = true
        return ok(token(account, 30), "Logged in successfully.")
    }

    private fun useReferral(account: Account, code: String): Any {
        val owner = accounts.find { it.referCode.equals(code.trim(), ignoreCase = true) }
        check(
            "code" to when {
                owner == null -> "The referral code is invalid."
                owner === account -> "You cannot use your own referral code."
                account.referStart != null -> "You have already used a referral code."
                else -> null
            }
        )
        owner!!.referralCount++
        account.referStart = System.currentTimeMillis()
        account.referTill = account.referStart!! + DAY
        return ok(token(account, 30), "Referral code applied. You got 1 day premium.")
    }

    private fun upload(ex: HttpExchange, raw: ByteArray): Any {
        user(ex)
        // ISO-8859-1 maps each byte to one char, so the parts can be cut as text and kept exact.
        val boundary = "--" + ex.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')
        val file = String(raw, Charsets.ISO_8859_1).split(boundary).drop(1)
            .map { it.substringBefore("\r\n\r\n") to it.substringAfter("\r\n\r\n").removeSuffix("\r\n") }
            .find { it.first.contains("name=\"file\"") }
        check("file" to "The file field is required.".takeIf { file == null || file.second.isEmpty() })
        val name = UUID.randomUUID().toString() + "." +
            Regex("filename=\"[^\"]*\\.(\\w+)\"").find(file!!.first)?.groupValues?.get(1).orEmpty().ifEmpty { "bin" }
        File(outbox.absoluteFile.parentFile, "backend-uploads").apply { mkdirs() }
            .resolve(name).writeBytes(file.second.toByteArray(Charsets.ISO_8859_1))
        return ok("/uploads/$name", "File uploaded.")
    }

    // Catalogue lists: is_streaming 1/0 keeps streaming or other networks; server_type keeps that type,
    // empty keeps the unpaid ones (free, reward) as the app's free list asks; category is_gaming keeps
    // gaming ones; search looks in server, country and state names. Servers left empty are dropped.
    private fun networks() = catalogue.getAsJsonArray("servers").flatMap { it.asJsonObject.getAsJsonArray("virtual_networks") }
        .map { it.asJsonObject }

    private fun servers(q: Map<String, String>) = catalogue.getAsJsonArray("servers").map { it.asJsonObject }.mapNotNull { server ->
        val search = q["search"].orEmpty().lowercase()
        val networks = server.getAsJsonArray("virtual_networks").map { it.asJsonObject }.filter { n ->
            (q["is_streaming"].isNullOrEmpty() || n["is_streaming"].asBoolean == (q["is_streaming"] == "1")) &&
                (if (q["server_type"].isNullOrEmpty()) n.s("server_type") != "paid" else n.s("server_type") == q["server_type"]) &&
                (q["vpn_type"].isNullOrEmpty() || n.getAsJsonObject("configuration").s("type") == q["vpn_type"]) &&
                (q["category"] != "is_gaming" || n["is_gaming"].asBoolean) &&
                (search.isEmpty() || listOf(server.s("name"), n.getAsJsonObject("country").s("name"),
                    n.getAsJsonObject("state")?.s("name").orEmpty()).any { search in it.lowercase() })
        }
        if (networks.isEmpty()) null
        else server.deepCopy().apply { add("virtual_networks", JsonArray().apply { networks.forEach { add(listed(it)) } }) }
    }

    private fun listed(network: JsonObject) = network.deepCopy().apply { remove("configuration") }

    private fun page(items: List<JsonElement>, q: Map<String, String>): Map<String, Any?> {
        val size = (q["offset"]?.toIntOrNull() ?: 10).coerceAtLeast(1)
        val last = maxOf(1, (items.size + size - 1) / size)
        val current = (q["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val from = (current - 1) * size
        return mapOf(
            "data" to items.drop(from).take(size), "current_page" to current, "last_page" to last, "per_page" to size,
            "from" to if (from < items.size) from + 1 else null, "to" to minOf(items.size, from + size).takeIf { from < items.size },
            "total" to items.size
        )
    }

    // Accounts, codes and tokens.
    private fun find(email: String) = accounts.find { it.email == email.lowercase() }
        ?: throw Fail(422, mapOf("message" to "We can't find a user with that email address.",
            "errors" to mapOf("email" to listOf("We can't find a user with that email address."))))

    private fun mail(email: String, kind: String, subject: String) {
        val code = "%06d".format(random.nextInt(1_000_000))
        codes["$kind:$email"] = code
        outbox.appendText("${date(System.currentTimeMillis())} to=$email subject=\"$subject\" code=$code\n")
    }

    private fun useCode(kind: String, email: String, code: String) {
        if (codes["$kind:$email"] != code) check("code" to "The code is invalid.")
        codes.remove("$kind:$email")
    }

    private fun passwordError(body: JsonObject) = when {
        body.s("password").length < 6 -> "The password must be at least 6 characters."
        body.s("password") != body.s("password_confirmation") -> "The password confirmation does not match."
        else -> null
    }

    private fun premium(account: Account) = (account.referTill ?: 0) > System.currentTimeMillis()

    private fun token(account: Account, days: Int): String {
        val now = System.currentTimeMillis() / 1000
        val claims = mutableMapOf<String, Any?>(
            "id" to account.id, "first_name" to account.firstName, "last_name" to account.lastName,
            "email" to account.email, "phone" to account.phone, "avatars" to account.avatar,
            "iat" to now, "exp" to now + days * 86400L
        )
        account.referTill?.let {
            claims["refer"] = mapOf("is_referred" to true, "validate_start" to date(account.referStart!!), "validate_till" to date(it))
        }
        val signed = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64(gson.toJson(claims).toByteArray())
        return "Bearer $signed.${sign(signed)}"
    }

    private fun jwt(ex: HttpExchange) = ex.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ").trim()

    /** The account of a valid token: signed here, not expired, not logged out, account still there. */
    private fun account(ex: HttpExchange): Account? {
        val jwt = jwt(ex)
        val parts = jwt.split(".")
        if (parts.size != 3 || jwt in revoked ||
            !MessageDigest.isEqual(sign("${parts[0]}.${parts[1]}").toByteArray(), parts[2].toByteArray())
        ) return null
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        if (claims["exp"].asLong < System.currentTimeMillis() / 1000) return null
        return accounts.find { it.id == claims["id"].asInt }
    }

    private fun user(ex: HttpExchange) = account(ex) ?: throw Fail(401, mapOf("message" to "Unauthenticated."))

    private fun sign(text: String) = b64(Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(secret, "HmacSHA256"))
        doFinal(text.toByteArray())
    })

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    // Answers: success envelope, and 422 with the message and each failing field's key.
    private fun ok(data: Any?, message: String? = null) =
        mapOf("status" to "success", "statusCode" to 200, "message" to message, "data" to data)

    private fun check(vararg fields: Pair<String, String?>) {
        val failed = fields.filter { it.second != null }
        if (failed.isNotEmpty()) throw Fail(422, mapOf(
            "message" to failed[0].second,
            "errors" to failed.associate { it.first to listOf(it.second) }
        ))
    }

    private fun isEmail(text: String) = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(text)

    private fun JsonObject.s(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

    private fun date(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(millis))
}

private val random = SecureRandom()
private const val DAY = 86_400_000L
