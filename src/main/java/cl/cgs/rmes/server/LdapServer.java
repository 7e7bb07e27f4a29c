/*
 * Reads ldap.properties through ConfigServer's loader, again on each call.
 */
package cl.cgs.rmes.server;

import java.util.Properties;

public class LdapServer {
    public static Properties getServerProperties() {
        return ConfigServer.load("ldap.properties");
    }
}
