package pm.baoviet.office.utils

object Constants {
    const val DEFAULT_PAGE_SIZE = 20
}
