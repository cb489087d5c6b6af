// Stand-in for the B4A runtime's List: wraps a java.util.List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Unlike B4A's List, this stub has no Initialize, Add, Get or Size; the wrapped java.util.List is
 * reached only through getObject().
 */
public class List extends AbsObjectWrapper<java.util.List<Object>> {
}
