// Stand-in for the Reflection library: calls a method of Target whose arguments are given as
// strings with their type names ("java.lang.boolean" and the like name the primitive types).
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	private static Class<?> type(String name) throws ClassNotFoundException {
		// This stub maps only these five primitive names. "java.lang.byte", "java.lang.short" and
		// "java.lang.char" reach Class.forName and throw ClassNotFoundException, though the
		// Reflection library takes them as primitives.
		switch (name) {
			case "java.lang.boolean": return boolean.class;
			case "java.lang.int": return int.class;
			case "java.lang.float": return float.class;
			case "java.lang.double": return double.class;
			case "java.lang.long": return long.class;
			default: return Class.forName(name);
		}
	}

	private static Object value(String text, Class<?> type) {
		if (type == boolean.class) return Boolean.parseBoolean(text);
		if (type == int.class) return Integer.parseInt(text);
		if (type == float.class) return Float.parseFloat(text);
		if (type == double.class) return Double.parseDouble(text);
		if (type == long.class) return Long.parseLong(text);
		return text;
	}

	private Object run(String method, String[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		Object[] values = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			classes[i] = type(types[i]);
			values[i] = value(args[i], classes[i]);
		}
		Method m = Target.getClass().getMethod(method, classes);
		return m.invoke(Target, values);
	}

	public Object RunMethod2(String method, String arg1, String type1) throws Exception {
		return run(method, new String[] {arg1}, new String[] {type1});
	}

	public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
		return run(method, new String[] {arg1, arg2}, new String[] {type1, type2});
	}
}
