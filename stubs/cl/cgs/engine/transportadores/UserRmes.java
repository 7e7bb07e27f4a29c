// Stand-in for the remote engine's client types, which can't be had.
package cl.cgs.engine.transportadores;

public class UserRmes {
    private final String name;

    public UserRmes(String name) { this.name = name; }
    public String getName() { return name; }
}
