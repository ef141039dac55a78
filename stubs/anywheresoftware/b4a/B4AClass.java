// Stand-in for B4A's runtime (anywheresoftware.b4a.B4AClass): the base of the project's class modules.
package anywheresoftware.b4a;

public interface B4AClass {
    boolean IsInitialized();

    BA getBA();

    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public boolean IsInitialized() {
            return ba != null;
        }

        public BA getBA() {
            return ba;
        }

        public BA getActivityBA() {
            return ba.getActivityBA();
        }
    }
}
