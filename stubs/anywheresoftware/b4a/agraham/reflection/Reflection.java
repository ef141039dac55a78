// Stand-in for the Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection): calls
// methods and reads fields of real objects by name through java.lang.reflect. Type names are Java
// class names, with "java.lang.int" and the like for primitives and "[J" style names for arrays.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class Reflection {
    /** The object that RunMethod and the others work on. */
    public Object Target;

    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    public Object GetContext(BA ba) {
        return ba.context;
    }

    public Object RunMethod(String method) throws Exception {
        return invoke(method, new Object[0], new Class<?>[0]);
    }

    /** Calls a method of one argument, given as a string and converted to the named type. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> cls = typeOf(type);
        return invoke(method, new Object[]{parse(arg, cls)}, new Class<?>[]{cls});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            classes[i] = typeOf(types[i]);
        return invoke(method, args, classes);
    }

    private Object invoke(String name, Object[] args, Class<?>[] types) throws Exception {
        Method m = Target.getClass().getMethod(name, types);
        m.setAccessible(true);
        return m.invoke(Target, args);
    }

    private static Class<?> typeOf(String name) throws ClassNotFoundException {
        switch (name.startsWith("java.lang.") ? name.substring(10) : name) {
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            case "boolean": return boolean.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            default: return Class.forName(name);
        }
    }

    private static Object parse(String s, Class<?> cls) {
        if (cls == int.class) return (int) Double.parseDouble(s);
        if (cls == long.class) return (long) Double.parseDouble(s);
        if (cls == float.class) return Float.parseFloat(s);
        if (cls == double.class) return Double.parseDouble(s);
        if (cls == boolean.class) return Boolean.parseBoolean(s);
        if (cls == short.class) return (short) Double.parseDouble(s);
        if (cls == byte.class) return (byte) Double.parseDouble(s);
        if (cls == char.class) return s.charAt(0);
        return s;
    }
}
