package oracle.adfdtinternal.view.rich.skins.addin;

import oracle.ide.Ide;

/**
 * The ADF Faces option of the CSS editor.
 */
public class FacesSkinsAddin {
    /**
     * The settings key of the ADF Faces CSS support option.
     */
    public static final String ADF_FACES_EXTENSION_OPTION_KEY =
        "FacesSkinsAddin.ADF_FACES_EXTENSION_OPTION_KEY";

    /**
     * The "ADF Faces" check box of the CSS editor options.
     */
    public static class FacesSupportCheckBox {
        /**
         * Ticks or clears the option.
         */
        public static void setSelected(boolean selected) {
            _selected = selected;
        }

        /**
         * Applies the option: when selected, ADF Faces CSS support is turned on.
         */
        public static void stateChanged() {
            if (_selected)
                new SkinEditorAddin().enableCSSSupport();
        }

        /**
         * Keeps the option in the IDE's settings.
         */
        public static void saveSettings() {
            Ide.getDTCache().putBoolean(ADF_FACES_EXTENSION_OPTION_KEY, _selected);
        }

        private static boolean _selected;
    }
}
