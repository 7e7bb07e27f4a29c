/*
 * Shared state for the critical-failure-mode screens. An AcrGuiContext carries the owner window
 * and the chain, and owns one CfmManager whose public fields CfmMainPanel writes and
 * CfmApListDialog later reads.
 */
package cl.cgs.critialfailuremode.gui;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import java.awt.Window;

public class AcrContext {
    public static class AcrGuiContext {
        private final Window directParent;
        private final Chain chain;
        /**
         * One manager per context, created with it, so every screen given the same context sees
         * the same selection and interval.
         */
        private final CfmManager cfmManager = new CfmManager();
        private CfmMainPanel cfmMainPanel;

        public AcrGuiContext(Window directParent, Chain chain) {
            this.directParent = directParent;
            this.chain = chain;
        }

        public Window getDirectParent() { return directParent; }
        public Chain getChain() { return chain; }
        public CfmManager getCfmManager() { return cfmManager; }
        public void setCfmMainPanel(CfmMainPanel cfmMainPanel) { this.cfmMainPanel = cfmMainPanel; }
    }

    public static class CfmManager {
        /**
         * Both stay null until a performance request stores them, so readers must run after that.
         */
        public Subsystem selectedSubsystem;
        public IInterval interval;
        private ClassLoader classLoader;

        public void setClassLoader(ClassLoader classLoader) { this.classLoader = classLoader; }
    }
}
