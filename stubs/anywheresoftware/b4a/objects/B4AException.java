// Stand-in for B4A's Core library (anywheresoftware.b4a.objects.B4AException): an exception as a sub sees it.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    public String getMessage() {
        return getObject().getMessage();
    }

    @Override
    public String toString() {
        return IsInitialized() ? getObject().toString() : "(Exception) Not initialized";
    }
}
