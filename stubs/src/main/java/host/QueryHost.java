// Stand-in for the platform host, which is not to be had here: it loads the plug-in and runs one query result through it.
package host;

import com.valtarex.mtp.core.generic.handlers.OnAfterQuery;
import com.valtarex.mtp.core.i18n.TafI18n;
import com.valtarex.taf.plugin.datapointdefinitions.config.PluginConfiguration;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.PropertyResourceBundle;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Passes a query result from a JSON file through a handler of the plugin; arguments: the handler's
 * bean name, the JSON file and a .properties file of i18n strings.
 */
public final class QueryHost {

    private QueryHost() {
    }

    public static void main(final String[] args) throws IOException {
        PropertyResourceBundle bundle;
        try (Reader reader = Files.newBufferedReader(Path.of(args[2]), StandardCharsets.UTF_8)) {
            bundle = new PropertyResourceBundle(reader);
        }
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
            context.registerBean(TafI18n.class, () -> new TafI18n(bundle));
            context.register(PluginConfiguration.class);
            context.refresh();
            ObjectMapper mapper = new ObjectMapper();
            OnAfterQuery handler = context.getBean(args[0], OnAfterQuery.class);
            System.out.println(mapper.writerWithDefaultPrettyPrinter()
                    .writeValueAsString(handler.onAfterQuery(mapper.readTree(new File(args[1])))));
        }
    }
}
