// Stand-in for the support library's FragmentTransaction: b(f) hide, a(id, f, tag) add, a(name) back stack, b() commit.
package androidx.fragment.app;

/**
 * Each method here returns nothing, whereas the library's transaction methods return the
 * transaction for chaining.
 */
public class FragmentTransaction {

    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public void b(Fragment fragment) {
        transaction.hide(fragment);
    }

    public void a(int containerId, Fragment fragment, String tag) {
        transaction.add(containerId, fragment, tag);
    }

    public void a(String name) {
        transaction.addToBackStack(name);
    }

    public void b() {
        transaction.commit();
    }
}
