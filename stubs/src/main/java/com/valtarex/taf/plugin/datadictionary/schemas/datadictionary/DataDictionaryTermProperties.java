// Stand-in for the data dictionary plug-in's class, which is not to be had here.
package com.valtarex.taf.plugin.datadictionary.schemas.datadictionary;

/**
 * Base of the property definitions of data dictionary terms.
 */
public abstract class DataDictionaryTermProperties {

    protected DataDictionaryTermProperties() {
        // prevent direct instantiation
    }
}
