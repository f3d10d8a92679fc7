/*
 * Declares an empty class that has no fields or behavior.
 */
package pm.baoviet.office.data.model

class GroupContact {
}
