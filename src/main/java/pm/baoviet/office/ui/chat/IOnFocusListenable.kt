/*
 * Declares one callback through which an implementer receives window focus changes.
 */
package pm.baoviet.office.ui.chat

interface IOnFocusListenable {
    fun onWindowFocusChanged(hasFocus: Boolean)
}
