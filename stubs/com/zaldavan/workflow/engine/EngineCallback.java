// Stand-in for the workflow engine's callback (its CallbackUtilities), which the engine, the
// host of the plug-ins, hands to every plug-in's configure. Written from the callers.
package com.zaldavan.workflow.engine;

import com.zaldavan.workflow.api.internal.working.CallbackUtilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class EngineCallback implements CallbackUtilities {

    private final Properties properties;

    public EngineCallback(Properties properties) {
        this.properties = properties;
    }

    /** Loads a settings file from the classpath, e.g. "workflow.properties". */
    public static EngineCallback fromClasspath(String resource) throws IOException {
        Properties p = new Properties();
        try (InputStream in = EngineCallback.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("settings file not on the classpath: " + resource);
            }
            p.load(in);
        }
        return new EngineCallback(p);
    }

    public Properties getProperties() {
        return properties;
    }

    public String getProperty(String name, String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }

    public void debug(String msg) {
        System.out.println("DEBUG " + msg);
    }
}
