// Stand-in chat server: serves the REST API (JSON under /api/), the file store (/files/), the push channel
// (/api/push) and the chat socket (WebSocket upgrade at /socket?token=…) on one loopback port, keeping everything
// in memory (ChatStore). `main` starts it: `ChatServer PORT [user:password …]`.
package com.pribelia.stubs

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class ChatServer(private val log: (String) -> Unit = { println("[chat-server] $it") }) {
    val store = ChatStore(log)
    private val server = MockWebServer()

    /** Base address of the running server, e.g. `http://127.0.0.1:8080/`. */
    val url: String get() = server.url("/").toString()

    /** Starts on [port] of the loopback interface (0 picks a free one). */
    fun start(port: Int = 0): ChatServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The server keeps no request log: drop what it recorded.
                while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) Unit
                return route(request)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        store.baseUrl = url
        log("listening on $url")
        return this
    }

    fun stop() = server.shutdown()

    private fun ok(data: JsonElement) = MockResponse().setHeader("Content-Type", "application/json")
        .setBody(obj("data" to data).toString())

    private fun route(r: RecordedRequest): MockResponse {
        val url = r.requestUrl ?: return MockResponse().setResponseCode(400)
        val path = url.encodedPath
        val token = r.getHeader("Authorization")?.removePrefix("Bearer ")?.trim() ?: url.queryParameter("token")
        return try {
            if (path == "/socket") {
                val uid = synchronized(store) { store.uidOf(token) }
                return MockResponse().withWebSocketUpgrade(SocketSession(store, uid, UUID.randomUUID().toString()))
            }
            if (path.startsWith("/files/") && r.method == "GET") {
                val (name, bytes) = synchronized(store) { store.file(path.split('/')[2]) } ?: throw ApiError(404, "no such file")
                return MockResponse().setHeader("Content-Disposition", "attachment; filename=\"$name\"").setBody(Buffer().write(bytes))
            }
            if (path == "/files") {
                val bytes = r.body.readByteArray()
                return synchronized(store) { store.uidOf(token); ok(store.putFile(url.queryParameter("name") ?: "file", bytes)) }
            }
            val body = if (r.method == "GET") obj() else parse(r.body.readUtf8()).asObj()
            synchronized(store) { ok(api(r.method ?: "GET", path.removePrefix("/api/"), body, token, url)) }
        } catch (e: ApiError) {
            MockResponse().setResponseCode(e.code).setHeader("Content-Type", "application/json")
                .setBody(obj("error" to e.message, "code" to e.code).toString())
        }
    }

    /** The REST routes; everything but sign-in needs the session token. */
    private fun api(method: String, path: String, b: com.google.gson.JsonObject, token: String?, url: okhttp3.HttpUrl): JsonElement {
        when (path) {
            "auth/login", "auth/resend" -> return store.requestOtp(b.str("phone").orEmpty())
            "auth/otp" -> return store.confirmOtp(b.str("phone").orEmpty(), b.str("otp").orEmpty())
            "auth/password" -> return store.passwordLogin(b.str("username").orEmpty(), b.str("password").orEmpty())
            "app/version" -> return obj("lastVersion" to (store.appVersion.isBlank() || store.appVersion == url.queryParameter("version")),
                "forceUpdate" to false)
        }
        val uid = store.uidOf(token)
        val q = { k: String -> url.queryParameter(k) }
        return when (path) {
            "auth/logout" -> { store.logout(token); JsonPrimitive(true) }
            "profile" -> if (method == "GET") store.users[uid]!! else store.updateProfile(uid, b)
            "users" -> store.usersByIds(q("ids").orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() })
            "users/search" -> store.searchUsers(uid, q("q").orEmpty())
            "referral" -> if (method == "GET") store.referralState(uid) else json(store.applyReferral(uid, b.str("code").orEmpty()))
            "contacts" -> store.contacts(uid, q("page")?.toIntOrNull() ?: 0, q("size")?.toIntOrNull() ?: 1000)
            "contacts/sync" -> store.syncContacts(uid, b.strings("phones"))
            "contacts/add" -> store.addContact(uid, b.str("phone"), b.str("username"))
            "contacts/remove" -> json(store.removeContacts(uid, b.strings("keys")))
            "groups" -> store.getGroup(uid, q("id"))
            "calllogs" -> store.callLogs(uid)
            "stickers" -> store.stickerCategories()
            "stickers/mine" -> if (method == "GET") store.myStickers(uid) else json(store.setSticker(uid, b.str("id").orEmpty(), b.bool("add") ?: true))
            "backgrounds" -> store.backgrounds()
            "push/register" -> { store.registerPush(uid, b.str("token")); JsonPrimitive(true) }
            "push" -> store.takePushes(uid)
            else -> throw ApiError(404, "no route $method /api/$path")
        }
    }

    companion object {
        /** `ChatServer PORT [user:password …]`: serves on 127.0.0.1:PORT with the given password accounts. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: error("usage: ChatServer PORT [user:password ...]")
            val server = ChatServer().start(port)
            args.drop(1).forEach { a -> server.store.addAccount(a.substringBefore(':'), a.substringAfter(':')) }
            Thread.currentThread().join()
        }
    }
}
