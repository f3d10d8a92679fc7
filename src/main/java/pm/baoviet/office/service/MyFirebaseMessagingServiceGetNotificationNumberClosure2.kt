/*
 * An Rx error handler that prints the throwable's stack trace, then disposes the shared
 * CompositeDisposable, which cancels all of its subscriptions.
 */
package pm.baoviet.office.service

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

internal class MyFirebaseMessagingServiceGetNotificationNumberClosure2(private val compositeDisposable: CompositeDisposable): Consumer<Throwable> {

      override fun accept(e: Throwable) {
        e.printStackTrace()
        compositeDisposable.dispose()
      }
    }
