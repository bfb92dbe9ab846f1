/*
 * Names the two constraint lists a specificConstraints object can hold. The query handlers read
 * only the enumConstraint array.
 */
package com.valtarex.mtp.plugin.datapointdefinitions.schemas.datapointdefinitions;

/**
 * Property definitions of the SpecificConstraints entity.
 */
public abstract class SpecificConstraintsProperties {
    public static final String ENTITY_NAME = "SpecificConstraints";

    public static final String REF_ENUM_CONSTRAINT = "enumConstraint";
    public static final String REF_NUMERIC_CONSTRAINT = "numericConstraint";

    protected SpecificConstraintsProperties() {
        // prevent direct instantiation
    }
}
