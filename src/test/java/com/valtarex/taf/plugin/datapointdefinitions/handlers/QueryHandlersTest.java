/*
 * Builds a Spring context from the plug-in configuration plus an in-memory i18n bundle, looks the
 * query handlers up by bean name and checks how they fill enumDisplayString in enum definitions.
 * setUp and tearDown give each test its own refreshed context, which is closed afterwards. An
 * array input must come back as a new array holding the same element nodes, while a single object
 * comes back as itself.
 */
package com.valtarex.taf.plugin.datapointdefinitions.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.valtarex.mtp.core.generic.handlers.OnAfterQuery;
import com.valtarex.mtp.core.i18n.TafI18n;
import com.valtarex.taf.plugin.datapointdefinitions.config.PluginConfiguration;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.StringReader;
import java.util.PropertyResourceBundle;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Tests of the query handlers, joined as the platform joins them through the plugin's configuration.
 */
class QueryHandlersTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final String ENUM_DEFINITION = """
            {"constraintType": "Enum", "specificConstraints": {"enumConstraint": [
                {"enumValue": 1, "enumResource": "open"}, {"enumValue": 2, "enumDescription": "Half open"}]}}""";

    private AnnotationConfigApplicationContext context;

    @BeforeEach
    void setUp() throws IOException {
        // The bundle holds only the "open" and "closed" keys; the second entry of ENUM_DEFINITION
        // has no resource, so its enumDescription "Half open" is the expected display string.
        PropertyResourceBundle bundle = new PropertyResourceBundle(new StringReader(
                "taf-gdd-data.datapoint.enumstate.open=Opened\ntaf-gdd-data.datapoint.enumstate.closed=Shut\n"));
        context = new AnnotationConfigApplicationContext();
        // Registered before refresh so the bean is in the context when the configuration's beans
        // are created.
        context.registerBean(TafI18n.class, () -> new TafI18n(bundle));
        context.register(PluginConfiguration.class);
        context.refresh();
    }

    @AfterEach
    void tearDown() {
        context.close();
    }

    private OnAfterQuery handler(final String beanName) {
        // Looks up by name and type, so a missing name or a bean that is not an OnAfterQuery makes
        // the test fail here.
        return context.getBean(beanName, OnAfterQuery.class);
    }

    private static void assertEnumTranslated(final JsonNode definition) {
        assertEquals("Opened", definition.at("/specificConstraints/enumConstraint/0/enumDisplayString").asText());
        assertEquals("Half open", definition.at("/specificConstraints/enumConstraint/1/enumDisplayString").asText());
    }

    @Test
    void queryHandlerTranslatesEnumDefinitionsOfAnArrayInANewArray() throws IOException {
        JsonNode in = MAPPER.readTree("[" + ENUM_DEFINITION + ","
                + "{\"constraintType\": \"enum\", \"specificConstraints\": {\"enumConstraint\": [{\"enumResource\": \"closed\"}]}},"
                + "{\"constraintType\": \"Numeric\", \"specificConstraints\": {\"numericConstraint\": {\"minValue\": 0}}}]");
        // The copy is taken before the call so the numeric element can be compared afterwards;
        // JsonNode equality is structural.
        JsonNode numeric = in.get(2).deepCopy();

        JsonNode out = handler("datapointQueryHandler").onAfterQuery(in);

        assertNotSame(in, out);
        assertEquals(3, out.size());
        for (int i = 0; i < 3; i++) {
            // The elements are the very input nodes, so translation happens in place inside them.
            assertSame(in.get(i), out.get(i));
        }
        assertEnumTranslated(out.get(0));
        // Lower-case "enum" is translated too: "closed" becomes "Shut".
        assertEquals("Shut", out.at("/1/specificConstraints/enumConstraint/0/enumDisplayString").asText());
        assertEquals(numeric, out.get(2));
    }

    @Test
    void queryHandlerTranslatesASingleEnumNodeInPlace() throws IOException {
        JsonNode in = MAPPER.readTree(ENUM_DEFINITION);

        JsonNode out = handler("datapointQueryHandler").onAfterQuery(in);

        assertSame(in, out);
        assertEnumTranslated(out);
    }

    @Test
    void extensionQueryHandlerTranslatesEnumDefinitionsOfAnArray() throws IOException {
        JsonNode out = handler("datapointExtensionQueryHandler").onAfterQuery(MAPPER.readTree("[" + ENUM_DEFINITION + "]"));

        assertEnumTranslated(out.get(0));
    }
}
