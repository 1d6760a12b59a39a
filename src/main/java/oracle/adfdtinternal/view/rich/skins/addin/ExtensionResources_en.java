package oracle.adfdtinternal.view.rich.skins.addin;

/**
 * A resource bundle that contains definitions for strings used as labels,
 * messages, and descriptions.
 */
public class ExtensionResources_en extends ExtensionResources
{}
