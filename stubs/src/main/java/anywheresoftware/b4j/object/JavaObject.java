// Stand-in for the JavaObject library: calls a public method of the wrapped object by its name and
// number of arguments.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
	public Object RunMethod(String method, Object[] params) throws Exception {
		int count = params == null ? 0 : params.length;
		// Takes the first public method whose name and argument count match and ignores the
		// argument types, unlike JavaObject, which also matches the types.
		for (Method m : getObject().getClass().getMethods()) {
			if (m.getName().equals(method) && m.getParameterTypes().length == count)
				return m.invoke(getObject(), params);
		}
		throw new NoSuchMethodException(method);
	}
}
