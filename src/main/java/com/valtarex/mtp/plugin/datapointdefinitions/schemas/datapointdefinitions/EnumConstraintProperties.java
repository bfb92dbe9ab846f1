/*
 * Holds the field names of one entry in an enumConstraint array. The query handlers read
 * enumResource or enumDescription and write enumDisplayString through them.
 */
package com.valtarex.mtp.plugin.datapointdefinitions.schemas.datapointdefinitions;

/**
 * Property definitions of the EnumConstraint entity.
 */
public abstract class EnumConstraintProperties {
    public static final String ENTITY_NAME = "EnumConstraint";

    public static final String ATTR_ENUM_DESCRIPTION = "enumDescription";
    public static final String ATTR_ENUM_DISPLAY_STRING = "enumDisplayString";
    public static final String ATTR_ENUM_RESOURCE = "enumResource";
    public static final String ATTR_ENUM_VALUE = "enumValue";

    protected EnumConstraintProperties() {
        // prevent direct instantiation
    }
}
