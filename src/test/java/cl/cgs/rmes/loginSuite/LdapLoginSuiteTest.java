package cl.cgs.rmes.loginSuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cl.cgs.engine.transportadores.ServerResponseObject;
import cl.cgs.rmes.server.LdapServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import java.util.Properties;
import ldap.LdapStandIn;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class LdapLoginSuiteTest {
    private static InMemoryDirectoryServer directory;

    @BeforeClass
    public static void start() throws Exception {
        directory = LdapStandIn.start();
    }

    @AfterClass
    public static void stop() {
        // Passing true also closes any client connections that are still open.
        directory.shutDown(true);
    }

    private static ServerResponseObject login(String user, String password) throws Exception {
        Properties ldap = LdapServer.getServerProperties();
        // Server and domain come from the same LdapServer properties that LdapStandIn reads its
        // port from.
        return new LdapLoginSuite().checkLoginLdap(user, password, ldap.getProperty("server"), ldap.getProperty("domain"), new String[0]);
    }

    @Test
    public void userTheEngineKnowsComesInAsHimself() throws Exception {
        ServerResponseObject r = login("jperez", "jperez123");
        assertTrue(r.isAuthorize());
        assertEquals("Juan Pérez", r.getUser().getName());
    }

    @Test
    public void directoryUserTheEngineDoesNotKnowComesInAsObserver() throws Exception {
        ServerResponseObject r = login("mgonzalez", "mgonzalez123");
        assertTrue(r.isAuthorize());
        assertEquals("Observador", r.getUser().getName());
    }

    @Test
    public void wrongOrEmptyPasswordIsNotAuthorized() throws Exception {
        // The empty password gets its own case because an LDAP simple bind with a name and no
        // password is an unauthenticated bind, which a server may accept.
        for (String password : new String[] {"jperez124", ""}) {
            ServerResponseObject r = login("jperez", password);
            assertFalse(r.isAuthorize());
            assertTrue(r.getMessage(), r.getMessage().contains("'jperez@planta.local'"));
        }
    }
}
