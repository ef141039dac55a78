// Stand-in for B4A's runtime (anywheresoftware.b4a.ObjectWrapper): a wrapper around an Android object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();
}
