package pm.baoviet.office.data.model.ui

class TabToTrinh @JvmOverloads constructor(
    var typeToTrinh: Int?,
    title: String?,
    var count: Int? = null
) {
    // The displayed title carries the count in parentheses when one is set
    var title: String? = title
        get() =
            if (count != null) "$field ($count)" else field
}
