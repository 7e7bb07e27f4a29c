/*
 * A time span; the failure count and the monthly cutter treat start as inclusive and end as
 * exclusive.
 */
package cl.cgs.rmes.historicCore.interfacesRf;

import java.util.Date;

public interface IInterval {
    Date getStart();

    Date getEnd();
}
