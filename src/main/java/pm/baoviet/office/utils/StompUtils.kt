/*
 * Declares an empty class with no members or behavior.
 */
package pm.baoviet.office.utils

class StompUtils
