/*
 * Mutable check-in payload: address, user image, wifi id and name, and x and y location as
 * strings, all starting null.
 */
package pm.baoviet.office.data.model

class CheckinRequest {

    var addressId: Int? = null
    var imageUser: String? = null
    var wifiId: Int? = null
    var wifiName: String? = null
    var xLocation: String? = null
    var yLocation: String? = null
}
