package com.valtarex.mtp.plugin.datapointdefinitions.schemas.datapointdefinitions;

/**
 * Property definitions of the NumericConstraint entity.
 */
public abstract class NumericConstraintProperties {
    public static final String ENTITY_NAME = "NumericConstraint";

    /**
     * Attribute names of the bounds nested under specificConstraints.numericConstraint.
     */
    public static final String ATTR_MAX_VALUE = "maxValue";
    public static final String ATTR_MIN_VALUE = "minValue";

    protected NumericConstraintProperties() {
        // prevent direct instantiation
    }
}
