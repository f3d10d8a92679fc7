/*
 * Declares an empty public class DataBindingInfo with no fields or methods.
 */
package pm.baoviet.office;

public class DataBindingInfo {}
