package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.calculators.RmesCalculatorEpmUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.AbstractAction;
import javax.swing.SwingWorker;

/**
 * Swing action for EPM algorithm 2. It takes the checked subsystems, asks for an interval, runs
 * the calculation off the event thread and refreshes the panel.
 */
public class EpmCalculateActionAlg2 extends AbstractAction{
    
    private Window window;
    private EpmContext context;
    private EpmMainPanel panel;

    
    public EpmCalculateActionAlg2(Window window, EpmContext context, EpmMainPanel panel) {
        
        this.window = window;
        this.context = context;
        this.panel = panel;
        
        this.putValue(NAME, "CalcularAlg2");
        

    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        
        
        List<Subsystem> ssList = panel.getTree().getTreeTable().getTreeTableModel().getCheckedData();
        // With nothing checked, the action warns and stops before the interval dialog opens.
        if (ssList.isEmpty()) {
            
            Utilities.showWarn(window, Utilities.getString("Debe_seleccionar_al_menos_un_equipo"));
            return;
        }
        
        
        EpmCalculateDialog dialog = new EpmCalculateDialog(window, context);
        dialog.showMe();

        // On cancel the context is left unchanged.
        if (dialog.isOk()) {

            final IInterval interval = dialog.getInterval();
            
            // The selection and interval are stored on the context first; the worker reads them
            // back from the context.
            context.setSsList(ssList);
            context.setInterval(interval);



            // doInBackground runs off the event thread and writes the result into the context.
            // done runs on the event thread.
            Utilities.runIndeterminateTask(window, new SwingWorker() {
                
                @Override
                protected Object doInBackground() throws Exception {
                    
                    
                    final Chain chain = context.getChain();
                    final List<Subsystem> ssList = context.getSsList();
                    final IInterval interval = context.getInterval();
                    final int mode = context.getMode();
                    final int[] configData = context.getConfigData();
                    List<EpmClass> classes = RmesCalculatorEpmUtils.createClasses(mode, configData);
                    
                    EpmCalculatorEventCreatorAlg2 epmCalculatorEventCreator = new EpmCalculatorEventCreatorAlg2(chain, ssList,interval);
                    // process must run before calculate, which takes the event creator as input.
                    epmCalculatorEventCreator.process();
                    
                    EpmCalculatorData data = EpmCalculator.calculate(epmCalculatorEventCreator, ssList, interval, classes);

                    context.setData(data);

                    
                    return null;
                }
 
                
                @Override
                public void done() {
                    try {
                        get();
                        
                        panel.updateGuiCalculate();

                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    } catch (ExecutionException ex) {
                        ex.printStackTrace();
                        context.setData(null);
                        panel.updateGuiCalculate();
                        Utilities.showWarn(window, Utilities.getString("No_se_pudo_calcular") + " " + ex.getCause().getMessage());
                    }
                }
            });
            
            
        }
        
        
        

        
        
    }

    
}
