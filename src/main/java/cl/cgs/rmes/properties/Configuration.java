package cl.cgs.rmes.properties;

public class Configuration {
    private static final Configuration INSTANCE = new Configuration();

    public static Configuration getInstance() { return INSTANCE; }
}
