/*
 * Empty type used only as the parcel screen view model's navigator.
 */
package pm.baoviet.office.ui.parcel.parcel

interface ParcelFragNavigator
