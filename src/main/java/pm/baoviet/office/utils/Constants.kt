/*
 * Shared constants: the default page size for paged lists, notification kind strings, and one
 * process-wide mutable flag.
 */
package pm.baoviet.office.utils

object Constants {
    const val DEFAULT_PAGE_SIZE = 20

    /** Notification kinds a cached notification can carry. */
    const val PROPOSAL = "PROPOSAL"
    const val DOCUMENT = "DOCUMENT"
    const val CHECK_IN = "CHECK_IN"

    /** Whether training statements received are opened for approval; off until set. */
    var isApproveToTrinhDenDaoTao = false
}
