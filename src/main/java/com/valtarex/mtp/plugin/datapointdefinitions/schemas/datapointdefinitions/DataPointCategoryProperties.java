package com.valtarex.mtp.plugin.datapointdefinitions.schemas.datapointdefinitions;

import com.valtarex.taf.plugin.datadictionary.schemas.datadictionary.DataDictionaryTermProperties;

/**
 * Property definitions of the DataPointCategory entity.
 */
public abstract class DataPointCategoryProperties extends DataDictionaryTermProperties {
    /**
     * Declares no attributes of its own; any come from DataDictionaryTermProperties.
     */
    public static final String ENTITY_NAME = "DataPointCategory";

    protected DataPointCategoryProperties() {
        // prevent direct instantiation
    }
}
