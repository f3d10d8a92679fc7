/*
 * Models a paged timekeeping response: data holds a list of Content records, page counters and a
 * Pageable block. Every property has a private setter and nothing in the class assigns one, so
 * outside code can only read values, which arrive through reflection (as a JSON library does) or
 * keep their defaults: null for strings and objects, 0 for Int, false for Boolean. All nested
 * types are inner classes, so each instance is tied to an enclosing
 * DetailTimekeepingPersonalModelConvert and ordinary code must create it as outer.Content().
 * ContentCheckIn and ContentCheckOut declare the same fields with the same types as Content.
 */
package pm.baoviet.office.data.model

class DetailTimekeepingPersonalModelConvert : BaseResponseModel() {

    /**
     * Stays null until filled, so readers must check it before reaching content or the page
     * counters; the qualified type resolves to the Data declared in this class, not
     * DetailTimekeepingPersonalResponse.Data.
     */
    var data: DetailTimekeepingPersonalModelConvert.Data? = null
        private set

    /**
     * One record. Unlike DetailTimekeepingPersonalResponse.Content, late, leave, soon and every
     * approved* value are kept as String here, so any numeric or true/false reading must be parsed
     * by the caller, and null means the value never arrived.
     */
    inner class Content {

        var approvedLate: String? = null
            private set

        var approvedLeave: String? = null
            private set

        var approvedOT: String? = null
            private set

        var approvedSoon: String? = null
            private set

        var checkIn: String? = null
            private set

        var checkInAddress: String? = null
            private set

        var checkInAddressId: String? = null
            private set

        var checkInAddressImage: String? = null
            private set

        var checkInAddressName: String? = null
            private set

        var checkInImage: String? = null
            private set

        var checkInWifiName: String? = null
            private set

        var checkOutAddress: String? = null
            private set

        var checkOutAddressName: String? = null
            private set

        var checkOutWifiName: String? = null
            private set

        /**
         * Spelling differs among the check-out fields: checkout, checkoutAddressId,
         * checkoutAddressImage and checkoutImage use a lowercase o, while checkOutAddress,
         * checkOutAddressName and checkOutWifiName capitalize it; any name-based mapping sees them
         * exactly as written, so renaming one changes which input key fills it.
         */
        var checkout: String? = null
            private set

        var checkoutAddressId: String? = null
            private set

        var checkoutAddressImage: String? = null
            private set

        var checkoutImage: String? = null
            private set

        var dayOfMonth: String? = null
            private set

        /**
         * Int fields such as this one, month, year and userId default to 0, so a value that never
         * arrived cannot be told apart from a real 0.
         */
        var departmentId: Int = 0
            private set

        var departmentName: String? = null
            private set

        var id: String? = null
            private set

        var late: String? = null
            private set

        var leave: String? = null
            private set

        var leaveFrom: String? = null
            private set

        var leaveId: String? = null
            private set

        var leaveTo: String? = null
            private set

        var month: Int = 0
            private set

        var ot: String? = null
            private set

        var reasonLate: String? = null
            private set

        var reasonLeave: String? = null
            private set

        var reasonOT: String? = null
            private set

        var reasonSoon: String? = null
            private set

        var soon: String? = null
            private set

        var timeKeepDate: String? = null
            private set

        var timeKeepType: String? = null
            private set

        var timeLeave: String? = null
            private set

        var userId: Int = 0
            private set

        var userName: String? = null
            private set

        var year: Int = 0
            private set

    }

    /**
     * A separate type with the same field list as Content, so an instance cannot be passed where a
     * Content is expected, and adding or retyping a field in one of the three record classes does
     * not carry over to the others.
     */
    inner class ContentCheckOut {

        var approvedLate: String? = null
            private set

        var approvedLeave: String? = null
            private set

        var approvedOT: String? = null
            private set

        var approvedSoon: String? = null
            private set

        var checkIn: String? = null
            private set

        var checkInAddress: String? = null
            private set

        var checkInAddressId: String? = null
            private set

        var checkInAddressImage: String? = null
            private set

        var checkInAddressName: String? = null
            private set

        var checkInImage: String? = null
            private set

        var checkInWifiName: String? = null
            private set

        var checkOutAddress: String? = null
            private set

        var checkOutAddressName: String? = null
            private set

        var checkOutWifiName: String? = null
            private set

        var checkout: String? = null
            private set

        var checkoutAddressId: String? = null
            private set

        var checkoutAddressImage: String? = null
            private set

        var checkoutImage: String? = null
            private set

        var dayOfMonth: String? = null
            private set

        var departmentId: Int = 0
            private set

        var departmentName: String? = null
            private set

        var id: String? = null
            private set

        var late: String? = null
            private set

        var leave: String? = null
            private set

        var leaveFrom: String? = null
            private set

        var leaveId: String? = null
            private set

        var leaveTo: String? = null
            private set

        var month: Int = 0
            private set

        var ot: String? = null
            private set

        var reasonLate: String? = null
            private set

        var reasonLeave: String? = null
            private set

        var reasonOT: String? = null
            private set

        var reasonSoon: String? = null
            private set

        var soon: String? = null
            private set

        var timeKeepDate: String? = null
            private set

        var timeKeepType: String? = null
            private set

        var timeLeave: String? = null
            private set

        var userId: Int = 0
            private set

        var userName: String? = null
            private set

        var year: Int = 0
            private set

    }

