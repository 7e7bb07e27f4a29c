// Stand-in for the remote engine's client types, which can't be had.
package cl.cgs.engine.interfaces;

import cl.cgs.engine.transportadores.ServerResponseObject;

public interface IFCClienteRemote {
    ServerResponseObject loginRmes(String login, String password);
}
