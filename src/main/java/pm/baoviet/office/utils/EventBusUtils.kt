/*
 * Thin wrappers over the default EventBus instance, which every poster and subscriber here shares:
 * post delivers to the subscribers registered now, and postSticky also keeps the latest event of
 * its class for subscribers that register later, until it is removed. The JvmName forms give Java
 * callers the same calls.
 */
package pm.baoviet.office.utils

import org.greenrobot.eventbus.EventBus

fun postNormal(event: Any) {
    EventBus.getDefault().post(event)
}

/**
 * The same as postNormal(this), in the call form some screens use.
 */
@JvmName("postNormalOf")
fun Any.postNormal() = postNormal(this)

fun postSticky(event: Any) {
    EventBus.getDefault().postSticky(event)
}

/**
 * Subscribes the receiver once; a second call while subscribed does nothing.
 */
fun Any.register() {
    if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this)
    }
}

fun Any.unregister() {
    // This check lets a screen unsubscribe during teardown even if it never subscribed.
    if (EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().unregister(this)
    }
}

@JvmName("registerOf")
fun register(subscriber: Any) = subscriber.register()

@JvmName("unregisterOf")
fun unregister(subscriber: Any) = subscriber.unregister()

fun removeStickyEvents(event: Any) {
    EventBus.getDefault().removeStickyEvent(event)
}

@JvmName("removeStickyEventsOf")
fun Any.removeStickyEvents() {
    EventBus.getDefault().removeStickyEvent(this)
}

fun removeAllStickyEvents() {
    EventBus.getDefault().removeAllStickyEvents()
}
