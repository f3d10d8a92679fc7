/*
 * Implements DbHelper without adding any members of its own.
 */
package pm.baoviet.office.data.local.db

class AppDbHelper : DbHelper
