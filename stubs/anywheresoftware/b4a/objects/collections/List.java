// Stand-in for B4A's Core library (anywheresoftware.b4a.objects.collections.List): a list of objects.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public int IndexOf(Object item) {
        return getObject().indexOf(item);
    }
}
