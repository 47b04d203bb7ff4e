// Stand-in for the support library's FragmentManager: a() begins a transaction.
package androidx.fragment.app;

/**
 * Wraps the framework's manager, whereas the library's FragmentManager runs its own.
 */
public class FragmentManager {

    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction a() {
        return new FragmentTransaction(manager.beginTransaction());
    }
}
