/*
 * Holds one Wi-Fi entry; every field is nullable and defaults to null.
 */
package pm.baoviet.office.data.model

data class WifiListItem(
    val name: String? = null,
    val active: Int? = null,
    val id: Int? = null,
    val ssId: String? = null,
    val addressId: Int? = null
)
