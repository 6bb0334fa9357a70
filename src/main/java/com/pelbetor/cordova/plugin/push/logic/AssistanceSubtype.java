/*
 * Maps the push data's subType string to one of three subtypes by a linear search over values().
 */
package com.pelbetor.cordova.plugin.push.logic;

/** Who takes an assistance moved online, by the "subType" value of the push data. */
public enum AssistanceSubtype {

    CONSULTATION("consultation"),
    INFIRMARY("infirmary"),
    CUSTOMER_SUPPORT("customer_support");

    /**
     * The string compared against the incoming subType.
     */
    private final String type;

    AssistanceSubtype(String type) {
        this.type = type;
    }

    /** The subtype with that value (case ignored); CUSTOMER_SUPPORT, never null, for any other. */
    public static AssistanceSubtype findByType(String type) {
        for (AssistanceSubtype subtype : values()) {
            // The call is made on the constant's own non-null string, so a null input never
            // matches and also falls through to CUSTOMER_SUPPORT; "Infirmary" matches INFIRMARY.
            if (subtype.type.equalsIgnoreCase(type)) {
                return subtype;
            }
        }
        return CUSTOMER_SUPPORT;
    }
}
