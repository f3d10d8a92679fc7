/*
 * Holds one page of location entries, with its page number, size, totals and first or last flags.
 */
package pm.baoviet.office.data.model

class DataLocation {
    val content: List<InforLocation>? = null
    val pageable: Pageable? = null
    val totalPages: Int? = null
    val last: Boolean? = null
    val totalElements: Int? = null
    val size: Int? = null
    val number: Int? = null
    val sort: Sort? = null
    val numberOfElements: Int? = null
    val first: Boolean? = null
}
