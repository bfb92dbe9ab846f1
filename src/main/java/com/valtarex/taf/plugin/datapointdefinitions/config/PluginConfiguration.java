package com.valtarex.taf.plugin.datapointdefinitions.config;

import com.valtarex.taf.plugin.datapointdefinitions.handlers.DatapointExtensionQueryHandler;
import com.valtarex.taf.plugin.datapointdefinitions.handlers.DatapointQueryHandler;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Spring configuration of the plugin; registers its query handlers.
 */
@Configuration
public class PluginConfiguration {

    /**
     * Register datapoint query handler with spring.
     */
    @Bean(name = "datapointQueryHandler")
    public DatapointQueryHandler getDatapointQueryHandler() {
        // Built inside a @Bean method so Spring manages it and injects its @Autowired TafI18n
        // field; an instance made with new elsewhere keeps that field null.
        return new DatapointQueryHandler();
    }

    /**
     * Register the datapoint extension query handler with spring.
     */
    @Bean(name = "datapointExtensionQueryHandler")
    public DatapointExtensionQueryHandler getDatapointExtensionQueryHandler() {
        // Same as above: Spring must create it for its TafI18n field to be injected.
        return new DatapointExtensionQueryHandler();
    }

}
