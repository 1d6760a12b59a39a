/*
 * A CSS source node subclass whose icon getter returns the inherited icon unchanged.
 */
package oracle.adfdtinternal.view.rich.skins.addin;

import javax.swing.Icon;

import oracle.jdevimpl.webapp.css.addin.CSSSourceNode;

public class FacesSkinNode extends CSSSourceNode {


    @Override
    public Icon getIcon() {
      return super.getIcon();
    }
}
