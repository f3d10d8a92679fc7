/*
 * Pairs a name with an integer number; both are immutable and required.
 */
package pm.baoviet.office.data.model

data class BVCombineStatement(
    val name: String,
    val number: Int
)
