package pm.baoviet.office.ui.report.option

import pm.baoviet.office.base.BvNavigator

/**
 * Adds nothing to BvNavigator; OptionFragment implements it and receives search's save call.
 */
interface OptionNavigator : BvNavigator
