/*
 * Gson model of totals keyed by upper-case JSON names, each an Int defaulting to 0, read through
 * explicit upper-case getters. A key absent from the JSON leaves its count at 0.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.SerializedName

class Item {
    /**
     * Gson calls this no-arg constructor to create instances, so the 0 defaults apply.
     */
    constructor() {}

    @SerializedName("TOTAL")
    val total: Int = 0
    @SerializedName("DISMISS")
    val dismiss: Int = 0
    @SerializedName("APPROVE")
    val approve: Int = 0
    @SerializedName("WAIT")
    val wait: Int = 0
    @SerializedName("DAYOFF")
    val dayoff: Int = 0
    @SerializedName("DAYOFF_RULE")
    val dayoff_RULE: Int = 0
    @SerializedName("WORK")
    val work: Int = 0

    /**
     * Getters return the same values as the properties, under distinct JVM names.
     */
    fun getTOTAL(): Int {
        return total
    }

    fun getDISMISS(): Int {
        return dismiss
    }

    fun getAPPROVE(): Int {
        return approve
    }

    fun getWAIT(): Int {
        return wait
    }

    fun getDAYOFF(): Int {
        return dayoff
    }

    fun getDAYOFF_RULE(): Int {
        return dayoff_RULE
    }

    fun getWORK(): Int {
        return work
    }

}
