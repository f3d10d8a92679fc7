/*
 * Holds a login number and passcode as two nullable mutable fields.
 */
package pm.baoviet.office.data.model

class HeaderSocket {
    var login: Long? = null
    var passcode: String? = null
}
