/*
 * Gson model for a department list response. With no @SerializedName, each property is matched to
 * the JSON key of the same name, so renaming a property breaks its mapping.
 */
package pm.baoviet.office.data.model

class DepartmentResponse {

    /**
     * Private setters only block Kotlin callers; Gson writes the backing fields by reflection.
     */
    var data: List<Department>? = null
        private set

    /**
     * As an inner class, each Department holds a reference to its enclosing DepartmentResponse.
     */
    inner class Department {
        var address: String? = null
            private set

        var bankAccount: String? = null
            private set

        /**
         * The spelling must match the JSON key exactly, including the doubled s.
         */
        var bussinessRegistrationCode: String? = null
            private set

        var companyId: Int = 0
            private set

        var createdAt: String? = null
            private set

        var createdBy: String? = null
            private set

        var hrId: String? = null
            private set

        var hrParentId: String? = null
            private set

        var id: Int = 0
            private set

        var ijUrn: String? = null
            private set

        var mail: String? = null
            private set

        var name: String? = null
            private set

        var note: String? = null
            private set

        var numberOfChildren: Int = 0
            private set

        var numberOfUser: Int = 0
            private set

        var parentId: Int = 0
            private set

        var phone: String? = null
            private set

        var status: Int = 0
            private set

        var taxCode: String? = null
            private set

        var tenTat: String? = null
            private set

        var tradingName: String? = null
            private set

        var type: String? = null
            private set

        var updatedAt: String? = null
            private set

        var updatedBy: String? = null
            private set
    }
}
