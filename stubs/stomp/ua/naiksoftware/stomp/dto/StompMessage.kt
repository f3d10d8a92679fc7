// Stand-in for the STOMP client library's ua.naiksoftware.stomp.dto.StompMessage: one STOMP 1.2
// frame, and its text form.
package ua.naiksoftware.stomp.dto

class StompMessage(val stompCommand: String, val stompHeaders: List<StompHeader>, val payload: String?) {

    fun findHeader(key: String): String? = stompHeaders.firstOrNull { it.key == key }?.value

    /** The frame as sent: command, headers (escaped but in CONNECT), blank line, body, NUL. */
    fun compile(): String {
        val escape = stompCommand != "CONNECT"
        val text = StringBuilder(stompCommand).append('\n')
        for (header in stompHeaders) {
            text.append(if (escape) escape(header.key) else header.key).append(':')
                .append(if (escape) escape(header.value) else header.value).append('\n')
        }
        return text.append('\n').append(payload.orEmpty()).append('\u0000').toString()
    }

    companion object {

        /** A received frame; null for a heart-beat (blank) one. */
        fun from(frame: String): StompMessage? {
            val text = frame.replace("\r\n", "\n").trimStart('\n')
            if (text.isEmpty()) return null
            val headerEnd = text.indexOf("\n\n").let { if (it < 0) text.length else it }
            val lines = text.substring(0, headerEnd).split('\n')
            val escaped = lines[0] != "CONNECTED"
            val headers = lines.drop(1).filter { ':' in it }.map {
                val key = it.substringBefore(':')
                val value = it.substringAfter(':')
                if (escaped) StompHeader(unescape(key), unescape(value)) else StompHeader(key, value)
            }
            val body = if (headerEnd + 2 <= text.length) text.substring(headerEnd + 2).substringBefore('\u0000') else ""
            return StompMessage(lines[0], headers, body)
        }

        private fun escape(text: String) =
            text.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c")

        private fun unescape(text: String): String {
            val out = StringBuilder()
            var i = 0
            while (i < text.length) {
                if (text[i] == '\\' && i + 1 < text.length) {
                    out.append(when (text[i + 1]) { 'r' -> '\r'; 'n' -> '\n'; 'c' -> ':'; else -> text[i + 1] })
                    i += 2
                } else {
                    out.append(text[i++])
                }
            }
            return out.toString()
        }
    }
}
