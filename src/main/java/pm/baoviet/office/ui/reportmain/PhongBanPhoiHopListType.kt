/*
 * Holds List<PhongBanPhoiHop> as a runtime type for Gson, which erasure would otherwise lose.
 */
package pm.baoviet.office.ui.reportmain

import com.google.gson.reflect.TypeToken

import pm.baoviet.office.data.model.PhongBanPhoiHop

class PhongBanPhoiHopListType : TypeToken<List<PhongBanPhoiHop>>()
