// Stand-in for B4A's runtime (anywheresoftware.b4a.B4AActivity): what every generated activity offers.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
