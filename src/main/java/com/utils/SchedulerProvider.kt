/*
 * Wraps RxJava's io scheduler and RxAndroid's main-thread scheduler, and builds transformers that
 * apply both in one compose call.
 */
package com.utils

import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Where Rx work runs: requests on the io pool, results on the main thread.
 */
class SchedulerProvider {

    fun io(): Scheduler = Schedulers.io()

    /**
     * The transformers below observe on this scheduler, while subscribeOn(io) moves the upstream's
     * subscription and work to the io pool.
     */
    fun ui(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Subscribes on io and delivers on the main thread; used with Single.compose.
     */
    fun <T> ioToMainSingleScheduler(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        upstream.subscribeOn(io()).observeOn(ui())
    }

    /**
     * Same as ioToMainSingleScheduler for an Observable.
     */
    fun <T> ioToMainObservableScheduler(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(io()).observeOn(ui())
    }
}
