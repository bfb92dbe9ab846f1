/*
 * Holds the JSON property names of a DataPointDefinition record as constants, on top of those
 * inherited from the data dictionary term properties. The query handlers read constraintType and
 * specificConstraints through these names.
 */
package com.valtarex.mtp.plugin.datapointdefinitions.schemas.datapointdefinitions;

import com.valtarex.taf.plugin.datadictionary.schemas.datadictionary.DataDictionaryTermProperties;

/**
 * Property definitions of the DataPointDefinition entity.
 */
public abstract class DataPointDefinitionProperties extends DataDictionaryTermProperties {
    public static final String ENTITY_NAME = "DataPointDefinition";

    public static final String ATTR_ACCESS = "access";
    public static final String ATTR_BASE_UOM_PROGRAMMATIC_NAME = "baseUomProgrammaticName";
    public static final String ATTR_CONSTRAINT_TYPE = "constraintType";
    public static final String ATTR_DATAPOINT_CATEGORY_PROGRAMMATIC_NAMES = "datapointCategoryProgrammaticNames";
    public static final String ATTR_DATAPOINT_SOURCE = "datapointSource";
    public static final String ATTR_PRECISION = "precision";
    public static final String ATTR_PREFERRED_UOM_PROGRAMMATIC_NAME = "preferredUomProgrammaticName";
    public static final String ATTR_SHOW_AS_AVAILABLE_HOVER_SETTING = "showAsAvailableHoverSetting";
    public static final String ATTR_VALUE_TYPE = "valueType";

    /**
     * Names the nested object that holds the per-type constraints. The handlers go from here to
     * its enumConstraint array only when constraintType equals Enum, ignoring case.
     */
    public static final String REF_SPECIFIC_CONSTRAINTS = "specificConstraints";

    protected DataPointDefinitionProperties() {
        // prevent direct instantiation
    }
}
