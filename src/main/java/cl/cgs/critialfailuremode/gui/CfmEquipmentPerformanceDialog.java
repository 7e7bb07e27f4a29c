package cl.cgs.critialfailuremode.gui;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.chart.TimeSeriesChartDataAvailEffUsage;
import cl.cgs.critialfailuremode.gui.chart.TimeSeriesChartDataMtbfMttr;
import cl.cgs.rmes.calculators.DefaultCalculatorPeriodVisitor;
import cl.cgs.rmes.calculators.criticalfailuremode.CriticalFailureModeIndicators;
import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.timeseries.DefaultTimeSeriesChartData;

import java.awt.Dialog;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

/**
 * Modal dialog for one equipment with two chart tabs: availability with effective usage, and MTBF
 * with MTTR. Both are built from indicator data computed per period in the constructor.
 */
public class CfmEquipmentPerformanceDialog extends JDialog {

    //<editor-fold defaultstate="collapsed" desc="ATRIBUTOS">
    private static final PluginLogger LOG = PluginServices.getLogger(CfmEquipmentPerformanceDialog.class);
    private MesChartPanel mesChartPanelAvailUsage;
    private MesChartPanel mesChartPanelMtbfMttr;
    private final boolean LOGO_BACKGROUND = false;
    private AcrGuiContext context;
    // </editor-fold>     

    //<editor-fold defaultstate="collapsed" desc="CONSTRUCTOR">
    public CfmEquipmentPerformanceDialog(IIntervalCutter intervalCutter, ISsPropagator propagator, 
            Subsystem equipment, String metricPeriodName, AcrGuiContext context)  {
        // Application-modal, with the parent taken from the context. The context is dereferenced
        // here, before the try, so it must not be null.
        super(context.getDirectParent(), Dialog.ModalityType.APPLICATION_MODAL);
        
        try {
            this.context = context;
            
            // initComponents must run first because it creates the two tab panels the charts are
            // added to below. i18n then replaces the placeholder button texts.
            initComponents();
            i18n();
            // The title uses the manager's selectedSubsystem, not the equipment argument.
            setTitle(Utilities.getString("Rendimiento_equipo") + context.getCfmManager().selectedSubsystem.getName());

            IContainerIndicators kpis = CriticalFailureModeIndicators.getInstance();

            // The visitor needs the propagator, the interval cutter and the indicator set. Its
            // data is only read after postOrdenSafe has walked the equipment.
            DefaultCalculatorPeriodVisitor visitor = new DefaultCalculatorPeriodVisitor(propagator, intervalCutter, kpis, Configuration.getInstance());
            // A VisitException here skips all chart building and is shown to the user. The dialog
            // is still constructed, with both tabs empty.
            equipment.postOrdenSafe(visitor);
            PluginCalculatorPeriodData pgCalcPeriodData = visitor.getData();

            // A single-element list, so each chart plots only this equipment.
            List<Subsystem> listOfSubsystems = new ArrayList<Subsystem>();
            listOfSubsystems.add(equipment);
            
            //<editor-fold defaultstate="collapsed" desc="Panel de Disponibilidad y Utilizacion efectiva">
                DefaultTimeSeriesChartData availTimeSeriesChartData = new DefaultTimeSeriesChartData(pgCalcPeriodData, kpis);
                // Indicators are picked by position in CriticalFailureModeIndicators: 0 for
                // availability and 3 for effective usage here, 1 and 2 for MTBF and MTTR below.
                PluginIndicator pluginIndicatorAvail = kpis.getPluginIndicator(0);
                PluginIndicator pluginIndicatorEffUsage = kpis.getPluginIndicator(3);        
                availTimeSeriesChartData.setSubsystemsFor(pluginIndicatorEffUsage, listOfSubsystems);
                availTimeSeriesChartData.setSubsystemsFor(pluginIndicatorAvail, listOfSubsystems);
                TimeSeriesChartDataAvailEffUsage chartDataAvail = new TimeSeriesChartDataAvailEffUsage(availTimeSeriesChartData, LOGO_BACKGROUND, metricPeriodName);
                // Only the first chart produced by the chart data is shown.
                mesChartPanelAvailUsage = new MesChartPanel(this, chartDataAvail.getMesChartAt(0));           

                panelChartAvailEffUsage.add(mesChartPanelAvailUsage);

               //</editor-fold>
            
            //<editor-fold defaultstate="collapsed" desc="Panel de MTBF-MTTR">
                
                DefaultTimeSeriesChartData mtbfMttrTimeSeriesChartData = new DefaultTimeSeriesChartData(pgCalcPeriodData, kpis);
                PluginIndicator pluginIndicatorMtbf = kpis.getPluginIndicator(1);
                PluginIndicator pluginIndicatorMttr = kpis.getPluginIndicator(2);
                mtbfMttrTimeSeriesChartData.setSubsystemsFor(pluginIndicatorMtbf, listOfSubsystems);
                mtbfMttrTimeSeriesChartData.setSubsystemsFor(pluginIndicatorMttr, listOfSubsystems); 
                availTimeSeriesChartData.setSubsystemsFor(pluginIndicatorEffUsage, listOfSubsystems);
                availTimeSeriesChartData.setSubsystemsFor(pluginIndicatorAvail, listOfSubsystems);
                TimeSeriesChartDataMtbfMttr chartDataMtbfMttr = new TimeSeriesChartDataMtbfMttr(mtbfMttrTimeSeriesChartData, LOGO_BACKGROUND, metricPeriodName);
                mesChartPanelMtbfMttr = new MesChartPanel(this, chartDataMtbfMttr.getMesChartAt(0));           

                panelChartMttrMtbf.add(mesChartPanelMtbfMttr);
 
                
               //</editor-fold>
                
            
            
        } catch (VisitException ex) {
            // The exception is logged, shown and not rethrown. The caller still gets a dialog,
            // holding whatever panels were added before the failure.
            LOG.error("VisitException", ex);
            Utilities.showWarn(context.getDirectParent(), ex.getMessage());
            
            
        }
        
        
        
    }
    
        
    private void i18n() {

        // The icon must exist on the classpath at this path.
        setIconImage(new ImageIcon(getClass().getResource("/icons/16x16/mes.png")).getImage());
  
        buttonGoFailureAnalysis.setText(Utilities.getString("Seguir_analisis_de_fallas"));
        // This label comes from a Keys constant, while the other label goes through
        // Utilities.getString.
        buttonClose.setText(Keys.Cerrar);

    }




    
    /**
     * Overrides the packed size with a fixed size and centres on screen. setVisible blocks until
     * the dialog closes, because the dialog is modal.
     */
    public void showMe() {
        
        Dimension dimension = Utilities.get1280x680();
        setSize(dimension);
        
        setLocationRelativeTo(null);
        setVisible(true);
        
        
        
    }
    
