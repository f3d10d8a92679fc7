package pm.baoviet.office.utils.event

/**
 * A statement notification was opened: the statement, the action it tells of and whether it is a
 * payment proposal.
 */
class EventOpenStatementFromNotification(
    var statementId: String?,
    var action: String?,
    var isTTDeXuatThanhToan: Boolean = false
)
