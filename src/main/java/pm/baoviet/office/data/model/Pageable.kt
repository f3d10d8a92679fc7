/*
 * Carries paging state: page size and number, sort order, and paged and unpaged flags.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

class Pageable
(
    @Expose
    var sort: Sort, @Expose
    var pageSize: Int, @Expose
    var pageNumber: Int, @Expose
    var paged: Boolean, @Expose
    var unpaged: Boolean
)
