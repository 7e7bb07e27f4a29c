// Stand-in for the site's LDAP directory, which can't be had: UnboundID's in-memory server on localhost at the
// port of ldaps_url, with the users of usuarios.ldif; a simple bind by user@domain binds as that user's entry.
package ldap;

import cl.cgs.rmes.main.Main;
import cl.cgs.rmes.server.LdapServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.SimpleBindRequest;
import com.unboundid.ldif.LDIFReader;
import java.net.InetAddress;
import java.net.URI;
import java.util.concurrent.FutureTask;

public class LdapStandIn {
    public static InMemoryDirectoryServer start() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=planta,dc=local");
        int port = URI.create(LdapServer.getServerProperties().getProperty("ldaps_url")).getPort();
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), port, null));
        config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
            public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request) {
                SimpleBindRequest bind = request.getRequest();
                String[] account = bind.getBindDN().split("@");
                if (account.length == 2) {
                    request.setRequest(new SimpleBindRequest("uid=" + account[0] + ",ou=usuarios,dc=" + account[1].replace(".", ",dc="),
                            bind.getPassword().getValue()));
                }
            }
        });
        InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
        server.importFromLDIF(true, new LDIFReader(LdapStandIn.class.getResourceAsStream("usuarios.ldif")));
        server.startListening();
        return server;
    }

    public static void main(String[] args) throws Exception {
        // Started from a daemon thread, the server's threads are daemons too: the program ends with its windows.
        FutureTask<InMemoryDirectoryServer> task = new FutureTask<>(LdapStandIn::start);
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
        task.get();
        Main.main(args);
    }
}
