// Stand-in for the STOMP client library's ua.naiksoftware.stomp.StompClient: a small STOMP 1.2
// client over an OkHttp WebSocket (CONNECT, SUBSCRIBE, UNSUBSCRIBE, SEND, MESSAGE, DISCONNECT),
// whose URL goes through the portal.url setting like the HTTP requests.
package ua.naiksoftware.stomp

import com.androidnetworking.internal.PortalUrl
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ua.naiksoftware.stomp.dto.LifecycleEvent
import ua.naiksoftware.stomp.dto.StompHeader
import ua.naiksoftware.stomp.dto.StompMessage

class StompClient internal constructor(private val uri: String) {

    private val lifecycleEvents = PublishProcessor.create<LifecycleEvent>().toSerialized()
    private val messages = PublishProcessor.create<StompMessage>().toSerialized()
    private val connected = BehaviorSubject.createDefault(false)
    /** Subscription id -> destination, sent again on every connection. */
    private val subscriptions = LinkedHashMap<String, String>()
    private val nextId = AtomicInteger()
    private var webSocket: WebSocket? = null
    private var connectHeaders: List<StompHeader> = emptyList()
    private var clientHeartbeat = 0
    private var heartbeats: Disposable? = null

    /** Offers to send a heart-beat every [ms] milliseconds (0: none). */
    fun withClientHeartbeat(ms: Int): StompClient {
        clientHeartbeat = ms
        return this
    }

    fun lifecycle(): Flowable<LifecycleEvent> = lifecycleEvents.onBackpressureBuffer()

    fun connect() = connect(null)

    /** Opens the WebSocket (OPENED), then sends CONNECT with [headers] added; does nothing while one is open. */
    @Synchronized
    fun connect(headers: List<StompHeader>?) {
        if (webSocket != null) return
        connectHeaders = headers.orEmpty()
        // The URL is first passed through PortalUrl.rewrite; the library's client connects to the
        // URI as given.
        webSocket = client.newWebSocket(Request.Builder().url(PortalUrl.rewrite(uri)).build(), Listener())
    }

    fun reconnect() {
        disconnect()
        connect(connectHeaders)
    }

    /** Sends DISCONNECT and closes the WebSocket (CLOSED); does nothing when none is open. */
    @Synchronized
    fun disconnect() {
        val socket = webSocket ?: return
        if (connected.value == true) socket.send(StompMessage("DISCONNECT", emptyList(), null).compile())
        socket.close(1000, null)
        closed(null)
    }

    /**
     * The MESSAGE frames of [destinationPath]: subscribing sends SUBSCRIBE (now, or once connected,
     * and again after each reconnection); cancelling sends UNSUBSCRIBE.
     */
    fun topic(destinationPath: String): Flowable<StompMessage> = Flowable.defer {
        // Each subscriber gets its own id and SUBSCRIBE frame, matched by subscription header; the
        // library shares one stream per destination, so repeat subscribers send no new SUBSCRIBE.
        val id = nextId.incrementAndGet().toString()
        synchronized(this) {
            subscriptions[id] = destinationPath
            if (connected.value == true) webSocket?.send(subscribeFrame(id, destinationPath))
        }
        messages.filter { it.findHeader("subscription") == id }.doOnCancel {
            synchronized(this) {
                subscriptions.remove(id)
                if (connected.value == true) {
                    webSocket?.send(StompMessage("UNSUBSCRIBE", listOf(StompHeader("id", id)), null).compile())
                }
            }
        }
    }.onBackpressureBuffer()

    /** A SEND of [data] to [destination], once connected. */
    fun send(destination: String, data: String?): Completable =
        send(StompMessage("SEND", listOf(StompHeader("destination", destination)), data))

    /** Sends the frame once connected; fails if the WebSocket is gone by then. */
    fun send(stompMessage: StompMessage): Completable =
        connected.filter { it }.firstElement().ignoreElement().andThen(Completable.fromAction {
            val socket = synchronized(this) { webSocket }
            check(socket != null && socket.send(stompMessage.compile())) { "STOMP connection to $uri is closed" }
        })

    private fun subscribeFrame(id: String, destination: String) =
        StompMessage("SUBSCRIBE", listOf(StompHeader("id", id), StompHeader("destination", destination)), null).compile()

    /** Called holding the lock: forgets the socket and tells of its end. */
    private fun closed(error: Throwable?) {
        webSocket = null
        heartbeats?.dispose()
        connected.onNext(false)
        lifecycleEvents.onNext(
            if (error == null) LifecycleEvent(LifecycleEvent.Type.CLOSED) else LifecycleEvent(LifecycleEvent.Type.ERROR, error)
        )
    }

    private inner class Listener : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            lifecycleEvents.onNext(LifecycleEvent(LifecycleEvent.Type.OPENED))
            // The server part of heart-beat is always 0, so no server beats are asked for or
            // watched; the library also offers withServerHeartbeat and reports a silent server.
            val headers = listOf(
                StompHeader("accept-version", "1.1,1.2"),
                StompHeader("host", webSocket.request().url().host()),
                StompHeader("heart-beat", "$clientHeartbeat,0")
            ) + connectHeaders
            webSocket.send(StompMessage("CONNECT", headers, null).compile())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = StompMessage.from(text) ?: return
            when (frame.stompCommand) {
                "CONNECTED" -> synchronized(this@StompClient) {
                    if (webSocket !== this@StompClient.webSocket) return
                    startHeartbeats(webSocket, frame.findHeader("heart-beat"))
                    connected.onNext(true)
                    subscriptions.forEach { (id, destination) -> webSocket.send(subscribeFrame(id, destination)) }
                }
                "MESSAGE" -> messages.onNext(frame)
                "ERROR" -> lifecycleEvents.onNext(
                    LifecycleEvent(LifecycleEvent.Type.ERROR, IllegalStateException(frame.findHeader("message") ?: frame.payload))
                )
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this@StompClient) {
                if (webSocket === this@StompClient.webSocket) closed(null)
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(this@StompClient) {
                if (webSocket === this@StompClient.webSocket) closed(t)
            }
        }

        /** Client heart-beats every max(ours, what the server wants), when both sides want them. */
        private fun startHeartbeats(webSocket: WebSocket, serverHeartbeat: String?) {
            val wanted = serverHeartbeat?.split(',')?.getOrNull(1)?.trim()?.toLongOrNull() ?: 0
            if (clientHeartbeat <= 0 || wanted <= 0) return
            val period = maxOf(clientHeartbeat.toLong(), wanted)
            heartbeats = Flowable.interval(period, period, TimeUnit.MILLISECONDS).subscribe { webSocket.send("\n") }
        }
    }

    private companion object {
        val client = OkHttpClient()
    }
}
