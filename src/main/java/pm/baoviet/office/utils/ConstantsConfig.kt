/*
 * Two integer codes carried in that extra, telling creation from a draft.
 */
package pm.baoviet.office.utils

/**
 * Values of the create-statement screen's ACTION_STATEMENT extra.
 */
object ConstantsConfig {
    const val STATEMENT_CREATE = 2

    const val STATEMENT_DRAFT = 3
}
