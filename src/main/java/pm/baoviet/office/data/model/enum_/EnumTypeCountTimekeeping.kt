/*
 * Lists eight timekeeping count categories, with DEFAULT last; the constants carry no code.
 */
package pm.baoviet.office.data.model.enum_

enum class EnumTypeCountTimekeeping {
    HANDOVER, LATE, OT, LEAVE, BUSINESS, SOON, SYNTHETIC, DEFAULT
}
