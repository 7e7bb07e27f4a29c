package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.Interval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.Window;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/** Asks for the interval of the calculation; it starts with the last one, else the span of the chain's records. */
public class EpmCalculateDialog extends JDialog {
    private final SimpleDateFormat format = new SimpleDateFormat(Tuple.DATE_FORMAT);
    private final JTextField start = new JTextField(14), end = new JTextField(14);
    private IInterval interval;

    public EpmCalculateDialog(Window window, EpmContext context) {
        super(window, Keys.get("Intervalo"), Dialog.ModalityType.APPLICATION_MODAL);
        format.setLenient(false);
        List<Tuple> tuples = context.getChain().getRepositoryManager().getAllTuples();
        IInterval last = context.getInterval();
        start.setText(format.format(last != null ? last.getStart() : tuples.stream().map(Tuple::getStart).min(Date::compareTo).orElse(new Date())));
        end.setText(format.format(last != null ? last.getEnd() : tuples.stream().map(Tuple::getEnd).max(Date::compareTo).orElse(new Date())));
        JButton ok = new JButton(Keys.get("Aceptar")), cancel = new JButton(Keys.get("Cancelar"));
        ok.addActionListener(e -> accept());
        cancel.addActionListener(e -> dispose());
        setLayout(new GridLayout(3, 2, 6, 6));
        add(new JLabel(Keys.get("Desde")));
        add(start);
        add(new JLabel(Keys.get("Hasta")));
        add(end);
        add(ok);
        add(cancel);
        getRootPane().setDefaultButton(ok);
    }

    private void accept() {
        try {
            Date from = format.parse(start.getText().trim()), to = format.parse(end.getText().trim());
            if (to.before(from)) {
                Utilities.showWarn(this, Keys.get("Fin_antes_del_inicio"));
                return;
            }
            interval = new Interval(from, to);
            dispose();
        } catch (ParseException ex) {
            Utilities.showWarn(this, Keys.get("Fecha_ilegible") + " " + Tuple.DATE_FORMAT);
        }
    }

    public void showMe() {
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    public boolean isOk() {
        return interval != null;
    }

    public IInterval getInterval() {
        return interval;
    }
}
