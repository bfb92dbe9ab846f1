/*
 * Runs after a query and sets a display string on the enum constraints of a single record, or of
 * each record in an array. For a record whose constraintType is Enum, each enumConstraint entry
 * gets enumDisplayString. The text comes from the injected i18n service when the entry has an
 * enumResource, and from enumDescription otherwise. Records are changed in place, and the node
 * passed in is returned.
 */
package com.valtarex.taf.plugin.datapointdefinitions.handlers;

import static com.valtarex.mtp.plugin.datapointdefinitions.schemas.datapointdefinitions.DataPointDefinitionProperties.ATTR_CONSTRAINT_TYPE;
import static com.valtarex.mtp.plugin.datapointdefinitions.schemas.datapointdefinitions.DataPointDefinitionProperties.REF_SPECIFIC_CONSTRAINTS;
import static com.valtarex.mtp.plugin.datapointdefinitions.schemas.datapointdefinitions.EnumConstraintProperties.ATTR_ENUM_DESCRIPTION;
import static com.valtarex.mtp.plugin.datapointdefinitions.schemas.datapointdefinitions.EnumConstraintProperties.ATTR_ENUM_DISPLAY_STRING;
import static com.valtarex.mtp.plugin.datapointdefinitions.schemas.datapointdefinitions.EnumConstraintProperties.ATTR_ENUM_RESOURCE;
import static com.valtarex.mtp.plugin.datapointdefinitions.schemas.datapointdefinitions.SpecificConstraintsProperties.REF_ENUM_CONSTRAINT;

import com.valtarex.mtp.core.generic.handlers.OnAfterQuery;
import com.valtarex.mtp.core.i18n.TafI18n;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Query handler for datapoint definition extensions; translates enum resources to display string values.
 */
public class DatapointExtensionQueryHandler implements OnAfterQuery {

    private static final String RESOURCE_SEPARATOR = ".";
    /**
     * Keys are this prefix plus the entry's enumResource, so an enumResource of off looks up
     * taf-gdd-data.datapoint.enumstate.off.
     */
    private static final String ENUM_PREFIX = "taf-gdd-data" + RESOURCE_SEPARATOR + "datapoint" + RESOURCE_SEPARATOR + "enumstate" + RESOURCE_SEPARATOR;

    /**
     * Filled by Spring field injection, so the handler gets its i18n service only when it is
     * created as a bean, as the plugin configuration does.
     */
    @Autowired
    TafI18n tafI18nService;

    @Override
    public JsonNode onAfterQuery(final JsonNode dataIn) {
        // process single nodes, or each element of an array in place
        if (dataIn.isArray()) {
            // Each element is edited in place, so the original array already carries every change.
            dataIn.forEach(this::processSingleNode);
            return dataIn;
        }
        return processSingleNode(dataIn);
    }

    private JsonNode processSingleNode(final JsonNode dataIn) {
        // Case is ignored, so ENUM also matches. A missing constraintType reads as an empty string
        // and leaves the node unchanged.
        if (dataIn.path(ATTR_CONSTRAINT_TYPE).asText().equalsIgnoreCase("Enum")) {
            ArrayNode constraints = (ArrayNode) dataIn.path(REF_SPECIFIC_CONSTRAINTS).path(REF_ENUM_CONSTRAINT);
            constraints.forEach(c -> {
                if (c.has(ATTR_ENUM_RESOURCE)) {
                    // process the enum value
                    ((ObjectNode) c).put(ATTR_ENUM_DISPLAY_STRING, tafI18nService.getString(ENUM_PREFIX + c.get(ATTR_ENUM_RESOURCE).asText()));
                } else {
                    // no i18n, use description
                    ((ObjectNode) c).put(ATTR_ENUM_DISPLAY_STRING, c.get(ATTR_ENUM_DESCRIPTION).asText());
                }
            });
        }
        return dataIn;
    }
}
