/*
 * Column-name constants for rows holding a package, class, icon and badge count.
 */
package pm.baoviet.office.utils;

interface BadgeColumns {

    String ID = "_id";

    String PACKAGE = "package";

    String CLASS = "class";

    String BADGE_COUNT = "badgecount";

    String ICON = "icon";

}
