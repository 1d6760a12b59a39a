/* Stand-in for JDeveloper's javax.ide.util.MetaClass: a class named for a class loader, loaded when needed. */
package javax.ide.util;

public class MetaClass {
    public MetaClass(ClassLoader loader, String className) {
        _loader = loader;
        _className = className;
    }

    public Object newInstance() throws ReflectiveOperationException {
        return Class.forName(_className, true, _loader).getDeclaredConstructor().newInstance();
    }

    private final ClassLoader _loader;
    private final String _className;
}
