// Stand-in for the app's own backend, which is not part of this project: a small working server
// for every endpoint that ApiService calls, answering in the shapes of the app's data classes. It
// runs in-process (JDK HttpServer) on this machine and points RetrofitInstance's base-URL setting,
// the system property upscquiz.baseUrl, at itself. Users and one-time codes live in memory; the
// facts come from year-facts.tsv beside this folder. A one-time code is printed on the console,
// which stands in for the mail that would carry it.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quarozo.upscquiz.data.retrofit.ErrorData
import com.quarozo.upscquiz.data.retrofit.ErrorResponse
import com.quarozo.upscquiz.features.auth.data.ForgotPasswordResponse
import com.quarozo.upscquiz.features.auth.data.ForgotPasswordResponseData
import com.quarozo.upscquiz.features.auth.data.LoginData
import com.quarozo.upscquiz.features.auth.data.LoginResponse
import com.quarozo.upscquiz.features.auth.data.LoginUser
import com.quarozo.upscquiz.features.auth.data.SendOTPResponse
import com.quarozo.upscquiz.features.auth.data.SendOTPResponseData
import com.quarozo.upscquiz.features.auth.data.SignupData
import com.quarozo.upscquiz.features.auth.data.SignupResponse
import com.quarozo.upscquiz.features.auth.data.User
import com.quarozo.upscquiz.features.home.data.DailyFactData
import com.quarozo.upscquiz.features.home.data.DashboardData
import com.quarozo.upscquiz.features.home.data.DashboardResponse
import com.quarozo.upscquiz.features.home.data.GetYearsResponse
import com.quarozo.upscquiz.features.home.data.GetYearsResponseData
import com.quarozo.upscquiz.features.home.data.GetYearsResponseLearningMode
import com.quarozo.upscquiz.features.home.data.GetYearsResponseLearningModeData
import com.quarozo.upscquiz.features.quiz.data.YearModel
import com.quarozo.upscquiz.features.quiz.data.YearQuestionModel
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.util.UUID

object StubBackend {
    private class BadRequest(val info: String) : Exception(info)

    private val gson = Gson()
    private val random = SecureRandom()
    private var server: HttpServer? = null
    private val users = mutableMapOf<String, User>()
    private val codes = mutableMapOf<String, String>()
    private val facts: List<YearModel> by lazy {
        StubBackend::class.java.getResourceAsStream("/year-facts.tsv")!!.bufferedReader().readLines()
            .filter { it.isNotBlank() }
            .mapIndexed { i, line -> line.split('\t', limit = 2).let { YearModel("%024x".format(i + 1), it[1], it[0].toInt()) } }
    }

