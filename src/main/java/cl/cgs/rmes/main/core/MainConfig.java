/*
 * The resource is loaded once, while the class initialises, into the one shared instance. So a
 * read failure surfaces on the first use of the class, and every caller reads the same settings.
 */
package cl.cgs.rmes.main.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The program's settings, from /rmes.properties; a system property of the same name overrides one. */
public class MainConfig {
    private static final MainConfig INSTANCE = new MainConfig();
    private final Properties settings = new Properties();

    private MainConfig() {
        try (InputStream in = MainConfig.class.getResourceAsStream("/rmes.properties")) {
            settings.load(in);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    public static MainConfig getInstance() {
        return INSTANCE;
    }

    public String get(String key) {
        return System.getProperty(key, settings.getProperty(key));
    }

    public Flavor getActualFlavor() {
        // Enum.valueOf is case-sensitive, so the setting must match a constant exactly, such as
        // ANDINA. An unknown name throws IllegalArgumentException, and a setting absent from both
        // sources throws NullPointerException.
        return Flavor.valueOf(get("flavor"));
    }
}
