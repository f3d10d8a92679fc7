// Stand-in for the crash reporting service's com.crashlytics.android.Crashlytics: a kit that
// reports nothing.
package com.crashlytics.android

/**
 * No members, unlike the real kit with logException.
 */
class Crashlytics
