/*
 * Describes one leave entry: a date range, a day count, a leave type, a display name and the
 * owning proposal id, with equality and hashing over all six.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.SerializedName

data class ContentVacation(
	@SerializedName("date_from") var dateFrom: String? = null,
	@SerializedName("date_to") var dateTo: String? = null,
	@SerializedName("sumDayLeave") var sumDayLeave: Double? = null,
	@SerializedName("typeLeave") var tyleLeave: String? = null,
	var nameLeave: String = "",
    @SerializedName("proposalId") var proposalId: String? = "",
) {
	// Equality requires the exact same runtime class, not just an instance of it
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as ContentVacation

		if (dateFrom != other.dateFrom) return false
		if (dateTo != other.dateTo) return false
		if (sumDayLeave != other.sumDayLeave) return false
		if (tyleLeave != other.tyleLeave) return false
		if (nameLeave != other.nameLeave) return false
		if (proposalId != other.proposalId) return false

		return true
	}

	override fun hashCode(): Int {
		// Null fields add 0, and each step multiplies by 31, so field order changes the hash; it
		// uses the same fields as equals.
		var result = dateFrom?.hashCode() ?: 0
		result = 31 * result + (dateTo?.hashCode() ?: 0)
		result = 31 * result + (sumDayLeave?.hashCode() ?: 0)
		result = 31 * result + (tyleLeave?.hashCode() ?: 0)
		result = 31 * result + nameLeave.hashCode()
		result = 31 * result + (proposalId?.hashCode() ?: 0)
		return result
	}
}
