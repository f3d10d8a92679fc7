/*
 * Declares an empty class with no members, so an instance holds no data.
 */
package pm.baoviet.office.data.model.response

class ResponseNoti
