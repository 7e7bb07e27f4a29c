package cl.cgs.rmes.properties;

/** The calculators' settings; they have none to set yet. */
public class Configuration {
    private static final Configuration INSTANCE = new Configuration();

    public static Configuration getInstance() {
        return INSTANCE;
    }
}
