/*
 * Models the same paged timekeeping response as DetailTimekeepingPersonalModelConvert, but Content
 * is a nested rather than inner class, so it can be built alone, deep-copied through Gson or
 * cloned shallowly. Its flags are typed: approvedLate and approvedSoon are Int?, while late, leave
 * and soon are Boolean?. Content also has typecheck, the only property in the file with a public
 * setter. Data and Pageable remain inner classes with read-only properties.
 */
package pm.baoviet.office.data.model

import com.google.gson.Gson

class DetailTimekeepingPersonalResponse : BaseResponseModel() {

    var data: DetailTimekeepingPersonalResponse.Data? = null
        private set

    /**
     * Content.typecheck holds one of these two values or null.
     */
    enum class TYPECHECK {
        CHECKIN, CHECKOUT
    }

    class Content : Cloneable {

        var approvedLate: Int? = null
            private set

        var approvedLeave: String? = null
            private set

        var approvedOT: String? = null
            private set

        var approvedSoon: Int? = null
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

        /**
         * Three states: true, false, or null when the value never arrived; leave and soon work the
         * same way.
         */
        var late: Boolean? = null
            private set

        var leave: Boolean? = null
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

        var soon: Boolean? = null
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

        /**
         * Defaults to null; copy keeps it because Gson writes an enum by its name and reads it
         * back, e.g. CHECKOUT becomes "CHECKOUT" and returns as CHECKOUT.
         */
        var typecheck: TYPECHECK? = null

        // Deep copy through a JSON round trip
        fun copy(): Content {
            // Gson reads and writes fields directly, so the private setters do not block it; null
            // fields are left out of the JSON and stay null in the copy.
            val json = Gson().toJson(this)
            // Builds a brand-new Content from the JSON, so the result shares no object with the
            // original.
            return Gson().fromJson(json, Content::class.java)
        }

        /**
         * Object.clone makes a shallow field-by-field copy; every field holds a String, boxed
         * number, Boolean or enum, all immutable, so the copy still behaves independently. Callers
         * must cast the returned Any to Content, and because Content implements Cloneable, this
         * call does not throw.
         */
        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            return super.clone()
        }
    }

    /**
     * Declares the same fields as DetailTimekeepingPersonalModelConvert.Pageable, but it is a
     * different type.
     */
    inner class Pageable {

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

    /**
     * Its content list holds this file's Content, so every entry supports copy and clone.
     */
    inner class Data {

        var content: List<Content>? = null
            private set

        var isFirst: Boolean = false
            private set

        var isLast: Boolean = false
            private set

        var number: Int = 0
            private set

        var numberOfElements: Int = 0
            private set

        var pageable: Pageable? = null
            private set

        var size: Int = 0
            private set

        var sort: Sort? = null
            private set

        var totalElements: Int = 0
            private set

        var totalPages: Int = 0
            private set

    }
}
