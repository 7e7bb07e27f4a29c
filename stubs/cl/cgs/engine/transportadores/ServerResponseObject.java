// Stand-in for the remote engine's client types, which can't be had.
package cl.cgs.engine.transportadores;

public class ServerResponseObject {
    private UserRmes user;
    private boolean authorize;
    private String message;

    public UserRmes getUser() { return user; }
    public void setUser(UserRmes user) { this.user = user; }
    public boolean isAuthorize() { return authorize; }
    public void setAuthorize(boolean authorize) { this.authorize = authorize; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
