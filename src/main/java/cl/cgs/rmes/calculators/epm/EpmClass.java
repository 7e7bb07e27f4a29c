/*
 * Name and millisecond upper limit of one EPM class, as built by
 * RmesCalculatorEpmUtils.createClasses.
 */
package cl.cgs.rmes.calculators.epm;

/** Times to failure up to the limit, in milliseconds. */
public class EpmClass {
    private final String name;
    private final long limit;

    public EpmClass(String name, long limit) {
        this.name = name;
        this.limit = limit;
    }

    public String getName() { return name; }
    public long getLimit() { return limit; }
}
