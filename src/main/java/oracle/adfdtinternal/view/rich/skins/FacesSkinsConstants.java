/*
 * Declares an empty interface that gives no constants or methods to any type implementing it.
 */
package oracle.adfdtinternal.view.rich.skins;

public interface FacesSkinsConstants {
}
