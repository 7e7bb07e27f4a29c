/*
 * Message-bundle texts looked up once, when the class loads; get reads any other key on demand and
 * fails for an unknown key.
 */
package cl.cgs.rmes.utilities;

import cl.cgs.rmes.resources.Utilities;

public class Keys {
    public static final String Cerrar = get("Cerrar");
    public static final String Disponibilidad_Utilizacion_Efectiva = get("Disponibilidad_Utilizacion_Efectiva");
    public static final String MTBF = get("MTBF");
    public static final String MTTR = get("MTTR");

    public static String get(String key) {
        return Utilities.getString(key);
    }
}
