// Stand-in for the STOMP client library's ua.naiksoftware.stomp.dto.LifecycleEvent: what happened
// to the WebSocket.
package ua.naiksoftware.stomp.dto

class LifecycleEvent(val type: Type, val exception: Throwable? = null) {

    /**
     * No FAILED_SERVER_HEARTBEAT type here, unlike the library.
     */
    enum class Type {
        OPENED,
        CLOSED,
        ERROR
    }
}
