/*
 * Runs after a query and sets enumDisplayString on each enum constraint entry of records whose
 * constraintType is Enum. It handles either one record or an array of records. The text comes from
 * the i18n service, keyed by a fixed prefix plus enumResource, or else from enumDescription. Each
 * record node is edited in place. For an array, a new ArrayNode holding those same record nodes is
 * returned instead of the input.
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
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.stream.StreamSupport;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Query handler to process/translate definitions resources to display string values.
 */
public class DatapointQueryHandler implements OnAfterQuery {

    private static final String RESOURCE_SEPARATOR = ".";
    /**
     * Translation keys are this prefix plus enumResource. For example, an enumResource of on
     * becomes taf-gdd-data.datapoint.enumstate.on.
     */
    private static final String ENUM_PREFIX = "taf-gdd-data" + RESOURCE_SEPARATOR + "datapoint" + RESOURCE_SEPARATOR + "enumstate" + RESOURCE_SEPARATOR;
    /**
     * Set by Spring field injection. The lookup works only when the handler is obtained as a bean,
     * as the plugin configuration registers it.
     */
    @Autowired
    TafI18n tafI18nService;

    @Override
    public JsonNode onAfterQuery(JsonNode dataIn) {
        // process single nodes, or array
        if (dataIn.isArray()) {
            // A sequential stream passes each record through processSingleNode and collects into a
            // fresh ArrayNode in the original order. The added elements are the edited input nodes
            // themselves, and the addAll combiner would only be used by a parallel stream.
            return StreamSupport.stream(dataIn.spliterator(), false).map(this::processSingleNode)
                    .collect(JsonNodeFactory.instance::arrayNode, ArrayNode::add, ArrayNode::addAll);
        }
        return processSingleNode(dataIn);
    }

    private JsonNode processSingleNode(final JsonNode dataIn) {
        // The comparison ignores case. A record with no constraintType yields an empty string, so
        // it is returned unchanged.
        if (dataIn.path(ATTR_CONSTRAINT_TYPE).asText().equalsIgnoreCase("Enum")) {
            ArrayNode constraints = (ArrayNode) dataIn.path(REF_SPECIFIC_CONSTRAINTS).path(REF_ENUM_CONSTRAINT);
            constraints.forEach(c -> {
                // An entry that has enumResource uses the translated string even if it also
                // carries an enumDescription.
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