    /**
     * Same field list as Content and ContentCheckOut, with the same defaults; as a distinct inner
     * class it has its own type and its own enclosing-instance reference.
     */
    inner class ContentCheckIn {

        var approvedLate: String? = null
            private set

        var approvedLeave: String? = null
            private set

        var approvedOT: String? = null
            private set

        var approvedSoon: String? = null
            private set

        var checkIn: String? = null
            private set

        var checkInAddress: String? = null
            private set

        var checkInAddressId: String? = null
            private set

        var checkInAddressImage: String? = null
            private set

        var checkInAddressName: String? = null
            private set

        var checkInImage: String? = null
            private set

        var checkInWifiName: String? = null
            private set

        var checkOutAddress: String? = null
            private set

        var checkOutAddressName: String? = null
            private set

        var checkOutWifiName: String? = null
            private set

        var checkout: String? = null
            private set

        var checkoutAddressId: String? = null
            private set

        var checkoutAddressImage: String? = null
            private set

        var checkoutImage: String? = null
            private set

        var dayOfMonth: String? = null
            private set

        var departmentId: Int = 0
            private set

        var departmentName: String? = null
            private set

        var id: String? = null
            private set

        var late: String? = null
            private set

        var leave: String? = null
            private set

        var leaveFrom: String? = null
            private set

        var leaveId: String? = null
            private set

        var leaveTo: String? = null
            private set

        var month: Int = 0
            private set

        var ot: String? = null
            private set

        var reasonLate: String? = null
            private set

        var reasonLeave: String? = null
            private set

        var reasonOT: String? = null
            private set

        var reasonSoon: String? = null
            private set

        var soon: String? = null
            private set

        var timeKeepDate: String? = null
            private set

        var timeKeepType: String? = null
            private set

        var timeLeave: String? = null
            private set

        var userId: Int = 0
            private set

        var userName: String? = null
            private set

        var year: Int = 0
            private set

    }

    /**
     * One page of results: the Content list plus counters describing where that page sits in the
     * whole result.
     */
    inner class Data {

        /**
         * Null when no list arrived, which is different from an empty list, so callers need to
         * handle both before iterating; the List type gives read-only access only.
         */
        var content: List<Content>? = null
            private set

        /**
         * Both flags default to false, so a Data that was never filled reports itself as neither
         * the first nor the last page.
         */
        var isFirst: Boolean = false
            private set

        var isLast: Boolean = false
            private set

        /**
         * These counters are stored as given; nothing here checks them against one another or
         * against content's length, so numberOfElements 5 beside a three-item content stays as it
         * is.
         */
        var number: Int = 0
            private set

        var numberOfElements: Int = 0
            private set

        /**
         * Null unless the input carried it; it repeats paging details that Data also holds
         * directly.
         */
        var pageable: Pageable? = null
            private set

        var size: Int = 0
            private set

        /**
         * Data and its Pageable each hold their own nullable sort reference, and nothing here ties
         * the two together.
         */
        var sort: Sort? = null
            private set

        var totalElements: Int = 0
            private set

        var totalPages: Int = 0
            private set

    }

    /**
     * Paging details nested in Data; like Data it is an inner class with only readable properties.
     */
    inner class Pageable {

        /**
         * isPaged and isUnpaged are independent fields that both default to false; nothing here
         * keeps them opposite to each other.
         */
        var isPaged: Boolean = false
            private set

        var isUnpaged: Boolean = false
            private set

        var offset: Int = 0
            private set

        var pageNumber: Int = 0
            private set

        var pageSize: Int = 0
            private set

        var sort: Sort? = null
            private set

    }
}
