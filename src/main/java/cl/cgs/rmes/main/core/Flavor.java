/*
 * Names the site variants the program can be configured as; each is-method compares identity with
 * one constant, and NINGUNO has no test of its own.
 */
package cl.cgs.rmes.main.core;

public enum Flavor {
    NINGUNO, ANDINA, COLLAHUASI, ESCONDIDA, CANDELARIA;

    public boolean isAndina() {
        return this == ANDINA;
    }

    public boolean isCollahuasi() {
        return this == COLLAHUASI;
    }

    public boolean isEscondida() {
        return this == ESCONDIDA;
    }

    public boolean isCandelaria() {
        return this == CANDELARIA;
    }
}
