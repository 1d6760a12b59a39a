/* Stand-in for JDeveloper's oracle.jdeveloper.builder.file.FileBuilder: the dialog of a new-file builder. */
package oracle.jdeveloper.builder.file;

import javax.swing.JOptionPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public abstract class FileBuilder {
    protected abstract AbstractBuilderModel _buildModel(Context context);

    protected abstract BaliWizardPanel buildPanel(Context context, BaliWizardState state);

    protected abstract String _getTitleString();

    protected abstract String getHeaderDescription();

    /** Shows the panel in a dialog; OK writes it to the model, then the file is made and built. */
    public boolean invoke(Context context) {
        FileBuilderModel model = (FileBuilderModel) _buildModel(context);
        BaliWizardPanel panel = buildPanel(context, model);
        panel.initializeFromState(model);
        do {
            if (JOptionPane.showConfirmDialog(Ide.getMainWindow(), new Object[] { getHeaderDescription(), panel },
                                              _getTitleString(), JOptionPane.OK_CANCEL_OPTION,
                                              JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
                return false;
        } while (!panel.validateAndWriteToState(model));
        try {
            Class type = ((FileBuilderModel.FileSourceModel) model.getSourceModel()).getNodeType();
            Node node = (Node) type.getDeclaredConstructor().newInstance();
            node.setURL(model.getURL());
            return model.buildFile(node);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
