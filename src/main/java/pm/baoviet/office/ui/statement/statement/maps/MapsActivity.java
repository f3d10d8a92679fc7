package pm.baoviet.office.ui.statement.statement.maps;

/**
 * The check-in map screen opened by the destination list: the current location on a map, whose
 * snapshot file goes back to the caller ("dataName", "dataAbsolutePath").
 */
public class MapsActivity extends MapsActivity2 {
}
