/*
 * An RxJava Function that maps each CharSequence to its String form.
 */
package pm.baoviet.office.ui.statement.exchange

import io.reactivex.functions.Function

internal object ChatRoomFragmentOnViewListenerClosure4 : Function<CharSequence, String> {
    override fun apply(it: CharSequence): String {
        return it.toString()
    }
}
