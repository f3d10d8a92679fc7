/*
 * Prints the failure, then disposes the CompositeDisposable it was given, so every subscription
 * added to it stops and any later additions are disposed at once.
 */
package pm.baoviet.office.service

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

internal class MyFirebaseMessagingServiceGetTaskDetailClosure2(private val compositeDisposable: CompositeDisposable): Consumer<Throwable> {

      override fun accept(e: Throwable) {
        e.printStackTrace()
        compositeDisposable.dispose()
      }
    }
