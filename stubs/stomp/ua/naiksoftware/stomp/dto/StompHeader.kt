// Stand-in for the STOMP client library's ua.naiksoftware.stomp.dto.StompHeader.
package ua.naiksoftware.stomp.dto

class StompHeader(val key: String, val value: String)
