// Stand-in for JBoss remote naming and the remote engine behind it, which can't be had: its context's
// lookup of the engine's client bean gives an engine that looks logins up in cl/cgs/engine/usuarios.properties.
package org.jboss.naming.remote.client;

import cl.cgs.engine.interfaces.IFCClienteRemote;
import cl.cgs.engine.transportadores.ServerResponseObject;
import cl.cgs.engine.transportadores.UserRmes;
import java.util.Hashtable;
import java.util.ResourceBundle;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

public class InitialContextFactory implements javax.naming.spi.InitialContextFactory {
    /**
     * Unlike JBoss remote naming, which uses env, such as its provider URL, to reach a remote
     * server, this stub ignores env entirely.
     */
    public Context getInitialContext(Hashtable<?, ?> env) throws NamingException {
        return new InitialContext(true) {
            public Object lookup(String name) throws NamingException {
                if (!name.endsWith("!" + IFCClienteRemote.class.getName())) {
                    throw new NameNotFoundException(name);
                }
                ResourceBundle users = ResourceBundle.getBundle("cl.cgs.engine.usuarios");
                return (IFCClienteRemote) (login, password) -> {
                    ServerResponseObject r = new ServerResponseObject();
                    r.setAuthorize(users.containsKey(login));
                    r.setUser(r.isAuthorize() ? new UserRmes(users.getString(login)) : null);
                    return r;
                };
            }
        };
    }
}
