/*
 * A Function0 singleton whose every invocation returns a new, empty HashMap of SimpleDateFormat
 * keyed by String.
 */
package pm.baoviet.office.utils

import java.text.SimpleDateFormat
import java.util.HashMap

internal object DateTimeUtilCacheDateFormatClosure2 : Function0<HashMap<String, SimpleDateFormat>>{
    override fun invoke(): HashMap<String, SimpleDateFormat> {
        return HashMap()
    }
}
