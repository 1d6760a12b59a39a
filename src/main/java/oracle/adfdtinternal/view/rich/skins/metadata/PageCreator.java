/*
 * Generates the source of a JSP page that previews one component under a set of skin selectors.
 * Every selector, inherited or own, becomes a CSS class rule in one shared buffer. Each of the
 * component's own selectors also yields a markup snippet from the skin pattern registered for the
 * component name. Both buffers are then put into the page template: the rules go into the
 * metaContainer style element and the snippets into the document body.
 */
package oracle.adfdtinternal.view.rich.skins.metadata;

import java.util.List;

import oracle.adfdt.view.common.binding.utils.Two;
import oracle.adfdtinternal.view.rich.skins.pattern.SkinPattern;
import oracle.adfdtinternal.view.rich.skins.pattern.SkinPatternRegistry;
import oracle.jdevimpl.webapp.css.model.CSSSelector;
import oracle.jdevimpl.webapp.model.css.dom.PropertyDecl;

public class PageCreator {

    /**
     * The first %s receives the generated CSS rules and the second the component snippets, so the
     * arguments to String.format must be passed styles first.
     */
    private static final String _JSP_PAGE_TEMPLATE = "<?xml version='1.0' encoding='windows-1252'?>\n" +
                                                 "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" version=\"2.1\"\n" + 
                                                 " xmlns:f=\"http://java.sun.com/jsf/core\"\n" + 
                                                 " xmlns:h=\"http://java.sun.com/jsf/html\"\n" + 
                                                 " xmlns:af=\"http://xmlns.oracle.com/adf/faces/rich\">\n" + 
                                                 "<f:view><af:document id=\"d1\">\n" + 
                                                 "<f:facet name='metaContainer'><style type='text/css'>%s</style></f:facet>\n" +  
                                                 "%s" + 
                                                 "</af:document></f:view></jsp:root>";
    

    public static String getPage(String compName, List<CSSSelector> selectors, List<CSSSelector> inheritedSelectors) {

        StringBuilder styles = new StringBuilder();
        StringBuilder  components = new StringBuilder();

        // Inherited selectors only contribute CSS rules. They are written before the component's
        // own rules, so at equal specificity the own rules come later in the style sheet and take
        // effect.
        for(CSSSelector inheritedSelector : inheritedSelectors) {
            _buildStyles(inheritedSelector, styles);
        }

        for(CSSSelector selector : selectors) {
            String styleToUse = _buildStyles(selector, styles);
            _buildCodeFragment(compName, styleToUse, components);          
        }
    
        String code = String.format(_JSP_PAGE_TEMPLATE, styles.toString(), components.toString());        
        return code;
    }
    
    private static String _buildStyles(CSSSelector selector, StringBuilder styles) {
        String name = selector.getSelectorName();

        String pseudoElement = selector.getPseudoElement();
        if(pseudoElement != null) {
            name = name + "_" + pseudoElement;
        }
        
        String pseudoClass = selector.getPseudoClass();
        if(pseudoClass != null) {
            name = name + "_" + pseudoClass;
        }
        
        // The class name is the selector name plus _pseudoElement and _pseudoClass when present,
        // with | and : then replaced by _; the | must be escaped because it means alternation in a
        // regex. For example, af|panelBox with pseudo-element content and pseudo-class hover
        // becomes af_panelBox_content_hover.
        name = name.replaceAll("\\|", "_");
        name = name.replaceAll("\\:", "_");        
        
        styles.append(".");
        styles.append(name);
        styles.append("{\n");
        
        for(PropertyDecl p : selector.getAllProperties()) {
            styles.append(p.getPropertyName());
            styles.append(": ");
            styles.append(p.getValueAsString());
            styles.append(";\n");
        }
        styles.append("}\n");  
        
        // Only a selector with a pseudo-class returns its class name, which the caller sets as the
        // snippet's styleClass; the null returned otherwise makes the caller use the pattern's
        // default output.
        return (pseudoClass != null)? name:null;
    }

    private static void _buildCodeFragment(String compName, String style, StringBuilder components) {
        SkinPatternRegistry reg = SkinPatternRegistry.getInstance();
        SkinPattern pattern = reg.getPattern(compName);
        
        String snippet = null;
        if(style != null) {
            snippet = pattern.processPattern(compName, new Two("styleClass", style));
        } else {
            snippet = pattern.processPattern(compName);
        }
        
        components.append(snippet);
    }
        
    
}
