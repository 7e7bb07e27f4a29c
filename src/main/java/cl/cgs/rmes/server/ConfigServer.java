/*
 * Loads properties files placed beside this class on the classpath; load is also used by
 * LdapServer in the same package.
 */
package cl.cgs.rmes.server;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigServer {
    public static Properties getServerProperties() {
        return load("server.properties");
    }

    static Properties load(String name) {
        Properties prop = new Properties();
        // The name is relative, so it resolves inside this class's package; each call rereads the
        // file into a new Properties.
        try (InputStream in = ConfigServer.class.getResourceAsStream(name)) {
            prop.load(in);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        return prop;
    }
}
