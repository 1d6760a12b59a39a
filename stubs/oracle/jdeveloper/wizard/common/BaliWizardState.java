/* Stand-in for JDeveloper's oracle.jdeveloper.wizard.common.BaliWizardState: what a wizard's panels fill in. */
package oracle.jdeveloper.wizard.common;

public interface BaliWizardState {
}
