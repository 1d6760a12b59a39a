/* Stand-in for JDeveloper's oracle.jdeveloper.wizard.common.BaliWizardPanel: a wizard page. */
package oracle.jdeveloper.wizard.common;

public interface BaliWizardPanel {
    void initializeFromState(BaliWizardState state);

    boolean validateAndWriteToState(BaliWizardState state);
}