    /**
     * Starts the server once, on the port that upscquiz.baseUrl names or else a free one, points
     * the setting at it and answers its base URL.
     */
    @Synchronized
    fun start(): String {
        if (server == null) {
            val port = System.getProperty("upscquiz.baseUrl")?.let { URI(it).port.coerceAtLeast(0) } ?: 0
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
                createContext("/") { exchange -> handle(exchange) }
                start()
            }
            System.setProperty("upscquiz.baseUrl", "http://localhost:${server!!.address.port}/")
        }
        return System.getProperty("upscquiz.baseUrl")
    }

    /** Stops answering, as an unreachable backend would, until the next start(). */
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The last one-time code sent to this email, as its mail would show it. */
    @Synchronized
    fun sentCode(email: String): String? = codes[email]

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val (status, reply) = try {
            200 to route(exchange.requestMethod, exchange.requestURI, exchange.requestBody.reader().readText())
        } catch (e: BadRequest) {
            400 to ErrorResponse(400, "Bad Request", ErrorData(e.info))
        } catch (e: NoSuchElementException) {
            404 to ErrorResponse(404, "Not Found", ErrorData("No such endpoint"))
        }
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, uri: URI, body: String): Any {
        val query = uri.rawQuery.orEmpty().split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
        val json = if (method == "POST") runCatching { gson.fromJson(body, JsonObject::class.java) }.getOrNull() ?: JsonObject() else JsonObject()
        fun field(name: String) = json.get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        fun number(name: String) = query[name]?.toIntOrNull()?.takeIf { it >= 1 } ?: throw BadRequest("$name must be a whole number from 1")
        return when ("$method ${uri.path}") {
            "POST /api/v1/auth/otp" -> sendOtp(field("email"), field("type"))
            "POST /api/v1/auth/signup" -> signup(field("email"), field("password"), field("code"))
            "POST /api/v1/auth/login" -> login(field("email"), field("password"))
            "POST /api/v1/auth/forgot-password" -> forgotPassword(field("email"))
            "POST /api/v1/auth/google" -> google(field("email"), field("uid"))
            "GET /api/v2/year-facts" -> GetYearsResponse(200, "OK", GetYearsResponseData(questions(number("count"))))
            "GET /api/v1/year-facts" -> GetYearsResponseLearningMode(200, "OK",
                GetYearsResponseLearningModeData(facts.drop((number("page") - 1) * 10).take(10)))
            "GET /api/v1/year-dashboard" -> facts[(LocalDate.now().toEpochDay() % facts.size).toInt()].let {
                DashboardResponse(200, "OK", DashboardData(DailyFactData(it.fact, it.year)))
            }
            else -> throw NoSuchElementException()
        }
    }

    private fun sendOtp(email: String, type: String): SendOTPResponse {
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw BadRequest("Please enter a valid email address")
        val code = "%06d".format(random.nextInt(1_000_000))
        codes[email] = code
        println("StubBackend mail to $email: your one-time code for $type is $code")
        return SendOTPResponse(200, "OK", SendOTPResponseData("A one-time code was sent to $email"))
    }

    private fun signup(email: String, password: String, code: String): SignupResponse {
        if (email in users) throw BadRequest("An account with this email already exists")
        if (code.isEmpty() || codes[email] != code) throw BadRequest("The code is wrong or has expired")
        codes.remove(email)
        return SignupResponse(200, "OK", SignupData("Signed up", newUser(email, UUID.randomUUID().toString(), hash(password))))
    }

    private fun login(email: String, password: String): LoginResponse {
        val user = users[email]?.takeIf { it.password == hash(password) } ?: throw BadRequest("Invalid email or password")
        val active = user.copy(lastActive = System.currentTimeMillis()).also { users[email] = it }
        return LoginResponse(200, "OK", LoginData("Logged in", with(active) {
            LoginUser(_id, uid, __v, attemptCount, correctCount, createdAt, email, lastActive, password, points, username, authToken)
        }))
    }

    private fun forgotPassword(email: String): ForgotPasswordResponse {
        if (email !in users) throw BadRequest("No account with this email")
        return ForgotPasswordResponse(200, "OK", ForgotPasswordResponseData("Password reset instructions were sent to $email"))
    }

    private fun google(email: String, uid: String): SignupResponse {
        if (email.isEmpty()) throw BadRequest("Please enter a valid email address")
        val user = users[email] ?: newUser(email, uid, "")
        return SignupResponse(200, "OK", SignupData("Signed in with Google", user))
    }

    private fun newUser(email: String, uid: String, passwordHash: String): User {
        val now = System.currentTimeMillis()
        return User(UUID.randomUUID().toString().replace("-", "").take(24), uid, 0, 0, 0, now, email, now,
            passwordHash, 0, email.substringBefore('@'), UUID.randomUUID().toString()).also { users[email] = it }
    }

    private fun hash(password: String) =
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }

    /** count facts drawn at random, each with four distinct years in random order, one of them right. */
    private fun questions(count: Int): List<YearQuestionModel> = facts.shuffled(random).take(count).map { fact ->
        val options = mutableSetOf(fact.year)
        while (options.size < 4) options += fact.year + (random.nextInt(61) - 30)
        YearQuestionModel(fact._id, fact.fact, options.shuffled(random), fact.year)
    }
}
