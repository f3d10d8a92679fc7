/*
 * A named item with an optional parentIds map; the two-argument constructor starts the map empty,
 * not null.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

class MultiItem(@Expose var id: Int, @Expose var name: String, @Expose var parentIds: Map<Int, Int>?) {
    constructor(id: Int, name: String) : this(id, name, LinkedHashMap())
}
