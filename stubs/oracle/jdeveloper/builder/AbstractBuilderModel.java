/* Stand-in for JDeveloper's oracle.jdeveloper.builder.AbstractBuilderModel. */
package oracle.jdeveloper.builder;

import oracle.jdeveloper.wizard.common.BaliWizardState;

public abstract class AbstractBuilderModel implements BaliWizardState {
}
