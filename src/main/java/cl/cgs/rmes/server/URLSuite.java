/*
 * Mutable holder for a server's host, port and provider URL; only the provider URL can be read
 * back.
 */
package cl.cgs.rmes.server;

public class URLSuite {
    private String host;
    private String port;
    private String providerURL;

    public void setHost(String host) { this.host = host; }
    public void setPort(String port) { this.port = port; }
    public String getProviderURL() { return providerURL; }
    public void setProviderURL(String providerURL) { this.providerURL = providerURL; }
}
