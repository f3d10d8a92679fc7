/*
 * Marker interface with no members, implemented by AppDbHelper.
 */
package pm.baoviet.office.data.local.db

interface DbHelper
