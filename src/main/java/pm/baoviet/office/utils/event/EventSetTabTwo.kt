/*
 * Class with no members; instances carry nothing and compare only by identity.
 */
package pm.baoviet.office.utils.event

class EventSetTabTwo
