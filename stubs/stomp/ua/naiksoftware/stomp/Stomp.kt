// Stand-in for the STOMP client library's ua.naiksoftware.stomp.Stomp: makes a client for a
// WebSocket URL.
package ua.naiksoftware.stomp

object Stomp {

    /**
     * Only OKHTTP here; the library also offers JWS.
     */
    enum class ConnectionProvider {
        OKHTTP
    }

    /** Nothing is opened until [StompClient.connect]. */
    fun over(connectionProvider: ConnectionProvider, uri: String): StompClient = StompClient(uri)
}