    // </editor-fold>
   
    
           

    //<editor-fold defaultstate="collapsed" desc="CODIGO AUTOGENERADO">
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        PanelChartMTTRMTBF = new javax.swing.JPanel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        panelChartAvailEffUsage = new javax.swing.JPanel();
        panelChartMttrMtbf = new javax.swing.JPanel();
        PanelButtons = new javax.swing.JPanel();
        buttonGoFailureAnalysis = new javax.swing.JButton();
        buttonClose = new javax.swing.JButton();

        PanelChartMTTRMTBF.setMaximumSize(new java.awt.Dimension(1222, 1222));
        PanelChartMTTRMTBF.setLayout(new javax.swing.BoxLayout(PanelChartMTTRMTBF, javax.swing.BoxLayout.Y_AXIS));

        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                // Closing the window hides and disposes the dialog, the same as the close button.
                closeDialog(evt);
            }
        });

        panelChartAvailEffUsage.setMaximumSize(new java.awt.Dimension(3276, 3276));
        panelChartAvailEffUsage.setLayout(new javax.swing.BoxLayout(panelChartAvailEffUsage, javax.swing.BoxLayout.X_AXIS));
        jTabbedPane1.addTab(Keys.Disponibilidad_Utilizacion_Efectiva, panelChartAvailEffUsage);

        panelChartMttrMtbf.setMaximumSize(new java.awt.Dimension(3276, 3276));
        panelChartMttrMtbf.setLayout(new javax.swing.BoxLayout(panelChartMttrMtbf, javax.swing.BoxLayout.X_AXIS));
        jTabbedPane1.addTab(Keys.MTBF + "-" + Keys.MTTR, panelChartMttrMtbf);

        getContentPane().add(jTabbedPane1, java.awt.BorderLayout.CENTER);

        PanelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        // Placeholder text, replaced by i18n after construction.
        buttonGoFailureAnalysis.setText("<Seguir_analisis_de_fallas>");
        buttonGoFailureAnalysis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonGoFailureAnalysisActionPerformed(evt);
            }
        });
        PanelButtons.add(buttonGoFailureAnalysis);

        buttonClose.setText("<Cerrar>");
        buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });
        PanelButtons.add(buttonClose);

        getContentPane().add(PanelButtons, java.awt.BorderLayout.PAGE_END);

        // pack gives the preferred size; showMe then replaces it with a fixed size.
        pack();
    }// </editor-fold>//GEN-END:initComponents
    
    /** Closes the dialog */
    private void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeDialog

    private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonCloseActionPerformed
        setVisible(false);
        dispose();
    }//GEN-LAST:event_buttonCloseActionPerformed

    private void buttonGoFailureAnalysisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonGoFailureAnalysisActionPerformed
        setVisible(false);
        // This dialog is disposed before the next one is constructed with the same context. No
        // show call is made on the new dialog here.
        dispose();
        
        new CfmApListDialog(context);
        
    }//GEN-LAST:event_buttonGoFailureAnalysisActionPerformed

    
 
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel PanelButtons;
    private javax.swing.JPanel PanelChartMTTRMTBF;
    private javax.swing.JButton buttonClose;
    private javax.swing.JButton buttonGoFailureAnalysis;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JPanel panelChartAvailEffUsage;
    private javax.swing.JPanel panelChartMttrMtbf;
    // End of variables declaration//GEN-END:variables
    //</editor-fold>
    
}
