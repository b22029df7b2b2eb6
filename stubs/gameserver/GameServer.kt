/*
 * Stand-in for the quiz game's REST server, which this project does not have: a small in-memory
 * server on this machine's loopback interface. It serves the endpoints the app's Retrofit services
 * declare, computes each answer from its state and the request, and reads and writes JSON with the
 * app's own DTO classes. `main` runs it on the port of the DEV base URL (README, "Game server
 * stand-in"); tests start one on a free port and point the app's Retrofit at `url`.
 */
package gameserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

val json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
}

/** An answer: its status and JSON body (none for 204), or other bytes of the given content type. */
class Reply(val status: Int, val body: String?, val bytes: ByteArray? = body?.toByteArray(), val contentType: String = "application/json")

/** A refused request; the body is `{"message": ...}`, the form the app's call adapter reads. */
class Refusal(val status: Int, override val message: String) : Exception(message)

@Serializable
private class ErrorBody(val message: String)

inline fun <reified T> ok(value: T, status: Int = 200) = Reply(status, json.encodeToString(value))

fun noContent() = Reply(204, null)

fun refuse(status: Int, message: String): Nothing = throw Refusal(status, message)

/** One request, as a route's handler sees it. */
class Call(
    val exchange: HttpExchange,
    private val pathParams: Map<String, String>,
    val state: ServerState,
) {
    /** The player whose token signed the call (authorised routes only). */
    lateinit var me: Account

    /** The bearer token the call carries, if any. */
    val token: String? = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")

    val text: String by lazy { exchange.requestBody.readBytes().decodeToString() }

    fun path(name: String): String = pathParams.getValue(name)

    fun query(name: String): String? = exchange.requestURI.rawQuery?.split('&')
        ?.map { it.split('=', limit = 2) }
        ?.firstOrNull { it[0] == name }
        ?.let { URLDecoder.decode(it.getOrElse(1) { "" }, Charsets.UTF_8) }

    inline fun <reified T> body(): T = try {
        json.decodeFromString<T>(text)
    } catch (e: IllegalArgumentException) {
        refuse(400, "Invalid request")
    }
}

private class Route(
    val method: String,
    pattern: String,
    val authorised: Boolean,
    val handler: Call.() -> Reply,
) {
    val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    val regex = Regex("/" + pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))
}

class GameServer(port: Int = 0) {

    val state = ServerState(Seed.load())

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val routes = mutableListOf<Route>()

    /** The base URL the app's Retrofit takes. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        authRoutes()
        playerRoutes()
        reviewRoutes()
        gameRoutes()
        settingsRoutes()
        loginSignupRoutes()
        profileRoutes()
        homeRoutes()
        accountMailRoutes()
        reportRoutes()
        socialRoutes()
        server.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /**
     * Serves [method] on [path] (`v1/player/{playerId}` binds `playerId`). An authorised route
     * answers 401 unless the call carries a live token; the handler then finds its player in `me`.
     */
    fun route(method: String, path: String, authorised: Boolean = true, handler: Call.() -> Reply) {
        routes += Route(method, path, authorised, handler)
    }

    private fun answer(exchange: HttpExchange) {
        val path = URI(exchange.requestURI.rawPath).path
        val reply = try {
            // A literal route wins over one with parameters (v1/player/me before v1/player/{id}).
            val (route, match) = routes.asSequence()
                .filter { it.method == exchange.requestMethod }
                .mapNotNull { route -> route.regex.matchEntire(path)?.let { route to it } }
                .minByOrNull { it.first.names.size }
                ?: refuse(404, "Not found")
            synchronized(state) {
                val call = Call(exchange, route.names.zip(match.groupValues.drop(1)).toMap(), state)
                if (route.authorised) call.me = state.accountOfToken(call.token) ?: refuse(401, "Unauthorized")
                route.handler(call)
            }
        } catch (refusal: Refusal) {
            Reply(refusal.status, json.encodeToString(ErrorBody(refusal.message)))
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, json.encodeToString(ErrorBody("Internal error")))
        }
        val bytes = reply.bytes
        if (bytes != null) exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }
}

/** Runs the stand-in on the port of the DEV base URL (or the port given as the first argument). */
fun main(args: Array<String>) {
    val devUrl = Regex("""name="network_environment_dev_url"[^>]*>([^<]+)<""")
        .find(File("src/main/res/values/core.xml").readText())!!.groupValues[1]
    val server = GameServer(args.firstOrNull()?.toInt() ?: URI(devUrl).port).start()
    println("Game server stand-in on ${server.url} (players: ${server.state.accounts.values.joinToString { it.player.email.orEmpty() }})")
}
