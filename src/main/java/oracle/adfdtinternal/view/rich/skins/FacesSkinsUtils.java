package oracle.adfdtinternal.view.rich.skins;

public class FacesSkinsUtils {
    private final static String ENABLE_SKINNING_KEY = "adfvdt.enableskinning";

    private static boolean getEnableSkinning() {

        String enableSkinning = System.getProperty(ENABLE_SKINNING_KEY);
        return "true".equalsIgnoreCase(enableSkinning);
    }

    /**
     * Shows/hides the skinning features. The feature is enabled when jdev is launched with
     * the vm argument : -Dadfvdt.enableskinning=true
     *
     **/
    public static final boolean ENABLE_SKINNING = getEnableSkinning();

}
