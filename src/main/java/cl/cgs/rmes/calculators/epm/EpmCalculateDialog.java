/*
 * Modal dialog that reads a start and end date as text and keeps them as an Interval once both
 * parse and the end is not before the start. showMe blocks until the dialog closes, after which
 * isOk and getInterval tell the caller what was entered.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.historicCoreImpl.Interval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import java.awt.GridLayout;
import java.awt.Window;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class EpmCalculateDialog extends JDialog {
    private final JTextField start = new JTextField(14), end = new JTextField(14);
    private Interval interval;

    public EpmCalculateDialog(Window window, EpmContext context) {
        super(window, Keys.get("Intervalo"), ModalityType.APPLICATION_MODAL);
        JButton ok = new JButton(Keys.get("Aceptar"));
        ok.addActionListener(e -> accept());
        setLayout(new GridLayout(3, 2));
        add(new JLabel(Keys.get("Desde")));
        add(start);
        add(new JLabel(Keys.get("Hasta")));
        add(end);
        add(ok);
    }

    private void accept() {
        SimpleDateFormat format = new SimpleDateFormat(Tuple.DATE_FORMAT);
        // Strict parsing rejects out-of-range fields such as a thirteenth month instead of rolling
        // them over.
        format.setLenient(false);
        try {
            Interval read = new Interval(format.parse(start.getText()), format.parse(end.getText()));
            // Equal start and end are accepted; only an end strictly before the start is refused,
            // and the dialog stays open.
            if (read.getEnd().before(read.getStart())) {
                Utilities.showWarn(this, Keys.get("Fin_antes_del_inicio"));
            } else {
                interval = read;
                dispose();
            }
        } catch (ParseException ex) {
            Utilities.showWarn(this, Keys.get("Fecha_ilegible") + " " + Tuple.DATE_FORMAT);
        }
    }

    public void showMe() {
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    /**
     * Closing the window without a valid accept leaves interval null, so this returns false.
     */
    public boolean isOk() { return interval != null; }
    public Interval getInterval() { return interval; }
}
