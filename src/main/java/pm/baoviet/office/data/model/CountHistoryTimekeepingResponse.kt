/*
 * Adds a Data object to the base response that starts empty rather than null.
 */
package pm.baoviet.office.data.model

class CountHistoryTimekeepingResponse : BaseResponseModel() {
	var data = Data()
}
