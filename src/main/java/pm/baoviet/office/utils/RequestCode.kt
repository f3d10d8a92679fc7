/*
 * Holds request codes for activity results. Every value is distinct, so a result handler can tell
 * which request returned.
 */
package pm.baoviet.office.utils

object RequestCode {
    const val REQ_DETAIL_TASK = 1001
    const val REQ_CREATE_PASSWORD = 1002
    const val REQ_UPDATE_INFO = 1003
    const val REQ_TAKE_PHOTO_BY_CAMERA = 1004
    const val REQ_TAKE_PHOTO_BY_GALLERY = 1005
    const val REQ_TAKE_DOCUMENT = 1006
    const val REQ_TAKE_FILE_FROM_DRIVER = 1007
    const val REQ_ACCOUNT_INFO = 1009
    const val REQ_CREATE_UPDATE_STATEMENT = 1010
    const val REQ_ON_LOCATION = 1011
    const val REQ_APPREVE_LEAVE = 1012

}
