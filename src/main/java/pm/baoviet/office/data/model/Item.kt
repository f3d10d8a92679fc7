package pm.baoviet.office.data.model

class Item {
    constructor() {}

    /**
     * Every counter is a fixed zero that nothing assigns, so each getter always returns 0 unless a
     * reflective deserializer fills the backing field.
     */
    private val TOTAL: Int = 0
    private val DISMISS: Int = 0
    private val APPROVE: Int = 0
    private val WAIT: Int = 0
    private val DAYOFF: Int = 0
    private val DAYOFF_RULE: Int = 0
    private val WORK: Int = 0

    fun getTOTAL(): Int {
        return TOTAL
    }

    fun getDISMISS(): Int {
        return DISMISS
    }

    fun getAPPROVE(): Int {
        return APPROVE
    }

    fun getWAIT(): Int {
        return WAIT
    }

    fun getDAYOFF(): Int {
        return DAYOFF
    }

    fun getDAYOFF_RULE(): Int {
        return DAYOFF_RULE
    }

    fun getWORK(): Int {
        return WORK
    }

}
