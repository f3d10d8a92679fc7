/*
 * Navigator contract the fragment registers on its view model; it declares no methods.
 */
package pm.baoviet.office.ui.task.createSurveys

interface CreateSurveysNavigator
