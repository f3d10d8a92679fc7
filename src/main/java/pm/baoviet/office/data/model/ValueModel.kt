package pm.baoviet.office.data.model

/**
 * One spinner entry: the title shown and the key sent to the server.
 */
data class ValueModel(
    var title: String? = null,
    var key: String? = null
)
