/*
 * Empty marker type; ParcelListViewModel takes it as its navigator type.
 */
package pm.baoviet.office.ui.parcel.list

interface ParcelListNavigator
